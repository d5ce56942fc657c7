/*
 * Holds the flight refund options: message-delivery sections for passenger and contact, a vetting
 * section, and switches for the refund reason and the extra item. It does not extend
 * BaseSettingsEntity, so it has none of the null-safe queries such as isDesignatorVetting. Every
 * section getter may return null, and callers must check before reading the section's flags.
 */
package com.zenvevan.homsom.business.data.entity.setting.flight;

import com.zenvevan.homsom.business.data.entity.setting.common.SendMessageSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.common.VettingSettingsEntity;

/**
 * Description:机票退票配置实体
 */
public class FlightRefundSettings {

    private SendMessageSettingsEntity PassengerRefundMessageSettings;
    private SendMessageSettingsEntity ContactRefundMessageSettings;
    /**
     * A separate field from the one in BaseSettingsEntity, so the refund vetting settings are held
     * and read independently of the booking vetting settings.
     */
    private VettingSettingsEntity VettingSettings;
    /**
     * Display and required are independent booleans, both false by default.
     */
    private boolean IsDisplayRefundReason;
    private boolean IsRequiredRefundReason;
    private boolean IsDisplayOtherItem;

    public SendMessageSettingsEntity getPassengerRefundMessageSettings() {
        return PassengerRefundMessageSettings;
    }

    public void setPassengerRefundMessageSettings( SendMessageSettingsEntity value ) {
        this.PassengerRefundMessageSettings = value;
    }

    public SendMessageSettingsEntity getContactRefundMessageSettings() {
        return ContactRefundMessageSettings;
    }

    public void setContactRefundMessageSettings( SendMessageSettingsEntity value ) {
        this.ContactRefundMessageSettings = value;
    }

    public VettingSettingsEntity getVettingSettings() {
        return VettingSettings;
    }

    public void setVettingSettings( VettingSettingsEntity value ) {
        this.VettingSettings = value;
    }

    public boolean isDisplayRefundReason() {
        return IsDisplayRefundReason;
    }

    public void setDisplayRefundReason( boolean value ) {
        this.IsDisplayRefundReason = value;
    }

    public boolean isRequiredRefundReason() {
        return IsRequiredRefundReason;
    }

    public void setRequiredRefundReason( boolean value ) {
        this.IsRequiredRefundReason = value;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public void setDisplayOtherItem( boolean value ) {
        this.IsDisplayOtherItem = value;
    }
}
