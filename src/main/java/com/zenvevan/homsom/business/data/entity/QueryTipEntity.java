/*
 * Holds a risk-control tip: a description text and a business type number, both stored and
 * returned unchanged.
 */
package com.zenvevan.homsom.business.data.entity;

public class QueryTipEntity {

    /**
     * Description : 风控描述
     */

    private String Description;
    /**
     * Plain int; no values are checked here.
     */
    private int BusinessType;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        this.BusinessType = businessType;
    }

}
