/*
 * Holds the seat data for one order segment: the order and segment IDs, the passengers and the
 * seat map, which AirSeatInfo copies and filters into its own fields.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * <p/>
 * des:航段选座数据（座位图及乘机人）
 */
public class AirFlightSeatEntity {

    @Getter
    @Setter
    private String OrderID;

    @Getter
    @Setter
    private String SegmentID;

    @Getter
    @Setter
    private List<AirPassengersEntity> Passengers;

    @Getter
    @Setter
    private AirSeatMapEntity SeatMap;


}
