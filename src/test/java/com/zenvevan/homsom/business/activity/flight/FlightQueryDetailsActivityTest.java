/*
 * Opens the cabin screen of flight CA1858 through the shared flight steps and books its first
 * cabin. It checks that the cabin request named the flight and that the class tabs show. It also
 * checks that booking starts the booking screen and writes the chosen flight and cabin into the
 * query stored in Hawk under FlightQuery.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.widget.RadioButton;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cabins of one flight; booking a cabin with seats left goes on to the booking screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightQueryDetailsActivityTest {

    @Test
    public void bookingACabinWithSeatsLeftOpensTheBookingScreen() {
        FlightQueryDetailsActivity details = FlightSteps.openCabins();
        assertTrue(server.lastBody("flight/getCabins/v2").contains("\"FlightNo\":\"CA1858\""));
        // Economy and business cabins both present: the class tabs show.
        assertEquals(details.getString(R.string.business_class), ((RadioButton) details.findViewById(R.id.rb_first_class)).getText().toString());

        FlightSteps.bookCabin(details, 0);
        // The booking screen is started from the cabin screen itself, so its intent is read from
        // that activity's shadow, not the application's.
        Intent book = shadowOf(details).getNextStartedActivity();
        assertEquals(FlightBookActivity.class.getName(), book.getComponent().getClassName());
        QueryFlightBean query = Hawk.get("FlightQuery");
        // Segment 1 of the stored query holds the pick: flight CA1858 with cabin C1, the cabin at
        // position 0 booked above.
        assertEquals("CA1858", query.getQuerySegment(1).getSelectedFlight().getFlightNo());
        assertEquals("C1", query.getQuerySegment(1).getSelectedFlight().getCabinID());
    }
}
