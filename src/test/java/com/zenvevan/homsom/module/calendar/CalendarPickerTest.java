package com.zenvevan.homsom.module.calendar;

import android.app.Dialog;
import android.view.View;


import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.flight.fragment.FlightFragment;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.module.PickerSteps;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.calendar.view.CalendarDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;


import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.dayCell;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The date picker as the flight query screen opens it (CalendarPicker → CalendarDialog): one day,
 * a round-trip range, and the route's low fares from routeLowestPrice/get.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarPickerTest {

    private static final long DAY = 86400000L;

    private FlightFragment fragment;

    @Before
    public void openFlightQuery() {
        // Requests answer within the tap that makes them, so a late fare answer cannot redraw the
        // grid between two taps.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The route picked last time (the query screen restores it from Hawk).
        Hawk.put("FlightDepartCity", city("SHA", "上海"));
        Hawk.put("FlightArriveCity", city("BJS", "北京"));
        fragment = PickerSteps.openFlightQuery();
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void pickingOneDayReportsItAndShowsTheLowFare() {
        CalendarDialog dialog = openCalendar();
        assertEquals(fragment.getString(R.string.calendar), text(dialog.getWindow().getDecorView(), R.id.tv_actionbar_title));
        String prices = TestHSApplication.server.lastBody("routeLowestPrice/get");
        assertTrue(prices, prices.contains("\"DepartCode\":\"SHA\"") && prices.contains("\"ArrivalCode\":\"BJS\""));

        // Tomorrow costs 560 and three days on 480 (data file).
        assertEquals("￥560", text(dayCell(dialog, DAY), R.id.tv_small));
        assertEquals("￥480", text(dayCell(dialog, 3 * DAY), R.id.tv_small));

        click(dayCell(dialog, 3 * DAY).findViewById(R.id.ll_day_container));

        assertFalse(dialog.isShowing());
        long picked = System.currentTimeMillis() + 3 * DAY;
        assertEquals(DateUtils.convertToStr(picked, "MM月dd日"), text(fragment.getView(), R.id.tv_go_date));
        assertEquals(DateUtils.convertToIntYMD(picked), DateUtils.convertToIntYMD(Hawk.get("FlightGoDate", 0L)));
    }

    @Test
    public void pickingARoundTripReportsStartAndEnd() {
        TabLayout tabs = fragment.getActivity().findViewById(R.id.tl_tabs);
        tabs.getTabAt(1).select();
        CalendarDialog dialog = openCalendar();

        click(dayCell(dialog, 2 * DAY).findViewById(R.id.ll_day_container));
        // A day before the chosen departure moves the departure there; no return yet.
        click(dayCell(dialog, DAY).findViewById(R.id.ll_day_container));
        assertFalse(dialog.findViewById(R.id.tv_bottom_confirm).isEnabled());
        click(dayCell(dialog, 5 * DAY).findViewById(R.id.ll_day_container));
        assertTrue(dialog.findViewById(R.id.tv_bottom_confirm).isEnabled());
        click(dialog.findViewById(R.id.tv_bottom_confirm));

        assertFalse(dialog.isShowing());
        long now = System.currentTimeMillis();
        assertEquals(DateUtils.convertToStr(now + DAY, "MM月dd日"), text(fragment.getView(), R.id.tv_go_date));
        assertEquals(DateUtils.convertToStr(now + 5 * DAY, "MM月dd日"), text(fragment.getView(), R.id.tv_back_date));
        assertEquals(fragment.getString(R.string.total_of_day, 4), text(fragment.getView(), R.id.tv_total_day));
    }

    private CalendarDialog openCalendar() {
        click(fragment.getView().findViewById(R.id.ll_date_container));
        CalendarDialog dialog = shown(CalendarDialog.class);
        waitUntil(() -> TestHSApplication.server.lastBody("routeLowestPrice/get") != null
                && HSApplication.getLowPriceMapSize() > 0);
        return dialog;
    }

    private static CityEntity city(String code, String name) {
        CityEntity city = new CityEntity(1);
        city.setCityCode(code);
        city.setCode(code);
        city.setCityName(name);
        city.setName(name);
        city.setDisplayName(name);
        city.setNationType(1);
        return city;
    }
}
