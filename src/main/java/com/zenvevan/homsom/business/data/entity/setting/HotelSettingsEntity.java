/*
 * Hotel settings that add guest and contact confirmation-message settings to the shared base
 * settings. SettingEntity uses this type for both hotel (type 2) and international hotel (type
 * 11).
 */
package com.zenvevan.homsom.business.data.entity.setting;

import com.zenvevan.homsom.business.data.entity.setting.common.BaseSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.common.SendMessageSettingsEntity;

/**
 * <p>酒店设置</p>
 *
 */

public class HotelSettingsEntity extends BaseSettingsEntity {

    /**
     * 入住人确认提醒设置
     */
    private SendMessageSettingsEntity GuestConfirmMessageSettings;

    /**
     * 联系人短信提醒设置
     */
    private SendMessageSettingsEntity ContactConfirmMessageSettings;


    /**
     * May be null when never set; callers must check before reading message options.
     */
    public SendMessageSettingsEntity getGuestConfirmMessageSettings() {
        return GuestConfirmMessageSettings;
    }

    public void setGuestConfirmMessageSettings(SendMessageSettingsEntity guestConfirmMessageSettings) {
        GuestConfirmMessageSettings = guestConfirmMessageSettings;
    }

    public SendMessageSettingsEntity getContactConfirmMessageSettings() {
        return ContactConfirmMessageSettings;
    }

    public void setContactConfirmMessageSettings(SendMessageSettingsEntity contactConfirmMessageConfig) {
        ContactConfirmMessageSettings = contactConfirmMessageConfig;
    }

}
