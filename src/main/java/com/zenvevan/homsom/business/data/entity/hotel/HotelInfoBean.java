/*
 * Collects one hotel, one room and one rate plan into a single flat, serializable record through
 * either of two constructors: one takes the domestic hotel, room and rate-plan entities, and the
 * other takes their international counterparts. Each constructor copies only from the arguments
 * that are non-null, so a missing source leaves its fields null or zero. The two paths fill the
 * same fields from different places. Capacity is read back with a floor of one.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelRoomEntity;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlRatePlanEntity;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;

public class HotelInfoBean implements Serializable {

    private String HotelID;
    private String HotelName;
    private String RoomID;
    private String RatePlanID;
    private int OrderType;
    private String RatePlanName;
    private String BedType;
    /**
     * Raw capacity as set; a zero is kept here and is only replaced when getCapcity reads it.
     */
    private int Capcity;
    private String BreakFast;
    private String CancelRuleDesc;
    private String Address;
    private String Phone;
    private String Latitude;
    private String Longitude;

    /**
     * Only the international constructor sets this; the domestic path leaves it null.
     */
    private String HotelNameEng;

    public HotelInfoBean() {
    }

    public HotelInfoBean(HotelInfoEntity entity, HotelRoomInfoEntity mRoomEntity, HotelRoomRatePlanEntity mRatePlanEntity) {
        if (entity != null) {
            this.HotelID = entity.getHotelId();
            this.HotelName = entity.getHotelName();
            this.Address = entity.getAddress();
            this.Latitude = entity.getLatitude();
            this.Longitude = entity.getLongitude();
            this.Phone = entity.getPhone();
        }

        if (mRoomEntity != null) {
            this.RoomID = mRoomEntity.getRoomId();
            this.BedType = mRoomEntity.getBedType();
            // The room's capacity arrives as a string and is converted by StrUtil.strToInt; if the
            // result is zero, getCapcity reports 1.
            this.Capcity = StrUtil.strToInt(mRoomEntity.getCapcity());
        }

        if (mRatePlanEntity != null) {
            this.RatePlanID = mRatePlanEntity.getRatePlanId();
            // OrderType is filled from the rate plan's payment type, so the two hold the same
            // number.
            this.OrderType = mRatePlanEntity.getPaymentType();
            this.RatePlanName = mRatePlanEntity.getRatePlanName();
            this.BreakFast = mRatePlanEntity.getBreakFast();
            this.CancelRuleDesc = mRatePlanEntity.getCancelRuleDesc();
        }
    }

    public HotelInfoBean(IntlHotelInfoEntity hotelInfoEntity, IntlHotelRoomEntity hotelRoomEntity, IntlRatePlanEntity ratePlanEntity) {
        if (hotelInfoEntity != null) {
            this.HotelID = hotelInfoEntity.getHotelID();
            this.HotelName = hotelInfoEntity.getNameChn();
            this.HotelNameEng = hotelInfoEntity.getNameEng();
            this.Address = hotelInfoEntity.getAddress();
            this.Latitude = hotelInfoEntity.getLatitude();
            this.Longitude = hotelInfoEntity.getLongitude();
            this.Phone = hotelInfoEntity.getPhone();
        }

        if (hotelRoomEntity != null) {
            // RoomID receives the value of getRoomNameChn here rather than an id, so what
            // getRoomID returns depends on which constructor built the bean.
            this.RoomID = hotelRoomEntity.getRoomNameChn();
        }

        if (ratePlanEntity != null) {
            this.RatePlanID = ratePlanEntity.getRateCode();
            // The rate-plan name also comes from getRoomNameChn, this time on the rate plan, and
            // bed type is taken from the rate plan rather than the room.
            this.RatePlanName = ratePlanEntity.getRoomNameChn();
            this.BreakFast = ratePlanEntity.getBreadFast();
            this.CancelRuleDesc = ratePlanEntity.getCancelRuleDesc();
            this.BedType = ratePlanEntity.getBedType();
            // Capacity is not taken from any entity: it is the value stored in Hawk under
            // IntlAdultAmount, or 2 when nothing is stored. It is set only when a rate plan is
            // given.
            this.Capcity = Hawk.get("IntlAdultAmount", 2);
        }
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRatePlanID() {
        return RatePlanID;
    }

    public void setRatePlanID(String ratePlanID) {
        RatePlanID = ratePlanID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        RatePlanName = ratePlanName;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    /**
     * Returns 1 in place of 0, e.g. when no rate plan was passed to the international constructor
     * or the domestic room capacity converted to 0; any other value, negatives included, is
     * returned unchanged.
     */
    public int getCapcity() {
        return Capcity == 0 ? 1 : Capcity;
    }

    public void setCapcity(int capcity) {
        Capcity = capcity;
    }

    public String getBreakFast() {
        return BreakFast;
    }

    public void setBreakFast(String breakFast) {
        BreakFast = breakFast;
    }

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getHotelNameEng() {
        return HotelNameEng;
    }

    public void setHotelNameEng(String hotelNameEng) {
        HotelNameEng = hotelNameEng;
    }
}
