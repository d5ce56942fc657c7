/*
 * Runs the airport mode of the car query screen in two parts, each through the dialogs a user
 * would go through. For pick-up, a partial flight number brings up suggestions, a day is chosen
 * from the calendar, and the flight search opens a results dialog; the chosen flight then fills
 * the departure. For drop-off, the form's inner tab switches the arrival to an airport, picked
 * from a dialog that lists airports by city. The dialogs are found through ShadowDialog's latest
 * dialog, so each wait checks the dialog's type before it is used.
 */
package com.zenvevan.homsom.business.activity.car;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.car.fragment.FlightCarFragment;
import com.zenvevan.homsom.business.widget.dialog.car.CarFlightDialog;
import com.zenvevan.homsom.business.widget.dialog.car.CarFlightQueryDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.calendar.view.CalendarDialog;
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
import static com.zenvevan.homsom.module.PickerSteps.dayCell;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Airport pick-up from the flight found by its number, and drop-off at an airport chosen
 * from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightCarFragmentTest {

    /**
     * One day in milliseconds; it picks tomorrow's cell in the calendar and builds the expected
     * date in the request.
     */
    private static final long DAY = 86_400_000L;

    @Test
    public void pickUpAtTheFlightsAirportAndDropOffAtAnAirport() {
        CarQueryActivity query = openCarQuery(false);
        // Tab 1 is the airport mode, as CarQueryActivityTest checks.
        click(((TabLayout) query.findViewById(R.id.tl_tabs)).getTabAt(1).view);
        FlightCarFragment airport = fragment(query, FlightCarFragment.class);
        View form = airport.getView();

        // Pick-up: the flight number typed in part, completed from the suggestions, and its day.
        click(form.findViewById(R.id.ll_depart_address));
        CarFlightQueryDialog flights = shown(CarFlightQueryDialog.class);
        EditText number = flights.findViewById(R.id.et_flight_no);
        // Typing part of a number triggers the suggestion search; the two matches arrive
        // asynchronously, hence the wait.
        number.setText("MU51");
        RecyclerView suggestions = flights.findViewById(R.id.rv_flight_no);
        waitUntil(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() == 2);
        assertEquals("MU5101 北京-上海", text(row(suggestions, 0), R.id.tv_title));
        click(row(suggestions, 0));
        assertEquals("MU5101", number.getText().toString());
        // Searching before a day is chosen is refused with a toast, so the date step below is
        // needed.
        click(flights.findViewById(R.id.tv_search));
        assertEquals(query.getString(R.string.show_select_go_date), ShadowToast.getTextOfLatestToast());
        click(flights.findViewById(R.id.ll_date_container));
        // dayCell finds tomorrow's cell in the calendar; tapping its container is what sets the
        // search date.
        click(dayCell(shown(CalendarDialog.class), DAY).findViewById(R.id.ll_day_container));
        click(flights.findViewById(R.id.tv_search));
        // The results dialog shows only once the flight query has been answered, so it also marks
        // that the request has been recorded.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CarFlightDialog);
        String sent = TestHSApplication.server.lastBody("car/Query/FlightQuery");
        assertTrue(sent, sent.contains("\"FlightNo\":\"MU5101\"")
                && sent.contains(DateUtils.forYMD(System.currentTimeMillis() + DAY)));
        // Picking a flight closes the search dialog too and fills the departure with the flight's
        // arrival airport, as the next two checks confirm.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_container), 0));
        assertFalse(flights.isShowing());
        assertEquals("上海虹桥国际机场", text(form, R.id.tv_depart_address));
        // With only the departure filled, the search is refused and a toast asks for the arrival
        // address.
        click(form.findViewById(R.id.tv_search));
        assertEquals(query.getString(R.string.please_choose_x, query.getString(R.string.arrive_address)),
                ShadowToast.getTextOfLatestToast());

        // Drop-off: the airports come grouped by city.
        click(((TabLayout) form.findViewById(R.id.tl_tabs)).getTabAt(1).view);
        assertEquals(query.getString(R.string.airport), text(form, R.id.tv_arrive_title));
        click(form.findViewById(R.id.ll_arrive_address));
        // The latest dialog could still be an earlier one, so the wait asks for its type, that it
        // is showing, and that its list has an adapter before the rows are read.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SectionSelectDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_station)).getAdapter() != null);
        RecyclerView airports = ShadowDialog.getLatestDialog().findViewById(R.id.rv_station);
        // Three rows in all, and the third is the airport that gets picked.
        assertEquals(3, airports.getAdapter().getItemCount());
        click(row(airports, 2));
        assertEquals("上海浦东国际机场", text(form, R.id.tv_arrive_address));
    }
}
