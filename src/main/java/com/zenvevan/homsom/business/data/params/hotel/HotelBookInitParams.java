/*
 * Builds the request that initialises a hotel booking. The constructor reads the stay dates,
 * travel type and hotel city ID from Hawk storage and formats the dates with DateUtils.forYMD. It
 * also copies the hotel, room, rate plan and order type from a HotelInfoBean. Those Hawk keys must
 * be written before construction, or the defaults 0L, 0 and "" are used. Guests, custom item,
 * appointed vetting person, pay type and authorization code are filled afterwards through setters.
 * setCheckGuests converts traveler entities into the nested CheckGuest entries.
 */
package com.zenvevan.homsom.business.data.params.hotel;

import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoBean;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelBookInitParams {

    /**
     * HotelID : 111
     * CheckInDate : 1535611
     * CheckOutDate : vhjmb
     * RoomID :
     * RatePlanID :
     * RoomAmount :
     * OrderType :
     * TravelType : 0
     * CheckGuests : [{"UpID":"","Name":"张三"}]
     * CustomItem : {"ID":"aabshsbhb","Nname":"中文"}
     * AppointVettingPersonID : 5868
     * AppointVettingPersonName : 张三
     * PayType: 2
     */

    private String HotelID;
    private String CheckInDate;
    private String CheckOutDate;
    private String RoomID;
    private String RatePlanID;
    private int RoomAmount;
    private int OrderType;
    private int TravelType;
    /**
     * Stays null until setCheckGuests is called, and no getter creates it on demand.
     */
    private List<CheckGuest> CheckGuests;
    private BusinessItemEntity CustomItem;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private int PayType;
    private String CityID;
    private String AuthorizationCode;

    /**
     * roomAmount is stored even when hotelInfoBean is null. In that case the IDs stay null and
     * OrderType stays 0.
     */
    public HotelBookInitParams(HotelInfoBean hotelInfoBean,  int roomAmount) {
        // Both dates fall back to timestamp 0L when nothing is stored under their keys.
        this.CheckInDate = DateUtils.forYMD(Hawk.get("CheckInDate", 0L));
        this.CheckOutDate =DateUtils.forYMD(Hawk.get("CheckOutDate",0L));
        // Travel type comes from Hawk rather than from the bean, so it matches whatever the search
        // screen last stored.
        this.TravelType = Hawk.get("TravelType", 0);
        this.CityID = Hawk.get("HotelCityID", "");
        if (hotelInfoBean != null) {
            HotelID = hotelInfoBean.getHotelID();
            RoomID = hotelInfoBean.getRoomID();
            RatePlanID = hotelInfoBean.getRatePlanID();
            OrderType = hotelInfoBean.getOrderType();
        }
        RoomAmount = roomAmount;
    }

    /**
     * Takes TravelerEntity objects but stores CheckGuest wrappers, and replaces the whole list on
     * each call. Null or empty input yields an empty, non-null list.
     */
    public void setCheckGuests(List<TravelerEntity> checkGuests) {
        CheckGuests = new ArrayList<>();
        if (checkGuests != null && checkGuests.size() > 0) {
            for (TravelerEntity guestBean : checkGuests) {
                // A null element in checkGuests throws NullPointerException here, because the
                // CheckGuest constructor calls methods on it.
                CheckGuests.add(new CheckGuest(guestBean));
            }
        }
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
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

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    /**
     * Returns null if setCheckGuests has never been called. The list can only be replaced through
     * setCheckGuests, which converts travelers.
     */
    public List<CheckGuest> getCheckGuests() {
        return CheckGuests;
    }


    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }


    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }



    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    /**
     * An inner, non-static class, so each CheckGuest keeps a reference to its enclosing
     * HotelBookInitParams. Its fields mirror the keys in the sample above and have no getters.
     */
    class CheckGuest implements Serializable {


        /**
         * UpID :
         * Name : 张三
         */

        private String UpID;
        private String Name;
        private int UpType;

        /**
         * Copies the traveler's ID into UpID along with its name and up type. guestBean must not
         * be null.
         */
        public CheckGuest(TravelerEntity guestBean) {
            UpID = guestBean.getID();
            Name = guestBean.getName();
            UpType = guestBean.getUpType();
        }
    }
}
