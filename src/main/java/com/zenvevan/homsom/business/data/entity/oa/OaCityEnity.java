/*
 * Holds one city entry: its code, display name and an order number.
 */
package com.zenvevan.homsom.business.data.entity.oa;

public class OaCityEnity {

    /**
     * Name : 北京
     * Code : BJS
     * Order : 3
     */

    private String Code;
    /**
     * The name that the flight, hotel and train entities join into their comma-separated city
     * lists.
     */
    private String Name;
    private int Order;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }
}
