/*
 * A serializable hotel guest record built from a TravelerEntity. The constructor copies identity,
 * contact, organisation, role and confirmation-notice fields from the traveler, encodes the guest
 * flag as a string and turns the room number into text. Every field also has a plain accessor, so
 * the record can be edited after construction.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.entity.user.UPRoleEntity;

import java.io.Serializable;

public class HotelGuestBean implements Serializable {

    /**
     * travelerEntity is read without a null check, so passing null throws a NullPointerException
     * before any field is set.
     */
    public HotelGuestBean(boolean isGuest, TravelerEntity travelerEntity) {
        UpID = travelerEntity.getID();
        Name = travelerEntity.getName();
        ChName = travelerEntity.getChName();
        // The English name fields come from the traveler's first and last names. The middle name
        // is left unset.
        ENnameFirst = travelerEntity.getFirstName();
        ENnameLast = travelerEntity.getLastName();
        UpType = travelerEntity.getUpType();
        PersonType = travelerEntity.getPersonType();
        Email = travelerEntity.getEmail();
        Mobile = travelerEntity.getMobile();

        // Department, cost center, business unit and role are taken from the traveler's getters as
        // they are returned.
        Department = travelerEntity.getDepartment();
        CostCenter = travelerEntity.getCostCenter();
        BusinessUnit = travelerEntity.getBusinessUnit();
        UPRole = travelerEntity.getUPRole();
        // The three confirmation flags are copied from the traveler, so the guest inherits its
        // notice choices.
        IsSendConfirmSms = travelerEntity.isSendConfirmSms();
        IsSendConfirmEmail = travelerEntity.isSendConfirmEmail();
        IsSendConfirmWechat = travelerEntity.isSendConfirmWechat();

        // A true isGuest gives "1" and false gives "0". The flag is kept as a string rather than a
        // boolean.
        GuestType =isGuest?"1":"0";
        // String.valueOf turns the room number into text, so 2 becomes "2".
        GuestToRoomNo = String.valueOf(travelerEntity.getGuestToRoomNo());
    }

    /**
     * 出行人管理Id
     */
    private String UpID;
    /**
     * 出行人名字
     */
    private String Name;

    /**
     * 中文姓名
     */
    private String ChName;

    /**
     * 出行人英文名字拼音
     */
    private String ENnameFirst;
    /**
     * The constructor never fills this field, so it stays null unless setENnameMiddle is called.
     */
    private String ENnameMiddle;
    private String ENnameLast;

    /**
     * 出行人类型
     */
    private int UpType;

    /**
     * 旅客类型
     */
    private String PersonType;

    /**
     * 邮件
     */
    private String Email;

    /**
     * 手机
     */
    private String Mobile;

    /**
     * 部门
     */
    private BusinessItemEntity Department;

    /**
     * 成本中心
     */
    private BusinessItemEntity CostCenter;

    /**
     * 业务单位
     */
    private BusinessItemEntity BusinessUnit;

    private UPRoleEntity UPRole;


    /**
     * 是否发送确认短信
     */
    private boolean IsSendConfirmSms;
    /**
     * 是否发送确认邮件
     */
    private boolean IsSendConfirmEmail;
    /**
     * 是否发送确认微信
     */
    private boolean IsSendConfirmWechat;

    /**
     * Holds "1" or "0" after construction, but the setter accepts any string.
     */
    private String GuestType;
    /**
     * The room number kept as text, as produced in the constructor.
     */
    private String GuestToRoomNo;

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getChName() {
        return ChName;
    }

    public void setChName(String chName) {
        ChName = chName;
    }

    public String getENnameFirst() {
        return ENnameFirst;
    }

    public void setENnameFirst(String ENnameFirst) {
        this.ENnameFirst = ENnameFirst;
    }

    public String getENnameMiddle() {
        return ENnameMiddle;
    }

    public void setENnameMiddle(String ENnameMiddle) {
        this.ENnameMiddle = ENnameMiddle;
    }

    public String getENnameLast() {
        return ENnameLast;
    }

    public void setENnameLast(String ENnameLast) {
        this.ENnameLast = ENnameLast;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    public String getPersonType() {
        return PersonType;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public void setDepartment(BusinessItemEntity department) {
        Department = department;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        CostCenter = costCenter;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }

    public UPRoleEntity getUPRole() {
        return UPRole;
    }

    public void setUPRole(UPRoleEntity UPRole) {
        this.UPRole = UPRole;
    }

    /**
     * Callers compare this with "1" or "0" as strings, not as a boolean.
     */
    public String getGuestType() {
        return GuestType;
    }

    public void setGuestType(String guestType) {
        GuestType = guestType;
    }

    public String getGuestToRoomNo() {
        return GuestToRoomNo;
    }

    public void setGuestToRoomNo(String guestToRoomNo) {
        GuestToRoomNo = guestToRoomNo;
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
