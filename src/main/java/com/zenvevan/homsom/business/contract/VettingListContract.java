/*
 * Defines an approval list with a single presenter call that takes an order type. It is answered
 * through one of three callbacks, each typed to flight, train or hotel order items and each
 * carrying a total and a paging flag.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderItemEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderItemEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderItemEntity;

import java.util.List;

public interface VettingListContract {

    interface View extends AbstractView {

        void getFlightVettingListSuccess(List<FlightOrderItemEntity> flightOrderItemEntities, int total, boolean isMore); // 获取机票审批列表

        void getTrainVettingListSuccess(List<TrainOrderItemEntity> trainOrderItemEntities, int total, boolean isMore); // 获取火车票审批订单

        void getHotelVettingListSuccess(List<HotelOrderItemEntity> hotelOrderItemEntities, int total, boolean isMore); // 获取酒店审批订单

    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * isMore is echoed in each callback so the view can separate appending a page from
         * replacing the list. orderNo narrows the query.
         */
        void getVettingList(String orderNo, boolean loading, int orderType, boolean isMore);

    }

}
