/*
 * Drives the international flight booking screen. Each method shows loading, serializes its
 * arguments to JSON and sends one request through NetHelper's API. When the request answers, the
 * method hides loading and reports the result, or toasts the error, to the view. Loading the
 * booking form zips the init-setting stream with the booking-init request, so the settings are
 * applied to the form data before the view sees it. The duplicate-order check and the save are
 * separate calls: the check hands the order parameters back to the view, and the save takes them
 * again. The presenter keeps no fields, so all state travels in arguments and callbacks.
 */
package com.zenvevan.homsom.business.presenter.intlFlight;

import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightBookContract;
import com.zenvevan.homsom.business.data.entity.VettingProcessResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightBookInit;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightBookInitParams;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightCabinParams;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightOrderParams;
import com.zenvevan.homsom.business.presenter.BaseBookPresenter;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class IntlFlightBookPresenter extends BaseBookPresenter<IntlFlightBookContract.View> implements IntlFlightBookContract.Presenter {

    /**
     * Loads the booking form data. Nothing reaches the view until both the init-setting stream and
     * the booking-init request have emitted, because zip pairs the first item of each. If either
     * source fails, the zipped stream fails and onFailure runs.
     */
    @Override
    public void getFlightBookInitInfo(final IntlFlightBookInitParams params) {

        getView().showLoading();

        // Read once into a local so the zip lambda can capture it. A null params gives 0, and the
        // null params is still serialized and sent.
        int travelType = params != null ? params.getTravelType() : 0;

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        // The subscribeOn added to this observable moves only this request onto the io scheduler.
        Observable<BaseResp<IntlFlightBookInit>> observable = NetHelper.getInstance()
                .api().getIntlFlightBookInitInfo(requestBody);

        // apply the init settings to the booking info once both have arrived
        addSubscribe(Observable.zip(NetHelper.getInitSetting(), observable.subscribeOn(Schedulers.io()), (resp, resp1) -> {
            // Settings are applied only when booking data came back. The response is returned
            // either way, so onSuccess makes the final decision.
            if (resp1.getResultData() != null) {
                resp1.getResultData().initSetting(resp.getResultData(), travelType);
            }
            return resp1;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<IntlFlightBookInit>() {
                    @Override
                    protected void onSuccess(BaseResp<IntlFlightBookInit> resp) throws Exception {
                        getView().hideLoading(true);
                        // A response counts as success only if it has data and initSetting
                        // reported success. Otherwise the view gets the failure callback with a
                        // null throwable, so that handler must accept null.
                        if (resp.getResultData() != null && resp.getResultData().isSuccessInitSetting()){
                            getView().getFlightBookInitSuccess(resp.getResultData());
                        } else {
                            getView().getFlightBookInitFailure(null);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        // The failure path hides loading with false where the success path passed
                        // true, then toasts the error and hands it to the view.
                        getView().hideLoading(false);
                        ToastUtils.showShort(e.getMessage());
                        getView().getFlightBookInitFailure(e);
                    }
                }));
    }

    /**
     * Asks the server whether this order would repeat an existing one. Both orderParams and params
     * must be non-null, because both are dereferenced before the request is built.
     */
    @Override
    public void checkOrderRepeat(final IntlFlightOrderParams orderParams, IntlFlightBookInitParams params) {
        getView().showLoading();
        // Copies the passengers onto the caller's init params before serializing, so the check
        // sees the passengers being booked. The caller's params object keeps those passengers
        // afterwards.
        params.setPassengers(orderParams.getPassengers());
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().checkIntlFlighOrderRepeat(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<IntlFlightCheckOrderRepeatResult>() {
                    @Override
                    protected void onSuccess(BaseResp<IntlFlightCheckOrderRepeatResult> resp) throws Exception {
                        getView().hideLoading();
                        // The presenter stores nothing, so the same orderParams are handed back
                        // with the check result for the view to act on.
                        getView().checkOrderRepeatSuccess(orderParams, resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        // A failed check only hides loading and toasts; the view gets no failure
                        // callback.
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Submits the order. The vetting result, which may be null, goes to skipFlightSubmit together
     * with the submitted params.
     */
    @Override
    public void saveFlightOrder(final IntlFlightOrderParams orderParams) {
        getView().showLoading();
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams));
        addSubscribe(NetHelper.getInstance().api().saveIntlFlightOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<VettingProcessResult>() {
                    @Override
                    protected void onSuccess(BaseResp<VettingProcessResult> resp) throws Exception {
                        getView().hideLoading();
                        VettingProcessResult result = resp.getResultData();
                        getView().skipFlightSubmit(orderParams, result);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                        // Unlike the repeat check, a failed save is also reported to the view.
                        getView().saveFlightOrderFailure();
                    }
                }));
    }

    /**
     * Fetches the fare rule for the fare chosen on the booking screen. intlFlightQuery must be
     * non-null, because it is read here and again in onSuccess for the fare price.
     */
    @Override
    public void getFlightCabinRule(QueryIntlBean intlFlightQuery) {

        getView().showLoading();

        IntlFlightCabinParams params = new IntlFlightCabinParams(intlFlightQuery);
        // The selected fare ID is set separately after the constructor, from the same query
        // object.
        params.setSelectedFareInfoID(intlFlightQuery.getSelectedFareInfoID());

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance().api().getIntlFlightCabinRule(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<IntlFlightCabinRuleEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<IntlFlightCabinRuleEntity> resp) throws Exception {
                        getView().hideLoading();
                        getView().showFlightCabinRule(intlFlightQuery.getFarePrce(),resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));

    }
}
