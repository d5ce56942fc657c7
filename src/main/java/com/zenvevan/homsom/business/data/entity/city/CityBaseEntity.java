/*
 * Holds a city's code and its Chinese and English names as a serializable base that other city
 * models extend. The language flag passed to getCityName picks which of the two names is returned.
 * The address-based constructor falls back to a locally stored location name.
 */
package com.zenvevan.homsom.business.data.entity.city;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.car.MapAddressEntity;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;

public class CityBaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 城市Code
     */
    String CityCode;
    /**
     * 城市中文名
     */
    String CityName;
    /**
     * 城市英文名
     */
    String CityEName;

    public CityBaseEntity() {
    }

    public CityBaseEntity(MapAddressEntity mapAddressEntity) {
        // Only the Chinese name is set here, and the code and English name stay null. If the
        // address is null or its city name is empty, the value Hawk holds under LocationCityName
        // is used, or an empty string when nothing is stored.
        CityName = (mapAddressEntity != null && StrUtil.isNotEmpty(mapAddressEntity.getCityName()))
                ? mapAddressEntity.getCityName()
                : Hawk.get("LocationCityName", "");
    }

    /**
     * There is no fallback between languages, so this returns null when only the other name was
     * ever set.
     */
    public String getCityName(boolean isLanEn) {
        return isLanEn ? CityEName : CityName;
    }


    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityEName() {
        return CityEName;
    }

    public void setCityEName(String cityEName) {
        CityEName = cityEName;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
