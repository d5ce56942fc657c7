/*
 * Carries the flight search limits delivered at query start-up, and the getter never returns null.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.zenvevan.homsom.business.data.entity.flight.FlightSearchLimitsEntity;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightQueryInit {
    private List<FlightSearchLimitsEntity> FlightSearchLimits;

    public List<FlightSearchLimitsEntity> getFlightSearchLimits() {
        // Replaces a missing list with an empty one and keeps it, so later calls return the same
        // list object and additions to it stay in the object.
        if (FlightSearchLimits == null) {
            FlightSearchLimits = new ArrayList<>();
        }
        return FlightSearchLimits;
    }

    public void setFlightSearchLimits(List<FlightSearchLimitsEntity> flightSearchLimits) {
        FlightSearchLimits = flightSearchLimits;
    }
}
