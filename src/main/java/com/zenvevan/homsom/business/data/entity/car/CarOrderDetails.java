/*
 * Models the full detail of one car order: identity and type, booking source, status and approval
 * state, a price with its breakdown, payment data, contacts, passengers, approval records, page
 * buttons, itinerary, driver and travel type. Order-level settings come from
 * BaseOrderSettingEntity, which it extends. Only getBookTimeYMDHM derives a value, by reformatting
 * CreateTime through DateUtils.convertForStr. Every other method reads or writes one field
 * unchanged.
 */
package com.zenvevan.homsom.business.data.entity.car;

import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.PayInfoEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.VettingRecordEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.List;

public class CarOrderDetails extends BaseOrderSettingEntity {

    /**
     * Purpose below holds the trip reason itself, while this field holds its code; nothing here
     * keeps the two in step.
     */
    private String ReasonCode;//差旅原因代码
    private String Remark;//备注

    /**
     * Itinerary and driver are nested objects that stay null until set. Their getters create no
     * default, unlike CarPriceEntity.getDetails.
     */
    private CarInfoEntity ItineraryInfo;
    private DriverInfoEntity Driver;

    private String Id;
    /**
     * Each integer status, type or source field is paired with a description string that is set on
     * its own; nothing here derives one from the other.
     */
    private int OrderType;
    private String OrderTypeDesc;
    private String OrderNo;
    private String Purpose;//出差事由

    private int BookingSource;//预订来源
    private String SourceDesc;

    private int OrderStatus;
    private String OrderStatusDesc;
    /**
     * Kept as a raw string; getBookTimeYMDHM gives the formatted view of it.
     */
    private String CreateTime;
    private double TotalPrice;//总价
    /**
     * The getter is named isEstimatePrice and the setter setEstimatePrice, dropping the Is prefix
     * of the field.
     */
    private boolean IsEstimatePrice;

    private int VettingStatus;
    private String VettingStatusDesc;

    /**
     * PayType, the nested PayInfo and the H5Url link below are set independently of each other.
     */
    private int PayType;
    private PayInfoEntity PayInfo;
    private String AuthorizationCode;
    private String CustomItem;

    /**
     * The list setters store the given reference and the getters return it as is, possibly null. A
     * caller that changes a returned list therefore changes this order's list.
     */
    private List<ContactEntity> Contacts;//联系人
    private List<PriceGroupEntity> PriceDetails;//金额明细
    private List<CarPassengerEntity> Passengers;//出行人
    private List<VettingRecordEntity> VettingRecordInfos;// 审批记录

    private ButtonInfoEntity PageBtnInfo;// 按钮
    private VettingHandleInfoEntity VettingHandleInfo;// 审批状态

    private String H5Url;//支付链接

    /**
     * An int like the travelType passed to CarBookInitEntity.initSetting, where 0 and 1 choose
     * different settings; nothing in this class checks its range or ties the two together.
     */
    private int TravelType;//行程类型

    /**
     * Passes CreateTime and the yyyy-MM-dd HH:mm pattern to DateUtils.convertForStr and returns
     * the result unchanged. The outcome for a null or unparsable CreateTime depends on that
     * helper.
     */
    public String getBookTimeYMDHM() {
        return DateUtils.convertForStr(CreateTime, "yyyy-MM-dd HH:mm");
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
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

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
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

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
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

    public String getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(String customItem) {
        CustomItem = customItem;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public String getSourceDesc() {
        return SourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        SourceDesc = sourceDesc;
    }

    public String getOrderTypeDesc() {
        return OrderTypeDesc;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        OrderTypeDesc = orderTypeDesc;
    }

    public List<CarPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<CarPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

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

    public List<PriceGroupEntity> getPriceDetails() {
        return PriceDetails;
    }

    public void setPriceDetails(List<PriceGroupEntity> priceDetails) {
        PriceDetails = priceDetails;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public CarInfoEntity getItineraryInfo() {
        return ItineraryInfo;
    }

    public void setItineraryInfo(CarInfoEntity itineraryInfo) {
        ItineraryInfo = itineraryInfo;
    }

    public DriverInfoEntity getDriver() {
        return Driver;
    }

    public void setDriver(DriverInfoEntity driver) {
        Driver = driver;
    }


    public String getH5Url() {
        return H5Url;
    }

    public void setH5Url(String h5Url) {
        H5Url = h5Url;
    }

    public boolean isEstimatePrice() {
        return IsEstimatePrice;
    }

    public void setEstimatePrice(boolean estimatePrice) {
        IsEstimatePrice = estimatePrice;
    }
}
