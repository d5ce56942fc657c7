package com.zenvevan.homsom.module.calendar.listeners;

import com.zenvevan.homsom.module.calendar.model.CalendarEntity;

/**
 * 日历单日选中监听
 */
public interface OnCalendarItemSelectListener {

    /**
     * The chosen day; the dialog closes right after.
     */
    void onClick(CalendarEntity calendarEntity);
}
