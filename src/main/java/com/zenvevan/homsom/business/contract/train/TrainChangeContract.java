/*
 * Declares the train ticket change flow. Change init info loads from TrainChangeInitInfoParams,
 * then a change is submitted with TrainChangeOrRefundParams and answered with a TrainSaveResult.
 * The init callback receives a TrainRefundOrChangeInitEntity, the same type the refund contract
 * uses. No failure callbacks are declared here.
 */
package com.zenvevan.homsom.business.contract.train;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.train.TrainRefundOrChangeInitEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainSaveResult;
import com.zenvevan.homsom.business.data.params.train.TrainChangeInitInfoParams;
import com.zenvevan.homsom.business.data.params.train.TrainChangeOrRefundParams;

public interface TrainChangeContract {
    interface View extends AbstractView {

        void getTrainChangeInitInfoSuccess(TrainRefundOrChangeInitEntity entity);

        void submitTrainChangeSuccess(TrainSaveResult savedOrderInfo);

    }

    interface Presenter extends AbstractPresenter<View> {

        void getTrainChangeInitInfo(TrainChangeInitInfoParams params);

        void submitTrainChange(TrainChangeOrRefundParams params);
    }

}
