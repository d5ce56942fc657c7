/*
 * Holds a flight booking's segment type, selected flights and passengers for a check request,
 * together with several caller-set fields. The constructor collects the selected flight of each
 * segment from the query bean, fixes TravelType at 0 and takes IsChangeOrder from its argument.
 * Passengers, the custom business item, the AppointVettingPerson ID and name, the pay type and the
 * authorization code are all filled later through setters, so they stay null or 0 until set.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.CheckPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightCheckReasonParams {

    private int TravelType;
    private int SegmentType;
    private boolean IsChangeOrder;
    private String AuthorizationCode;
    private BusinessItemEntity CustomItem;
    private List<SelectedBaseFlightParmas> SelectedFlights;
    private List<CheckPassengerEntity> CheckPassengers;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private int PayType;

    /**
     * A null bean gives segment type 0 and an empty flight list. Otherwise the bean's segment list
     * must be non-null, and segments without a selected flight are skipped, so two segments with
     * one selection give one entry.
     */
    public FlightCheckReasonParams(QueryFlightBean bean, boolean isChangeOrder) {
        SegmentType = bean == null ? 0 : bean.getSegmentType();
        SelectedFlights = new ArrayList<>();
        if (bean != null) {
            for (QueryFlightSegmentBean segmentBean : bean.getQuerySegmentList()) {
                if (segmentBean.getSelectedFlight() != null) {
                    SelectedFlights.add(new SelectedBaseFlightParmas(segmentBean.getSelectedFlight()));
                }
            }
        }

        // TravelType is always 0 here, regardless of any value in Hawk storage, unlike the classes
        // above that read it from there. setTravelType can change it.
        TravelType = 0;
        IsChangeOrder = isChangeOrder;
    }


    /**
     * Converts each FlightPassengerEntity into a CheckPassengerEntity and replaces any earlier
     * list. Null or empty input gives an empty list. No setter takes CheckPassengerEntity values
     * directly.
     */
    public void setCheckPassengers(List<FlightPassengerEntity> passengers) {
        CheckPassengers = new ArrayList<>();
        if (passengers != null && passengers.size() > 0) {
            for (FlightPassengerEntity flightPassengerEntity : passengers) {
                CheckPassengers.add(new CheckPassengerEntity(flightPassengerEntity));
            }
        }
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public List<SelectedBaseFlightParmas> getSelectedFlights() {
        return SelectedFlights;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParmas> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public List<CheckPassengerEntity> getCheckPassengers() {
        return CheckPassengers;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }
}
