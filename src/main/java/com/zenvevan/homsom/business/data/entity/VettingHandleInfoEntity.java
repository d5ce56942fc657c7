/*
 * Carries the two identifiers sent when acting on an approval: the template node and the approval
 * instance. Both are plain strings with no checks.
 */
package com.zenvevan.homsom.business.data.entity;

/**
 * @describe 审批流程操作提交的实体
 */

public class VettingHandleInfoEntity {

    private String TemplateNodeId;  //审批节点TemplateNodeId
    private String InstanceId;      //审批单InstanceId

    public String getTemplateNodeId() {
        return TemplateNodeId;
    }

    public void setTemplateNodeId(String templateNodeId) {
        this.TemplateNodeId = templateNodeId;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    public void setInstanceId(String instanceId) {
        this.InstanceId = instanceId;
    }

}
