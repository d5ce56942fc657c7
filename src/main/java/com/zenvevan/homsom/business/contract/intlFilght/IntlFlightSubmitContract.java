/*
 * Defines the international flight submit step: the presenter submits a list of order numbers, and
 * the view is told only whether the result is a charter.
 */
package com.zenvevan.homsom.business.contract.intlFilght;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;

import java.util.List;

/**
 * @desrc: 机票提交
 */
public interface IntlFlightSubmitContract {
    interface Presenter extends AbstractPresenter<View> {
        void submitOrder(List<String> flightOrderNoList);
    }

    interface View extends AbstractView {
        void submitOrderSuccess(boolean isCharter);
    }
}
