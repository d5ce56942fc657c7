/*
 * Wraps a list of stop entries for a train, each with a station name, an order, arrival, departure
 * and stop times, a day count and an int flag. Every value except the int flag is kept as the
 * string it was set with, with no parsing or validation here. The list getter creates and stores
 * an empty ArrayList when none was set, so callers can iterate without a null check.
 */
package com.zenvevan.homsom.business.data.entity.train;

import java.util.ArrayList;
import java.util.List;

public class StopInfosResult {

    private List<StopInfoEntity> StopInfos;

    /**
     * The empty list is stored, not just returned, so items added through the result stay in this
     * object on later calls. A list passed to setStopInfos is kept by reference.
     */
    public List<StopInfoEntity> getStopInfos() {
        if (StopInfos == null) {
            StopInfos = new ArrayList<>();
        }
        return StopInfos;
    }

    public void setStopInfos(List<StopInfoEntity> stopInfos) {
        StopInfos = stopInfos;
    }

    public static class StopInfoEntity {

        private String ArriveDays;
        private String Order;
        private String StationName;
        private String ArrivalTime;
        private String DepartureTime;
        private String StopTime;
        private int Overdue;

        public String getArriveDays() {
            return ArriveDays;
        }

        public void setArriveDays(String arriveDays) {
            ArriveDays = arriveDays;
        }

        public String getOrder() {
            return Order;
        }

        public void setOrder(String order) {
            Order = order;
        }

        public String getStationName() {
            return StationName;
        }

        public void setStationName(String stationName) {
            StationName = stationName;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            ArrivalTime = arrivalTime;
        }

        public String getDepartureTime() {
            return DepartureTime;
        }

        public void setDepartureTime(String departureTime) {
            DepartureTime = departureTime;
        }

        public String getStopTime() {
            return StopTime;
        }

        public void setStopTime(String stopTime) {
            StopTime = stopTime;
        }

        public int getOverdue() {
            return Overdue;
        }

        public void setOverdue(int overdue) {
            Overdue = overdue;
        }
    }

}
