/*
 * Groups the passengers checked against travel rules by the flight they selected. A caller can
 * pull out all of them or only those with a given violation result.
 */
package com.zenvevan.homsom.business.data.entity;

import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;

import java.util.ArrayList;
import java.util.List;

public class CheckPassengerToFlightEntity {

    private SelectedBaseFlightParmas SelectedFlight;//选中的航班

    private List< RankPassengerEntity> Passengers;//乘机人列表

    /**
     * Always returns a new list, empty if Passengers is null or empty. With -1 every passenger is
     * returned; otherwise only those whose getViolateRankResult() equals result. For example,
     * passengers with results [1, 2, 1] and result 1 give the first and third.
     */
    public List< RankPassengerEntity> getViolateRankPassengers(int result){
        List< RankPassengerEntity> data = new ArrayList<>();
        if(Passengers!=null&& Passengers.size()>0) {
            for (RankPassengerEntity item : Passengers) {
                if (result == -1) {
                    data.add(item);
                } else if (item.getViolateRankResult() == result) {
                    data.add(item);
                }
            }
        }
        return data;
    }

    public SelectedBaseFlightParmas getSelectedFlight() {
        return SelectedFlight;
    }

    public void setSelectedFlight(SelectedBaseFlightParmas selectedFlight) {
        SelectedFlight = selectedFlight;
    }

    public List< RankPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List< RankPassengerEntity> passengers) {
        Passengers = passengers;
    }
}
