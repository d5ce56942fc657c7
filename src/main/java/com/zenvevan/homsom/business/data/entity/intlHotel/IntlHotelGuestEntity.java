/*
 * Assigns one traveler to a guest slot in an international hotel room, recording the room number,
 * the slot position within the room and whether that slot is the main guest.
 */
package com.zenvevan.homsom.business.data.entity.intlHotel;

import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

public class IntlHotelGuestEntity {
    /**
     * Empty until a traveler is attached; after that it gives last name, slash, first name, for
     * example LAST/FIRST.
     */
    public String getName() {
        String name = "";

        if (guest != null) {
            name = guest.getLastName() + "/" + guest.getFirstName();
        }

        return name;
    }

    public IntlHotelGuestEntity(int guestToRoomNo,int guestToNo){
        this.guestToRoomNo = guestToRoomNo;
        // Position 0 marks the main guest, so new IntlHotelGuestEntity(2, 0) is the main guest of
        // room 2; calling setGuestToNo later leaves mainGuest unchanged.
        this.mainGuest  = guestToNo==0;
        this.guestToNo = guestToNo;
    }
    private int guestToNo; //住客从1开始,主入住人guestToNo=0
    private int guestToRoomNo;
    private boolean mainGuest ;
    private TravelerEntity guest;

    /**
     * Defaults to false; nothing in this class changes it except its setter.
     */
    private boolean canDelete;

    public int getGuestToNo() {
        return guestToNo;
    }

    public void setGuestToNo(int guestToNo) {
        this.guestToNo = guestToNo;
    }
    public int getGuestToRoomNo() {
        return guestToRoomNo;
    }

    public void setGuestToRoomNo(int guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }

    public boolean isMainGuest() {
        return mainGuest;
    }

    public void setMainGuest(boolean mainGuest) {
        this.mainGuest = mainGuest;
    }

    public TravelerEntity getGuest() {
        return guest;
    }

    public void setGuest(TravelerEntity guest) {
        this.guest = guest;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
