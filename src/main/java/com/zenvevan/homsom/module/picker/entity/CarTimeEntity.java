/*
 * Holds a pickup date and time as year, 1-based month, day, hour and minute, plus a display title.
 * It is built from the clock for a day offset, from a CarDayEntity plus the picked hour and
 * minute, or from a flight's arrival ready time. It then formats itself for display or as a
 * yyyy-MM-dd HH:mm:ss string. CarDayEntity extends it to add its hour slots.
 */
package com.zenvevan.homsom.module.picker.entity;

import com.zenvevan.homsom.app.Config;
import com.zenvevan.homsom.business.data.entity.car.CarFlightEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

public class CarTimeEntity implements Serializable {

    private int dayType; // 0:当前,1:今天,2:明天,3:后天
    private String title;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;

    /**
     * Reads the current clock. For dayType 1 and above it moves forward by whole days, so hour and
     * minute stay at the current time of day on that date.
     */
    public CarTimeEntity(int dayType) {
        this.dayType = dayType;
        Calendar cal = Calendar.getInstance();
        if (dayType == 0) {
            title = "现在";
        } else {
            // dayType 1 shifts by zero days, 2 by one day and 3 by two days. The title joins the
            // month and day with the matching word from getDayTypeDesc.
            cal.setTimeInMillis(System.currentTimeMillis() + (dayType - 1) * Config.ONE_DAY_MIllIS); // 往后推 dayType - 1 天
            title = DateUtils.convertToStr(cal.getTimeInMillis(), "MM月dd日") + " " + getDayTypeDesc(dayType);
        }
        year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added here and taken away again in getYMDHMS.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        min = cal.get(Calendar.MINUTE);
    }

    /**
     * The date and title come from the chosen day, while hour and minute come from the picker.
     */
    public CarTimeEntity(CarDayEntity selectDay, int hour, int min) {
        this.dayType = selectDay.getDayType();
        this.title = selectDay.getTitle();
        this.year = selectDay.getYear();
        this.month = selectDay.getMonth();
        this.day = selectDay.getDay();
        this.hour = hour;
        this.min = min;
    }

    public CarTimeEntity(CarFlightEntity carFlightEntity) {
        String arrivalReadyTime = carFlightEntity.getArrivalReadyTime();
        Calendar cal = Calendar.getInstance();
        // The arrival ready time string is read in the device's default time zone.
        cal.setTimeInMillis(DateUtils.convertToMillis(arrivalReadyTime, TimeZone.getDefault()));
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        min = cal.get(Calendar.MINUTE);
    }

    /**
     * For the current-moment type only the title is shown. Otherwise hour and minute are appended
     * as plain numbers, so 9 and 5 give "9:5".
     */
    public String getYMDHHMIN() {
        if (dayType == 0) {
            return title;
        }
        return title + " " + hour + ":" + min;
    }

    public String getYMDHMS() {
        Calendar cal = Calendar.getInstance();
        // Rebuilds the time from the fields with seconds set to 0. For example, month 3 is passed
        // to Calendar as index 2.
        cal.set(year, month - 1, day, hour, min, 0);
        return DateUtils.convertToStr(cal.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * Values outside 0 to 3 give an empty string, which leaves the title ending in a space.
     */
    private String getDayTypeDesc(int dayType) {
        switch (dayType) {
            case 0:    return "现在";
            case 1:    return "今天";
            case 2:    return "明天";
            case 3:    return "后天";
            default:   return "";
        }
    }

}
