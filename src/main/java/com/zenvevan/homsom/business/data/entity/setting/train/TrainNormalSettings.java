/*
 * Holds two message-sending settings objects, one for the passenger and one for the contact, on
 * top of whatever BaseSettingsEntity carries. Neither has a default, so a fresh instance returns
 * null from both getters until a setter fills them. TrainBookInitEntity.initSetting passes exactly
 * such a fresh instance onward when the platform default is chosen.
 */
package com.zenvevan.homsom.business.data.entity.setting.train;

import com.zenvevan.homsom.business.data.entity.setting.common.BaseSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.common.SendMessageSettingsEntity;

/** 火车所有消息配置 */
public class TrainNormalSettings extends BaseSettingsEntity {
    //出行人发送出票成功消息配置
    private SendMessageSettingsEntity PassengerIssuedMessageSettings;
    //联系人发送出票成功消息配置
    private SendMessageSettingsEntity ContactIssuedMessageSettings;

    public SendMessageSettingsEntity getPassengerIssuedMessageSettings() {
        return PassengerIssuedMessageSettings;
    }

    public void setPassengerIssuedMessageSettings(SendMessageSettingsEntity passengerIssuedMessageSettings) {
        PassengerIssuedMessageSettings = passengerIssuedMessageSettings;
    }

    public SendMessageSettingsEntity getContactIssuedMessageSettings() {
        return ContactIssuedMessageSettings;
    }

    public void setContactIssuedMessageSettings(SendMessageSettingsEntity contactIssuedMessageSettings) {
        ContactIssuedMessageSettings = contactIssuedMessageSettings;
    }
}
