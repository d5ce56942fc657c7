package com.zenvevan.homsom.business.options;

/**
 * 业务类型
 *
 */

public interface BusinessTypeOptions {

    /**
     * 国内机票
     */
    int Flight = 1;

    /**
     * 国内机票改签
     */
    int FlightChange = 13;

    /**
     * 国内机票退票
     */
    int FlightRefund = 12;

    /**
     * 国内酒店
     */
    int Hotel = 2;

    /**
     * 旅游
     */
    int Travel = 3;

    /**
     * 保险 同保险1
     */
    int Insurance = 5;

    /**
     * 国际机票
     */
    int IntlFlight = 6;

    /**
     * 国际酒店
     */
    int IntlHotel = 11;

    /**
     * 火车
     */
    int Train = 10;

    /**
     * 租车
     */
    int Car = 14;
}
