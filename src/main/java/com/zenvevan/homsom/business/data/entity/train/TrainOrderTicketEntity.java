/*
 * Holds one passenger's ticket on a train order: identity, seat, timing, price and refund fields,
 * plus two flags. Every member is a plain getter or setter with no checks, so any value, including
 * null strings and negative amounts, is stored as given. TrainOrderRouteEntity.getOperationTickets
 * reads getIssueStatus and isChangeUnHandled to decide which tickets it returns. isSelect is a
 * separate flag that starts false and changes only through setSelect.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;

public class TrainOrderTicketEntity {
    private String TicketID;
    private String PsgName;
    /**
     * Compared against 3 and 8 by TrainOrderRouteEntity.getOperationTickets, so the value stored
     * here decides whether that method includes the ticket.
     */
    private int IssueStatus;//出票状态
    private String DepartTime;
    private String OriginDepartTime;//改签前时间
    private String ChangeTime;
    private CredentialEntity Credential;
    private String SeatPosition;
    private String SeatTypeName;
    private double Price;
    private double ServiceCharge;//服务费
    private String TrainCode;
    private String DepartStationName;
    private String ArrivalStationName;
    private double Refunds;
    private double RefundPrice;
    private int RefundStatus;//退款受理状态
    private String OutOrderNo;
    private String RefundDate;
    /**
     * When true, TrainOrderRouteEntity.getOperationTickets leaves the ticket out whatever its
     * issue status.
     */
    private boolean IsChangeUnHandled;//是否改签未办成
    /**
     * Starts false for every new instance; the field and its getter share the name isSelect, which
     * Java allows because one is a field and the other a method.
     */
    private boolean isSelect = false;

    public String getTicketID() {
        return TicketID;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }

    public String getPsgName() {
        return PsgName;
    }

    public void setPsgName(String psgName) {
        PsgName = psgName;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    /**
     * Stores the given reference as is, so later changes made through that CredentialEntity object
     * are seen through getCredential.
     */
    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public int getIssueStatus() {
        return IssueStatus;
    }

    public void setIssueStatus(int issueStatus) {
        IssueStatus = issueStatus;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public String getOriginDepartTime() {
        return OriginDepartTime;
    }

    public void setOriginDepartTime(String originDepartTime) {
        OriginDepartTime = originDepartTime;
    }

    public String getChangeTime() {
        return ChangeTime;
    }

    public void setChangeTime(String changeTime) {
        ChangeTime = changeTime;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getSeatTypeName() {
        return SeatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        SeatTypeName = seatTypeName;
    }

    public String getSeatPosition() {
        return SeatPosition;
    }

    public void setSeatPosition(String seatPosition) {
        SeatPosition = seatPosition;
    }

    public double getRefunds() {
        return Refunds;
    }

    public void setRefunds(double refunds) {
        Refunds = refunds;
    }

    public double getRefundPrice() {
        return RefundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        RefundPrice = refundPrice;
    }

    public String getOutOrderNo() {
        return OutOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        OutOrderNo = outOrderNo;
    }

    public boolean isChangeUnHandled() {
        return IsChangeUnHandled;
    }

    public void setChangeUnHandled(boolean changeUnHandled) {
        IsChangeUnHandled = changeUnHandled;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public String getRefundDate() {
        return RefundDate;
    }

    public void setRefundDate(String refundDate) {
        RefundDate = refundDate;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
