/*
 * Groups the travelers staying in one room under that room's number.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class GuestToRoomInfoEntity {

    private int RoomNo;
    //国际酒店住客人员
    private List<TravelerEntity> Passengers;

    public int getRoomNo() {
        return RoomNo;
    }

    public void setRoomNo(int roomNo) {
        RoomNo = roomNo;
    }

    /**
     * Lazily creates and stores an empty list, so OAHotelQueryInit can call size() and index
     * entries without a null check.
     */
    public List<TravelerEntity> getPassengers() {

        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }

        return Passengers;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        Passengers = passengers;
    }
}
