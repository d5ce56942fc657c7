/*
 * Models one row of a car order list: identity, type, route, departure time, payment type and
 * status, order status with its description, total price, booker, passenger and order date, plus
 * the buttons shown for that row. Every method reads or writes one field unchanged, and no derived
 * values are computed. Unlike CarOrderDetails, there is no itinerary or driver object and no
 * settings base class.
 */
package com.zenvevan.homsom.business.data.entity.car;

import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;

public class CarOrderItemEntity {

    /**
     * Button info for this row; it stays null until set, and the getter supplies no default.
     */
    private ButtonInfoEntity PageBtnInfo;

    private String Id;//唯一标识
    private int OrderType;
    private String OrderTypeDesc;

    /**
     * Route and the time fields are plain strings taken as given. No formatting helper exists
     * here, unlike CarOrderDetails.getBookTimeYMDHM.
     */
    private String Route;//路线
    private String DepartureTime;//出发日期
    private int PayType;//支付类型
    /**
     * PayStatus has no matching description field, while OrderStatus and OrderType each carry one.
     */
    private int PayStatus;//支付状态
    private int OrderStatus;
    private double TotalPrice;
    private String OrderStatusDesc;

    private String BookerName;//预订人
    /**
     * A single string for the traveller, whereas the detail model holds a list of
     * CarPassengerEntity.
     */
    private String Passenger;//出行人
    private String OrderDate;//交易时间

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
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

    public String getOrderTypeDesc() {
        return OrderTypeDesc;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        OrderTypeDesc = orderTypeDesc;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getBookerName() {
        return BookerName;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    public String getPassenger() {
        return Passenger;
    }

    public void setPassenger(String passenger) {
        Passenger = passenger;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }
}
