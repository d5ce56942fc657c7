/*
 * Wraps one page of the order list: the orders returned and a separate total count, which may be
 * larger than the page and does not come from the list's size.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightOrderListResult {
    private int TotalCount;
    private List<IntlFlightOrderItemEntity> Orders;

    public List<IntlFlightOrderItemEntity> getOrders() {
        // Creates and keeps an empty list when none was set, so callers can iterate without a null
        // check.
        if (Orders == null) Orders = new ArrayList<>();
        return Orders;
    }

    public void setOrders(List<IntlFlightOrderItemEntity> orders) {
        Orders = orders;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
