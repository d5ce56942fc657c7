/*
 * Declares the train query start screen. Its requests cover query init with no input, frequent
 * travelers, travel standards for a traveler list, the train city list, and ad images. Each
 * request has one success callback, and only the init has a failure callback, which carries no
 * error object.
 */
package com.zenvevan.homsom.business.contract.train;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryInitResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public interface TrainQueryContract {

    interface View extends AbstractView {
        void getTrainQueryInitSuccess(TrainQueryInitResult result);

        void getInitInfoFailed();

        void quickFrequentTravelerSuccess(List<TravelerEntity> result);

        void getTrainTravelStandardSuccess(TravelRankResult result);

        void getTrainCityListSuccess(List<CityEntity> result);

        void getAdImgListSuccess(List<AdImgEntity> adImgList);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getTrainQueryInit();

        /**
         * isShow is the only input, and it does not reach the callback, which receives just the
         * traveler list.
         */
        void quickFrequentTraveler(boolean isShow);

        void getTrainTravelStandard(List<TravelerEntity> travelerList);

        void getTrainCityList();

        void getAdImgList();
    }
}
