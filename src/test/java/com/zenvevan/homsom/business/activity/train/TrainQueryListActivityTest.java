package com.zenvevan.homsom.business.activity.train;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.widget.dialog.train.TrainFilterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.train.TrainSteps.trains;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 47: the train list shows the route's trains with the travel tip, and filters and sorts
 * them through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainQueryListActivityTest {

    @Test
    public void listsTrainsAndFiltersThem() {
        TrainQueryListActivity list = TrainSteps.searchOneWay();

        assertEquals("上海-南京(" + list.getString(R.string.for_business) + ")", text(list.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(3, trains(list).getCount());
        String remid = TestHSApplication.server.lastBody("travelTips/train");
        assertTrue(remid, remid.contains("\"DepartStationCode\":\"SHH\"") && remid.contains("\"ArrivalStationCode\":\"NJH\""));
        // The date strip and the travel tip head the list.
        assertEquals(2, ((ListView) list.findViewById(R.id.lv_trains)).getHeaderViewsCount());

        tap(list.findViewById(R.id.ll_screen));
        TrainFilterDialog filter = shown(TrainFilterDialog.class);
        RecyclerView items = filter.findViewById(R.id.rv_menu_value);
        // Row 0 is "only with tickets", row 1 the train type title, row 2 high-speed.
        tap(row(items, 2));
        tap(filter.findViewById(R.id.tv_sure));
        waitUntil(() -> TestHSApplication.server.lastBody("train/filtTrainRouteList") != null && trains(list).getCount() == 1);
        String body = TestHSApplication.server.lastBody("train/filtTrainRouteList");
        assertTrue(body, body.contains("{\"TrainFilterType\":1,\"SelectedValues\":[\"G\"]}") && body.contains("\"Sort\":0"));

        tap(list.findViewById(R.id.ll_sort_time));
        waitUntil(() -> TestHSApplication.server.lastBody("train/filtTrainRouteList").contains("\"Sort\":4"));
        assertEquals(list.getString(R.string.time_from_less_to_many), text(list.getWindow().getDecorView(), R.id.tv_sort_time));
    }
}
