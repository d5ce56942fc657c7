/*
 * Pairs a login presenter, which takes a username, password and verification code, with a view
 * told only whether login succeeded or failed.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;

public interface LoginContract {

    interface View extends AbstractView {

        void loginSuccess();

        void loginFail();

    }

    interface Presenter extends AbstractPresenter<View> {

        void login(String username, String password, String verifyCode);

    }

}
