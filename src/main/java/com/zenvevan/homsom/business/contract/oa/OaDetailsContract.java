/*
 * Declares loading of OA details by a flow number. There is one success callback taking an
 * OaDetailsEntity and one failure callback taking the HSThrowable, on a Presenter typed to this
 * View.
 */
package com.zenvevan.homsom.business.contract.oa;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.data.entity.oa.OaDetailsEntity;

public interface OaDetailsContract {

    interface View extends AbstractView {

        void getOaDetiasInitSuccess(OaDetailsEntity oaDetailsEntity);

        void getOaDetiasInitFail(HSThrowable t);

    }

    interface Presenter extends AbstractPresenter<View> {

        void getOaDetiasInit(String flowNo);

    }

}
