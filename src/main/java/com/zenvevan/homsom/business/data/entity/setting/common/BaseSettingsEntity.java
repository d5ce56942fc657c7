/*
 * Groups the shared booking-settings sections (search, vetting, authorization code, purpose and
 * custom item) and turns them into yes/no answers and names for callers. Each query method allows
 * for a missing section: a null section gives false, or an empty string for names, so callers need
 * not null-check the sections. One flag, isAllowAddCustomItem, does not come from these sections
 * at all but from Hawk local storage. FlightNormalSettings extends this class and inherits these
 * queries.
 */
package com.zenvevan.homsom.business.data.entity.setting.common;

import com.zenvevan.homsom.business.data.entity.setting.flight.SearchSettingsEntity;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * Description:快订配置基础实体
 */
public class BaseSettingsEntity {

    /**
     * May be null; it is only read by isBeforeTraveler.
     */
    private SearchSettingsEntity SearchSettings;
    private VettingSettingsEntity VettingSettings;
    private AuthorizationCodeSettingsEntity AuthorizationCodeSettings;
    private PurposeSettingsEntity PurposeSettings;
    private CustomItemSettingsEntity CustomItemSettings;

    /**
     * 查询设置
     */
    public boolean isBeforeTraveler() {
        // True only when the search order is exactly 1. A missing search section, or an order of
        // 0, 2 or any other value, gives false.
        return SearchSettings != null && SearchSettings.getSearchOrder() == 1;
    }

    /**
     * 是否指定审批
     */
    public boolean isDesignatorVetting() {
        // All three conditions must hold. A type of 3 with vetting disabled still returns false,
        // and so does an enabled section with type 2.
        return VettingSettings != null
                && VettingSettings.isEnableVetting()
                && VettingSettings.getVettingType() == 3;
    }

    /**
     * 是否可选择指定审批人
     *
     * @param optionalApprovers 可选审批人列表
     */
    public boolean canSelectVetting( List<ApproversEntity> optionalApprovers ) {
        // Builds on isDesignatorVetting and also needs at least one candidate approver. A null or
        // empty list gives false even when designated vetting is on.
        return VettingSettings != null
                && isDesignatorVetting()
                && optionalApprovers != null
                && optionalApprovers.size() > 0;
    }

    /**
     * 差旅目的
     */
    public boolean isDisplayPurpose() {
        // Display and required are read independently, so a settings object can report required
        // without display.
        return PurposeSettings != null && PurposeSettings.isDisplayPurpose();
    }

    public boolean isRequiredPurpose() {
        return PurposeSettings != null && PurposeSettings.isRequiredPurpose();
    }

    /**
     * 授权码（个性化需求）
     */
    public String getAuthorizationCodeName() {
        // Returns an empty string only when the section is absent. If the section exists but its
        // name was never set, null is returned, so callers that concatenate or measure the name
        // must still handle null.
        return AuthorizationCodeSettings != null ? AuthorizationCodeSettings.getAuthorizationCodeName() : "";
    }

    public boolean isDisplayAuthorizationCode() {
        return AuthorizationCodeSettings != null && AuthorizationCodeSettings.isDisplayAuthorizationCode();
    }

    public boolean isRequiredAuthorizationCode() {
        return AuthorizationCodeSettings != null && AuthorizationCodeSettings.isRequiredAuthorizationCode();
    }

    /**
     * 自定义项
     */
    public boolean isDisplayCustomItem() {
        return CustomItemSettings != null && CustomItemSettings.isDisplayCustomItem();
    }

    public boolean isRequiredCustomItem() {
        return CustomItemSettings != null && CustomItemSettings.isRequiredCustomItem();
    }

    /**
     * 自定义项名称
     */
    public String getCustomItemName() {
        // Follows the same rule as getAuthorizationCodeName: an absent section gives an empty
        // string, but a null name inside a present section passes through as null.
        return CustomItemSettings != null ? CustomItemSettings.getCustomItemName() : "";
    }

    /**
     * 是否可以增加自定义项
     */
    public boolean isAllowAddCustomItem() {
        // Read from Hawk storage under the key "IsAllowAddCustomItem" and not from any field, so
        // it ignores CustomItemSettings. It returns false when nothing is stored under that key.
        return Hawk.get( "IsAllowAddCustomItem", false );
    }

    public VettingSettingsEntity getVettingSettings() {
        return VettingSettings;
    }

    public void setVettingSettings( VettingSettingsEntity value ) {
        this.VettingSettings = value;
    }

    public AuthorizationCodeSettingsEntity getAuthorizationCodeSettings() {
        return AuthorizationCodeSettings;
    }

    public void setAuthorizationCodeSettings( AuthorizationCodeSettingsEntity value ) {
        this.AuthorizationCodeSettings = value;
    }

    public PurposeSettingsEntity getPurposeSettings() {
        return PurposeSettings;
    }

    public void setPurposeSettings( PurposeSettingsEntity value ) {
        this.PurposeSettings = value;
    }

    public CustomItemSettingsEntity getCustomItemSettings() {
        return CustomItemSettings;
    }

    public void setCustomItemSettings( CustomItemSettingsEntity value ) {
        this.CustomItemSettings = value;
    }

    public SearchSettingsEntity getSearchSettings() {
        return SearchSettings;
    }

    public void setSearchSettings( SearchSettingsEntity value ) {
        this.SearchSettings = value;
    }
}
