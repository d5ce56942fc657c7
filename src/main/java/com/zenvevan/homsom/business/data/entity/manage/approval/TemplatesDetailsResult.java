/*
 * Holds the full detail of one approval template: the same id, type, name and remark as
 * TemplateEntity, plus its list of approval nodes.
 */
package com.zenvevan.homsom.business.data.entity.manage.approval;

import java.util.List;

public class TemplatesDetailsResult {

    private String TemplateID;
    private String TemplateType;
    private String TemplateName;
    private String Remark;
    private List<ApprovalNodeEntity> Nodes;

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public String getTemplateType() {
        return TemplateType;
    }

    public void setTemplateType(String templateType) {
        TemplateType = templateType;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Unlike ApprovalNodeEntity.getFilters, this returns Nodes as stored, so it is null until
     * setNodes is called with a list.
     */
    public List<ApprovalNodeEntity> getNodes() {
        return Nodes;
    }

    public void setNodes(List<ApprovalNodeEntity> nodes) {
        Nodes = nodes;
    }
}
