/*
 * Loads the user-center data for the personal-info screen. It shows the loading indicator,
 * requests getUserCenterInitInfo with no body, and on success hides the indicator and passes the
 * result data to the view unchecked. On failure it hides the indicator and only toasts the
 * message, with no failure callback to the view.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.PersonInfoContract;
import com.zenvevan.homsom.business.data.entity.UserCenterInitEntity;

/**
 * 个人资料：读取个人中心的用户信息
 */
public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.View> implements PersonInfoContract.Presenter {

    @Override
    public void getUserCenterInitInfo() {
        // This request has no body, so there is no map to build before subscribing.
        getView().showLoading(true);
        addSubscribe(NetHelper.getInstance().api().getUserCenterInitInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UserCenterInitEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<UserCenterInitEntity> resp) throws Exception {
                        getView().hideLoading();
                        getView().getUserCenterInitInfoSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        // Only a toast is shown; the view's success callback never runs on this
                        // path.
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }
}
