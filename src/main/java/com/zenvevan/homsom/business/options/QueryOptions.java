/*
 * Trip shape codes for queries: single 0, round 1, multi-leg 2.
 */
package com.zenvevan.homsom.business.options;

/**
 * 航程
 *
 */

public interface QueryOptions {

    int SingleTrip = 0;

    int RoundTrip = 1;

    int MultiTrip = 2;
}
