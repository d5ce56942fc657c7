/*
 * Holds the full detail of one hotel order, on top of the fields inherited from
 * BaseOrderSettingEntity: identity and status, stay dates and counts, a nested
 * HotelOrderInfoEntity, a price breakdown, payment, approval records and handling, guests,
 * contacts and per-night prices. Dates are kept as the strings received and are formatted only on
 * demand, by two helpers that pass them to DateUtils.convertForStr with a fixed pattern. The
 * getters for HotelInfo, Guests and EveryDayNightPrices create and store an empty value when the
 * field is null. The other lists and objects are returned exactly as set, null included.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.PayInfoEntity;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.VettingRecordEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderDetails extends BaseOrderSettingEntity {

    private String OrderID;
    private String OrderNumber;
    private int OrderStatus;
    /**
     * Check-in and check-out dates stay as strings; getHotelTimeYMD picks one of them to format.
     */
    private String CheckInDate;
    private String CheckOutDate;
    /**
     * Night and room counts are stored as given, not derived from the dates or from
     * EveryDayNightPrices.
     */
    private int NightAmount;
    private int RoomAmount;
    private HotelOrderInfoEntity HotelInfo;
    /**
     * The four amounts are kept side by side as received, and all default to 0; nothing in this
     * class computes TotalPrice from the others.
     */
    private double TotalRoomPrice;
    private double ServicePrice;
    private double PrivilegePrice;
    private double TotalPrice;
    private String BookDate;
    private String OrderStatusDesc;
    private String VettingStatusDesc;
    /**
     * Stored order type; getHotelTimeYMD does not read it and takes its own argument instead.
     */
    private int OrderType;
    private int VettingStatus;
    private String ArrivalTime;
    private int PayType;
    private PayInfoEntity PayInfo;
    private String SpecificRequirements;
    private List<VettingRecordEntity> VettingRecordInfos;
    private String Purpose;             //出差原因
    private int BookingSource;          //预订来源
    private String CurrentUserID;       //当前审批人ID
    private String ReasonCode;          //私密原因代码
    private String SettlementType;       //结算方式
    private String CancelRuleDesc;      //取消规则描述
    private String CustomItem;              //自定义内容

    private List<HotelGuestBean> Guests;
    private List<ContactEntity> Contacts;
    private List<PricePerNightOrderDetialEntity> EveryDayNightPrices;
    private String AuthorizationCode;   //集团价授权码
    private String BookingSourceDesc;   //预订来源描述
    private ButtonInfoEntity PageBtnInfo;  //按钮管理
    private VettingHandleInfoEntity VettingHandleInfo;//审批处理
    private int TravelType;             //出差类型

    /**
     * Formats BookDate to minutes; the field itself is unchanged, so getBookDate still returns the
     * raw string.
     */
    public String getBookTimeYMDHM() {
        return DateUtils.convertForStr(BookDate, "yyyy-MM-dd HH:mm");
    }

    /**
     * Selects the date by the argument, not by the stored OrderType: 3 formats CheckInDate, and
     * every other value, e.g. 1 or 0, formats CheckOutDate. A caller that wants the stored type
     * must pass getOrderType() itself.
     */
    public String getHotelTimeYMD(int orderType) {
        if (orderType == 3) {
            return DateUtils.convertForStr(CheckInDate, "yyyy-MM-dd");
        } else {
            return DateUtils.convertForStr(CheckOutDate, "yyyy-MM-dd");
        }
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public int getNightAmount() {
        return NightAmount;
    }

    public void setNightAmount(int nightAmount) {
        NightAmount = nightAmount;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    /**
     * Creates and keeps an empty HotelOrderInfoEntity when none was set, so chains such as
     * getHotelInfo().getHotelName() do not throw and return null fields instead.
     */
    public HotelOrderInfoEntity getHotelInfo() {
        if (HotelInfo == null) {
            HotelInfo = new HotelOrderInfoEntity();
        }
        return HotelInfo;
    }

    public void setHotelInfo(HotelOrderInfoEntity hotelInfo) {
        HotelInfo = hotelInfo;
    }

    public double getTotalRoomPrice() {
        return TotalRoomPrice;
    }

    public void setTotalRoomPrice(double totalRoomPrice) {
        TotalRoomPrice = totalRoomPrice;
    }

    public double getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(double servicePrice) {
        ServicePrice = servicePrice;
    }

    public double getPrivilegePrice() {
        return PrivilegePrice;
    }

    public void setPrivilegePrice(double privilegePrice) {
        PrivilegePrice = privilegePrice;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getBookDate() {
        return BookDate;
    }

    public void setBookDate(String bookDate) {
        BookDate = bookDate;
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

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    /**
     * PayInfo is returned as set, like PageBtnInfo and VettingHandleInfo, so it may be null.
     */
    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
    }

    public String getSpecificRequirements() {
        return SpecificRequirements;
    }

    public void setSpecificRequirements(String specificRequirements) {
        SpecificRequirements = specificRequirements;
    }

    public List<VettingRecordEntity> getVettingRecordInfos() {
        // No empty list is created here; this returns null until a list is set.
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        VettingRecordInfos = vettingRecordInfos;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public String getCurrentUserID() {
        return CurrentUserID;
    }

    public void setCurrentUserID(String currentUserID) {
        CurrentUserID = currentUserID;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    public String getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(String customItem) {
        CustomItem = customItem;
    }

    public List<HotelGuestBean> getGuests() {
        // Creates and keeps an empty list on first read, so guests added to the returned list stay
        // with the order.
        if (Guests == null){
            Guests = new ArrayList<>();
        }
        return Guests;
    }

    public void setGuests(List<HotelGuestBean> guests) {
        Guests = guests;
    }

    public List<ContactEntity> getContacts() {
        // Returns null when no contacts were set, unlike Guests.
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public List<PricePerNightOrderDetialEntity> getEveryDayNightPrices() {
        // Same lazy creation as Guests: the returned list is the stored one.
        if (EveryDayNightPrices == null){
            EveryDayNightPrices = new ArrayList<>();
        }
        return EveryDayNightPrices;
    }

    public void setEveryDayNightPrices(List<PricePerNightOrderDetialEntity> everyDayNightPrices) {
        EveryDayNightPrices = everyDayNightPrices;
    }

    public String getBookingSourceDesc() {
        return BookingSourceDesc;
    }

    public void setBookingSourceDesc(String bookingSourceDesc) {
        BookingSourceDesc = bookingSourceDesc;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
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
}
