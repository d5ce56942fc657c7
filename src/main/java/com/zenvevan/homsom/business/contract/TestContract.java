/*
 * Declares an empty view and a presenter bound to it, neither with calls of its own.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;

public interface TestContract {

    interface View extends AbstractView {

    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
