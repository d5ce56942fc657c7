/*
 * Reshapes a passenger from a flight, flight refund, hotel, car or train order into one common
 * form for order detail views. It also carries four display settings taken from a
 * DisplayConfigEntity. Every constructor first calls settingConfig and then copies only the fields
 * its source type offers, so fields a source lacks keep null, 0 or false. Notification flags are
 * split by product: booking and issue flags for flights, refund flags for refunds, confirm flags
 * for hotel and car, and separate issue flags for trains.
 */
package com.zenvevan.homsom.business.data.entity.user;

import com.zenvevan.homsom.business.data.entity.car.CarPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundPassengerEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelGuestBean;
import com.zenvevan.homsom.business.data.entity.train.TrainPassengerEntity;

import java.io.Serializable;

public class OrderPassengerDetailsBean implements Serializable{

    /**
     * Set only by settingConfig; with no setters, it cannot change after construction.
     */
    private String BusinessUnitTitle;             //业务单位标题

    /**
     * These three flags are written only by settingConfig and have getters but no setters.
     */
    private boolean IsDisplayBusinessUnit;        //是否显示业务单位
    private boolean IsDisplayDepartment;          //是否显示部门
    private boolean IsDisplayCostCenter;          //是否显示落成本中心

    private String Name;
    /**
     * Filled by the flight and train constructors and built by the refund constructor. Hotel and
     * car rows leave it null.
     */
    private CredentialEntity Credential;
    private String Email;
    private String Mobile;
    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;
    /**
     * Not set by the refund constructor, so refund rows keep 0.
     */
    private int UpType;

    /**
     * Written only by the hotel and car constructors.
     */
    private boolean IsSendConfirmSms;                   //酒店 确认是否发送短信
    private boolean IsSendConfirmEmail;                 //酒店 确认是否发送邮件
    /**
     * Written only by the flight constructor.
     */
    private boolean IsSendBookSms;                      //机票 确认收件人是否发送短信
    private boolean IsSendBookEmail;                    //机票 确认收件人是否发送邮件
    private boolean IsSendIssuedSms;                    //机票 出票是否发送短信
    private boolean IsSendIssuedEmail;                  //机票 出票是否发送邮件

    /**
     * Written only by the refund constructor.
     */
    private boolean IsSendRefundSms;                    //退票是否发送短信
    private boolean IsSendRefundEmail;                  //退票是否发送邮件

    /**
     * Written only by the train constructor, which uses these instead of IsSendIssuedSms and
     * IsSendIssuedEmail.
     */
    private boolean TrainIsSendIssuedSms;                     //火车票 出票是否发送短信
    private boolean TrainIsSendIssuedEmail;                   //火车票 出票是否发送邮件


    /**
     * A null config skips the copy, so the title stays null and all three display flags stay
     * false. It writes only the four display fields, so it does not interact with the passenger
     * fields set after it.
     */
    private void settingConfig(DisplayConfigEntity displayConfigEntity){
        if (displayConfigEntity != null){
            this.BusinessUnitTitle = displayConfigEntity.getBusinessUnitTitle();
            this.IsDisplayBusinessUnit = displayConfigEntity.isDisplayBusinessUnit();
            this.IsDisplayDepartment = displayConfigEntity.isDisplayDepartment();
            this.IsDisplayCostCenter = displayConfigEntity.isDisplayCostCenter();
        }
    }

    /**
     * Stores the objects the passenger's getters return for credential, department, cost center
     * and business unit. A null passenger throws NullPointerException.
     */
    public OrderPassengerDetailsBean(FlightPassengerEntity passenger, DisplayConfigEntity displayConfigEntity) {
        settingConfig(displayConfigEntity);

        this.Name = passenger.getName();
        this.Credential = passenger.getCredential();
        this.Mobile = passenger.getMobile();
        this.Email = passenger.getEmail();
        this.CostCenter = passenger.getCostCenter();
        this.BusinessUnit = passenger.getBusinessUnit();
        this.Department = passenger.getDepartment();
        this.UpType = passenger.getUpType();
        this.IsSendBookSms = passenger.isSendBookSms();
        this.IsSendBookEmail = passenger.isSendBookEmail();
        this.IsSendIssuedSms = passenger.isSendIssuedSms();
        this.IsSendIssuedEmail = passenger.isSendIssuedEmail();
    }

    /**
     * A refund passenger carries plain strings, so this constructor builds the credential and the
     * three business items itself. UpType and every non-refund notification flag stay at their
     * defaults.
     */
    public OrderPassengerDetailsBean(FlightRefundPassengerEntity passenger, DisplayConfigEntity displayConfigEntity) {
        settingConfig(displayConfigEntity);

        this.Name = passenger.getName();

        // The new credential gets an empty-string ID, type 0 and IsDefault false; only its number
        // and name come from the passenger.
        CredentialEntity credentialEntity = new CredentialEntity();
        credentialEntity.setCredentialNo(passenger.getCredentialNo());
        credentialEntity.setCredentialName(passenger.getCredentialName());

        this.Credential = credentialEntity;
        this.Mobile = passenger.getMobile();
        this.Email = passenger.getEmail();
        // Each plain string goes into the two-argument BusinessItemEntity constructor with an
        // empty string as the first argument.
        this.CostCenter = new BusinessItemEntity<>("",passenger.getCostcenter());
        this.BusinessUnit = new BusinessItemEntity<>("",passenger.getBusinessUnit());
        this.Department = new BusinessItemEntity<>("",passenger.getDepartment());
        this.IsSendRefundSms = passenger.isSendRefundSms();
        this.IsSendRefundEmail = passenger.isSendRefundEmail();
    }

