/*
 * Holds the hotel part of an order awaiting approval as plain strings and counts. Its one derived
 * getter picks either the check-in or the check-out date string and reformats it to month-day
 * through DateUtils.convertForStr. Every other member only reads or writes a field, and nothing
 * here checks that the night count matches the two dates.
 */
package com.zenvevan.homsom.business.data.entity;

import com.zenvevan.homsom.module.calendar.util.DateUtils;

public class VettingOrderHotelEntity {
    private String CityName;
    /**
     * 酒店名称
     */
    private String HotelName;
    /**
     * 房型名称
     */
    private String RoomType;
    /**
     * 房间数
     */
    private int RoomAmount;
    /**
     * 住宿晚数
     */
    private int NightAmount;
    /**
     * 入住日期
     */
    private String CheckInDate;
    /**
     * 离店日期
     */
    private String CheckOutDate;

    /**
     * The flag selects the date. Only 3 picks CheckInDate, and any other value, including 0 or a
     * negative number, picks CheckOutDate. For example, flag 3 returns the check-in date as
     * "MM-dd" and flag 4 returns the check-out date in the same form. How a null or unparsable
     * date comes out is up to DateUtils.
     */
    public String getHotelTimeMD(int flag){
        String date;
        if(flag==3){
            date=CheckInDate;
        }else {
            date=CheckOutDate;
        }
        return DateUtils.convertForStr(date, "MM-dd");
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public int getNightAmount() {
        return NightAmount;
    }

    public void setNightAmount(int nightAmount) {
        NightAmount = nightAmount;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }
}
