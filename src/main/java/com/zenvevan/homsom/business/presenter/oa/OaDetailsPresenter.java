/*
 * Loads the details of one authorization by its code and pushes them to the view. A blocking
 * loading state is shown before the request and cleared in both outcomes, with hideLoading given
 * true on success and false on failure. A response without result data goes to the same failure
 * callback as a request error, but with a null argument, so the view's fail handler must accept
 * null.
 */
package com.zenvevan.homsom.business.presenter.oa;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.oa.OaDetailsContract;
import com.zenvevan.homsom.business.data.entity.oa.OaDetailsEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class OaDetailsPresenter extends BasePresenter<OaDetailsContract.View> implements OaDetailsContract.Presenter {
    @Override
    public void getOaDetiasInit(String authorizationCode) {
        Map<String, Object> map = new LinkedHashMap<>();
        // The request body carries only the authorization code, under the key "Code".
        map.put("Code", authorizationCode);
        getView().showLoading(true);
        addSubscribe(
                NetHelper.getInstance().api()
                        .getOADetails(HsUtil.getRequestBody(map))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(
                                new BaseObserver<OaDetailsEntity>() {
                                    @Override
                                    protected void onSuccess(BaseResp<OaDetailsEntity> resp) throws Exception {
                                        getView().hideLoading(true);
                                        if (resp.getResultData() != null) {
                                            getView().getOaDetiasInitSuccess(resp.getResultData());
                                        } else {
                                            // Null here separates "no data returned" from a failed
                                            // request, which passes its throwable below.
                                            getView().getOaDetiasInitFail(null);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                                        getView().hideLoading(false);
                                        // The server or network message is toasted before the view
                                        // is told of the failure.
                                        ToastUtils.showShort(throwable.getMessage());
                                        getView().getOaDetiasInitFail(throwable);
                                    }
                                }
                        )
        );
    }
}
