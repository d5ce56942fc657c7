/*
 * Holds train order rows with a total count that is stored apart from the list and never compared
 * to its size. The list getter creates and keeps an empty list when none was set.
 */
package com.zenvevan.homsom.business.data.entity.train;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderListResult {

    private int TotalCount;
    private List<TrainOrderItemEntity> Orders;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<TrainOrderItemEntity> getOrders() {
        if (Orders == null) {
            Orders = new ArrayList<>();
        }

        return Orders;
    }

    public void setOrders(List<TrainOrderItemEntity> orders) {
        Orders = orders;
    }
}
