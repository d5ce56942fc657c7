/*
 * Holds the car-service permission switches: a master switch and search/book pairs for car, flight
 * and train. Besides the no-argument constructor, a copy constructor pulls the car part out of a
 * PermissionsEntity and copies each switch, so the new object does not follow later changes to the
 * source. Accessor names carry a doubled Is prefix, as in isIsEnableCarSearch, except isEnable,
 * and every setter is named setIs... after its field.
 */
package com.zenvevan.homsom.business.data.entity.permissions.home;

import com.zenvevan.homsom.business.data.entity.permissions.PermissionsEntity;

import java.io.Serializable;

/**
 * Class: 权限实体->企业权限->用车权限 <br/>
 */

@SuppressWarnings("unused")
public class CarPermissionEntity implements Serializable {

    private boolean IsEnable;
    private boolean IsEnableCarSearch;
    private boolean IsEnableCarBook;
    private boolean IsEnableFlightSearch;
    private boolean IsEnableFlightBook;
    private boolean IsEnableTrainSearch;
    private boolean IsEnableTrainBook;

    /**
     * Leaves every switch at false.
     */
    public CarPermissionEntity() {
    }

    /**
     * 从外部赋值
     */
    public CarPermissionEntity(PermissionsEntity permissionsEntity) {
        // If any link is null, all switches stay false. The middle check always passes, because
        // getBusinessPermission creates an empty entity instead of returning null. As a side
        // effect, calling this on a PermissionsEntity with no business part stores a new empty one
        // inside it, so the car-part check is the one that decides.
        if (permissionsEntity != null
                && permissionsEntity.getBusinessPermission() != null
                && permissionsEntity.getBusinessPermission().getCarPermission() != null) {
            // The source is read once here, and each switch is copied by value below.
            CarPermissionEntity carPermission = permissionsEntity.getBusinessPermission().getCarPermission();
            IsEnable = carPermission.isEnable();
            IsEnableCarSearch = carPermission.isIsEnableCarSearch();
            IsEnableCarBook = carPermission.isIsEnableCarBook();

            IsEnableFlightSearch = carPermission.isIsEnableFlightSearch();
            IsEnableFlightBook = carPermission.isIsEnableFlightBook();

            IsEnableTrainSearch = carPermission.isIsEnableTrainSearch();
            IsEnableTrainBook = carPermission.isIsEnableTrainBook();
        }
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setIsEnable(boolean isEnable) {
        IsEnable = isEnable;
    }

    public boolean isIsEnableCarSearch() {
        return IsEnableCarSearch;
    }

    public void setIsEnableCarSearch(boolean isEnableCarSearch) {
        IsEnableCarSearch = isEnableCarSearch;
    }

    public boolean isIsEnableCarBook() {
        return IsEnableCarBook;
    }

    public void setIsEnableCarBook(boolean isEnableCarBook) {
        IsEnableCarBook = isEnableCarBook;
    }

    public boolean isIsEnableFlightSearch() {
        return IsEnableFlightSearch;
    }

    public void setIsEnableFlightSearch(boolean isEnableFlightSearch) {
        IsEnableFlightSearch = isEnableFlightSearch;
    }

    public boolean isIsEnableFlightBook() {
        return IsEnableFlightBook;
    }

    public void setIsEnableFlightBook(boolean isEnableFlightBook) {
        IsEnableFlightBook = isEnableFlightBook;
    }

    public boolean isIsEnableTrainSearch() {
        return IsEnableTrainSearch;
    }

    public void setIsEnableTrainSearch(boolean isEnableTrainSearch) {
        IsEnableTrainSearch = isEnableTrainSearch;
    }

    public boolean isIsEnableTrainBook() {
        return IsEnableTrainBook;
    }

    public void setIsEnableTrainBook(boolean isEnableTrainBook) {
        IsEnableTrainBook = isEnableTrainBook;
    }
}
