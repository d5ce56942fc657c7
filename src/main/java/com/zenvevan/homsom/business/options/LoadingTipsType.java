/*
 * Integer codes that choose which loading tip to show: general, flight, hotel, train,
 * international flight or international hotel.
 */
package com.zenvevan.homsom.business.options;

public interface LoadingTipsType {

    /**
     * 常规
     */
    int Commom = 0;

    /**
     * 机票
     */
    int Flight = 1;

    /**
     * 酒店
     */
    int Hotel = 2;

    /**
     * 火车
     */
    int Train = 3;

    /**
     * 国际机票
     */
    int IntlFlight = 4;

    /**
     * 国际酒店
     */
    int IntlHotel = 5;
}
