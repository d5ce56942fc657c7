/*
 * Holds one city entry: an id and a name, a numeric price range and a text description of that
 * range, all reached through plain getters and setters. It is Serializable, and its String and
 * double fields need nothing extra for Java serialization.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import java.io.Serializable;

public class CityRangeEnity implements Serializable {

    private String CityId;
    private String CityName;
    private double PriceRange;
    private String PriceRangeDesc;

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public double getPriceRange() {
        return PriceRange;
    }

    public void setPriceRange(double PriceRange) {
        this.PriceRange = PriceRange;
    }

    public String getPriceRangeDesc() {
        return PriceRangeDesc;
    }

    public void setPriceRangeDesc(String PriceRangeDesc) {
        this.PriceRangeDesc = PriceRangeDesc;
    }

}
