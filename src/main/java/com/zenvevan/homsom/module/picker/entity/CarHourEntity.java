/*
 * Holds one hour and the minutes that can be chosen in it, in ten-minute steps.
 */
package com.zenvevan.homsom.module.picker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 小时
 * <p>
 */
public class CarHourEntity {

    private int hour;
    private List<Integer> minList;
    public CarHourEntity(int hour, int min) {
        this.hour = hour;
        minList = new ArrayList<>();
        // min is a slot index, not minutes. Slots min..5 become minutes, so 3 gives 30, 40 and 50,
        // and any value above 5 gives an empty list.
        for (int i = min; i <= 5; i++) {
            minList.add(i * 10);
        }
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public List<Integer> getMinList() {
        if (minList == null) {
            minList = new ArrayList<>();
        }
        return minList;
    }

    public void setMinList(List<Integer> minList) {
        this.minList = minList;
    }

}
