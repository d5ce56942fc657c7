/*
 * Flattens a car query's origin and destination map addresses into text coordinates, address text
 * and city names, and adds the departure time and order type. It is Serializable and is also the
 * base of CarOrderParams, whose constructor passes in the query from its submit bean. Apart from
 * the constructor, the class is only getters and setters over these twelve fields.
 */
package com.zenvevan.homsom.business.data.params.car;

import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.data.entity.car.MapAddressEntity;

import java.io.Serializable;

public class CarQueryParams implements Serializable {
    private String DepartureLatitude;
    private String DepartureLongitude;
    private String DepartureAddress;
    private String DepartureDetailAddress;
    private String DepartureCityName;
    private String ArrivelLatitude;
    private String ArrivelLongitude;
    private String ArrivelAddress;
    private String ArrivelDetailAddress;
    private String ArrivelCityName;
    private String DepartureTime;
    private int OrderType;

    /**
     * All or nothing: if the bean or either address is null, the constructor returns before any
     * assignment. Every string then stays null and OrderType stays 0, including DepartureTime and
     * OrderType even though they do not depend on the addresses.
     */
    public CarQueryParams(CarQueryBean carQueryBean) {

        if(carQueryBean == null || carQueryBean.getFromAddress() == null
                || carQueryBean.getToAddress() == null) return;

        MapAddressEntity fromAddressEntity = carQueryBean.getFromAddress();
        MapAddressEntity toAddressEntity = carQueryBean.getToAddress();

        // String.valueOf turns each coordinate into decimal text; a latitude of 31.2304 becomes
        // "31.2304".
        DepartureLatitude = String.valueOf(fromAddressEntity.getLatitude());
        DepartureLongitude = String.valueOf(fromAddressEntity.getLongitude());
        DepartureAddress = fromAddressEntity.getAddress();
        // The detail address comes from the address entity's getAddressDesc(), while the plain
        // address comes from getAddress().
        DepartureDetailAddress = fromAddressEntity.getAddressDesc();
        DepartureCityName = fromAddressEntity.getCityName();

        // The destination is mapped with the same five steps as the origin, so changes to one side
        // usually need to be matched on the other.
        ArrivelLatitude = String.valueOf(toAddressEntity.getLatitude());
        ArrivelLongitude = String.valueOf(toAddressEntity.getLongitude());
        ArrivelAddress = toAddressEntity.getAddress();
        ArrivelDetailAddress = toAddressEntity.getAddressDesc();
        ArrivelCityName = toAddressEntity.getCityName();
        // The departure time is kept as the bean's string and is not parsed or reformatted here.
        DepartureTime = carQueryBean.getDepartureTime();
        OrderType = carQueryBean.getOrderType();
    }

    public String getDepartureLongitude() {
        return DepartureLongitude;
    }

    public void setDepartureLongitude(String departureLongitude) {
        DepartureLongitude = departureLongitude;
    }

    public String getDepartureLatitude() {
        return DepartureLatitude;
    }

    public void setDepartureLatitude(String departureLatitude) {
        DepartureLatitude = departureLatitude;
    }

    public String getDepartureAddress() {
        return DepartureAddress;
    }

    public void setDepartureAddress(String departureAddress) {
        DepartureAddress = departureAddress;
    }

    public String getDepartureDetailAddress() {
        return DepartureDetailAddress;
    }

    public void setDepartureDetailAddress(String departureDetailAddress) {
        DepartureDetailAddress = departureDetailAddress;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public String getArrivelLongitude() {
        return ArrivelLongitude;
    }

    public void setArrivelLongitude(String arrivelLongitude) {
        ArrivelLongitude = arrivelLongitude;
    }

    public String getArrivelLatitude() {
        return ArrivelLatitude;
    }

    public void setArrivelLatitude(String arrivelLatitude) {
        ArrivelLatitude = arrivelLatitude;
    }

    public String getArrivelAddress() {
        return ArrivelAddress;
    }

    public void setArrivelAddress(String arrivelAddress) {
        ArrivelAddress = arrivelAddress;
    }

    public String getArrivelDetailAddress() {
        return ArrivelDetailAddress;
    }

    public void setArrivelDetailAddress(String arrivelDetailAddress) {
        ArrivelDetailAddress = arrivelDetailAddress;
    }

    public String getArrivelCityName() {
        return ArrivelCityName;
    }

    public void setArrivelCityName(String arrivelCityName) {
        ArrivelCityName = arrivelCityName;
    }

    /**
     * Reads 0 when the constructor returned early and setOrderType has not been called.
     */
    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    /**
     * Reads null in the same early-return case, as do all the address and coordinate getters.
     */
    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }
}
