/*
 * Adds two message-reminder settings to the shared base settings, one for passengers and one for
 * contacts. Both stay null until set, and no default is created, so callers must handle null.
 */
package com.zenvevan.homsom.business.data.entity.setting;

import com.zenvevan.homsom.business.data.entity.setting.common.BaseSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.common.SendMessageSettingsEntity;

/**
 * 接送机管理员设置信息
 */

public class CarSettingsEntity extends BaseSettingsEntity {

    private SendMessageSettingsEntity PassengerConfirmMessageSettings; // 乘机人接收提醒设置信息
    private SendMessageSettingsEntity ContactConfirmMessageSettings; // 联系人接收提醒设置信息

    /**
     * Returned as stored, so changes made to the returned object show up here.
     */
    public SendMessageSettingsEntity getPassengerConfirmMessageSettings() {
        return PassengerConfirmMessageSettings;
    }

    public void setPassengerConfirmMessageSettings(SendMessageSettingsEntity passengerConfirmMessageSettings) {
        PassengerConfirmMessageSettings = passengerConfirmMessageSettings;
    }

    public SendMessageSettingsEntity getContactConfirmMessageSettings() {
        return ContactConfirmMessageSettings;
    }

    public void setContactConfirmMessageSettings(SendMessageSettingsEntity contactConfirmMessageSettings) {
        ContactConfirmMessageSettings = contactConfirmMessageSettings;
    }
}
