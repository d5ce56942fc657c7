/*
 * Models one row of a train order list: ids, creation date, names, total price, order, approval
 * and payment status codes, booker, booking source, settlement type, a page button object and the
 * order's routes. Three getters guard against null. The order id falls back to an empty string,
 * and the routes list and the button object are created and stored on first read. Every other
 * getter returns the field as it was set, so strings may be null and numbers default to zero.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderItemEntity {

    private String OrderID;
    private String OrderNo;
    private String CreateDate;
    private String Names;
    private double TotalPrice;
    private int OrderStatus;
    private String OrderStatusDesc;
    private int VettingStatus;
    private String BookerName;
    private int BookingSource;
    private String OriginOrderID;
    private int PayStatus;
    private String SettlementType;
    private ButtonInfoEntity PageBtnInfo;
    private List<TrainOrderRouteEntity> Routes;

    /**
     * Returns an empty string for a missing id but does not store it, so the field itself stays
     * null. A caller comparing ids with equals will see an absent id as equal to a blank one.
     */
    public String getOrderID() {
        return OrderID != null ? OrderID : "";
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

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getNames() {
        return Names;
    }

    public void setNames(String names) {
        Names = names;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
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

    public String getBookerName() {
        return BookerName;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    /**
     * Creates and keeps an empty list when none was set, so additions through the returned list
     * remain on this item. A list passed to setRoutes is stored by reference.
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
     * Creates and keeps a new ButtonInfoEntity when none was set, so the result is never null and
     * changes to it persist on this item. Its starting values come from ButtonInfoEntity's
     * no-argument constructor. A later setPageBtnInfo(null) clears it, and the next read creates a
     * fresh one.
     */
    public ButtonInfoEntity getPageBtnInfo() {
        if (PageBtnInfo == null) {
            PageBtnInfo = new ButtonInfoEntity();
        }
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }
}
