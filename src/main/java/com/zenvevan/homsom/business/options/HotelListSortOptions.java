/*
 * Integer codes that select how a hotel list is sorted, held as interface constants.
 */
package com.zenvevan.homsom.business.options;

/**
 * Codes run 0 to 4, and descending star rating is 1, ahead of the two price orders.
 */
public interface HotelListSortOptions {
    /**
     * 默认排序
     */
    int defalut = 0;

    /**
     * 价升序
     */
    int PriceAscending = 2;

    /**
     * 价降序
     */
    int PriceDescending = 3;

    /**
     * 星级降序
     */
    int StarDescending = 1;

    /**
     * 距离升序
     */
    int DistanceAscending = 4;
}
