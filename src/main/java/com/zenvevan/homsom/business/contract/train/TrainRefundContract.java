/*
 * Declares the train ticket refund flow. Refund init info loads for one ticket by order id and
 * ticket id, then the refund is submitted with TrainChangeOrRefundParams, the type the change flow
 * also submits. The init callback receives a TrainRefundOrChangeInitEntity, and submit answers
 * only with a boolean.
 */
package com.zenvevan.homsom.business.contract.train;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.train.TrainRefundOrChangeInitEntity;
import com.zenvevan.homsom.business.data.params.train.TrainChangeOrRefundParams;

public interface TrainRefundContract {
    interface View extends AbstractView {

        void getTrainRefundTicketInitInfoSuccess(TrainRefundOrChangeInitEntity entity);

        void submitTrainRefundSuccess(boolean isSuccess);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getTrainRefundTicketInitInfo(String orderId, String ticketId);

        void submitTrainRefund(TrainChangeOrRefundParams params);
    }
}
