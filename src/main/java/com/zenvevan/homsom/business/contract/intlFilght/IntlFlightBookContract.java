/*
 * Defines the presenter and view for the international flight booking screen, built on the shared
 * BaseBookContract pair. The presenter loads booking init data, fetches cabin rules, checks for a
 * repeat order and saves the order, and the view receives each outcome. The repeat check takes
 * both the save and the init parameters, and checkOrderRepeatSuccess gets the save parameters back
 * with its result.
 */
package com.zenvevan.homsom.business.contract.intlFilght;

import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.contract.BaseBookContract;
import com.zenvevan.homsom.business.data.entity.VettingProcessResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.FareInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightBookInit;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightBookInitParams;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightOrderParams;

/**
 * @desrc: 国际机票预定
 */


public interface IntlFlightBookContract {
    /**
     * saveFlightOrder is the only request here whose View callback is a failure with no matching
     * success. getFlightCabinRule answers through showFlightCabinRule, which receives a
     * FareInfoEntity even though the request takes a QueryIntlBean.
     */
    interface Presenter extends BaseBookContract.Presenter<View> {
        /**
         * 机票预定初始化信息
         */
        void getFlightBookInitInfo(IntlFlightBookInitParams bookInitParams);

        /**
         * 获得机票改签规则
         */
        void getFlightCabinRule(QueryIntlBean params);

        /**
         * 校验重复订单
         */
        void checkOrderRepeat(IntlFlightOrderParams saveParams, IntlFlightBookInitParams params);

        /**
         * 直接保存订单
         */
        void saveFlightOrder(IntlFlightOrderParams saveParams);
    }

    /**
     * Two callbacks, checkOrderRepeatSuccess and skipFlightSubmit, carry the IntlFlightOrderParams
     * back with their result, so the view has the order at hand when it acts on either one.
     */
    interface View extends BaseBookContract.View {

        /**
         * 机票预定初始化信息成功回调
         */
        void getFlightBookInitSuccess(IntlFlightBookInit result);

        /**
         * 机票预定初始化信息失败回调
         */
        void getFlightBookInitFailure(HSThrowable throwable);

        /**
         * 校验重复订单成功
         */
        void checkOrderRepeatSuccess(IntlFlightOrderParams saveParams, IntlFlightCheckOrderRepeatResult repeatRes);

        /**
         * 展示舱位规则
         */
        void showFlightCabinRule(FareInfoEntity fareInfoReq, IntlFlightCabinRuleEntity cabinRuleRes);

        /**
         * 若无需审批,直接提交
         */
        void skipFlightSubmit(IntlFlightOrderParams saveParams, VettingProcessResult vettingRs);

        /**
         * 保存订单失败
         */
        void saveFlightOrderFailure();
    }
}
