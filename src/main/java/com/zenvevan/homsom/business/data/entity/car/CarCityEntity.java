/*
 * Pairs a city code with a city name; no accessors are declared.
 */
package com.zenvevan.homsom.business.data.entity.car;

public class CarCityEntity {

    /**
     * cityCode : 310101
     * cityName : 黄浦区
     */

    private String cityCode;
    private String cityName;
}
