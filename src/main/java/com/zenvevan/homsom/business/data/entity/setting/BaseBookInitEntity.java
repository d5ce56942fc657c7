/*
 * Base booking-initialisation data: pay types, default delivery info, a default contact, common
 * settings and approvers. The list getters create and store an empty list on first access, while
 * the object getters may return null. Subclasses call isSuccessInitCommonSetting to check whether
 * common settings arrived, and setSendMessageSettingContact to attach notice configuration to the
 * default contact.
 */
package com.zenvevan.homsom.business.data.entity.setting;

import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.DeliveryInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订设置基础基类
 */

public class BaseBookInitEntity {
    private List<Integer> PayTypes; // 结算方式
    private DeliveryInfoEntity DefaultDeliveryInfo; // 默认快递信息
    private ContactEntity DefaultContact; // 默认联系人
    private CommonSettingsEntity CommonSettings; // 公共消息设置项
    private List<ApproversEntity> Approvers; // 审批人

    public List<ApproversEntity> getApprovers() {
        // Replaces a null list with a stored empty one, so additions persist; setApprovers(null)
        // resets it to be recreated on the next call.
        if (Approvers == null) {
            Approvers = new ArrayList<>();
        }
        return Approvers;
    }


    protected boolean isSuccessInitCommonSetting(){
        // Goes through getCommonSettings, so a subclass that overrides that getter also changes
        // this check.
        return getCommonSettings() != null;
    }

    public CommonSettingsEntity getCommonSettings() {
        return CommonSettings;
    }

    public void setCommonSettings(CommonSettingsEntity commonSettings) {
        CommonSettings = commonSettings;
    }

    public DeliveryInfoEntity getDefaultDeliveryInfo() {
        return DefaultDeliveryInfo;
    }

    public void setDefaultDeliveryInfo(DeliveryInfoEntity defaultDeliveryInfo) {
        DefaultDeliveryInfo = defaultDeliveryInfo;
    }

    public ContactEntity getDefaultContact() {
        return DefaultContact;
    }

    public void setDefaultContact(ContactEntity defaultContact) {
        DefaultContact = defaultContact;
    }

    public void setApprovers(List<ApproversEntity> approversEntities) {
        this.Approvers = approversEntities;
    }

    public List<Integer> getPayTypes() {
        // Same lazy creation as getApprovers, so the returned list is never null.
        if (PayTypes == null) {
            PayTypes = new ArrayList<>();
        }
        return PayTypes;
    }

    public void setPayTypes(List<Integer> payTypes) {
        PayTypes = payTypes;
    }

    /**
     * 设置默认联系人的消息提醒
     */
    protected void setSendMessageSettingContact(ConfigureNoticeInfo configureNoticeInfo){
        // Does nothing when there is no default contact, so configuration passed before a contact
        // exists is dropped rather than kept.
        if(DefaultContact != null){
            DefaultContact.setNotice(configureNoticeInfo);
        }
    }
}
