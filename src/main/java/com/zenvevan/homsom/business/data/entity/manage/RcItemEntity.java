/*
 * Holds one reason code: an id, its description text and two int codes, ReasonCodeType and
 * ProductType. These are plain ints with no range checks and read as 0 when unset. The class is
 * Serializable, and all of its fields are Strings or ints.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import java.io.Serializable;

public class RcItemEntity implements Serializable {

    private String Id;
    private int ReasonCodeType;
    private int ProductType;
    private String ReasonDescription;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getReasonCodeType() {
        return ReasonCodeType;
    }

    public void setReasonCodeType(int ReasonCodeType) {
        this.ReasonCodeType = ReasonCodeType;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public String getReasonDescription() {
        return ReasonDescription;
    }

    public void setReasonDescription(String ReasonDescription) {
        this.ReasonDescription = ReasonDescription;
    }


}
