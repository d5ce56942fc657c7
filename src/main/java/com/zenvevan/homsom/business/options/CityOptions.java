package com.zenvevan.homsom.business.options;

/**
 * 出发、到达
 *
 */

public interface CityOptions {

    /**
     * 出发
     */
    int Depart = 1;

    /**
     * 到达
     */
    int Arrive = 2;
}
