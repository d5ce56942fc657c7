/*
 * Holds the ID and the order number of a saved order as two independent strings. It is
 * Serializable so it can travel inside Java-serialized data.
 */
package com.zenvevan.homsom.business.data.entity;

import java.io.Serializable;

public class SaveOrderResultEntity implements Serializable {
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
