/*
 * Builds the seat-selection data from an AirFlightSeatEntity. It copies the order and segment IDs,
 * keeps only the passengers who still need a seat, and takes the flight number, plane type, cabin
 * and rows from the seat map. The list getters store and return an empty list when none is set, so
 * they never return null. getSeatCount derives the total from the first row.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.lib.app.core.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 *
 * des:选座->乘机人，座位数据
 */
public class AirSeatInfo implements Serializable{

    @Getter
    @Setter
    private String FlightNo;

    @Getter
    @Setter
    private String PlaneType;

    @Getter
    @Setter
    private String CabinCode;

    @Getter
    @Setter
    private String OrderID;

    @Getter
    @Setter
    private String SegmentID;

    @Setter
    private List<AirPassengersEntity> Passengers;

    @Setter
    private List<AirSeatRowsEntity> AirSeatRows;

    /**
     * A null entity leaves every field null. A null seat map leaves only the flight fields and
     * rows unset.
     */
    public AirSeatInfo(AirFlightSeatEntity airFlightSeatEntity) {

        if (airFlightSeatEntity != null) {

            this.OrderID = airFlightSeatEntity.getOrderID();
            this.SegmentID = airFlightSeatEntity.getSegmentID();

            //只保留未选座且类型为1的乘机人
            this.Passengers = new ArrayList<>();
            if (airFlightSeatEntity.getPassengers() != null) {

                for (AirPassengersEntity passenger : airFlightSeatEntity.getPassengers()) {
                    // A passenger of any other type, or one with any seat field set, is dropped.
                    if(passenger.isNotSeat() && passenger.getPassengerType() == 1){
                        Passengers.add(passenger);
                    }
                }
            }


            AirSeatMapEntity seatMapEntity = airFlightSeatEntity.getSeatMap();

            if (seatMapEntity != null) {

                this.FlightNo = seatMapEntity.getFlightNo();
                this.PlaneType = seatMapEntity.getPlaneType();
                this.CabinCode = seatMapEntity.getCabinCode();
                // The row list is the same list object as the seat map's, not a copy, so changes
                // to one show in the other.
                this.AirSeatRows = seatMapEntity.getAirSeatRows();
            }
        }

    }

    public List<AirPassengersEntity> getPassengers() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    public List<AirSeatRowsEntity> getAirSeatRows() {
        if (AirSeatRows == null) {
            AirSeatRows = new ArrayList<>();
        }
        return AirSeatRows;
    }

    //计算座位数
    public int getSeatCount() {
        // Assumes every row has the same layout as the first row: count = seats in row one times
        // number of rows, e.g. 6 seats and 30 rows give 180.
        //行数
        int rowCount = AirSeatRows != null ? AirSeatRows.size() : 0;

        int seatsPerRow = 0;
        if (AirSeatRows != null && AirSeatRows.size() > 0) {
            //按首行计算座位列数
            List<AirSeatDetailsEntity> list = AirSeatRows.get(0).getSeatDetails();

            for (AirSeatDetailsEntity seat : list) {
                // Cells whose status is "=", a single space, "E" or "I" are skipped; every other
                // status counts as a seat.
                if ((StrUtil.equals(seat.getSeatStatus(), "=") || StrUtil.equals(seat.getSeatStatus(), " ")) ||
                        (StrUtil.equals(seat.getSeatStatus(), "E")) ||
                        (StrUtil.equals(seat.getSeatStatus(), "I"))) {
                }else{
                    seatsPerRow ++;
                }
            }

        }

        // With no rows, rowCount is 0, so the result is 0 whatever the first-row loop found.
        return seatsPerRow * rowCount;
    }
}
