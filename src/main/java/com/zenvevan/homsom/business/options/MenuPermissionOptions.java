package com.zenvevan.homsom.business.options;

/**
 * 菜单权限
 *
 */

public interface MenuPermissionOptions {

    /**
     * 国内机票预定
     */
    int FlightBook = 1;

    /**
     * 国内机票订单
     */
    int FlightOrder = 11;

    /**
     * 国内机票审批
     */
    int FlightVetting = 12;

    /**
     * 国内机票退票改签
     */
    int FlightRefundOrder = 13;

    /**
     * 国内酒店预定
     */
    int HotelBook = 2;

    /**
     * 国内酒店订单
     */
    int HotelOrder = 21;

    /**
     * 国内酒店审批
     */
    int HotelVetting = 22;

    /**
     * 国际机票预定
     */
    int IntlFlightBook = 3;

    /**
     * 国际机票订单
     */
    int IntlFlightOrder = 31;

    /**
     * 国际机票审批
     */
    int IntlFlightVetting = 32;

    /**
     * 国际酒店预定
     */
    int IntlHotelBook = 4;

    /**
     * 国际酒店订单
     */
    int IntlHotelOrder = 41;

    /**
     * 国际酒店审批
     */
    int IntlHotelVetting = 42;

    /**
     * 出差权限
     */
    int BusinessTrip = 6;

    /**
     * 出差订单
     */
    int BusinessTripOrder = 61;

    /**
     * 出差审批
     */
    int BusinessTripVetting = 62;


    /**
     * 火车预定
     */
    int TrainBook = 5;

    /**
     * 火车订单
     */
    int TrainOrder = 51;

    /**
     * 火车审批
     */
    int TrainVetting = 52;


    /**
     * 租车预定
     */
    int CarBook = 999;

    /**
     * 租车订单
     */
    int CarOrder = 999;
}
