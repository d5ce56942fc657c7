/*
 * Holds the driver details shown for a car order: avatar, vehicle info, name and mobile number.
 * All four are plain strings with getters and setters and no logic or validation.
 */
package com.zenvevan.homsom.business.data.entity.car;

/**
 * 司机信息
 */
public class DriverInfoEntity {
    private String DriverAvatar;//司机头像
    private String VehicleInfo;//车辆信息
    private String DriverName;//司机名称
    private String DriverMobile;// 司机电话	string

    public String getDriverAvatar() {
        return DriverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        DriverAvatar = driverAvatar;
    }

    public String getVehicleInfo() {
        return VehicleInfo;
    }

    public void setVehicleInfo(String vehicleInfo) {
        VehicleInfo = vehicleInfo;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverMobile() {
        return DriverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        DriverMobile = driverMobile;
    }

}
