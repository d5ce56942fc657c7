/*
 * Wraps one row of the city lists: a view type that the adapters use to choose the layout, a title
 * pair for header rows and an optional CityEntity for city rows. Its getters turn a missing city
 * into fixed fallbacks, so the adapters can bind without null checks.
 */
package com.zenvevan.homsom.module.city.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;

/**
 * 城市列表项
 */

public class CityMultiEntity implements MultiItemEntity {

    private int itemType;
    private String TitleName;
    private String TitleEName;
    private int SortRank;
    private CityEntity cityEntity;


    public CityMultiEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The English title starts as a copy of the Chinese one, so getTitleName(true) returns the
     * Chinese text until setTitleEName is called.
     */
    public CityMultiEntity(int itemType, String TitleName) {
        this.itemType = itemType;
        this.TitleName = TitleName;
        this.TitleEName = TitleName;
    }

    public CityMultiEntity(int itemType, String TitleName, CityEntity cityEntity) {
        this.itemType = itemType;
        this.TitleName = TitleName;
        this.TitleEName = TitleName;
        this.cityEntity = cityEntity;
    }

    /**
     * Never returns null: a missing city, or a null or empty name, gives the empty string.
     */
    public String getDisplayCityName(boolean isEnglish) {
        String displayCityName = "";
        if (cityEntity != null) {
            displayCityName = isEnglish ? cityEntity.getEName() : cityEntity.getName();
        }
        return !StrUtil.isNotEmpty(displayCityName) ? "" : displayCityName;
    }

    /**
     * Unlike getDisplayCityName, a present city's name is returned as it is, possibly null or
     * empty. Only a missing city gives the placeholder that CityMultiAdapter compares against to
     * size the text.
     */
    public String getLocationCityName(boolean isEnglish) {
        if (cityEntity != null) {
            return isEnglish ? cityEntity.getEName() : cityEntity.getName();
        }
        return isEnglish ? "Location" : "未开启定位";
    }

    public String getTitleName(boolean isEnglish) {
        return isEnglish ? TitleEName : TitleName;
    }

    /**
     * Returns the empty string when there is no city, the same fallback getCode uses.
     */
    public String getImagerUrl() {
        if (cityEntity != null) {
            return cityEntity.getCityImgURl();
        }
        return "";
    }

    public String getCode() {
        if (cityEntity != null) {
            return cityEntity.getCode();
        }
        return "";
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public String getTitleEName() {
        return TitleEName;
    }

    public void setTitleEName(String titleEName) {
        TitleEName = titleEName;
    }

    public int getSortRank() {
        return SortRank;
    }

    public void setSortRank(int sortRank) {
        SortRank = sortRank;
    }

    public void setCityEntity(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }

    public CityEntity getCityEntity() {
        return cityEntity;
    }
}
