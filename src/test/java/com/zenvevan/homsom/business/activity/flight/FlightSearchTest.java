/*
 * Runs the shared one-way search, then checks what the query screen left in Hawk storage for the
 * result list: a single SHA to PEK segment, and the quick-picked traveler first in the traveler
 * list.
 */
package com.zenvevan.homsom.business.activity.flight;

import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A one-way search on the flight query screen hands its query over to the result list.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    @Test
    public void oneWaySearchOpensTheListWithTheQuery() {
        FlightSteps.searchOneWay();

        // searchOneWay returns the list screen, but the query is read back from Hawk. Its
        // accessors take 1-based positions: with a segment count of 1, segment 1 is the only one,
        // and its codes 1 and 2 are departure and arrival.
        QueryFlightBean query = Hawk.get("FlightQuery");
        assertEquals(1, query.getSegmentCount());
        assertEquals("SHA", query.getQuerySegment(1).getCode(1));
        assertEquals("PEK", query.getQuerySegment(1).getCode(2));
        assertEquals("张伟", Hawk.<List<TravelerEntity>>get("BeforeTravelerList").get(0).getName());
    }
}
