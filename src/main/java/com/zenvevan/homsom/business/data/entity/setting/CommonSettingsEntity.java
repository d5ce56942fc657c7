/*
 * A serializable set of company-wide booking-form settings: a custom item name, show and require
 * flags for department, business unit and cost center, and a business unit name.
 * BaseBookInitEntity holds one, and BaseOrderSettingEntity passes it into DisplayConfigEntity.
 * Every flag is an independent boolean that defaults to false.
 */
package com.zenvevan.homsom.business.data.entity.setting;

import java.io.Serializable;

/**
 * 公共消息设置接口信息
 */

public class CommonSettingsEntity implements Serializable {

    /**
     * Stored separately from BookInitEntity's field of the same name; neither class copies one
     * into the other.
     */
    private String CustomItemName; // 自定义项名称

    private boolean IsDisplayDepartment; // 是否显示部门
    private boolean IsRequiredDepartment; // 是否必填部门

    private boolean IsDisplayBusinessUnit; // 是否显示业务部门
    private boolean IsRequiredBusinessUnit;// 是否必填业务部门
    /**
     * No fallback is applied, so this may be null.
     */
    private String BusinessUnitName; // 业务部门名称

    /**
     * Like the department pair, one flag controls display and the other controls whether the field
     * is required.
     */
    private boolean IsDisplayCostCenter;
    private boolean IsRequiredCostCenter;

    public String getCustomItemName() {
        return CustomItemName;
    }

    public void setCustomItemName(String customItemName) {
        CustomItemName = customItemName;
    }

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
