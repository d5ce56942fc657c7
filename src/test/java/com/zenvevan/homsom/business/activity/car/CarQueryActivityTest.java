/*
 * Opens the car query screen through CarSteps and checks its mode tabs and the first mode's
 * departure row. The second test changes the user's car permission in the server answer before
 * opening, and so calls data.copy() first. The number of city list requests is read before opening
 * and after tapping, which shows that the tap caused no request.
 */
package com.zenvevan.homsom.business.activity.car;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.car.fragment.FlightCarFragment;
import com.zenvevan.homsom.AppTestUtil.DataCopy;
import com.zenvevan.homsom.business.activity.car.fragment.TakeCarFragment;
import com.zenvevan.homsom.business.activity.car.fragment.TrainCarFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static com.zenvevan.homsom.AppTestUtil.changeAnswer;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.business.activity.car.CarSteps.fragment;
import static com.zenvevan.homsom.business.activity.car.CarSteps.openCarQuery;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car query screen opened from the home tab, with its three modes. Without the
 * location the departure stays to be chosen, and its row asks for the location again (the
 * located departure is in TakeCarFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CarQueryActivityTest {

    @Rule
    public DataCopy data = new DataCopy();

    @Test
    public void threeModesFromTheHomeMenu() {
        // Read before opening, so the later comparison covers both the opening and the tap.
        long cities = sent("car/City/AvailableList");
        CarQueryActivity query = openCarQuery(false);
        TabLayout modes = query.findViewById(R.id.tl_tabs);
        assertEquals(3, modes.getTabCount());
        assertEquals(query.getString(R.string.car_take), modes.getTabAt(0).getText().toString());
        assertEquals(query.getString(R.string.car_flight), modes.getTabAt(1).getText().toString());
        assertEquals(query.getString(R.string.car_train), modes.getTabAt(2).getText().toString());

        View ride = fragment(query, TakeCarFragment.class).getView();
        assertEquals("", text(ride, R.id.tv_depart_address));
        // The time row is hidden in this mode.
        assertEquals(View.GONE, ride.findViewById(R.id.ll_time_car).getVisibility());
        click(ride.findViewById(R.id.ll_depart_address));
        // With no departure located, tapping the departure row starts no screen.
        assertNull(shadowOf(query).getNextStartedActivity());
        // The tap also sends no new city list request.
        assertEquals(cities, sent("car/City/AvailableList"));

        // Switching to the second tab brings up the flight mode, whose departure title is the
        // airport.
        click(modes.getTabAt(1).view);
        FlightCarFragment airport = fragment(query, FlightCarFragment.class);
        assertEquals(query.getString(R.string.airport), text(airport.getView(), R.id.tv_depart_title));
    }

    @Test
    public void withoutRideSearchEachTabShowsItsOwnMode() throws IOException {
        data.copy();
        // Turning off car search drops one tab. The first remaining tab is flight, and its
        // fragment is the one shown.
        changeAnswer("user/getPermissions", answer -> answer.getAsJsonObject("ResultData")
                .getAsJsonObject("BusinessPermission").getAsJsonObject("CarPermission").addProperty("IsEnableCarSearch", false));
        CarQueryActivity query = openCarQuery(false);
        TabLayout modes = query.findViewById(R.id.tl_tabs);
        assertEquals(2, modes.getTabCount());
        assertEquals(query.getString(R.string.car_flight), modes.getTabAt(0).getText().toString());
        assertTrue(fragment(query, FlightCarFragment.class).isVisible());

        click(modes.getTabAt(1).view);
        assertTrue(fragment(query, TrainCarFragment.class).isVisible());
    }
}
