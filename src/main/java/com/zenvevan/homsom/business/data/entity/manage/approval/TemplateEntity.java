/*
 * Summarises one approval template: its id, name, type and remark, and how many unit persons and
 * custom items are bound to it.
 */
package com.zenvevan.homsom.business.data.entity.manage.approval;

public class TemplateEntity {
    private String TemplateID;
    private String TemplateName;
    private String TemplateType;
    private String Remark;
    /**
     * Both counts are plain ints, so they read 0 when never set, the same as a template with
     * nothing bound. They are stored values only and are never recounted here.
     */
    private int UnitPersonBindCount;
    private int CustomItemBindCount;

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public String getTemplateType() {
        return TemplateType;
    }

    public void setTemplateType(String templateType) {
        TemplateType = templateType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getUnitPersonBindCount() {
        return UnitPersonBindCount;
    }

    public void setUnitPersonBindCount(int unitPersonBindCount) {
        UnitPersonBindCount = unitPersonBindCount;
    }

    public int getCustomItemBindCount() {
        return CustomItemBindCount;
    }

    public void setCustomItemBindCount(int customItemBindCount) {
        CustomItemBindCount = customItemBindCount;
    }
}
