/*
 * A page of flight order list results: the orders plus a separate total count, with getOrders
 * never returning null.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderListResult {

    /**
     * Orders
     */
    private List<FlightOrderItemEntity> Orders;
    /**
     * TotalCount
     */
    private int TotalCount;

    public List<FlightOrderItemEntity> getOrders() {
        if (Orders == null) {
            Orders = new ArrayList<>();
        }
        return Orders;
    }

    public void setOrders(List<FlightOrderItemEntity> orders) {
        Orders = orders;
    }

    /**
     * Stored apart from Orders; nothing here keeps it equal to the number of orders.
     */
    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
