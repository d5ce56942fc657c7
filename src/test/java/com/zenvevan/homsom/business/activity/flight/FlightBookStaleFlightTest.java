/*
 * Checks that a code 305 answer to the booking information request sends the user back to a fresh
 * flight search. refuse makes the server answer with that code and message, the cabins screen
 * books a cabin, and toFront(null) pauses the screens below before the booking screen is built.
 * Confirming the warning must finish the booking screen and every screen below it except
 * FlightQueryActivity, and must start a new flight list that sends one more list request.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.app.Activity;
import android.content.Intent;

import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.AppTestUtil.DataCopy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.refuse;
import static com.zenvevan.homsom.AppTestUtil.sent;
import static com.zenvevan.homsom.AppTestUtil.toFront;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.business.activity.flight.FlightSteps.flights;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Code 305: a flight screen told that its flight data is stale starts the flight search
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightBookStaleFlightTest {

    @Rule
    public DataCopy data = new DataCopy();

    @Test
    public void staleFlightAnswerRestartsTheSearch() throws IOException {
        // The data is copied before refuse changes the booking answer.
        data.copy();
        refuse("flight/loadBookingInfo", 305, "航班信息已过期，请重新查询");
        FlightQueryDetailsActivity details = FlightSteps.openCabins();
        // List requests are counted before booking, so the new search can be measured against this
        // count.
        long searches = sent("flight/getFlightList");
        FlightSteps.bookCabin(details, 0);
        // The screens under the booking screen are paused, as the system does when it opens.
        List<Activity> below = toFront(null);
        FlightBookActivity book = openNext(details, FlightBookActivity.class);

        // The warning shows once the booking information's answer has come.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertWarnDialog && d.isShowing()));
        AlertWarnDialog stale = shown(AlertWarnDialog.class);
        click(stale.findViewById(com.lib.app.core.R.id.confirm));
        // The booking screen, the cabins and the old list close; the query screen stays.
        assertTrue(book.isFinishing());
        for (Activity screen : below) {
            // Each screen below finishes, unless it is the flight query screen.
            assertEquals(!(screen instanceof FlightQueryActivity), screen.isFinishing());
        }

        Intent search = shadowOf(book).peekNextStartedActivity();
        // The missing-extra default is 0, so a started intent without segmentIndex would fail this
        // check.
        assertEquals(1, search.getIntExtra("segmentIndex", 0));
        FlightQueryListActivity again = openNext(book, FlightQueryListActivity.class);
        // The new list is awaited until it shows all three flights.
        waitUntil(() -> flights(again).getCount() == 3);
        assertEquals(searches + 1, sent("flight/getFlightList"));
    }
}
