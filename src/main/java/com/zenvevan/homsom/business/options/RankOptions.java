package com.zenvevan.homsom.business.options;

/**
 * 职级管理 新增
 *
 */

public interface RankOptions {

    /**
     * 机票
     */
    int Flight = 1;

    /**
     * 酒店
     */
    int Hotel = 2;

    /**
     * 火车票
     */
    int Train = 3;

    /**
     * 租车
     */
    int Car = 4;

    /**
     * 国际酒店
     */
    int IntlHotel = 5;
}
