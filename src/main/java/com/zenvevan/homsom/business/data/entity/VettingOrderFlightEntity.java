/*
 * Describes one flight of an order under approval: airline, flight number, airports, cities, times
 * and logo link, all as plain strings. Only the departure time has a formatted view; every other
 * field is returned as stored.
 */
package com.zenvevan.homsom.business.data.entity;

import com.zenvevan.homsom.module.calendar.util.DateUtils;

public class VettingOrderFlightEntity {

    private String AirLine;
    private String Flight;
    private String DepartureAirport;
    private String ArrivalAirport;
    private String DepartureCity;
    private String ArrivalCity;
    /**
     * Kept as the raw string; getDepartTimeYMDHM reformats it on each call, while getDepartTime
     * returns it untouched.
     */
    private String DepartTime;
    private String ArrivalTime;
    private String AirLineLogoUrl;

    /**
     * Passes the stored text to DateUtils.convertForStr with a four-digit year and two-digit
     * month, day, hour and minute, so a time of 8:05 shows as 08:05. ArrivalTime has no such
     * formatter.
     */
    public String getDepartTimeYMDHM() {
        return DateUtils.convertForStr(this.DepartTime, "yyyy-MM-dd HH:mm");
    }

    public String getAirLine() {
        return AirLine;
    }

    public void setAirLine(String airLine) {
        AirLine = airLine;
    }

    public String getFlight() {
        return Flight;
    }

    public void setFlight(String flight) {
        Flight = flight;
    }

    public String getDepartureAirport() {
        return DepartureAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        DepartureAirport = departureAirport;
    }

    public String getArrivalAirport() {
        return ArrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        ArrivalAirport = arrivalAirport;
    }

    public String getDepartureCity() {
        return DepartureCity;
    }

    public void setDepartureCity(String departureCity) {
        DepartureCity = departureCity;
    }

    public String getArrivalCity() {
        return ArrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        ArrivalCity = arrivalCity;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }
}
