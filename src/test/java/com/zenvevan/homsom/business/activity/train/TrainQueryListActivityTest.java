/*
 * Drives the train result list end to end. A shared step searches one way, and the tests then
 * check the title, the request bodies the test server recorded, the list's header rows, and what
 * the filter dialog and the sort button send. The round-trip test writes route and both dates to
 * Hawk before opening the query screen and books an outbound train. It then checks that the list
 * reopens for the reversed route, and that booking a return train leads to a booking screen
 * holding both legs. Each step that needs a server answer is followed by a waitUntil on its
 * visible effect.
 */
package com.zenvevan.homsom.business.activity.train;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.business.widget.dialog.train.TrainFilterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.train.TrainSteps.DAY;
import static com.zenvevan.homsom.business.activity.train.TrainSteps.trains;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The train list shows the route's trains with the travel tip, filters and sorts them
 * through the server, and for a round trip lists the return after the outbound train.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainQueryListActivityTest {

    @Test
    public void listsTrainsAndFiltersThem() {
        // searchOneWay returns only once trains have arrived, so the counts below are checked
        // without waiting.
        TrainQueryListActivity list = TrainSteps.searchOneWay();

        assertEquals("上海-南京(" + list.getString(R.string.for_business) + ")", text(list.getWindow().getDecorView(), R.id.tv_title));
        // trains() counts the wrapped adapter's rows, so the two header rows are not part of this
        // 3.
        assertEquals(3, trains(list).getCount());
        // lastBody gives the latest body sent to the path; it is also the assertion message, so a
        // failing check prints the whole request.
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
        // Waits for both the filter request and its effect: the list drops from 3 trains to 1 once
        // the filtered answer is shown.
        waitUntil(() -> TestHSApplication.server.lastBody("train/filtTrainRouteList") != null && trains(list).getCount() == 1);
        String body = TestHSApplication.server.lastBody("train/filtTrainRouteList");
        // The high-speed row is sent as TrainFilterType 1 with value G, and the sort stays 0
        // because no sort has been tapped yet.
        assertTrue(body, body.contains("{\"TrainFilterType\":1,\"SelectedValues\":[\"G\"]}") && body.contains("\"Sort\":0"));

        tap(list.findViewById(R.id.ll_sort_time));
        // A sort tap resends the filter request with Sort 4; since only the latest body is read,
        // the wait ends only once this new request is recorded.
        waitUntil(() -> TestHSApplication.server.lastBody("train/filtTrainRouteList").contains("\"Sort\":4"));
        assertEquals(list.getString(R.string.time_from_less_to_many), text(list.getWindow().getDecorView(), R.id.tv_sort_time));
    }

    /**
     * Picking only-with-tickets and then resetting must send IsOnlyHasSeats true and then false,
     * showing that the reset clears the earlier choice.
     */
    @Test
    public void resetDropsTheOnlyWithTicketsChoice() {
        TrainQueryListActivity list = TrainSteps.searchOneWay();
        tap(list.findViewById(R.id.ll_screen));
        TrainFilterDialog filter = shown(TrainFilterDialog.class);
        tap(row(filter.findViewById(R.id.rv_menu_value), 0));
        tap(filter.findViewById(R.id.tv_sure));
        // Before any filter request lastBody can be null, as the first test's check shows;
        // String.valueOf turns that into text instead of throwing inside the wait.
        waitUntil(() -> String.valueOf(TestHSApplication.server.lastBody("train/filtTrainRouteList")).contains("\"IsOnlyHasSeats\":true"));

        tap(list.findViewById(R.id.ll_screen));
        TrainFilterDialog again = shown(TrainFilterDialog.class);
        tap(again.findViewById(R.id.tv_reset));
        tap(again.findViewById(R.id.tv_sure));
        // No null guard is needed here because the first filter request is already recorded.
        waitUntil(() -> TestHSApplication.server.lastBody("train/filtTrainRouteList").contains("\"IsOnlyHasSeats\":false"));
    }

    @Test
    public void roundTripListsTheReturnAfterTheOutboundTrain() {
        Hawk.put("TrainDepartCity", TrainSteps.station("SHH", "上海"));
        Hawk.put("TrainArriveCity", TrainSteps.station("NJH", "南京"));
        // DAY is one day in milliseconds, so the outbound date is tomorrow and the return is three
        // days ahead.
        Hawk.put("TrainGoDate", System.currentTimeMillis() + DAY);
        Hawk.put("TrainBackDate", System.currentTimeMillis() + 3 * DAY);
        TrainQueryActivity query = TrainSteps.openQuery();
        tap(query.findViewById(R.id.rb_round_trip));
        tap(row(query.findViewById(R.id.rv_quick_traveler), 0));
        tap(query.findViewById(R.id.tv_search));
        TrainQueryListActivity go = openNext(query, TrainQueryListActivity.class);
        waitUntil(() -> trains(go).getCount() > 0);

        // Booking the outbound train's first seat class opens a second list for the return rather
        // than the booking screen.
        TrainQueryDetailsActivity goTrain = TrainSteps.openTrain(go, 0);
        tap(row(goTrain.findViewById(R.id.rv_seats), 0).findViewById(R.id.tv_book));
        TrainQueryListActivity back = openNext(goTrain, TrainQueryListActivity.class);
        waitUntil(() -> trains(back).getCount() > 0);
        assertEquals("南京-上海(" + back.getString(R.string.for_business) + ")", text(back.getWindow().getDecorView(), R.id.tv_title));
        // The return search sends the reversed stations, the return date as DepartDate, and the
        // outbound date with time 08:12 as GoSelectedArrivalDate; both dates are formatted by
        // DateUtils.forYMD.
        String body = TestHSApplication.server.lastBody("train/getTrainRouteList");
        assertTrue(body, body.contains("\"DepartStationCode\":\"NJH\"") && body.contains("\"ArrivalStationCode\":\"SHH\"")
                && body.contains("\"DepartDate\":\"" + DateUtils.forYMD(System.currentTimeMillis() + 3 * DAY) + "\"")
                && body.contains("\"GoSelectedArrivalDate\":\"" + DateUtils.forYMD(System.currentTimeMillis() + DAY) + " 08:12"));

        // Opens the second return train, so the two legs on the booking screen come from different
        // lists.
        TrainQueryDetailsActivity backTrain = TrainSteps.openTrain(back, 1);
        tap(row(backTrain.findViewById(R.id.rv_seats), 0).findViewById(R.id.tv_book));
        TrainBookActivity book = openNext(backTrain, TrainBookActivity.class);
        LinearLayout legs = book.findViewById(R.id.ll_train_container);
        // One row per leg, outbound first: G7002, then D3002.
        assertEquals(2, legs.getChildCount());
        assertEquals("G7002", text(legs.getChildAt(0), R.id.tv_train_code));
        assertEquals("D3002", text(legs.getChildAt(1), R.id.tv_train_code));
    }
}
