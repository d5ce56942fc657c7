/*
 * Defines the MVP pair for the flight change-booking page: the Presenter fetches notice hints,
 * cabin rules, init data and travel standards, runs repeat-order and reason-code checks, and saves
 * the order, while the View gets each result by a callback. Unlike the regular booking contract,
 * it builds directly on AbstractView and AbstractPresenter. Initialisation takes a
 * FlightChangeBookInitParams, and no vetting process list is passed anywhere. Saving has its own
 * failure callback with a plain message, and skipFlightSubmit carries a FlightSaveResult together
 * with the order params.
 */
package com.zenvevan.homsom.business.contract.flight;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightChangeBookInit;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightSaveResult;
import com.zenvevan.homsom.business.data.entity.flight.StaticPageInfoResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.flight.FlightChangeBookInitParams;
import com.zenvevan.homsom.business.data.params.flight.FlightCheckReasonParams;
import com.zenvevan.homsom.business.data.params.flight.FlightOrderParams;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;

import java.util.List;

/**
 * Groups the View and Presenter for the change-booking page; it declares no members of its own.
 */
public interface FlightChangeBookContract {
    /**
     * Callbacks the change-booking page implements. There are two failure paths:
     * getFlightBookInitFailure receives an HSThrowable, while saveFlightOrderFailure receives only
     * a String.
     */
    interface View extends AbstractView {
        /**
         * 显示航班提示信息
         */
        void showFlightNoticeHint(StaticPageInfoResult result);

        /**
         * 显示舱位说明
         *
         * @param entity
         */
        void showFlightCabinRule(FlightCabinRuleEntity entity);

        /**
         * 获取航班预定初始化信息成功
         *
         * @param flightBookInit
         */
        void getFlightBookInitSuccess(FlightChangeBookInit flightBookInit);

        /**
         * 获取航班预定初始化信息失败
         */
        void getFlightBookInitFailure(HSThrowable throwable);

        /**
         * Reports that saveFlightOrder did not succeed. Only a message string is passed, so the
         * page has no error type to branch on.
         */
        void saveFlightOrderFailure(String message);
        /**
         * 保存重复预订检查
         *
         * @param params
         * @param result
         */
        void checkOrderRepeatSuccess(FlightOrderParams params, FlightCheckOrderRepeatResult result);

        /**
         * 跳转到航班提交页面
         *
         * @param params
         * @param staticPageInfo
         */
        void skipFlightSubmit(FlightOrderParams params, FlightSaveResult staticPageInfo);

        /**
         * 原因代码验证成功
         *
         * @param params
         * @param result
         */
        void checkReasonCodeSuccess(FlightOrderParams params, VettingAndReasonResult result);

        /**
         * 获取差标信息
         *
         * @param result
         */
        void getFlightTravelStandardSuccess(TravelRankResult result);
    }

    /**
     * Requests from the change-booking page. checkOrderRepeat takes only the order params, and
     * checkOrderRepeatSuccess takes the same params type back with the result. This lets the page
     * continue with the order without holding the params separately.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 获取航班提示信息
         */
        void getFlightNoticeHint();

        /**
         * 保存航班订单
         */
        void saveFlightOrder(FlightOrderParams orderParams);

        /**
         * 获取舱位说明
         *
         * @param params
         */
        void getFlightCabinRule(SelectedBaseFlightParmas params);

        /**
         * 获取航班预定初始化信息
         *
         * @param flightChangeBookInitParams 初始化参数
         */
        void getFlightBookInitInfo(FlightChangeBookInitParams flightChangeBookInitParams);

        /**
         * 重复预订检查
         *
         * @param params
         */
        void checkOrderRepeat(FlightOrderParams params);

        /**
         * 原因代码验证
         *
         * @param params
         * @param checkParams
         */
        void checkReasonCode(FlightOrderParams params, FlightCheckReasonParams checkParams);

        /**
         * 获取差标信息
         *
         * @param travelerEntities
         */
        void getFlightTravelStandard(List<TravelerEntity> travelerEntities);
    }
}
