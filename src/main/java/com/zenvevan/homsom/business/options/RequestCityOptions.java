/*
 * Scope codes for city requests: all 0, domestic 1, international 2.
 */
package com.zenvevan.homsom.business.options;

/**
 * 查询火车票城市时选择的国内国外
 *
 */

public interface RequestCityOptions {

    int All = 0;

    int Domestic = 1;

    int International = 2;
}
