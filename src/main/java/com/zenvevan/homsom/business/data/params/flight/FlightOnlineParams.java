/*
 * Holds an order ID, one segment ID and a list of passenger IDs for a request. Nothing is filled
 * in on construction, so every field is null until its setter is called.
 */
package com.zenvevan.homsom.business.data.params.flight;

import java.util.List;

public class FlightOnlineParams {

    private String OrderID;
    private String SegmentID;
    private List<String> PassengerIDs;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(String segmentID) {
        SegmentID = segmentID;
    }

    public List<String> getPassengerIDs() {
        return PassengerIDs;
    }

    public void setPassengerIDs(List<String> passengerIDs) {
        PassengerIDs = passengerIDs;
    }

}
