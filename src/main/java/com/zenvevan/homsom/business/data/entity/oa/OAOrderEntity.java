/*
 * Identifies an order by its ID and number plus the business type it belongs to. Instances are
 * built by copying another one.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.google.gson.annotations.SerializedName;

public class OAOrderEntity {

    /**
     * Gson reads this field from "OrderID", "ID" or "Id", and writes it as "OrderID".
     */
    @SerializedName(value = "OrderID", alternate = {"ID", "Id"})
    private String OrderID;
    /**
     * Likewise, this field is read from "OrderNumber", "TravelId" or "OrderNo".
     */
    @SerializedName(value = "OrderNumber", alternate = {"TravelId", "OrderNo"})
    private String OrderNumber;
    private int businessType;

    /**
     * Copies only the ID and number from the given order and takes the business type from the
     * argument, so a parsed order can be re-tagged. A null order throws NullPointerException.
     */
    public OAOrderEntity(int businessType, OAOrderEntity oaOrderEntity) {
        this.businessType = businessType;
        this.OrderID = oaOrderEntity.getOrderID();
        this.OrderNumber = oaOrderEntity.getOrderNumber();
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
