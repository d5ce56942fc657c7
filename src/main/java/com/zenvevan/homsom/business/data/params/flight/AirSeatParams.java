/*
 * Builds a seat-selection request for one order and one flight segment by turning a list of
 * passengers into one seat entry each. The outer class holds the order and segment IDs plus the
 * entry list. The nested ChooseSeatsEntity copies a passenger's ID and chosen row, seat number and
 * seat position, and tags the entry with the same segment ID. All of this work happens in the
 * constructors; the accessors only read or replace fields.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.AirPassengersEntity;

import java.util.ArrayList;
import java.util.List;

public class AirSeatParams {

    private String OrderID;
    private String SegmentID;
    private List<ChooseSeatsEntity> ChooseSeats;

    /**
     * Keeps passenger order, so two passengers give two entries in the same order, each carrying
     * segmentId. A null or empty list leaves ChooseSeats as an empty list rather than null. A null
     * element would fail inside the ChooseSeatsEntity constructor.
     */
    public AirSeatParams(String orderId, String segmentId, List<AirPassengersEntity> passengersEntities) {
        OrderID = orderId;
        SegmentID = segmentId;
        ChooseSeats = new ArrayList<>();
        if (passengersEntities != null && passengersEntities.size() > 0) {
            for (AirPassengersEntity airPassengersEntity : passengersEntities) {
                ChooseSeats.add(new ChooseSeatsEntity(segmentId, airPassengersEntity));
            }
        }
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(String segmentID) {
        SegmentID = segmentID;
    }

    public List<ChooseSeatsEntity> getChooseSeats() {
        return ChooseSeats;
    }

    public void setChooseSeats(List<ChooseSeatsEntity> chooseSeats) {
        ChooseSeats = chooseSeats;
    }

    public static class ChooseSeatsEntity {
        /**
         * Reads the passenger's values once, here, so later changes to that passenger object are
         * not seen. The passenger must be non-null.
         */
        public ChooseSeatsEntity(String segmentId, AirPassengersEntity airPassengersEntity) {
            SegmentID = segmentId;
            PassengerID = airPassengersEntity.getID();
            RowNumber = airPassengersEntity.getRowNumber();
            SeatNumber = airPassengersEntity.getSeatNumber();
            SeatPosition = airPassengersEntity.getSeatPosition();
        }

        private String SegmentID;
        private String PassengerID;
        private String RowNumber;
        private String SeatNumber;
        private String SeatPosition;

        public String getSegmentID() {
            return SegmentID;
        }

        public void setSegmentID(String segmentID) {
            SegmentID = segmentID;
        }

        public String getPassengerID() {
            return PassengerID;
        }

        public void setPassengerID(String passengerID) {
            PassengerID = passengerID;
        }

        public String getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(String rowNumber) {
            RowNumber = rowNumber;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            SeatNumber = seatNumber;
        }

        public String getSeatPosition() {
            return SeatPosition;
        }

        public void setSeatPosition(String seatPosition) {
            SeatPosition = seatPosition;
        }
    }

}
