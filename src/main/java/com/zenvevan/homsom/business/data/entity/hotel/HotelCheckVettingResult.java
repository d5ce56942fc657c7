/*
 * Carries a vetting check result: whether vetting is needed, whether it is the same vetting, and
 * the list of vetting process entries.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.zenvevan.homsom.business.data.entity.VettingProcessEntity;

import java.util.List;

public class HotelCheckVettingResult {

    /**
     * IsNeedVetting : true
     * IsSameVetting : true
     * VettingProcessList : []
     */

    private boolean IsNeedVetting;
    private boolean IsSameVetting;
    private List<VettingProcessEntity> VettingProcessList;

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public boolean isSameVetting() {
        return IsSameVetting;
    }

    public void setSameVetting(boolean sameVetting) {
        IsSameVetting = sameVetting;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        // Returned as held and may be null, unlike the lists created on read elsewhere in these
        // entities, so check it before iterating.
        return VettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }
}
