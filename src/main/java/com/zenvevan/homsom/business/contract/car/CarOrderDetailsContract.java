/*
 * Defines a car order details screen. The presenter loads one order by id, cancels it, or handles
 * its approval, and the view has a callback for each result.
 */
package com.zenvevan.homsom.business.contract.car;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.car.CarOrderDetails;

public interface CarOrderDetailsContract {

    interface View extends AbstractView {


        void getOrderDetailSuccess(CarOrderDetails carOrderDetails);

        void getOrderDetailFailure();

        void cancelOrderSuccess(boolean success);

        void vettingHandleOrderSuccess(boolean isSuccess);

    }

    interface Presenter extends AbstractPresenter<View> {

        void getOrderDetail(String orderId);

        void cancelOrder(String orderId);

        /**
         * Takes the loaded details rather than an id, along with the process type and text
         * content.
         */
        void vettingHandleOrder(CarOrderDetails carOrderDetails, int processType, String content);

    }

}
