/*
 * Carries one labelled group of hotel cities with Chinese and English labels. Each row holds a
 * city's code, names, spellings, state and country, with no airport data. Rows become list entries
 * through the CityEntity constructor that takes a hotel row, tag names and a city type.
 */
package com.zenvevan.homsom.business.data.entity.city;

import java.util.List;

public class CityHotelResult {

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

    public List<CityListBean> getCityList() {
        return CityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        CityList = cityList;
    }

    /**
     * This row has no airport, geo type, image or rank field, so entries built from it are never
     * airports and keep zero ranks.
     */
    public static class CityListBean {

        /**
         * Serves as both the city code and the station code of the resulting entry.
         */
        private String CityCode;
        /**
         * Fills the entry's Chinese city, station and display names and, for hot entries, feeds
         * the pinyin sort key.
         */
        private String CityName_CN;
        private String CityName_EN;
        private String CitySpell;
        private String CitySpellShort;
        private String StateID;
        private String StateName_CN;
        private String StateName_EN;
        /**
         * Copied into the entry's nation names.
         */
        private String CountryName_CN;
        private String CountryName_EN;

        public String getCityCode() {
            return CityCode;
        }

        public void setCityCode(String cityCode) {
            CityCode = cityCode;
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
    }
}
