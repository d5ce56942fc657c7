/*
 * Holds one row of a flight refund order list: refund number, passenger, ticket, the amount
 * refunded to the customer, refund date, status code and text, total price, booker and the flight
 * segments. getSegments creates and stores an empty list when none is set, so callers can iterate
 * it without a null check. The nested SegmentsEntity holds one flight leg's airline, airport codes
 * and names, city names, departure and arrival date strings, flight number and logo URL. It also
 * formats its departure time for display.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票退票订单列表项
 */

public class FlightRefundOrderItemEntity {

    private String ID;

    /**
     * The unusual casing is kept in the accessor names getReFundNO and setReFundNO.
     */
    private String ReFundNO;

    private String PassengerName;

    private String TicketNo;

    /**
     * Stored as a double here, whereas the total price in the same row is an int.
     */
    private double RefundToGuestAmount;

    /**
     * Kept as the raw string; this class offers no formatted accessor for it.
     */
    private String RefundDate;

    private int RefundStatus;

    /**
     * Display text for RefundStatus; it is set separately and is not computed from the code.
     */
    private String RefundStatusDesc;

    /**
     * Its accessors are named getTotalprice and setTotalprice, with a lowercase p.
     */
    private int Totalprice;

    private String BookerName;

    private List<SegmentsEntity> Segments;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public String getReFundNO() {
        return ReFundNO;
    }

    public void setReFundNO(String reFundNO) {
        ReFundNO = reFundNO;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public String getRefundStatusDesc() {
        return RefundStatusDesc;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        RefundStatusDesc = refundStatusDesc;
    }

    public int getTotalprice() {
        return Totalprice;
    }

    public void setTotalprice(int totalprice) {
        Totalprice = totalprice;
    }

    public String getRefundDate() {
        return RefundDate;
    }

    public void setRefundDate(String refundDate) {
        RefundDate = refundDate;
    }

    public double getRefundToGuestAmount() {
        return RefundToGuestAmount;
    }

    public void setRefundToGuestAmount(double refundToGuestAmount) {
        RefundToGuestAmount = refundToGuestAmount;
    }

    public String getBookerName() {
        return BookerName;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    /**
     * The empty list is kept in the field, so additions through the returned list persist in the
     * row.
     */
    public List<SegmentsEntity> getSegments() {
        if(Segments == null){
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<SegmentsEntity> segments) {
        Segments = segments;
    }

    /**
     * Static nested, so segments can be created and filled without an enclosing list item.
     */
    public static class SegmentsEntity{

        private String AirLine;

        private String ArrivalAirportCode;

        private String ArrivalAirportName;

        private String ArrivalCityName;

        /**
         * Date strings are stored as received. Only DepartDate has a formatted getter, so
         * ArrivalDate has to be formatted by the caller.
         */
        private String ArrivalDate;

        private String DepartAirportCode;

        private String DepartAirportName;

        private String DepartureCityName;

        private String DepartDate;

        private String FlightNo;

        private String AirLineLogoUrl;

        /**
         * Reformats DepartDate to "yyyy-MM-dd HH:mm" through DateUtils.convertForStr; how null or
         * malformed input is handled is up to that helper.
         */
        public String getDepartTimeYMDHM(){
            return DateUtils.convertForStr(this.DepartDate, "yyyy-MM-dd HH:mm");
        }

        public String getAirLine() {
            return AirLine;
        }

        public void setAirLine(String airLine) {
            AirLine = airLine;
        }

        public String getArrivalAirportCode() {
            return ArrivalAirportCode;
        }

        public void setArrivalAirportCode(String arrivalAirportCode) {
            ArrivalAirportCode = arrivalAirportCode;
        }

        public String getArrivalAirportName() {
            return ArrivalAirportName;
        }

        public void setArrivalAirportName(String arrivalAirportName) {
            ArrivalAirportName = arrivalAirportName;
        }

        public String getArrivalCityName() {
            return ArrivalCityName;
        }

        public void setArrivalCityName(String arrivalCityName) {
            ArrivalCityName = arrivalCityName;
        }

        public String getArrivalDate() {
            return ArrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            ArrivalDate = arrivalDate;
        }

        public String getDepartAirportCode() {
            return DepartAirportCode;
        }

        public void setDepartAirportCode(String departAirportCode) {
            DepartAirportCode = departAirportCode;
        }

        public String getDepartAirportName() {
            return DepartAirportName;
        }

        public void setDepartAirportName(String departAirportName) {
            DepartAirportName = departAirportName;
        }

        public String getDepartureCityName() {
            return DepartureCityName;
        }

        public void setDepartureCityName(String departureCityName) {
            DepartureCityName = departureCityName;
        }

        public String getDepartDate() {
            return DepartDate;
        }

        public void setDepartDate(String departDate) {
            DepartDate = departDate;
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
    }
}
