/*
 * Describes one leg of an international itinerary: carrier, flight number, operating carrier for
 * code shares, departure and arrival dates, times, airports and terminals, aircraft, duration,
 * stops and transfer details, held as strings or plain objects. Besides the accessors, it builds
 * display strings: a carrier line, an operated-by line shown only for code shares, and airport
 * lines with the terminal appended. Because it extends ChildEntity, getType reports it as 1, so
 * legs and fares can share one list.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import android.content.Context;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;

import java.util.List;

public class IntlFlightLegEntity extends ChildEntity {

    /**
     * 航班号
     */
    private	String FlightNo;

    /**
     * 航空公司二字码
     */
    private String AirLine;

    /**
     * 航空公司中文名称
     */
    private	String AirLineName;

    /**
     *  航空公司英文名称
     */
    private	String AirLineEnName;

    /**
     * 航空公司logoURL
     */
    private	String  AirLineLogoUrl;
    /**
     *  是否有餐食
     */
    private	String HasMeal;
    /**
     * 是否是代码共享
     */
    private	boolean IsCodeShare;
    /**
     * 实际承运航班号
     */
    private	String  ActualCarryFlightNo;
    /**
     * 实际承运航公司
     */
    private	String   ActualCarryAirLineName;
    /**
     * 出发日期
     */
    private	String   DepartDate;
    /**
     * 出发星期
     */
    private	String   DepartDayOfWeek;
    /**
     * 出发时间
     */
    private	String   DepartTime;
    /**
     * 抵达日期
     */
    private	String   ArrivalDate;
    /**
     * 抵达星期
     */
    private	String   ArrivalDayOfWeek;
    /**
     * 抵达时间
     */
    private	String   ArrivalTime;
    /**
     *  历时
     */
    private	String  Duration;
    /**
     * 机型
     */
    private	String  Plane;

    /**
     * 经停信息
     */
    private	List<StopInfoEntity>  StopInfos;

    /**
     * 中转信息
     */
    private	TrainsferInfoEntity TransferInfo;

    /**
     * 出发日期时间
     */
    private	String   DepartDateTime;
    /**
     * 出发机场中文名称
     */
    private	String   DepartAirportName;
    /**
     * 出发机场三字码
     */
    private	String   DepartAirportCode;

    /**
     * 出发航站楼
     */
    private	String   DepartTerminal;
    /**
     * 到达机场名称
     */
    private	String   ArrivalAirportName;
    /**
     * 到达机场三字吗
     */
    private	String   ArrivalAirportCode;
    /**
     * 到达航站楼
     */
    private	String   ArrivalTerminal;
    /**
     * 到达日期时间
     */
    private	String   ArrivalDateTime;

    /**
     * Builds the name, a space and the flight number, then adds " | " and the aircraft only when
     * Plane is non-empty; for example name Alpha, FlightNo AB123 and Plane 333 give "Alpha AB123 |
     * 333", and an empty Plane gives "Alpha AB123". A null name or number is joined in as the text
     * null.
     */
    public String getAirLineInfo(Context context){
        return AirLineName+" "+ FlightNo +(StrUtil.isNotEmpty(Plane)?" | "+Plane:"");
    }

    /**
     * Returns an empty string unless the leg is a code share with a non-empty operating carrier
     * name; otherwise it joins the localized operated-by label, the carrier name and
     * ActualCarryFlightNo with single spaces. The flight number itself is joined as is, so a null
     * value shows as the text null.
     */
    public String getActualCarryAirLineInfo(Context context){
        StringBuilder sb=new StringBuilder();
        if(IsCodeShare&&StrUtil.isNotEmpty(ActualCarryAirLineName)){
            sb.append(context.getResources().getString(R.string.actual_carry_airline));
            sb.append(" ");
            sb.append(ActualCarryAirLineName);
            sb.append(" ");
            sb.append(ActualCarryFlightNo);
        }
        return sb.toString();
    }

    /**
     * Appends a space and the terminal only when DepartTerminal is non-empty, so name X with
     * terminal T2 gives "X T2" and a missing terminal gives the bare name; StringBuilder turns a
     * null name into the text null.
     */
    public String getDepartAirportShow(){
        StringBuilder sb=new StringBuilder();
        sb.append(DepartAirportName);
        if(StrUtil.isNotEmpty(DepartTerminal)) {
            sb.append(" ");
            sb.append(DepartTerminal);
        }
        return sb.toString();
    }

    /**
     * Mirrors getDepartAirportShow, using the arrival airport name and terminal.
     */
    public String getArrivalAirportShow(){
        StringBuilder sb=new StringBuilder();
        sb.append(ArrivalAirportName);
        if(StrUtil.isNotEmpty(ArrivalTerminal)) {
            sb.append(" ");
            sb.append(ArrivalTerminal);
        }
        return sb.toString();
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public String getAirLine() {
        return AirLine;
    }

    public void setAirLine(String airLine) {
        AirLine = airLine;
    }

    /**
     * Read by getAirLineInfo as the first part of the carrier line.
     */
    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public String getAirLineEnName() {
        return AirLineEnName;
    }

    public void setAirLineEnName(String airLineEnName) {
        AirLineEnName = airLineEnName;
    }

    public String getHasMeal() {
        return HasMeal;
    }

    public void setHasMeal(String hasMeal) {
        HasMeal = hasMeal;
    }

    /**
     * Read by getActualCarryAirLineInfo; it is false unless set, and false hides the operated-by
     * line.
     */
    public boolean isCodeShare() {
        return IsCodeShare;
    }

    public void setCodeShare(boolean codeShare) {
        IsCodeShare = codeShare;
    }

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    public void setActualCarryAirLineName(String actualCarryAirLineName) {
        ActualCarryAirLineName = actualCarryAirLineName;
    }

    /**
     * The date, weekday and time fields are kept as the strings received; nothing here parses or
     * checks them.
     */
    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getDepartDayOfWeek() {
        return DepartDayOfWeek;
    }

    public void setDepartDayOfWeek(String departDayOfWeek) {
        DepartDayOfWeek = departDayOfWeek;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getArrivalDayOfWeek() {
        return ArrivalDayOfWeek;
    }

    public void setArrivalDayOfWeek(String arrivalDayOfWeek) {
        ArrivalDayOfWeek = arrivalDayOfWeek;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    /**
     * Read by getAirLineInfo, where an empty or null value drops the " | " suffix.
     */
    public String getPlane() {
        return Plane;
    }

    public void setPlane(String plane) {
        Plane = plane;
    }

    /**
     * DepartDateTime is a separate field; setting DepartDate or DepartTime does not update it, and
     * setting it does not update them.
     */
    public String getDepartDateTime() {
        return DepartDateTime;
    }

    public void setDepartDateTime(String departDateTime) {
        DepartDateTime = departDateTime;
    }

    /**
     * Read by getDepartAirportShow as the start of the display line.
     */
    public String getDepartAirportName() {
        return DepartAirportName;
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public void setDepartAirportCode(String departAirportCode) {
        DepartAirportCode = departAirportCode;
    }

    /**
     * A null or empty terminal is left out of getDepartAirportShow instead of showing as a blank.
     */
    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        ArrivalAirportCode = arrivalAirportCode;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    /**
     * Like DepartDateTime, this field is independent of ArrivalDate and ArrivalTime.
     */
    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    /**
     * No default is created, so this is null until set.
     */
    public TrainsferInfoEntity getTransferInfo() {
        return TransferInfo;
    }

    public void setTransferInfo(TrainsferInfoEntity transferInfo) {
        TransferInfo = transferInfo;
    }

    /**
     * Unlike the fare's baggage list, this list is not created on first read, so callers must
     * handle null.
     */
    public List<StopInfoEntity> getStopInfos() {
        return StopInfos;
    }

    public void setStopInfos(List<StopInfoEntity> stopInfos) {
        StopInfos = stopInfos;
    }
}
