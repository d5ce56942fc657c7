/*
 * Carries a flight authorization's departure and arrival cities and its departure date window, and
 * turns them into display text. It builds a comma-joined city list for either side, a start-to-end
 * date string, and a flag for whether the start falls on a day other than today. The dates stay
 * raw strings until these methods parse them.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class OAFlightEntity {

    private List<OaCityEnity> DepartCities;
    private List<OaCityEnity> ArrivalCities;
    private String DepartStartDate;
    private String DepartEndDate;

    // 1: departure cities, 2: arrival cities
    public String getOACityList(int flightQueryCityType) {

        // Only type 1 or 2 selects a list. Any other value, or a null list on the chosen side,
        // leaves nameList empty. Departure cities X and Y with type 1 give "X,Y".
        List<String> nameList = new ArrayList<>();

        if (flightQueryCityType == 1 && DepartCities != null) {
            for (OaCityEnity oaCityEnity : DepartCities) {
                nameList.add(oaCityEnity.getName());
            }
        } else if (flightQueryCityType == 2 && ArrivalCities != null) {
            for (OaCityEnity oaCityEnity : ArrivalCities) {
                nameList.add(oaCityEnity.getName());
            }
        }

        return StrUtil.join(",", nameList);
    }

    //true : 范围   false : 当天
    public boolean isRange() {

        long depStartTimeMillis = -1;

        if (StrUtil.isNotEmpty(DepartStartDate)) {
            depStartTimeMillis = DateUtils.convertToMillis(DepartStartDate, TimeZone.getDefault());
        }

        // True only when a start date is present, its converted time is not -1, and
        // DateUtils.isCompareDay(now, start) is false. An empty start keeps -1 and returns false.
        // Parsing uses the device's default time zone.
        if (depStartTimeMillis != -1 && !DateUtils.isCompareDay(DateUtils.currentTimeMillis(), depStartTimeMillis)) {
            return true;
        } else {
            //其它
            return false;
        }
    }

    public String getDateRange() {

        String depStart = "";
        if (StrUtil.isNotEmpty(DepartStartDate)) {
            depStart = (DateUtils.convertForStr(DepartStartDate, "yyyy-MM-dd"));
        }

        String depEnd = "";

        if (StrUtil.isNotEmpty(DepartEndDate)) {
            depEnd = (DateUtils.convertForStr(DepartEndDate, "yyyy-MM-dd"));
        }

        // Both dates are first cut to yyyy-MM-dd, so two times on one day compare equal. Start A
        // and end B give "A 至 B", the same day gives A, one missing date gives the other, and none
        // gives "".
        if (StrUtil.isNotEmpty(depStart) && StrUtil.isNotEmpty(depEnd) && StrUtil.notEquals(depStart, depEnd)) {

            return depStart + " 至 " + depEnd;
        } else if (StrUtil.isNotEmpty(depStart)) {

            return depStart;
        } else if (StrUtil.isNotEmpty(depEnd)) {

            return depEnd;
        } else {
            return "";
        }
    }

    public List<OaCityEnity> getDepartCities() {
        return DepartCities;
    }

    public void setDepartCities(List<OaCityEnity> departCities) {
        DepartCities = departCities;
    }

    public List<OaCityEnity> getArrivalCities() {
        return ArrivalCities;
    }

    public void setArrivalCities(List<OaCityEnity> arrivalCities) {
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
