/*
 * Pairs the hotel booking presenter with the view it reports to. Each presenter method takes
 * booking or order parameters, and each result comes back through a matching View callback. Both
 * interfaces extend the shared BaseBookContract pair, so the view also gets whatever that base
 * declares. The order-check callbacks receive the HotelOrderParams alongside their result, so the
 * view has the order at hand for its next step.
 */
package com.zenvevan.homsom.business.contract.hotel;

import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.contract.BaseBookContract;
import com.zenvevan.homsom.business.data.entity.CheckRankResult;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelBookInitEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelChargeInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckVettingResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.hotel.HotelBookInitParams;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;

import java.util.List;

/**
 * @desrc: 酒店订单预定
 */

public interface HotelBookContract {
    interface Presenter extends BaseBookContract.Presenter<View> {
        void getHotelBookInitInfo(HotelBookInitParams hotelBookInitParams);

        void reCalculateFee(HotelBookInitParams hotelBookInitParams);

        /**
         * Takes both the order and the init parameters, and checkVettingSuccess receives both of
         * those types back together with the vetting result.
         */
        void checkVetting(HotelOrderParams hotelOrderParams, HotelBookInitParams hotelBookInitParams);

        void checkOrderRepeat(HotelOrderParams hotelOrderParams);

        void checkReasonCode(HotelOrderParams hotelOrderParams, HotelBookInitParams hotelBookInitParams);

        void getHotelTravelStandard(List<TravelerEntity> travelerEntityList);
    }

    interface View extends BaseBookContract.View {

        void getHotelBookInitSuccess(HotelBookInitEntity result);

        /**
         * The init request is the only one with a failure callback in this interface, and that
         * callback receives an HSThrowable; the other requests declare success callbacks only.
         */
        void getHotelBookInitFailure(HSThrowable throwable);

        /**
         * Shares its name with the presenter's reCalculateFee, but it receives the
         * HotelChargeInfoEntity result instead of the init parameters.
         */
        void reCalculateFee(HotelChargeInfoEntity result);

        void checkOrderRepeatSuccess(HotelOrderParams hotelOrderParams,HotelCheckOrderRepeatResult result);

        void checkVettingSuccess(HotelOrderParams hotelOrderParams, HotelBookInitParams initParams, HotelCheckVettingResult result);

        void getHotelTravelStandardSuccess(TravelRankResult rankRs);

        void checkReasonCodeSuccess(HotelOrderParams hotelOrderParams,CheckRankResult errorResult);
    }
}
