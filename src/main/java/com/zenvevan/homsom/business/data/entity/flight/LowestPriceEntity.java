/*
 * Carries one lowest-price flight as returned by a price query, mostly as plain fields. Two kinds
 * of read are derived. The airport-name getters fold the terminal into the name through
 * StrUtil.composeTo, so they differ from what the setters store. getFlightInfoStr builds the one-
 * or two-line summary for the flight. LowestPriceFlightBean copies these derived values when it is
 * built from this entity.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;

import java.util.List;

public class LowestPriceEntity {
    private String FlightNo;//	航班号
    private String DepartDate;//	出发时间
    private String ArrivalDate;//	到达时间
    private String DepartAirportName;//	始发机场
    private String ArrivalAirportName;//	到达机场
    private String AirLineName;//	航空公司名称
    private String AirLineCode;//	航空公司代码
    private String AirLineLogoUrl;//	航空公司logo地址
    private String DepartTerminal;
    private String ArrivalTerminal;
    private int AddDays;//	跨天数
    private String Plane;
    private String Meal;
    private String ActualCarryFlightNo;
    private String Cabin;//	舱位
    /**
     * Stop-over entries; LowestPriceFlightBean turns them into its stop-city text and its stop
     * details dialog.
     */
    private List<FlightStopInfoEntity> StopOvers;
    private double LowestPrice;//	最低票价
    private int FloorTimeRange;
    private String UnChoosedReason;//	未选择航班原因


    /**
     * Joins the flight number with plane, meal and cabin, each after " | " and only when
     * non-empty. When an actual-carry flight number is set, it then adds a new line with the
     * localized actual-carry label and that number. For example FlightNo "AB123", Plane "320",
     * empty Meal and Cabin "Y" give "AB123 | 320 | Y". FlightNo must be set, since the buffer is
     * seeded from it.
     */
    public String getFlightInfoStr() {
        StringBuffer sbFlightNo = new StringBuffer(FlightNo);

        //机型
        sbFlightNo.append(StrUtil.isNotEmpty(Plane) ? " | " + Plane : "");
        //餐食
        sbFlightNo.append(StrUtil.isNotEmpty(Meal) ? " | " + Meal : "");
        //舱位
        sbFlightNo.append(StrUtil.isNotEmpty(Cabin) ? " | " + Cabin : "");
        //操作航空公司
        sbFlightNo.append(StrUtil.isNotEmpty(ActualCarryFlightNo) ? "\n" + AndroidUtils.getStr(R.string.actual_carry_airline) + " " + ActualCarryFlightNo : "");

        return sbFlightNo.toString();
    }

    public int getFloorTimeRange() {
        return FloorTimeRange;
    }

    public void setFloorTimeRange(int floorTimeRange) {
        FloorTimeRange = floorTimeRange;
    }

    public double getLowestPrice() {
        return LowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        LowestPrice = lowestPrice;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getUnChoosedReason() {
        return UnChoosedReason;
    }

    public void setUnChoosedReason(String unChoosedReason) {
        UnChoosedReason = unChoosedReason;
    }

    public String getDepartAirportName() {
        // Returns the name combined with DepartTerminal by StrUtil.composeTo rather than the raw
        // stored name, so after setDepartAirportName this getter need not return the string that
        // was set.
        return StrUtil.composeTo(DepartAirportName, DepartTerminal);
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public String getArrivalAirportName() {
        // Makes the same combination for the arrival side, using ArrivalTerminal.
        return StrUtil.composeTo(ArrivalAirportName, ArrivalTerminal);
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public int getAddDays() {
        return AddDays;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public String getMeal() {
        return Meal;
    }

    public void setMeal(String meal) {
        Meal = meal;
    }

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public String getPlane() {
        return Plane;
    }

    public void setPlane(String plane) {
        Plane = plane;
    }

    public List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }

    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
    }

    public String getCabin() {
        return Cabin;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }
}
