package com.zenvevan.homsom.business.activity.car;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.activity.car.fragment.FlightCarFragment;
import com.zenvevan.homsom.business.activity.car.fragment.TakeCarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.business.activity.car.CarSteps.fragment;
import static com.zenvevan.homsom.business.activity.car.CarSteps.openCarQuery;
import static com.zenvevan.homsom.business.activity.car.CarSteps.waitForFix;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;

/**
 * Job 53: the car query screen opened from the home tab, with its three modes; the located place
 * becomes the departure once the car cities have arrived.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarSteps.ShanghaiGeocoder.class)
public class CarQueryActivityTest {

    @Test
    public void locatedPlaceIsTheDepartureOfARide() {
        CarQueryActivity query = openCarQuery(true);
        TabLayout modes = query.findViewById(R.id.tl_tabs);
        assertEquals(3, modes.getTabCount());
        assertEquals(query.getString(R.string.car_take), modes.getTabAt(0).getText().toString());
        assertEquals(query.getString(R.string.car_train), modes.getTabAt(2).getText().toString());

        TakeCarFragment ride = fragment(query, TakeCarFragment.class);
        long cities = sent("car/City/AvailableList");
        waitForFix(() -> !text(ride.getView(), R.id.tv_depart_address).isEmpty());
        assertEquals("人民广场", text(ride.getView(), R.id.tv_depart_address));
        assertEquals("上海市", Hawk.get("LocationCityName"));
        assertEquals(cities + 1, sent("car/City/AvailableList"));

        click(modes.getTabAt(1).view);
        FlightCarFragment airport = fragment(query, FlightCarFragment.class);
        assertEquals(query.getString(R.string.airport), text(airport.getView(), R.id.tv_depart_title));
    }
}
