/*
 * Holds a flight's seat map: the flight number, departure time, airports, plane type, cabin and
 * the list of seat rows. It also computes a seat total from the first row's layout.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.lib.app.core.util.StrUtil;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class AirSeatMapEntity {

    @Getter
    @Setter
    private String FlightNo;

    @Getter
    @Setter
    private String DepartureTime;

    @Getter
    @Setter
    private String DepartCode;

    @Getter
    @Setter
    private String ArrivalCode;

    @Getter
    @Setter
    private String PlaneType;

    @Getter
    @Setter
    private String CabinCode;

    @Getter
    @Setter
    private List<AirSeatRowsEntity> AirSeatRows;

    //计算座位数
    public int getSeatCount() {
        // Uses the first row as the pattern for all rows, so rows with a different layout are
        // counted wrongly.
        //行数
        int rowCount = AirSeatRows != null ? AirSeatRows.size() : 0;

        int seatsPerRow = 0;
        if (AirSeatRows != null && AirSeatRows.size() > 0) {
            //计算座位列数 除去走廊
            List<AirSeatDetailsEntity> list = AirSeatRows.get(0).getSeatDetails();

            for (AirSeatDetailsEntity seat : list) {
                // A cell counts only if its position is L or R and its status is not "E", "=" or
                // "I". Unlike AirSeatInfo.getSeatCount, a cell with a blank position is left out.
                // For example, a first row with positions L, L, blank, R, R and ordinary statuses
                // gives 4 seats per row, and 30 rows give 120.
                if ((StrUtil.equals(seat.getSeatPosition(), "L") || StrUtil.equals(seat.getSeatPosition(), "R")) &&
                        !(StrUtil.equals(seat.getSeatStatus(), "E") || StrUtil.equals(seat.getSeatStatus(), "=") ||
                                StrUtil.equals(seat.getSeatStatus(), "I"))){
                    seatsPerRow ++;
                }
            }

        }

        return seatsPerRow * rowCount;
    }

}
