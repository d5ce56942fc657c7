/*
 * Pairs a business type with the vetting type that applies to it, each given as an int code plus
 * its display text.
 */
package com.zenvevan.homsom.business.data.entity.manage.approval;

public class VettingBusinessEntity {

    /**
     * Each code and its Desc are separate fields, and this class never derives one from the other,
     * so they can disagree if set independently.
     */
    private int BusinessType;
    private String BusinessTypeDesc;
    private int VettingType;
    private String VettingTypeDesc;


    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public String getBusinessTypeDesc() {
        return BusinessTypeDesc;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        BusinessTypeDesc = businessTypeDesc;
    }

    public int getVettingType() {
        return VettingType;
    }

    public void setVettingType(int vettingType) {
        VettingType = vettingType;
    }

    public String getVettingTypeDesc() {
        return VettingTypeDesc;
    }

    public void setVettingTypeDesc(String vettingTypeDesc) {
        VettingTypeDesc = vettingTypeDesc;
    }
}
