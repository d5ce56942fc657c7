/*
 * Declares the refund/change order detail contract. The presenter loads the detail, cancels the
 * order and submits an approval decision, and the view receives the detail and boolean outcomes.
 */
package com.zenvevan.homsom.business.contract.flight;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundOrderDetails;

public interface FlightRefundOrderDetailsContract {

    /**
     * Cancellation and approval each report a boolean rather than an error object.
     */
    interface View extends AbstractView{

        /**
         * Receives the detail loaded by getRefundOrderDetail. No failure callback is declared for
         * this request.
         */
        void getRefundOrderDetailSuccess(FlightRefundOrderDetails flightRefundOrderDetails);

        /**
         * 取消订单成功
         * @param isSuccess
         */
        void cancelOrderSuccess(boolean isSuccess);
        /**
         * 订单审批成功
         * @param isSuccess
         */
        void vettingHandleOrderSuccess(boolean isSuccess);
    }

    /**
     * vettingHandleOrder takes the whole detail bean along with a result type and a free-text
     * description, while cancelOrder needs only the order number.
     */
    interface Presenter extends AbstractPresenter<View>{

        /**
         * 获取订单详情
         * @param orderNo
         */
        void getRefundOrderDetail(String orderNo);

        /**
         * 审核
         *
         * @param bean
         * @param vettingResultType
         * @param vettingDescribe
         */
        void vettingHandleOrder(final FlightRefundOrderDetails bean, int vettingResultType, String vettingDescribe);

        /**
         * 取消订单
         * @param orderNo
         */
        void cancelOrder(String orderNo);
    }
}
