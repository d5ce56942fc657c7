/*
 * Extends the base query segment with the flight chosen for it. Both constructors only pass their
 * arguments to the base class, and QueryFlightBean sets or clears the selection through
 * setSelectedFlightInfo.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;

/**
 * @描 述 -查询航段
 */
public class QueryFlightSegmentBean extends QuerySegmentBaseBean{
    private SelectedFlightBean selectedFlight; //已选航班信息

    //-------------------------查询机票条件-----------------------------------
    public QueryFlightSegmentBean(int index, QuerySegmentBaseBean object) {
        super(index, object);
    }

    public QueryFlightSegmentBean(int index, long departDay, CityEntity departCity, CityEntity arrivalCity) {
        super(index, departDay, departCity, arrivalCity);
    }

    /*****************************get/set****************************************/
    public SelectedFlightBean getSelectedFlight() {
        return selectedFlight;
    }

    public FlightBaseSegmentBean getFlightDetasils() {
        // Returns the selected flight's details, or null when nothing is selected, so callers need
        // only one null check.
        return selectedFlight != null ? selectedFlight.getFlightDetails() : null;
    }

    public void setSelectedFlightInfo(SelectedFlightBean selectedFlight) {
        this.selectedFlight = selectedFlight;    }

}
