/*
 * Holds one train leg of an order as plain fields and derives display text and a filtered ticket
 * list from them. The date helpers pass the DepartDate or ArrivalDate string to DateUtils with a
 * fixed pattern, so they depend on those strings being in a form DateUtils can parse.
 * getOperationTickets and getTickets both read the Tickets list. Only getTickets creates that list
 * when it is null; getOperationTickets always builds and returns a new list.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderRouteEntity {

    private int Days;
    private String TrainCode;
    private String RunTime;
    private String DepartDate;
    private String DepartStationCode;
    private String ArrivalStationCode;
    private String DepartStationName;
    private String ArrivalStationName;
    private String StopOverTime;
    private String TrainOrderNo;
    private String DepartureTime;
    private String ArrivalTime;
    private String SeatTypeName;
    private double Price;
    private double ServiceCharge;
    private String TrainTypeName;
    private boolean CanOperate;
    private String ArrivalDate;
    private boolean CanChangeStation;
    /**
     * May be null until getTickets or setTickets runs; getOperationTickets treats null and empty
     * alike and returns an empty list.
     */
    private List<TrainOrderTicketEntity> Tickets;

    /**
     * Builds a fresh list, so adding to or removing from the result never changes Tickets, though
     * the ticket objects themselves are shared. A ticket is kept only if its change flag is false
     * and its issue status is 3 or 8. For example, of three tickets (status 3, flag false),
     * (status 5, flag false) and (status 8, flag true), only the first is kept.
     */
    public List<TrainOrderTicketEntity> getOperationTickets() {
        List<TrainOrderTicketEntity> tickets = new ArrayList<>();
        if (Tickets != null && Tickets.size() > 0) {
            for (TrainOrderTicketEntity ticket : Tickets) {
                if (!ticket.isChangeUnHandled() &&
                        (ticket.getIssueStatus() == 3 || ticket.getIssueStatus() == 8)) {
                    tickets.add(ticket);
                }
            }
        }
        return tickets;
    }

    /**
     * Joins the departure date, formatted with a Chinese month-and-day pattern, to the weekday
     * text from DateUtils.getWeekForStr, separated by one space.
     */
    public String getTimeDepartMDE() {
        return DateUtils.convertForStr(DepartDate, "MM月dd日") + " " + DateUtils.getWeekForStr(DepartDate);
    }

    /**
     * type 1 出发  2 抵达
     */
    public String getTimeMDE(int type) {
        String time;
        // Only exactly 1 selects DepartDate; 2 and every other value, such as 0, fall through to
        // ArrivalDate.
        if (type == 1) {
            time = DepartDate;
        } else {
            time = ArrivalDate;
        }
        // Uses the numeric MM-dd pattern, unlike getTimeDepartMDE, then a space and the weekday
        // text.
        return DateUtils.convertForStr(time, "MM-dd") + " " + DateUtils.getWeekForStr(time);
    }

    /**
     * Formats DepartDate with year, month, day, hour and minute; no weekday is added.
     */
    public String getDepartTimeYMDHM() {
        return DateUtils.convertForStr(DepartDate, "yyyy-MM-dd HH:mm");
    }

    /**
     * Puts a hyphen between the station names and appends the departure month and day; a null
     * station name appears as the text null through string concatenation.
     */
    public String getRouteStr() {
        return DepartStationName + "-" + ArrivalStationName + " " + DateUtils.convertForStr(DepartDate, "MM月dd日");
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getRunTime() {
        return RunTime;
    }

    public void setRunTime(String runTime) {
        RunTime = runTime;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getStopOverTime() {
        return StopOverTime;
    }

    public void setStopOverTime(String stopOverTime) {
        StopOverTime = stopOverTime;
    }

    public String getTrainOrderNo() {
        return TrainOrderNo;
    }

    public void setTrainOrderNo(String trainOrderNo) {
        TrainOrderNo = trainOrderNo;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getSeatTypeName() {
        return SeatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        SeatTypeName = seatTypeName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public String getTrainTypeName() {
        return TrainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        TrainTypeName = trainTypeName;
    }

    public boolean isCanOperate() {
        return CanOperate;
    }

    public void setCanOperate(boolean canOperate) {
        CanOperate = canOperate;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public boolean isCanChangeStation() {
        return CanChangeStation;
    }

    public void setCanChangeStation(boolean canChangeStation) {
        CanChangeStation = canChangeStation;
    }

    /**
     * Creates and stores an empty list when Tickets is null, so callers can add to the returned
     * list and see the change on this route. After setTickets(null), the next call creates a new
     * empty list.
     */
    public List<TrainOrderTicketEntity> getTickets() {
        if (Tickets == null) {
            Tickets = new ArrayList<>();
        }
        return Tickets;
    }

    public void setTickets(List<TrainOrderTicketEntity> tickets) {
        Tickets = tickets;
    }
}
