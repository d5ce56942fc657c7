/*
 * Holds whether a flight refund needs approval, together with the approval process steps.
 * NeedVetting defaults to false, and getVettingProcessList returns null until a list has been set,
 * because it creates no default.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.zenvevan.homsom.business.data.entity.VettingProcessEntity;

import java.util.List;

public class FlightRefundVettingResult {

    private boolean NeedVetting;

    private List<VettingProcessEntity> VettingProcessList;

    public boolean isNeedVetting() {
        return NeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        NeedVetting = needVetting;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return VettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }

}
