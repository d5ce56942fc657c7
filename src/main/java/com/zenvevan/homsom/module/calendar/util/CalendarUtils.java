/*
 * Provides two month helpers for the calendar: the length of a month in days, and the English
 * month name for a 1-based month.
 */
package com.zenvevan.homsom.module.calendar.util;

import java.util.Calendar;

/**
 * 日历月份工具
 */
public class CalendarUtils {

    private static final String[] MONTH_EN = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    private CalendarUtils() {
    }

    /**
     * Number of days in a month.
     *
     * @param month zero-based month, as in {@link Calendar#MONTH}
     * @param year  full year, e.g. 2024
     */
    public static int getDaysInMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets the time and zone-related fields, so only year, month and day 1 define
        // the date.
        calendar.clear();
        calendar.set(year, month, 1);
        // getActualMaximum follows leap years: (1, 2024) gives 29 and (1, 2023) gives 28.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * English month name for a 1-based month (1 = January), as {@link
     * com.zenvevan.homsom.module.calendar.model.CalendarEntity#getMonth()} returns it.
     */
    public static String getMonthEn(int month) {
        // A month outside 1-12 gives "" instead of an index error; passing a zero-based month
        // would be off by one.
        return (month >= 1 && month <= 12) ? MONTH_EN[month - 1] : "";
    }
}
