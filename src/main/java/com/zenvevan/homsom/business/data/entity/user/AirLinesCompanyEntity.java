/*
 * Groups travel card entries under a single airline label.
 */
package com.zenvevan.homsom.business.data.entity.user;

import java.util.ArrayList;
import java.util.List;

public class AirLinesCompanyEntity {

    private String Label;//航司
    private List<TravelCardEntity> flightAirLines;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    /**
     * Never returns null: a missing list is replaced by a stored empty list, so additions to the
     * result stay in this object.
     */
    public List<TravelCardEntity> getFlightAirLines() {
        if (flightAirLines == null) {
            flightAirLines = new ArrayList<>();
        }
        return flightAirLines;
    }

    public void setFlightAirLines(List<TravelCardEntity> flightAirLines) {
        this.flightAirLines = flightAirLines;
    }
}
