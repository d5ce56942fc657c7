package com.zenvevan.homsom.business.options;

/**
 * 差旅出差/私人差旅
 *
 */

public interface TravelTypeOptions {

    /**
     * 差旅出差
     */
    int TravelBusiness = 0;

    /**
     * 私人差旅
     */
    int TravelPrivate = 1;
}
