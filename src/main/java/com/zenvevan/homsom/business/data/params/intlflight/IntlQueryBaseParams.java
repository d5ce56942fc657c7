/*
 * Holds the shared search conditions for international flight queries: passenger counts,
 * direct-flight flag, cabin class, airline and the route as a list of segments. The constructor
 * reads the adult count and cabin class from Hawk storage. It then converts each query segment of
 * a QueryIntlBean into a SegmentsEntity holding a formatted departure date and two airport codes.
 * IntlQueryParams extends this class, and the booking, cabin and order parameter classes each
 * embed an instance.
 */
package com.zenvevan.homsom.business.data.params.intlflight;

import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlSegmentBean;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class IntlQueryBaseParams {
    private int AdultCount;
    private int ChildCount;
    private int InfantCount;
    private boolean DirectFlight;
    private String FlightClass;
    private String AirLine;
    private List<SegmentsEntity> Segments;

    public IntlQueryBaseParams(QueryIntlBean queryIntlBean) {
        // Hawk returns the stored value or the given default, so with nothing saved the adult
        // count is 1 and the cabin class is an empty string.
        AdultCount = Hawk.get("AdultCount", 1);
        FlightClass = Hawk.get("IntlCabinType", "");

        // The child and infant counts, direct-flight flag and airline are not set here. They keep
        // 0, 0, false and null until their setters run.
        Segments = new ArrayList<>();
        // A null bean or null segment list leaves Segments empty, never null.
        if (queryIntlBean != null && queryIntlBean.getQuerySegmentList() != null) {
            for (QueryIntlSegmentBean segmentBean : queryIntlBean.getQuerySegmentList()) {
                Segments.add(new SegmentsEntity(segmentBean));
            }
        }
    }

    public boolean isDirectFlight() {
        return DirectFlight;
    }

    public void setDirectFlight(boolean directFlight) {
        DirectFlight = directFlight;
    }

    public String getFlightClass() {
        return FlightClass;
    }

    public void setFlightClass(String flightClass) {
        FlightClass = flightClass;
    }

    public String getAirLine() {
        return AirLine;
    }

    public void setAirLine(String airLine) {
        AirLine = airLine;
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public int getChildCount() {
        return ChildCount;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    public int getInfantCount() {
        return InfantCount;
    }

    public void setInfantCount(int infantCount) {
        InfantCount = infantCount;
    }

    public List<SegmentsEntity> getSegments() {
        return Segments;
    }

    public void setSegments(List<SegmentsEntity> segments) {
        Segments = segments;
    }

    /**
     * One leg of the route, at the same position as the query segment it came from.
     */
    private static class SegmentsEntity {
        private String DepartureTime;
        private String DepartureAirportCode;
        private String ArrivalAirPortCode;

        public SegmentsEntity(QueryIntlSegmentBean segmentBean) {
            // A null segment bean leaves all three fields null.
            if (segmentBean != null) {
                // The departure day goes through DateUtils.forYMD to become a date string, and
                // codes 1 and 2 of the segment fill the departure and arrival airports.
                DepartureTime = DateUtils.forYMD(segmentBean.getDepartDay());
                DepartureAirportCode = segmentBean.getCode(1);
                ArrivalAirPortCode = segmentBean.getCode(2);
            }
        }

        public String getDepartureTime() {
            return DepartureTime;
        }

        public void setDepartureTime(String departureTime) {
            DepartureTime = departureTime;
        }

        public String getDepartureAirportCode() {
            return DepartureAirportCode;
        }

        public void setDepartureAirportCode(String departureAirportCode) {
            DepartureAirportCode = departureAirportCode;
        }

        public String getArrivalAirPortCode() {
            return ArrivalAirPortCode;
        }

        public void setArrivalAirPortCode(String arrivalAirPortCode) {
            ArrivalAirPortCode = arrivalAirPortCode;
        }
    }

}
