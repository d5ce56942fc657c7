/*
 * Holds one group of international cities for the menu: a title, a hot-and-history flag, the
 * single-selection flag that the menu adapter reads, and the group's city rows.
 */
package com.zenvevan.homsom.module.city.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际城市
 */

public class IntlCityMultiEntity {

    private String title;
    private boolean isSelect;           //菜单单一选中
    private boolean isHotAndHistory;
    private List<CityMultiEntity> cityList;

    /**
     * The copy gets a new list holding the same row objects. isSelect is not copied and starts
     * false, and a null source leaves every field at its default.
     */
    public IntlCityMultiEntity(IntlCityMultiEntity entity) {
        if (entity != null) {
            this.title = entity.getTitle();
            this.isHotAndHistory = entity.isHotAndHistory;

            this.cityList = new ArrayList<>();
            this.cityList.addAll(entity.getCityList());
        }
    }

    public IntlCityMultiEntity(String title, boolean isHotAndHistory, List<CityMultiEntity> cityList) {
        this.title = title;
        this.isHotAndHistory = isHotAndHistory;
        this.cityList = cityList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Replaces a null list with an empty one, so callers, the copy constructor included, never get
     * null.
     */
    public List<CityMultiEntity> getCityList() {
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        return cityList;
    }

    public void setCityList(List<CityMultiEntity> cityList) {
        this.cityList = cityList;
    }

    public boolean isHotAndHistory() {
        return isHotAndHistory;
    }

    public void setHotAndHistory(boolean hotAndHistory) {
        isHotAndHistory = hotAndHistory;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
