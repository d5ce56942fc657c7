/*
 * Drives a hotel's details screen under Robolectric. Each test reaches it through a Shanghai
 * search and a tap on the first hotel row, then reads rooms as groups and rate plans as their
 * children in one expandable list adapter. The helpers openFirstHotel, rooms and rate are shared,
 * and the stale-data test in this package also calls openFirstHotel. The tests check group and
 * child counts, a tap on a rate's book button, the breakfast filter, and the introduction and map
 * screens opened from the details.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A hotel's rooms and rates, the breakfast filter, booking a rate, and the hotel's
 * introduction and map.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelQueryDetailsActivityTest {

    /**
     * Opens the first hotel of a Shanghai search and waits for its rooms.
     */
    static HotelQueryDetailsActivity openFirstHotel() {
        HotelQueryListActivity list = HotelSteps.searchShanghai();
        // Row 1 is the first hotel, because row 0 of the result list holds the city's travel tip.
        tap(row(list.findViewById(R.id.rv_hotels), 1));
        HotelQueryDetailsActivity details = openNext(list, HotelQueryDetailsActivity.class);
        // The rooms arrive after the screen opens, so returning before the adapter has a group
        // would let the tests read an empty list.
        waitUntil(() -> rooms(details).getGroupCount() > 0);
        return details;
    }

    static ExpandableListAdapter rooms(HotelQueryDetailsActivity details) {
        ExpandableListView list = details.findViewById(R.id.ex_hotel_view);
        return list.getExpandableListAdapter();
    }

    private static View rate(HotelQueryDetailsActivity details, int room, int plan) {
        // Asks the adapter for a child view with no view to reuse, so a rate's fields can be read
        // without expanding its room; room and plan are zero-based.
        return rooms(details).getChildView(room, plan, false, null, details.findViewById(R.id.ex_hotel_view));
    }

    @Test
    public void roomsAndRatesBookTheChosenRate() {
        HotelQueryDetailsActivity details = openFirstHotel();
        // The first hotel has two rooms, and the first room has two rate plans; the first plan of
        // that room shows 1580.
        assertEquals(2, rooms(details).getGroupCount());
        assertEquals(2, rooms(details).getChildrenCount(0));
        assertEquals("1580", text(rate(details, 0, 0), R.id.tv_rate_plan_price));
        View room = rooms(details).getGroupView(0, false, null, details.findViewById(R.id.ex_hotel_view));
        // The floor line joins the area, the floor range and the layer string from resources, so
        // the assertion builds the same text rather than hard-coding the suffix.
        assertEquals("45㎡ 5-12" + details.getString(R.string.layer), text(room, R.id.tv_room_floor));

        // Booking the second plan of the first room must hand that plan, RP12, to the booking
        // screen as the Serializable hotelInfo extra.
        tap(rate(details, 0, 1).findViewById(R.id.ll_hotel_book));
        Intent book = shadowOf(details).getNextStartedActivity();
        assertEquals(HotelBookActivity.class.getName(), book.getComponent().getClassName());
        HotelInfoBean chosen = (HotelInfoBean) book.getSerializableExtra("hotelInfo");
        assertEquals("RP12", chosen.getRatePlanID());
    }

    @Test
    public void breakfastFilterDropsRatesWithoutBreakfastAndTheirEmptyRooms() {
        HotelQueryDetailsActivity details = openFirstHotel();
        // After filtering, only the 1580 plan is left, and the room left with no plans is dropped,
        // so the group count falls from 2 to 1.
        tap(details.findViewById(R.id.tv_breakfast));
        waitUntil(() -> rooms(details).getGroupCount() == 1);
        assertEquals(1, rooms(details).getChildrenCount(0));
        assertEquals("1580", text(rate(details, 0, 0), R.id.tv_rate_plan_price));
    }

    @Test
    public void introductionAndMapShowTheHotel() {
        HotelQueryDetailsActivity details = openFirstHotel();
        tap(details.findViewById(R.id.ll_hotel_details));
        // openNext takes the next activity the details started, so each tap is followed by its own
        // openNext before the next tap.
        HotelIntroductionActivity intro = openNext(details, HotelIntroductionActivity.class);
        assertTrue(text(intro.getWindow().getDecorView(), R.id.tv_hotel_introduction).contains("外滩"));

        tap(details.findViewById(R.id.iv_address));
        HotelMapActivity map = openNext(details, HotelMapActivity.class);
        assertEquals("上海外滩华尔道夫酒店", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        MapView mapView = map.findViewById(R.id.map_view);
        // The map camera is centred on the hotel's latitude, compared within 0.001 degrees.
        assertEquals(31.2389, mapView.getMap().getCameraPosition().target.latitude, 0.001);
    }
}
