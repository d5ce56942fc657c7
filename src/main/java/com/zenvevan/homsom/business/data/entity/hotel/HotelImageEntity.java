/*
 * Groups hotel image strings by a numeric type, with the type's description and an optional room
 * ID, using plain accessors.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import java.util.List;

public class HotelImageEntity {

    /**
     * Type : 5
     * TypeDesc : 外观
     * RoomId :
     * Images : ["..."]
     */

    private int Type;
    private String TypeDesc;
    /**
     * May be empty, as in the sample above.
     */
    private String RoomId;
    private List<String> Images;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTypeDesc() {
        return TypeDesc;
    }

    public void setTypeDesc(String TypeDesc) {
        this.TypeDesc = TypeDesc;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String RoomId) {
        this.RoomId = RoomId;
    }

    public List<String> getImages() {
        // Returned as held and may be null, so check it before iterating.
        return Images;
    }

    public void setImages(List<String> Images) {
        this.Images = Images;
    }
}
