/*
 * Holds approval settings: an overtime-notice interval in minutes with its display text, and one
 * entry per business type giving its vetting type.
 */
package com.zenvevan.homsom.business.data.entity.manage.approval;

import java.util.ArrayList;
import java.util.List;

public class ApprovalSettingResult {

    private int OverTimeNotifyMinutes;
    /**
     * This text is set separately from OverTimeNotifyMinutes, so changing the number does not
     * update it.
     */
    private String OverTimeNotifyMinutesDesc;
    private List<VettingBusinessEntity> VettingBusinesses;

    public int getOverTimeNotifyMinutes() {
        return OverTimeNotifyMinutes;
    }

    public void setOverTimeNotifyMinutes(int overTimeNotifyMinutes) {
        OverTimeNotifyMinutes = overTimeNotifyMinutes;
    }

    public String getOverTimeNotifyMinutesDesc() {
        return OverTimeNotifyMinutesDesc;
    }

    public void setOverTimeNotifyMinutesDesc(String overTimeNotifyMinutesDesc) {
        OverTimeNotifyMinutesDesc = overTimeNotifyMinutesDesc;
    }

    /**
     * Lazily creates and keeps an empty list, so this getter never returns null.
     */
    public List<VettingBusinessEntity> getVettingBusinesses() {
        if (null == VettingBusinesses) {
            VettingBusinesses = new ArrayList<>();
        }
        return VettingBusinesses;
    }

    public void setVettingBusinesses(List<VettingBusinessEntity> vettingBusinesses) {
        VettingBusinesses = vettingBusinesses;
    }
}
