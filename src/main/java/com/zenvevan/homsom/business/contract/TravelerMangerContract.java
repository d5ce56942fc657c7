/*
 * Defines the traveler management screen. It has the same traveler query and result callbacks as
 * the traveler list contract, plus one more view callback that carries the common settings.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public interface TravelerMangerContract {

    interface View extends AbstractView {

        /**
         * No presenter method in this contract is named for the settings. How they are fetched is
         * left to the implementation.
         */
        void getInitSetting(CommonSettingsEntity commonSettingsEntity); // 获取公共设置

        void getTravelerSuccess(List<TravelerEntity> travelerEntities, int totals, boolean isRefresh); // 获取出行人成功

        void getTravelerSuccessFailure(boolean isRefresh); // 获取出行人失败

        void getSupportCredentialTypes(List<CredentialEntity> credentialEntities); // 获取支持证件类型

    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * rowIndex is the paging offset, and isRefresh is echoed back in getTravelerSuccess or
         * getTravelerSuccessFailure.
         */
        void queryTraveler(int rowIndex, int type, String s, boolean showLoading, boolean isRefresh);

    }

}
