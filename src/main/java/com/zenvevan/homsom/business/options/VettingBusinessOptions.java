/*
 * Same trip-approval business codes as BusinessVettingOptions, 1 through 13, but without the 0
 * code for all types.
 */
package com.zenvevan.homsom.business.options;

/**
 * 行程审批业务类型
 *
 */

public interface VettingBusinessOptions {

    /**
     * Codes start at 1; no value here stands for every business type at once.
     */
    int CompanyTravel = 1; // 公务出行

    int DomesticFlight = 2; // 国内机票

    int InternationalFlight = 3; // 国际机票

    int DomesticHotel = 4; // 国内酒店

    int InternationalHotel = 5; // 国际酒店

    int DomesticVacation = 6; // 国内度假

    int InternationalVacation = 7; // 国际度假

    int Convention = 8; // 会务团建

    int Train = 9; // 火车票

    int FlightChange = 10;    //国内机票改签

    int FlightRefund = 11;    //国内机票退票

    int IntlFlightChange = 12;    //国际机票改签

    int IntlFlightRefund = 13;    //国际机票退票

}
