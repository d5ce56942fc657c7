/*
 * Holds several hotel filter option lists as BusinessZoneEntity lists, plus a raw Facilities list.
 * initInitHotelFilerCondition rebuilds FacilitieInfoList from Facilities. It must therefore run
 * after Facilities is set and before getFacilitieInfoList is read.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelFilterConditionEntity implements Serializable {

    private List<BusinessZoneEntity> CommericalInfoList;
    private List<BusinessZoneEntity> DistrictInfoList;
    private List<BusinessZoneEntity> RailwayAirInfoList;
    private List<BusinessZoneEntity> SubwayInfoList;
    /**
     * Null until initInitHotelFilerCondition or its setter fills it.
     */
    private List<BusinessZoneEntity> FacilitieInfoList;
    private List<BusinessZoneEntity> BrandInfoList;
    private List<BusinessZoneEntity> ThemeList;
    /**
     * Raw facility entries. Only their Chinese names are used to build FacilitieInfoList.
     */
    private List<BusinessZoneEntity> Facilities;


    public void initInitHotelFilerCondition() {
        // The list is always replaced, so any value from the setter is dropped. With no facilities
        // it ends empty, not null.
        FacilitieInfoList = new ArrayList<>();
        if (Facilities != null && Facilities.size() > 0) {
            for (BusinessZoneEntity b : Facilities) {
                BusinessZoneEntity bz = new BusinessZoneEntity();
                // The Chinese name serves as both ID and name. An entry with NameChn "X" becomes
                // an item with ID "X" and name "X", its other fields left at defaults, so a
                // selected facility's ID is its Chinese name.
                bz.setID(b.getNameChn());
                bz.setName(b.getNameChn());
                FacilitieInfoList.add(bz);
            }
        }
    }

    public List<BusinessZoneEntity> getCommericalInfoList() {
        // This and the other option lists are returned as held and may be null.
        return CommericalInfoList;
    }

    public void setCommericalInfoList(List<BusinessZoneEntity> commericalInfoList) {
        CommericalInfoList = commericalInfoList;
    }

    public List<BusinessZoneEntity> getDistrictInfoList() {
        return DistrictInfoList;
    }

    public void setDistrictInfoList(List<BusinessZoneEntity> districtInfoList) {
        DistrictInfoList = districtInfoList;
    }

    public List<BusinessZoneEntity> getRailwayAirInfoList() {
        return RailwayAirInfoList;
    }

    public void setRailwayAirInfoList(List<BusinessZoneEntity> railwayAirInfoList) {
        RailwayAirInfoList = railwayAirInfoList;
    }

    public List<BusinessZoneEntity> getSubwayInfoList() {
        return SubwayInfoList;
    }

    public void setSubwayInfoList(List<BusinessZoneEntity> subwayInfoList) {
        SubwayInfoList = subwayInfoList;
    }

    public List<BusinessZoneEntity> getFacilitieInfoList() {
        return FacilitieInfoList;
    }

    public void setFacilitieInfoList(List<BusinessZoneEntity> facilitieInfoList) {
        FacilitieInfoList = facilitieInfoList;
    }

    public List<BusinessZoneEntity> getBrandInfoList() {
        return BrandInfoList;
    }

    public void setBrandInfoList(List<BusinessZoneEntity> brandInfoList) {
        BrandInfoList = brandInfoList;
    }

    public List<BusinessZoneEntity> getThemeList() {
        return ThemeList;
    }

    public void setThemeList(List<BusinessZoneEntity> themeList) {
        ThemeList = themeList;
    }

    public List<BusinessZoneEntity> getFacilities() {
        return Facilities;
    }

    public void setFacilities(List<BusinessZoneEntity> facilities) {
        Facilities = facilities;
    }
}
