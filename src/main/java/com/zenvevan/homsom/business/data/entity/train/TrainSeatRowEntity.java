/*
 * Describes one row in the seat-selection display: which leg it belongs to, its row number, and
 * which seat letters it offers. alreadySelect checks a list of TrainSeatSelectEntity picks against
 * this row. A pick counts only when its seat letter, leg and row number all match.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.lib.app.core.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 排列显示的每一行
 */
public class TrainSeatRowEntity{
    /**
     * Stored and exposed through its accessors only; no method here reads it.
     */
    private boolean isHaveBack;
    private boolean isBackTrip;
    private int rowCount; // 座位行数
    private List<String> seatList;
    private int passengerCount; // 乘客数

    /**
     * seatList is kept as given, not copied, and may be null until showSeat replaces it.
     */
    public TrainSeatRowEntity(boolean isHaveBack , boolean isBackTrip , int rowCount , List<String> seatList , int passengerCount){
        this.isHaveBack = isHaveBack;
        this.isBackTrip = isBackTrip;
        this.rowCount = rowCount;
        this.seatList = seatList;
        this.passengerCount = passengerCount;
    }

    /**
     * 该行是否显示此座位
     */
    public boolean showSeat(String seat){
        // A null seatList is replaced by an empty list that stays stored, so showSeat returns
        // false and getSeatList afterwards returns that empty list instead of null.
        if(seatList == null){
            seatList = new ArrayList<>();
        }
        return seatList.contains(seat);
    }

    /**
     * A null selection list is treated as empty and gives false. The same letter picked in another
     * row or on the other leg does not count. For example, a pick of "A" on the outbound leg in
     * row 1 matches this row only if it is outbound row 1.
     */
    public boolean alreadySelect(List<TrainSeatSelectEntity> selectEntityList , String seat){
        if(selectEntityList == null){
            selectEntityList = new ArrayList<>();
        }
        for(TrainSeatSelectEntity selectEntity : selectEntityList){
            if(StrUtil.equals(selectEntity.getSelectSeat() , seat)
                    && isBackTrip == selectEntity.isBackTrip()
                    && rowCount == selectEntity.getRowCount()){
                return true;
            }
        }
        return false;
    }
    /**
     * Set/Get
     */
    public boolean isHaveBack() {
        return isHaveBack;
    }

    public void setHaveBack(boolean haveBack) {
        isHaveBack = haveBack;
    }

    public boolean isBackTrip() {
        return isBackTrip;
    }

    public void setBackTrip(boolean backTrip) {
        isBackTrip = backTrip;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public List<String> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<String> seatList) {
        this.seatList = seatList;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }
}
