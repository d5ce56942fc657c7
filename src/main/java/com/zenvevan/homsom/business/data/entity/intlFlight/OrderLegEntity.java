/*
 * Describes one flight leg of an order: its departure and arrival places and times, its airline,
 * cabin and stops, and the carrier that actually operates it. Beyond the accessors, it builds
 * display strings. They include the airline with its flight number, the operating carrier line,
 * the airport with its terminal, and a transfer line whose language follows an "isEnglish" flag
 * read from Hawk storage. isCodeShare and getActualCarryAirLineInfo both read the two
 * actual-carrier fields, though under different conditions.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import android.content.Context;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class OrderLegEntity {

    /**
     * Full time string, kept apart from DepartureShortTime; no code here converts one into the
     * other.
     */
    private String DepartureTime;
    private String DepartureCity;
    private String DepartureCityName;
    private String DepartureAirport;
    private String DepartureAirportName;
    private String DepartureTerminal;//起飞航站楼
    private String ArrivalTime;
    private String ArrivalCity;
    private String ArrivalCityName;
    private String ArrivalAirport;
    private String ArrivalAirportName;
    private String ArrivalTerminal;
    private String FlightTime;
    /**
     * When non-empty, getTrainsferInfoStr adds a stay part built from this value.
     */
    private String TransferTime;
    /**
     * Order of this leg within its segment; this class does no sorting itself.
     */
    private int Sort;
    private String PlaneTypeName;
    private String Cabin;
    private String CabinName;
    private String FlightNo;
    private String AirLineName;
    private String AirLineCode;
    private String AirLineLogoUrl;
    /**
     * This field and ActualCarryAirLineName decide isCodeShare, and both feed
     * getActualCarryAirLineInfo.
     */
    private String ActualCarryFlightNo;
    private String ActualCarryAirLineName;
    private String Meal;
    private List<StopInfoEntity> StopInfoList;
    private String DepartureShortTime;
    private String ArrivalShortTime;
    private String TransferCityName;

    /**
     * The context argument is not used. The result is the airline name, a space and the flight
     * number, so name A and flight B1 give "A B1".
     */
    public String getAirLineInfo(Context context) {
        return getAirLineName() + " " + getFlightNo();
    }

    /**
     * Either actual-carrier field alone is enough, so a leg with only an operating flight number
     * counts as code share even though getActualCarryAirLineInfo then returns an empty string.
     */
    public boolean isCodeShare() {
        return StrUtil.isNotEmpty(ActualCarryAirLineName) || StrUtil.isNotEmpty(ActualCarryFlightNo);
    }

    /**
     * Output is built only when the operating airline name is non-empty. It is the localized label
     * from resources, a space, the name, and then a space before the flight number only when that
     * number is non-empty.
     */
    public String getActualCarryAirLineInfo(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        if (StrUtil.isNotEmpty(ActualCarryAirLineName)) {
            stringBuilder.append(context.getResources().getString(R.string.actual_carry_airline));
            stringBuilder.append(" ");
            stringBuilder.append(ActualCarryAirLineName);
            stringBuilder.append(StrUtil.isNotEmpty(ActualCarryFlightNo) ? " " : "");
            stringBuilder.append(ActualCarryFlightNo);
        }
        return stringBuilder.toString();
    }

    /**
     * The terminal and its separating space are added only when the terminal is non-empty, so the
     * result is just the airport name otherwise.
     */
    public String getDepartAirportShow() {//"DepartureAirportName":"深圳宝安国际机场" 起飞航站楼 一航站楼（国际）
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(DepartureAirportName);
        if (StrUtil.isNotEmpty(DepartureTerminal)) {
            stringBuilder.append(" ");
            stringBuilder.append(DepartureTerminal);
        }
        return stringBuilder.toString();
    }

    /**
     * Same rule as getDepartAirportShow, applied to the arrival airport and terminal.
     */
    public String getArrivalAirportShow() {//"ArrivalAirportName":"广州白云国际机场" 到达航站楼 二航站楼（国内）
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ArrivalAirportName);
        if (StrUtil.isNotEmpty(ArrivalTerminal)) {
            stringBuilder.append(" ");
            stringBuilder.append(ArrivalTerminal);
        }
        return stringBuilder.toString();
    }

    /**
     * Reads the "isEnglish" flag from Hawk on every call, with false as the default, so the text
     * follows the setting saved at the time of the call. In English, city C and stay 2h give
     * "transfer C Stay 2h". The Chinese prefix has no trailing space, so the city follows it
     * directly. The stay part is left out when the transfer time is empty.
     */
    public String getTrainsferInfoStr() {//transfer +空格
        boolean isEnglish = Hawk.get("isEnglish", false);
        String language = isEnglish ? "transfer " : "中转";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(language);
        stringBuilder.append(getTransferCityName());
        if (StrUtil.isNotEmpty(getTransferTime())) {
            String stay = isEnglish ? " Stay " : " 停留";
            stringBuilder.append(stay);
            stringBuilder.append(getTransferTime());
        }
        return stringBuilder.toString();
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getDepartureCity() {
        return DepartureCity;
    }

    public void setDepartureCity(String departureCity) {
        DepartureCity = departureCity;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public String getDepartureAirport() {
        return DepartureAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        DepartureAirport = departureAirport;
    }

    public String getDepartureAirportName() {
        return DepartureAirportName;
    }

    public void setDepartureAirportName(String departureAirportName) {
        DepartureAirportName = departureAirportName;
    }

    public String getDepartureTerminal() {
        return DepartureTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        DepartureTerminal = departureTerminal;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getArrivalCity() {
        return ArrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        ArrivalCity = arrivalCity;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public String getArrivalAirport() {
        return ArrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        ArrivalAirport = arrivalAirport;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public String getFlightTime() {
        return FlightTime;
    }

    public void setFlightTime(String flightTime) {
        FlightTime = flightTime;
    }

    public String getTransferTime() {
        return TransferTime;
    }

    public void setTransferTime(String transferTime) {
        TransferTime = transferTime;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getPlaneTypeName() {
        return PlaneTypeName;
    }

    public void setPlaneTypeName(String planeTypeName) {
        PlaneTypeName = planeTypeName;
    }

    public String getCabin() {
        return Cabin;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    public String getCabinName() {
        return CabinName;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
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

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public String getMeal() {
        return Meal;
    }

    public void setMeal(String meal) {
        Meal = meal;
    }

    public List<StopInfoEntity> getStopInfoList() {
        return StopInfoList;
    }

    public void setStopInfoList(List<StopInfoEntity> stopInfoList) {
        StopInfoList = stopInfoList;
    }

    public String getDepartureShortTime() {
        return DepartureShortTime;
    }

    public void setDepartureShortTime(String departureShortTime) {
        DepartureShortTime = departureShortTime;
    }

    public String getArrivalShortTime() {
        return ArrivalShortTime;
    }

    public void setArrivalShortTime(String arrivalShortTime) {
        ArrivalShortTime = arrivalShortTime;
    }

    public String getTransferCityName() {
        return TransferCityName;
    }

    public void setTransferCityName(String transferCityName) {
        TransferCityName = transferCityName;
    }

    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    public void setActualCarryAirLineName(String actualCarryAirLineName) {
        ActualCarryAirLineName = actualCarryAirLineName;
    }
}
