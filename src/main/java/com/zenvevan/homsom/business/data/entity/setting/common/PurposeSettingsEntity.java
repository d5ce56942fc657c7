/*
 * Holds the travel-purpose display and required switches, both false by default.
 * BaseSettingsEntity reads them and treats a missing section as false for both.
 */
package com.zenvevan.homsom.business.data.entity.setting.common;

/**
 * Description:快订配置-差旅目的配置实体
 */
public class PurposeSettingsEntity {

    private boolean IsDisplayPurpose;
    private boolean IsRequiredPurpose;

    public boolean isDisplayPurpose() {
        return IsDisplayPurpose;
    }

    public void setDisplayPurpose( boolean value ) {
        this.IsDisplayPurpose = value;
    }

    public boolean isRequiredPurpose() {
        return IsRequiredPurpose;
    }

    public void setRequiredPurpose( boolean value ) {
        this.IsRequiredPurpose = value;
    }

}
