package com.zenvevan.homsom.business.options;

/**
 * 航程
 *
 */

public interface RouteTypeOptions {

    /**
     * 去
     */
    int GoTrip = 1;

    /**
     * 返
     */
    int BackTrip = 2;

    /**
     * 改
     */
    int ChangeTrip = 4;

    /**
     * 单程
     */
    int SingleTrip = 0;

    /**
     * 原
     */
    int OriginTrip = 3;

    /**
     * 新
     */
    int RescheduledTrip = 5;
}
