/*
 * Holds the detail of one flight refund order: identifiers, status codes with their display names,
 * price figures, the passenger, contacts, segments, charge lines, approval records and a flag for
 * showing the refund reason. initSetting reads the refund-reason flag from the flight refund
 * section of the settings and defaults it to false when that section is absent. It then passes the
 * setting to the base class together with the fixed value 1 and this order's TravelType, so
 * TravelType has to be set before initSetting runs. The getters for contacts, segments and charges
 * create and keep an empty list when the field is null.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.VettingRecordEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightRefundSettings;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票退票订单详情
 */

public class FlightRefundOrderDetails extends BaseOrderSettingEntity {

    private String ID;

    private String RefundNo;

    private String ItktID;

    private String ApplicationID;

    /**
     * Numeric refund source code; the readable text for it is held separately in
     * RefundResourceDesc and is not derived from this value.
     */
    private int RefundResource;

    private int RefundType;

    private String RefundReason;

    private String RefundResourceDesc;

    private String CreateBy;

    private String CreateDate;

    private String TicketNo; //乘机人/票号

    /**
     * Status code paired with RefundStatusName; the two are set independently, so nothing here
     * keeps them consistent.
     */
    private int RefundStatus;

    private String RefundStatusName;

    /**
     * The price fields in this class are int, so they cannot hold fractional amounts.
     */
    private int RefundPrice; //退票费

    private int ServicePrice; //退票手续费

    private int TotalPrice; //套票总价

    private int TicketPrice; //机票原价

    private FlightRefundPassengerEntity Passenger; //乘机人信息

    private List<ContactEntity> Contacts; //联系人信息

    private List<FlightOrderSegmentsEntity> Segments; //行程信息

    private List<PriceDetailsEntity> ChargeList; //费用明细

    private List<VettingRecordEntity> VettingRecordInfos; //审核记录

    private VettingHandleInfoEntity VettingHandleInfo; //待审核审批人信息

    /**
     * Approval status code with its text in VettingStatusDesc; like the refund status, the code
     * and its text are set separately.
     */
    private int VettingStatus;

    private String VettingStatusDesc;

    /**
     * Passed to the base class by initSetting, so its value at that moment decides how the base
     * settings are initialised.
     */
    private int TravelType;

    private int RefundToGuestAmount; //实退到客户金额

    /**
     * Written by initSetting from the settings, and can be overridden afterwards through
     * setDisplayRefundReason.
     */
    private boolean isDisplayRefundReason;

    /**
     * setting must not be null, because getFlightRefundSettings is called on it without a check
     * and would throw a NullPointerException.
     */
    public void initSetting(SettingEntity setting) {
        // Stays false when the settings carry no flight refund section, so a missing section hides
        // the refund reason.
        boolean isDisplayRefundReason = false;
        FlightRefundSettings flightRefundSettings = setting.getFlightRefundSettings();
        if (flightRefundSettings != null){
            isDisplayRefundReason = flightRefundSettings.isDisplayRefundReason();
        }

        this.isDisplayRefundReason = isDisplayRefundReason;

        // The order matters: the flag is stored first and the base initialisation runs last, using
        // the current TravelType.
        super.initSetting(setting, 1, TravelType);
    }

    /**
     * Reformats CreateDate to minute precision through DateUtils.convertForStr; how unparsable or
     * null input is handled depends on that helper.
     */
    public String getBookTimeYMDHM(){
        return DateUtils.convertForStr(this.CreateDate, "yyyy-MM-dd HH:mm");
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRefundNo() {
        return RefundNo;
    }

    public void setRefundNo(String refundNo) {
        RefundNo = refundNo;
    }

    public String getItktID() {
        return ItktID;
    }

    public int getRefundType() {
        return RefundType;
    }

    public void setRefundType(int refundType) {
        RefundType = refundType;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public String getApplicationID() {
        return ApplicationID;
    }

    public void setApplicationID(String applicationID) {
        ApplicationID = applicationID;
    }

    public int getRefundResource() {
        return RefundResource;
    }

    public void setRefundResource(int refundResource) {
        RefundResource = refundResource;
    }

    public String getRefundResourceDesc() {
        return RefundResourceDesc;
    }

    public void setRefundResourceDesc(String refundResourceDesc) {
        RefundResourceDesc = refundResourceDesc;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

    public int getRefundPrice() {
        return RefundPrice;
    }

    public void setRefundPrice(int refundPrice) {
        RefundPrice = refundPrice;
    }

    public int getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(int servicePrice) {
        ServicePrice = servicePrice;
    }

    public int getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public String getRefundStatusName() {
        return RefundStatusName;
    }

    public void setRefundStatusName(String refundStatusName) {
        RefundStatusName = refundStatusName;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public int getRefundToGuestAmount() {
        return RefundToGuestAmount;
    }

    public void setRefundToGuestAmount(int refundToGuestAmount) {
        RefundToGuestAmount = refundToGuestAmount;
    }

    public int getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(int ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public FlightRefundPassengerEntity getPassenger() {
        return Passenger;
    }

    public void setPassenger(FlightRefundPassengerEntity passenger) {
        Passenger = passenger;
    }

    /**
     * The empty list is stored in the field, so items added through the returned list remain in
     * this entity.
     */
    public List<ContactEntity> getContacts() {
        if (null == Contacts) {
            Contacts = new ArrayList<>();
        }
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public List<FlightOrderSegmentsEntity> getSegments() {
        if (null == Segments) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<FlightOrderSegmentsEntity> segments) {
        Segments = segments;
    }

    public List<PriceDetailsEntity> getChargeList() {
        if (null == ChargeList) {
            ChargeList = new ArrayList<>();
        }
        return ChargeList;
    }

    public void setChargeList(List<PriceDetailsEntity> chargeList) {
        ChargeList = chargeList;
    }

    /**
     * Unlike the other list getters, this one creates no default and returns null until a list is
     * set.
     */
    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        VettingRecordInfos = vettingRecordInfos;
    }

    public VettingHandleInfoEntity getVettingHandleInfo() {
        return VettingHandleInfo;
    }

    public void setVettingHandleInfo(VettingHandleInfoEntity vettingHandleInfo) {
        VettingHandleInfo = vettingHandleInfo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public boolean isDisplayRefundReason() {
        return isDisplayRefundReason;
    }

    /**
     * Overrides the value that initSetting derived; a later initSetting call overwrites it again.
     */
    public void setDisplayRefundReason(boolean displayRefundReason) {
        isDisplayRefundReason = displayRefundReason;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }
}
