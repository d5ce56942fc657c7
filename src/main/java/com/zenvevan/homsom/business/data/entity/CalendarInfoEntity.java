/*
 * One calendar day's localized info: a title, a date string, a day type and a lowest price. Two
 * getters turn stored values into display text.
 */
package com.zenvevan.homsom.business.data.entity;

import com.lib.app.core.util.StrUtil;

/**
 * 日历本地化信息
 */

public class CalendarInfoEntity {

    private String Title;//标题
    private String Date;//年月日
    private int DayType;//1=休假  2 = 班   其它不处理
    private int LowestPrice;// 最低价


    /**
     * Maps DayType to a one-character label: 1 gives "休", 2 gives "班", and any other value,
     * including the default 0, gives an empty string, so nothing is shown.
     */
    public String getDayTypeStr() {
        if (DayType == 1) {
            return "休";
        } else if (DayType == 2) {
            return "班";
        }
        return "";
    }

    public String getTitle() {
        // Returns an empty string instead of the stored title whenever StrUtil.isNotEmpty rejects
        // it, so a null title never reaches the display.
        return StrUtil.isNotEmpty(Title) ? Title : "";
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getDayType() {
        return DayType;
    }

    public void setDayType(int dayType) {
        DayType = dayType;
    }

    public int getLowestPrice() {
        return LowestPrice;
    }

    public void setLowestPrice(int lowestPrice) {
        LowestPrice = lowestPrice;
    }
}
