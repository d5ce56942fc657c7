/*
 * Assembles a cabin query from a searched segment, a sort value and the chosen filters, and adds
 * change-order and passenger context kept in Hawk storage. The constructor derives the route codes
 * and the departure date from the segment, picks the cabin filter from the filter list, and
 * rebuilds the previously chosen travelers as CheckTravelerParams. AuthorizationCode, FlightNo and
 * SearchKey are not set here and stay null until their setters are called. FlightCheckCabinParams
 * reads the same three Hawk keys with the same defaults.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.FilterEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.CheckTravelerParams;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class CabinQueryFilterParams {

    private String AuthorizationCode;
    private String DepartCode;
    private String ArrivalCode;
    private String DepartDate;
    private int Sort;
    private SelectedFilterParams CabinFilter;
    private boolean IsChangeOrder;
    private String FlightNo;
    private int TravelType;
    private List<CheckTravelerParams> SelectedPassengers;
    private String SearchKey;

    public CabinQueryFilterParams(QueryFlightSegmentBean segment, int sort, List<FilterEntity> filterList) {
        // A null segment is tolerated: the codes become empty strings and forYMD receives 0
        // milliseconds instead of a departure day.
        long departDayMillis = segment == null ? 0 : segment.getDepartDay();
        // getCode(1) supplies DepartCode and getCode(2) supplies ArrivalCode.
        DepartCode = segment == null ? "" : segment.getCode(1);
        ArrivalCode = segment == null ? "" : segment.getCode(2);
        DepartDate = DateUtils.forYMD(departDayMillis);
        Sort = sort;

        // Every type-6 entry replaces the one before it, so when there are several the last one
        // wins. With none, or with a null list, CabinFilter stays null.
        if (filterList != null) {
            for (FilterEntity entity : filterList) {
                // filter type 6 is the cabin filter
                if (entity.getFilterType() == 6)
                    CabinFilter = new SelectedFilterParams(entity);
            }
        }

        // Hawk.get returns the given default when the key is absent: not a change order, travel
        // type 0 and an empty traveler list.
        IsChangeOrder = Hawk.get("IsFlightChange", false);
        TravelType = Hawk.get("TravelType", 0);
        List<TravelerEntity> oldTravelerList = Hawk.get("BeforeTravelerList", new ArrayList<TravelerEntity>());
        SelectedPassengers = new ArrayList<>();
        // The null check covers a null stored under the key. Either way SelectedPassengers ends up
        // as a non-null list with one entry per stored traveler, in stored order.
        if (oldTravelerList != null && oldTravelerList.size() > 0) {
            for (TravelerEntity travelerEntity : oldTravelerList) {
                SelectedPassengers.add(new CheckTravelerParams(travelerEntity));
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

    public String getDepartCode() {
        return DepartCode;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public SelectedFilterParams getCabinFilter() {
        return CabinFilter;
    }

    public void setCabinFilter(SelectedFilterParams cabinFilter) {
        CabinFilter = cabinFilter;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
