/*
 * Pairs one flight's info with its charge info, and adds two null-safe reads over the flight info:
 * the departure time, or "" when no flight info is set, and the first cabin.
 */
package com.zenvevan.homsom.business.data.entity.flight;

/**
 * 航班信息与收费项
 */
public class FlightToChargeEntity {
    private FlightInfoEntity FlightInfo;
    private FlightChargeInfoEntity ChargeInfo;

    public String getDepartDateTime() {
        return FlightInfo != null ? FlightInfo.getDepartDateTime() : "";
    }

    /**
     * Returns only the first cabin in the list, and null when the flight info or its cabin list is
     * missing or empty.
     */
    public FlightCabinEntity getCabin() {
        if (FlightInfo != null
               && FlightInfo.getCabins() != null
               && FlightInfo.getCabins().size() > 0) {
              return FlightInfo.getCabins().get(0);
        }

        return null;
    }

    public FlightInfoEntity getFlightInfo() {
        return FlightInfo;
    }

    public void setFlightInfo(FlightInfoEntity flightInfo) {
        FlightInfo = flightInfo;
    }

    public FlightChargeInfoEntity getChargeInfo() {
        return ChargeInfo;
    }

    public void setChargeInfo(FlightChargeInfoEntity chargeInfo) {
        ChargeInfo = chargeInfo;
    }
}
