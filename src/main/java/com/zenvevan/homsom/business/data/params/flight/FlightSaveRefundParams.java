/*
 * Assembles the save-refund request: ticket identifiers, refund type and reason, approver,
 * contacts, and one ticket entry per selected refund passenger. The constructor sets the refund
 * type and the approver, and builds TicketList. ItktID, PnrID, RecordNumber, RefundReason and
 * ContactList are filled by setters afterward. The nested TicketListEntity copies a passenger's
 * identity, ticket number, contact details and notice flags, and sends a zero refund price for
 * refund type 1.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.FlightRefundPassengerEntity;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightSaveRefundParams {

    private String ItktID;
    private String PnrID;
    private String RecordNumber;
    private int RefundType;
    private String RefundReason;

    private String AppointVettingPersonID;
    private String AppointVettingPersonName;

    private List<ContactEntity> ContactList;
    private List<TicketListEntity> TicketList;

    /**
     * Only selected passengers get a ticket entry, and every entry gets the same servicePrice. A
     * null approver gives empty strings for the approver ID and name.
     */
    public FlightSaveRefundParams(ApproversEntity approver, List<FlightRefundPassengerEntity> refundPassengerList, int refundType, double servicePrice) {
        this.RefundType = refundType;
        this.TicketList = new ArrayList<>();
        if (refundPassengerList != null && refundPassengerList.size() > 0) {
            for (FlightRefundPassengerEntity flightRefundPassenger : refundPassengerList) {
                if (flightRefundPassenger.isSelect()){
                    TicketList.add(new TicketListEntity(flightRefundPassenger, refundType, servicePrice));
                }
            }
        }
        this.AppointVettingPersonID = approver != null ? approver.getID() : "";
        this.AppointVettingPersonName = approver != null ? approver.getName() : "";
    }

    /**
     * Lazily replaces a null list with an empty one, so the result is never null.
     */
    public List<ContactEntity> getContactList() {
        if (ContactList == null)
            ContactList = new ArrayList<>();
        return ContactList;
    }

    public List<TicketListEntity> getTicketList() {
        if (TicketList == null)
            TicketList = new ArrayList<>();
        return TicketList;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    public void setRecordNumber(String recordNumber) {
        RecordNumber = recordNumber;
    }

    /**
     * A null argument is stored as an empty list, which keeps ContactList non-null after this
     * call.
     */
    public void setContactList(List<ContactEntity> contactList) {
        ContactList = contactList == null ? new ArrayList<ContactEntity>() : contactList;
    }

    public String getItktID() {
        return ItktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public String getRecordNumber() {
        return RecordNumber;
    }

    /**
     * Unlike setContactList, a null argument is stored as null. getTicketList then replaces it
     * with an empty list on the next read.
     */
    public void setTicketList(List<TicketListEntity> ticketList) {
        TicketList = ticketList;
    }

    public int getRefundType() {
        return RefundType;
    }

    public void setRefundType(int refundType) {
        RefundType = refundType;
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

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    //机票列表
    public static class TicketListEntity {

        private String PassengerID;
        private String Name;
        private String TicketNo;
        private double RefundPrice;
        private String Mobile;
        private String Email;
        private double ServicePrice;
        private boolean IsSendRefundSms;
        private boolean IsSendRefundEmail;
        private boolean IsSendRefundWechat;

        /**
         * Takes the refund type and service price from the outer request, so every entry in one
         * request shares them.
         */
        public TicketListEntity(FlightRefundPassengerEntity refundPassenger, int refundType, double servicePrice) {
            this.PassengerID = refundPassenger.getPsgID();
            this.Name = refundPassenger.getName();
            // Uses the passenger's original ticket number.
            this.TicketNo = refundPassenger.getOriginTicketNo();
            // For refund type 1 the price is sent as 0, otherwise the passenger's own refund
            // price. For example, a passenger with a refund price of 500 is sent 0 under type 1
            // and 500 under type 2.
            this.RefundPrice = refundType == 1? 0 : refundPassenger.getRefundPrice();
            this.Mobile = refundPassenger.getMobile();
            this.Email = refundPassenger.getEmail();
            this.ServicePrice = servicePrice;
            this.IsSendRefundSms = refundPassenger.isSendRefundSms();
            this.IsSendRefundEmail = refundPassenger.isSendRefundEmail();
            // The WeChat flag is always true, whereas the SMS and email flags follow the passenger
            // entity's values.
            this.IsSendRefundWechat = true;
        }

    }

}
