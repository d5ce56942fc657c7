/*
 * A single entry in a flight order list, with order-level summary values and the legs and
 * passengers shown for it. Segments and Passengers are created empty and stored on first getter
 * access. PageBtnInfo and every other field are returned exactly as set, null included. The nested
 * SegmentsEntity describes one leg and adds two display helpers: one formats the departure time,
 * the other joins the names of the passengers on that leg.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.CheckPassengerEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderItemEntity {
    /**
     * Id
     */
    private String Id;
    /**
     * TravelId
     */
    private String TravelId;
    /**
     * Route
     */
    private String Route;
    /**
     * Name
     */
    private String Name;
    /**
     * SettlementTypeName
     */
    private String SettlementTypeName;
    /**
     * PayType
     */
    private int PayType;
    /**
     * TotalPrice
     */
    private double TotalPrice;
    /**
     * OrderStatus
     */
    private int OrderStatus;
    /**
     * OrderStatusDesc
     */
    private String OrderStatusDesc;
    /**
     * OrderVettingStatus
     */
    private int OrderVettingStatus;
    /**
     * PayStatus
     */
    private int PayStatus;
    /**
     * VettingStatus
     */
    private String VettingStatus;
    /**
     * OrderDate
     */
    private String OrderDate;
    /**
     * TicketSourceType
     */
    private int TicketSourceType;
    /**
     * PageBtnInfo
     */
    private ButtonInfoEntity PageBtnInfo;
    /**
     * Segments
     */
    private List<SegmentsEntity> Segments;
    /**
     * Passengers
     */
    private List<CheckPassengerEntity> Passengers;

    /**
     * Order-level city codes, kept apart from the city names stored on each SegmentsEntity;
     * nothing fills them by default.
     */
    private String DepartureCityCode;
    private String ArrivalCityCode;

    /**
     * Java lets this accessor appear before its field, which is declared further down; the value
     * is null unless it is set.
     */
    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    /**
     * Declared after its accessors; the field order has no effect on behaviour.
     */
    private String OriginBookingID;

    /**
     * 预订人
     */
    private String BookerName;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTravelId() {
        return TravelId;
    }

    public void setTravelId(String travelId) {
        TravelId = travelId;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSettlementTypeName() {
        return SettlementTypeName;
    }

    public void setSettlementTypeName(String settlementTypeName) {
        SettlementTypeName = settlementTypeName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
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

    /**
     * An int, separate from the String VettingStatus below; the two are read and written on their
     * own, with nothing linking them.
     */
    public int getOrderVettingStatus() {
        return OrderVettingStatus;
    }

    public void setOrderVettingStatus(int orderVettingStatus) {
        OrderVettingStatus = orderVettingStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    /**
     * A String, kept apart from the int OrderVettingStatus; nothing converts one into the other.
     */
    public String getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(String vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public int getTicketSourceType() {
        return TicketSourceType;
    }

    public void setTicketSourceType(int ticketSourceType) {
        TicketSourceType = ticketSourceType;
    }

    /**
     * Returns null when unset, unlike FlightOrderDetails.getPageBtnInfo, which creates a default.
     */
    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    /**
     * Creates and stores an empty list when absent, so a list adapter can iterate the result
     * directly; later calls return the same instance.
     */
    public List<SegmentsEntity> getSegments() {
        if (Segments == null) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<SegmentsEntity> segments) {
        Segments = segments;
    }

    /**
     * Same lazy creation as getSegments, so the result is never null.
     */
    public List<CheckPassengerEntity> getPassengers() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    public void setPassengers(List<CheckPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public String getDepartureCityCode() {
        return DepartureCityCode;
    }

    public void setDepartureCityCode(String departureCityCode) {
        DepartureCityCode = departureCityCode;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public String getBookerName() {
        return BookerName;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    /**
     * One leg of the listed order, with its passengers kept in PassengerStatuInfos. The list
     * getter returns null when nothing was supplied; the two display helpers below cope with that
     * case.
     */
    public static class SegmentsEntity {
        /**
         * AirLine
         */
        private String AirLine;
        /**
         * Flight
         */
        private String Flight;
        /**
         * DepartureAirport
         */
        private String DepartureAirport;
        /**
         * ArrivalAirport
         */
        private String ArrivalAirport;
        /**
         * DepartureCity
         */
        private String DepartureCity;
        /**
         * ArrivalCity
         */
        private String ArrivalCity;
        /**
         * DepartTime
         */
        private String DepartTime;
        /**
         * ArrivalTime
         */
        private String ArrivalTime;
        /**
         * AirLineLogoUrl
         */
        private String AirLineLogoUrl;
        /**
         * PassengerStatuInfos
         */
        private List<CheckPassengerEntity> PassengerStatuInfos;


        /**
         * Formats DepartTime into the "yyyy-MM-dd HH:mm" pattern through DateUtils, the same
         * pattern used for the booking time in FlightOrderDetails.
         */
        public String getDepartTimeYMDHM() {
            return DateUtils.convertForStr(DepartTime, "yyyy-MM-dd HH:mm");
        }

        /**
         * Collects each passenger's show name in list order and joins them through
         * StrUtil.joinString with a comma separator, keeping duplicates.
         */
        public String getPassengerNames() {
            List<String> list = new ArrayList<>();
            // A null or empty list still goes through joinString, with an empty list, so this case
            // gives joinString's result for no elements rather than null.
            if (PassengerStatuInfos == null || PassengerStatuInfos.size() <= 0)
                return StrUtil.joinString(",", list);

            for (CheckPassengerEntity entity : PassengerStatuInfos) {
                list.add(entity.getShowName());
            }
            return StrUtil.joinString(",", list);
        }

        public String getAirLine() {
            return AirLine;
        }

        public void setAirLine(String airLine) {
            AirLine = airLine;
        }

        public String getFlight() {
            return Flight;
        }

        public void setFlight(String flight) {
            Flight = flight;
        }

        public String getDepartureAirport() {
            return DepartureAirport;
        }

        public void setDepartureAirport(String departureAirport) {
            DepartureAirport = departureAirport;
        }

        public String getArrivalAirport() {
            return ArrivalAirport;
        }

        public void setArrivalAirport(String arrivalAirport) {
            ArrivalAirport = arrivalAirport;
        }

        public String getDepartureCity() {
            return DepartureCity;
        }

        public void setDepartureCity(String departureCity) {
            DepartureCity = departureCity;
        }

        public String getArrivalCity() {
            return ArrivalCity;
        }

        public void setArrivalCity(String arrivalCity) {
            ArrivalCity = arrivalCity;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String departTime) {
            DepartTime = departTime;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            ArrivalTime = arrivalTime;
        }

        public String getAirLineLogoUrl() {
            return AirLineLogoUrl;
        }

        public void setAirLineLogoUrl(String airLineLogoUrl) {
            AirLineLogoUrl = airLineLogoUrl;
        }

        /**
         * May return null; use getPassengerNames when only display text is needed.
         */
        public List<CheckPassengerEntity> getPassengerStatuInfos() {
            return PassengerStatuInfos;
        }

        public void setPassengerStatuInfos(List<CheckPassengerEntity> passengerStatuInfos) {
            PassengerStatuInfos = passengerStatuInfos;
        }
    }
}
