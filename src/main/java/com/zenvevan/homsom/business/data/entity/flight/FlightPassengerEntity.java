/*
 * Holds one passenger on a flight booking as a serializable record. It carries name and birth
 * data, the credential, the department, cost center and business unit, contact details,
 * notification flags, selected insurances, nationality, seat choices and ticket status. The
 * converting constructor copies a traveler profile into it and turns the chosen insurance products
 * into entries numbered by a count index. getEffectiveDate hides the credential expiry for
 * credential type 1. The two setTicketStatusDesc overloads merge the outbound and return statuses
 * into one display string built from string resources, keeping the earlier text when given none.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import android.content.Context;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.InsurancesEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 机票预订-乘机人信息实体
 */

public class FlightPassengerEntity implements Serializable{
    /**
     * ID : string
     * UpID : string
     * Name : string
     * ChName : string
     * ENnameFirst : string
     * ENnameMiddle : string
     * ENnameLast : string
     * BirthDay : string
     * Gender : true
     * UpType : 0
     * PersonType : string
     * PassengerType : 1
     * Credential : {}
     * Department : {}
     * CostCenter : {}
     * BusinessUnit : {}
     * Email : string
     * Mobile : string
     * IsSendBookSms : true
     * IsSendBookEmail : true
     * IsSendIssuedSms : true
     * IsSendIssuedEmail : true
     * IsSendBookWechat : true
     * IsSendIssuedWechat : true
     * CanChange : true
     * Insurances : []
     * ChooseSeats : obj
     * Nation ： 国籍实体
     * PassportType ： 国际与港澳台
     * ticketStatusDesc ： 往返机票状态描述
     */

    private String ID;
    /**
     * Filled from the traveler's ID by the converting constructor, while ID itself is only set
     * through setID.
     */
    private String UpID;
    private String Name;
    private String ChName;
    private String ENnameFirst;
    private String ENnameMiddle;
    private String ENnameLast;
    private String BirthDay;
    /**
     * Copied from the traveler's isGender flag as a plain boolean, so an unset value reads as
     * false.
     */
    private boolean Gender;
    private int UpType;
    private String PersonType;
    /**
     * Set to 1 by the converting constructor whatever the traveler holds; otherwise only changed
     * through the setter.
     */
    private int PassengerType;
    private CredentialEntity Credential;
    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;
    private String Email;
    private String Mobile;
    private boolean IsSendBookSms;
    private boolean IsSendBookEmail;
    private boolean IsSendIssuedSms;
    private boolean IsSendIssuedEmail;
    private boolean IsSendBookWechat;
    private boolean IsSendIssuedWechat;
    /**
     * Built by the converting constructor with one entry per selected product per index; replaced
     * wholesale by setInsurances.
     */
    private List<InsurancesEntity> Insurances;
    private NationEntity Nation;
    /**
     * Set to 1 by the converting constructor; the other values are set only through
     * setPassportType.
     */
    private int PassportType;
    /**
     * Written only by the setTicketStatusDesc overloads, which never overwrite it with empty text.
     */
    private String ticketStatusDesc;
    private String TicketNo;

    public FlightPassengerEntity() {
    }

    /**
     * 从差旅人对象转换为机票乘机人对象
     */
    public FlightPassengerEntity(TravelerEntity travelerEntity, List<InsuranceProductsEntity> flightInsItems, int realCount) {
        // Takes each value from the traveler's getters in turn, so whatever those getters return,
        // including null, lands in the matching field.
        this.UpID = travelerEntity.getID();
        this.Name = travelerEntity.getName();
        this.ChName = travelerEntity.getChName();
        this.ENnameFirst = travelerEntity.getFirstName();
        this.ENnameLast = travelerEntity.getLastName();
        this.BirthDay = travelerEntity.getBirthday();
        this.Gender = travelerEntity.isGender();
        this.UpType = travelerEntity.getUpType();
        this.PersonType = travelerEntity.getPersonType();
        // PassengerType is forced to 1 here instead of being read from the traveler; PassportType
        // gets the same treatment further down.
        this.PassengerType = 1;
        this.Credential = travelerEntity.getCredential();
        this.Department = travelerEntity.getDepartment();
        this.CostCenter = travelerEntity.getCostCenter();
        this.BusinessUnit = travelerEntity.getBusinessUnit();
        this.Email = travelerEntity.getEmail();
        this.Mobile = travelerEntity.getMobile();

        // The booking and issuing notice flags for SMS, email and WeChat come straight from the
        // traveler's own settings.
        this.IsSendBookSms = travelerEntity.isSendBookSms();
        this.IsSendBookEmail = travelerEntity.isSendBookEmail();

        this.IsSendIssuedSms = travelerEntity.isSendIssuedSms();
        this.IsSendIssuedEmail = travelerEntity.isSendIssuedEmail();

        this.IsSendBookWechat = travelerEntity.isSendBookWechat();
        this.IsSendIssuedWechat = travelerEntity.isSendIssuedWechat();

        // The outer loop runs i from 1 to realCount inclusive, and for each i every selected
        // product adds an InsurancesEntity built with that i. For example, realCount 2 with
        // products A (selected), B (not) and C (selected) gives four entries: A with 1, C with 1,
        // A with 2, C with 2. If realCount is 0 or less, or the product list is null or empty, the
        // list is left empty but non-null.
        Insurances = new ArrayList<>();
        for (int i = 1; i <= realCount; i++) {
            if (flightInsItems != null && flightInsItems.size() > 0) {
                for (InsuranceProductsEntity insItem : flightInsItems) {
                    if (insItem.isSelect()) {
                        Insurances.add(new InsurancesEntity(insItem, i));
                    }
                }
            }
        }

        // Nation is copied last, and PassportType is fixed at 1 after it, whatever the traveler
        // holds.
        this.Nation = travelerEntity.getNation();
        this.PassportType = 1;
    }

