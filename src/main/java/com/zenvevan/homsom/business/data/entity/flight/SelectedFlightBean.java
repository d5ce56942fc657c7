/*
 * Holds one chosen flight and cabin for booking. The two-argument constructor copies the search
 * key, route codes, departure time, flight number and authorization code from the flight, takes
 * the cabin ID from the cabin, and builds a FlightBaseSegmentBean from both. setFlightInfo later
 * replaces those segment details and records the charge info, while setLowestPriceFlightInfo keeps
 * a separate lowest-price flight. The segment getters return empty strings, or a fresh empty
 * segment, when no details are held, so callers need no null check.
 */
package com.zenvevan.homsom.business.data.entity.flight;

public class SelectedFlightBean {

    /**
     * The segment entity itself becomes the details, and the search, route and cabin fields stay
     * null.
     */
    public SelectedFlightBean(FlightOrderSegmentsEntity flightDetails) {
        this.flightDetails = flightDetails;
    }

    public SelectedFlightBean(FlightInfoEntity flightInfo, FlightCabinEntity cabin) {
        // With a null flightInfo the search and route fields stay null, but the cabin ID and the
        // segment bean are still set.
        if (flightInfo != null) {
            SearchKey = flightInfo.getSearchKey();
            DepartCode = flightInfo.getDepartCode();
            ArrivalCode = flightInfo.getArrivalCode();
            DepartDate = flightInfo.getDepartDateTime();
            FlightNo = flightInfo.getFlightNo();
            AuthorizationCode = flightInfo.getAuthorizationCode();
        }
        // A missing cabin gives an empty cabin ID rather than null.
        CabinID = cabin != null ? cabin.getCabinID() : "";

        // The segment bean is built even when either argument is null.
        flightDetails = new FlightBaseSegmentBean(flightInfo, cabin);
    }

    private String SearchKey;

    private String DepartCode;
    private String ArrivalCode;
    private String FlightNo;
    private String CabinID;
    private String DepartDate;
    private LowestPriceFlightBean lowestPriceFlightDetails;
    private FlightBaseSegmentBean flightDetails;
    private FlightChargeInfoEntity ChargeInfo;
    /**
     * 当前些舱位航班需要 授权验证码
     */
    private String AuthorizationCode;

    public void setLowestPriceFlightInfo(LowestPriceFlightBean lowestPriceFlightInfo) {
        this.lowestPriceFlightDetails = lowestPriceFlightInfo;
    }

    public void setFlightInfo(FlightToChargeEntity flightToCharge) {
        // A null argument, or one without flight info, leaves the held details and charge info
        // unchanged.
        if (flightToCharge == null || flightToCharge.getFlightInfo() == null) {
            return;
        }
        FlightCabinEntity cabin = flightToCharge.getCabin();
        // Only flightDetails and ChargeInfo change here. The search key, route, cabin ID and
        // authorization code keep their constructor values.
        flightDetails = new FlightBaseSegmentBean(flightToCharge.getFlightInfo(), cabin);

        ChargeInfo = flightToCharge.getChargeInfo();
    }

    public String getSegmentHeadInfo() {
        if (flightDetails != null) {
            return flightDetails.getSegmentHeadInfo();
        } else {
            return "";
        }

    }

    public String getLastArrivalDateTime() {
        return flightDetails != null ? flightDetails.getArrivalDate() : "";
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public String getCabinID() {
        return CabinID;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public LowestPriceFlightBean getLowestPriceFlightDetails() {
        return lowestPriceFlightDetails;
    }

    public FlightBaseSegmentBean getFlightDetails() {
        // With no details held, each call returns a new empty segment that is not stored, so
        // changes made to it are lost.
        return flightDetails != null ? flightDetails : new FlightBaseSegmentBean(null, null);
    }

    public FlightChargeInfoEntity getChargeInfo() {
        return ChargeInfo;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }
}
