/*
 * Exercises the station tab of the car query screen: tab 2 of the screen's tabs shows the station
 * form, whose own tabs make the station the departure on the first and the arrival on the second.
 * Each address tap opens a sectioned station dialog, and pickStation waits for it, checks the
 * station request and taps a row. After each single pick the search is tapped, and the refusal
 * toast must name the other address, which is still missing.
 */
package com.zenvevan.homsom.business.activity.car;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.car.fragment.TrainCarFragment;
import com.zenvevan.homsom.module.picker.SectionSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.car.CarSteps.fragment;
import static com.zenvevan.homsom.business.activity.car.CarSteps.openCarQuery;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Station pick-up and drop-off, the station chosen from the list of stations grouped by
 * city; a search without the other address is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainCarFragmentTest {

    @Test
    public void stationsComeFromTheListOnBothTabs() {
        CarQueryActivity query = openCarQuery(false);
        // Tab 2 of the query screen selects the station form, which is then looked up as a
        // TrainCarFragment.
        click(((TabLayout) query.findViewById(R.id.tl_tabs)).getTabAt(2).view);
        View form = fragment(query, TrainCarFragment.class).getView();

        assertEquals(query.getString(R.string.train_station), text(form, R.id.tv_depart_title));
        click(form.findViewById(R.id.ll_depart_address));
        // Row 1 is the first station under the city heading.
        assertEquals("上海虹桥站", pickStation(1));
        assertEquals("上海虹桥站", text(form, R.id.tv_depart_address));
        click(form.findViewById(R.id.tv_search));
        assertEquals(query.getString(R.string.please_choose_x, query.getString(R.string.arrive_address)),
                ShadowToast.getTextOfLatestToast());

        click(((TabLayout) form.findViewById(R.id.tl_tabs)).getTabAt(1).view);
        assertEquals(query.getString(R.string.train_station), text(form, R.id.tv_arrive_title));
        // Switching inner tabs clears the departure picked on the other tab, so only the new
        // arrival is filled in.
        assertEquals("", text(form, R.id.tv_depart_address));
        click(form.findViewById(R.id.ll_arrive_address));
        // Row 2 is the second station in the same list.
        assertEquals("上海站", pickStation(2));
        assertEquals("上海站", text(form, R.id.tv_arrive_address));
        click(form.findViewById(R.id.tv_search));
        assertEquals(query.getString(R.string.please_choose_x, query.getString(R.string.depart_address)),
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits for the station list the tap asked for and picks the row at the position (row 0 is
     * the city's heading); returns the station's name.
     */
    private static String pickStation(int position) {
        // The dialog only appears once the station request has answered, so the wait needs all
        // three parts: the latest dialog is the station dialog, it is showing, and its list has
        // been given an adapter.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SectionSelectDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_station)).getAdapter() != null);
        SectionSelectDialog dialog = (SectionSelectDialog) ShadowDialog.getLatestDialog();
        String body = TestHSApplication.server.lastBody("car/Query/QueryTrainStation");
        // The station request goes out with an empty TrainStationName. On failure, the recorded
        // body is used as the assertion's message.
        assertTrue(body, body.contains("\"TrainStationName\":\"\""));
        RecyclerView stations = dialog.findViewById(R.id.rv_station);
        // Three items means one heading and two stations, so the only valid positions are 1 and 2.
        assertEquals(3, stations.getAdapter().getItemCount());
        View station = row(stations, position);
        // The name is read before the tap, since that tap picks the station.
        String name = text(station, R.id.tv_title);
        click(station);
        return name;
    }
}
