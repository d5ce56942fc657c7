package com.zenvevan.homsom.module.city.entity;

/**
 * Values are view-type keys shared by both adapters, so they must stay unique across the domestic
 * and search groups.
 */
public interface CityMultiViewType {

    /**
     * 国内城市布局类型
     **/

    int TITLE = 1;              // 标题
    int ANCHOR = 4;             // 锚点
    int CITYLOCATION = 5;       // 定位城市
    int CITY = 7;               // 城市
    int CITYOTHER = 6;          // 境外
    int CITYHORIZONTAL = 8;     // 城市 其他

    /**
     * 搜索城市布局类型
     **/
    int SEARCHCITY = 2;         // 搜索
    int SEARCHCITYCHILD = 3;    // 搜索子类


}
