/*
 * Holds the hotel side of an order, every field a string: city, hotel id and name, address and
 * their EN variants, star, room and bed types, breakfast, wideband, area, telephone, fax, cancel
 * time and rate plan. It has no logic; each getter returns its field as set, or null when it was
 * never set. HotelOrderDetails creates an empty instance on the first read of its HotelInfo, and
 * in that case every field here is null.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

public class HotelOrderInfoEntity {

    private String CityCode;
    private String CityName;
    private String HotelID;
    private String RoomID;
    private String HotelName;
    /**
     * The EN variants sit beside HotelName and HotelAddress and are set and read independently;
     * neither falls back to the other.
     */
    private String HotelNameEN;
    private String HotelAddress;
    private String HotelAddressEN;
    /**
     * Star is text here, whereas HotelInfoEntity holds StarRate as an int, so moving a value
     * between them needs a conversion.
     */
    private String Star;
    private String RoomType;
    private String BedType;
    private String BreadFast;
    private String Wideband;
    private String Area;
    private String Telephone;
    private String Fax;
    /**
     * Cancel time is kept as the raw string; nothing here parses or compares it.
     */
    private String CancelTime;
    /**
     * Rate plan id and name correspond to RatePlanID and RatePlanName in HotelInfoBean; both are
     * kept here as strings, with no check that they match.
     */
    private String RatePlanID;
    private String RatePlanName;

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getHotelNameEN() {
        return HotelNameEN;
    }

    public void setHotelNameEN(String hotelNameEN) {
        HotelNameEN = hotelNameEN;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        HotelAddress = hotelAddress;
    }

    public String getHotelAddressEN() {
        return HotelAddressEN;
    }

    public void setHotelAddressEN(String hotelAddressEN) {
        HotelAddressEN = hotelAddressEN;
    }

    public String getStar() {
        return Star;
    }

    public void setStar(String star) {
        Star = star;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    public String getBreadFast() {
        return BreadFast;
    }

    public void setBreadFast(String breadFast) {
        BreadFast = breadFast;
    }

    public String getWideband() {
        return Wideband;
    }

    public void setWideband(String wideband) {
        Wideband = wideband;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    public String getRatePlanID() {
        return RatePlanID;
    }

    public void setRatePlanID(String ratePlanID) {
        RatePlanID = ratePlanID;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        RatePlanName = ratePlanName;
    }
}
