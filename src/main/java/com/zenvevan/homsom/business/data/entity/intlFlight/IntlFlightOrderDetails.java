/*
 * Holds the full detail of one international flight order: identity and status, booking source,
 * passengers and contacts, payment, approval records, charge lines, segments, page buttons and
 * review hints, and extends BaseOrderSettingEntity. Two derived values sit beside the accessors:
 * isPayRemind, taken from TravelType and PayType, and a booking time reformatted by DateUtils.
 * ChargeList and Segements are created empty on first read, while Passengers, Contacts and
 * VettingRecordInfos are returned as set.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.PayInfoEntity;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.VettingRecordEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderCustomItem;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightOrderDetails extends BaseOrderSettingEntity {

    /**
     * 订单ID
     */
    private String ID;

    /**
     * 订单单号
     */
    private String OrderNo;

    /**
     * 订单状态值(参尝订单状态)
     */
    private int    OrderStatus;

    /**
     * 订单状态文本
     */
    private String OrderStatusDesc;

    /**
     * 预算状态值(参尝预算状态)
     */
    private int    VettingStatus;

    /**
     * 预算状态文本
     */
    private String VettingStatusDesc;

    /**
     * 订单日期
     */
    private String OrderDate;

    /**
     * 预订人
     */
    private int BookingSource;

    /**
     * 订单类型
     */
    private String TypeName;

    /**
     * 预订人描述信息
     */
    private String BookingSourceDesc;

    /**
     * 出行人信息列表
     */
    private List<FlightPassengerEntity> Passengers;

    /**
     * //联系人信息
     */
    private List<ContactEntity> Contacts;

    /**
     * 支付类型
     */
    private         int    PayType;

    /**
     * 支付相关信息
     */
    private         PayInfoEntity PayInfo;


    /**
     * 出差事由
     */
    private String Purpose;

    /**
     * 审批记录信息列表
     */
    private List<VettingRecordEntity> VettingRecordInfos;

    /**
     * 费用明细
     */
    private List<PriceDetailsEntity> ChargeList;

    /**
     * 机票海报信息
     */
    private FlightOrderCustomItem CustomItem;

    /**
     * 差旅类型：0 因公，1 因私
     */
    private int    TravelType;

    /**
     * 授权码(0表示无授权码)
     */
    private String     AuthorizationCode;

    /**
     * 结算对象
     */
    private String     SettlementType;

    /**
     * 所有航段数据(0――国内单程，1――国内往返，2――国际单程，4――国际多程)
     */
    private List<OrderSegmentEntity> Segements;

    /**
     * 总价(供应商 实际支付金额)
     */
    private double TotalPrice;

    /**
     * 页面按钮信息
     */
    private ButtonInfoEntity PageBtnInfo;

    /**
     * 订单审核提示信息
     */
    private VettingHandleInfoEntity VettingHandleInfo;

    /**
     * 推荐理由
     */
    private String RuleInfo;

    /**
     * 行李额
     */
    private String BaggageAllowance;

    /**
     * 是否及时支付提醒
     * @return
     */
    public boolean isPayRemind(){
        // True only for travel type 0 paid by the person (PayType 2); for example, TravelType 0
        // with PayType 1, or TravelType 1 with PayType 2, gives false.
        return TravelType == 0
                && PayType == 2;//个人支付
    }

    /**
     * 获取预订时间“yyyy-MM-dd HH:mm”格式
     * @return yyyy-MM-dd HH:mm
     */
    public String getBookTimeYMDHM(){
        // Passes the raw OrderDate string to DateUtils.convertForStr with the target pattern, so
        // the result depends on how that helper reads OrderDate; nothing here checks for null
        // first.
        return DateUtils.convertForStr(OrderDate, "yyyy-MM-dd HH:mm");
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

    /**
     * Numeric status code; the display text is kept separately in OrderStatusDesc and is not
     * derived from this value.
     */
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

    /**
     * Raw order timestamp string, which getBookTimeYMDHM reformats for display.
     */
    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        this.OrderDate = orderDate;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        this.BookingSource = bookingSource;
    }

    public String getBookingSourceDesc() {
        return BookingSourceDesc;
    }

    public void setBookingSourceDesc(String bookingSourceDesc) {
        BookingSourceDesc = bookingSourceDesc;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    /**
     * No default list is created, so this is null until set.
     */
    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        this.Passengers = passengers;
    }

    /**
     * Like Passengers, this is returned as set, with no default.
     */
    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        this.Contacts = contacts;
    }

    /**
     * The value 2, together with TravelType 0, turns on isPayRemind.
     */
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

    public List<PriceDetailsEntity> getChargeList() {
        // Creates and stores an empty list on first read, so callers can loop over it without a
        // null check; later reads return the same list.
        if(ChargeList==null)ChargeList=new ArrayList<>();
        return ChargeList;
    }

    /**
     * Accepts null; the next getChargeList call then replaces it with a new empty list.
     */
    public void setChargeList(List<PriceDetailsEntity> chargeList) {
        ChargeList = chargeList;
    }

    public FlightOrderCustomItem getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(FlightOrderCustomItem customItem) {
        CustomItem = customItem;
    }

    /**
     * The field doc gives 0 as business and 1 as private travel; only 0 can turn on isPayRemind.
     */
    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    /**
     * Kept as a string; the field doc says 0 means no authorization code, and nothing here
     * interprets the value.
     */
    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    /**
     * Returned as set, so it may be null; unlike ChargeList, no default is created.
     */
    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        VettingRecordInfos = vettingRecordInfos;
    }

    /**
     * Stored as received and not recomputed from ChargeList, so the two can disagree if only one
     * of them is changed.
     */
    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public List<OrderSegmentEntity> getSegements() {
        // Same lazy creation as getChargeList: a null list becomes a stored empty list, so code
        // that loops over segments never sees null.
        if(Segements==null)Segements=new ArrayList<>();
        return Segements;
    }

    /**
     * Setting null is allowed; getSegements replaces it with an empty list on the next read.
     */
    public void setSegements(List<OrderSegmentEntity> segements) {
        Segements = segements;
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

    public String getRuleInfo() {
        return RuleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        RuleInfo = ruleInfo;
    }

    /**
     * Free-text baggage allowance, held apart from the baggage data on each leg or fare.
     */
    public String getBaggageAllowance() {
        return BaggageAllowance;
    }

    public void setBaggageAllowance(String baggageAllowance) {
        BaggageAllowance = baggageAllowance;
    }
}
