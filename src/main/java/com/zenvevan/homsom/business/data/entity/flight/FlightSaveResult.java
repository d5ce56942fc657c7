/*
 * Holds a single TravelID string with its getter and setter.
 */
package com.zenvevan.homsom.business.data.entity.flight;

public class FlightSaveResult {
    private String TravelID;

    public String getTravelID() {
        return TravelID;
    }

    public void setTravelID(String travelID) {
        TravelID = travelID;
    }
}
