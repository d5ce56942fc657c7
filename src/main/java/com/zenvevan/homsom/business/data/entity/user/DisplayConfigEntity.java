/*
 * Gathers the display flags and titles an order screen needs from two settings objects into one
 * serializable value. The constructor reads five values from BaseSettingsEntity and four from
 * CommonSettingsEntity, and guards each group with its own null check.
 * OrderPassengerDetailsBean.settingConfig later reads the business unit, department and cost
 * center entries. The change-reason flag is not filled from either source, so only its setter
 * changes it.
 */
package com.zenvevan.homsom.business.data.entity.user;

import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.common.BaseSettingsEntity;

import java.io.Serializable;

public class DisplayConfigEntity implements Serializable{

    /**
     * Filled from BaseSettingsEntity; these stay null or false when that argument is null.
     */
    private String CustomItemTitle;               //自定义字段标题
    private boolean IsDisplayCustomItem;          //是否显示自定义字段
    private boolean IsDisplayPurpose;             //是否显示出差事由
    private String AuthorizationCodeTitle;        //授权码标题
    private boolean IsDisplayAuthorizationCode;   //是否显示授权码

    /**
     * Filled from CommonSettingsEntity; these stay null or false when that argument is null.
     */
    private String BusinessUnitTitle;             //业务单位标题
    private boolean IsDisplayBusinessUnit;        //是否显示业务单位
    private boolean IsDisplayDepartment;          //是否显示部门
    private boolean IsDisplayCostCenter;          //是否显示落成本中心

    /**
     * Not read from either settings object by the constructor, so it is false until
     * setDisplayChangeReason is called.
     */
    private boolean IsDisplayChangeReason;        //是否显示改签原因

    /**
     * Either argument may be null, and each group is skipped on its own. For example, with a null
     * base and a non-null common object, the custom item and authorization code come out hidden
     * with null titles, while the business unit, department and cost center values still come from
     * the common settings.
     */
    public DisplayConfigEntity(BaseSettingsEntity baseSettingsEntity, CommonSettingsEntity commonSettingsEntity) {
        if (baseSettingsEntity != null){
            this.CustomItemTitle = baseSettingsEntity.getCustomItemName();
            this.IsDisplayCustomItem = baseSettingsEntity.isDisplayCustomItem();
            this.IsDisplayPurpose = baseSettingsEntity.isDisplayPurpose();
            this.AuthorizationCodeTitle = baseSettingsEntity.getAuthorizationCodeName();
            this.IsDisplayAuthorizationCode = baseSettingsEntity.isDisplayAuthorizationCode();
        }

        if (commonSettingsEntity != null){
            this.BusinessUnitTitle = commonSettingsEntity.getBusinessUnitName();
            this.IsDisplayBusinessUnit = commonSettingsEntity.isDisplayBusinessUnit();
            this.IsDisplayDepartment = commonSettingsEntity.isDisplayDepartment();
            this.IsDisplayCostCenter = commonSettingsEntity.isDisplayCostCenter();
        }
    }

    /**
     * These setters let a caller override any value after construction. This includes values the
     * constructor copied from the settings objects.
     */
    public boolean isDisplayCustomItem() {
        return IsDisplayCustomItem;
    }

    public void setDisplayCustomItem(boolean displayCustomItem) {
        IsDisplayCustomItem = displayCustomItem;
    }

    public String getCustomItemTitle() {
        return CustomItemTitle;
    }

    public void setCustomItemTitle(String customItemTitle) {
        CustomItemTitle = customItemTitle;
    }

    public String getBusinessUnitTitle() {
        return BusinessUnitTitle;
    }

    public void setBusinessUnitTitle(String businessUnitTitle) {
        BusinessUnitTitle = businessUnitTitle;
    }

    public String getAuthorizationCodeTitle() {
        return AuthorizationCodeTitle;
    }

    public void setAuthorizationCodeTitle(String authorizationCodeTitle) {
        AuthorizationCodeTitle = authorizationCodeTitle;
    }

    public boolean isDisplayPurpose() {
        return IsDisplayPurpose;
    }

    public void setDisplayPurpose(boolean displayPurpose) {
        IsDisplayPurpose = displayPurpose;
    }

    public boolean isDisplayAuthorizationCode() {
        return IsDisplayAuthorizationCode;
    }

    public void setDisplayAuthorizationCode(boolean displayAuthorizationCode) {
        IsDisplayAuthorizationCode = displayAuthorizationCode;
    }

    public boolean isDisplayBusinessUnit() {
        return IsDisplayBusinessUnit;
    }

    public void setDisplayBusinessUnit(boolean displayBusinessUnit) {
        IsDisplayBusinessUnit = displayBusinessUnit;
    }

    public boolean isDisplayDepartment() {
        return IsDisplayDepartment;
    }

    public void setDisplayDepartment(boolean displayDepartment) {
        IsDisplayDepartment = displayDepartment;
    }

    public boolean isDisplayCostCenter() {
        return IsDisplayCostCenter;
    }

    public void setDisplayCostCenter(boolean displayCostCenter) {
        IsDisplayCostCenter = displayCostCenter;
    }

    /**
     * Stays false unless setDisplayChangeReason has set it, because the constructor never assigns
     * it.
     */
    public boolean isDisplayChangeReason() {
        return IsDisplayChangeReason;
    }

    public void setDisplayChangeReason(boolean displayChangeReason) {
        IsDisplayChangeReason = displayChangeReason;
    }
}
