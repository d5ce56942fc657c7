/*
 * Describes one cell of a seat row: its seat number, a status code and a left or right position,
 * plus a selection flag.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class AirSeatDetailsEntity implements Serializable{

    @Getter
    @Setter
    private String SeatNumber;

    @Getter
    @Setter
    private String SeatStatus;

    //L:左边 R:右边
    @Getter
    @Setter
    private String SeatPosition;

    //是否选中
    @Getter
    @Setter
    private boolean isSelect;
}
