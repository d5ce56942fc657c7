/*
 * Carries one labelled group of train cities, where each row holds only a code, Chinese and
 * English names, spellings and a rank. Rows become list entries through the CityEntity constructor
 * that takes a train row and a tag name, which fixes the city type at 3.
 */
package com.zenvevan.homsom.business.data.entity.city;

import java.util.List;

public class CityTrainResult {

    private String Label;
    private List<CityListBean> CityList;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public List<CityListBean> getCityList() {
        return CityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        CityList = cityList;
    }

    /**
     * This row has no country, state or airport fields, so entries built from it carry only
     * city-level codes and names.
     */
    public static class CityListBean {

        /**
         * Used as both the city code and the station code of the resulting entry.
         */
        private String CityCode;
        private String CityName_CN;
        private String CityName_EN;
        private String CitySpell;
        private String CitySpellShort;
        private int SortRank;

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

        public int getSortRank() {
            return SortRank;
        }

        public void setSortRank(int sortRank) {
            SortRank = sortRank;
        }
    }
}
