/*
 * Defines the MVP pair for the flight query start page: the Presenter requests frequent
 * travellers, city lists, page init info and ad images, and the View gets each through a matching
 * success callback. The domestic-or-international choice passed to quickFrequentTraveler and
 * getCityList comes back as isDomesticCabinQuery in the callbacks. This lets the page tell which
 * mode a result belongs to.
 */
package com.zenvevan.homsom.business.contract.flight;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryInit;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public interface FlightQueryContract {

    /**
     * This View declares only success callbacks.
     */
    interface View extends AbstractView{
        /**
         * 显示常旅客信息
         *
         * @param entityList   常旅客信息
         * @param isDomesticCabinQuery 查询结果国内OR国际（判断初始化页的切换）
         */
        void quickFrequentTravelerSuccess(List<TravelerEntity> entityList, boolean isDomesticCabinQuery);

        /**
         * 获取城市列表
         *
         * @param hotCityList
         * @param allCityList
         * @param isDomesticCabinQuery 查询结果国内OR国际（判断初始化页的切换）
         */
        void getFlightCityListSuccess(List<CityEntity> hotCityList, List<CityEntity> allCityList, boolean isDomesticCabinQuery);

        /**
         * 获取界面初始化信息成功
         * @param result
         */
        void getFlightQueryInitSuccess(FlightQueryInit result);

        /**
         * 获取广告图片列表
         * @param imgList
         */
        void getAdImgListSuccess(List<AdImgEntity> imgList);
    }

    /**
     * quickFrequentTraveler takes the domestic choice as a boolean, but getCityList takes it as an
     * int queryType. In both cases the View callbacks receive a boolean.
     */
    interface Presenter extends AbstractPresenter<View>{

        /**
         * 获取航班界面常旅客信息
         *
         * @param isDomesticCabinQuery 查询结果国内OR国际（判断初始化页的切换）
         */
        void quickFrequentTraveler(boolean isDomesticCabinQuery);

        /**
         * 获取城市列表
         *
         * @param queryType 查询结果国内OR国际（判断初始化页的切换）
         */
        void getCityList(int queryType);

        /**
         * 获取机票界面初始化信息
         */
        void getFlightQueryInitInfo();

        /**
         * 获取广告图片列表
         */
        void getAdImgList();
    }
}
