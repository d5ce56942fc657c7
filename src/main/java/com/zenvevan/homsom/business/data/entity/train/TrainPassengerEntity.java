/*
 * Builds a passenger record for a train booking by copying fields from a TravelerEntity in its
 * only constructor. The traveler's ID is written to both PsgID and UpID, so the two start equal
 * and differ only after setPsgID or setUpID. Object fields such as Credential and Department hold
 * whatever the traveler getters return; this class makes no copies. There is no no-argument
 * constructor, so every instance starts from a traveler.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

public class TrainPassengerEntity {

    private String PsgID;
    private String UpID;
    private String Name;
    private CredentialEntity Credential;
    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;
    private String Mobile;
    private String Email;
    private boolean IsSendIssuedEmail;
    private boolean IsSendIssuedSms;
    private boolean IsSendIssuedWechat;
    private int UpType;
    private boolean Gender;
    private String Birthday;
    private NationEntity Nation;

    /**
     * travelerEntity must not be null: its getID call runs first and would throw a
     * NullPointerException.
     */
    public TrainPassengerEntity(TravelerEntity travelerEntity) {
        PsgID = travelerEntity.getID();
        // Takes the same getID value as PsgID; for a traveler whose ID is "42", both PsgID and
        // UpID become "42".
        UpID = travelerEntity.getID();
        Name = travelerEntity.getName();
        Credential = travelerEntity.getCredential();
        Department = travelerEntity.getDepartment();
        CostCenter = travelerEntity.getCostCenter();
        BusinessUnit = travelerEntity.getBusinessUnit();
        Mobile = travelerEntity.getMobile();
        Email = travelerEntity.getEmail();
        // The three notification flags are copied one to one, so a traveler with email on and SMS
        // off keeps exactly that combination here.
        IsSendIssuedEmail = travelerEntity.isSendIssuedEmail();
        IsSendIssuedSms = travelerEntity.isSendIssuedSms();
        IsSendIssuedWechat = travelerEntity.isSendIssuedWechat();
        UpType = travelerEntity.getUpType();
        Gender = travelerEntity.isGender();
        Birthday = travelerEntity.getBirthday();
        Nation = travelerEntity.getNation();
    }

    public String getPsgID() {
        return PsgID;
    }

    public void setPsgID(String psgID) {
        PsgID = psgID;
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

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public boolean isSendIssuedEmail() {
        return IsSendIssuedEmail;
    }

    public void setSendIssuedEmail(boolean sendIssuedEmail) {
        IsSendIssuedEmail = sendIssuedEmail;
    }

    public boolean isSendIssuedSms() {
        return IsSendIssuedSms;
    }

    public void setSendIssuedSms(boolean sendIssuedSms) {
        IsSendIssuedSms = sendIssuedSms;
    }

    public boolean isSendIssuedWechat() {
        return IsSendIssuedWechat;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        IsSendIssuedWechat = sendIssuedWechat;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }
}
