/*
 * Carries an ID plus an optional business type, a list of UpIds and a vetting-details flag. The
 * two constructors differ only in whether BusinessType is set, and the list and flag are filled by
 * setters afterwards.
 */
package com.zenvevan.homsom.business.data.params;

import java.util.List;

public class SendVettingParams {
    private String ID;
    private List<String> UpIds;
    private int BusinessType;
    private boolean isVettingDetails;

    /**
     * BusinessType stays 0, UpIds null and isVettingDetails false until their setters are called.
     */
    public SendVettingParams(String ID) {
        this.ID = ID;
    }

    public SendVettingParams(String ID, int BusinessType) {
        this.ID = ID;
        this.BusinessType = BusinessType;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public List<String> getUpIds() {
        return UpIds;
    }

    public void setUpIds(List<String> upIds) {
        UpIds = upIds;
    }


    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public boolean isVettingDetails() {
        return isVettingDetails;
    }

    public void setVettingDetails(boolean vettingDetails) {
        isVettingDetails = vettingDetails;
    }
}
