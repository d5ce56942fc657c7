/*
 * One seat row: a row number and its cells. getSeatDetails stores a new empty list when none is
 * set, so callers never receive null.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class AirSeatRowsEntity implements Serializable{

    @Getter
    @Setter
    private String RowNumber;

    @Setter
    private List<AirSeatDetailsEntity> SeatDetails;

    public List<AirSeatDetailsEntity> getSeatDetails() {
        if (SeatDetails == null) {
            SeatDetails = new ArrayList<>();
        }
        return SeatDetails;
    }
}
