/*
 * Collects a booking's segment type, selected flights and passengers into one request, along with
 * whether it changes an earlier booking. One constructor reads FlightOrderParams and treats the
 * order as a change when it carries an origin booking ID. The other reads a FlightSubmitBean and
 * always marks a new booking. Both reduce every selected flight to SelectedBaseFlightParmas and
 * every passenger to CheckPassengerEntity.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.CheckPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightSubmitBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;

import java.util.ArrayList;
import java.util.List;

public class FlightCheckRepeatBookParams {

    private boolean IsChangeOrder;
    private String OriginBookingID;
    private int SegmentType;
    private List<SelectedBaseFlightParmas> CheckRepeatInfos;
    private List<CheckPassengerEntity> Passengers;

    public FlightCheckRepeatBookParams(FlightOrderParams flightOrderParams) {
        // A null argument returns early and leaves every field at its default: false, 0 and null
        // lists.
        if (flightOrderParams == null)
            return;
        SegmentType = flightOrderParams.getSegmentType();
        // The change flag follows the origin booking ID as judged by StrUtil.isNotEmpty: a
        // non-empty ID makes this a change order.
        IsChangeOrder = StrUtil.isNotEmpty(flightOrderParams.getOriginBookingID());
        OriginBookingID = flightOrderParams.getOriginBookingID();
        CheckRepeatInfos = new ArrayList<>();
        // A null flight list or passenger list becomes an empty list, so after this constructor
        // both lists are non-null.
        if (flightOrderParams.getSelectedFlights() != null) {
            for (SelectedFlightParmas selectedFlight : flightOrderParams.getSelectedFlights()) {
                CheckRepeatInfos.add(new SelectedBaseFlightParmas(selectedFlight));
            }
        }
        Passengers = new ArrayList<>();
        if (flightOrderParams.getPassengers() != null) {
            for (FlightPassengerEntity passengerEntity : flightOrderParams.getPassengers()) {
                Passengers.add(new CheckPassengerEntity(passengerEntity));
            }
        }
    }

    public FlightCheckRepeatBookParams(FlightSubmitBean flightSubmitBean) {
        if (flightSubmitBean == null)
            return;
        // Submit data always counts as a new booking, with an empty origin ID.
        IsChangeOrder = false;
        OriginBookingID = "";
        CheckRepeatInfos = new ArrayList<>();
        // Without a flight query, SegmentType stays 0 and no flights are listed. With one, its
        // segment list must be non-null, and null segments or segments without a selection are
        // skipped.
        if (flightSubmitBean.getFlightQuery() != null) {
            SegmentType = flightSubmitBean.getFlightQuery().getSegmentType();
            for (QueryFlightSegmentBean flightSegmentBean : flightSubmitBean.getFlightQuery().getQuerySegmentList()) {
                if (flightSegmentBean != null && flightSegmentBean.getSelectedFlight() != null) {
                    CheckRepeatInfos.add(new SelectedBaseFlightParmas(flightSegmentBean.getSelectedFlight()));
                }
            }
        }
        Passengers = new ArrayList<>();
        if (flightSubmitBean.getPassengers() != null) {
            for (FlightPassengerEntity passengerEntity : flightSubmitBean.getPassengers()) {
                Passengers.add(new CheckPassengerEntity(passengerEntity));
            }
        }
    }


    public List<SelectedBaseFlightParmas> getCheckRepeatInfos() {
        return CheckRepeatInfos;
    }

    public void setCheckRepeatInfos(List<SelectedBaseFlightParmas> checkRepeatInfos) {
        CheckRepeatInfos = checkRepeatInfos;
    }

    public List<CheckPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<CheckPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

}
