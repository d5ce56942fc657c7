/*
 * Gathers what a booking start request needs: the segment type, the flight chosen on each searched
 * segment and the passengers to check. The constructor collects the selected flights from the
 * query bean and fixes IsChangeOrder to false. Passengers are added afterwards through
 * setCheckPassengers, so CheckPassengers is null until that call.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.CheckTravelerParams;

import java.util.ArrayList;
import java.util.List;

public class FlightBookInitParams {

    private String AuthorizationCode;
    private int TravelType;
    private int SegmentType;
    private boolean IsChangeOrder;
    private List<SelectedBaseFlightParmas> SelectedFlights;
    private List<CheckTravelerParams> CheckPassengers;

    /**
     * A null bean gives segment type 0 and an empty flight list; a non-null bean must return a
     * non-null segment list. Segments with no selected flight are skipped, so two segments with
     * only the first chosen yield one entry.
     */
    public FlightBookInitParams(QueryFlightBean bean, int travelType) {
        SegmentType = bean == null ? 0 : bean.getSegmentType();
        SelectedFlights = new ArrayList<>();
        if (bean != null) {
            for (QueryFlightSegmentBean segmentBean : bean.getQuerySegmentList()) {
                if (segmentBean.getSelectedFlight() != null) {
                    SelectedFlights.add(new SelectedBaseFlightParmas(segmentBean.getSelectedFlight()));
                }
            }
        }

        TravelType = travelType;
        IsChangeOrder = false;
    }

    /**
     * Unlike a plain setter, this rebuilds the list from traveler entities on each call and
     * replaces any earlier list. Null or empty input gives an empty list.
     */
    public void setCheckPassengers(List<TravelerEntity> travelerList) {
        CheckPassengers = new ArrayList<>();
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity flightPassengerEntity : travelerList) {
                CheckPassengers.add(new CheckTravelerParams(flightPassengerEntity));
            }
        }
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public List<SelectedBaseFlightParmas> getSelectedFlights() {
        return SelectedFlights;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParmas> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public List<CheckTravelerParams> getCheckPassengers() {
        return CheckPassengers;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }
}
