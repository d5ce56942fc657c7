/*
 * Holds a flight number together with the Chinese and English names of its departure and arrival
 * cities, and builds a route title from the Chinese names.
 */
package com.zenvevan.homsom.business.data.entity.car;

public class CarFlightNoEntity {

    private String DepartureCityName;
    private String DepartureCityEName;
    private String ArrivalCityName;
    private String ArrivalCityEName;

    private String FlightNo;

    /**
     * Joins the two Chinese city names with a hyphen, so departure A and arrival B give A-B. A
     * null name becomes the text null through string concatenation, and the English names are not
     * used.
     */
    public String getTitle() {
        return DepartureCityName + "-" + ArrivalCityName;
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

    public String getDepartureCityEName() {
        return DepartureCityEName;
    }

    public void setDepartureCityEName(String departureCityEName) {
        DepartureCityEName = departureCityEName;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public String getArrivalCityEName() {
        return ArrivalCityEName;
    }

    public void setArrivalCityEName(String arrivalCityEName) {
        ArrivalCityEName = arrivalCityEName;
    }

}
