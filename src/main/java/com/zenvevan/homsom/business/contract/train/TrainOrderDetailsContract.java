/*
 * Declares a train order detail screen: load details by order id, cancel an order by id, and
 * handle a vetting task. Only the detail load has a failure callback, and it takes no arguments.
 * Cancel and vetting answer with a boolean.
 */
package com.zenvevan.homsom.business.contract.train;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderDetails;

public interface TrainOrderDetailsContract {
    interface View extends AbstractView {

        void getOrderDetailSuccess(TrainOrderDetails details);

        void getOrderDetailFailure();

        void cancelOrderSuccess(boolean isSuccess);

        void vettingHandleOrderSuccess(boolean isSuccess);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getOrderDetail(String orderId);

        void cancelOrder(String orderId);

        /**
         * Takes the full TrainOrderDetails plus a task id and a remark, not just an order id.
         */
        void vettingHandleOrder(TrainOrderDetails orderDetails, int taskId, String remark);

    }
}
