/*
 * Defines the presenter and view for the international flight order detail screen: loading a
 * detail by order number and ticket status, submitting, cancelling and handling an approval
 * decision.
 */
package com.zenvevan.homsom.business.contract.intlFilght;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightOrderDetails;

/**
 * @desrc: 国际机票订单详情
 */

public interface IntlFlightOrderDetailsContract {
    interface Presenter extends AbstractPresenter<View> {
        void getOrderDetail(String orderNo, int ticketStatus);

        /**
         * Takes isReSubmit, while submitOrderSuccess receives isSubmit and isCharter, neither of
         * which this request takes.
         */
        void submitOrder(String orderNo, boolean isReSubmit);

        void cancelOrder(String orderNo);

        /**
         * Unlike vettingHandleOrder in the hotel detail contract, this one takes no resubmit flag.
         */
        void vettingHandleOrder(IntlFlightOrderDetails details, int agreeType, String rejectReason);
    }

    interface View extends AbstractView {
        void getOrderDetailSuccess(IntlFlightOrderDetails orderInfoRes);

        void getOrderDetailFailure();

        void submitOrderSuccess(boolean isSubmit, boolean isCharter);

        void cancelOrderSuccess(boolean cancelFlightRs);

        void vettingHandleOrderSuccess(boolean isAgree);
    }
}
