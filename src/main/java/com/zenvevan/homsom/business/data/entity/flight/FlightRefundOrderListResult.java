/*
 * Wraps a list of refund order rows with a TotalCount that is stored separately and not taken from
 * the list's size. getOrders creates and keeps an empty list when none was set, so it never
 * returns null.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class FlightRefundOrderListResult {

    private List<FlightRefundOrderItemEntity> Orders;

    private int TotalCount;

    public List<FlightRefundOrderItemEntity> getOrders() {
        if(Orders == null){
            Orders = new ArrayList<>();
        }
        return Orders;
    }

    public void setOrders(List<FlightRefundOrderItemEntity> orders) {
        Orders = orders;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

}
