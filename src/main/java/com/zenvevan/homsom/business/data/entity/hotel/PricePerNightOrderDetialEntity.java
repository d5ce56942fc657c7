/*
 * Has the same fields as PricePerNightEntity, a date string and a price, and is also Serializable.
 * The only difference is that getHotelTimeCMD asks DateUtils for "yyyy年MM月dd日", so the formatted
 * date includes the year.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.io.Serializable;

/**
 * Hotel价格列表
 */

public class PricePerNightOrderDetialEntity implements Serializable {
    private String Date;
    private double Price;

    public String getHotelTimeCMD() {
        return DateUtils.convertForStr(Date, "yyyy年MM月dd日");
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }
}
