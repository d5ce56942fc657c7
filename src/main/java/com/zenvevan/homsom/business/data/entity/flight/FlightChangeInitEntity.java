/*
 * Carries two string identifiers and the order segments for a change. getSegments replaces a null
 * list with a new empty one and stores it, so callers can iterate or add to it without a null
 * check.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightChangeInitEntity {

    private String ItktID;
    private String PnrID;
    private List<FlightOrderSegmentsEntity> Segments;

    public List<FlightOrderSegmentsEntity> getSegments() {
        if (Segments == null) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<FlightOrderSegmentsEntity> segments) {
        Segments = segments;
    }

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

}
