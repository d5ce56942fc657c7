/*
 * Records one seat letter a passenger picked. It copies the leg flag and row number from the
 * TrainSeatRowEntity it was picked in, and these are the values that
 * TrainSeatRowEntity.alreadySelect compares.
 */
package com.zenvevan.homsom.business.data.entity.train;

/**
 * @description: 列车选座 实体
 */
public class TrainSeatSelectEntity {
    private boolean isBackTrip;
    private int rowCount;
    private String selectSeat;

    /**
     * rowEntity must not be null, because it is read straight away. The leg flag and row number
     * are copied here, so later changes to that row object do not affect this selection.
     */
    public TrainSeatSelectEntity(TrainSeatRowEntity rowEntity , String selectSeat){
        this.isBackTrip = rowEntity.isBackTrip();
        this.rowCount = rowEntity.getRowCount();
        this.selectSeat = selectSeat;
    }
    /** Set/Get */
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

    public String getSelectSeat() {
        return selectSeat;
    }

    public void setSelectSeat(String selectSeat) {
        this.selectSeat = selectSeat;
    }
}
