/*
 * Codes for which time is being picked: depart, arrival, check-in or check-out.
 */
package com.zenvevan.homsom.business.options;

/**
 * 班次时间、出发、到达 (机场/车站),分国际
 */

public interface TimeOptions {

    int Depart = 1;

    int Arrival = 2;

    int CheckIn = 3;

    int CheckOut = 4;
}
