/*
 * Describes one room type of an international hotel with its names, rate plans and images.
 * getImageURl gives the first image's URL as a single preview, and getRoomImgList gives every URL
 * in order.
 */
package com.zenvevan.homsom.business.data.entity.intlHotel;

import java.util.ArrayList;
import java.util.List;

public class IntlHotelRoomEntity {
    private String RoomNameEng;
    private String RoomNameChn;
    /**
     * RatePlans and Images have no initial value, so both getters return null until set.
     */
    private List<IntlRatePlanEntity> RatePlans;
    private List<IntlHotelImageEntity> Images;

    /**
     * Yields an empty string when Images is null or empty; otherwise the first entry's URL, which
     * can itself be null.
     */
    public String getImageURl(){
        String ImageURl = "";
        if(Images!=null && Images.size()>0){
            ImageURl = Images.get(0).getImageURL();
        }

        return ImageURl;
    }
    /**
     * Unlike the hotel-level list there is no thumbnail fallback, so a room without images gives
     * an empty list.
     */
    public List<String> getRoomImgList(){
        List<String> list = new ArrayList<>();
        if(Images!=null && Images.size()>0){
            for(IntlHotelImageEntity imageEntity : Images){
                list.add(imageEntity.getImageURL());
            }
        }
        return list;
    }


    public String getRoomNameChn() {
        return RoomNameChn;
    }

    public void setRoomNameChn(String roomNameChn) {
        RoomNameChn = roomNameChn;
    }

    public String getRoomNameEng() {
        return RoomNameEng;
    }

    public void setRoomNameEng(String roomNameEng) {
        RoomNameEng = roomNameEng;
    }

    public List<IntlRatePlanEntity> getRatePlans() {
        return RatePlans;
    }

    public void setRatePlans(List<IntlRatePlanEntity> ratePlans) {
        RatePlans = ratePlans;
    }

    public List<IntlHotelImageEntity> getImages() {
        return Images;
    }

    public void setImages(List<IntlHotelImageEntity> images) {
        Images = images;
    }
}
