/*
 * Holds one page of approval-list results: a total count returned by the server and the order rows
 * to show. Both are plain fields with accessors and no derived logic.
 */
package com.zenvevan.homsom.business.data.entity;

import java.util.List;

public class VettingResult {
    /**
     * 总页数
     */
    private int TotalCount;
    /**
     *订单信息
     */
    private  List<VettingOrderItemEntity> Schedules;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<VettingOrderItemEntity> getSchedules() {
        return Schedules;
    }

    public void setSchedules(List<VettingOrderItemEntity> schedules) {
        Schedules = schedules;
    }
}
