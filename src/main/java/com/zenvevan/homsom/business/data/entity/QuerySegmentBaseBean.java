/*
 * Holds one leg of a trip search (its place in the itinerary, departure and arrival cities, and
 * departure day) and builds display titles from them. Constructors fill that state from an OA
 * query, from another segment, or from explicit values. Later edits go through setCityInfo,
 * exchangeCity and setDepartDay. Title and name methods read the TravelType and isEnglish flags
 * from Hawk on every call, so titles follow the stored settings.
 */
package com.zenvevan.homsom.business.data.entity;

import android.app.Activity;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.oa.OaFlightQueryEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

public class QuerySegmentBaseBean {
    private int segmentIndex;   //第几程
    /**
     * Either city stays null when the constructor's query or source segment is null; the name and
     * code getters then give empty strings.
     */
    private CityEntity departCityInfo, arriveCityInfo;
    private long departDay; //出发日期

    /**
     * A null query sets only the index, leaving both cities null and departDay zero. Slot 1 is
     * used as departure and 2 as arrival, matching getCityInfo.
     */
    public QuerySegmentBaseBean(int segmentIndex, OaFlightQueryEntity paQuery) {
        this.segmentIndex = segmentIndex;
        if (paQuery != null) {
            this.departDay = paQuery.getDepartStart();
            this.departCityInfo = paQuery.getDefaultCityInfo(1);
            this.arriveCityInfo = paQuery.getDefaultCityInfo(2);
        }
    }

    /**
     * Takes the city references from the source, so both segments share the same CityEntity
     * objects.
     */
    public QuerySegmentBaseBean(int segmentIndex, QuerySegmentBaseBean copyBean) {
        this.segmentIndex = segmentIndex;
        if (copyBean != null) {
            this.departCityInfo = copyBean.getCityInfo(1);
            this.arriveCityInfo = copyBean.getCityInfo(2);
            this.departDay = copyBean.getDepartDay();
        }
    }

    public QuerySegmentBaseBean(int segmentIndex, long departDay, CityEntity departCityInfo, CityEntity arriveCityInfo) {
        this.segmentIndex = segmentIndex;
        this.departCityInfo = departCityInfo;
        this.arriveCityInfo = arriveCityInfo;
        this.departDay = departDay;
    }

    /**
     * A non-empty label from HsUtil is prefixed: label L gives "L: A-B(...)". Otherwise the plain
     * title is returned.
     */
    public String getQueryTitle(Activity activity, int flightTravelType) {
        String segmentTip = HsUtil.getSegmentTitle(activity, flightTravelType, this.segmentIndex, false);
        if (StrUtil.isNotEmpty(segmentTip)) {
            return segmentTip + ": " + getQueryTitle(activity);
        }
        return getQueryTitle(activity);
    }

    public String getQueryTitle(Activity activity) {
        // A stored TravelType of 1 sets isInternational; a missing key defaults to 0, so it is
        // false.
        int travelType = Hawk.get("TravelType", 0);
        boolean isInternational = (travelType == 1);
        return getCityNameTitle() + "(" + HsUtil.getTravel(activity, isInternational) + ")";
    }

    public String getCityNameTitle() {
        return getCityName(1) + "-" + getCityName(2);
    }

    public String getCode(int cityType) {
        CityEntity cityData = this.getCityInfo(cityType);
        return cityData != null ? cityData.getCode() : "";
    }

    public String getCityCode(int cityType) {
        CityEntity cityData = this.getCityInfo(cityType);
        return cityData != null ? cityData.getCityCode() : "";
    }

    private String getCityName(int cityType) {
        CityEntity cityData = this.getCityInfo(cityType);
        return cityData != null ? cityData.getCityName(Hawk.get("isEnglish", false)) : "";
    }

    /**
     * Only 1 selects departure; any other value, 2 included, selects arrival.
     */
    public CityEntity getCityInfo(int cityType) {
        return cityType == 1 ? this.departCityInfo : this.arriveCityInfo;
    }

    public void setCityInfo(CityEntity data, boolean isDepart) {
        if (isDepart) {
            this.departCityInfo = data;
        } else {
            this.arriveCityInfo = data;
        }
    }

    /**
     * Swaps the two references in place; departDay and segmentIndex are untouched.
     */
    public void exchangeCity() {
        CityEntity departCityName = this.departCityInfo;
        this.departCityInfo = this.arriveCityInfo;
        this.arriveCityInfo = departCityName;
    }

    /**
     * Checks the given city, not this segment's cities; null counts as not domestic.
     */
    public boolean isDomestic(CityEntity cityData) {
        return cityData != null && cityData.getCityType() == 1;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public long getDepartDay() {
        return departDay;
    }

    public void setDepartDay(long departDay) {
        this.departDay = departDay;
    }
}
