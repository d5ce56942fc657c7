/*
 * Holds the shared calendar colours as public static fields, which any code can read, or reassign
 * to restyle every calendar view that reads them afterwards.
 */
package com.zenvevan.homsom.module.calendar.model;

/**
 * 日历颜色配置（ARGB 颜色值，直接用于 setTextColor / setBackgroundColor）
 */
public class CalendarConfig {

    /**
     * 日期格子默认背景
     */
    public static int unSelectBackColor = 0xFFFFFFFF;
    /**
     * 不可选日期文字颜色
     */
    public static int unSelectColor = 0xFFCCCCCC;
    /**
     * 可选工作日文字颜色
     */
    public static int canSelectColor = 0xFF333333;
    /**
     * 可选周末/休假日文字颜色
     */
    public static int canSelectWeekendColor = 0xFFFF6A00;
    /**
     * 选中日期文字颜色（选中背景为 bg_btn_date）
     */
    public static int selectColor = 0xFFFFFFFF;
    /**
     * 选中区间内日期背景
     */
    public static int selectRangeBg = 0xFFE6F0FF;

    /**
     * The class only holds static fields and is never instantiated.
     */
    private CalendarConfig() {
    }
}
