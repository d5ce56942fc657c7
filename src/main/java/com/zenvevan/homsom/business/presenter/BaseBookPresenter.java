/*
 * Base presenter for booking screens that loads quick-pick frequent travelers or contacts from the
 * network and passes them to the view. Subclasses typed on a richer view inherit this request
 * unchanged. The subscription is registered through addSubscribe from BasePresenter, and both
 * outcomes report back through the view.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.BaseBookContract;
import com.zenvevan.homsom.business.data.entity.user.TravelerResult;

/**
 * 基础预定
 *
 */

public class BaseBookPresenter<T extends BaseBookContract.View> extends BasePresenter<T> implements BaseBookContract.Presenter<T> {

    public BaseBookPresenter() {
    }

    /**
     * 常旅客、联系人
     *
     * @param isQuick
     * @param type
     */
    @Override
    public void quickFrequentTraveler(boolean isQuick, int type) {
        // The API takes the flag as an integer, so true becomes 1 and false becomes 0.
        int quick = isQuick ? 1 : 0;
        addSubscribe(NetHelper.quickTraveler(quick, type)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelerResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelerResult> baseResp) throws Exception {
                        TravelerResult resultData = baseResp.getResultData();
                        // A response without result data is dropped silently: the view gets no
                        // callback and, unlike the failure path, loading is not hidden.
                        if (resultData != null) {
                            resultData.initFrequentTravelers();
                            getView().quickFrequentTravelerSuccess(resultData.getQuickTravelers());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        // On failure the loading indicator is hidden and the server or network
                        // message is toasted, but the view gets no failure callback.
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
