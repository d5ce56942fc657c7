/*
 * Holds the full detail of one flight order, as deserialized with Gson: the ID and TravelID fields
 * accept either capitalisation of their keys. After loading, callers run initSetting to copy
 * display settings in, and initPassengerStatus to give each passenger a ticket status built from
 * the matching entries in the segments. Passengers, Segments, FeeDetails and PageBtnInfo are
 * created empty on first getter access, so callers get a non-null value. The helper methods read
 * the fields directly and handle null themselves. The other getters can return null.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.PayInfoEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.VettingRecordEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderDetails extends BaseOrderSettingEntity {
    /**
     * ID
     */
    @SerializedName(value = "ID", alternate = "Id")
    private String ID;
    /**
     * TravelID
     */
    @SerializedName(value = "TravelID", alternate = "TravelId")
    private String TravelID;
    /**
     * IsDisplayTicketNo
     */
    private boolean IsDisplayTicketNo;
    /**
     * AuthorizationCode
     */
    private String AuthorizationCode;
    /**
     * CurrentUserID
     */
    private String CurrentUserID;
    /**
     * BookingSource
     */
    private int BookingSource;
    /**
     * BookingSourceDesc
     */
    private String BookingSourceDesc;
    /**
     * OrderStatus
     */
    private int OrderStatus;
    /**
     * OrderStatusDesc
     */
    private String OrderStatusDesc;
    /**
     * VettingStatus
     */
    private int VettingStatus;
    /**
     * VettingStatusDesc
     */
    private String VettingStatusDesc;
    /**
     * PayType
     */
    private int PayType;
    /**
     * 支付信息
     */
    private PayInfoEntity PayInfo;
    /**
     * OrderDate
     */
    private String OrderDate;
    /**
     * Purpose
     */
    private String Purpose;
    /**
     * CustomItem
     */
    private FlightOrderCustomItem CustomItem;
    /**
     * Segments
     */
    private List<FlightOrderSegmentsEntity> Segments;
    /**
     * VettingRecordInfos
     */
    private List<VettingRecordEntity> VettingRecordInfos;
    /**
     * Passengers
     */
    private List<FlightPassengerEntity> Passengers;
    /**
     * Contacts
     */
    private List<ContactEntity> Contacts;
    /**
     * IsGoBackSamePnr
     */
    private boolean IsGoBackSamePnr;
    /**
     * TotalPrice
     */
    private double TotalPrice;
    /**
     * OriginBookingID
     */
    private String OriginBookingID;
    /**
     * TravelType
     */
    private int TravelType;
    /**
     * SettlementType
     */
    private String SettlementType;
    /**
     * PageBtnInfo
     */
    private ButtonInfoEntity PageBtnInfo;
    /**
     * ReasonCode
     */
    private String ReasonCode;
    /**
     * 改签原因
     */
    private String ChangeReason;
    /**
     * VettingHandleInfo
     */
    private VettingHandleInfoEntity VettingHandleInfo;
    /**
     * FeeDetails（退改费）
     */
    private List<PriceGroupEntity> FeeDetails;


    /**
     * Copies the flight ticket-number display flag from the settings into IsDisplayTicketNo, then
     * passes the constant 1 and this order's TravelType to the base class. TravelType must already
     * be set before this runs, or the base receives the default 0.
     */
    public void initSetting(SettingEntity entity) {
        // A null entity throws NullPointerException here, before the base class is called.
        IsDisplayTicketNo = entity.isDisplayFlightTicketNo();
        super.initSetting(entity, 1, TravelType);
    }

    /**
     * Gives each passenger a ticket status text taken from the segments, matched on the
     * passenger's UpID. Only orders with one or two segments are handled; with three or more
     * segments, every passenger is left unchanged. Call it after both lists are filled, because it
     * reads the fields and not the lazy getters.
     */
    public void initPassengerStatus(Context context) {
        // Returns without changes when either list is null or empty. Reading the fields here
        // avoids creating the empty lists that getPassengers and getSegments would store.
        if (Passengers == null || Passengers.size() <= 0 || Segments == null || Segments.size() <= 0)
            return;

        for (FlightPassengerEntity entity : Passengers) {
            //若行程只有一段
            if (Segments.size() == 1) {
                FlightOrderSegmentsEntity entity1 = Segments.get(0);
                // getPassengerStatus returns "" when this segment has no entry with the
                // passenger's UpID, so such a passenger gets an empty status, not null.
                entity.setTicketStatusDesc(entity1.getPassengerStatus(entity.getUpID()));
            }
            //若行程有两段
            else if (Segments.size() == 2) {
                FlightOrderSegmentsEntity entity1 = Segments.get(0);
                FlightOrderSegmentsEntity entity2 = Segments.get(1);
                // Both segment statuses go to the two-argument overload along with the context,
                // which combines them. For example, a passenger found only in the first segment
                // passes that segment's text and "" for the second.
                entity.setTicketStatusDesc(context,
                        entity1.getPassengerStatus(entity.getUpID()),
                        entity2.getPassengerStatus(entity.getUpID()));
            }
        }
    }

    /**
     * True only when TravelType is 0 and PayType is 2; every other pair returns false.
     */
    public boolean isPayRemind() {
        return TravelType == 0 && PayType == 2;
    }

    /**
     * Reformats OrderDate into the "yyyy-MM-dd HH:mm" pattern through DateUtils. How the input
     * string is parsed, and what happens to a null date, is up to DateUtils.
     */
    public String getBookTimeYMDHM() {
        return DateUtils.convertForStr(OrderDate, "yyyy-MM-dd HH:mm");
    }

    /**
     * Package-private lookup that scans Segments in order and returns the first segment whose ID
     * matches according to StrUtil.equals. It returns null when the list is null or empty, or when
     * nothing matches.
     */
    FlightOrderSegmentsEntity getSegmentByID(String id) {
        if (Segments == null || Segments.size() <= 0)
            return null;

        for (FlightOrderSegmentsEntity entity : Segments) {
            if (StrUtil.equals(entity.getID(), id)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Builds a new list of passenger IDs in the same order as Passengers, keeping any duplicates.
     * When there are no passengers it returns a new empty list, never null. Changing the returned
     * list does not touch Passengers.
     */
    public List<String> getPsgIdList() {
        List<String> list = new ArrayList<>();
        if (Passengers == null || Passengers.size() <= 0) {
            return list;
        }

        for (FlightPassengerEntity entity : Passengers) {
            list.add(entity.getID());
        }
        return list;
    }





    /**
     * Holds whatever initSetting last wrote, so read it after initSetting has run.
     */
    public boolean isDisplayTicketNo() {
        return IsDisplayTicketNo;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTravelID() {
        return TravelID;
    }

    public void setTravelID(String travelID) {
        TravelID = travelID;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public FlightOrderCustomItem getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(FlightOrderCustomItem customItem) {
        CustomItem = customItem;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public String getBookingSourceDesc() {
        return BookingSourceDesc;
    }

    public void setBookingSourceDesc(String bookingSourceDesc) {
        BookingSourceDesc = bookingSourceDesc;
    }

    public String getCurrentUserID() {
        return CurrentUserID;
    }

    public void setCurrentUserID(String currentUserID) {
        CurrentUserID = currentUserID;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public boolean isGoBackSamePnr() {
        return IsGoBackSamePnr;
    }

    public void setGoBackSamePnr(boolean goBackSamePnr) {
        IsGoBackSamePnr = goBackSamePnr;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    /**
     * Stores the empty list it creates, so later calls return the same instance. After that,
     * initPassengerStatus still returns early, because the list is empty.
     */
    public List<FlightPassengerEntity> getPassengers() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    /**
     * Unlike getPassengers, this may return null.
     */
    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    /**
     * Like getPassengers, this creates and keeps an empty list, so a caller can add segments to
     * the returned list directly.
     */
    public List<FlightOrderSegmentsEntity> getSegments() {
        if (Segments == null) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<FlightOrderSegmentsEntity> segments) {
        Segments = segments;
    }

    /**
     * This may return null when the order carries no records.
     */
    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        VettingRecordInfos = vettingRecordInfos;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    /**
     * Creates and keeps a default ButtonInfoEntity when none is set, so callers never get null.
     * Calling setPageBtnInfo(null) brings that back on the next call.
     */
    public ButtonInfoEntity getPageBtnInfo() {
        if (PageBtnInfo == null) {
            PageBtnInfo = new ButtonInfoEntity();
        }
        return PageBtnInfo;
    }

    /**
     * Returns a stored empty list when no fees were supplied, so the caller can iterate without a
     * null check.
     */
    public List<PriceGroupEntity> getFeeDetails() {
        if (FeeDetails == null) {
            FeeDetails = new ArrayList<>();
        }
        return FeeDetails;
    }

    public void setFeeDetails(List<PriceGroupEntity> feeDetails) {
        FeeDetails = feeDetails;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    /**
     * This may return null; nothing here creates a default.
     */
    public VettingHandleInfoEntity getVettingHandleInfo() {
        return VettingHandleInfo;
    }

    public void setVettingHandleInfo(VettingHandleInfoEntity vettingHandleInfo) {
        VettingHandleInfo = vettingHandleInfo;
    }

    public String getChangeReason() {
        return ChangeReason;
    }

    public void setChangeReason(String changeReason) {
        ChangeReason = changeReason;
    }
}
