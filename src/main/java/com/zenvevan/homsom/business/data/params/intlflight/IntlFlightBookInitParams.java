/*
 * Builds the request data for starting an international flight booking from the user's query
 * state. The constructor copies the search conditions, the chosen fare ID and the chosen segment
 * IDs out of a QueryIntlBean, and turns the isSingle flag into a numeric travel type. Passengers
 * are attached afterwards through the setter.
 */
package com.zenvevan.homsom.business.data.params.intlflight;

import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;

import java.util.List;

public class IntlFlightBookInitParams {

    private IntlQueryBaseParams SearchParams;
    private String SelectedFareInfoID;
    private List<String> SelectedSegmentIDs;
    /**
     * The constructor never fills this, so it stays null until setPassengers runs.
     */
    private List<FlightPassengerEntity> Passengers;
    private int TravelType;

    public IntlFlightBookInitParams(QueryIntlBean queryIntlBean, boolean isSingle) {

        // With a null bean the search conditions, fare ID and segment IDs all stay null, but the
        // travel type below is still set.
        if(queryIntlBean != null){
            this.SearchParams = new IntlQueryBaseParams(queryIntlBean);
            this.SelectedFareInfoID = queryIntlBean.getSelectedFareInfoID();
            this.SelectedSegmentIDs = queryIntlBean.getSelectedSegmentIDs();
        }
        // A true isSingle gives 1 and a false one gives 0.
        TravelType = isSingle ? 1:0;

    }

    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public IntlQueryBaseParams getSearchParams() {
        return SearchParams;
    }

    public void setSearchParams(IntlQueryBaseParams searchParams) {
        SearchParams = searchParams;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public String getSelectedFareInfoID() {
        return SelectedFareInfoID;
    }

    public void setSelectedFareInfoID(String selectedFareInfoID) {
        SelectedFareInfoID = selectedFareInfoID;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
