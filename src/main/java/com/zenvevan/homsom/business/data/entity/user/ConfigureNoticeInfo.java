/*
 * Holds twelve notification switches: SMS, email and WeChat for each of four events (booking,
 * issuing, refund and confirmation). Each setSendMessageSettings method takes a product's settings
 * and picks the passenger or contact variant by its boolean. It then copies the three flags of
 * that SendMessageSettingsEntity into one event group through a private init helper. Groups not
 * touched keep their earlier values, false by default, so several setters can be combined.
 * ContactEntity.setNotice then copies all twelve switches onto a contact.
 */
package com.zenvevan.homsom.business.data.entity.user;

import com.zenvevan.homsom.business.data.entity.setting.CarSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.HotelSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.common.SendMessageSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;
import com.zenvevan.homsom.business.data.entity.setting.train.TrainNormalSettings;

import java.io.Serializable;

//配置通知 model
public class ConfigureNoticeInfo implements Serializable {

    private boolean IsSendBookSms;//预定通知：短信
    private boolean IsSendBookEmail;//预定通知：邮件
    private boolean IsSendBookWechat;//预定通知：微信

    private boolean IsSendIssuedSms;//出票通知：短信
    private boolean IsSendIssuedEmail;//出票通知：邮件
    private boolean IsSendIssuedWechat;//出票通知：微信

    private boolean IsSendRefundSms;//退票通知：短信
    private boolean IsSendRefundEmail;//退票通知：邮件
    private boolean IsSendRefundWechat;//退票通知：微信

    private boolean IsSendConfirmSms;//确认通知：短信
    private boolean IsSendConfirmEmail;//确认通知：邮件
    private boolean IsSendConfirmWechat;//确认通知：微信


    //设置国内机票发送通知
    public void setSendMessageSettingsFlight(FlightNormalSettings model,boolean isFrequent,int bookType){
        // isFrequent picks the passenger settings, otherwise the contact settings. Booking flags
        // change only when bookType is 1, while issuing flags are copied for any bookType. For
        // example, bookType 2 with isFrequent true updates only the issuing group from the
        // passenger issued settings.
        if (model != null){
            if (isFrequent){
                initSendBook(model.getPassengerBookMessageSettings(),bookType);
                initSendIssued(model.getPassengerIssuedMessageSettings());
            }else {
                initSendBook(model.getContactBookMessageSettings(),bookType);
                initSendIssued(model.getContactIssuedMessageSettings());
            }
        }
    }

    //设置国内机票退票发送通知
    public void setSendMessageSettingsFlightRefund(SendMessageSettingsEntity model){
        // Writes the refund group directly from the given entity; a null model leaves all flags
        // unchanged.
        if (model != null){
            IsSendRefundSms = model.isSendSms();
            IsSendRefundEmail = model.isSendEmail();
            IsSendRefundWechat = model.isSendWechat();
        }
    }

    //设置国际机票发送通知
    public void setSendMessageSettingsIntlFlight(FlightNormalSettings model,boolean isFrequent){
        // Only the issuing group is updated; booking flags keep their current values.
        if (model != null) {
            if (isFrequent){
                initSendIssued(model.getPassengerIssuedMessageSettings());
            }else {
                initSendIssued(model.getContactIssuedMessageSettings());
            }
        }
    }

    //设置火车票发送通知
    public void setSendMessageSettingsTrain(TrainNormalSettings model,boolean isPsg){
        // isPsg picks passenger over contact settings; only the issuing group changes.
        if (model != null){
            if (isPsg){
                initSendIssued(model.getPassengerIssuedMessageSettings());
            }else {
                initSendIssued(model.getContactIssuedMessageSettings());
            }
        }
    }

    //设置用车发送通知
    public void setSendMessageSettingsCar(CarSettingsEntity model,boolean isIsUser){
        // The chosen confirm-message settings are written into the issuing group, not the
        // confirmation group, so the isSendIssued getters reflect them afterwards.
        if (model != null){
            if (isIsUser){
                initSendIssued(model.getPassengerConfirmMessageSettings());
            }else {
                initSendIssued(model.getContactConfirmMessageSettings());
            }
        }
    }

