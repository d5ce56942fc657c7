/*
 * Builds the pickup hours and ten-minute slots that can be chosen on one day, on top of the date
 * fields that CarTimeEntity fills. Each CarHourEntity holds one hour and its minute slots. The
 * first entry gives the picker's starting hour and minute.
 */
package com.zenvevan.homsom.module.picker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 按天
 * <p>
 */
public class CarDayEntity extends CarTimeEntity {

    private List<CarHourEntity> hourList = new ArrayList<>();


    public CarDayEntity(int dayType) {
        super(dayType);
        // dayType 0 means the current moment, so it returns with an empty hourList and the getters
        // below fall back to the base hour and minute.
        if (dayType <= 0) {
            return;
        }
        int hour = 0;
        int min = 0;
        // Only today (dayType 1) starts after the current time. Later days keep hour 0 and slot 0,
        // so all 24 hours get every slot from 0 to 50.
        if (dayType <= 1) {
            hour = getHour();
            min = getMin() / 10 + (getMin() % 10 <= 0 ? 0 : 1) + 3; // 分钟按10分钟向上取整后再往后推30分钟  例：1:15  => 1:50
            // Slot indexes run from 0 to 5, and anything past 5 carries into the next hour. For
            // example 1:35 gives 3+1+3=7, which becomes hour 2, slot 1, that is 2:10.
            if (min > 5) {
                hour++;
                min -= 6;
            }
        }
        // If the carry pushes hour to 24, as 23:35 does, the loop body never runs and the day has
        // no hours.
        if (hour < 24|| min < 3) {
            for (int i = hour; i < 24; i++) {
                // The first hour keeps only slots from min up to 5. A shift past the hour has
                // already been carried into hour and min above.
                if (i == hour && min <= 5) {
                    hourList.add(new CarHourEntity(i, min));
                } else if (i > hour) {
                    hourList.add(new CarHourEntity(i, 0));
                }
            }
        }
    }

    /**
     * 小时 - 滚动的初始位置
     */
    public int getHourFirst() {
        return hourList != null && hourList.size() > 0 ? hourList.get(0).getHour() : getHour();
    }

    /**
     * 分钟 - 滚动的初始位置
     */
    public int getMinFirst() {
        CarHourEntity hourEntity = hourList != null && hourList.size() > 0 ? hourList.get(0) : null;
        // Returns the first minute of the first hour, for example 50 when the day starts at 1:50.
        // With no hours it falls back to the base minute.
        return hourEntity != null && hourEntity.getMinList() != null && hourEntity.getMinList().size() > 0 ? hourEntity.getMinList().get(0) : getMin();
    }

    public List<CarHourEntity> getHourList() {
        if (hourList == null) {
            hourList = new ArrayList<>();
        }
        return hourList;
    }

    public void setHourList(List<CarHourEntity> hourList) {
        this.hourList = hourList;
    }

}
