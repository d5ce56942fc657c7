/*
 * Holds one bookable rate plan of a room: amounts, room details, occupancy limits, breakfast text,
 * promotion, remarks, a cancellation rule and a channel restriction. Plans order themselves by
 * average nightly rate through compareTo, so sorting a list of them puts the cheapest per night
 * first. getCancelRuleDesc flattens the nested cancel rule to its description text.
 */
package com.zenvevan.homsom.business.data.entity.intlHotel;

/**
 * The natural order looks only at AverageRate, so two plans with equal averages but different
 * totals compare as 0; equals is not overridden, so equality stays identity-based.
 */
public class IntlRatePlanEntity implements Comparable<IntlRatePlanEntity>{
    /**
     * TotalAmount and AverageRate sit beside InterfaceTotalAmount and InterfaceAverageRate; the
     * class keeps the two pairs independent and never derives one from another.
     */
    private double TotalAmount;
    //价格计划平均每日价格
    private double AverageRate;

    //    取消规则
    private IntlHotelCancelRule CancelRule;


    //    价格计划编码
    private String RateCode;
    //    房间中文名
    private String RoomNameChn;
    //    房间英文名
    private String RoomNameEng;
    //    房型大小
    private String RoomSize;
    //    网络描述
    private String Internet;
    //    床型
    private String BedType;
    //    最多入住孩子数量
    private int MaxChildrenAmount;
    //    最多入住成人数量
    private int MaxAdultAmount;
    //    最多可加床数
    private int MaxExtrabedAmount;
    /**
     * ChildrenAgeLimit and ConfirmType are plain integers stored as received; no range or meaning
     * is checked here.
     */
    private int ChildrenAgeLimit;
    private int ConfirmType;
    /**
     * Breakfast information is free text, not a count or flag, and is not parsed here.
     */
    private String    BreadFast;

    //价格计划促销信息
    private String    Promotion;

    //价格计划备注
    private String    Remarks;
    //    价格计划每日价格描述
    private String    NightlyRateDesc;

    //    房间总价
    private double InterfaceTotalAmount;
    //    每日平均价
    private double InterfaceAverageRate;

    //    频道限制
    private Object ForbidChannel;

    /**
     * Returns the rule's non-En description, or an empty string when no rule is attached; that
     * description can itself be null.
     */
    public String getCancelRuleDesc(){
        String desc = "";
        if(CancelRule!=null){
            desc = CancelRule.getCancelRuleDesc();
        }
        return desc;
    }

    //    房间总价
    public double getInterfaceTotalAmount() {
        return InterfaceTotalAmount;
    }

    public void setInterfaceTotalAmount(double interfaceTotalAmount) {
        InterfaceTotalAmount = interfaceTotalAmount;
    }

    //    每日平均价
    public double getInterfaceAverageRate() {
        return InterfaceAverageRate;
    }

    public void setInterfaceAverageRate(double interfaceAverageRate) {
        InterfaceAverageRate = interfaceAverageRate;
    }

    public double getAverageRate() {
        return AverageRate;
    }

    public void setAverageRate(double averageRate) {
        AverageRate = averageRate;
    }

    public String getNightlyRateDesc() {
        return NightlyRateDesc;
    }

    public void setNightlyRateDesc(String nightlyRateDesc) {
        NightlyRateDesc = nightlyRateDesc;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }


    /**
     * Typed Object, so whatever value is set is kept unexamined; callers must check its runtime
     * type before use.
     */
    public Object getForbidChannel() {
        return ForbidChannel;
    }

    public void setForbidChannel(Object forbidChannel) {
        ForbidChannel = forbidChannel;
    }

    public String getPromotion() {
        return Promotion;
    }

    public void setPromotion(String promotion) {
        Promotion = promotion;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getChildrenAgeLimit() {
        return ChildrenAgeLimit;
    }

    public void setChildrenAgeLimit(int childrenAgeLimit) {
        ChildrenAgeLimit = childrenAgeLimit;
    }

    public int getMaxChildrenAmount() {
        return MaxChildrenAmount;
    }

    public void setMaxChildrenAmount(int maxChildrenAmount) {
        MaxChildrenAmount = maxChildrenAmount;
    }

    public int getMaxAdultAmount() {
        return MaxAdultAmount;
    }

    public void setMaxAdultAmount(int maxAdultAmount) {
        MaxAdultAmount = maxAdultAmount;
    }

    public int getMaxExtrabedAmount() {
        return MaxExtrabedAmount;
    }

    public void setMaxExtrabedAmount(int maxExtrabedAmount) {
        MaxExtrabedAmount = maxExtrabedAmount;
    }

    public String getInternet() {
        return Internet;
    }

    public void setInternet(String internet) {
        Internet = internet;
    }

    public String getRoomSize() {
        return RoomSize;
    }

    public void setRoomSize(String roomSize) {
        RoomSize = roomSize;
    }


    public String getRoomNameEng() {
        return RoomNameEng;
    }

    public void setRoomNameEng(String roomNameEng) {
        RoomNameEng = roomNameEng;
    }

    public String getRoomNameChn() {
        return RoomNameChn;
    }

    public void setRoomNameChn(String roomNameChn) {
        RoomNameChn = roomNameChn;
    }

    public String getRateCode() {
        return RateCode;
    }

    public void setRateCode(String rateCode) {
        RateCode = rateCode;
    }

    public int getConfirmType() {
        return ConfirmType;
    }

    public void setConfirmType(int confirmType) {
        ConfirmType = confirmType;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    public String getBreadFast() {
        return BreadFast;
    }

    public void setBreadFast(String breadFast) {
        BreadFast = breadFast;
    }

    public IntlHotelCancelRule getCancelRule() {
        return CancelRule;
    }

    public void setCancelRule(IntlHotelCancelRule cancelRule) {
        CancelRule = cancelRule;
    }

    @Override
    public int compareTo(IntlRatePlanEntity ratePlanEntity) {
        // Double.compare gives an ascending order by AverageRate: averages 80.5 and 120.0 give a
        // negative result, so sorting puts the 80.5 plan first; NaN sorts after every number. A
        // null argument throws NullPointerException.
        return Double.compare(this.AverageRate, ratePlanEntity.getAverageRate());
    }
}
