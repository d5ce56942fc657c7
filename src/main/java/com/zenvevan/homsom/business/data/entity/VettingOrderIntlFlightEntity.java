/*
 * Carries the route, departure date and flight number of an international flight order as three
 * raw strings, with plain getters and setters and no formatting or checks.
 */
package com.zenvevan.homsom.business.data.entity;

public class VettingOrderIntlFlightEntity {
    private String Route;
    private String DepartDate;
    private String FlightNo;

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }
}
