/*
 * Prepares the request that starts booking a changed flight for an existing ticket. The
 * constructor turns the two selections of the query bean into SelectedFlight snapshots. It reads
 * the ticket ID, PNR ID and segment ID list from Hawk storage; when they were never stored, the
 * IDs fall back to empty strings and the list to an empty list.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class FlightChangeBookInitParams {

    private int TravelType;
    private SelectedFlight GoSelectedFlight;
    private SelectedFlight BackSelectedFlight;
    private String ItktID;
    private String PnrID;
    private List<String> SegmentIDList;

    public FlightChangeBookInitParams(QueryFlightBean bean, boolean isShowReturn) {
        // getSelectedFlight(1) feeds GoSelectedFlight and getSelectedFlight(2) feeds
        // BackSelectedFlight. With a null bean, or with no selection, the matching field stays
        // null.
        SelectedFlightBean goFlightBean = bean == null ? null : bean.getSelectedFlight(1);
        SelectedFlightBean backFlightBean = bean == null ? null : bean.getSelectedFlight(2);
        if (goFlightBean != null) {
            GoSelectedFlight = new SelectedFlight(goFlightBean);
        }
        if (backFlightBean != null) {
            BackSelectedFlight = new SelectedFlight(backFlightBean);
        }
        // Travel type is 1 when isShowReturn is true and 0 otherwise, whether or not a back flight
        // was actually selected.
        TravelType = isShowReturn ? 1 : 0;
        ItktID = Hawk.get("ItktID", "");
        PnrID = Hawk.get("PnrID", "");
        SegmentIDList = Hawk.get("SegmentIDList", new ArrayList());
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public SelectedFlight getGoSelectedFlight() {
        return GoSelectedFlight;
    }

    public void setGoSelectedFlight(SelectedFlight goSelectedFlight) {
        GoSelectedFlight = goSelectedFlight;
    }

    public SelectedFlight getBackSelectedFlight() {
        return BackSelectedFlight;
    }

    public void setBackSelectedFlight(SelectedFlight backSelectedFlight) {
        BackSelectedFlight = backSelectedFlight;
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

    public List<String> getSegmentIDList() {
        return SegmentIDList;
    }

    public void setSegmentIDList(List<String> segmentIDList) {
        SegmentIDList = segmentIDList;
    }

    /**
     * Copies only the search key, flight number, cabin ID and departure date from the selection,
     * reading them once at construction.
     */
    private class SelectedFlight {
        private String SearchKey;
        private String FlightNo;
        private String CabinID;
        private String DepartDate;

        private SelectedFlight(SelectedFlightBean selectedFlightBean) {
            SearchKey = selectedFlightBean.getSearchKey();
            FlightNo = selectedFlightBean.getFlightNo();
            CabinID = selectedFlightBean.getCabinID();
            DepartDate = selectedFlightBean.getDepartDate();
        }
    }

}
