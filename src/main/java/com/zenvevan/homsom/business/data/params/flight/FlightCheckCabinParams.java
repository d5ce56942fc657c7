/*
 * Builds the request that checks a single chosen cabin. The constructor wraps the selected flight
 * and takes its authorization code. It also reads the change-order flag, travel type and
 * previously chosen travelers from Hawk storage, using the same keys and defaults as
 * CabinQueryFilterParams.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.CheckTravelerParams;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class FlightCheckCabinParams {

    private SelectedBaseFlightParmas SelectedFlight;
    private int TravelType;
    private boolean IsChangeOrder;
    private String AuthorizationCode;
    private List<CheckTravelerParams> SelectedPassengers;

    /**
     * selectedFlightBean must be non-null, because its authorization code is read directly at the
     * end.
     */
    public FlightCheckCabinParams(SelectedFlightBean selectedFlightBean) {
        SelectedFlight = new SelectedBaseFlightParmas(selectedFlightBean);
        // Defaults apply when nothing is stored: not a change order, and travel type 0.
        IsChangeOrder = Hawk.get("IsFlightChange", false);
        TravelType = Hawk.get("TravelType", 0);
        // Each stored traveler becomes one CheckTravelerParams in the same order. An absent key,
        // or a stored null or empty list, leaves SelectedPassengers empty but non-null.
        List<TravelerEntity> oldTravelerList = Hawk.get("BeforeTravelerList", new ArrayList<TravelerEntity>());
        SelectedPassengers = new ArrayList<>();
        if (oldTravelerList != null && oldTravelerList.size() > 0) {
            for (TravelerEntity travelerEntity : oldTravelerList) {
                SelectedPassengers.add(new CheckTravelerParams(travelerEntity));
            }
        }
        AuthorizationCode = selectedFlightBean.getAuthorizationCode();
    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public SelectedBaseFlightParmas getSelectedFlight() {
        return SelectedFlight;
    }

    public void setSelectedFlight(SelectedBaseFlightParmas selectedFlight) {
        SelectedFlight = selectedFlight;
    }

}
