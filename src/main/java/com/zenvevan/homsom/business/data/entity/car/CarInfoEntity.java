/*
 * Holds a car trip's itinerary: departure and arrival addresses, departure time as a string, and a
 * vehicle type given both as an integer code and as a description.
 */
package com.zenvevan.homsom.business.data.entity.car;

public class CarInfoEntity {

    private String DepartureAddress;
    /**
     * The accessors keep the Arrivel spelling of this field.
     */
    private String ArrivelAddress;
    private String DepartureTime;
    /**
     * The code and its description are set separately; nothing here keeps them consistent.
     */
    private int VehicleType;// 车型代码
    private String VehicleTypeDesc;//车型描述

    public String getDepartureAddress() {
        return DepartureAddress;
    }

    public void setDepartureAddress(String departureAddress) {
        DepartureAddress = departureAddress;
    }

    public String getArrivelAddress() {
        return ArrivelAddress;
    }

    public void setArrivelAddress(String arrivelAddress) {
        ArrivelAddress = arrivelAddress;
    }

    public int getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(int vehicleType) {
        VehicleType = vehicleType;
    }

    public String getVehicleTypeDesc() {
        return VehicleTypeDesc;
    }

    public void setVehicleTypeDesc(String vehicleTypeDesc) {
        VehicleTypeDesc = vehicleTypeDesc;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }
}
