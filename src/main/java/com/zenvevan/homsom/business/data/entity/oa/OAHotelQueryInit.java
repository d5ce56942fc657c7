/*
 * Adds hotel query data, an authorization code, domestic passengers and per-room international
 * guests to the shared query-init settings. Passenger reads branch on the business type: type 2
 * uses the flat Passengers list, and any other value flattens GuestToRoomInfos through
 * getIntlGuests. Both paths write the notice info and the OA flag onto the stored traveler
 * objects, so repeated reads change the same instances.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class OAHotelQueryInit extends QueryInitSettingEnity {

    private OaHotelQueryEntity HotelInfo;
    private String AuthorizationCode;
    private List<TravelerEntity> Passengers;
    private List<GuestToRoomInfoEntity> GuestToRoomInfos;

    public List<TravelerEntity> getPassengers(int businessType) {

        List<TravelerEntity> arrayList = new ArrayList<>();

        // Any value other than 2 takes the international path, where getIntlGuests has already set
        // the notice and room number. Wrappers holding a null guest are skipped.
        if (businessType != 2) {
            //OA 国际酒店只有成人
            for (IntlHotelGuestEntity intlHotelGuestEntity : this.getIntlGuests()) {
                if (intlHotelGuestEntity.getGuest() != null) {
                    intlHotelGuestEntity.getGuest().setOA(true);
                    arrayList.add(intlHotelGuestEntity.getGuest());
                }

            }

        } else {
            //国内酒店成人儿童都有

            if (Passengers != null && Passengers.size() > 0) {
                // This branch copies the notice here because the flat list never passes through
                // getIntlGuests.
                for (TravelerEntity travelerEntity : Passengers) {

                    travelerEntity.setNotice(this.getNoticeInfo());
                    travelerEntity.setOA(true);
                    arrayList.add(travelerEntity);
                }
            }
        }

        return arrayList;
    }

    //获取国际住客

    public int getIntlRoomAmount() {

        // A null list counts as one room, but an empty list counts as zero. Calling
        // getGuestToRoomInfos first replaces null with an empty list, which turns the result from
        // 1 into 0.
        return GuestToRoomInfos != null ? GuestToRoomInfos.size() : 1;
    }

    public int getIntlAdultAmount() {

        // Adults are counted from the first room only, so rooms of 2 and 3 guests give 2. No rooms
        // gives 1.
        return (GuestToRoomInfos != null && GuestToRoomInfos.size() > 0) ? GuestToRoomInfos.get(0).getPassengers().size() : 1;
    }

    public List<IntlHotelGuestEntity> getIntlGuests() {

        List<IntlHotelGuestEntity> arrayList = new ArrayList<>();

        // Rooms are flattened in order, and index j restarts in each room. Room 1 with two guests
        // and room 2 with one guest give entries (1,0), (1,1), (2,0). Each traveler also receives
        // its room number and the notice.
        if (GuestToRoomInfos != null && GuestToRoomInfos.size() > 0) {

            for (GuestToRoomInfoEntity guestToRoomInfoEntity : GuestToRoomInfos) {

                if (guestToRoomInfoEntity != null && guestToRoomInfoEntity.getPassengers() != null) {

                    for (int j = 0; j < guestToRoomInfoEntity.getPassengers().size(); j++) {
                        //赋值预订须知
                        guestToRoomInfoEntity.getPassengers().get(j).setNotice(this.getNoticeInfo());
                        guestToRoomInfoEntity.getPassengers().get(j).setGuestToRoomNo(guestToRoomInfoEntity.getRoomNo());
                        IntlHotelGuestEntity intlHotelGuestEntity = new IntlHotelGuestEntity(guestToRoomInfoEntity.getRoomNo(), j);
                        intlHotelGuestEntity.setGuest(guestToRoomInfoEntity.getPassengers().get(j));
                        arrayList.add(intlHotelGuestEntity);
                    }
                }
            }
        }

        return arrayList;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public OaHotelQueryEntity getHotelInfo() {
        return HotelInfo;
    }

    public void setHotelInfo(OaHotelQueryEntity hotelInfo) {
        HotelInfo = hotelInfo;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        Passengers = passengers;
    }

    public List<GuestToRoomInfoEntity> getGuestToRoomInfos() {

        // Lazily stores an empty list, which also changes what getIntlRoomAmount returns
        // afterwards.
        if (GuestToRoomInfos == null) {
            GuestToRoomInfos = new ArrayList<>();
        }

        return GuestToRoomInfos;
    }

    public void setGuestToRoomInfos(List<GuestToRoomInfoEntity> guestToRoomInfos) {
        GuestToRoomInfos = guestToRoomInfos;
    }
}
