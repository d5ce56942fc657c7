/*
 * Builds the approval request for a flight refund from the chosen approver and the refund
 * passenger list. Only passengers marked as selected are converted to CheckPassengerEntity, in
 * list order. A null approver gives an empty-string ID and name.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.CheckPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundPassengerEntity;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightRefundApprovalParams {

    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private List<CheckPassengerEntity> Passengers;

    /**
     * With three refund passengers of which two are selected, Passengers holds two entries. A null
     * or empty list yields an empty Passengers list.
     */
    public FlightRefundApprovalParams(ApproversEntity approvers, List<FlightRefundPassengerEntity> refundPassengerList) {
        this.AppointVettingPersonID = approvers != null ? approvers.getID() : "";
        this.AppointVettingPersonName = approvers != null ? approvers.getName() : "";
        this.Passengers = new ArrayList<>();
        if (refundPassengerList != null && refundPassengerList.size() > 0) {
            for (FlightRefundPassengerEntity flightRefundPassenger : refundPassengerList) {
                if (flightRefundPassenger.isSelect()){
                    this.Passengers.add(new CheckPassengerEntity(flightRefundPassenger));
                }
            }
        }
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

    /**
     * Replaces a null list, for example after setPassengers(null), with an empty one, so callers
     * can iterate the result without a null check.
     */
    public List<CheckPassengerEntity> getPassengers() {
        if (Passengers == null)
            Passengers = new ArrayList<>();
        return Passengers;
    }

    public void setPassengers(List<CheckPassengerEntity> passengers) {
        Passengers = passengers;
    }

}
