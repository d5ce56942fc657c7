/*
 * Carries one bookable rate plan for a room: its identity and room-type link, availability and
 * confirmation flags, stay limits, total and average rates with a currency code, breakfast and
 * cancellation text, and per-night rates. Members are plain getters and setters with no checks, so
 * a range such as MinDays not exceeding MaxDays holds only if the supplied data keeps it. The
 * class is Comparable on AverageRate alone, so a list of plans can be sorted by price; TotalRate
 * and NightlyRates play no part in the ordering. Unlike the list getters in HotelRoomInfoEntity,
 * getNightlyRates returns the field as it is, which is null until it is set.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import java.util.List;

public class HotelRoomRatePlanEntity implements Comparable<HotelRoomRatePlanEntity> {

    private String RatePlanId;
    private String RatePlanName;
    private boolean Status;
    private String RoomTypeId;
    private int CustomerType;
    private int CurrentAlloment;
    private boolean InstantConfirmation;
    private int PaymentType;
    private boolean IsLastMinuteSale;
    private String StartTime;
    private String EndTime;
    private int MinAmount;
    private int MinDays;
    private int MaxDays;
    /**
     * TotalRate and AverageRate are stored separately and this class never recalculates them from
     * NightlyRates. After nightly prices change, both must be set again to stay consistent.
     */
    private double TotalRate;
    private double AverageRate;
    private String CurrencyCode;
    private String BookingChannels;
    private String NightlyRateDesc;
    private String BreakFast;
    private String BreakFastDesc;
    private int CancelType;
    private String CancelRuleDesc;
    private List<NightlyRatesEntity> NightlyRates;
    private int InfoSource;

    public String getRatePlanId() {
        return RatePlanId;
    }

    public void setRatePlanId(String ratePlanId) {
        RatePlanId = ratePlanId;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        RatePlanName = ratePlanName;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        RoomTypeId = roomTypeId;
    }

    public int getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(int customerType) {
        CustomerType = customerType;
    }

    public int getCurrentAlloment() {
        return CurrentAlloment;
    }

    public void setCurrentAlloment(int currentAlloment) {
        CurrentAlloment = currentAlloment;
    }

    public boolean isInstantConfirmation() {
        return InstantConfirmation;
    }

    public void setInstantConfirmation(boolean instantConfirmation) {
        InstantConfirmation = instantConfirmation;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    /**
     * The boolean field IsLastMinuteSale drops its "Is" prefix in the accessor names, which become
     * isLastMinuteSale and setLastMinuteSale.
     */
    public boolean isLastMinuteSale() {
        return IsLastMinuteSale;
    }

    public void setLastMinuteSale(boolean lastMinuteSale) {
        IsLastMinuteSale = lastMinuteSale;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getMinAmount() {
        return MinAmount;
    }

    public void setMinAmount(int minAmount) {
        MinAmount = minAmount;
    }

    public int getMinDays() {
        return MinDays;
    }

    public void setMinDays(int minDays) {
        MinDays = minDays;
    }

    public int getMaxDays() {
        return MaxDays;
    }

    public void setMaxDays(int maxDays) {
        MaxDays = maxDays;
    }

    public double getTotalRate() {
        return TotalRate;
    }

    public void setTotalRate(double totalRate) {
        TotalRate = totalRate;
    }

    public double getAverageRate() {
        return AverageRate;
    }

    public void setAverageRate(double averageRate) {
        AverageRate = averageRate;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public String getBookingChannels() {
        return BookingChannels;
    }

    public void setBookingChannels(String bookingChannels) {
        BookingChannels = bookingChannels;
    }

    public String getNightlyRateDesc() {
        return NightlyRateDesc;
    }

    public void setNightlyRateDesc(String nightlyRateDesc) {
        NightlyRateDesc = nightlyRateDesc;
    }

    public String getBreakFast() {
        return BreakFast;
    }

    public void setBreakFast(String breakFast) {
        BreakFast = breakFast;
    }

    public String getBreakFastDesc() {
        return BreakFastDesc;
    }

    public void setBreakFastDesc(String breakFastDesc) {
        BreakFastDesc = breakFastDesc;
    }

    public int getCancelType() {
        return CancelType;
    }

    public void setCancelType(int cancelType) {
        CancelType = cancelType;
    }

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    /**
     * Returns null, not an empty list, when no nightly rates were set, so callers must check for
     * null before iterating.
     */
    public List<NightlyRatesEntity> getNightlyRates() {
        return NightlyRates;
    }

    public void setNightlyRates(List<NightlyRatesEntity> nightlyRates) {
        NightlyRates = nightlyRates;
    }

    // sorts rate plans by average rate, ascending
    @Override
    public int compareTo(HotelRoomRatePlanEntity lhs) {
        // Double.compare gives a total order. For example, this plan at 120.0 compared with one at
        // 98.5 returns a positive value, so the 98.5 plan sorts first. NaN sorts after every
        // number. Two plans with the same average return 0 even if their other fields differ, so a
        // sorted set would keep only one of them. A null argument throws NullPointerException at
        // the getter call.
        return Double.compare(AverageRate, lhs.getAverageRate());
    }

    public int getInfoSource() {
        return InfoSource;
    }

    public void setInfoSource(int infoSource) {
        InfoSource = infoSource;
    }
}
