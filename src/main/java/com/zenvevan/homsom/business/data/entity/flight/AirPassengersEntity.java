/*
 * Holds one passenger together with any seat already assigned. It offers two checks used by seat
 * selection: whether no seat is set, and whether the stored seat matches a given row and seat
 * cell.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class AirPassengersEntity implements Serializable{

    @Getter
    @Setter
    private String ID;                          //乘机人ID

    @Getter
    @Setter
    private String Name;                        //乘机人名字

    @Getter
    @Setter
    private int PassengerType;

    @Getter
    @Setter
    private String Mobile;

    @Getter
    @Setter
    private CredentialEntity Credential;

    //是否已选座位
    private boolean IsChoosedSeat;

    //座位行号
    @Getter
    @Setter
    private String RowNumber;

    //座位号
    @Getter
    @Setter
    private String SeatNumber;

    //座位位置
    @Getter
    @Setter
    private String SeatPosition;

    //是否选中
    @Getter
    @Setter
    private boolean isSelect;

    public AirPassengersEntity() {
    }

    public AirPassengersEntity(String Name) {
        this.Name = Name;
    }

    /**
     * The flag's accessors are written by hand, as isChoosedSeat and setChoosedSeat, instead of
     * being generated.
     */
    public boolean isChoosedSeat() {
        return IsChoosedSeat;
    }

    public void setChoosedSeat(boolean choosedSeat) {
        this.IsChoosedSeat = choosedSeat;
    }

    /**
     * Counts as seatless only when the row, seat number and position are all empty; any one of
     * them set means a seat exists.
     */
    public boolean isNotSeat(){

        if(StrUtil.isEmpty(RowNumber) && StrUtil.isEmpty(SeatNumber) && StrUtil.isEmpty(SeatPosition)){
            return true;
        }
        return false;
    }

    /**
     * The row comes from the argument, and the seat number and position come from the seat cell;
     * all three must match. data must be non-null.
     */
    public boolean isSameSeat(AirSeatDetailsEntity data,String rowNumber){

        if(StrUtil.equals(RowNumber,rowNumber) && StrUtil.equals(SeatNumber,data.getSeatNumber())
                && StrUtil.equals(SeatPosition,data.getSeatPosition())){
            return true;
        }
        return false;
    }
}
