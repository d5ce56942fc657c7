/*
 * Defines the presenter and view for the international flight cabin screen. getFlightCabins loads
 * the fare list for the given cabin params, and getFlightCabinRule loads the rule for a single
 * fare.
 */
package com.zenvevan.homsom.business.contract.intlFilght;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.intlFlight.FareInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightCabinParams;

import java.util.List;

/**
 * @desrc: 国际机票舱位详情
 */

public interface IntlFlightQueryDetailsContract {
    interface Presenter extends AbstractPresenter<View> {
        void getFlightCabins(IntlFlightCabinParams intlFlightCabinParams);

        /**
         * showFlightCabinRule receives a FareInfoEntity next to the rule, so the view can match
         * the rule to the fare it asked about.
         */
        void getFlightCabinRule(FareInfoEntity flightCabinReq, IntlFlightCabinParams intlFlightCabinParams);
    }

    interface View extends AbstractView {

        void getFlightCabinsSuccess(List<FareInfoEntity> fareInfoList);

        void showFlightCabinRule(FareInfoEntity fareInfoReq, IntlFlightCabinRuleEntity cabinRuleRes);
    }
}
