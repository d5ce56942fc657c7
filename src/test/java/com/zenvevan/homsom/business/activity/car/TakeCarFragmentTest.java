/*
 * Drives the booked-ahead ride form end to end under Robolectric, with the location client
 * shadowed by CarSteps.ShanghaiLocationClient so that the form starts in a located city. The
 * address history is written to Hawk before the car query screen opens. The departure comes back
 * from the address search screen as an activity result, which the test has to hand to the query
 * screen itself. The destination is picked in a dialog on the same screen. The time tab, the wheel
 * picker and the search button then follow in that order, and the map intent that is started is
 * checked against every part of the query.
 */
package com.zenvevan.homsom.business.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.activity.car.fragment.TakeCarFragment;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.widget.dialog.car.AMapSearchDialog;
import com.zenvevan.homsom.module.city.view.CityPopupWindow;
import com.zenvevan.homsom.module.picker.BottomTimeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.car.CarSteps.fragment;
import static com.zenvevan.homsom.business.activity.car.CarSteps.openCarQuery;
import static com.zenvevan.homsom.business.activity.car.CarSteps.place;
import static com.zenvevan.homsom.business.activity.car.CarSteps.turn;
import static com.zenvevan.homsom.module.PickerSteps.cityRow;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A ride booked ahead, its departure from the address search screen, its destination
 * from the address dialog and its time from the wheels, opens the map of the route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarSteps.ShanghaiLocationClient.class)
public class TakeCarFragmentTest {

    @Test
    public void rideBookedAheadOpensTheMap() {
        // The two places written here are the only ones the search list and the destination dialog
        // are expected to show, so the counts of 2 below rest on them. They have to be stored
        // before the query screen is opened.
        Hawk.put("HistoryCarAddress", Arrays.asList(
                place("虹桥火车站", "申贵路1500号", 31.1945, 121.3205),
                place("东方明珠", "世纪大道1号", 31.2397, 121.4998)));
        CarQueryActivity query = openCarQuery(true);
        TakeCarFragment ride = fragment(query, TakeCarFragment.class);
        View form = ride.getView();
        // Waits until the departure label is no longer empty, meaning the form has taken the
        // located address, before any tap is made on it.
        waitUntil(() -> !text(form, R.id.tv_depart_address).isEmpty());

        // Departure: a cleared search box lists the places used before in the located city.
        click(form.findViewById(R.id.ll_depart_address));
        SearchCarActivity search = openNext(query, SearchCarActivity.class);
        assertEquals("上海", text(search.getWindow().getDecorView(), R.id.tv_city_name));
        EditText name = search.findViewById(R.id.et_search);
        // The box is filled first so that clearing it on the next line is a real change in its
        // text.
        name.setText("外滩");
        name.setText("");
        RecyclerView places = search.findViewById(R.id.rv_container);
        // Exactly two rows are awaited, one for each seeded history entry; a search result list
        // would not match this count.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) places.getAdapter()).getData().size() == 2);
        click(row(places, 0));
        // Tapping a history row ends the search screen at once rather than leaving it open.
        assertTrue(search.isFinishing());
        // Robolectric does not pass results between activities on its own, so the search screen's
        // result intent is given to the query screen, matched against the intent that started it.
        shadowOf(query).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("虹桥火车站", text(form, R.id.tv_depart_address));

        // Destination: the dialog starts in the located city; the destination's city is picked.
        click(form.findViewById(R.id.ll_arrive_address));
        AMapSearchDialog dialog = shown(AMapSearchDialog.class);
        click(dialog.findViewById(R.id.ll_city));
        // Picking the located city again keeps the dialog on the same city that the history
        // entries belong to.
        click(cityRow(shown(CityPopupWindow.class).findViewById(R.id.rv_domestic_city), "上海"));
        RecyclerView destinations = dialog.findViewById(R.id.rv_container);
        // The dialog lists the same two seeded places.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) destinations.getAdapter()).getData().size());
        // Row 1 is the second seeded place, so the destination differs from the departure.
        click(row(destinations, 1));
        assertEquals("东方明珠", text(form, R.id.tv_arrive_address));

        // Booked ahead: the time of tomorrow's ride from the wheels.
        click(((TabLayout) form.findViewById(R.id.tl_tabs)).getTabAt(1).view);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_time_car).getVisibility());
        // Searching before a time is chosen is refused with a toast that names the time field.
        click(form.findViewById(R.id.tv_search));
        assertEquals(query.getString(R.string.please_choose_x, query.getString(R.string.time_car)),
                ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.ll_time_car));
        BottomTimeDialog time = shown(BottomTimeDialog.class);
        // The day wheel is turned two steps and the minute wheel one, and the checks below expect
        // the chosen day to be tomorrow.
        turn(time.findViewById(R.id.vhell_picker_day), 2);
        turn(time.findViewById(R.id.vhell_picker_min), 1);
        click(time.findViewById(R.id.tv_sure));
        // Tomorrow is now plus 86,400,000 ms, one day, formatted in the China locale so that it
        // matches the form's month-and-day prefix.
        Date tomorrow = new Date(System.currentTimeMillis() + 86_400_000L);
        assertTrue(text(form, R.id.tv_time_car).startsWith(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(tomorrow)));

        click(form.findViewById(R.id.tv_search));
        // getNextStartedActivity removes the intent from the queue, so this reads the map start
        // that the search tap just made.
        Intent map = shadowOf(query).getNextStartedActivity();
        assertEquals(MapCarActivity.class.getName(), map.getComponent().getClassName());
        CarQueryBean bean = (CarQueryBean) map.getSerializableExtra("carQuery");
        assertEquals("虹桥火车站", bean.getFromAddress().getAddress());
        assertEquals("东方明珠", bean.getToAddress().getAddress());
        // The query's departure time starts with tomorrow in yyyy-MM-dd form, a different format
        // from the label on the form.
        assertTrue(bean.getDepartureTime().startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow)));
        assertTrue(map.getBooleanExtra("isMultiChoice", false));
    }
}
