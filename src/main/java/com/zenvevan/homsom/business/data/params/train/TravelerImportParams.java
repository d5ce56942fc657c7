/*
 * Plain holder for an ID and a travel type, both set only through setters. A new instance has a
 * null ID and type 0.
 */
package com.zenvevan.homsom.business.data.params.train;

public class TravelerImportParams {
    private String ID;
    private int TravelType;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
