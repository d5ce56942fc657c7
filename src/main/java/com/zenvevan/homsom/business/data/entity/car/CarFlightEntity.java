/*
 * Describes a flight linked to a car booking: airline, flight number, cities, airports, terminals,
 * arrival coordinates, and planned and expected times kept as strings. Three display helpers pass
 * one of those times to DateUtils.convertForStr together with a pattern. Their direction argument
 * selects the departure value only when it equals 1; every other value, including 0 or 2, selects
 * the arrival value. The rest are plain accessors.
 */
package com.zenvevan.homsom.business.data.entity.car;

import com.zenvevan.homsom.module.calendar.util.DateUtils;

public class CarFlightEntity {

    private String AirCompanyName;
    private String AirCompanyIcon;
    private String FlightNo;
    private String DepartureCityName;
    private String DepartureAirportName;
    private String ArrivalCityName;
    private String ArrivalAirportName;
    /**
     * Only the arrival side has coordinates; no departure longitude or latitude is held.
     */
    private double ArrivalLongitude;
    private double ArrivalLatitude;
    private String DepartureTerminal;
    private String ArrivalTerminal;
    /**
     * The plan and ready times stay raw strings and are parsed only when a display helper runs. No
     * helper formats a planned time as month and day.
     */
    private String DeparturePlanTime;
    private String ArrivalPlanTime;
    private String DepartureReadyTime;
    private String ArrivalReadyTime;

    /**
     * 预计时间
     *
     * @param direction 1：出发，！=1：到达
     */
    public String getReadyTimeMD(int direction) {
        // Prefixes the converted value with a Chinese label and two spaces. For example, direction
        // 1 formats DepartureReadyTime with MM-dd. The prefix is added whatever convertForStr
        // returns.
        return "预计  " + DateUtils.convertForStr(direction == 1 ? DepartureReadyTime : ArrivalReadyTime, "MM-dd");
    }

    /**
     * 预计时间
     *
     * @param direction 1：出发，！=1：到达
     */
    public String getReadyTimeHM(int direction) {
        // Chooses the field the same way as getReadyTimeMD, but uses the HH:mm pattern and adds no
        // label.
        return DateUtils.convertForStr(direction == 1 ? DepartureReadyTime : ArrivalReadyTime, "HH:mm");
    }

    /**
     * 原计划时间
     *
     * @param direction 1：出发，！=1：到达
     */
    public String getPlanTimeHM(int direction) {
        // Reads the planned rather than the expected times and adds its own label; direction 2,
        // like any value other than 1, formats ArrivalPlanTime.
        return "原计划  " + DateUtils.convertForStr(direction == 1 ? DeparturePlanTime : ArrivalPlanTime, "HH:mm");
    }

    public String getAirCompanyName() {
        return AirCompanyName;
    }

    public void setAirCompanyName(String airCompanyName) {
        AirCompanyName = airCompanyName;
    }

    public String getAirCompanyIcon() {
        return AirCompanyIcon;
    }

    public void setAirCompanyIcon(String airCompanyIcon) {
        AirCompanyIcon = airCompanyIcon;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public String getDepartureAirportName() {
        return DepartureAirportName;
    }

    public void setDepartureAirportName(String departureAirportName) {
        DepartureAirportName = departureAirportName;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public double getArrivalLongitude() {
        return ArrivalLongitude;
    }

    public void setArrivalLongitude(double arrivalLongitude) {
        ArrivalLongitude = arrivalLongitude;
    }

    public double getArrivalLatitude() {
        return ArrivalLatitude;
    }

    public void setArrivalLatitude(double arrivalLatitude) {
        ArrivalLatitude = arrivalLatitude;
    }

    public String getDepartureTerminal() {
        return DepartureTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        DepartureTerminal = departureTerminal;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public String getDeparturePlanTime() {
        return DeparturePlanTime;
    }

    public void setDeparturePlanTime(String departurePlanTime) {
        DeparturePlanTime = departurePlanTime;
    }

    public String getArrivalPlanTime() {
        return ArrivalPlanTime;
    }

    public void setArrivalPlanTime(String arrivalPlanTime) {
        ArrivalPlanTime = arrivalPlanTime;
    }

    public String getDepartureReadyTime() {
        return DepartureReadyTime;
    }

    public void setDepartureReadyTime(String departureReadyTime) {
        DepartureReadyTime = departureReadyTime;
    }

    public String getArrivalReadyTime() {
        return ArrivalReadyTime;
    }

    public void setArrivalReadyTime(String arrivalReadyTime) {
        ArrivalReadyTime = arrivalReadyTime;
    }

}
