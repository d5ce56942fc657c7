/*
 * Holds the two identifiers returned after a hotel order is saved, OrderID and OrderNo, through
 * plain accessors.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

public class HotelSaveResult {

    private String OrderID;
    private String OrderNo;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