    /**
     * Hotel guests give no credential, so Credential stays null. Only the confirm SMS and email
     * flags are filled.
     */
    public OrderPassengerDetailsBean(HotelGuestBean guestEntity, DisplayConfigEntity displayConfigEntity) {
        settingConfig(displayConfigEntity);

        this.Name = guestEntity.getName();
        this.Mobile = guestEntity.getMobile();
        this.Email = guestEntity.getEmail();
        this.CostCenter = guestEntity.getCostCenter();
        this.BusinessUnit = guestEntity.getBusinessUnit();
        this.Department = guestEntity.getDepartment();
        this.UpType = guestEntity.getUpType();
        this.IsSendConfirmSms = guestEntity.isSendConfirmSms();
        this.IsSendConfirmEmail = guestEntity.isSendConfirmEmail();
    }

    /**
     * Same field set as the hotel constructor: no credential, and only the confirm flags.
     */
    public OrderPassengerDetailsBean(CarPassengerEntity carPassengerEntity, DisplayConfigEntity displayConfigEntity) {
        settingConfig(displayConfigEntity);

        this.Name = carPassengerEntity.getName();
        this.Mobile = carPassengerEntity.getMobile();
        this.Email = carPassengerEntity.getEmail();
        this.CostCenter = carPassengerEntity.getCostCenter();
        this.BusinessUnit = carPassengerEntity.getBusinessUnit();
        this.Department = carPassengerEntity.getDepartment();
        this.UpType = carPassengerEntity.getUpType();
        this.IsSendConfirmSms = carPassengerEntity.isSendConfirmSms();
        this.IsSendConfirmEmail = carPassengerEntity.isSendConfirmEmail();
    }

    /**
     * Copies the same person fields as the flight constructor, but sends the issue flags to the
     * train-specific fields.
     */
    public OrderPassengerDetailsBean(TrainPassengerEntity trainPassengerEntity, DisplayConfigEntity displayConfigEntity) {
        settingConfig(displayConfigEntity);

        this.Name = trainPassengerEntity.getName();
        this.Credential = trainPassengerEntity.getCredential();
        this.Mobile = trainPassengerEntity.getMobile();
        this.Email = trainPassengerEntity.getEmail();
        this.CostCenter = trainPassengerEntity.getCostCenter();
        this.BusinessUnit = trainPassengerEntity.getBusinessUnit();
        this.Department = trainPassengerEntity.getDepartment();
        this.UpType = trainPassengerEntity.getUpType();

        // isSendIssuedSms and isSendIssuedEmail therefore stay false for train rows; callers read
        // isTrainIsSendIssuedSms and isTrainIsSendIssuedEmail.
        this.TrainIsSendIssuedSms = trainPassengerEntity.isSendIssuedSms();
        this.TrainIsSendIssuedEmail = trainPassengerEntity.isSendIssuedEmail();
    }

    /**
     * This and the three display getters below have no setters and reflect only the config passed
     * at construction.
     */
    public String getBusinessUnitTitle() {
        return BusinessUnitTitle;
    }

    public boolean isDisplayBusinessUnit() {
        return IsDisplayBusinessUnit;
    }

    public boolean isDisplayDepartment() {
        return IsDisplayDepartment;
    }

    public boolean isDisplayCostCenter() {
        return IsDisplayCostCenter;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Returns null for rows built from hotel guests or car passengers.
     */
    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public void setDepartment(BusinessItemEntity Department) {
        this.Department = Department;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(BusinessItemEntity CostCenter) {
        this.CostCenter = CostCenter;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(BusinessItemEntity BusinessUnit) {
        this.BusinessUnit = BusinessUnit;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int UpType) {
        this.UpType = UpType;
    }

    /**
     * The book and issued flags below are filled only for flight passengers; other rows return
     * false unless a setter is used.
     */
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

    /**
     * Filled by the hotel and car constructors; other rows return false unless set.
     */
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

    /**
     * Filled only by the train constructor.
     */
    public boolean isTrainIsSendIssuedSms() {
        return TrainIsSendIssuedSms;
    }

    public void setTrainIsSendIssuedSms(boolean trainIsSendIssuedSms) {
        TrainIsSendIssuedSms = trainIsSendIssuedSms;
    }

    public boolean isTrainIsSendIssuedEmail() {
        return TrainIsSendIssuedEmail;
    }

    public void setTrainIsSendIssuedEmail(boolean trainIsSendIssuedEmail) {
        TrainIsSendIssuedEmail = trainIsSendIssuedEmail;
    }

    /**
     * Filled only by the refund constructor.
     */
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
}
