/*
 * Groups the settings used around a train refund: a message-sending setting for the passenger, one
 * for the contact, and an approval setting. Unlike TrainNormalSettings it does not extend
 * BaseSettingsEntity, so it carries only these three references. No getter supplies a default.
 * Each returns null until its setter has run, so callers must check the result before reading its
 * fields.
 */
package com.zenvevan.homsom.business.data.entity.setting.train;

import com.zenvevan.homsom.business.data.entity.setting.common.SendMessageSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.common.VettingSettingsEntity;

/** 火车 所有退款消息配置 */
public class TrainRefundSettings {
    //出行人发送退票成功消息配置
    private SendMessageSettingsEntity PassengerRefundMessageSettings;
    //联系人发送退票成功消息配置
    private SendMessageSettingsEntity ContactRefundMessageSettings;
    //审批配置
    private VettingSettingsEntity VettingSettings;

    public SendMessageSettingsEntity getPassengerRefundMessageSettings() {
        return PassengerRefundMessageSettings;
    }

    public void setPassengerRefundMessageSettings(SendMessageSettingsEntity passengerRefundMessageSettings) {
        PassengerRefundMessageSettings = passengerRefundMessageSettings;
    }

    public SendMessageSettingsEntity getContactRefundMessageSettings() {
        return ContactRefundMessageSettings;
    }

    public void setContactRefundMessageSettings(SendMessageSettingsEntity contactRefundMessageSettings) {
        ContactRefundMessageSettings = contactRefundMessageSettings;
    }

    public VettingSettingsEntity getVettingSettings() {
        return VettingSettings;
    }

    public void setVettingSettings(VettingSettingsEntity vettingSettings) {
        VettingSettings = vettingSettings;
    }
}
