/*
 * Carries one labelled group of flight cities: a Chinese label, an English label, a numeric label
 * type and the rows in the group. Each row describes a city and, optionally, one of its airports,
 * together with country, state, spelling, tag, image and rank data. The class only stores and
 * exposes these values. The conversion into list entries happens in the CityEntity constructor
 * that takes a row plus tag names, a label type and a city type.
 */
package com.zenvevan.homsom.business.data.entity.city;

import java.util.List;

public class CityFlightResult {

    private int LabelType;
    private String Label;
    private String Label_EN;
    private List<CityListBean> CityList;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getLabel_EN() {
        return Label_EN;
    }

    public void setLabel_EN(String label_EN) {
        Label_EN = label_EN;
    }

    public int getLabelType() {
        return LabelType;
    }

    public void setLabelType(int labelType) {
        LabelType = labelType;
    }

    public List<CityListBean> getCityList() {
        return CityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        CityList = cityList;
    }

    /**
     * One city or airport row inside a labelled group. CityEntity's flight constructor turns a row
     * into a list entry, taking the tag names and label type as separate arguments rather than
     * reading them from the row.
     */
    public static class CityListBean {

        private String StateID;
        private String StateName_CN;
        private String StateName_EN;
        private String CountryType;
        /**
         * Becomes the Chinese nation name of the resulting entry; CountryName_EN below supplies
         * the English one.
         */
        private String CountryName_CN;
        private String CountryName_EN;
        /**
         * When non-empty, this is preferred over CityName_CN for the entry's Chinese station name
         * and display name.
         */
        private String AirPortName_CN;
        /**
         * When non-empty, this is preferred over CityName_EN for the entry's English station name
         * and display name.
         */
        private String AirPortName_EN;
        private String AirPortSpell;
        private String AirPortSpellShort;
        /**
         * When non-empty, CityEntity uses this as the station code instead of CityCode.
         */
        private String AirPortCode;
        /**
         * CityEntity reads this as a flag: any value above zero marks the entry as an airport, and
         * zero or below marks it as a city.
         */
        private int GeoType;
        /**
         * Becomes the entry's Chinese city name. For hot entries it is also the source of the
         * pinyin head-character sort key.
         */
        private String CityName_CN;
        private String CityName_EN;
        private String CitySpell;
        private String CitySpellShort;
        /**
         * Becomes the entry's city code, and also its station code when AirPortCode is empty.
         */
        private String CityCode;
        private int SortRank;
        private String DisplayName;
        private String TagName;
        private String TagEName;
        /**
         * Copied into the entry's image URL.
         */
        private String ImageUrl;
        /**
         * These three ranks are copied into the entry's city, nation and tag sort ranks, with
         * CountrySortRank mapping to the nation rank.
         */
        private int CitySortRank;
        private int CountrySortRank;
        private int TagSortRank;

        public String getDisplayName() {
            return DisplayName;
        }

        public void setDisplayName(String displayName) {
            DisplayName = displayName;
        }

        public String getStateID() {
            return StateID;
        }

        public void setStateID(String stateID) {
            StateID = stateID;
        }

        public String getStateName_CN() {
            return StateName_CN;
        }

        public void setStateName_CN(String stateName_CN) {
            StateName_CN = stateName_CN;
        }

        public String getStateName_EN() {
            return StateName_EN;
        }

        public void setStateName_EN(String stateName_EN) {
            StateName_EN = stateName_EN;
        }

        public String getCountryType() {
            return CountryType;
        }

        public void setCountryType(String countryType) {
            CountryType = countryType;
        }

        public String getCountryName_CN() {
            return CountryName_CN;
        }

        public void setCountryName_CN(String countryName_CN) {
            CountryName_CN = countryName_CN;
        }

        public String getCountryName_EN() {
            return CountryName_EN;
        }

        public void setCountryName_EN(String countryName_EN) {
            CountryName_EN = countryName_EN;
        }

        public String getAirPortName_CN() {
            return AirPortName_CN;
        }

        public void setAirPortName_CN(String airPortName_CN) {
            AirPortName_CN = airPortName_CN;
        }

        public String getAirPortName_EN() {
            return AirPortName_EN;
        }

        public void setAirPortName_EN(String airPortName_EN) {
            AirPortName_EN = airPortName_EN;
        }

        public String getAirPortSpell() {
            return AirPortSpell;
        }

        public void setAirPortSpell(String airPortSpell) {
            AirPortSpell = airPortSpell;
        }

        public String getAirPortSpellShort() {
            return AirPortSpellShort;
        }

        public void setAirPortSpellShort(String airPortSpellShort) {
            AirPortSpellShort = airPortSpellShort;
        }

        public String getAirPortCode() {
            return AirPortCode;
        }

        public void setAirPortCode(String airPortCode) {
            AirPortCode = airPortCode;
        }

        public int getGeoType() {
            return GeoType;
        }

        public void setGeoType(int geoType) {
            GeoType = geoType;
        }

        public String getCityName_CN() {
            return CityName_CN;
        }

        public void setCityName_CN(String cityName_CN) {
            CityName_CN = cityName_CN;
        }

        public String getCityName_EN() {
            return CityName_EN;
        }

        public void setCityName_EN(String cityName_EN) {
            CityName_EN = cityName_EN;
        }

        public String getCitySpell() {
            return CitySpell;
        }

        public void setCitySpell(String citySpell) {
            CitySpell = citySpell;
        }

        public String getCitySpellShort() {
            return CitySpellShort;
        }

        public void setCitySpellShort(String citySpellShort) {
            CitySpellShort = citySpellShort;
        }

        public String getCityCode() {
            return CityCode;
        }

        public void setCityCode(String cityCode) {
            CityCode = cityCode;
        }

        public int getSortRank() {
            return SortRank;
        }

        public void setSortRank(int sortRank) {
            SortRank = sortRank;
        }

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String tagName) {
            TagName = tagName;
        }

        public String getTagEName() {
            return TagEName;
        }

        public void setTagEName(String tagEName) {
            TagEName = tagEName;
        }

        public int getCitySortRank() {
            return CitySortRank;
        }

        public void setCitySortRank(int citySortRank) {
            CitySortRank = citySortRank;
        }

        public int getCountrySortRank() {
            return CountrySortRank;
        }

        public void setCountrySortRank(int countrySortRank) {
            CountrySortRank = countrySortRank;
        }

        public int getTagSortRank() {
            return TagSortRank;
        }

        public void setTagSortRank(int tagSortRank) {
            TagSortRank = tagSortRank;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }
    }
}
