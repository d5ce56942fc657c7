/*
 * Carries the search key, sort order, paging and chosen filters used to narrow flight results. The
 * constructor converts each chosen filter to a SelectedFilterParams. It reads the change-order
 * flag from Hawk storage under the key IsFlightChange, defaulting to false. initQueryCode must be
 * called afterward to set the route codes and departure date from a query segment, since the
 * constructor leaves them null.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.FilterEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryFilterParams {

    private String DepartCode;
    private String ArrivalCode;
    private String DepartDate;
    private String SearchKey;
    /**
     * Taken from Hawk at construction, so it reflects whatever was stored before this object was
     * built, not later changes.
     */
    private boolean IsChangeOrder;
    /**
     * Neither paging field is set by the constructor, so both stay 0 until a caller sets them.
     */
    private int PageSize;           //页大小
    private int PageIndex;          //页索引
    private int Sort;               //排序

    private List<SelectedFilterParams> SelectedFilters;

    /**
     * A null filters list gives an empty SelectedFilters. Otherwise the filters are converted in
     * their given order.
     */
    public FlightQueryFilterParams(String searchKey, int sortType, List<FilterEntity> filters) {
        this.SearchKey = searchKey;
        this.Sort = sortType;
        this.SelectedFilters = new ArrayList<>();
        if (filters != null) {
            for (FilterEntity filter : filters) {
                this.SelectedFilters.add(new SelectedFilterParams(filter));
            }
        }
        this.IsChangeOrder = Hawk.get("IsFlightChange", false);
    }

    /**
     * getCode(1) gives the departure code and getCode(2) the arrival code, matching the 1 and 2
     * used for the city lookups in FlightQueryBaseParams. With a null segment, both codes become
     * empty strings rather than null, and the date is formatted from a day value of 0.
     */
    public void initQueryCode(QueryFlightSegmentBean querySegmentBean) {
        long departDay = querySegmentBean != null ? querySegmentBean.getDepartDay() : 0;

        this.DepartDate = DateUtils.forYMD(departDay);
        this.DepartCode = querySegmentBean != null ? querySegmentBean.getCode(1) : "";
        this.ArrivalCode = querySegmentBean != null ? querySegmentBean.getCode(2) : "";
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

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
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

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public List<SelectedFilterParams> getSelectedFilters() {
        return SelectedFilters;
    }

    public void setSelectedFilters(List<SelectedFilterParams> selectedFilters) {
        SelectedFilters = selectedFilters;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }
}
