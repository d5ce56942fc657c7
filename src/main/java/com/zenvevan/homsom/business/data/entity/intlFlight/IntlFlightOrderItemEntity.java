/*
 * Holds one international flight order as it appears in an order list: who applied, who flies, the
 * route and dates, the total price, and numeric status codes with their display texts. It is a
 * plain data holder filled through its setters, and its only logic is canPay, which combines four
 * of those codes into a yes or no for showing payment. Each numeric code is stored beside its
 * description string, and nothing here keeps the two consistent.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;

public class IntlFlightOrderItemEntity {
    private String ID;
    private String OrderNo;
    private String Applicant;
    private String Passenger;
    private String FlightNo;
    private String Route;
    private String DepartureDate;
    private String OrderDate;
    /**
     * Stored as a double, so sums or comparisons of prices carry floating-point rounding.
     */
    private double TotalPrice;
    /**
     * OrderStatus, VettingStatus, PayType and PayStatus are raw integer codes that canPay tests
     * directly, so any change in their numbering changes its result.
     */
    private int OrderStatus;
    /**
     * Text set separately from OrderStatus; setting one does not update the other.
     */
    private String OrderStatusDesc;
    private int VettingStatus;
    private String VettingStatusDesc;
    private int PayType;
    private int PayStatus;
    /**
     * Button data for the list page, kept only as a reference here and never read by this class.
     */
    private ButtonInfoEntity PageBtnInfo;
    private String BookerName;

    /**
     * True only when all four tests pass: pay type 2, pay status 0, order status 1, and vetting
     * status 0 or 5. For example, codes 2, 0, 1, 5 give true, but 2, 0, 1, 3 give false because
     * the vetting status is neither 0 nor 5.
     */
    public boolean canPay() {
        return getPayType() == 2 && getPayStatus() == 0 && getOrderStatus() == 1
                && (getVettingStatus() == 0 || getVettingStatus() == 5);
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getApplicant() {
        return Applicant;
    }

    public void setApplicant(String applicant) {
        Applicant = applicant;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getPassenger() {
        return Passenger;
    }

    public void setPassenger(String passenger) {
        Passenger = passenger;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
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

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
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
