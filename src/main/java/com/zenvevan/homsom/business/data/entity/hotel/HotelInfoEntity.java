/*
 * Holds one hotel's listing and detail data: identity, district and address, coordinates, star
 * rating, descriptive text, currency and lowest rate, source labels, images, business zones and
 * rooms. Most list getters create and store an empty list when the field is null, so callers can
 * iterate or add without null checks, and anything they add stays in the entity.
 * getBusinessZoneList is the one list getter without this and returns whatever was set, null
 * included. The copy constructor carries over only a subset of the descriptive fields.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import java.util.ArrayList;
import java.util.List;

public class HotelInfoEntity {

    private String HotelId;
    private String HotelName;
    /**
     * Used as the prefix in getDisplayAddress; kept apart from District, which has its own
     * accessors and plays no part in that method.
     */
    private String DistrictName;

    /**
     * Distance is kept as text, so no arithmetic is done on it here.
     */
    private String Distance;

    private int StarRate;
    private String Category;
    private String Features;
    private String Latitude;
    private String Longitude;
    private String Address;
    private String Phone;
    private String ThumbNailUrl;
    private String GeneralAmenities;
    private String Traffic;
    private String Description;
    private String CurrencyCode;
    private List<Integer> Facilities;

    private int InfoSource;              //酒店来源
    private List<HotelLabelEntity> SourceLabels;     //酒店标签
    private String StarRateDesc;        //星级文本描述
    private int HotelStarLicence;       //酒店执照

    private List<BusinessZoneEntity> BusinessZoneList;
    private List<HotelImageEntity> ImageList;
    private List<HotelRoomInfoEntity> RoomList;
    /**
     * Lowest rate as a double, read together with CurrencyCode; it is 0 when never set.
     */
    private double LowRate;

    /**
     * Plain image strings, distinct from ImageList, which holds HotelImageEntity objects.
     */
    private List<String> HotelImgList;
    private String District;

    /**
     * Joins district name and address with no separator, e.g. "A" and "B" give "AB"; Java string
     * concatenation writes a null part as the text null.
     */
    public String getDisplayAddress() {
        return DistrictName + Address;
    }

    /**
     * Pre-creates four lists; Facilities and SourceLabels start null and are created by their
     * getters on first read.
     */
    public HotelInfoEntity() {
        HotelImgList = new ArrayList<>();
        BusinessZoneList = new ArrayList<>();
        ImageList = new ArrayList<>();
        RoomList = new ArrayList<>();
    }

    /**
     * Copies only facilities, address, phone, description, amenities, star rating and category;
     * id, name, coordinates, rates and the remaining fields stay unset. The Facilities list is
     * shared by reference with the source, so a change made through either entity shows in both.
     * Reading it through getFacilities also stores an empty list on the source if the source had
     * none.
     */
    public HotelInfoEntity(HotelInfoEntity entity) {
        if (entity != null) {
            Facilities = entity.getFacilities();
            Address = entity.getAddress();
            Phone = entity.getPhone();
            Description = entity.getDescription();
            GeneralAmenities = entity.getGeneralAmenities();
            StarRate = entity.getStarRate();
            Category = entity.getCategory();
        }

        HotelImgList = new ArrayList<>();
        BusinessZoneList = new ArrayList<>();
        ImageList = new ArrayList<>();
        RoomList = new ArrayList<>();
    }

    public String getHotelId() {
        // Returns an empty string rather than null, so HotelInfoBean's domestic constructor copies
        // "" for an entity that has no id.
        return HotelId != null? HotelId: "";
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public int getStarRate() {
        return StarRate;
    }

    public void setStarRate(int starRate) {
        StarRate = starRate;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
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

    public String getThumbNailUrl() {
        return ThumbNailUrl;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        ThumbNailUrl = thumbNailUrl;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getFeatures() {
        return Features;
    }

    public void setFeatures(String features) {
        Features = features;
    }

    public String getGeneralAmenities() {
        return GeneralAmenities;
    }

    public void setGeneralAmenities(String generalAmenities) {
        GeneralAmenities = generalAmenities;
    }

    public String getTraffic() {
        return Traffic;
    }

    public void setTraffic(String traffic) {
        Traffic = traffic;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public double getLowRate() {
        return LowRate;
    }

    public void setLowRate(double lowRate) {
        LowRate = lowRate;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public List<Integer> getFacilities() {
        // Creates and keeps an empty list on first read, so the returned list is the stored one
        // and items added to it stay.
        if (Facilities == null) {
            Facilities = new ArrayList<>();
        }
        return Facilities;
    }

    public void setFacilities(List<Integer> facilities) {
        Facilities = facilities;
    }

    public List<BusinessZoneEntity> getBusinessZoneList() {
        // Unlike the other list getters, this one creates no empty list: after
        // setBusinessZoneList(null) it returns null.
        return BusinessZoneList;
    }

    public void setBusinessZoneList(List<BusinessZoneEntity> businessZoneList) {
        this.BusinessZoneList = businessZoneList;
    }

    public List<HotelImageEntity> getImageList() {
        if (ImageList == null) {
            ImageList = new ArrayList<>();
        }
        return ImageList;
    }

    public void setImageList(List<HotelImageEntity> imageList) {
        ImageList = imageList;
    }

    public List<HotelRoomInfoEntity> getRoomList() {
        if (RoomList == null) {
            RoomList = new ArrayList<>();
        }
        return RoomList;
    }

    public void setRoomList(List<HotelRoomInfoEntity> roomList) {
        RoomList = roomList;
    }

    public List<String> getHotelImgList() {
        if (HotelImgList == null) {
            HotelImgList = new ArrayList<>();
        }
        return HotelImgList;
    }

    public void setHotelImgList(List<String> hotelImgList) {
        HotelImgList = hotelImgList;
    }

    public int getInfoSource() {
        return InfoSource;
    }

    public void setInfoSource(int infoSource) {
        InfoSource = infoSource;
    }

    public List<HotelLabelEntity> getSourceLabels() {
        if (SourceLabels == null) {
            SourceLabels = new ArrayList<>();
        }
        return SourceLabels;
    }

    public void setSourceLabels(List<HotelLabelEntity> sourceLabels) {
        SourceLabels = sourceLabels;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getStarRateDesc() {
        return StarRateDesc;
    }

    public void setStarRateDesc(String starRateDesc) {
        StarRateDesc = starRateDesc;
    }

    public int getHotelStarLicence() {
        return HotelStarLicence;
    }

    public void setHotelStarLicence(int hotelStarLicence) {
        HotelStarLicence = hotelStarLicence;
    }
}
