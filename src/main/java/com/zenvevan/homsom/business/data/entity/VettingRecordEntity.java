/*
 * Records one approval step's outcome: node name, status codes and descriptions, the actual
 * approver, the approval content and the processing time. It also holds two handler references,
 * main and reserve. These have no getters and are exposed only through getUpIds, which gathers
 * their process IDs.
 */
package com.zenvevan.homsom.business.data.entity;

import com.lib.app.core.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class VettingRecordEntity {
    /**
     * 1，需审批；2，免审批； 5，继续原需审批；6，继续原免审批
     */
    private int TemplateNodeProcessStatus;
    /**
     * 节点审批状态描述
     */
    private String TemplateNodeProcessStatusDesc;
    /**
     * 沟通方式
     */
    private String CommunicationTypeDesc;
    /**
     * 实际审批人姓名
     */
    private String RealVettingName;
    /**
     * 审批内容
     */
    private String VettingContent;
    /**
     * 节点审批时间
     */
    private String TemplateNodeProcessTime;
    /**
     * 审批节点名称
     */
    private String TemplateNodeName;
    /**
     * 实际审批人类型（1,主审批人；2,替补审批人）
     */
    private int ProcessStatus;

    /**
     * 审批人ID
     */
    private ReserveEntity Main;

    /**
     * Uses the same inner type as Main. Only getUpIds reads it, since no accessor is declared for
     * it or for Main.
     */
    private ReserveEntity Reserve;

    /**
     * Returns a new list with the main handler's process ID first and then the reserve's. A
     * handler is skipped when it is null or its ID is empty according to StrUtil.isNotEmpty, so
     * the list holds zero, one or two IDs. When both handlers carry the same ID it appears twice.
     */
    public List<String> getUpIds(){
        List<String> us=new ArrayList<>();
        if (Main != null&& StrUtil.isNotEmpty(Main.getProcessID())){
            us.add(Main.getProcessID());
        }
        if (Reserve != null&&StrUtil.isNotEmpty(Reserve.getProcessID())){
            us.add(Reserve.getProcessID());
        }
        return us;
    }

    public int getTemplateNodeProcessStatus() {
        return TemplateNodeProcessStatus;
    }

    public void setTemplateNodeProcessStatus(int templateNodeProcessStatus) {
        TemplateNodeProcessStatus = templateNodeProcessStatus;
    }

    public String getTemplateNodeProcessStatusDesc() {
        return TemplateNodeProcessStatusDesc;
    }

    public void setTemplateNodeProcessStatusDesc(String templateNodeProcessStatusDesc) {
        TemplateNodeProcessStatusDesc = templateNodeProcessStatusDesc;
    }

    public String getCommunicationTypeDesc() {
        return CommunicationTypeDesc;
    }

    public void setCommunicationTypeDesc(String communicationTypeDesc) {
        CommunicationTypeDesc = communicationTypeDesc;
    }

    public String getRealVettingName() {
        return RealVettingName;
    }

    public void setRealVettingName(String realVettingName) {
        RealVettingName = realVettingName;
    }

    public String getVettingContent() {
        return VettingContent;
    }

    public void setVettingContent(String vettingContent) {
        VettingContent = vettingContent;
    }

    public String getTemplateNodeProcessTime() {
        return TemplateNodeProcessTime;
    }

    public void setTemplateNodeProcessTime(String templateNodeProcessTime) {
        TemplateNodeProcessTime = templateNodeProcessTime;
    }

    public String getTemplateNodeName() {
        return TemplateNodeName;
    }

    public void setTemplateNodeName(String templateNodeName) {
        TemplateNodeName = templateNodeName;
    }

    public int getProcessStatus() {
        return ProcessStatus;
    }

    public void setProcessStatus(int processStatus) {
        ProcessStatus = processStatus;
    }

    /**
     * A non-static inner class holding only a process ID. Because it is non-static, each instance
     * is tied to an enclosing VettingRecordEntity.
     */
    class ReserveEntity{
        private String ProcessID;

        public String getProcessID() {
            return ProcessID;
        }

        public void setProcessID(String processID) {
            ProcessID = processID;
        }
    }
}
