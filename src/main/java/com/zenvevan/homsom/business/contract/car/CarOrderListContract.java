/*
 * Defines a paged car order list with cancellation. The presenter pages by rowIndex, status and
 * filter, and cancels by order number. The result comes back as a cancel result object, not a
 * flag.
 */
package com.zenvevan.homsom.business.contract.car;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.car.CarCancelResult;
import com.zenvevan.homsom.business.data.entity.car.CarOrderItemEntity;

import java.util.List;

public interface CarOrderListContract {

    interface View extends AbstractView {

        void getCarOrderListSuccess(List<CarOrderItemEntity> carOrderItemEntities, int total, boolean isMore);

        /**
         * isMore is passed back on failure too, so the view knows whether the first page or a
         * further page failed.
         */
        void getCarOrderListFailed(boolean isMore);

        void cancelOrderSuccess(CarCancelResult carCancelResult);

    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * The filter entity carries the extra criteria, and loading controls the progress
         * indicator.
         */
        void getCarOrderList(int rowIndex, int orderStatus, OrderFilterEntity filterEntity, boolean loading);

        void cancelOrder(String orderNo);

    }

}
