/*
 * Pairs the selected flights with the approval templates that apply to them. One helper turns the
 * selected flights into a single flight-number string for display, and the other members are plain
 * accessors.
 */
package com.zenvevan.homsom.business.data.entity;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批流程填充详情的数据
 */

public class VettingProcessToFlightEntity {

    private List<SelectedBaseFlightParmas> SelectedFlights;
    private List<VettingProcessEntity> VettingProcessList;

    /**
     * Collects getFlightNo from each selected flight in list order and joins them with the
     * full-width comma "，". For example, two flights numbered A and B give "A，B". A null list
     * passes an empty list to StrUtil.join. Null flight numbers are added as they are.
     */
    public String getFlightNoStr(){
        List<String> fs=new ArrayList<>();
        if (SelectedFlights!=null){
            for (SelectedBaseFlightParmas f:SelectedFlights){
                fs.add(f.getFlightNo());
            }
        }
        return  StrUtil.join("，",fs);
    }

    public List<SelectedBaseFlightParmas> getSelectedFlights() {
        return SelectedFlights;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParmas> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return VettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }
}
