/*
 * Checks what a 1110 answer does on the international booking screen once the fares and booking
 * are open. Confirming the warning must close both screens, start the flight list again and reset
 * the query kept in Hawk. The test reads the query's segment type, legs, fare and chosen segment
 * IDs from Hawk. It then builds the list from the started intent to confirm that the list's
 * request starts over from the first leg.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.content.Intent;

import com.lib.app.core.widget.AlertWarnDialog;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.AppTestUtil.answer;
import static com.zenvevan.homsom.AppTestUtil.toFront;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static com.zenvevan.homsom.business.activity.intlFlight.IntlFlightSteps.flights;
import static com.zenvevan.homsom.module.PickerSteps.click;
import static com.zenvevan.homsom.module.PickerSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Code 1110: an answer saying the international flight data is stale closes the booking
 * and its search screens and searches the same route again from the first leg.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightExpiredTest {

    @Test
    public void staleFlightAnswerSearchesTheRouteAgain() {
        IntlFlightQueryDetailsActivity fares = IntlFlightSteps.openFares();
        IntlFlightBookActivity book = IntlFlightSteps.openBooking(fares);
        // Brings the booking to the front before the answer arrives, so the warning is raised over
        // it.
        toFront(book);

        answer(1110, "航班价格已变更");
        click(shown(AlertWarnDialog.class).findViewById(com.lib.app.core.R.id.confirm));

        assertTrue(book.isFinishing() && fares.isFinishing());
        Intent again = shadowOf(book).getNextStartedActivity();
        assertEquals(IntlFlightQueryListActivity.class.getName(), again.getComponent().getClassName());
        // The first leg is numbered 1, and the default of 0 makes a missing extra fail the test.
        assertEquals(1, again.getIntExtra("segmentIndex", 0));
        QueryIntlBean query = Hawk.get("IntlFlightQueryInfo");
        assertEquals(1, query.getSegmentType());
        assertEquals(2, query.getQuerySegmentList().size());
        // The fare and the chosen segments are cleared while both legs stay, so the new search
        // repeats the choice from the start.
        assertNull(query.getFarePrce());
        assertTrue(query.getSelectedSegmentIDs().isEmpty());

        // Replays the intent the booking started into a new list, so the list's own request can be
        // checked.
        IntlFlightQueryListActivity list = Robolectric.buildActivity(IntlFlightQueryListActivity.class, again).setup().get();
        waitUntil(() -> flights(list).getCount() > 0);
        String body = server.lastBody("intlflight/list");
        // The request asks for leg 1 with no segments chosen, matching the reset query.
        assertTrue(body, body.contains("\"RequestSegmentIndex\":1") && body.contains("\"SelectedSegmentIDs\":[]"));
    }
}
