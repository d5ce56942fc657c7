/*
 * Defines the presenter and view for the hotel order list. The presenter pages through orders
 * under a status and a filter and can cancel an order, and the view gets each page together with a
 * total count.
 */
package com.zenvevan.homsom.business.contract.hotel;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderItemEntity;

import java.util.List;

/**
 * @desrc: 酒店订单列表
 */

public interface HotelOrderListContract {
    interface Presenter extends AbstractPresenter<View> {
        void getHotelOrderList(int page, int orderStatus, OrderFilterEntity orderFilterEntity, boolean isLoadMore, boolean isSubmit);

        void cancelOrder(String orderNo, boolean isSubmit);
    }

    interface View extends AbstractView {
        void getHotelOrderListSuccess(List<HotelOrderItemEntity> orderInfoFormList, int total, boolean isSubmit);

        /**
         * Takes the isLoadMore flag, so the view can tell a failed further page from a failed
         * first load.
         */
        void getHotelOrderListFailed(boolean isLoadMore);


        void cancelOrderSuccess(boolean isSubmit);
    }

}
