/*
 * Serializable summary of a finished booking, built with a business type and then filled in piece
 * by piece. Order numbers and routes are added one at a time or set as whole lists. Two of the
 * three list getters create an empty list on first access, so callers can add to them without a
 * null check. isHotel classifies the booking from the business type code alone.
 */
package com.zenvevan.homsom.business.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookSuccessBean implements Serializable {

    private int entryType;//预定入口类型
    private int businessType;
    private double totalPrice;//总价
    // order
    private String orderID;
    private List<String> orderNoList;//单号
    private List<String> routeList;//行程，单程或往返
    private List<String> originRouteList;//原始行程
    private boolean isPrivate;

    //train
    private String name;
    private boolean isVetting;

    /**
     * Only businessType is set here; entryType and totalPrice start at 0, the booleans at false,
     * and every String and list field at null until set or added.
     */
    public BookSuccessBean(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Codes 2 and 11 count as hotel. The same pair is the hotel branch in CheckRankResult and
     * CheckReasonCodeResult, so keep these in step if the codes change. For example, a bean built
     * with 11 returns true, and one built with 1 returns false.
     */
    public boolean isHotel() {
        return businessType == 2 || businessType == 11;
    }

    /**
     * The list is created on the first add, so a bean that never receives an order number keeps
     * orderNoList as null until getOrderNoList is called. Duplicates are not filtered.
     */
    public void addOrderNo(String orderNo) {
        if (orderNoList == null) {
            orderNoList = new ArrayList<>();
        }
        orderNoList.add(orderNo);
    }

    public void addRoute(String route) {
        if (routeList == null) {
            routeList = new ArrayList<>();
        }
        routeList.add(route);
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Never returns null: a missing list, including one cleared by setOrderNoList(null), is
     * replaced with a new empty ArrayList. The caller gets the live list, not a copy, so changes
     * to it show up in the bean.
     */
    public List<String> getOrderNoList() {
        if (orderNoList == null) {
            orderNoList = new ArrayList<>();
        }
        return orderNoList;
    }

    public void setOrderNoList(List<String> orderNoList) {
        this.orderNoList = orderNoList;
    }

    /**
     * Unlike the order number and original route getters, this one does not create a list lazily,
     * so it returns null until addRoute or setRouteList has run.
     */
    public List<String> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<String> routeList) {
        this.routeList = routeList;
    }

    public List<String> getOriginRouteList() {
        if (originRouteList == null) {
            originRouteList = new ArrayList<>();
        }
        return originRouteList;
    }

    public void setOriginRouteList(List<String> originRouteList) {
        this.originRouteList = originRouteList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public boolean isVetting() {
        return isVetting;
    }

    public void setVetting(boolean isVetting) {
        this.isVetting = isVetting;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }
}