    /**
     * 获取证件有效期，证件类型为1时不传入
     */
    public String getEffectiveDate() {
        // Returns an empty string for a null credential or for credential type 1; any other type
        // returns the credential's own effective date.
        if (Credential != null && Credential.getCredentialType() != 1) {
            return Credential.getEffectiveDate();
        }
        return "";
    }

    public void setTicketStatusDesc(String ticketStatusDesc) {
        // Input rejected by StrUtil.isNotEmpty is ignored, so an empty status never clears text
        // that was set before.
        if (StrUtil.isNotEmpty(ticketStatusDesc)) {
            this.ticketStatusDesc = ticketStatusDesc;
        }
    }

    /**
     * @param goTicketStatusDesc   去程机票状态描述
     * @param backTicketStatusDesc 返程机票状态描述
     */
    public void setTicketStatusDesc(Context context, String goTicketStatusDesc, String backTicketStatusDesc) {
        // When both statuses are equal, the single-value setter handles them. That shows one
        // status without a go/back label, and an equal empty pair changes nothing.
        if (StrUtil.equals(goTicketStatusDesc, backTicketStatusDesc)) {
            setTicketStatusDesc(goTicketStatusDesc);
        } else if (StrUtil.isNotEmpty(goTicketStatusDesc) && StrUtil.isNotEmpty(backTicketStatusDesc)) {
            // When both sides are non-empty and different, both go into the combined go/back
            // resource string. For example, outbound "X" and return "Y" fill its two placeholders
            // in that order.
            ticketStatusDesc = AndroidUtils.getTwoStr(context,R.string.flight_passger_ticket_status_go_back,
                    goTicketStatusDesc,backTicketStatusDesc);
        } else if (StrUtil.isNotEmpty(goTicketStatusDesc) && StrUtil.isEmpty(backTicketStatusDesc)) {
            // When only the outbound status has text, the go-only resource is used with that one
            // value.
            ticketStatusDesc = AndroidUtils.getStr(context,R.string.flight_passger_ticket_status_go,goTicketStatusDesc);
        } else if (StrUtil.isEmpty(goTicketStatusDesc) && StrUtil.isNotEmpty(backTicketStatusDesc)) {
            // When only the return status has text, the back-only resource is used. If neither
            // side has text, no branch matches and the field keeps its previous value.
            ticketStatusDesc = AndroidUtils.getStr(context,R.string.flight_passger_ticket_status_back,backTicketStatusDesc);
        }
    }

    public String getTicketStatusDesc() {
        return ticketStatusDesc;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public boolean isGender() {
        return Gender;
    }

    public void setGender(boolean gender) {
        Gender = gender;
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

    public int getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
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

    public boolean isSendBookWechat() {
        return IsSendBookWechat;
    }

    public void setSendBookWechat(boolean sendBookWechat) {
        IsSendBookWechat = sendBookWechat;
    }

    public boolean isSendIssuedWechat() {
        return IsSendIssuedWechat;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        IsSendIssuedWechat = sendIssuedWechat;
    }

    /**
     * 是否可更换增减
     */
    private boolean CanChange;
    /**
     * 可选择的座位集合
     */
    private List<AirPassengerSeatInfo> ChooseSeats;

    public boolean isCanChange() {
        return CanChange;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public List<InsurancesEntity> getInsurances() {
        return Insurances;
    }

    public void setInsurances(List<InsurancesEntity> insurances) {
        Insurances = insurances;
    }

    /**
     * 座位信息
     */
    public static class AirPassengerSeatInfo implements Serializable {

        /**
         * Each seat entry links a segment and a passenger to a row, seat number and position, all
         * kept as strings exactly as set.
         */
        private String SegmentID;
        private String PassengerID;
        private String RowNumber;
        private String SeatNumber;
        private String SeatPosition;

        public String getSegmentID() {
            return SegmentID;
        }

        public void setSegmentID(String segmentID) {
            SegmentID = segmentID;
        }

        public String getPassengerID() {
            return PassengerID;
        }

        public void setPassengerID(String passengerID) {
            PassengerID = passengerID;
        }

        public String getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(String rowNumber) {
            RowNumber = rowNumber;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            SeatNumber = seatNumber;
        }

        public String getSeatPosition() {
            return SeatPosition;
        }

        public void setSeatPosition(String seatPosition) {
            SeatPosition = seatPosition;
        }
    }

    /**
     * Returns the list as stored; nothing in this class creates it, so it stays null until
     * setChooseSeats is called.
     */
    public List<AirPassengerSeatInfo> getChooseSeats() {
        return ChooseSeats;
    }

    public void setChooseSeats(List<AirPassengerSeatInfo> chooseSeats) {
        ChooseSeats = chooseSeats;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public int getPassportType() {
        return PassportType;
    }

    public void setPassportType(int passportType) {
        PassportType = passportType;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }
}
