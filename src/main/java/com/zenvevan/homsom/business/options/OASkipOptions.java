/*
 * Integer codes naming the screen to jump to: home, the authorization order list, a booking page
 * per travel product, an order detail page per product, or the query page.
 */
package com.zenvevan.homsom.business.options;

/**
 * Codes 2 to 6 are booking screens and 7 to 11 are the matching order detail screens, in the same
 * product order.
 */
public interface OASkipOptions {

    /**
     * 首页
     */
    int Home = 0;

    /**
     * 授权单列表
     */
    int AuthOrderList = 1;

    /**
     *  机票预订
     */
    int BookDomesticFlight = 2;

    /**
     * 国际机票预订
     */
    int BookIntlFlight = 3;

    /**
     * 国内酒店预订
     */
    int BookHotel = 4;

    /**
     * 国际酒店预订
     */
    int BookIntlHotel = 5;

    /**
     * 火车预订
     */
    int BookTrain = 6;

    /**
     * 国内机票订单详情
     */
    int FlightOrderDetail = 7;

    /**
     * 国际机票订单详情
     */
    int IntlFlightOrderDetail = 8;

    /**
     * 国内酒店订单详情
     */
    int HotelOrderDetail = 9;

    /**
     * 国际酒店订单详情
     */
    int IntlHotelOrderDetail = 10;

    /**
     * 火车订单详情
     */
    int TrainOrderDetail = 11;

    /**
     * 查询
     */
    int Query = 12;

}
