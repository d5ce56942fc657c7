/*
 * Turns AMap results into one address model with coordinates and display text. It accepts a device
 * location fix, a reverse-geocode result, a forward-geocode result or a point of interest. Each
 * constructor fills what its source offers; a null source leaves zero coordinates and null
 * strings. getAddressDescStr and getCityName shape the stored strings for display, and the setters
 * let callers adjust fields afterwards.
 */
package com.zenvevan.homsom.business.data.entity.car;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.lib.app.core.util.StrUtil;

import java.io.Serializable;

public class MapAddressEntity implements Serializable {
    private double latitude;
    private double longitude;

    private String address;
    private String addressDesc;
    private String cityName;
    private String district;//区县名称

    public MapAddressEntity(){}

    /**
     * Uses the POI name as the short address and the full address as the description.
     */
    public MapAddressEntity(AMapLocation entity){
        if (entity != null) {
            latitude = entity.getLatitude();
            longitude = entity.getLongitude();
            address = entity.getPoiName();
            addressDesc = entity.getAddress();
            cityName = entity.getCity();
            district = entity.getDistrict();
        }
    }

    /**
     * Takes the first POI near the point when one exists. If that still leaves addressDesc empty,
     * for example with no POIs or a POI with an empty snippet, all four text fields fall back to
     * the formatted address, city and district of the reverse-geocode result.
     */
    public MapAddressEntity(LatLonPoint latLonPoint, RegeocodeAddress entity){
        if (latLonPoint != null) {
            latitude = latLonPoint.getLatitude();
            longitude = latLonPoint.getLongitude();
        }

        if (entity != null) {
            if (entity.getPois() != null && entity.getPois().size() > 0) {
                PoiItem firstPoi = entity.getPois().get(0);

                address = firstPoi.getTitle();
                addressDesc = firstPoi.getSnippet();
                cityName = firstPoi.getCityName();
                district = firstPoi.getAdName();
            }

            if (StrUtil.isEmpty(addressDesc)) {
                address = entity.getFormatAddress();
                addressDesc = entity.getFormatAddress();
                cityName = entity.getCity();
                district = entity.getDistrict();
            }
        }
    }

    /**
     * Here district is set from the adcode rather than a district name, so getAddressDescStr shows
     * that code in the district slot.
     */
    public MapAddressEntity(GeocodeAddress entity){
        if (entity != null && entity.getLatLonPoint() != null) {
            latitude = entity.getLatLonPoint().getLatitude();
            longitude = entity.getLatLonPoint().getLongitude();
        }

        if (entity != null) {
            address = entity.getFormatAddress();
            addressDesc = entity.getFormatAddress();
            cityName = entity.getCity();
            district = entity.getAdcode();
        }
    }

    /**
     * Every field depends on the POI having a point; a POI without one yields an entity with no
     * coordinates and no text.
     */
    public MapAddressEntity(PoiItem entity){
        if (entity != null && entity.getLatLonPoint() != null) {
            latitude = entity.getLatLonPoint().getLatitude();
            longitude = entity.getLatLonPoint().getLongitude();

            address = entity.getTitle();
            addressDesc = entity.getSnippet();
            cityName = entity.getCityName();
            district = entity.getAdName();
        }
    }

    /**
     * Joins city, district and description with hyphens, skipping empty parts. For example, "上海市",
     * "浦东新区" and "X" give "上海市-浦东新区-X". The raw cityName field is used here, so the trailing 市
     * that getCityName removes is kept.
     */
    public String getAddressDescStr(){
        StringBuilder stringBuilder = new StringBuilder();
        if(StrUtil.isNotEmpty(cityName)){
            stringBuilder.append(cityName);
            stringBuilder.append("-");
        }

        if(StrUtil.isNotEmpty(district)){
            stringBuilder.append(district);
            stringBuilder.append("-");
        }

        stringBuilder.append(addressDesc);
        return stringBuilder.toString();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }

    /**
     * Drops one trailing 市: "上海市" becomes "上海", and "市" alone becomes an empty string. The stored
     * field itself is unchanged.
     */
    public String getCityName() {
        if (StrUtil.isNotEmpty(cityName) && cityName.endsWith("市")) {
            return cityName.substring(0, cityName.length() - 1);
        } else {
            return cityName;
        }
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
