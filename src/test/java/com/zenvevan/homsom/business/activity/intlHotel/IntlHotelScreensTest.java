/*
 * Tests the international hotel flow from a Tokyo search, reached through HotelSteps.searchTokyo.
 * The tests check the list request and its rows, then the details of the hotel in row 2: its
 * rooms, the introduction screen and the map link. The last test books that hotel's first rate,
 * passes the booking checks and reaches the shared hotel submit screen with the international flag
 * set. openSecondHotel is the common path into the details screen and returns it only once its
 * room groups have arrived.
 */
package com.zenvevan.homsom.business.activity.intlHotel;

import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.hotel.HotelSteps;
import com.zenvevan.homsom.business.activity.hotel.HotelSubmitActivity;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The international hotel list, a hotel's rooms, introduction and map page, and
 * booking a rate up to the submit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlHotelScreensTest {

    /**
     * Taps row 2 of the list and waits until the room list has at least one group, because the
     * rooms arrive after the screen opens.
     */
    private static IntlHotelQueryDetailsActivity openSecondHotel() {
        IntlHotelQueryListActivity list = HotelSteps.searchTokyo();
        tap(row(list.findViewById(R.id.rv_hotels), 2));
        IntlHotelQueryDetailsActivity details = openNext(list, IntlHotelQueryDetailsActivity.class);
        ExpandableListView rooms = details.findViewById(R.id.ex_hotel_view);
        waitUntil(() -> rooms.getExpandableListAdapter().getGroupCount() > 0);
        return details;
    }

    @Test
    public void searchListsTheCityHotelsForTheGuests() throws Exception {
        IntlHotelQueryListActivity list = HotelSteps.searchTokyo();

        // Parses the request body as JSON, so fields are checked by name rather than by their
        // place in the text.
        JSONObject body = new JSONObject(TestHSApplication.server.lastBody("intlhotel/getIntlHotelList"));
        assertEquals("TYO", body.getString("CityID"));
        // The list request must ask for two guests.
        assertEquals(2, body.getInt("CheckInPersonAmount"));
        // The travel tips request must be marked as international.
        assertTrue(new JSONObject(TestHSApplication.server.lastBody("travelTips/hotel")).getBoolean("IsInternational"));
        RecyclerView hotels = list.findViewById(R.id.rv_hotels);
        // In these rows tv_star_desc holds the hotel name and tv_distance holds the grade, as the
        // expected texts show.
        assertEquals("Mitsui Garden Hotel Ginza", text(row(hotels, 2), R.id.tv_star_desc));
        assertEquals("高档型", text(row(hotels, 2), R.id.tv_distance));
    }

    @Test
    public void detailsShowRoomsIntroductionAndTheMapPage() {
        IntlHotelQueryDetailsActivity details = openSecondHotel();
        ExpandableListView rooms = details.findViewById(R.id.ex_hotel_view);
        // The first room group holds exactly one rate.
        assertEquals(1, rooms.getExpandableListAdapter().getChildrenCount(0));

        tap(details.findViewById(R.id.ll_hotel_details));
        IntlHotelIntroductionActivity intro = openNext(details, IntlHotelIntroductionActivity.class);
        // The introduction receives the hotel information as a string extra.
        assertTrue(intro.getIntent().getStringExtra("hotelInfo").contains("银座"));

        tap(details.findViewById(R.id.iv_address));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the address starts a page whose url extra contains 35.6668; the url is the
        // failure message.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("35.6668"));
    }

    @Test
    public void bookingPassesTheChecksToTheSubmitScreen() {
        IntlHotelQueryDetailsActivity details = openSecondHotel();
        ExpandableListView rooms = details.findViewById(R.id.ex_hotel_view);
        // Builds the child view for group 0, rate 0 straight from the adapter and taps its book
        // button, without waiting for the list to lay out.
        tap(rooms.getExpandableListAdapter().getChildView(0, 0, false, null, rooms).findViewById(R.id.ll_hotel_book));
        IntlHotelBookActivity book = openNext(details, IntlHotelBookActivity.class);
        // Next does nothing until the booking's set-up has arrived.
        waitUntil(() -> book.findViewById(R.id.ll_base_info_container).isShown()
                && text(book.getWindow().getDecorView(), R.id.tv_total_price).contains("1170"));

        // Runs the shared booking checks with 0. The order that reaches the submit screen then
        // carries the violation reason checked below.
        HotelSteps.passChecks(book, 0);

        HotelSubmitActivity submit = openNext(book, HotelSubmitActivity.class);
        assertTrue(submit.getIntent().getBooleanExtra("isInternational", false));
        HotelOrderParams order = (HotelOrderParams) submit.getIntent().getSerializableExtra("orderParams");
        assertEquals("协议酒店已满房", order.getViolationRankReason());
        // The guests are handed to the submit screen through Hawk under BeforeIntlGuestList, not
        // through the intent.
        List<IntlHotelGuestEntity> guests = Hawk.get("BeforeIntlGuestList");
        assertEquals("ZHANG/WEI", guests.get(0).getGuest().getName());
    }
}
