/*
 * Declares the train result list screen. Trains are queried and filtered with TrainQueryParams,
 * and the screen also loads the train city list, requests travel standards and builds a
 * date-picker list. queryTrainSuccess is the only callback here that receives a TrainQueryResult,
 * and queryTrainFailed takes no arguments.
 */
package com.zenvevan.homsom.business.contract.train;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryResult;
import com.zenvevan.homsom.business.data.params.train.TrainQueryParams;

import java.util.List;

public interface TrainQueryListContract {

    interface View extends AbstractView {
        void queryTrainSuccess(TrainQueryResult result);

        void queryTrainFailed();

        void showRemid(RemidResult remidResult);

        void getTrainCityListSuccess(List<CityEntity> list);

        /**
         * The needTip flag has the same name as the argument of getTrainTravelStandard.
         */
        void getTrainTravelStandardSuccess(TravelRankResult result, boolean needTip);

        void setDatePickSuccess(List<Long> dateList, int position);
    }

    interface Presenter extends AbstractPresenter<View> {

        void queryTrain(TrainQueryParams params);

        void filtTrain(TrainQueryParams params);

        void getTrainCityList();

        void getTrainTravelStandard(boolean needTip);

        /**
         * Takes one date and a position, while the callback receives a list of long dates and a
         * position of the same name.
         */
        void setDatePickList(long date, int position);
    }
}
