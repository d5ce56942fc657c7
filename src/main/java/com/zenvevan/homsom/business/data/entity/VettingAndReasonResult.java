/*
 * Extends CheckRankResult with whether approval is needed and the approval flows for train and
 * flight bookings. The two list getters return the stored flows only when approval is needed.
 */
package com.zenvevan.homsom.business.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取预订机票或火车时候需要用到的差标以及审批流信息
 */

public class VettingAndReasonResult extends CheckRankResult {

    private boolean IsNeedVetting;  //是否需要审批
    private List<VettingProcessEntity> VettingProcessList;  //审批流程列表-火车票使用
    private List<VettingProcessToFlightEntity> VettingProcessToFlights;    //审批流程列表-机票使用

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    /**
     * Stores an empty list in the field when it is null, then returns that list only when
     * IsNeedVetting is true. Otherwise it returns a new empty list, so changes to it are not kept.
     * getTrainVettingProcessList follows the same steps.
     */
    public List<VettingProcessToFlightEntity> getFlightVettingProcessList() {
        if (VettingProcessToFlights == null) {
            VettingProcessToFlights = new ArrayList<>();
        }
        return isNeedVetting() ? VettingProcessToFlights : new ArrayList<>();
    }

    public List<VettingProcessEntity> getTrainVettingProcessList() {
        if (VettingProcessList == null) {
            VettingProcessList = new ArrayList<>();
        }
        return isNeedVetting() ? VettingProcessList : new ArrayList<>();
    }


    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }

    public List<VettingProcessToFlightEntity> getVettingProcessToFlights() {
        return VettingProcessToFlights;
    }

    public void setVettingProcessToFlights(List<VettingProcessToFlightEntity> vettingProcessToFlights) {
        VettingProcessToFlights = vettingProcessToFlights;
    }
}
