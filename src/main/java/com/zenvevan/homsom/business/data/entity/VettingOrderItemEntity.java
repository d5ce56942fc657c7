/*
 * Describes one order row in the approval list, holding its IDs, price, approval status and the
 * per-type details (hotel, train routes, flight segments, international flight). It implements the
 * adapter library's MultiItemEntity, so a multi-type list adapter chooses the row layout from
 * getItemType, which depends only on OrderBusinessType. The detail fields are set independently,
 * and nothing in this class ties them to the business type. getOrderID is the only getter that
 * replaces null.
 */
package com.zenvevan.homsom.business.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class VettingOrderItemEntity implements MultiItemEntity {
    /**
     * 订单id
     */
    private String OrderID;
    /**
     * 订单编号
     */
    private String OrderNumber;
    /**
     * 订单日期
     */
    private String BookDate;
    /**
     * 订单支付金额
     */
    private double TotalPrice;
    /**
     * This business type code is the only input to getItemType. A missing value deserializes to
     * the int default 0, which maps to view type -1.
     */
    private int OrderBusinessType;
    /**
     * 审核流程id
     */
    private int TemplateNodeId;
    /**
     * 审核实例id
     */
    private int InstanceId;
    /**
     * true:需要审核，false:不需要审核
     */
    private boolean needVetting;
    /**
     * 订单审核状态
     */
    private int VettingStatus;
    /**
     * 订单审核状态描述
     */
    private String VettingStatusDesc;
    /**
     * 订单状态描述
     */
    private String OrderStatus;
    /**
     * 乘客姓名
     */
    private String Names;
    /**
     * 酒店订单信息
     */
    private VettingOrderHotelEntity HotelOrderInfo;
    /**
     * 火车订单信息
     */
    private List<VettingOrderTrainEntity> Routes;
    /**
     * 机票订单信息
     */
    private List<VettingOrderFlightEntity> Segments;

    /**
     * 国际机票信息
     */
    private VettingOrderIntlFlightEntity IntlFlightRouteInfo;

    /**
     * 按订单业务类型映射列表视图类型
     */
    @Override
    public int getItemType() {
        // The branches test disjoint codes, so their order does not matter. Codes 1, 12 and 13
        // give view type 0, 6 gives 1, 2 and 11 give 2, and 10 gives 3. For example,
        // OrderBusinessType 11 returns 2.
        if (OrderBusinessType == 1||OrderBusinessType == 13||OrderBusinessType == 12) {
            return 0;
        } else if (OrderBusinessType == 6) {
            return 1;
        } else if (OrderBusinessType == 2 || OrderBusinessType == 11) {
            return 2;
        } else if (OrderBusinessType == 10) {
            return 3;
        } else {
            // Any code not listed above, including the unset default 0, falls through to -1.
            // Whatever the adapter does with -1 decides how such a row shows.
            return -1;
        }
    }

    /**
     * 是否需要审核
     */
    public boolean isNeedVetting() {
        return needVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        this.needVetting = needVetting;
    }

    public String getOrderID() {
        // Returns an empty string instead of null, so callers can compare or concatenate the ID
        // without a null check. The other String getters here can still return null.
        return OrderID != null ? OrderID : "";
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

    public int getOrderBusinessType() {
        return OrderBusinessType;
    }

    public void setOrderBusinessType(int orderBusinessType) {
        OrderBusinessType = orderBusinessType;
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

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getNames() {
        return Names;
    }

    public void setNames(String names) {
        Names = names;
    }

    public VettingOrderHotelEntity getHotelOrderInfo() {
        return HotelOrderInfo;
    }

    public void setHotelOrderInfo(VettingOrderHotelEntity hotelOrderInfo) {
        HotelOrderInfo = hotelOrderInfo;
    }

    public List<VettingOrderTrainEntity> getRoutes() {
        return Routes;
    }

    public void setRoutes(List<VettingOrderTrainEntity> routes) {
        Routes = routes;
    }

    public List<VettingOrderFlightEntity> getSegments() {
        return Segments;
    }

    public void setSegments(List<VettingOrderFlightEntity> segments) {
        Segments = segments;
    }

    public int getTemplateNodeId() {
        return TemplateNodeId;
    }

    public void setTemplateNodeId(int templateNodeId) {
        TemplateNodeId = templateNodeId;
    }

    public int getInstanceId() {
        return InstanceId;
    }

    public void setInstanceId(int instanceId) {
        InstanceId = instanceId;
    }

    public VettingOrderIntlFlightEntity getIntlFlightRouteInfo() {
        return IntlFlightRouteInfo;
    }

    public void setIntlFlightRouteInfo(VettingOrderIntlFlightEntity intlFlightRouteInfo) {
        IntlFlightRouteInfo = intlFlightRouteInfo;
    }
}
