/*
 * Gathers the UpID of one or more BindEntity records into a list, alongside a template ID and a
 * vetting business type set afterwards.
 */
package com.zenvevan.homsom.business.data.params;

import com.zenvevan.homsom.business.data.entity.manage.approval.BindEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VettingPersonToTemplateParams implements Serializable{
    private String TemplateID;
    private int VettingBusinessType;
    private List<String> IDs = new ArrayList<>(); /** 审核权限ID，审核人或cc人*/
    private List<String> UpIDs;

    /**
     * A null or empty input leaves IDs as an empty list rather than null. The UpID of each binding
     * is added in input order.
     */
    public VettingPersonToTemplateParams(List<BindEntity> vettingPersonBeen) {

        if (vettingPersonBeen != null && vettingPersonBeen.size() > 0) {
            for (BindEntity p : vettingPersonBeen) {
                    IDs.add(p.getUpID());
            }
        }
        // UpIDs refers to the same list object as IDs, so items added through getIDs() also show
        // in UpIDs. setIDs replaces only IDs, leaving UpIDs on the old list.
        UpIDs = IDs;
    }

    /**
     * A null binding gives empty IDs and UpIDs lists, and a non-null one gives a list with exactly
     * one UpID.
     */
    public VettingPersonToTemplateParams(BindEntity vettingPersonBeen) {

        if (vettingPersonBeen != null) {
                IDs.add(vettingPersonBeen.getUpID());
        }
        UpIDs = IDs;
    }

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public int getVettingBusinessType() {
        return VettingBusinessType;
    }

    public void setVettingBusinessType(int vettingBusinessType) {
        VettingBusinessType = vettingBusinessType;
    }

    public List<String> getIDs() {
        return IDs;
    }

    public void setIDs(List<String> IDs) {
        this.IDs = IDs;
    }
}
