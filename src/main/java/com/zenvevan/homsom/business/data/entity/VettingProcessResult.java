/*
 * Wraps the server's answer to an approval-flow request: travel ID, page button flags, saved-order
 * results, cabin rules, a rule text and the list of approval templates. Two helpers answer the
 * questions callers ask. canVetting tells whether any template came back. isAllowPayAndSubmit
 * reads the button flag and never fails on a missing button object.
 */
package com.zenvevan.homsom.business.data.entity;

import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;

import java.util.List;

/**
 * 审批流程结果
 */

public class VettingProcessResult {
    /**
     * 页面按钮信息
     */
    private ButtonInfoEntity PageBtnInfo;

    private List<SaveOrderResultEntity> OrderResults;

    /**
     * True only when VettingProcessList is non-null and has at least one entry. A null list and an
     * empty list both give false.
     */
    public boolean canVetting(){
        return VettingProcessList!=null&&VettingProcessList.size()>0;
    }

    /**
     * Creates a default ButtonInfoEntity when none was supplied, and stores it in the field. After
     * that first call getPageBtnInfo returns this object instead of null, and the answer for a
     * missing button block is whatever a fresh ButtonInfoEntity reports.
     */
    public boolean isAllowPayAndSubmit(){
        if (PageBtnInfo==null){
            PageBtnInfo=new ButtonInfoEntity();
        }
        return PageBtnInfo.isAllowPayAndSubmit();
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public List<SaveOrderResultEntity> getOrderResults() {
        return OrderResults;
    }

    public void setOrderResults(List<SaveOrderResultEntity> orderResults) {
        OrderResults = orderResults;
    }

    /**
     * 出行单号
     */
    private String TravelID;
    /**
     * 审批流程节点集合
     */
    private List<VettingProcessEntity> VettingProcessList;

    public String getTravelID() {
        return TravelID;
    }

    public void setTravelID(String travelID) {
        TravelID = travelID;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return VettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }

    /**
     * 舱位规则
     */
    private List<FlightCabinRuleEntity> CabinRuleInfos;
    /**
     * 规则
     */
    private String RuleInfo;

    public List<FlightCabinRuleEntity> getCabinRuleInfos() {
        return CabinRuleInfos;
    }

    public void setCabinRuleInfos(List<FlightCabinRuleEntity> cabinRuleInfos) {
        CabinRuleInfos = cabinRuleInfos;
    }

    public String getRuleInfo() {
        return RuleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        RuleInfo = ruleInfo;
    }
}
