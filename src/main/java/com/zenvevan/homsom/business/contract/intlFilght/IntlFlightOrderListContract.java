/*
 * Defines the presenter and view for the international flight order list: paging orders by type,
 * state and filter, and submitting or cancelling an order from the list.
 */
package com.zenvevan.homsom.business.contract.intlFilght;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightOrderItemEntity;

import java.util.List;

/**
 * @desrc: 国际机票订单列表
 */

public interface IntlFlightOrderListContract {
    interface Presenter extends AbstractPresenter<View> {
        void getFlightOrderList(int type, int state, OrderFilterEntity orderFilterEntity, boolean loadMore);

        /**
         * Takes the whole list item instead of an order number. submitOrderSuccess receives that
         * item type and isReSubmit back, so the view knows which entry the result belongs to.
         */
        void submitOrder(IntlFlightOrderItemEntity orderInfoForm, boolean isReSubmit);

        void cancelOrder(String orderNo);
    }

    interface View extends AbstractView {
        void getFlightOrderListSuccess(List<IntlFlightOrderItemEntity> orderInfoFormList, int total, boolean loadMore);

        /**
         * The loadMore flag lets the view tell a failed further page from a failed first load.
         */
        void getFlightOrderListFailed(boolean loadMore);

        void submitOrderSuccess(boolean isSubmit, IntlFlightOrderItemEntity orderInfoForm, boolean isReSubmit);

        void cancelOrderSuccess(boolean isSubmit);
    }
}
