/*
 * Fills in the train query screen: the departure from the city list, the arrival from a keyword
 * search, the date from the calendar, and the first quick traveler. Each picker is a popup found
 * by its class once it is shown, and each pick is checked on the query screen's text. After search
 * opens the list, the test reads the query, the bookable days and the traveler list back from
 * Hawk.
 */
package com.zenvevan.homsom.business.activity.train;

import android.widget.EditText;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryBean;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.calendar.view.CalendarDialog;
import com.zenvevan.homsom.module.city.view.CityPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.train.TrainSteps.DAY;
import static com.zenvevan.homsom.module.PickerSteps.cityRow;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.dayCell;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The train query screen, opened from the home tab, takes its stations from the picker
 * (list and keyword search) and its date from the calendar, and hands the query to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainQueryActivityTest {

    @Test
    public void stationsDateAndTravelerMakeTheQuery() throws Exception {
        TrainQueryActivity query = TrainSteps.openQuery();

        click(query.findViewById(R.id.ll_depart_city));
        CityPopupWindow depart = shown(CityPopupWindow.class);
        // Picking from the domestic list sets the departure text at once.
        click(cityRow(depart.findViewById(R.id.rv_domestic_city), "上海"));
        assertEquals("上海", text(query.getWindow().getDecorView(), R.id.tv_depart_city));

        click(query.findViewById(R.id.ll_arrive_city));
        CityPopupWindow arrive = shown(CityPopupWindow.class);
        // The search field is opened first, and the keyword is typed after the wait below.
        click(arrive.findViewById(R.id.ll_search_start));
        // The field's first text is skipped after the 500 ms quiet time; type after it.
        Thread.sleep(1000);
        ((EditText) arrive.findViewById(R.id.et_search)).setText("南京");
        RecyclerView results = arrive.findViewById(R.id.rv_search_city);
        // Both results come from the station search request, and that request carries the typed
        // keyword.
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        assertTrue(TestHSApplication.server.lastBody("train/searchTrainStations").contains("南京"));
        click(cityRow(results, "南京南"));
        assertEquals("南京南", text(query.getWindow().getDecorView(), R.id.tv_arrive_city));

        click(query.findViewById(R.id.ll_date_container));
        // dayCell finds the cell 3 * DAY ahead of now, and its container is the part that takes
        // the click.
        click(dayCell(shown(CalendarDialog.class), 3 * DAY).findViewById(R.id.ll_day_container));
        // The same offset from now gives the month and day the screen is expected to show.
        long day = System.currentTimeMillis() + 3 * DAY;
        assertEquals(DateUtils.convertToStr(day, "MM月dd日"), text(query.getWindow().getDecorView(), R.id.tv_go_date));

        tap(row(query.findViewById(R.id.rv_quick_traveler), 0));
        tap(query.findViewById(R.id.tv_search));
        openNext(query, TrainQueryListActivity.class);

        // The stored query holds the station codes of the two picks, and the chosen day is
        // compared by year, month and day only.
        TrainQueryBean bean = Hawk.get("TrainQuery");
        assertEquals("SHH", bean.getDepartStationCode());
        assertEquals("NKH", bean.getArrivalStationCode());
        assertEquals(DateUtils.convertToIntYMD(day), DateUtils.convertToIntYMD(bean.getTrainGoDate()));
        // The number of bookable days and the chosen traveler are also kept in Hawk.
        assertEquals(30, (int) Hawk.get("TrainCanBookDays"));
        assertEquals("张伟", Hawk.<List<TravelerEntity>>get("BeforeTravelerList").get(0).getName());
    }
}
