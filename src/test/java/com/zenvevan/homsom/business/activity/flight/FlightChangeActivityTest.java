/*
 * Follows a flight change that starts from the order details. openChange opens the change screen
 * and waits for its segment views. openChangeBook searches change flights for the picked segment,
 * opens the second flight's cabins and books the first cabin. submit taps the change booking's
 * button after the one-second window has passed. Each test then checks the request bodies the test
 * server recorded, the booking screen finishing and what it started.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.AppTestUtil.DataCopy;
import com.zenvevan.homsom.business.activity.flight.passenger.FlightPassengerDetailsActivity;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.business.data.entity.permissions.BookPermissionBean;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.calendar.view.CalendarDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.zenvevan.homsom.AppTestUtil.changeAnswer;
import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.business.activity.flight.FlightOrderSteps.pickReason;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.dayCell;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing a booked flight to another one, from the order details through the change
 * search, the cabins and the change booking.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightChangeActivityTest {

    @Rule
    public DataCopy data = new DataCopy();

    /**
     * Opens the change screen from the order details' change button and waits for its segments.
     */
    static FlightChangeActivity openChange(int segments) {
        // Order 0 is opened in the order details.
        FlightOrderDetailsActivity details = FlightOrderSteps.openOrderDetails(0);
        tap(details.findViewById(R.id.tv_change));
        FlightChangeActivity change = openNext(details, FlightChangeActivity.class);
        // Waits for the number of segment views the caller expects: one by default, or two after
        // the answer is given an extra leg.
        waitUntil(() -> ((ViewGroup) change.findViewById(R.id.ll_flight_container)).getChildCount() == segments);
        return change;
    }

    /**
     * Searches the change flights for the picked segment, opens the second flight's cabins and
     * books the first cabin, and returns the change booking screen once its data has arrived.
     */
    private static FlightChangeBookActivity openChangeBook(FlightChangeActivity change) {
        // Stores a booking permission with flights enabled in Hawk before the search starts.
        BookPermissionBean permission = new BookPermissionBean(null);
        permission.setEnableBookFlight(true);
        Hawk.put("BookPermission", permission);
        tap(change.findViewById(R.id.tv_query));
        FlightQueryListActivity list = openNext(change, FlightQueryListActivity.class);
        waitUntil(() -> FlightSteps.flights(list).getCount() > 0);
        ListView flights = list.findViewById(R.id.lv_flights);
        // One second of looper time is let pass before the list is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The item position counts the list's header views, so header count + 1 is the second
        // flight.
        flights.performItemClick(null, flights.getHeaderViewsCount() + 1, 0);
        FlightQueryDetailsActivity cabins = openNext(list, FlightQueryDetailsActivity.class);
        RecyclerView rows = cabins.findViewById(R.id.rv_cabins);
        // Waits until more than three cabin rows are there before tapping row 0.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 3);
        // The cabin request is marked as belonging to a change order.
        assertTrue(server.lastBody("flight/getCabins/v2").contains("\"IsChangeOrder\":true"));
        tap(row(rows, 0).findViewById(R.id.ll_book));
        // The booking screen is started after the cabin tap's request answers, so the test waits
        // for it before openNext.
        waitUntil(() -> shadowOf(cabins).peekNextStartedActivity() != null);
        FlightChangeBookActivity book = openNext(cabins, FlightChangeBookActivity.class);
        RecyclerView passengers = book.findViewById(R.id.rv_passenger);
        // A single passenger row shows that the change booking data has arrived.
        waitUntil(() -> passengers.getAdapter().getItemCount() == 1);
        return book;
    }

    /**
     * Taps the submit button, which takes one tap a second (by the clock of RxJava's schedulers).
     */
    private static void submit(FlightChangeBookActivity book) {
        try {
            // Real time is spent, 1.1 s, just over the one-second window, because that window runs
            // on RxJava's scheduler clock.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of going on.
            throw new AssertionError(e);
        }
        tap(book.findViewById(R.id.tv_next));
    }

    @Test
    public void bookedFlightIsChangedToAnotherOne() {
        FlightChangeActivity change = openChange(1);
        // The only segment is picked at once, with tomorrow as the new date.
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_go_time_container).getVisibility());
        FlightChangeBookActivity book = openChangeBook(change);
        String tomorrow = DateUtils.forYMD(System.currentTimeMillis() + 86_400_000L);
        // The body is compared whole, so the field order, the page size of 30, page 1 and the
        // empty return arrival date all have to match.
        assertEquals("{\"ItktID\":\"F202612140021\",\"PnrID\":\"P7001\",\"DepartDate\":\"" + tomorrow + "\",\"SegmentID\":\"S9001\","
                + "\"PageSize\":30,\"PageIndex\":1,\"TravelType\":0,\"GoSelectedFlightArrivalDate\":\"\"}", server.lastBody("flight/getFlightChangeList"));
        assertTrue(server.lastBody("flight/getFlightChangeBookInitInfo").contains("\"SegmentIDList\":[\"S9001\"]"));

        long orders = sent("flight/submitBooking");
        // Row 1 of the reasons is picked.
        pickReason(book.findViewById(R.id.ll_change_reason_container), 1);
        submit(book);
        // Waits both for the order to be sent and for the booking screen to finish.
        waitUntil(() -> sent("flight/submitBooking") > orders && book.isFinishing());
        String order = server.lastBody("flight/submitBooking");
        assertTrue(order, order.contains("\"ChangeReason\":\"会议时间调整\"") && order.contains("\"OriginBookingID\":\"F202612140021\"")
                && order.contains("\"OriginPnrID\":\"P7001\"") && order.contains("CA1858"));
        // The success screen is started from the application, so it is read from the application's
        // shadow.
        Intent success = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BookSuccessBean booked = (BookSuccessBean) success.getSerializableExtra("bookSuccess");
        assertEquals("F2612140001", booked.getOrderID());
        assertEquals("张伟", booked.getName());
    }

    @Test
    public void changeNeedsASegmentAPassengerAndAReasonAndTakesTheEditedPhone() {
        FlightChangeActivity change = openChange(1);
        // Without a segment picked there is nothing to search.
        View segment = ((ViewGroup) change.findViewById(R.id.ll_flight_container)).getChildAt(0);
        // Tapping the picked segment unpicks it, which hides the date row.
        tap(segment);
        assertEquals(View.GONE, change.findViewById(R.id.ll_go_time_container).getVisibility());
        tap(change.findViewById(R.id.tv_query));
        // With no segment picked, the query button starts nothing.
        assertEquals(null, shadowOf(change).getNextStartedActivity());
        // The segment is picked again before the search.
        tap(segment);
        FlightChangeBookActivity book = openChangeBook(change);
        RecyclerView passengers = book.findViewById(R.id.rv_passenger);
        long checks = sent("flight/checkVettingAndReasonCode");
        long orders = sent("flight/submitBooking");

        // 王芳 may not change her ticket: only 张伟 is offered, already picked. Without him, or
        // without the reason the company asks for, nothing is sent.
        tap(row(passengers, 0).findViewById(R.id.ll_select));
        pickReason(book.findViewById(R.id.ll_change_reason_container), 0);
        submit(book);
        // The passenger is picked again, and the reason dialog is opened, closed without a pick
        // and its label blanked, so this submit is refused for the reason.
        tap(row(passengers, 0).findViewById(R.id.ll_select));
        tap(book.findViewById(R.id.ll_change_reason_container));
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) book.findViewById(R.id.tv_change_reason)).setText("");
        submit(book);

        // His phone, corrected on the passenger's details, goes with the order.
        tap(row(passengers, 0).findViewById(R.id.ll_traveler_info));
        // The passenger details screen is started for a result, and the test builds that screen
        // from the same intent.
        Intent edit = shadowOf(book).getNextStartedActivityForResult().intent;
        FlightPassengerDetailsActivity details = Robolectric.buildActivity(FlightPassengerDetailsActivity.class, edit).setup().get();
        assertEquals("张伟", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        ((TextView) details.findViewById(R.id.et_phone)).setText("13900001111");
        tap(details.findViewById(R.id.tv_save));
        // The saved details are handed back to the booking screen as its result.
        shadowOf(book).receiveResult(edit, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertEquals("13900001111", ((TextView) row(passengers, 0).findViewById(R.id.tv_phone)).getText().toString());

        pickReason(book.findViewById(R.id.ll_change_reason_container), 0);
        submit(book);
        waitUntil(() -> sent("flight/submitBooking") > orders && book.isFinishing());
        // Only the final submit sent a check, which is one more than before.
        assertEquals(checks + 1, sent("flight/checkVettingAndReasonCode"));
        String order = server.lastBody("flight/submitBooking");
        // One passenger: the change fee 68 and the service fee 20, no fare difference.
        assertTrue(order, order.contains("\"ChangeReason\":\"行程改变\"") && order.contains("13900001111") && !order.contains("王芳")
                && order.contains("\"TotalPrice\":88.0"));
    }

    @Test
    public void onlyTheReturnLegTickedIsSearchedOnTheReturnDate() throws Exception {
        data.copy();
        // Copies the first segment as a second one with ID S9002 and its cities reversed, so the
        // change screen lists two legs.
        changeAnswer("flight/getChangeSelectInitInfo", answer -> {
            JsonArray segments = answer.getAsJsonObject("ResultData").getAsJsonArray("Segments");
            JsonObject back = segments.get(0).getAsJsonObject().deepCopy();
            back.addProperty("ID", "S9002");
            back.addProperty("DepartCityCode", "BJS");
            back.addProperty("DepartCityName", "北京");
            back.addProperty("ArrivalCityCode", "SHA");
            back.addProperty("ArrivalCityName", "上海");
            segments.add(back);
        });
        FlightChangeActivity change = openChange(2);

        // Tapping the second view picks the return leg.
        tap(((ViewGroup) change.findViewById(R.id.ll_flight_container)).getChildAt(1));
        // Eight days in milliseconds: 8 × 86,400,000 = 691,200,000.
        long inEightDays = 8 * 86_400_000L;
        click(change.findViewById(R.id.ll_back_time_container));
        // dayCell finds the calendar cell that lies eight days ahead.
        click(dayCell(shown(CalendarDialog.class), inEightDays).findViewById(R.id.ll_day_container));
        tap(change.findViewById(R.id.tv_query));
        openNext(change, FlightQueryListActivity.class);
        // Waits until a change list request has been recorded.
        waitUntil(() -> server.lastBody("flight/getFlightChangeList") != null);
        String query = server.lastBody("flight/getFlightChangeList");
        String day = DateUtils.forYMD(System.currentTimeMillis() + inEightDays);
        // The departure date sits right before S9002, so the search went out for the return leg on
        // the return date.
        assertTrue(query, query.contains("\"DepartDate\":\"" + day + "\",\"SegmentID\":\"S9002\""));
    }
}
