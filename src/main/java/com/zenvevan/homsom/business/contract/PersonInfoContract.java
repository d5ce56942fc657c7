/*
 * One request-and-reply pair: getUserCenterInitInfo loads the user center data and the View
 * receives it in getUserCenterInitInfoSuccess. No failure callback is declared.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.UserCenterInitEntity;

/**
 * Contract for the personal information screen.
 */
public interface PersonInfoContract {

    interface View extends AbstractView {

        void getUserCenterInitInfoSuccess(UserCenterInitEntity entity); // 个人信息

    }

    interface Presenter extends AbstractPresenter<View> {

        void getUserCenterInitInfo(); // 个人信息

    }

}
