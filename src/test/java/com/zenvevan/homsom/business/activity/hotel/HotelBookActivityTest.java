/*
 * Exercises the hotel booking screen two ways: through the full path from the first Shanghai
 * hotel's rates, and by starting it directly with an empty rate to test the room-count picker.
 * bookFirstRate opens the booking, and toSubmit fills in arrival time and payment. toSubmit then
 * lets HotelSteps.passChecks take the remaining checks and returns the submit screen with the
 * order it was given. For the direct start, travelers and dates are put in Hawk first, and request
 * counts from sent() tell whether the fee was asked for again.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoBean;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;
import com.zenvevan.homsom.business.widget.dialog.hotel.HotelArriveTimeDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static com.zenvevan.homsom.module.PickerSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a hotel rate: arrival time, payment, and the approval, travel-standard and
 * repeat-order checks before the submit screen; the fee follows the room count.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelBookActivityTest {

    /**
     * Books the rate without breakfast of the first Shanghai hotel and waits for the booking's
     * set-up.
     */
    static HotelBookActivity bookFirstRate() {
        HotelQueryDetailsActivity details = HotelQueryDetailsActivityTest.openFirstHotel();
        ExpandableListView rooms = details.findViewById(R.id.ex_hotel_view);
        // The row view is built straight from the adapter for group 0, child 1, instead of being
        // looked up among the list's laid-out children.
        tap(rooms.getExpandableListAdapter().getChildView(0, 1, false, null, rooms).findViewById(R.id.ll_hotel_book));
        HotelBookActivity book = openNext(details, HotelBookActivity.class);
        // Both tests use the base-info container becoming visible as the sign that the booking
        // set-up is done.
        waitUntil(() -> book.findViewById(R.id.ll_base_info_container).isShown());
        return book;
    }

    /**
     * Arrives at 20:00, pays personally, gives a reason for the rate above the travel standard
     * and keeps the booking despite a similar order, then opens the submit screen.
     */
    static HotelSubmitActivity toSubmit(HotelBookActivity book) {
        tap(book.findViewById(R.id.ll_time_to_shop_container));
        HotelArriveTimeDialog time = shown(HotelArriveTimeDialog.class);
        // Row 6 of the arrival list is the 20:00 entry, which the next assert reads back.
        tap(row(time.findViewById(R.id.rv_arrive_time), 6));
        assertEquals("20:00", text(book.getWindow().getDecorView(), R.id.tv_time_to_shop));

        tap(book.findViewById(R.id.ll_pay_container));
        BottomPickerDialog<?> pay = shown(BottomPickerDialog.class);
        WheelView wheel = pay.findViewById(R.id.vhell_picker);
        // Idling first lets the wheel be laid out, because its height is used below.
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the row below the middle band turns the wheel to it.
        float below = wheel.getHeight() / 2f + (wheel.getHeight() - wheel.getPaddingTop() - wheel.getPaddingBottom()) / 7f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, below, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, below, 0));
        // Two seconds lets the wheel's scroll settle on the new row before it is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Confirming keeps the row below the initial one, which the order later carries as pay
        // type 2.
        tap(pay.findViewById(R.id.tv_sure));

        HotelSteps.passChecks(book, 1);

        return openNext(book, HotelSubmitActivity.class);
    }

    @Test
    public void checksLeadToTheSubmitScreenWithTheChoices() {
        HotelBookActivity book = bookFirstRate();
        // The shown total must contain 1410.
        assertTrue(text(book.getWindow().getDecorView(), R.id.tv_total_price).contains("1410"));
        ((EditText) book.findViewById(R.id.et_authorization_code)).setText("AC123");

        // The order params are read from the submit screen's intent, which holds what the booking
        // screen built.
        HotelOrderParams order = (HotelOrderParams) toSubmit(book).getIntent().getSerializableExtra("orderParams");
        // The checks are asked with the code typed, as the order carries it.
        assertEquals("AC123", order.getAuthorizationCode());
        assertTrue(TestHSApplication.server.lastBody("hotel/checkVetting").contains("\"AuthorizationCode\":\"AC123\""));
        assertEquals("20:00", order.getArrivalTime());
        assertEquals(2, order.getPayType());
        // Approval is needed, and the reason for the rate above the standard is the one chosen
        // during the checks.
        assertTrue(order.isNeedVetting());
        assertEquals("靠近客户办公地点", order.getViolationRankReason());
    }

    @Test
    public void feeIsRecalculatedForTheChosenRooms() throws Exception {
        // Without travelers from the search, one to nine rooms may be booked.
        Hawk.put("BeforeTravelerList", new ArrayList<>());
        // Check-in is tomorrow and check-out the day after, each 86,400,000 ms, or one day, apart:
        // a one-night stay.
        Hawk.put("CheckInDate", System.currentTimeMillis() + 86_400_000L);
        Hawk.put("CheckOutDate", System.currentTimeMillis() + 2 * 86_400_000L);
        // An empty HotelInfoBean is enough, since only the room picker and the fee request are
        // checked.
        HotelInfoBean rate = new HotelInfoBean();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelBookActivity.class).putExtra("hotelInfo", rate);
        HotelBookActivity book = Robolectric.buildActivity(HotelBookActivity.class, intent).setup().get();
        waitUntil(() -> book.findViewById(R.id.ll_base_info_container).isShown());
        // Counts the fee requests made so far, including any made during set-up, so only requests
        // after the tap are compared.
        long asked = sent("hotel/reCalculateFee");

        tap(book.findViewById(R.id.ll_room_amount));
        RecyclerView rooms = book.findViewById(R.id.rv_room_amount);
        // Nine counts, one to nine rooms, so row 2 is three rooms.
        assertEquals(9, rooms.getAdapter().getItemCount());
        tap(row(rooms, 2));
        waitUntil(() -> sent("hotel/reCalculateFee") > asked);
        assertEquals(3, new JSONObject(TestHSApplication.server.lastBody("hotel/reCalculateFee")).getInt("RoomAmount"));
        // Tapping the chosen count again asks for nothing.
        tap(row(rooms, 2));
        // Exactly one more request than before the first tap.
        assertEquals(asked + 1, sent("hotel/reCalculateFee"));
    }
}
