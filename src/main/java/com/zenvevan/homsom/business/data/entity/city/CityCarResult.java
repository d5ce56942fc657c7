/*
 * Groups city entries under one label text, with plain accessors and no further logic.
 */
package com.zenvevan.homsom.business.data.entity.city;

import java.util.List;

public class CityCarResult {

    private String Label;
    private List<CityEntity> CityList;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public List<CityEntity> getCityList() {
        return CityList;
    }

    public void setCityList(List<CityEntity> CityList) {
        this.CityList = CityList;
    }
}
