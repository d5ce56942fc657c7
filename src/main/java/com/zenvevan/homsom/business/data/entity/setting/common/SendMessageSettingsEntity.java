/*
 * Holds three independent delivery switches for one message event: SMS, email and WeChat. All
 * default to false. FlightNormalSettings reuses this type for four booking and issuing slots, and
 * FlightRefundSettings for two refund slots.
 */
package com.zenvevan.homsom.business.data.entity.setting.common;

/**
 * Description:快订配置-消息发送配置实体
 */
public class SendMessageSettingsEntity {

    private boolean IsSendSms;
    private boolean IsSendEmail;
    private boolean IsSendWechat;

    public boolean isSendSms() {
        return IsSendSms;
    }

    public void setSendSms( boolean value ) {
        IsSendSms = value;
    }

    public boolean isSendEmail() {
        return IsSendEmail;
    }

    public void setSendEmail( boolean value ) {
        IsSendEmail = value;
    }

    public boolean isSendWechat() {
        return IsSendWechat;
    }

    public void setSendWechat( boolean value ) {
        IsSendWechat = value;
    }
}
