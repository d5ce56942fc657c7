/*
 * Wraps one page of hotel orders together with a separate total count. getOrders never returns
 * null, because it creates and keeps an empty list on first read, and TotalCount is not derived
 * from the list's size.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderListResult {

    private List<HotelOrderItemEntity> Orders;

    private int TotalCount;

    public List<HotelOrderItemEntity> getOrders() {
        if (Orders ==null){
            Orders = new ArrayList<>();
        }
        return Orders;
    }

    public void setOrders(List<HotelOrderItemEntity> orders) {
        Orders = orders;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
