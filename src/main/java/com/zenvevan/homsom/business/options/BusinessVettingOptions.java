/*
 * Integer codes for trip-approval business types, running from 0 for all types through 13 for
 * international flight refunds.
 */
package com.zenvevan.homsom.business.options;

/**
 * 行程审批业务类型
 *
 */

public interface BusinessVettingOptions {

    /**
     * 0 stands for every business type together, not for any one type.
     */
    int Homsom_TMS_All = 0; // 全部

    int Homsom_TMS_CompanyTravel = 1; // 公务出行

    int Homsom_TMS_DomesticFlight = 2; // 国内机票

    int Homsom_TMS_InternationalFlight = 3; // 国际机票

    int Homsom_TMS_DomesticHotel = 4; // 国内酒店

    int Homsom_TMS_InternationalHotel = 5; // 国际酒店

    int Homsom_TMS_DomesticVacation = 6; // 国内度假

    int Homsom_TMS_InternationalVacation = 7; // 国际度假

    int Homsom_TMS_Convention = 8; // 会务团建

    int Homsom_TMS_Train = 9; // 火车票

    /**
     * Codes 10 to 13 cover change and refund of domestic and international flights.
     */
    int FlightChange = 10;    //国内机票改签

    int FlightRefund = 11;    //国内机票退票

    int IntlFlightChange = 12;    //国际机票改签

    int IntlFlightRefund = 13;    //国际机票退票

}
