/*
 * Holds a snapshot of five booking switches: domestic and international flight, domestic and
 * international hotel, and train. The constructor copies each one from a BusinessPermissionEntity
 * through its isEnableBook* methods, which look into that entity's flight, hotel and train
 * sub-entities. Because only booleans are copied, later changes to the source entity do not show
 * up here, and the setters change only this copy.
 */
package com.zenvevan.homsom.business.data.entity.permissions;

import com.zenvevan.homsom.business.data.entity.permissions.home.BusinessPermissionEntity;

/**
 * Class: 预订权限实体 <br/>
 */

public class BookPermissionBean {

    /**
     * Field names keep an upper-case first letter, while the accessors use the usual camel case,
     * e.g. EnableBookFlight is read by isEnableBookFlight().
     */
    private boolean EnableBookFlight;
    private boolean EnableBookIntlFlight;

    private boolean EnableBookHotel;
    private boolean EnableBookIntlHotel;

    private boolean EnableBookTrain;

    public BookPermissionBean(BusinessPermissionEntity businessPermission) {
        // A null source leaves every flag at the Java default false, so nothing reads as bookable.
        if (businessPermission != null) {
            EnableBookFlight = businessPermission.isEnableBookFlight();
            EnableBookIntlFlight = businessPermission.isEnableBookIntlFlight();

            EnableBookHotel = businessPermission.isEnableBookHotel();
            EnableBookIntlHotel = businessPermission.isEnableBookIntlHotel();

            EnableBookTrain = businessPermission.isEnableBookTrain();
        }
    }

    public boolean isEnableBookFlight() {
        return EnableBookFlight;
    }

    public void setEnableBookFlight(boolean enableBookFlight) {
        EnableBookFlight = enableBookFlight;
    }

    public boolean isEnableBookIntlFlight() {
        return EnableBookIntlFlight;
    }

    public void setEnableBookIntlFlight(boolean enableBookIntlFlight) {
        EnableBookIntlFlight = enableBookIntlFlight;
    }

    public boolean isEnableBookHotel() {
        return EnableBookHotel;
    }

    public void setEnableBookHotel(boolean enableBookHotel) {
        EnableBookHotel = enableBookHotel;
    }

    public boolean isEnableBookIntlHotel() {
        return EnableBookIntlHotel;
    }

    public void setEnableBookIntlHotel(boolean enableBookIntlHotel) {
        EnableBookIntlHotel = enableBookIntlHotel;
    }

    public boolean isEnableBookTrain() {
        return EnableBookTrain;
    }

    public void setEnableBookTrain(boolean enableBookTrain) {
        EnableBookTrain = enableBookTrain;
    }
}
