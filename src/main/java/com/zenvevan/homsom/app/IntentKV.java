/*
 * Defines string keys for passing values between screens through Intent extras, grouped by
 * traveler, contact, flight, train, car and international flight.
 */
package com.zenvevan.homsom.app;

/**
 * intent常量key值
 */

public interface IntentKV {
    /**
     * 旅客
     */
    String K_IsAdd = "isAdd";
    String K_TravelerInfo = "travelerInfo";
    String K_SelectTraveler = "selectTraveler";
    String K_SelectTravelerList = "selectTravelerList";
    String K_ConfigureInfo = "configureInfo";
    String K_ConfigureNoticeInfo = "configureNoticeInfo";
    String K_ContactInfo = "contactInfo";
    /**
     * 联系人
     */
    String K_SelectContactList = "selectContactList";
    String K_SelectContact = "selectContact";
    String K_LimitCount = "limitCount";
    String K_Position = "position";
    String K_IsPrivate = "isPrivate";

    /**
     * 机票
     */
    String K_SegmentIndex = "segmentIndex";

    String K_FlightSubmitInfo = "flightSubmitInfo";
    String K_FlightInfo = "flightInfo";
    String K_QueryCabinInfo = "queryCabinInfo";
    String K_IncludedTax = "includedTax";
    /**
     * The hotel, flight and train order keys share the value orderParams, so in one Intent a
     * single extra of that name holds whichever order was put last.
     */
    String K_HotelOrderInfo = "orderParams";
    String K_FlightOrderInfo = "orderParams";
    String K_OrderPassengerInfo = "OrderPassengerInfo";
    String K_LowPriceFlight = "lowPriceFlight";

    /**
     * 火车
     */
    String K_TrainSubmitInfo = "trainSubmitInfo";
    String K_TrainOrderInfo = "orderParams";

    /**
     * 租车
     */
    String K_CarSubmitInfo = "carSubmitInfo";
    String K_BusinessType = "BusinessType";
    /**
     * 国际机票
     */
    String K_IntlFlightSubmitInfo = "intlFlightSubmitInfo";
}
