/*
 * Wraps a list of TemplateEntity items; getVettingTemplates returns null until a list is set.
 */
package com.zenvevan.homsom.business.data.entity.manage.approval;

import java.util.List;

public class TemplatesResult {

    private List<TemplateEntity> VettingTemplates;


    public List<TemplateEntity> getVettingTemplates() {
        return VettingTemplates;
    }

    public void setVettingTemplates(List<TemplateEntity> vettingTemplates) {
        VettingTemplates = vettingTemplates;
    }
}
