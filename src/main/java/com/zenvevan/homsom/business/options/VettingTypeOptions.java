package com.zenvevan.homsom.business.options;

/**
 * 审批权限选项
 *      预定对象
 *
 */

public interface VettingTypeOptions {

    /**
     * 乘机人、住宿人、使用人
     */
    int Passenger = 1;

    /**
     * 自定义
     */
    int Custom = 2;

    /**
     * 其他使用指定人
     */
    int Designee = 3;

    /**
     * 预订人
     */
    int Booking = 4;

    /** 不适用 */
    int no = 0;
}
