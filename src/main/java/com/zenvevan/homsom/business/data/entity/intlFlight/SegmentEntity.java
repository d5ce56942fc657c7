/*
 * Holds one flight segment's departure and arrival details, fare options, transfers, stops and
 * flight legs as plain properties, with a few derived display helpers. The airport helpers join
 * the name with an optional terminal, and getTransferCity reads the transfer list.
 * QueryIntlSegmentBean stores an instance of this class as the selected flight and reads its ID,
 * date, weekday and time. The list getters lazily create empty lists, except getTrainsferInfos,
 * which returns its field as is.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.lib.app.core.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class SegmentEntity {
    /**
     * Returned through QueryIntlSegmentBean.getSegmentID() and collected by QueryIntlBean when it
     * gathers the selected segment IDs.
     */
    private String ID;
    private String DepartDateTime;
    /**
     * DepartDate, DepartDayOfWeek and DepartTime are the three values that
     * QueryIntlSegmentBean.getSegmentTimeAndCity() joins, in that order, for a selected segment.
     */
    private String DepartDate;
    private String DepartTime;
    private String DepartDayOfWeek;
    private String DepartAirportName;
    private String DepartAirportEnName;
    private String DepartAirportCode;
    /**
     * Optional. An empty or null value leaves it out of getDepartAirportShow().
     */
    private String DepartTerminal;
    private String DepartDateFilter;
    private String ArrivalDateTime;
    private String ArrivalDate;
    private String ArrivalTime;
    private String ArrivalDayOfWeek;
    private String ArrivalAirportEnName;
    private String ArrivalAirportName;
    private String ArrivalAirportCode;
    /**
     * Optional. An empty or null value leaves it out of getArrivalAirportShow().
     */
    private String ArrivalTerminal;
    private String ArrivalDateFilter;
    private String TransferTimeFilter;
    private String DirectFilter;
    private String Duration;
    private int AddDays;
    private String CabinType;
    private int LowestPrice;

    /**
     * A single fare, kept apart from the FareInfos list. Its getter does not create a default, so
     * it can return null.
     */
    private FareInfoEntity FareInfo;
    private List<FareInfoEntity> FareInfos;
    /**
     * getTransferCity() uses this list only when it holds exactly one entry.
     */
    private List<TrainsferInfoEntity> TrainsferInfos;
    private List<StopInfoEntity> StopInfos;
    private List<IntlFlightLegEntity> FlightLegs;

    /**
     * Appends a space and the terminal only when the terminal is non-empty. A name "X" with
     * terminal "T2" gives "X T2", and with no terminal it gives "X".
     */
    public String getDepartAirportShow() {
        StringBuilder sb = new StringBuilder();
        sb.append(DepartAirportName);
        if (StrUtil.isNotEmpty(DepartTerminal)) {
            sb.append(" ").append(DepartTerminal);
        }

        return sb.toString();
    }

    /**
     * Follows the same rule as the departure version, using the arrival name and terminal.
     */
    public String getArrivalAirportShow() {
        StringBuilder sb = new StringBuilder();
        sb.append(ArrivalAirportName);
        if (StrUtil.isNotEmpty(ArrivalTerminal)) {
            sb.append(" ").append(ArrivalTerminal);
        }

        return sb.toString();
    }

    /**
     * Returns a city only for a single transfer. A null list, an empty list, or two or more
     * transfers all give "", so no single city is shown for multi-stop routes.
     */
    public String getTransferCity() {
        if (TrainsferInfos != null && TrainsferInfos.size() == 1) {
            return TrainsferInfos.get(0).getName();
        }

        return "";
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String DepartTime) {
        this.DepartTime = DepartTime;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String DepartDate) {
        this.DepartDate = DepartDate;
    }

    public String getDepartDayOfWeek() {
        return DepartDayOfWeek;
    }

    public void setDepartDayOfWeek(String DepartDayOfWeek) {
        this.DepartDayOfWeek = DepartDayOfWeek;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String ArrivalDate) {
        this.ArrivalDate = ArrivalDate;
    }

    public String getArrivalDayOfWeek() {
        return ArrivalDayOfWeek;
    }

    public void setArrivalDayOfWeek(String ArrivalDayOfWeek) {
        this.ArrivalDayOfWeek = ArrivalDayOfWeek;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String ArrivalTime) {
        this.ArrivalTime = ArrivalTime;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDepartDateTime() {
        return DepartDateTime;
    }

    public void setDepartDateTime(String DepartDateTime) {
        this.DepartDateTime = DepartDateTime;
    }

    public String getDepartAirportName() {
        return DepartAirportName;
    }

    public void setDepartAirportName(String DepartAirportName) {
        this.DepartAirportName = DepartAirportName;
    }

    public String getDepartAirportEnName() {
        return DepartAirportEnName;
    }

    public void setDepartAirportEnName(String DepartAirportEnName) {
        this.DepartAirportEnName = DepartAirportEnName;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public void setDepartAirportCode(String DepartAirportCode) {
        this.DepartAirportCode = DepartAirportCode;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public void setDepartTerminal(String DepartTerminal) {
        this.DepartTerminal = DepartTerminal;
    }

    public String getDepartDateFilter() {
        return DepartDateFilter;
    }

    public void setDepartDateFilter(String DepartDateFilter) {
        this.DepartDateFilter = DepartDateFilter;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String ArrivalDateTime) {
        this.ArrivalDateTime = ArrivalDateTime;
    }

    public String getArrivalAirportEnName() {
        return ArrivalAirportEnName;
    }

    public void setArrivalAirportEnName(String ArrivalAirportEnName) {
        this.ArrivalAirportEnName = ArrivalAirportEnName;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String ArrivalAirportName) {
        this.ArrivalAirportName = ArrivalAirportName;
    }

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
    }

    public void setArrivalAirportCode(String ArrivalAirportCode) {
        this.ArrivalAirportCode = ArrivalAirportCode;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String ArrivalTerminal) {
        this.ArrivalTerminal = ArrivalTerminal;
    }

    public String getArrivalDateFilter() {
        return ArrivalDateFilter;
    }

    public void setArrivalDateFilter(String ArrivalDateFilter) {
        this.ArrivalDateFilter = ArrivalDateFilter;
    }

    public int getLowestPrice() {
        return LowestPrice;
    }

    public void setLowestPrice(int LowestPrice) {
        this.LowestPrice = LowestPrice;
    }

    public String getCabinType() {
        return CabinType;
    }

    public void setCabinType(String CabinType) {
        this.CabinType = CabinType;
    }

    public int getAddDays() {
        return AddDays;
    }

    public void setAddDays(int AddDays) {
        this.AddDays = AddDays;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public String getTransferTimeFilter() {
        return TransferTimeFilter;
    }

    public void setTransferTimeFilter(String TransferTimeFilter) {
        this.TransferTimeFilter = TransferTimeFilter;
    }

    public String getDirectFilter() {
        return DirectFilter;
    }

    public void setDirectFilter(String DirectFilter) {
        this.DirectFilter = DirectFilter;
    }

    /**
     * Unlike the other list getters, this one returns the field unchanged, so it can be null.
     * Callers must check it before iterating.
     */
    public List<TrainsferInfoEntity> getTrainsferInfos() {
        return TrainsferInfos;
    }

    public void setTrainsferInfos(List<TrainsferInfoEntity> TrainsferInfos) {
        this.TrainsferInfos = TrainsferInfos;
    }

    /**
     * Creates and stores an empty list on first access. Items added through the returned list
     * therefore stay in this entity.
     */
    public List<StopInfoEntity> getStopInfos() {
        if (StopInfos == null) {
            StopInfos = new ArrayList<>();
        }
        return StopInfos;
    }

    /**
     * Passing null is allowed. The next getStopInfos() call then replaces it with a fresh empty
     * list.
     */
    public void setStopInfos(List<StopInfoEntity> StopInfos) {
        this.StopInfos = StopInfos;
    }

    /**
     * Creates the list lazily in the same way as getStopInfos(), so it never returns null.
     */
    public List<IntlFlightLegEntity> getFlightLegs() {
        if (FlightLegs == null) {
            FlightLegs = new ArrayList<>();
        }
        return FlightLegs;
    }

    public void setFlightLegs(List<IntlFlightLegEntity> FlightLegs) {
        this.FlightLegs = FlightLegs;
    }

    public FareInfoEntity getFareInfo() {
        return FareInfo;
    }

    public void setFareInfo(FareInfoEntity FareInfo) {
        this.FareInfo = FareInfo;
    }

    /**
     * Creates and stores an empty list when none was set, so callers can iterate the fares without
     * a null check.
     */
    public List<FareInfoEntity> getFareInfos() {
        if (FareInfos == null) {
            FareInfos = new ArrayList<>();
        }
        return FareInfos;
    }

    public void setFareInfos(List<FareInfoEntity> FareInfos) {
        this.FareInfos = FareInfos;
    }
}
