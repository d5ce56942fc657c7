/*
 * Confirms international flight orders. The given order IDs are sent as a JSON object under the
 * key OrderIDs, and the server's Boolean result is handed to the view after the loading indicator
 * is hidden. On failure only the indicator is cleared and the error message toasted; the view gets
 * no failure callback.
 */
package com.zenvevan.homsom.business.presenter.intlFlight;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightSubmitContract;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class IntlFlightSubmitPresenter extends BasePresenter<IntlFlightSubmitContract.View> implements IntlFlightSubmitContract.Presenter {
    @Override
    public void submitOrder(List<String> params) {
        getView().showLoading();
        Map<String, Object> map = new LinkedHashMap<>();
        // The list is serialized as a JSON array. For example, a list of two IDs becomes an object
        // whose OrderIDs field is a two-element array.
        map.put("OrderIDs", params);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(map));
        addSubscribe(NetHelper.getInstance().api().confirmIntlFlightOrder(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>(){

            @Override
            protected void onSuccess(BaseResp<Boolean> o) throws Exception {
                getView().hideLoading();
                getView().submitOrderSuccess(o.getResultData());
            }

            @Override
            protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                getView().hideLoading();
                ToastUtils.showShort(e.getMessage());
            }
        }));
    }
}
