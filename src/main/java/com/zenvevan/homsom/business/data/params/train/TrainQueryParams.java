/*
 * Builds a train search request for one leg of a trip from a TrainQueryBean, where the isGo flag
 * selects whether the outbound or the return stations and date are read. Both constructors run the
 * shared init first. The longer constructor then adds a sort order, the seats-only flag and one
 * SelectedTrainFilterParams for each filter group. GoSelectedArrivalDate is passed through
 * unchanged from the caller.
 */
package com.zenvevan.homsom.business.data.params.train;

import com.zenvevan.homsom.business.data.entity.train.TrainFilterEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryBean;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class TrainQueryParams {

    private String DepartStationCode;

    private String ArrivalStationCode;

    private String DepartDate;

    private boolean IsOnlyHighSpeed;

    private String GoSelectedArrivalDate;

    private int Sort;

    private List<SelectedTrainFilterParams> SelectedFilters;

    private boolean IsOnlyHasSeats;

    private boolean IsChangeOrder;

    private int TravelType;

    /**
     * Shared by both constructors so the common fields are filled the same way. DateUtils.forYMD
     * turns the leg's date into a string. TravelType is read from Hawk storage and defaults to 0
     * when nothing is stored.
     */
    private void init(boolean isGo, TrainQueryBean query, String goSelectedArrivalDate) {
        DepartStationCode = query.getTrainDepartCode(isGo);
        ArrivalStationCode = query.getTrainArrivalCode(isGo);
        DepartDate = DateUtils.forYMD(query.getTrainDate(isGo));
        IsOnlyHighSpeed = query.isOnlyHighSpeed();
        IsChangeOrder = query.isTrainChange();
        GoSelectedArrivalDate = goSelectedArrivalDate;
        TravelType = Hawk.get("TravelType", 0);
    }

    /**
     * Leaves Sort at 0, IsOnlyHasSeats false and SelectedFilters null, not an empty list.
     */
    public TrainQueryParams(boolean isGo, TrainQueryBean query, String goSelectedArrivalDate) {
        init(isGo, query, goSelectedArrivalDate);
    }

    public TrainQueryParams(boolean isGo, TrainQueryBean query, boolean isOnlyHasSeats, int sortBy, List<TrainFilterEntity> filters, String goSelectedArrivalDate) {
        init(isGo, query, goSelectedArrivalDate);

        // sortBy is stored with no range check.
        Sort = sortBy;

        // Always created in this constructor, so a null filters argument gives the request an
        // empty list. A null group inside the list still adds an entry, with type 0 and null
        // values.
        SelectedFilters = new ArrayList<>();

        if (filters != null) {
            for (TrainFilterEntity entity : filters) {
                SelectedFilters.add(new SelectedTrainFilterParams(entity));
            }
        }

        IsOnlyHasSeats = isOnlyHasSeats;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getGoSelectedArrivalDate() {
        return GoSelectedArrivalDate;
    }

    public void setGoSelectedArrivalDate(String goSelectedArrivalDate) {
        GoSelectedArrivalDate = goSelectedArrivalDate;
    }

    public boolean isOnlyHighSpeed() {
        return IsOnlyHighSpeed;
    }

    public void setOnlyHighSpeed(boolean onlyHighSpeed) {
        IsOnlyHighSpeed = onlyHighSpeed;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public List<SelectedTrainFilterParams> getSelectedFilters() {
        return SelectedFilters;
    }

    public void setSelectedFilters(List<SelectedTrainFilterParams> selectedFilters) {
        SelectedFilters = selectedFilters;
    }

    public boolean isOnlyHasSeats() {
        return IsOnlyHasSeats;
    }

    public void setOnlyHasSeats(boolean onlyHasSeats) {
        IsOnlyHasSeats = onlyHasSeats;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
