/*
 * Drives seat selection and online check-in from the first order's details screen against the test
 * server, whose recorded request bodies the asserts compare. seat() and chosen() read the seat map
 * and the chosen-seat strip, so the tests can tap seats by row and cell and see the result. Each
 * seat test taps the select-seat link and waits until an activity start is queued. Only then does
 * it check the init request and open the seat screen from that start.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.row;
import static com.zenvevan.homsom.AppTestUtil.tap;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing seats for a booked segment, and online check-in, from the order details.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightSeatActivityTest {

    /**
     * The seat cell of the seat map's row (0 is the first row below the header views, which the adapter holds in one row); cell 0 of a
     * row is its row number.
     */
    private static View seat(FlightSeatActivity screen, int rowIndex, int cell) {
        // The row index is shifted by one because the adapter's first row holds the header views.
        // For rowIndex 0 and cell 1, this fetches the first seat row and its second child, the
        // first seat after the row number, which the tests see as 31A.
        View row = row(screen.findViewById(R.id.rv_seat), rowIndex + 1);
        return ((ViewGroup) row.findViewById(R.id.ll_seat_container)).getChildAt(cell);
    }

    /**
     * Reads only the first passenger's seat label. An empty strip yields an empty string, which is
     * what the tests compare against when no seat is chosen.
     */
    private static String chosen(FlightSeatActivity screen) {
        ViewGroup strip = screen.findViewById(R.id.ll_passenger_container);
        return strip.getChildCount() == 0 ? "" : ((TextView) strip.getChildAt(0).findViewById(R.id.tv_seat)).getText().toString();
    }

    @Test
    public void passengerWithoutSeatPicksOneAndSubmitsIt() {
        FlightOrderDetailsActivity details = FlightOrderSteps.openOrderDetails(0);
        tap(details.findViewById(R.id.tv_select_seat));
        // The seat screen is started only once the init request has been made, so its body can be
        // checked before the screen is opened.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals("{\"OrderID\":\"F202612140021\",\"SegmentID\":\"S9001\"}", server.lastBody("flight/getChooseSeatMapInitInfo"));
        FlightSeatActivity screen = openNext(details, FlightSeatActivity.class);
        assertEquals("CA1858", ((TextView) screen.findViewById(R.id.tv_flight_no)).getText().toString());
        // Only 张伟 still needs a seat; 王芳 has hers.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_passenger)).getAdapter().getItemCount());

        tap(seat(screen, 0, 1));
        assertEquals("31A", chosen(screen));
        tap(screen.findViewById(R.id.tv_complete));
        // Completing asks for confirmation in a dialog, and its right button submits. The screen
        // finishes after submitting, so the submit body is read only after the wait.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitUntil(screen::isFinishing);
        // The submitted seat splits 31A into row number 31 and seat letter A. It carries only the
        // passenger who had no seat.
        assertEquals("{\"OrderID\":\"F202612140021\",\"SegmentID\":\"S9001\",\"ChooseSeats\":[{\"SegmentID\":\"S9001\","
                + "\"PassengerID\":\"PS5001\",\"RowNumber\":\"31\",\"SeatNumber\":\"A\",\"SeatPosition\":\"L\"}]}",
                server.lastBody("flight/submitChooseSeat"));
    }

    @Test
    public void aSecondSeatReplacesThePassengersFirstAndTakenSeatsDoNothing() {
        FlightOrderDetailsActivity details = FlightOrderSteps.openOrderDetails(0);
        tap(details.findViewById(R.id.tv_select_seat));
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        FlightSeatActivity screen = openNext(details, FlightSeatActivity.class);

        // A taken seat (31B) gives nothing; with one passenger the turn comes back to her.
        tap(seat(screen, 0, 2));
        assertEquals("", chosen(screen));
        tap(seat(screen, 0, 1));
        // Picking another free seat while the passenger already holds one moves her to it, so the
        // strip never shows more than one seat for her.
        tap(seat(screen, 1, 3));
        assertEquals("32C", chosen(screen));
        // 31A is free again: tapping it gives it to her in place of 32C.
        tap(seat(screen, 0, 1));
        assertEquals("31A", chosen(screen));
        // Deleting her seat leaves nothing to submit.
        tap(((ViewGroup) screen.findViewById(R.id.ll_passenger_container)).getChildAt(0).findViewById(R.id.iv_delete));
        // Counts the dialogs shown so far. With no seat left, complete must open no confirm
        // dialog, so the count stays the same.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(screen.findViewById(R.id.tv_complete));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void chosenSeatsShowAndOnlineCheckInShowsTheAirlinesNoteThenItsPage() {
        FlightOrderDetailsActivity details = FlightOrderSteps.openOrderDetails(0);
        // 王芳 has chosen her seat; 张伟 has none to show.
        RecyclerView passengers = details.findViewById(R.id.rv_passenger);
        // For a passenger without a seat, the seat link is hidden rather than left empty. A shown
        // link opens a dialog naming the passenger, the seat and the flight.
        assertEquals(View.GONE, row(passengers, 0).findViewById(R.id.tv_seat_info).getVisibility());
        tap(row(passengers, 1).findViewById(R.id.tv_seat_info));
        Dialog seats = ShadowDialog.getLatestDialog();
        assertEquals("王芳", ((TextView) seats.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("31C", ((TextView) seats.findViewById(R.id.tv_seat_number)).getText().toString());
        assertEquals("CA1858", ((TextView) seats.findViewById(R.id.tv_flight_info)).getText().toString());
        seats.dismiss();

        tap(details.findViewById(R.id.tv_online_flight));
        // The airline's note comes in a confirm dialog once the answer has arrived.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null);
        // Check-in is asked for both passengers of the segment in one request, in list order.
        assertEquals("{\"OrderID\":\"F202612140021\",\"SegmentID\":\"S9001\",\"PassengerIDs\":[\"PS5001\",\"PS5002\"]}",
                server.lastBody("flight/v2/checkInOnline"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // The web page's intent is read from the application's started activities. Its url is the
        // test server's host plus the page path, and its title is the online check-in string.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(server.hostUrl() + "/static/html/checkin_ca.html", web.getStringExtra("url"));
        assertEquals(details.getString(R.string.online_flight), web.getStringExtra("title"));
    }
}
