/*
 * Holds one page of flight search results: the flights, the available filters, a total count, a
 * search key and an optional reminder result. initQueryCode stamps every flight with the departure
 * and arrival codes of the searched segment and with the search key. noMoreData and isHaveFilter
 * read the lists through getters that replace a null list with an empty one.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.lib.app.core.net.base.BaseResp;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 航班查询 / 获取航班数据
 */
public class FlightQueryResult {

    /**
     * Starts as an empty list, but setFlights can store null, which is why initQueryCode and
     * getFlights re-create it.
     */
    private List<FlightInfoEntity> Flights = new ArrayList<>();

    private List<FilterEntity> FlightFilters = new ArrayList<>();

    private int TotalCount;

    private String SearchKey;

    /**
     * 主动提醒结果内容
     */
    private RemidResult remidResult;

    public RemidResult getRemidResult() {
        return remidResult;
    }

    /**
     * Unwraps the response's result data; a null response leaves the earlier reminder in place,
     * while a response with null data clears it.
     */
    public void setRemidResult(BaseResp<RemidResult> remidResultResp) {
        if (remidResultResp != null) {
            this.remidResult = remidResultResp.getResultData();
        }
    }

    public void initQueryCode(QueryFlightSegmentBean airItemEntity) {
        // A null flight list is replaced first, so the stamping loop runs over an empty list
        // instead of failing.
        if (Flights == null) {
            Flights = new ArrayList<>();
        }

        // With no segment given, both codes stay empty; otherwise getCode(1) supplies the
        // departure code and getCode(2) the arrival code for every flight.
        String departCode = "";
        String arrivalCode = "";
        if (airItemEntity != null) {
            departCode = airItemEntity.getCode(1);
            arrivalCode = airItemEntity.getCode(2);
        }

        for (FlightInfoEntity flightInfo : Flights) {
            flightInfo.setDepartCode(departCode);
            flightInfo.setArrivalCode(arrivalCode);
            flightInfo.setSearchKey(SearchKey);
        }
    }

    public boolean noMoreData(int pageSize) {
        // Reports the last page when fewer flights than pageSize arrived. For example, pageSize 20
        // with 13 flights gives true, while exactly 20 flights gives false.
        return getFlights().size() < pageSize;
    }

    /**
     * 是否有筛选项条件
     */
    public boolean isHaveFilter() {
        // Gathers the selected items from every filter; a single selected item anywhere makes the
        // result true.
        List<String> filterItemEntities = new ArrayList<>();
        for (FilterEntity item : getFlightFilters()) {
            filterItemEntities.addAll(item.getSelectItemAll());
        }
        if (filterItemEntities.size() > 0) {
            return true;
        }
        return false;
    }

    public List<FlightInfoEntity> getFlights() {
        if (Flights == null) {
            Flights = new ArrayList<>();
        }
        return Flights;
    }

    public void setFlights(List<FlightInfoEntity> flights) {
        Flights = flights;
    }

    public List<FilterEntity> getFlightFilters() {
        if (FlightFilters == null) {
            FlightFilters = new ArrayList<>();
        }
        return FlightFilters;
    }

    public void setFlightFilters(List<FilterEntity> flightFilters) {
        FlightFilters = flightFilters;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }
}
