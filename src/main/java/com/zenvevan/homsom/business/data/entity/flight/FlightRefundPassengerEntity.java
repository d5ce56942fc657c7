/*
 * Holds the passenger section of a refund order: name and credential, passenger type, birthday,
 * department, cost centre and similar fields, contact details, and the choice to send refund SMS
 * or email. It also holds ids, the original ticket number and refund-eligibility fields.
 * initSendMessage takes the SMS and email choices from a message settings object and resets both
 * to false when that object is null. The expand and select flags each have a setter that takes a
 * value and an overload without arguments that flips the current value.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.zenvevan.homsom.business.data.entity.setting.common.SendMessageSettingsEntity;

/**
 * 机票退票订单详情-乘机人
 */

public class FlightRefundPassengerEntity{

    private String Name;

    private String CredentialName;

    private String CredentialNo;

    private int PassengerType;

    private String Birthday;

    private String Department;

    private String Costcenter;

    private String CustomerItem;

    private String BusinessUnit;

    private String Mobile;

    private String Email;

    /**
     * Written by initSendMessage or by setSendRefundSms; it defaults to false.
     */
    private boolean IsSendRefundSms;

    private boolean IsSendRefundEmail;

    private String PsgID;

    private String OriginTicketNo;

    private boolean CanRefund;//乘客完整退票才有的

    private double RefundPrice;//乘客完整退票才有的

    private String CannotRefundDesc;//乘客完整退票才有的

    /**
     * Expand state; setExpend() flips it, and setExpend(boolean) sets it directly.
     */
    private boolean isExpend;

    /**
     * Selection state; setSelect() flips it, and setSelect(boolean) sets it directly.
     */
    private boolean isSelect;

    private String UpID;//乘客完整退票才有的

    /**
     * The local variables shadow the fields of the same name, so only the assignments through
     * "this." change the object. A null argument resets both flags to false, overwriting any
     * earlier values.
     */
    public void initSendMessage(SendMessageSettingsEntity sendMessage){
        boolean IsSendRefundSms = false;
        boolean IsSendRefundEmail = false;
        if (sendMessage != null){
            IsSendRefundSms = sendMessage.isSendSms();
            IsSendRefundEmail = sendMessage.isSendEmail();
        }
        // Both fields are written on every call, including the null case, so earlier values never
        // survive.
        this.IsSendRefundSms = IsSendRefundSms;
        this.IsSendRefundEmail = IsSendRefundEmail;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCredentialName() {
        return CredentialName;
    }

    public void setCredentialName(String credentialName) {
        CredentialName = credentialName;
    }

    public String getCredentialNo() {
        return CredentialNo;
    }

    public void setCredentialNo(String credentialNo) {
        CredentialNo = credentialNo;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getCostcenter() {
        return Costcenter;
    }

    public void setCostcenter(String costcenter) {
        Costcenter = costcenter;
    }

    public String getCustomerItem() {
        return CustomerItem;
    }

    public void setCustomerItem(String customerItem) {
        CustomerItem = customerItem;
    }

    public String getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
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

    public String getPsgID() {
        return PsgID;
    }

    public void setPsgID(String psgID) {
        PsgID = psgID;
    }

    public String getOriginTicketNo() {
        return OriginTicketNo;
    }

    public void setOriginTicketNo(String originTicketNo) {
        OriginTicketNo = originTicketNo;
    }

    public boolean isCanRefund() {
        return CanRefund;
    }

    public void setCanRefund(boolean canRefund) {
        CanRefund = canRefund;
    }

    /**
     * A double here, while FlightRefundOrderDetails keeps its refund price as an int.
     */
    public double getRefundPrice() {
        return RefundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        RefundPrice = refundPrice;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    /**
     * Toggles rather than sets: starting from false, two calls give true and then false again.
     */
    public void setExpend() {
        isExpend = !isExpend;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Toggles the selection, so calling it twice restores the original state.
     */
    public void setSelect() {
        isSelect = !isSelect;
    }

    public String getCannotRefundDesc() {
        return CannotRefundDesc;
    }

    public void setCannotRefundDesc(String cannotRefundDesc) {
        CannotRefundDesc = cannotRefundDesc;
    }
}
