/*
 * Describes the allowed scope for a train search: an authorization code, a departure date window
 * given as strings, and lists of departure and arrival stations or cities. It mirrors the flight
 * version but builds each CityEntity with the two-argument constructor, passing an empty string.
 * Membership checks, the default city and the list all go through that one conversion. The dates
 * are parsed to milliseconds in the device's default time zone.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.city.CityTrainResult;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class OaTrainQueryEntity {
    private String AuthorizationCode;
    private String DepartStartDate;
    private String DepartEndDate;
    private List<CityTrainResult.CityListBean> DepartCities;
    private List<CityTrainResult.CityListBean> ArrivalCities;

    /**
     * Converts the chosen list again on each call, then returns true on the first city code that
     * StrUtil.equals matches. A null cityEntity gives false.
     */
    public boolean isContains(boolean isDepart, CityEntity cityEntity) {
        List<CityEntity> cityList = getCityList(isDepart);
        if (cityEntity != null && cityList != null) {
            for (CityEntity entity : cityList) {
                if (StrUtil.equals(entity.getCityCode(), cityEntity.getCityCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    // departOrArrive: 1 depart, 2 arrive
    public CityEntity getDefaultCityInfo(int departOrArrive) {
        if (departOrArrive == 1 && DepartCities != null && DepartCities.size() > 0) {
            return new CityEntity(DepartCities.get(0), "");
        } else if (departOrArrive == 2 && ArrivalCities != null && ArrivalCities.size() > 0) {
            return new CityEntity(ArrivalCities.get(0), "");
        }
        return null;
    }

    public List<CityEntity> getCityList(boolean isDepart) {
        // true picks DepartCities and false picks ArrivalCities. A null list gives an empty result
        // rather than null.
        List<CityTrainResult.CityListBean> cityList = isDepart ? DepartCities : ArrivalCities;
        List<CityEntity> list = new ArrayList<>();
        if (cityList != null) {
            for (CityTrainResult.CityListBean cityInfo : cityList) {
                list.add(new CityEntity(cityInfo, ""));
            }
        }
        return list;
    }

    /**
     * Parsed fresh on each call using the current default time zone. getDepartEnd does the same
     * for DepartEndDate.
     */
    public long getDepartStart() {
        return DateUtils.convertToMillis(DepartStartDate, TimeZone.getDefault());
    }

    public long getDepartEnd() {
        return DateUtils.convertToMillis(DepartEndDate, TimeZone.getDefault());
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    /**
     * Returns the raw beans, which may be null, unlike getCityList.
     */
    public List<CityTrainResult.CityListBean> getDepartCities() {
        return DepartCities;
    }

    public void setDepartCities(List<CityTrainResult.CityListBean> departCities) {
        DepartCities = departCities;
    }

    public List<CityTrainResult.CityListBean> getArrivalCities() {
        return ArrivalCities;
    }

    public void setArrivalCities(List<CityTrainResult.CityListBean> arrivalCities) {
        ArrivalCities = arrivalCities;
    }

    public String getDepartStartDate() {
        return DepartStartDate;
    }

    public void setDepartStartDate(String departStartDate) {
        DepartStartDate = departStartDate;
    }

    public String getDepartEndDate() {
        return DepartEndDate;
    }

    public void setDepartEndDate(String departEndDate) {
        DepartEndDate = departEndDate;
    }
}
