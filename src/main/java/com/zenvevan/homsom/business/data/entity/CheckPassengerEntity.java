/*
 * A passenger entry for display and selection, built from either a flight passenger or a flight
 * refund passenger. Both constructors copy the id, name and credential number. Only the flight
 * passenger version also copies UpType. Neither constructor sets PassengerStatus, so it stays 0
 * (normal) until setPassengerStatus is called, and the status-aware getters treat the entry as
 * normal until then.
 */
package com.zenvevan.homsom.business.data.entity;

import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundPassengerEntity;

public class CheckPassengerEntity {

    private String UpID;//乘机人id
    private String Name;//乘机人名字
    private String CredentialNo;//证件号码
    private int UpType;//乘机人类型
    private int PassengerStatus;//订单类型 0=正常

    /**
     * With status 0 this returns the bare name; otherwise the status text is added in parentheses.
     * For example, Name "A" with status 1 and description "X" gives "A(X)".
     */
    public String getShowName() {

        if (PassengerStatus == 0) {
            return Name;
        } else {
            return Name + "(" + PassengerStatusDesc + ")";
        }
    }

    private String PassengerStatusDesc;//中文描述

    /**
     * Hides the description while the status is 0, even if one was stored. This keeps it
     * consistent with getShowName, which shows no suffix in that case.
     */
    public String getPassengerStatusDesc() {
        return PassengerStatus == 0 ? "" : PassengerStatusDesc;
    }

    /**
     * A null argument leaves every field at its default. A missing credential object gives an
     * empty credential number, not null.
     */
    public CheckPassengerEntity(FlightPassengerEntity passengerEntity) {

        if (passengerEntity != null) {
            setUpID(passengerEntity.getUpID());
            setName(passengerEntity.getName());
            setUpType(passengerEntity.getUpType());
            setCredentialNo(passengerEntity.getCredential()!=null?passengerEntity.getCredential().getCredentialNo():"");
        }
    }


    /**
     * The refund passenger supplies its credential number directly, and UpType is not copied, so
     * it stays 0 here.
     */
    public CheckPassengerEntity(FlightRefundPassengerEntity passengerEntity) {

        if (passengerEntity != null) {
            setUpID(passengerEntity.getUpID());
            setName(passengerEntity.getName());
            setCredentialNo(passengerEntity.getCredentialNo());
        }
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    public int getPassengerStatus() {
        return PassengerStatus;
    }

    public void setPassengerStatus(int passengerStatus) {
        PassengerStatus = passengerStatus;
    }

    public void setPassengerStatusDesc(String passengerStatusDesc) {
        PassengerStatusDesc = passengerStatusDesc;
    }


    public String getCredentialNo() {
        return CredentialNo;
    }

    public void setCredentialNo(String credentialNo) {
        CredentialNo = credentialNo;
    }
}
