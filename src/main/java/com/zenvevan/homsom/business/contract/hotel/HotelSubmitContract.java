/*
 * Defines the hotel order submit step. The presenter submits a HotelOrderParams order or looks up
 * the travel standard for it, and the view receives the saved result or the standard.
 */
package com.zenvevan.homsom.business.contract.hotel;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelSaveResult;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;

/**
 * @desrc: 酒店提交
 */

public interface HotelSubmitContract {
    interface Presenter extends AbstractPresenter<View> {
        void submitOrder(HotelOrderParams hotelOrderParams, boolean isReSubmit);

        /**
         * Takes an isLisLocallist flag which, unlike in the query contracts, is not passed back in
         * getHotelTravelStandardSuccess.
         */
        void getHotelTravelStandard(HotelOrderParams hotelOrderParams, boolean isLisLocallist);

    }

    interface View extends AbstractView {
        void submitOrderSuccess(HotelSaveResult orderNoRs);

        void getHotelTravelStandardSuccess(TravelRankResult rankRs);
    }
}
