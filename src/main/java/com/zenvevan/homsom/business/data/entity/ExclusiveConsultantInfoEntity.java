/*
 * Serializable description of one exclusive consultant: a boolean Gender flag, an introduction
 * text, and a list of field strings.
 */
package com.zenvevan.homsom.business.data.entity;

import java.io.Serializable;
import java.util.List;

public class ExclusiveConsultantInfoEntity implements Serializable {

    private boolean Gender;
    private String Introduction;
    private List<String> ExclusiveConsultantFields;

    /**
     * Unlike CompanyInfoEntity's consultant list, this getter does not create a list lazily, so it
     * returns null until setExclusiveConsultantFields supplies one.
     */
    public List<String> getExclusiveConsultantFields() {
        return ExclusiveConsultantFields;
    }

    public void setExclusiveConsultantFields(List<String> exclusiveConsultantFields) {
        ExclusiveConsultantFields = exclusiveConsultantFields;
    }

    public boolean isGender() {
        return Gender;
    }

    public void setGender(boolean gender) {
        Gender = gender;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

}
