/*
 * Groups the legs of one trip segment, with its route, departure date, baggage allowance, sort
 * order, cross-day count and total flight time, and joins date and route into one display line.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import java.util.List;

public class OrderSegmentEntity {
    private String SegementName;
    private String Route;
    private String DepartureDate;
    private String BaggageAllowance;
    private int Sort;
    /**
     * Integer count read and written as is; no code here derives it from the legs' times.
     */
    private int CorssDay;
    private String FlightTime;  //总共飞行时间
    /**
     * Returned as stored, so it may be null when the data held no legs.
     */
    private List<OrderLegEntity> Legs;  //航段

    /**
     * Date, a space, then route: date D and route R give "D R", and a null part appears as the
     * text "null".
     */
    public String getSegmentTimeAndCity() {
        return getDepartureDate() + " " + getRoute();
    }

    public String getSegementName() {
        return SegementName;
    }

    public void setSegementName(String segementName) {
        SegementName = segementName;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getBaggageAllowance() {
        return BaggageAllowance;
    }

    public void setBaggageAllowance(String baggageAllowance) {
        BaggageAllowance = baggageAllowance;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getCorssDay() {
        return CorssDay;
    }

    public void setCorssDay(int corssDay) {
        CorssDay = corssDay;
    }

    public String getFlightTime() {
        return FlightTime;
    }

    public void setFlightTime(String flightTime) {
        FlightTime = flightTime;
    }

    public List<OrderLegEntity> getLegs() {
        return Legs;
    }

    public void setLegs(List<OrderLegEntity> legs) {
        Legs = legs;
    }
}
