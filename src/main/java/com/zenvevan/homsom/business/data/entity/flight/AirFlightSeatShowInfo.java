/*
 * Builds the list of seat summaries shown after seats are chosen. For each seat the passenger has
 * chosen, it looks up the order segment with the same segment ID and pairs it with the passenger's
 * name and a seat label. Nothing is added when the passenger is null or has no chosen seats.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 *
 * des:选好座位后弹框显示航段座位信息
 */
public class AirFlightSeatShowInfo {

    @Getter
    @Setter
    private List<SeatFlightInfo> SeatFlightInfoList = new ArrayList<>();


    public AirFlightSeatShowInfo(FlightOrderDetails flightOrderDetails,FlightPassengerEntity passengerEntity){

        //判断是否有选座位，有则取航段数据,set航段座位信息，乘机人姓名
        if(passengerEntity != null && passengerEntity.getChooseSeats() != null && passengerEntity.getChooseSeats().size() > 0){

            // Each chosen seat gives at most one entry, so seats on two segments give two entries.
            // flightOrderDetails must be non-null once a seat exists. The label joins the row
            // number and the seat number, so 12 and A give 12A.
            for (FlightPassengerEntity.AirPassengerSeatInfo passengerSeatInfo : passengerEntity.getChooseSeats()) {
                //根据segmentId筛选航段信息
                FlightOrderSegmentsEntity segmentsEntity = flightOrderDetails.getSegmentByID(
                        passengerSeatInfo.getSegmentID());

                //座位名 = 行号 + 座位号
                String seatNumber = passengerSeatInfo.getRowNumber()+passengerSeatInfo.getSeatNumber();

                // A seat whose segment ID matches no segment in the order is skipped without
                // notice.
                if(segmentsEntity != null){
                    SeatFlightInfo seatFlightInfo = new SeatFlightInfo(segmentsEntity,passengerEntity.getName(),seatNumber);
                    SeatFlightInfoList.add(seatFlightInfo);
                }

            }

        }
    }

    /**
     * Holds one display entry: the order segment, the passenger name and the combined seat label
     * built by the outer constructor.
     */
    public static class SeatFlightInfo{

        public SeatFlightInfo(FlightOrderSegmentsEntity OrderSegments, String passengerName, String seatNumber) {
            this.segment = OrderSegments;
            this.name = passengerName;
            this.seatName = seatNumber;
        }

        @Getter
        @Setter
        private FlightOrderSegmentsEntity segment;

        @Getter
        @Setter
        private String name;

        @Getter
        @Setter
        private String seatName;
    }

}
