/*
 * Defines the presenter and view for the hotel order detail screen: loading a detail, cancelling
 * an order and handling an approval decision, each reported back through a View callback.
 */
package com.zenvevan.homsom.business.contract.hotel;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderDetails;

/**
 * @desrc: 酒店订单详情
 */

public interface HotelOrderDetailsContract {
    interface Presenter extends AbstractPresenter<View> {
        void getOrderDetail(String uuid, boolean isSubmit);

        void cancelOrder(String orderNo, boolean isSubmit);

        void vettingHandleOrder(HotelOrderDetails details, int agreeType, String rejectReason, boolean isReSubmit);
    }

    interface View extends AbstractView {
        void getOrderDetailSuccess(HotelOrderDetails orderInfoRes);

        void getOrderDetailFailure();

        /**
         * Carries an isSubmit flag that matches the flag cancelOrder takes, so the view can tell
         * which kind of cancel has finished.
         */
        void cancelOrderSuccess(boolean isSubmit);


        void vettingHandleOrderSuccess(boolean isAgree);
    }
}
