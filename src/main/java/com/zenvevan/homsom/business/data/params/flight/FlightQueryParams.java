/*
 * Extends the base search fields with paging, cabin class, travel type and the passengers picked
 * earlier. Field initializers read the cabin type and travel type from Hawk, with an empty string
 * and 0 as defaults. Paging starts at page 1 with 30 results per page. The constructor then builds
 * SelectedPassengers from the traveler list stored in Hawk under BeforeTravelerList, one
 * CheckTravelerParams per traveler.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.CheckTravelerParams;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryParams extends FlightQueryBaseParams {

    private String AuthorizationCode;
    /**
     * Read once per instance, so later changes to the stored cabin type are not seen by an
     * existing object.
     */
    private String FlightClass = Hawk.get("CabinType", "");
    private int PageSize = 30;
    private int PageIndex = 1;
    private int TravelType = Hawk.get("TravelType", 0);//0:因公，1因私

    private List<CheckTravelerParams> SelectedPassengers;
    private String GoSelectedFlightArrivalDate;//往返机票第一程到达日期

    /**
     * super runs before the field initializers. The base route fields are therefore set first,
     * then the Hawk-backed defaults, and then the passenger list.
     */
    public FlightQueryParams(QueryFlightSegmentBean queryData) {
        super(queryData);

        List<TravelerEntity> beforePassengers = Hawk.get("BeforeTravelerList", new ArrayList<TravelerEntity>());
        SelectedPassengers = new ArrayList<>();
        // A null or empty stored list leaves SelectedPassengers empty but non-null.
        if (beforePassengers != null && beforePassengers.size() > 0){
            for (TravelerEntity passenger : beforePassengers) {
                SelectedPassengers.add(new CheckTravelerParams(passenger));
            }
        }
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

    public String getFlightClass() {
        return FlightClass;
    }

    public void setFlightClass(String flightClass) {
        FlightClass = flightClass;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getGoSelectedFlightArrivalDate() {
        return GoSelectedFlightArrivalDate;
    }

    public void setGoSelectedFlightArrivalDate(String goSelectedFlightArrivalDate) {
        GoSelectedFlightArrivalDate = goSelectedFlightArrivalDate;
    }
}
