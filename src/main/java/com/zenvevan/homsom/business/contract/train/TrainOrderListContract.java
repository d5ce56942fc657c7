/*
 * Declares a paged train order list filtered by an OrderFilterEntity, plus cancelling an order by
 * its id. The isPull flag given to getTrainOrderList is also a parameter of both the success and
 * failed callbacks, so the View can handle a pull refresh apart from other loads.
 */
package com.zenvevan.homsom.business.contract.train;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderItemEntity;

import java.util.List;

public interface TrainOrderListContract {
    interface View extends AbstractView {

        void getTrainOrderListSuccess(List<TrainOrderItemEntity> trainOrderList, int total, boolean isPull);

        void getTrainOrderListFailed(boolean isPull);

        void cancelOrderSuccess(boolean isSuccess);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getTrainOrderList(int pageIndex, int pageSize, OrderFilterEntity filterEntity, boolean isPull);

        void cancelOrder(String orderId);
    }
}
