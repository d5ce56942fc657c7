/*
 * Declares the train order submit screen. Travel standards are requested from a TrainSubmitBean,
 * and the order is saved by its order number and answered with a TrainSaveResult. Saving passes
 * only the order number string, so no order contents go through this call.
 */
package com.zenvevan.homsom.business.contract.train;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.train.TrainSaveResult;
import com.zenvevan.homsom.business.data.entity.train.TrainSubmitBean;

public interface TrainSubmitContract {

    interface View extends AbstractView {
        void getTrainTravelStandardSuccess(TravelRankResult travelRankResult);

        void saveOrderSuccess(TrainSaveResult savedOrderInfo);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getTrainTravelStandard(TrainSubmitBean submitBean);

        void saveOrder(String orderNo);
    }
}
