package com.zenvevan.homsom.business.data.entity.flight;

import com.lib.app.core.util.StrUtil;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Seat map of one flight and cabin.
 */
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
        int count = 0;

        //行数
        int rowLen = AirSeatRows != null ? AirSeatRows.size() : 0;

        int rowKong = 0;
        if (AirSeatRows != null && AirSeatRows.size() > 0) {
            //计算座位列数 除去走廊
            List<AirSeatDetailsEntity> list = AirSeatRows.get(0).getSeatDetails();

            for (AirSeatDetailsEntity row : list) {
                // Unlike AirSeatInfo, a cell counts only with position "L" or "R" and a status
                // other than "E", "=" or "I"; a " " status still counts here.
                if ((StrUtil.equals(row.getSeatPosition(), "L") || StrUtil.equals(row.getSeatPosition(), "R")) &&
                        !(StrUtil.equals(row.getSeatStatus(), "E") || StrUtil.equals(row.getSeatStatus(), "=") ||
                                StrUtil.equals(row.getSeatStatus(), "I"))){
                    rowKong ++;
                }
            }

        }

        count = rowKong * rowLen;

        return count;
    }

}
