/*
 * Plain holder of an ID, an integer delivery type code and a delivery address, with no constructor
 * logic, so all fields start null or 0 until set.
 */
package com.zenvevan.homsom.business.data.entity.user;

public class DeliveryInfoEntity {

    private String ID;
    private int DeliveryType;
    private String DeliveryAddress;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(int DeliveryType) {
        this.DeliveryType = DeliveryType;
    }

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public void setDeliveryAddress(String DeliveryAddress) {
        this.DeliveryAddress = DeliveryAddress;
    }
}
