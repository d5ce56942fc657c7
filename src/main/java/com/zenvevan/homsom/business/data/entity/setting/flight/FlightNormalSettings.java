/*
 * Extends the shared booking settings with flight-only options: four message-delivery sections, an
 * insurance section and three reason and extra-item switches. It inherits search, vetting,
 * authorization-code, purpose and custom-item handling, including the null-safe queries, from
 * BaseSettingsEntity. The fields added here are exposed only through plain getters and setters
 * with no null handling, so callers must check each section before using it.
 */
package com.zenvevan.homsom.business.data.entity.setting.flight;

import com.zenvevan.homsom.business.data.entity.setting.common.BaseSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.common.SendMessageSettingsEntity;

/**
 * Description:机票快订配置实体
 */
public class FlightNormalSettings extends BaseSettingsEntity{

    /**
     * Passenger and contact each get separate sections for the book event and the issued event,
     * four slots in all. Any of them may be null when it is not set.
     */
    private SendMessageSettingsEntity PassengerBookMessageSettings;
    private SendMessageSettingsEntity PassengerIssuedMessageSettings;
    private SendMessageSettingsEntity ContactBookMessageSettings;
    private SendMessageSettingsEntity ContactIssuedMessageSettings;
    /**
     * May be null. Unlike the base-class sections, no wrapper here turns a missing insurance
     * section into a default.
     */
    private InsuranceSettingsEntity InsuranceSettings;
    /**
     * Display and required are stored separately for the change reason, so a caller deciding
     * whether to validate input should check both.
     */
    private boolean IsDisplayChangeReason;
    private boolean IsRequiredChangeReason;
    /**
     * A separate switch with no required counterpart in this class.
     */
    private boolean IsDisplayOtherItem;

    public SendMessageSettingsEntity getPassengerBookMessageSettings() {
        return PassengerBookMessageSettings;
    }

    public void setPassengerBookMessageSettings( SendMessageSettingsEntity value ) {
        this.PassengerBookMessageSettings = value;
    }

    public SendMessageSettingsEntity getPassengerIssuedMessageSettings() {
        return PassengerIssuedMessageSettings;
    }

    public void setPassengerIssuedMessageSettings( SendMessageSettingsEntity value ) {
        this.PassengerIssuedMessageSettings = value;
    }

    public SendMessageSettingsEntity getContactBookMessageSettings() {
        return ContactBookMessageSettings;
    }

    public void setContactBookMessageSettings( SendMessageSettingsEntity value ) {
        this.ContactBookMessageSettings = value;
    }

    public SendMessageSettingsEntity getContactIssuedMessageSettings() {
        return ContactIssuedMessageSettings;
    }

    public void setContactIssuedMessageSettings( SendMessageSettingsEntity value ) {
        this.ContactIssuedMessageSettings = value;
    }

    public InsuranceSettingsEntity getInsuranceSettings() {
        return InsuranceSettings;
    }

    public void setInsuranceSettings( InsuranceSettingsEntity value ) {
        this.InsuranceSettings = value;
    }

    public boolean isDisplayChangeReason() {
        return IsDisplayChangeReason;
    }

    public void setDisplayChangeReason( boolean value ) {
        this.IsDisplayChangeReason = value;
    }

    public boolean isRequiredChangeReason() {
        return IsRequiredChangeReason;
    }

    public void setRequiredChangeReason( boolean value ) {
        this.IsRequiredChangeReason = value;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public void setDisplayOtherItem( boolean value ) {
        this.IsDisplayOtherItem = value;
    }
}
