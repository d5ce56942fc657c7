/*
 * Flattens one query segment's departure place, arrival place and departure day into plain fields
 * for a flight search request. The constructor reads the departure place with getCityInfo(1) and
 * the arrival place with getCityInfo(2). It copies each place's code, city name and city code, and
 * records whether the place is an airport. FlightQueryParams extends this class and calls this
 * constructor first.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

public class FlightQueryBaseParams {

    private String DepartCode;
    private String DepartCityName;
    private String DepartCityCode;
    private int DepartGeoType;    //出发地点类型: 0.城市, 1.机场

    private String ArrivalCode;
    private String ArrivalCityName;
    private String ArrivalCityCode;
    /**
     * Uses the same coding as DepartGeoType: 1 when the arrival place is an airport, otherwise 0.
     */
    private int ArrivalGeoType;

    /**
     * Formatted by DateUtils.forYMD from the segment's depart day value.
     */
    private String DepartDate;

    /**
     * A null bean or a missing city leaves that side's strings null and its geo type at 0. A null
     * bean also makes the depart day 0, and DepartDate is still formatted from that 0.
     */
    public FlightQueryBaseParams(QuerySegmentBaseBean bean) {
        CityEntity departCity = bean != null ? bean.getCityInfo(1) : null;
        CityEntity arrivalCity = bean != null ? bean.getCityInfo(2) : null;
        long departDay = bean != null ? bean.getDepartDay() : 0;

        if (departCity != null){
            this.DepartCode = departCity.getCode();
            this.DepartCityName = departCity.getCityName();
            this.DepartCityCode = departCity.getCityCode();
            this.DepartGeoType = departCity.isAirport() ? 1 : 0;
        }
        if (arrivalCity != null){
            this.ArrivalCode = arrivalCity.getCode();
            this.ArrivalCityName = arrivalCity.getCityName();
            this.ArrivalCityCode = arrivalCity.getCityCode();
            this.ArrivalGeoType = arrivalCity.isAirport() ? 1 : 0;
        }
        this.DepartDate = DateUtils.forYMD(departDay);
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }

    public void setDepartCityName(String departCityName) {
        DepartCityName = departCityName;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        DepartCityCode = departCityCode;
    }

    public int getDepartGeoType() {
        return DepartGeoType;
    }

    public void setDepartGeoType(int departGeoType) {
        DepartGeoType = departGeoType;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public int getArrivalGeoType() {
        return ArrivalGeoType;
    }

    public void setArrivalGeoType(int arrivalGeoType) {
        ArrivalGeoType = arrivalGeoType;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }
}
