/*
 * Serializable company profile: code, name, abbreviation, logo URL and a list of exclusive
 * consultants.
 */
package com.zenvevan.homsom.business.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyInfoEntity implements Serializable {

    /**
     * The four strings start as empty strings, so they read as "" until a setter passes something
     * else. Passing null stores null, because the setters do not guard against it.
     */
    private String CompanyCode = "";
    private String CompanyName = "";
    private String Abbreviation = "";
    private String CompanyLogoUrl = "";

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String Abbreviation) {
        this.Abbreviation = Abbreviation;
    }

    public String getCompanyLogoUrl() {
        return CompanyLogoUrl;
    }

    public void setCompanyLogoUrl(String CompanyLogoUrl) {
        this.CompanyLogoUrl = CompanyLogoUrl;
    }

    private List<ExclusiveConsultantInfoEntity> ExclusiveConsultant;

    /**
     * Never returns null: a missing consultant list is created on first access and kept, so later
     * additions to the returned list stay in the entity.
     */
    public List<ExclusiveConsultantInfoEntity> getExclusiveConsultant() {
        if (ExclusiveConsultant == null) {
            ExclusiveConsultant = new ArrayList<>();
        }
        return ExclusiveConsultant;
    }

    public void setExclusiveConsultant(List<ExclusiveConsultantInfoEntity> exclusiveConsultant) {
        ExclusiveConsultant = exclusiveConsultant;
    }
}
