/*
 * Serializable pair of a date string and a nightly price. getHotelTimeCMD passes the raw Date to
 * DateUtils with the pattern "MM月dd日", so the result has no year, unlike the pattern used by
 * PricePerNightOrderDetialEntity.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.io.Serializable;

/**
 * Hotel价格列表
 */

public class PricePerNightEntity implements Serializable {
    private String Date;
    private double Price;

    public String getHotelTimeCMD() {
        return DateUtils.convertForStr(Date, "MM月dd日");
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
