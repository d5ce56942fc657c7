/*
 * Defines a paged traveler list. One presenter query feeds a success callback with the page and
 * total count, and a failure callback. The view can also receive supported credential types.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public interface TravelerListContract {

    interface View extends AbstractView {

        void getTravelerSuccess(List<TravelerEntity> travelerEntities, int totals, boolean isRefresh); // 获取出行人成功

        void getTravelerSuccessFailure(boolean isRefresh); // 获取出行人失败

        void getSupportCredentialTypes(List<CredentialEntity> credentialEntities); // 获取支持证件类型

    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * The isRefresh flag comes back in both result callbacks, so the view can tell a refresh
         * from loading a further page.
         */
        void queryTraveler(int rowIndex, int type, String s, boolean showLoading, boolean isRefresh);

    }

}
