/*
 * Describes one international hotel: identity, names, address, star ratings, coordinates kept as
 * strings, lowest rate, facilities, images and rooms. GetIntlHotelInfoResult holds a list of these
 * as search results. A copy constructor takes over only the descriptive fields of another
 * instance. getHotelImgList flattens images into URLs with the thumbnail as fallback, while
 * getRooms and getHotelID return empty values instead of null.
 */
package com.zenvevan.homsom.business.data.entity.intlHotel;

import java.util.ArrayList;
import java.util.List;

public class IntlHotelInfoEntity {
    private String HotelID;
    private String CityID;
    private String NameChn;
    private String NameEng;
    private String AddressEng;
    private String Address;
    private int  StarRate;
    private String StarRateDesc;
    private String Remarks;
    private String CommentScore;
    private String Introduction;
    private String ThumbNailUrl;
    private String Phone;
    private String Longitude;
    private String Latitude;
    //    酒店分类
    private String Category;
    private double LowRate;
    //    酒店星级
    private int HotelStarLicence;
    /**
     * Facilities holds integer codes and FacilitiesList holds full facility entries; only the
     * no-argument constructor starts both as empty lists, and the copy constructor shares the
     * source's list objects rather than copying them.
     */
    private List<Integer> Facilities;
    /**
     * Images and Rooms start empty through their initialisers, but setters can store null;
     * getRooms repairs null while getImages returns it as is.
     */
    private List<IntlHotelImageEntity> Images=new ArrayList<>();
    // 设备列表
    private List<IntlFacilityEntity> FacilitiesList;

    //    房间列表
    private List<IntlHotelRoomEntity> Rooms = new ArrayList<>();

    /**
     * Collects image URLs in list order. Two images give two URLs and the thumbnail is ignored; no
     * images plus a thumbnail give a one-element list; no images and no thumbnail give an empty
     * list.
     */
    public List<String> getHotelImgList(){
        List<String> list = new ArrayList<>();
        if(Images!=null && Images.size()>0){
            for(IntlHotelImageEntity imageEntity : Images){
                // A null URL inside an image entry is added as is.
                list.add(imageEntity.getImageURL());
            }
        }else{
            if(ThumbNailUrl!=null){
                list.add(ThumbNailUrl);
            }
        }
        return list;
    }
    /**
     * Takes over only facility codes, facility entries, address, introduction, star rate, its
     * description and category. ID, names, prices, coordinates, images and rooms keep field
     * defaults, so Images and Rooms are empty lists. With a null source both facility lists stay
     * null.
     */
    public IntlHotelInfoEntity(IntlHotelInfoEntity hotelInfoRes){
        if(hotelInfoRes!=null){
            this.Facilities = hotelInfoRes.getFacilities();
            this.FacilitiesList = hotelInfoRes.getFacilitiesList();
            this.Address = hotelInfoRes.getAddress();
            this.Introduction = hotelInfoRes.getIntroduction();
            this.StarRate = hotelInfoRes.getStarRate();
            this.StarRateDesc = hotelInfoRes.getStarRateDesc();
            this.Category = hotelInfoRes.getCategory();
        }

    }
    /**
     * Instances made here start with all four lists non-null.
     */
    public IntlHotelInfoEntity(){
        Facilities = new ArrayList<>();
        FacilitiesList = new ArrayList<>();
    }


    public String getNameEng() {
        return NameEng;
    }

    public void setNameEng(String nameEng) {
        NameEng = nameEng;
    }

    public String getNameChn() {
        return NameChn;
    }

    public void setNameChn(String nameChn) {
        NameChn = nameChn;
    }

    public String getHotelID() {
        // A missing ID comes back as an empty string, so callers can compare or concatenate it
        // without a null check.
        if(HotelID==null)return "";
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getAddressEng() {
        return AddressEng;
    }

    public void setAddressEng(String addressEng) {
        AddressEng = addressEng;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getStarRate() {
        return StarRate;
    }

    public void setStarRate(int starRate) {
        StarRate = starRate;
    }

    public String getStarRateDesc() {
        return StarRateDesc;
    }

    public void setStarRateDesc(String starRateDesc) {
        StarRateDesc = starRateDesc;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getCommentScore() {
        return CommentScore;
    }

    public void setCommentScore(String commentScore) {
        CommentScore = commentScore;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getThumbNailUrl() {
        return ThumbNailUrl;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        ThumbNailUrl = thumbNailUrl;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public List<IntlFacilityEntity> getFacilitiesList() {
        return FacilitiesList;
    }

    public void setFacilitiesList(List<IntlFacilityEntity> facilitiesList) {
        FacilitiesList = facilitiesList;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public double getLowRate() {
        return LowRate;
    }

    public void setLowRate(double lowRate) {
        LowRate = lowRate;
    }

    public int getHotelStarLicence() {
        return HotelStarLicence;
    }

    public void setHotelStarLicence(int hotelStarLicence) {
        HotelStarLicence = hotelStarLicence;
    }

    public List<Integer> getFacilities() {
        return Facilities;
    }

    public void setFacilities(List<Integer> facilities) {
        Facilities = facilities;
    }

    public List<IntlHotelImageEntity> getImages() {
        return Images;
    }

    public void setImages(List<IntlHotelImageEntity> images) {
        Images = images;
    }

    public List<IntlHotelRoomEntity> getRooms() {
        // The fresh list is stored in the field, so repeated calls return the same list and
        // additions made through it stay on the entity.
        if (Rooms == null) Rooms = new ArrayList<>();
        return Rooms;
    }

    public void setRooms(List<IntlHotelRoomEntity> rooms) {
        Rooms = rooms;
    }
}
