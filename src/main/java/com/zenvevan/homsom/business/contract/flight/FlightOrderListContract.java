/*
 * Pairs a paged flight-order list request with its result callbacks, and adds order cancellation
 * answered by a boolean.
 */
package com.zenvevan.homsom.business.contract.flight;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderItemEntity;

import java.util.List;

public interface FlightOrderListContract {

    /**
     * The loadMore flag given to getFlightOrderList comes back in both the success and the failure
     * callback, so the view can tell an appended page from a fresh load. The success callback also
     * gets count next to the page's items.
     */
    interface View extends AbstractView{

        /**
         * 获取机票订单列表成功
         *
         * @param dataList
         * @param count
         */
        void getFlightOrderListSuccess(List<FlightOrderItemEntity> dataList, int count, boolean isLoadMore);

        /**
         * 获取机票订单列表失败
         *  @param isLoadMore
         */
        void getFlightOrderListFailed(boolean isLoadMore);

        /**
         * 取消订单成功
         *
         * @param isSuccess
         */
        void cancelOrderSuccess(boolean isSuccess);
    }

    /**
     * pageSize and pageIndex select the page, and filterEntity narrows the orders. cancelOrder
     * needs only the order number, and its outcome arrives as a boolean in
     * View.cancelOrderSuccess.
     */
    interface Presenter extends AbstractPresenter<View>{

        /**
         * 获取机票订单列表
         *  @param pageSize
         * @param pageIndex
         * @param filterEntity
         * @param loadMore
         */
        void getFlightOrderList(int pageSize, int pageIndex, OrderFilterEntity filterEntity, boolean loadMore);

        /**
         * 取消航班订单
         * @param orderNo
         */
        void cancelOrder(String orderNo);
    }
}
