/*
 * Groups a label with a list of NationalityEntity records. The list is returned as stored and may
 * be null, since no empty default is applied.
 */
package com.zenvevan.homsom.business.data.entity;

import java.util.List;

/**
 * <b>功能描述：</b>国籍entity<br>
 */

public class NationalityResult {

    private String Label;
    private List<NationalityEntity> NationList;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public List<NationalityEntity> getNationList() {
        return NationList;
    }

    public void setNationList(List<NationalityEntity> nationList) {
        NationList = nationList;
    }
}
