/*
 * Models the full detail of one train order: identifiers, order and approval statuses with their
 * display texts, the route list and an original route, contacts, passengers, delivery, booking
 * source, price totals, payment fields, per-seat price lines, page buttons, payment info and
 * approval records. Besides plain getters and setters it derives one value, the creation date
 * reformatted to minute precision. Four list getters, for routes, passengers, contacts and price
 * details, create and store an empty list on first read when none was set. The approval record
 * list has no such fallback and may return null.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.PayInfoEntity;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.VettingRecordEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of BaseOrderSettingEntity are inherited as they are, and none is overridden here.
 */
public class TrainOrderDetails extends BaseOrderSettingEntity {

    /**
     * OriginOrderID and OriginRoute are stored apart from OrderID and Routes, and nothing in this
     * class links or checks them against each other.
     */
    private String OriginOrderID;
    private String OrderID;
    private String OrderNo;
    private String AuthorizationCode;
    /**
     * Order status and approval status are each an int code paired with a description string that
     * is set separately. The class never derives one from the other, so each setter updates only
     * its own half.
     */
    private int OrderStatus;
    private String OrderStatusDesc;
    private int VettingStatus;
    private String VettingStatusDesc;
    /**
     * Kept as the raw string from the setter and not parsed here. getBookTimeYMDHM reformats it
     * afresh on every call instead of caching the result.
     */
    private String CreateDate;
    private TrainOrderRouteEntity OriginRoute;
    private List<TrainOrderRouteEntity> Routes;
    private List<ContactEntity> Contacts;
    private List<TrainPassengerEntity> Passengers;
    private String DeliveryAddr;
    private int DeliveryType;
    private int BookingSource;
    private String BookingSourceDesc;
    /**
     * The three totals are doubles stored as given. No method sums the PriceDetails lines into
     * them, so a total and its lines agree only if whoever fills the object makes them agree.
     */
    private double TotalSeatPrice;
    private double TotalServiceCharge;
    private double TotalPrice;
    private String CustomItem;
    private String ReasonCode;
    private String Purpose;//出差事由
    private String PayNo;
    /**
     * Payment status, type and way are plain int codes with no paired description field, unlike
     * order and approval status.
     */
    private int PayStatus;
    private int PayType;
    private int PayWay;
    private String PayDate;
    private String SettlementType;
    private String CurrentUserID;
    private int TravelType;
    private List<PriceDetailsEntity> PriceDetails;
    private ButtonInfoEntity PageBtnInfo;
    private PayInfoEntity PayInfo;
    private VettingHandleInfoEntity VettingHandleInfo;
    /**
     * Unlike the lists served by getRoutes, getPassengers, getContacts and getPriceDetails, this
     * one has no lazy default, so its getter can return null.
     */
    private List<VettingRecordEntity> VettingRecordInfos;
    /**
     * Its accessors are named isAcptStanding and setAcptStanding without the leading Is, so
     * bean-style tools see the property as acptStanding.
     */
    private boolean IsAcptStanding;

