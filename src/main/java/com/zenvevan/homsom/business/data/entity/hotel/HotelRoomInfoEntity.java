/*
 * Describes one room type of a hotel: its text attributes, image references and the rate plans
 * offered for it. All fields are set and read through plain accessors. The two list getters create
 * and store an empty ArrayList when the field is null, so callers can iterate or add without null
 * checks, and later reads see the same list. ImageUrl and ImageList are independent fields, and
 * nothing here keeps them consistent.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomInfoEntity {

    private String RoomId;
    private String Name;
    private String Floor;
    private String Broadnet;
    private String BedType;
    private String Comments;
    private String Description;
    private String Area;
    private String Capcity;
    private String ImageUrl;
    /**
     * The rate plans are HotelRoomRatePlanEntity objects, which compare by average rate, so
     * Collections.sort on this list puts the lowest average rate first.
     */
    private List<HotelRoomRatePlanEntity> RatePlanList;
    private int InfoSource;
    private List<String> ImageList;

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getBroadnet() {
        return Broadnet;
    }

    public void setBroadnet(String broadnet) {
        Broadnet = broadnet;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getCapcity() {
        return Capcity;
    }

    public void setCapcity(String capcity) {
        Capcity = capcity;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public List<HotelRoomRatePlanEntity> getRatePlanList() {
        // The new list is stored back into the field, so a plan added to the returned list stays
        // with this room. Calling setRatePlanList(null) makes the next read start a fresh empty
        // list.
        if (RatePlanList == null){
            RatePlanList = new ArrayList<>();
        }
        return RatePlanList;
    }

    public void setRatePlanList(List<HotelRoomRatePlanEntity> ratePlanList) {
        RatePlanList = ratePlanList;
    }

    public int getInfoSource() {
        return InfoSource;
    }

    public void setInfoSource(int infoSource) {
        InfoSource = infoSource;
    }

    public List<String> getImageList() {
        if (ImageList == null){
            ImageList = new ArrayList<>();
        }
        return ImageList;
    }

    public void setImageList(List<String> imageList) {
        ImageList = imageList;
    }
}
