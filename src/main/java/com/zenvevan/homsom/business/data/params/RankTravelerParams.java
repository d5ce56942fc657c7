/*
 * Builds one list of TravelerParams, each holding an ID, a name and a traveler type, from
 * whichever source is at hand: platform travelers, flight passengers, international hotel guests,
 * hotel guests or train passengers. Each conversion setter starts a fresh ArrayList, so calling
 * two of them in turn keeps only the last source's travelers instead of merging them. The nested
 * TravelerParams constructors are private, so new entries are only created by the conversions in
 * this class.
 */
package com.zenvevan.homsom.business.data.params;

import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelGuestBean;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainPassengerEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankTravelerParams {

    private List<TravelerParams> Travelers;

    /**
     * Leaves Travelers null, so getTravelers returns null until one of the setters runs.
     */
    public RankTravelerParams() {
    }

    /**
     * 查询平台员工传人
     *
     * @param travelers
     */
    public RankTravelerParams(List<TravelerEntity> travelers) {
        // After this or any conversion setter the list is non-null, and it is empty for a null or
        // empty input.
        Travelers = new ArrayList<>();
        if (travelers != null && travelers.size() > 0) {
            for (TravelerEntity p : travelers) {
                Travelers.add(new TravelerParams(p));
            }
        }
    }

    /**
     * 机票
     *
     * @param flightPassengers
     */
    public void setFlightPassengers(List<FlightPassengerEntity> flightPassengers) {
        Travelers = new ArrayList<>();
        if (flightPassengers != null && flightPassengers.size() > 0) {
            for (FlightPassengerEntity p : flightPassengers) {
                Travelers.add(new TravelerParams(p));
            }
        }
    }

    /**
     * 国际酒店
     *
     * @param intlHotelGuestEntities
     */
    public void setIntlHotelGuest(List<IntlHotelGuestEntity> intlHotelGuestEntities) {
        // Entries whose getGuest() is null are dropped, so two guests with one missing inner guest
        // give a list of one.
        Travelers = new ArrayList<>();
        if (intlHotelGuestEntities != null && intlHotelGuestEntities.size() > 0) {
            for (IntlHotelGuestEntity p : intlHotelGuestEntities) {
                if (p.getGuest() != null) {
                    Travelers.add(new TravelerParams(p.getGuest()));
                }
            }
        }
    }

    public void setGuests(List<HotelGuestBean> guests) {
        Travelers = new ArrayList<>();
        // Only a null list is guarded; null elements still go through the TravelerParams
        // constructor.
        if (guests != null) {
            for (HotelGuestBean p : guests) {
                Travelers.add(new TravelerParams(p));
            }
        }
    }

    /**
     * 火车票
     *
     * @param passengers
     */
    public void setTrainPassengers(List<TrainPassengerEntity> passengers) {
        // Same replace-then-fill pattern as the other setters: earlier contents are discarded.
        Travelers = new ArrayList<>();
        if (passengers != null) {
            for (TrainPassengerEntity p : passengers) {
                Travelers.add(new TravelerParams(p));
            }
        }
    }

    public List<TravelerParams> getTravelers() {
        return Travelers;
    }

    public void setTravelers(List<TravelerParams> travelers) {
        Travelers = travelers;
    }

    /**
     * One serializable entry of the outer list, filled from a source object by one of the private
     * constructors below.
     */
    public static class TravelerParams implements Serializable {

        private String UpID; /**权限id*/
        private String Name;/**旅客姓名*/
        private int UpType;/**旅客类型*/

        /**
         * A null source is tolerated and yields an entry with UpID and Name null and UpType 0;
         * each constructor below follows the same rule.
         */
        private TravelerParams(TravelerEntity bean) {
            if (bean != null) {
                // TravelerEntity exposes its ID through getID(), while the flight, hotel and train
                // sources all use getUpID().
                UpID = bean.getID();
                Name = bean.getName();
                UpType = bean.getUpType();
            }
        }

        private TravelerParams(FlightPassengerEntity bean) {
            if (bean != null) {
                UpID = bean.getUpID();
                Name = bean.getName();
                UpType = bean.getUpType();
            }
        }

        private TravelerParams(HotelGuestBean bean) {
            if (bean != null) {
                UpID = bean.getUpID();
                Name = bean.getName();
                UpType = bean.getUpType();
            }

        }

        private TravelerParams(TrainPassengerEntity bean) {
            if (bean != null) {
                UpID = bean.getUpID();
                Name = bean.getName();
                UpType = bean.getUpType();
            }

        }

        public String getUpID() {
            return UpID;
        }

        public void setUpID(String UpID) {
            this.UpID = UpID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getUpType() {
            return UpType;
        }

        public void setUpType(int UpType) {
            this.UpType = UpType;
        }
    }
}
