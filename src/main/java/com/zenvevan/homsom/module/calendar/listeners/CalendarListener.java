package com.zenvevan.homsom.module.calendar.listeners;

import com.zenvevan.homsom.module.calendar.model.CalendarEntity;

/**
 * 日历格子点击监听（适配器 -> 日历弹窗）
 */
public interface CalendarListener {

    /**
     * A selectable day cell was tapped.
     */
    void click(CalendarEntity calendar);
}
