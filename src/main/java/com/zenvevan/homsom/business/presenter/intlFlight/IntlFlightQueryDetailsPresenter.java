/*
 * Serves the flight detail screen: it loads the available fares for a flight and then the rules of
 * one chosen fare. Both calls serialize an IntlFlightCabinParams to JSON and post it. The same
 * params object can serve both requests, because the rule request only adds the selected fare ID
 * to it. Cabin loading uses the view's customloading toggle, while the rule request uses
 * showLoading and hideLoading, and both toast the error on failure.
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
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightQueryDetailsContract;
import com.zenvevan.homsom.business.data.entity.intlFlight.FareInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlCablinResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightCabinParams;
import com.zenvevan.homsom.util.HsUtil;

import okhttp3.RequestBody;

public class IntlFlightQueryDetailsPresenter extends BasePresenter<IntlFlightQueryDetailsContract.View>
        implements IntlFlightQueryDetailsContract.Presenter {

    /**
     * Fetches the fares for the flight described by params. When the response carries no result
     * data, the view gets no callback; only the loading toggle is switched off.
     */
    @Override
    public void getFlightCabins(IntlFlightCabinParams params) {
        getView().customloading(true);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance().api().getIntlFlightCabins(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<IntlCablinResult>() {
                    @Override
                    protected void onSuccess(BaseResp<IntlCablinResult> resp) throws Exception {
                        getView().customloading(false);
                        if (resp.getResultData() != null) {
                            getView().getFlightCabinsSuccess(resp.getResultData().getFareInfos());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().customloading(false);
                        ToastUtils.showShort(e.getMessage());
                    }
                }));

    }

    /**
     * Fetches the rules of one fare. fareInfo may be null and is handed back untouched with the
     * rules so the view can pair them; params must be non-null.
     */
    @Override
    public void getFlightCabinRule(final FareInfoEntity fareInfo, IntlFlightCabinParams params) {

        getView().showLoading();

        // Writes into the caller's params, so the selected ID stays set on that object for any
        // later request that reuses it. A null fareInfo sends an empty ID.
        params.setSelectedFareInfoID(fareInfo != null ? fareInfo.getFareInfoID() : "");

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance().api().getIntlFlightCabinRule(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<IntlFlightCabinRuleEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<IntlFlightCabinRuleEntity> resp) throws Exception {
                        getView().hideLoading();
                        getView().showFlightCabinRule(fareInfo, resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));

    }
}
