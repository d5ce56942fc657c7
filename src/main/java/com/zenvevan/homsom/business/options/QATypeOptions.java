/*
 * Integer codes for question-and-answer categories: each travel product, pre-booking approval, and
 * other.
 */
package com.zenvevan.homsom.business.options;

/**
 * Other is 100, set apart from the consecutive codes 1 to 7.
 */
public interface QATypeOptions {

    /**
     * 国内机票
     */
    int Flight = 1;

    /**
     * 国际机票
     */
    int IntlFlight = 2;

    /**
     * 国内酒店
     */
    int Hotel = 3;

    /**
     * 国际酒店
     */
    int IntlHotel = 4;

    /**
     * 火车
     */
    int Train = 5;

    /**
     * 度假
     */
    int Travel = 6;

    /**
     * 预订前审批
     */
    int Vetting = 7;

    /**
     * 其他
     */
    int Other = 100;

}
