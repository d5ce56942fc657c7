/*
 * Holds the data that opens a one-way flight refund request: order and ticket IDs, a record
 * number, the default contact, passengers, segments, approvers, reason strings and the refund
 * service price. Refund settings are attached afterwards by initSetting. With type 0, initSetting
 * stores the settings and pushes their message preferences onto every passenger and onto the
 * default contact. The approval checks read the vetting settings through getSetting, which never
 * returns null. getReasons turns the raw reason strings into code/value entries numbered by their
 * position.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.setting.common.SendMessageSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.common.VettingSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightRefundSettings;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.ReasonCodesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取单程退票申请单单程初始化数据
 */
public class FlightRefundInitEntity {

    /**
     * PnrID : ID 票号查询机票订单ID;
     * ItktID : ID 通过机票订单详情来的，为机票ID
     * RecordNumber : 记录编号
     * DefaultContact : 默认联系人
     * Passengers : 乘机人列表
     * Segments ： 航段实体
     * Approvers : [] 审批人列表
     * Reasons : [] 原因列表
     */

    private String PnrID;
    private String ItktID;
    private String RecordNumber;
    private ContactEntity DefaultContact;
    private List<FlightRefundPassengerEntity> Passengers;
    private List<String> Reasons;//字符串列表，获取时转换为ReasonCodesEntity
    private double RefundServicePrice;
    private List<FlightOrderSegmentsEntity> Segments;
    private List<ApproversEntity> Approvers;

    /**
     * Set only by initSetting; until that runs, getSetting serves empty settings instead.
     */
    private FlightRefundSettings refundSettings;

    /**
     * The fallback object is not stored, so the approval checks see defaults from a new
     * FlightRefundSettings on every call.
     */
    public FlightRefundSettings getSetting() {
        if (refundSettings != null) {
            return refundSettings;
        }
        return new FlightRefundSettings();
    }

    public void initSetting(SettingEntity settingEntity, int selectType){
        // Returns early, keeping any earlier settings, when the setting entity or its refund
        // settings are missing. Any selectType other than 0 also changes nothing.
        if (settingEntity == null || settingEntity.getFlightRefundSettings() == null) {
            return;
        }

        if (selectType == 0) {
            refundSettings = settingEntity.getFlightRefundSettings();

            //旅客消息优先
            if (refundSettings != null && refundSettings.getPassengerRefundMessageSettings() != null) {

                // Each passenger gets initSendMessage with the passenger message settings, but
                // only when those settings exist and the passenger list is non-empty.
                if (Passengers != null && Passengers.size() > 0) {
                    for (FlightRefundPassengerEntity passengerEntity:Passengers){
                        passengerEntity.initSendMessage(refundSettings.getPassengerRefundMessageSettings());
                    }
                }
            }

            //联系人消息
            SendMessageSettingsEntity messageSettingsEntity;
            // The default contact's refund SMS and email flags copy isSendSms and isSendEmail from
            // the contact message settings. This happens only when both the contact and those
            // settings are present.
            if (refundSettings != null) {
                messageSettingsEntity = refundSettings.getContactRefundMessageSettings();
            } else {
                messageSettingsEntity = new SendMessageSettingsEntity();
            }
            if (DefaultContact != null && messageSettingsEntity != null) {
                DefaultContact.setSendRefundSms(messageSettingsEntity.isSendSms());
                DefaultContact.setSendRefundEmail(messageSettingsEntity.isSendEmail());
            }
        }
    }

    public boolean isEnableVetting() {
        // False whenever the vetting settings are absent, whatever else the refund settings
        // contain.
        VettingSettingsEntity vettingEntity = getSetting().getVettingSettings();
        return vettingEntity != null && vettingEntity.isEnableVetting();
    }

    public int getVettingType() {
        VettingSettingsEntity vettingEntity = getSetting().getVettingSettings();
        // Gives 0 when no vetting settings exist; otherwise the stored type is returned unchanged.
        if (vettingEntity != null) {
            return vettingEntity.getVettingType();
        }
        return 0;
    }

    /**
     * 是否指定审批单审批
     *
     * @return boolean
     */
    public boolean isDesignatorVetting() {
        // True only when vetting is enabled and its type equals 3.
        VettingSettingsEntity vettingEntity = getSetting().getVettingSettings();
        return vettingEntity != null && vettingEntity.isEnableVetting()
                && vettingEntity.getVettingType() == 3;
    }

    /**
     * 是否可以选审批人审批
     * 是否指定审批单审批 && 有审批人才可以选
     */
    public boolean canSelectVetting() {
        // Requires designated-approver vetting plus at least one approver, so a null or empty
        // approver list gives false.
        return isDesignatorVetting() && Approvers != null && Approvers.size() > 0;
    }

    /**
     * 获取固定原因字符串
     */
    public List<ReasonCodesEntity> getReasons() {
        // Builds a new list on each call, using each reason's index as its code. For example,
        // ["A","B"] becomes ("0","A") and ("1","B"). A null or empty reason list gives an empty
        // list.
        List<ReasonCodesEntity> reasonCodesEntityList = new ArrayList<>();
        if (Reasons != null && Reasons.size() > 0) {
            for (int i = 0; i < Reasons.size(); i++) {
                ReasonCodesEntity reasonCodesEntity = new ReasonCodesEntity(String.valueOf(i),Reasons.get(i));
                reasonCodesEntityList.add(reasonCodesEntity);
            }
        }
        return reasonCodesEntityList;
    }

    public void setReasons(List<String> reasons) {
        Reasons = reasons;
    }

    public List<FlightOrderSegmentsEntity> getSegments() {
        return Segments;
    }

    public void setSegments(List<FlightOrderSegmentsEntity> segments) {
        Segments = segments;
    }

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    public String getRecordNumber() {
        return RecordNumber;
    }

    public void setRecordNumber(String recordNumber) {
        RecordNumber = recordNumber;
    }

    public ContactEntity getDefaultContact() {
        return DefaultContact;
    }

    public void setDefaultContact(ContactEntity defaultContact) {
        DefaultContact = defaultContact;
    }

    public List<FlightRefundPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<FlightRefundPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<ApproversEntity> getApprovers() {
        return Approvers;
    }

    public void setApprovers(List<ApproversEntity> approvers) {
        Approvers = approvers;
    }

    public double getRefundServicePrice() {
        return RefundServicePrice;
    }

    public void setRefundServicePrice(double refundServicePrice) {
        RefundServicePrice = refundServicePrice;
    }

}
