/*
 * Carries a flight notice text, a booking notice text and a list of hint entries, with plain
 * accessors.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class StaticPageInfoResult {

    private String FlightNotice;
    private String FlightBookNotice;
    private List<HintEntity> StaticPageList;

    public String getFlightNotice() {
        return FlightNotice;
    }

    public void setFlightNotice(String flightNotice) {
        FlightNotice = flightNotice;
    }

    public String getFlightBookNotice() {
        return FlightBookNotice;
    }

    public void setFlightBookNotice(String flightBookNotice) {
        FlightBookNotice = flightBookNotice;
    }

    public List<HintEntity> getStaticPageList() {
        // The list is created on first read, so callers get an empty mutable list rather than
        // null, and items they add are kept.
        if (StaticPageList == null) {
            StaticPageList = new ArrayList<>();
        }
        return StaticPageList;
    }

    public void setStaticPageList(List<HintEntity> staticPageList) {
        StaticPageList = staticPageList;
    }
}
