/*
 * Models one cell of a sectioned calendar list: either a month header built with isHeader, or a
 * day built from year, month and day. The constructors fix the date, and the week, time, holiday,
 * day type and birthday fields are filled in afterwards through setters. getTimeYMD packs the date
 * into one integer, and that integer serves both for ordering and, as a string, as the lookup key
 * for holiday and low-price data.
 */
package com.zenvevan.homsom.module.calendar.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.CalendarInfoEntity;

/**
 * 日历格子：月份标题（isHeader）或某一天；dayOfMonth 为 -1 表示月初前的空白格。
 * <p>
 * Constructors take the zero-based month of {@link java.util.Calendar#MONTH}; {@link #getMonth()}
 * gives it back 1-based (1 = January).
 */
public class CalendarEntity extends SectionEntity {

    private int year;
    /**
     * 1-12
     */
    private int month;
    private int dayOfMonth;
    /**
     * 星期几，{@link java.util.Calendar#DAY_OF_WEEK}：1 = 周日 … 7 = 周六
     */
    private int week;
    /**
     * 当日时间的毫秒值
     */
    private long timeInMillis;
    private boolean isToday;
    /**
     * 节假日名称
     */
    private String holidayName;
    /**
     * 1 = 休，2 = 班，其它不显示
     */
    private int dayType;
    /**
     * 是否生日
     */
    private boolean isBirthday;

    /**
     * 月份标题
     *
     * @param month zero-based month
     */
    public CalendarEntity(boolean isHeader, int year, int month) {
        // The header text is "year-month" without zero padding, for example (true, 2024, 4) gives
        // "2024-5".
        super(isHeader, year + "-" + (month + 1));
        this.year = year;
        this.month = month + 1;
    }

    /**
     * 日期格子
     *
     * @param month      zero-based month
     * @param dayOfMonth 1-31, or -1 for a padding cell
     */
    public CalendarEntity(int year, int month, int dayOfMonth) {
        // Passing null to the single-argument SectionEntity constructor makes this a non-header
        // cell with no wrapped object.
        super(null);
        this.year = year;
        this.month = month + 1;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    /**
     * 1-based month (1 = January).
     */
    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public boolean isToday() {
        return isToday;
    }

    /**
     * Marks this day as today when it matches the given date.
     *
     * @param month zero-based month, as in {@link java.util.Calendar#MONTH}
     */
    public void setToday(int year, int month, int dayOfMonth) {
        // Example: a cell for 2024-05-09 is stored with month 5, so setToday(2024, 4, 9) marks it
        // as today, while setToday(2024, 5, 9) does not.
        this.isToday = this.year == year && this.month == month + 1 && this.dayOfMonth == dayOfMonth;
    }

    /**
     * 年月日整数，例如 2024年5月9日 = 20240509，可直接比较先后
     */
    public int getTimeYMD() {
        // Padding cells still get a number: (2024, May, -1) gives 20240500 - 1 = 20240499, which
        // sorts before May 1st (20240501) and matches no real date.
        return year * 10000 + month * 100 + dayOfMonth;
    }

    /**
     * 节假日/最低价 map 的 key：{@link #getTimeYMD()} 的字符串形式
     */
    public String getKey() {
        return String.valueOf(getTimeYMD());
    }

    /**
     * 月日，例如 "0509"，用于按年重复的生日匹配
     */
    public String getMMdd() {
        // Locale.US keeps the digits ASCII; a padding cell with day -1 gives "05-1", which no real
        // birthday matches.
        return String.format(java.util.Locale.US, "%02d%02d", month, dayOfMonth);
    }

    /**
     * 最低价：仅机票日历（类型 1）显示，取自 HSApplication 的最低价 map，没有则为 0
     */
    public int getLowPrice(int calendarType) {
        // Other calendar types skip the lookup and always show no price.
        if (calendarType != 1) {
            return 0;
        }
        CalendarInfoEntity entity = HSApplication.getLowPriceMap(getKey());
        // A day missing from the map shows 0, the same as a non-flight calendar.
        return entity != null ? entity.getLowestPrice() : 0;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    /**
     * 1 gives "休", 2 gives "班", anything else "".
     */
    public String getDayTypeStr() {
        // Day types other than 1 and 2, including the default 0, show no mark.
        if (dayType == 1) {
            return "休";
        } else if (dayType == 2) {
            return "班";
        }
        return "";
    }

    public boolean isBirthday() {
        return isBirthday;
    }

    public void setBirthday(boolean birthday) {
        isBirthday = birthday;
    }
}
