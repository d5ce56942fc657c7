/*
 * Pairs a paged refund/change order list request with its callbacks and adds cancellation. The
 * loadMore flag goes out with the request and comes back in both list callbacks.
 */
package com.zenvevan.homsom.business.contract.flight;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundOrderItemEntity;

import java.util.List;

/**
 * Description  退改签订单列表<><br>
 */

public interface FlightRefundOrderListContract {

    /**
     * The success callback receives count next to each page of items, along with the loadMore flag
     * from the request.
     */
    interface View extends AbstractView{

        /**
         * 获取退改签订单列表成功
         *
         * @param dataList
         * @param count
         */
        void getFlightRefundOrderListSuccess(List<FlightRefundOrderItemEntity> dataList, int count, boolean isLoadMore);

        /**
         * Reports a failed list load. isLoadMore tells whether the failure was for an appended
         * page or a fresh load, so the view can react to the matching loading state.
         */
        void getFlightRefundOrderListFailed(boolean isLoadMore);

        /**
         * 取消订单成功
         *
         * @param isSuccess
         */
        void cancelOrderSuccess(boolean isSuccess);
    }

    /**
     * pageSize and pageIndex choose the page, and filterEntity narrows the list. cancelOrder
     * answers through View.cancelOrderSuccess with a boolean.
     */
    interface Presenter extends AbstractPresenter<View>{


        /**
         * 获取机票退改签订单列表
         *  @param pageSize
         * @param pageIndex
         * @param filterEntity
         * @param loadMore
         */
        void getFlightRefundOrderList(int pageSize, int pageIndex, OrderFilterEntity filterEntity, boolean loadMore);

        /**
         * 取消订单
         * @param orderNo
         */
        void cancelOrder(String orderNo);
    }
}
