/*
 * Builds the paged flight search used when changing a ticket, for one segment of the original
 * booking. The ticket, PNR, stored segment IDs and travel type come from Hawk storage, while the
 * departure date comes from the given segment. GoSelectedFlightArrivalDate is filled only through
 * its setter.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class FlightChangeQueryParams {

    private String ItktID;
    private String PnrID;
    private String DepartDate;
    private String SegmentID;
    private int PageSize;
    private int PageIndex;
    private int TravelType;
    private String GoSelectedFlightArrivalDate; //去程所选的到达时间


    public FlightChangeQueryParams(int segmentType, QueryFlightSegmentBean segmentBean) {
        // A null segment bean sends 0 milliseconds to forYMD in place of a departure day.
        long departDayMillis = segmentBean == null ? 0 : segmentBean.getDepartDay();
        ItktID = Hawk.get("ItktID", "");
        PnrID = Hawk.get("PnrID", "");
        DepartDate = DateUtils.forYMD(departDayMillis);
        // The stored list decides SegmentID below. For example, stored IDs [A, B] give B for type
        // 2 and A for type 1. A type 2 request with only one stored ID, an empty list, or any
        // other type leaves SegmentID null.
        List<String> segmentList = Hawk.get("SegmentIDList", new ArrayList());
        // segment type 1 takes the first stored segment ID, type 2 the second
        if (segmentType == 2 && segmentList != null && segmentList.size() > 1) {
            SegmentID = segmentList.get(1);
        } else if (segmentType == 1 && segmentList != null && segmentList.size() > 0) {
            SegmentID = segmentList.get(0);
        }
        // Searches start on the first page with 30 results per page. Later pages are requested by
        // changing PageIndex through its setter.
        PageSize = 30;
        PageIndex = 1;
        TravelType = Hawk.get("TravelType", 0);
    }

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(String segmentID) {
        SegmentID = segmentID;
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
