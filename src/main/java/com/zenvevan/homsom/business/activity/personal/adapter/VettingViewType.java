package com.zenvevan.homsom.business.activity.personal.adapter;

/**
 * 审批单类型
 */
public interface VettingViewType {
    /**
     * View type keys; the values must match those passed to addItemType.
     */
    int Flight = 0;     // 机票
    int IntlFlight = 1; // 国际机票
    int Hotel = 2;      // 酒店
    int Train = 3;      // 火车票
}
