/*
 * Holds one hotel order as shown in an order list: identifiers, guest and booker names, stay
 * dates, status codes, price and a button-info object. Almost every member is a plain getter or
 * setter over a private field, with no validation or derived state, so values read back exactly as
 * they were set. Two accessors differ. getOrderID substitutes an empty string for a missing ID.
 * getHotelTimeMD picks one of the two stay dates from a status code supplied by the caller and
 * hands it to DateUtils with the pattern "MM-dd". Dates are kept as strings, so their format is
 * whatever the setter received.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

public class HotelOrderItemEntity {
    private String OrderID;
    private String OrderNumber;//订单号
    private String OrderPersonName;//入住人
    private String CheckInDate;
    private String CheckOutDate;
    private int OrderStatus;
    private String OrderStatusDesc;
    private int OrderType;//订单类型
    private String CustID;
    private String HotelID;
    private String HotelName;
    private int NightAmount;
    private int RoomAmount;
    private String RoomType;//房型
    private int BookingSource;
    private int VettingStatus;
    private int PayStatus;
    private String BookDate;
    /**
     * The price is held as a double, so totals summed over several orders can carry binary
     * rounding error; format it before display.
     */
    private double TotalPrice;
    private int PayType;
    private String SettlementType;//结算方式
    private ButtonInfoEntity PageBtnInfo;
    private String BookerName;

    /**
     * Uses the orderStatus argument, not the OrderStatus field, so the caller must pass the status
     * itself, normally the value of getOrderStatus(). Only the value 3 selects CheckInDate; every
     * other value, such as 0 or 4, selects CheckOutDate.
     */
    public String getHotelTimeMD(int orderStatus) {
        String data = null;

        // For example, with both dates set, getHotelTimeMD(3) formats CheckInDate and
        // getHotelTimeMD(2) formats CheckOutDate. If the chosen date field is null, that null is
        // passed to DateUtils unchanged.
        if (orderStatus == 3) {
            data = CheckInDate;
        } else {
            data = CheckOutDate;
        }

        return DateUtils.convertForStr(data, "MM-dd");
    }

    public String getOrderID() {
        // Unlike the other String getters, which can return null, this one never does: a null
        // OrderID comes back as "". Callers can compare or concatenate the result without a null
        // check, but they cannot tell an unset ID from an empty one.
        return OrderID == null ? "" : OrderID;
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

    public String getOrderPersonName() {
        return OrderPersonName;
    }

    public void setOrderPersonName(String orderPersonName) {
        OrderPersonName = orderPersonName;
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

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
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

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public String getBookDate() {
        return BookDate;
    }

    public void setBookDate(String bookDate) {
        BookDate = bookDate;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public String getBookerName() {
        return BookerName;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }
}
