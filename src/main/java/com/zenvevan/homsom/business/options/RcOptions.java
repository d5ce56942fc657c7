package com.zenvevan.homsom.business.options;

/**
 * 预约管理 新增
 *
 */

public interface RcOptions {

    /**
     * 最低价独立预约
     */
    int LowPrice = 0;

    /**
     * 机票 1
     */
    int Flight = 1;

    /**
     * 酒店 2
     */
    int Hotel = 2;

    /**
     * 火车 3
     */
    int Train = 3;

}
