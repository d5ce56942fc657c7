/*
 * Holds the full state of a hotel order while it is being filled in: stay dates, room and rate
 * details, guests, contacts, travel-policy inputs and payment details. The main constructor pulls
 * the stay dates, city and travel type from Hawk storage and counts the days between the dates. It
 * copies the room details from a HotelInfoBean and hands the booking-init settings to
 * BaseOrderSettingEntity.initSetting. Everything else is filled by setters as the order is edited.
 * The Guests, ChargeInfo, VettingProcessList and Contacts getters create and store an empty object
 * when the field is null. Callers can therefore add to the returned object and the change stays in
 * this order.
 */
package com.zenvevan.homsom.business.data.params.hotel;

import com.zenvevan.homsom.business.data.entity.VettingProcessEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelBookInitEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelChargeInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelGuestBean;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoBean;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseOrderSettingEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderParams extends BaseOrderSettingEntity {
    /*预定信息*/
    private int Days;
    private String CityID;
    private String CityName;
    private String CheckInDate;
    private String CheckOutDate;
    private int TravelType;
    /*酒店信息*/
    private int RoomAmount;
    private String HotelID;
    private String RoomID;
    private String RatePlanID;
    private int OrderType;
    private String HotelName;
    private String RatePlanName;
    private String BedType;
    /**
     * Spelled Capcity as in HotelInfoBean, whose getCapcity value it copies.
     */
    private int Capcity;
    private String BreakFast;
    private String CancelRuleDesc;
    private String Address;
    private String Latitude;
    private String Longitude;
    private String Phone;
    //=========================================

    /*客人信息*/
    private List<HotelGuestBean> Guests;
    //联系人
    private List<ContactEntity> Contacts;
    /**
     * Never set by the constructors, only through setInternational. It defaults to false.
     */
    private boolean isInternational;
    /*出差原因*/
    private String Purpose;
    /*出差编码*/
    private String AuthorizationCode;
    /*指定审批人*/
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    /*违反原因*/
    private String ViolationRankName;
    private String ViolationRankReason;
    /*指定审批流程*/
    private List<VettingProcessEntity> VettingProcessList;
    /*到店时间*/
    private String ArrivalTime;
    /*特殊要求*/
    private String SpecificRequirements;
    //自定义属性
    private BusinessItemEntity CustomItem;
    /*支付信息字段*/
    private HotelChargeInfoEntity ChargeInfo;
    //支付类型
    private int PayType;
    //差旅政策字段
    private boolean IsNeedVetting;//是否需要审批
    private boolean IsOA;//是否OA
    /**
     * Plain field with no lazy creation, so getNation returns null until setNation is called.
     */
    private NationEntity Nation;


    /**
     * True only when both TravelType is 0 and PayType is 2. For example, TravelType 0 with PayType
     * 1, or TravelType 1 with PayType 2, gives false.
     */
    public boolean isPayRemind() {
        return TravelType == 0 && PayType == 2;
    }

    /**
     * Builds a new list of guest names in guest order, so editing it does not change the guests.
     * It also stores an empty Guests list when none exists, so a later getGuests returns the same
     * object.
     */
    public List<String> getNameList() {
        if (Guests == null) {
            Guests = new ArrayList<>();
        }
        List<String> guestNames = new ArrayList<>();
        for (HotelGuestBean bean : Guests) {
            guestNames.add(bean.getName());
        }
        return guestNames;
    }

    /**
     * Leaves every field at its default and reads nothing from Hawk, so days, dates and city stay
     * unset unless setters are used.
     */
    public HotelOrderParams() {

    }

    public HotelOrderParams(HotelBookInitEntity bookInitEntity, HotelInfoBean info, int roomCount) {
        // Both timestamps are read once and reused for Days and for the formatted dates, so the
        // day count and the date strings always come from the same values. Missing keys give 0L.
        long checkInTime=Hawk.get("CheckInDate", 0L);
        long checkOutTime=Hawk.get("CheckOutDate", 0L);
        this.Days = DateUtils.differentDays(checkInTime, checkOutTime);
        this.CityID = Hawk.get("HotelCityID", "");
        this.CityName = Hawk.get("HotelCityName", "");
        this.CheckInDate = DateUtils.forYMD(checkInTime);
        this.CheckOutDate = DateUtils.forYMD(checkOutTime);
        this.TravelType = Hawk.get("TravelType", 0);
        // Stored even when info is null. A null info leaves the hotel and room fields null and
        // OrderType and Capcity 0.
        RoomAmount = roomCount;
        if (info != null) {
            HotelID = info.getHotelID();
            RoomID = info.getRoomID();
            RatePlanID = info.getRatePlanID();
            OrderType = info.getOrderType();
            this.HotelName = info.getHotelName();
            this.RatePlanName = info.getRatePlanName();
            this.BedType = info.getBedType();
            this.Capcity = info.getCapcity();
            this.BreakFast = info.getBreakFast();
            this.CancelRuleDesc = info.getCancelRuleDesc();
            this.Address = info.getAddress();
            this.Latitude = info.getLatitude();
            this.Longitude = info.getLongitude();
            this.Phone = info.getPhone();
        }
        // The base settings are initialised only when a booking-init entity is supplied, and both
        // its setting and the entity itself are passed. With null, the inherited settings keep
        // their defaults.
        if (bookInitEntity != null) {
            super.initSetting(bookInitEntity.getSetting(), bookInitEntity);
        }
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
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

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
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

    public String getViolationRankName() {
        return ViolationRankName;
    }

    public void setViolationRankName(String violationRankName) {
        ViolationRankName = violationRankName;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getSpecificRequirements() {
        return SpecificRequirements;
    }

    public void setSpecificRequirements(String specificRequirements) {
        SpecificRequirements = specificRequirements;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    /**
     * Creates and stores an empty list when none exists, so additions to the returned list become
     * part of this order.
     */
    public List<HotelGuestBean> getGuests() {
        if (Guests == null) {
            Guests = new ArrayList<>();
        }
        return Guests;
    }

    /**
     * Takes travelers rather than HotelGuestBean objects and always replaces the whole list. Each
     * guest is wrapped with the main-guest flag false, and a null argument leaves an empty list.
     */
    public void setGuests(List<TravelerEntity> Guests) {
        this.Guests = new ArrayList<>();
        if (Guests != null) {
            for (TravelerEntity guestBean : Guests) {
                this.Guests.add(new HotelGuestBean(false, guestBean));
            }
        }
    }

    /**
     * The international variant skips entries with no guest and changes each guest object in
     * place. It copies the entry's GuestToRoomNo onto the guest and overwrites the guest's Name
     * with its NameEng, and the caller holding these guests sees both changes. The main-guest flag
     * comes from the entry.
     */
    public void setIntlGuests(List<IntlHotelGuestEntity> Guests) {
        this.Guests = new ArrayList<>();
        if (Guests != null) {
            for (IntlHotelGuestEntity entity : Guests) {
                if (entity.getGuest() != null) {
                    entity.getGuest().setGuestToRoomNo(entity.getGuestToRoomNo());
                    entity.getGuest().setName(entity.getGuest().getNameEng());
                    this.Guests.add(new HotelGuestBean(entity.isMainGuest(), entity.getGuest()));
                }
            }
        }
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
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

    public int getCapcity() {
        return Capcity;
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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * Creates an empty HotelChargeInfoEntity on first access and keeps it, so callers can fill the
     * returned object directly.
     */
    public HotelChargeInfoEntity getChargeInfo() {
        if (ChargeInfo == null) {
            ChargeInfo = new HotelChargeInfoEntity();
        }
        return ChargeInfo;
    }

    public void setChargeInfo(HotelChargeInfoEntity chargeInfo) {
        ChargeInfo = chargeInfo;
    }

    /**
     * Same lazy creation as getGuests, so the returned list is the one held by this order.
     */
    public List<VettingProcessEntity> getVettingProcessList() {
        if (VettingProcessList == null) {
            VettingProcessList = new ArrayList<>();
        }
        return VettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }

    /**
     * Returns the stored list, creating an empty one when setContacts was given null or never
     * called.
     */
    public List<ContactEntity> getContacts() {
        if (Contacts == null) {
            Contacts = new ArrayList<>();
        }
        return Contacts;
    }

    /**
     * Stores the caller's list as given, without wrapping, so later changes to that list show up
     * here.
     */
    public void setContacts(List<ContactEntity> Contacts) {
        this.Contacts = Contacts;
    }


    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    /**
     * Returns "" when no custom item is set. Otherwise it returns the item's name, which may
     * itself be null.
     */
    public String getCustomItemName() {
        if (CustomItem != null) {
            return CustomItem.getName();
        }
        return "";
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public boolean isOA() {
        return IsOA;
    }

    public void setOA(boolean OA) {
        IsOA = OA;
    }

}