    //设置酒店发送通知
    public void setSendMessageSettingsHotel(HotelSettingsEntity model, boolean hotelIsBeThere){
        // hotelIsBeThere picks the guest settings over the contact settings, and the result goes
        // into the confirmation group.
        if (model != null){
            if (hotelIsBeThere){
                initHotelSendConfirm(model.getGuestConfirmMessageSettings());
            }else {
                initHotelSendConfirm(model.getContactConfirmMessageSettings());
            }
        }
    }

    /**
     * Besides a null model, any bookType other than 1 skips the copy and leaves the booking flags
     * as they were.
     */
    private void initSendBook(SendMessageSettingsEntity model,int bookType){
        if (bookType == 1 && model != null) {
            IsSendBookSms = model.isSendSms();
            IsSendBookEmail = model.isSendEmail();
            IsSendBookWechat = model.isSendWechat();
        }
    }

    /**
     * A null model leaves the issuing flags as they were instead of clearing them.
     */
    private void initSendIssued(SendMessageSettingsEntity model){
        if (model != null) {
            IsSendIssuedSms = model.isSendSms();
            IsSendIssuedEmail = model.isSendEmail();
            IsSendIssuedWechat = model.isSendWechat();
        }
    }

    /**
     * Apart from the public setters, this is the only writer of the confirmation group.
     */
    private void initHotelSendConfirm(SendMessageSettingsEntity model){
        if (model != null) {
            IsSendConfirmSms = model.isSendSms();
            IsSendConfirmEmail = model.isSendEmail();
            IsSendConfirmWechat = model.isSendWechat();
        }
    }

    public boolean isSendBookSms() {
        return IsSendBookSms;
    }

    public void setSendBookSms(boolean sendBookSms) {
        IsSendBookSms = sendBookSms;
    }

    public boolean isSendBookEmail() {
        return IsSendBookEmail;
    }

    public void setSendBookEmail(boolean sendBookEmail) {
        IsSendBookEmail = sendBookEmail;
    }

    public boolean isSendBookWechat() {
        return IsSendBookWechat;
    }

    public void setSendBookWechat(boolean sendBookWechat) {
        IsSendBookWechat = sendBookWechat;
    }

    public boolean isSendIssuedSms() {
        return IsSendIssuedSms;
    }

    public void setSendIssuedSms(boolean sendIssuedSms) {
        IsSendIssuedSms = sendIssuedSms;
    }

    public boolean isSendIssuedEmail() {
        return IsSendIssuedEmail;
    }

    public void setSendIssuedEmail(boolean sendIssuedEmail) {
        IsSendIssuedEmail = sendIssuedEmail;
    }

    public boolean isSendIssuedWechat() {
        return IsSendIssuedWechat;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        IsSendIssuedWechat = sendIssuedWechat;
    }

    public boolean isSendRefundSms() {
        return IsSendRefundSms;
    }

    public void setSendRefundSms(boolean sendRefundSms) {
        IsSendRefundSms = sendRefundSms;
    }

    public boolean isSendRefundEmail() {
        return IsSendRefundEmail;
    }

    public void setSendRefundEmail(boolean sendRefundEmail) {
        IsSendRefundEmail = sendRefundEmail;
    }

    public boolean isSendRefundWechat() {
        return IsSendRefundWechat;
    }

    public void setSendRefundWechat(boolean sendRefundWechat) {
        IsSendRefundWechat = sendRefundWechat;
    }

    public boolean isSendConfirmSms() {
        return IsSendConfirmSms;
    }

    public void setSendConfirmSms(boolean sendConfirmSms) {
        IsSendConfirmSms = sendConfirmSms;
    }

    public boolean isSendConfirmEmail() {
        return IsSendConfirmEmail;
    }

    public void setSendConfirmEmail(boolean sendConfirmEmail) {
        IsSendConfirmEmail = sendConfirmEmail;
    }

    public boolean isSendConfirmWechat() {
        return IsSendConfirmWechat;
    }

    public void setSendConfirmWechat(boolean sendConfirmWechat) {
        IsSendConfirmWechat = sendConfirmWechat;
    }
}
