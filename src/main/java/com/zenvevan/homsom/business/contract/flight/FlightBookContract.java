/*
 * Defines the MVP pairing for the flight booking-fill page: the Presenter sends each request and
 * the View gets its outcome through a callback with a matching name, e.g. getFlightCabinRule leads
 * to showFlightCabinRule and checkReasonCode to checkReasonCodeSuccess. Both interfaces build on
 * BaseBookContract, so they add flight-specific steps on top of the shared booking view and
 * presenter. FlightOrderParams together with the list of VettingProcessToFlightEntity goes into
 * checkOrderRepeat, and the same pair of types reappears in checkOrderRepeatSuccess and
 * skipFlightSubmit. This lets the page carry the order and its vetting list forward to the submit
 * step.
 */
package com.zenvevan.homsom.business.contract.flight;

import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.contract.BaseBookContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.VettingProcessToFlightEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightBookInit;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.StaticPageInfoResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.flight.FlightCheckReasonParams;
import com.zenvevan.homsom.business.data.params.flight.FlightOrderParams;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;

import java.util.List;

/**
 * Description  首页填写Contract
 */

public interface FlightBookContract {

    /**
     * Callbacks the page implements. Because it extends BaseBookContract.View, a booking view must
     * also honour the base booking callbacks. Only getFlightBookInitFailure reports an error in
     * this interface, as an HSThrowable; every other result arrives as a show, success or skip
     * callback.
     */
    interface View extends BaseBookContract.View {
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
        void getFlightBookInitSuccess(FlightBookInit flightBookInit);

        /**
         * 获取航班预定初始化信息失败
         */
        void getFlightBookInitFailure(HSThrowable throwable);

        /**
         * 保存重复预订检查
         *
         * @param params
         * @param result
         * @param list
         */
        void checkOrderRepeatSuccess(FlightOrderParams params, FlightCheckOrderRepeatResult result, List<VettingProcessToFlightEntity> list);

        /**
         * 跳转到航班提交页面
         *
         * @param params
         * @param list
         */
        void skipFlightSubmit(FlightOrderParams params, List<VettingProcessToFlightEntity> list);

        /**
         * 原因代码验证成功
         * @param params
         * @param result
         */
        void checkReasonCodeSuccess(FlightOrderParams params, VettingAndReasonResult result);

        /**
         * 获取差标信息
         * @param result
         */
        void getFlightTravelStandardSuccess(TravelRankResult result);
    }

    /**
     * Requests the page issues. The presenter is bound to this View through
     * BaseBookContract.Presenter<View>. checkOrderRepeat receives the vetting list next to the
     * order params, matching the parameters of checkOrderRepeatSuccess so the list can be handed
     * back with the result.
     */
    interface Presenter extends BaseBookContract.Presenter<View> {
        /**
         * 获取航班提示信息
         */
        void getFlightNoticeHint();

        /**
         * 获取舱位说明
         *
         * @param params
         */
        void getFlightCabinRule(SelectedBaseFlightParmas params);

        /**
         * 获取航班预定初始化信息
         *
         * @param isRequestCustomFieldSetting 是否需要请求自定义项信息
         */
        void getFlightBookInitInfo(QueryFlightBean queryFlightBean, boolean isRequestCustomFieldSetting);

        /**
         * 重复预订检查
         *
         * @param params
         * @param list
         */
        void checkOrderRepeat(FlightOrderParams params, List<VettingProcessToFlightEntity> list);

        /**
         * 原因代码验证
         * @param params
         * @param checkParams
         */
        void checkReasonCode(FlightOrderParams params, FlightCheckReasonParams checkParams);

        /**
         * 获取差标信息
         */
        void getFlightTravelStandard(List<TravelerEntity> list);
    }
}
