/*
 * Describes the allowed scope for a hotel search: a list of cities and check-in and check-out date
 * strings. The city beans are converted to CityEntity objects with the same fixed extra arguments,
 * and the dates are parsed to milliseconds in the device's default time zone.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.city.CityHotelResult;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class OaHotelQueryEntity {
    private List<CityHotelResult.CityListBean> Cities;
    private String CheckInDate;
    private String CheckOutDate;

    /**
     * Uses only the first city. A null or empty list returns null.
     */
    public CityEntity getDefaultCityInfo() {
        if (Cities != null && Cities.size() > 0) {
            return new CityEntity(Cities.get(0), "", "", 2);
        }
        return null;
    }

    /**
     * A null Cities list gives an empty list, never null.
     */
    public List<CityEntity> getCityList() {
        List<CityEntity> list = new ArrayList<>();
        if (Cities != null) {
            for (CityHotelResult.CityListBean cityInfo : Cities) {
                list.add(new CityEntity(cityInfo, "", "", 2));
            }
        }
        return list;
    }

    /**
     * The string is parsed on every call using the current default time zone. getCheckOut does the
     * same for CheckOutDate.
     */
    public long getCheckIn() {
        return DateUtils.convertToMillis(CheckInDate, TimeZone.getDefault());
    }

    public long getCheckOut() {
        return DateUtils.convertToMillis(CheckOutDate, TimeZone.getDefault());
    }

    /**
     * Returns the raw beans, which may be null.
     */
    public List<CityHotelResult.CityListBean> getCities() {
        return Cities;
    }

    public void setCities(List<CityHotelResult.CityListBean> cities) {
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
