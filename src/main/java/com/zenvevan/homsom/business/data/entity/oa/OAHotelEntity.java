/*
 * Carries a hotel authorization's cities and its check-in and check-out dates, and turns them into
 * a comma-joined city list, a date string and a flag. The dates stay raw strings until a method
 * parses them.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class OAHotelEntity {

    private List<OaCityEnity> Cities;
    private String CheckInDate;
    private String CheckOutDate;

    /**
     * Names are joined in list order. A null Cities list joins an empty list.
     */
    public String getOACityList() {

        List<String> nameList = new ArrayList<>();

        if (Cities != null) {
            for (OaCityEnity oaCityEnity : Cities) {
                nameList.add(oaCityEnity.getName());
            }
        }

        return StrUtil.join(",", nameList);
    }

    public boolean isRange() {

        long checkOutTimeMillis = -1;

        if (StrUtil.isNotEmpty(CheckOutDate)) {
            checkOutTimeMillis = DateUtils.convertToMillis(CheckOutDate, TimeZone.getDefault());
        }

        // Unlike the flight and train versions, this method tests the check-out date and returns
        // the isCompareDay result itself, without negating it. It is true only when check-out is
        // set, converts to something other than -1, and DateUtils.isCompareDay(checkOut, now)
        // holds. An empty check-out gives false.
        return checkOutTimeMillis != -1 && DateUtils.isCompareDay(checkOutTimeMillis, DateUtils.currentTimeMillis());
    }

    public String getDateRange() {

        String depStart = "";
        if (StrUtil.isNotEmpty(CheckInDate)) {
            depStart = (DateUtils.convertForStr(CheckInDate, "yyyy-MM-dd"));
        }

        String depEnd = "";

        if (StrUtil.isNotEmpty(CheckOutDate)) {
            depEnd = (DateUtils.convertForStr(CheckOutDate, "yyyy-MM-dd"));
        }

        // Check-in A and check-out B, both cut to yyyy-MM-dd, give "A 至 B". The same day gives A,
        // a single date gives that date, and no dates give "".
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

    public List<OaCityEnity> getCities() {
        return Cities;
    }

    public void setCities(List<OaCityEnity> cities) {
        Cities = cities;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }


}
