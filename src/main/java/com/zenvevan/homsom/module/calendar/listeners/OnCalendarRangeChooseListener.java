package com.zenvevan.homsom.module.calendar.listeners;

import com.zenvevan.homsom.module.calendar.model.CalendarEntity;

/**
 * 日历范围选择监听（去程/返程，入住/离店）
 */
public interface OnCalendarRangeChooseListener {

    /**
     * Both ends are non-null when this is called.
     *
     * @param start 开始日期（去程/入住）
     * @param end   结束日期（返程/离店）
     */
    void onRangeDate(CalendarEntity start, CalendarEntity end);
}
