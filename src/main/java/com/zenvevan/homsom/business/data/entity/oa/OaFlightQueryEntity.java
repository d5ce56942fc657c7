/*
 * Describes the allowed scope for a flight search: an authorization code, a departure date window
 * given as strings, and lists of departure and arrival cities. The raw city beans are turned into
 * CityEntity objects, always with the same extra arguments, so that membership checks, the default
 * city and the city list all compare entities built the same way. The date strings are parsed to
 * milliseconds in the device's default time zone, and the day span of the window comes from the
 * same parse.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.city.CityFlightResult;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class OaFlightQueryEntity {
    private String AuthorizationCode;
    private String DepartStartDate;
    private String DepartEndDate;
    private List<CityFlightResult.CityListBean> DepartCities;
    private List<CityFlightResult.CityListBean> ArrivalCities;

    /**
     * Builds a fresh list from getCityList(isDepart) on every call and compares city codes with
     * StrUtil.equals. A null cityEntity gives false. For example, departure cities with codes X
     * and Y and a cityEntity coded Y give true.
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
            return new CityEntity(DepartCities.get(0), "", "", 2, 1);
        } else if (departOrArrive == 2 && ArrivalCities != null && ArrivalCities.size() > 0) {
            return new CityEntity(ArrivalCities.get(0), "", "", 2, 1);
        }
        return null;
    }

    public List<CityEntity> getCityList(boolean isDepart) {
        // true picks DepartCities and false picks ArrivalCities. A null list yields an empty
        // result, never null.
        List<CityFlightResult.CityListBean> cityList = isDepart ? DepartCities : ArrivalCities;
        List<CityEntity> list = new ArrayList<>();
        if (cityList != null) {
            for (CityFlightResult.CityListBean cityInfo : cityList) {
                list.add(new CityEntity(cityInfo, "", "", 2, 1));
            }
        }
        return list;
    }

    /**
     * Parses both date strings in the default time zone, the same way getDepartStart and
     * getDepartEnd do, and passes the two millisecond values to DateUtils.differentDays for the
     * span in days.
     */
    public int getLimitDay() {
        return DateUtils.differentDays(DateUtils.convertToMillis(DepartStartDate, TimeZone.getDefault()), DateUtils.convertToMillis(DepartEndDate, TimeZone.getDefault()));
    }
    /**
     * The string is parsed again on each call, so a change to the default time zone or to
     * DepartStartDate changes the result.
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
     * Returns the raw beans, which may be null, unlike getCityList, which never returns null.
     */
    public List<CityFlightResult.CityListBean> getDepartCities() {
        return DepartCities;
    }

    public void setDepartCities(List<CityFlightResult.CityListBean> departCities) {
        DepartCities = departCities;
    }

    public List<CityFlightResult.CityListBean> getArrivalCities() {
        return ArrivalCities;
    }

    public void setArrivalCities(List<CityFlightResult.CityListBean> arrivalCities) {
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
