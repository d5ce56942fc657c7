package com.zenvevan.homsom.business.listener;

import com.zenvevan.homsom.business.data.entity.flight.FlightQueryInit;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.module.city.entity.IntlCityMultiEntity;

import java.util.List;

/**
 * 查询
 * 包含国内外机票和酒店查询 统一回调
 *
 */

public interface QueryCallBack {

    /**
     * 查询参数初始化回调
     *
     * @param data
     */
    void setQueryInit(FlightQueryInit data);

    /**
     * 机票城市
     *
     * @param cityMultiEntityList
     * @param intlCityMultiEntityList
     */
    void setFlightCityList(List<CityMultiEntity> cityMultiEntityList, List<IntlCityMultiEntity> intlCityMultiEntityList);

    /**
     * 设置常旅客
     *
     * @param list
     * @param isFrequent 常旅客/联系人
     */
    void setQuickFrequentTraveler(List<TravelerEntity> list, boolean isFrequent);

    /**
     * 获取差旅标准
     */
    void getFlightTravelStandard();

    /**
     * 跳转original
     */
    void setTabView(boolean isUpDown);

}