    /**
     * Passes the stored creation string and the pattern yyyy-MM-dd HH:mm to
     * DateUtils.convertForStr and returns that result unchanged. The result for a null or
     * unparsable date is whatever that helper gives. A valid date comes out as a four-digit year,
     * two-digit month and day, then hour and minute on a 24-hour clock, with seconds dropped.
     */
    public String getBookTimeYMDHM() {
        return DateUtils.convertForStr(CreateDate, "yyyy-MM-dd HH:mm");
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public boolean isAcptStanding() {
        return IsAcptStanding;
    }

    public void setAcptStanding(boolean acptStanding) {
        IsAcptStanding = acptStanding;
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

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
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

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getDeliveryAddr() {
        return DeliveryAddr;
    }

    public void setDeliveryAddr(String deliveryAddr) {
        DeliveryAddr = deliveryAddr;
    }

    public int getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        DeliveryType = deliveryType;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public TrainOrderRouteEntity getOriginRoute() {
        return OriginRoute;
    }

    public void setOriginRoute(TrainOrderRouteEntity originRoute) {
        OriginRoute = originRoute;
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

    public double getTotalSeatPrice() {
        return TotalSeatPrice;
    }

    public void setTotalSeatPrice(double totalSeatPrice) {
        TotalSeatPrice = totalSeatPrice;
    }

    public double getTotalServiceCharge() {
        return TotalServiceCharge;
    }

    public void setTotalServiceCharge(double totalServiceCharge) {
        TotalServiceCharge = totalServiceCharge;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(String customItem) {
        CustomItem = customItem;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String payNo) {
        PayNo = payNo;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public int getPayWay() {
        return PayWay;
    }

    public void setPayWay(int payWay) {
        PayWay = payWay;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public String getCurrentUserID() {
        return CurrentUserID;
    }

    public void setCurrentUserID(String currentUserID) {
        CurrentUserID = currentUserID;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    /**
     * Stores an empty ArrayList when Routes is null, so later calls return that same list and
     * additions through it stay in this order. setRoutes keeps the given list by reference.
     */
    public List<TrainOrderRouteEntity> getRoutes() {
        if (Routes == null) {
            Routes = new ArrayList<>();
        }
        return Routes;
    }

    public void setRoutes(List<TrainOrderRouteEntity> routes) {
        Routes = routes;
    }

    /**
     * Same lazy empty-list default as getRoutes, applied to the passenger list.
     */
    public List<TrainPassengerEntity> getPassengers() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    public void setPassengers(List<TrainPassengerEntity> passengers) {
        Passengers = passengers;
    }

    /**
     * Same lazy empty-list default as getRoutes, applied to the contact list.
     */
    public List<ContactEntity> getContacts() {
        if (Contacts == null) {
            Contacts = new ArrayList<>();
        }
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    /**
     * Returns the field as it is, which is null when it was never set.
     */
    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        VettingRecordInfos = vettingRecordInfos;
    }

    /**
     * Same lazy empty-list default as getRoutes, applied to the price lines.
     */
    public List<PriceDetailsEntity> getPriceDetails() {
        if (PriceDetails == null) {
            PriceDetails = new ArrayList<>();
        }
        return PriceDetails;
    }

    public void setPriceDetails(List<PriceDetailsEntity> priceDetails) {
        PriceDetails = priceDetails;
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

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
    }

    /**
     * 坐席价格及出票状态信息
     */
    public static class PriceDetailsEntity {

        /**
         * Type is an int code that nothing in this class interprets; it is only stored and
         * returned.
         */
        private int Type;
        private String SeatTypeName;      //坐席类型名称
        /**
         * Price and ServiceCharge are doubles per line. No method here multiplies them by Amount,
         * so how they relate to the ticket count depends on the data that fills them.
         */
        private double Price;               //票面价格
        private int Amount;               //票单数量
        /**
         * The class stores this int without checking it, so callers must compare by range, not by
         * a single value. Under the rule noted beside the field, 0 or 1 counts as not issued, 2 as
         * issued, 3 as in progress, and 4 or above as failed.
         */
        private int IssueStatus;          //出票状态  <2：未出票 =2：出票 =3：正在出票 >3：出票失败
        private double ServiceCharge;       //服务费

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getSeatTypeName() {
            return SeatTypeName;
        }

        public void setSeatTypeName(String seatTypeName) {
            SeatTypeName = seatTypeName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        public int getIssueStatus() {
            return IssueStatus;
        }

        public void setIssueStatus(int issueStatus) {
            IssueStatus = issueStatus;
        }

        public double getServiceCharge() {
            return ServiceCharge;
        }

        public void setServiceCharge(double serviceCharge) {
            ServiceCharge = serviceCharge;
        }
    }

}
