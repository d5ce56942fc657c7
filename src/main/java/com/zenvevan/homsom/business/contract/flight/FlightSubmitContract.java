/*
 * Declares the flight confirm-and-submit contract. The presenter runs the repeat-order check and
 * the travel standard request from a FlightSubmitBean, submits the order as a JSON string and
 * fetches cabin rules. The view gets each result in a matching callback.
 */
package com.zenvevan.homsom.business.contract.flight;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightSaveResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightSubmitBean;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;

/**
 * Description  航班确认提交Contract
 */

public interface FlightSubmitContract {
    interface View extends AbstractView {

        /**
         * Result of getFlightCabinRule.
         */
        void showFlightCabinRule(FlightCabinRuleEntity cabinRule);

        /**
         * Result of checkOrderRepeat for the submit bean.
         */
        void checkOrderRepeatSuccess(FlightCheckOrderRepeatResult result);

        /**
         * Result of submitOrder, carried as a FlightSaveResult.
         */
        void submitOrderSuccess(FlightSaveResult result);

        /**
         * 获取航班差标成功
         *
         * @param result
         */
        void getFlightTravelStandardSuccess(TravelRankResult result);
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * Runs the repeat-order check on the full submit bean.
         */
        void checkOrderRepeat(FlightSubmitBean submitBean);

        /**
         * Takes the order already serialised as a JSON string rather than the submit bean, so the
         * caller must build that string first.
         */
        void submitOrder(String orderJson);

        /**
         * Uses the same SelectedBaseFlightParmas type as the booking contracts.
         */
        void getFlightCabinRule(SelectedBaseFlightParmas parmas);

        /**
         * 请求差标
         * @param submitBean
         */
        void getFlightTravelStandard(FlightSubmitBean submitBean);
    }
}
