/*
 * Combines the company's display and required flags for the cost center, department and
 * business-unit fields with the traveler's edit permissions stored in Hawk. All three constructors
 * go through init. init copies the display and required flags and the business-unit name only when
 * common settings are given. It then always loads the stored permission object and copies its four
 * edit flags. The edit checks take an advice-buyer flag that grants editing regardless of the
 * stored permission, and the setters let callers change display and required values after
 * construction.
 */
package com.zenvevan.homsom.business.data.entity.setting;

import com.zenvevan.homsom.business.data.entity.permissions.manage.TravelerManagePermissionEntity;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;

/**
 * <p>配置信息</p>
 *
 */

public class ConfigureEntity implements Serializable {

    /**
     * These four flags come only from the stored permission object, never from common settings,
     * and stay false if nothing sets them.
     */
    private boolean IsEnableEditCostCenter;
    private boolean IsEnableEditDepartment;
    private boolean IsEnableEditBusinessUnit;
    private boolean IsAllowAddCostCenter;

    /**
     * Display and required flags stay false and the business-unit name stays null, but stored edit
     * permissions are still loaded.
     */
    public ConfigureEntity() {
        init(null);
    }

    public ConfigureEntity(CommonSettingsEntity commonSettings) {
        init(commonSettings);
    }

    /**
     * info must be non-null, since its common settings are read without a check; a null result
     * from getCommonSettings is handled by init.
     */
    public ConfigureEntity(BaseBookInitEntity info) {
        init(info.getCommonSettings());
    }

    /**
     * Copies the common settings first, then the permissions; the two groups write separate
     * fields, so their order does not change the result.
     */
    private void init(CommonSettingsEntity commonSettings) {
        if (commonSettings != null) {
            IsDisplayCostCenter = commonSettings.isDisplayCostCenter();
            IsRequiredCostCenter = commonSettings.isRequiredCostCenter();

            IsDisplayDepartment = commonSettings.isDisplayDepartment();
            IsRequiredDepartment = commonSettings.isRequiredDepartment();

            IsDisplayBusinessUnit = commonSettings.isDisplayBusinessUnit();
            IsRequiredBusinessUnit = commonSettings.isRequiredBusinessUnit();

            BusinessUnitName = commonSettings.getBusinessUnitName();
        }

        // Hawk returns the given empty default when nothing is stored under this key. The values
        // are copied at construction, so later changes to the stored permission do not reach an
        // existing instance.
        TravelerManagePermissionEntity permission = Hawk.get("TravelerManagePermission",
                new TravelerManagePermissionEntity());

        if (permission != null) {
            IsEnableEditDepartment = permission.isEnableEditDepartment();
            IsEnableEditBusinessUnit = permission.isEnableEditBusinessUnit();
            IsEnableEditCostCenter = permission.isEnableEditCostCenter();
            IsAllowAddCostCenter = permission.isAllowAddCostCenter();
        }
    }

    /**
     * Unlike the edit checks below, this has no advice-buyer override and reflects only the stored
     * permission.
     */
    public boolean isAllowAddCostCenter() {
        return IsAllowAddCostCenter;
    }

    /**
     * For example, with a stored IsEnableEditCostCenter of false, passing true still returns true,
     * while passing false returns false.
     */
    public boolean isEnableEditCostCenter(boolean isAdviceBuyer) {
        return isAdviceBuyer || IsEnableEditCostCenter;
    }

    public boolean isEnableEditDepartment(boolean isAdviceBuyer) {
        return isAdviceBuyer || IsEnableEditDepartment;
    }

    public boolean isEnableEditBusinessUnit(boolean isAdviceBuyer) {
        return isAdviceBuyer || IsEnableEditBusinessUnit;
    }

    /**
     * 是否显示部门
     */
    private boolean IsDisplayDepartment;

    /**
     * 是否是必填项
     */
    private boolean IsRequiredDepartment;

    /**
     * 是否显示自定义信息编码
     */
    private boolean IsDisplayBusinessUnit;

    /**
     * 是否是必填项
     */
    private boolean IsRequiredBusinessUnit;


    /**
     * 生效自定义信息编码
     */
    private String BusinessUnitName;

    /**
     * 是否显示成本中心
     */
    private boolean IsDisplayCostCenter;

    /**
     * 是否是必填项
     */
    private boolean IsRequiredCostCenter;

    public boolean isDisplayDepartment() {
        return IsDisplayDepartment;
    }

    public void setDisplayDepartment(boolean displayDepartment) {
        IsDisplayDepartment = displayDepartment;
    }

    public boolean isRequiredDepartment() {
        return IsRequiredDepartment;
    }

    public void setRequiredDepartment(boolean requiredDepartment) {
        IsRequiredDepartment = requiredDepartment;
    }

    public boolean isDisplayBusinessUnit() {
        return IsDisplayBusinessUnit;
    }

    public void setDisplayBusinessUnit(boolean displayBusinessUnit) {
        IsDisplayBusinessUnit = displayBusinessUnit;
    }

    public boolean isRequiredBusinessUnit() {
        return IsRequiredBusinessUnit;
    }

    public void setRequiredBusinessUnit(boolean requiredBusinessUnit) {
        IsRequiredBusinessUnit = requiredBusinessUnit;
    }

    public String getBusinessUnitName() {
        return BusinessUnitName;
    }

    public void setBusinessUnitName(String businessUnitName) {
        BusinessUnitName = businessUnitName;
    }

    public boolean isDisplayCostCenter() {
        return IsDisplayCostCenter;
    }

    public void setDisplayCostCenter(boolean displayCostCenter) {
        IsDisplayCostCenter = displayCostCenter;
    }

    public boolean isRequiredCostCenter() {
        return IsRequiredCostCenter;
    }

    public void setRequiredCostCenter(boolean requiredCostCenter) {
        IsRequiredCostCenter = requiredCostCenter;
    }
}
