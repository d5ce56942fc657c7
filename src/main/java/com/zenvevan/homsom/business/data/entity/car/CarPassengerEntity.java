/*
 * Represents one traveller on a car order: identity, names, type, contact details, department,
 * cost centre, business unit, travel role and notification switches. The only constructor copies
 * these values from a TravelerEntity, so each instance starts from a traveller and is then
 * adjusted through setters. Because it implements Serializable, an instance can be serialized only
 * when the nested objects it holds are serializable or null.
 */
package com.zenvevan.homsom.business.data.entity.car;

import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.entity.user.UPRoleEntity;

import java.io.Serializable;

public class CarPassengerEntity implements Serializable {

    /**
     * Filled from travelerEntity.getID(), a getter whose name differs in case from this field.
     */
    private String UpID;
    private String Name;
    private String ChName;
    /**
     * The constructor fills the first and last English names from getFirstName and getLastName.
     * ENnameMiddle is never filled there and stays null until setENnameMiddle runs.
     */
    private String ENnameFirst;
    private String ENnameMiddle;
    private String ENnameLast;
    private int UpType;
    private String PersonType;

    private String Email;
    private String Mobile;

    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;

    private UPRoleEntity UPRole;// 商旅角色

    private boolean IsSendConfirmSms;//短信确认开关
    private boolean IsSendConfirmEmail;//邮件确认开关
    private boolean IsSendConfirmWechat;//微信确认开关

    /**
     * The constructor does not copy this flag, so it starts false for every new passenger whatever
     * the traveller holds; only setDriverContact changes it.
     */
    private boolean IsDriverContact;//是否获取司机联系方式

    /**
     * Stores whatever the traveller's getters return, including the nested department, cost
     * centre, business unit and role objects. A null travelerEntity throws NullPointerException at
     * the first getter call.
     */
    public CarPassengerEntity(TravelerEntity travelerEntity) {
        UpID = travelerEntity.getID();
        Name = travelerEntity.getName();
        ChName = travelerEntity.getChName();
        ENnameFirst = travelerEntity.getFirstName();
        ENnameLast = travelerEntity.getLastName();
        UpType = travelerEntity.getUpType();
        PersonType = travelerEntity.getPersonType();
        Email = travelerEntity.getEmail();
        Mobile = travelerEntity.getMobile();
        Department = travelerEntity.getDepartment();
        CostCenter = travelerEntity.getCostCenter();
        BusinessUnit = travelerEntity.getBusinessUnit();
        UPRole = travelerEntity.getUPRole();
        // The three confirmation switches come straight from the traveller's isSendConfirm
        // getters, so each passenger starts with that traveller's choices.
        IsSendConfirmSms = travelerEntity.isSendConfirmSms();
        IsSendConfirmEmail = travelerEntity.isSendConfirmEmail();
        IsSendConfirmWechat = travelerEntity.isSendConfirmWechat();
    }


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

    /**
     * The English-name and role setters use this. because their parameter has the same name as the
     * field.
     */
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

    public boolean isDriverContact() {
        return IsDriverContact;
    }

    public void setDriverContact(boolean driverContact) {
        IsDriverContact = driverContact;
    }
}
