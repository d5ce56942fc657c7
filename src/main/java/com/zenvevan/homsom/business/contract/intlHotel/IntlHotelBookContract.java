/*
 * Pairs a View of callbacks with a Presenter of requests for international hotel booking, and the
 * Presenter is bound to this View through AbstractPresenter<View>. Requests take
 * HotelBookInitParams or HotelOrderParams. The three order-check callbacks each receive a
 * HotelOrderParams beside their result, so the screen can go on with an order without keeping its
 * own copy of the params.
 */
package com.zenvevan.homsom.business.contract.intlHotel;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.data.entity.CheckRankResult;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelBookInitEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelChargeInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckVettingResult;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;
import com.zenvevan.homsom.business.data.params.hotel.HotelBookInitParams;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;

import java.util.List;

/**
 * 预订 -> 国际酒店
 */
public interface IntlHotelBookContract {
    interface View extends AbstractView {
        void getIntlHotelBookInitSuccess(HotelBookInitEntity intlHotelInitEntity);

        /**
         * This is the only failure callback declared on this View, and it receives the HSThrowable
         * itself.
         */
        void getIntlHotelBookInitFailure(HSThrowable throwable);

        void getHotelTravelStandardSuccess(TravelRankResult result);

        void checkReasonCodeSuccess(HotelOrderParams params, CheckRankResult result);

        void checkOrderRepeatSuccess(HotelOrderParams params, HotelCheckOrderRepeatResult result);

        /**
         * Receives both the order params and the init params, which are the same two argument
         * types that checkVetting takes.
         */
        void checkVettingSuccess(HotelOrderParams params, HotelBookInitParams bookInitParams, HotelCheckVettingResult result);

        /**
         * Shares its name with the Presenter's reCalculateFee, but this side receives the computed
         * HotelChargeInfoEntity, not the init params.
         */
        void reCalculateFee(HotelChargeInfoEntity entity);

    }

    interface Presenter extends AbstractPresenter<View> {
        void getIntlHotelBookInitInfo(HotelBookInitParams params);

        void reCalculateFee(HotelBookInitParams params);

        /**
         * Takes the international guest list, while every other request here takes params objects.
         */
        void getHotelTravelStandard(List<IntlHotelGuestEntity> guestBeans);

        void checkReasonCode(HotelOrderParams orderParams, HotelBookInitParams bookInitParams);

        void checkOrderRepeat(HotelOrderParams orderParams);

        void checkVetting(HotelOrderParams orderParams, HotelBookInitParams bookInitParams);

    }
}
