/*
 * Defines the presenter and view that load what the hotel search form needs: cities, ad images,
 * initial settings, filter conditions, nationalities, travel standards for chosen travelers and
 * frequent travelers. Several presenter methods take an isLocal or isInitial flag, and most of the
 * matching callbacks receive a flag back, so the view knows which kind of request a result
 * answers.
 */
package com.zenvevan.homsom.business.contract.hotel;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

/**
 * @desrc: 酒店query
 */
public interface HotelQueryContract {
    interface Presenter extends AbstractPresenter<View> {
        /**
         * Results arrive through either getDomesticCityListSuccess or getIntlCityListSuccess, and
         * both carry the isInitial flag.
         */
        void getCityList(int country, boolean isInitial);

        void getAdImgList();

        void getInitSetting();

        void getHotelFilterCondition(String unity, boolean isLocal);

        /**
         * Has no callback of its own; getHotelFilterConditionSuccess is the only filter-result
         * callback in View.
         */
        void getIntlHotelFilterCondition(String loginWebId, boolean isLocal);

        void getNationList(boolean isLocal);

        void getHotelTravelStandards(List<TravelerEntity> speedTravelerEntityList,boolean isLocal);

        void quickFrequentTraveler(boolean isLocal);
    }

    interface View extends AbstractView {

        void getDomesticCityListSuccess(List<CityEntity> domesticCityList, boolean isInitial);

        void getIntlCityListSuccess(List<CityEntity> intlCityList, boolean isInitial);

        void getAdImgListSuccess(List<AdImgEntity> orderInfoFormList);

        void getInitSettingSuccess(QueryInitSettingEnity initSetting);

        /**
         * Besides isLocal, it receives needToRefresh, which no presenter method in this contract
         * takes as a parameter.
         */
        void getHotelFilterConditionSuccess(List<HotelFilterBean> hotelFilterBeanList, boolean needToRefresh, boolean isLocal);

        void getNationalitySuccess(List<NationalityEntity> nationalityRs, boolean isLocal);

        void getHotelTravelStandardsSuccess(TravelRankResult rankRs, boolean isLisLocallist);

        void quickFrequentTravelerSuccess(List<TravelerEntity> frequentList);
    }
}
