/*
 * Drives the flight change-booking screen by turning each view request into a JSON request body,
 * sending it through the shared API client and reporting the outcome to matching view callbacks.
 * Most methods show a loading state first and hide it on both success and failure, and every
 * failure shows the server message as a short toast. The init call zips the change-book init
 * request with the shared init-setting request, so the booking data is configured with those
 * settings before the view sees it. The order-params object given to the reason check, repeat
 * check and save is handed back to the view with each result, so the view can chain these steps;
 * the presenter itself does not enforce their order.
 */
package com.zenvevan.homsom.business.presenter.flight;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.ApiRespCode;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.flight.FlightChangeBookContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightChangeBookInit;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightSaveResult;
import com.zenvevan.homsom.business.data.entity.flight.StaticPageInfoResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.business.data.params.flight.FlightChangeBookInitParams;
import com.zenvevan.homsom.business.data.params.flight.FlightCheckReasonParams;
import com.zenvevan.homsom.business.data.params.flight.FlightCheckRepeatBookParams;
import com.zenvevan.homsom.business.data.params.flight.FlightOrderParams;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * <p>Description  : 机票改签预订{@link FlightChangeBookPresenter}。</p>
 */
public class FlightChangeBookPresenter extends BasePresenter<FlightChangeBookContract.View>
        implements FlightChangeBookContract.Presenter {

    @Override
    public void getFlightBookInitInfo(FlightChangeBookInitParams params) {
        getView().showLoading();

        // The travel type is captured by the zip combiner below, so it is assigned exactly once in
        // each branch to stay effectively final; a null params object falls back to 0.
        int flag;
        if (params != null) {
            flag = params.getTravelType();
        } else {
            flag = 0;
        }
        RequestBody requestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(params));
        // 1、加载客户初始化数据
        Observable<BaseResp<FlightChangeBookInit>> mInitInfoObservable =
                NetHelper.getInstance().api().getFlightChangeBookInitInfo(requestBody);
        // 2、使用zip同时请求员工信息和客户初始化数据，等待所有数据均返回后再处理结果
        addSubscribe(Observable.zip(NetHelper.getInitSetting(), mInitInfoObservable.subscribeOn(Schedulers.io()), (employListSettingBaseResp, resultDataBaseResp) -> {

            // Runs only after both the init-setting response and the change-book init response
            // have arrived; if either request errors, zip skips this combiner and onFailure fires
            // instead.
            if (resultDataBaseResp.getResultData() != null) {
                FlightChangeBookInit flightBookInit = resultDataBaseResp.getResultData();
                // Passes the settings result, the travel type and the fixed value 13 into the
                // booking entity, which is changed in place; the same response object is returned,
                // so the observer receives it already configured.
                flightBookInit.initSetting(employListSettingBaseResp.getResultData(), flag, 13);
            }
            return resultDataBaseResp;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightChangeBookInit>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightChangeBookInit> resp) throws Exception {
                        getView().hideLoading(true);

                        // 加载主数据失败
                        FlightChangeBookInit resultData = resp.getResultData();
                        // Two cases reach the failure callback with a null throwable: the response
                        // had no result data, so the combiner skipped initSetting, or initSetting
                        // ran but isSuccessInitSetting reports false. Server and network failures
                        // instead pass the throwable from onFailure.
                        if (resultData == null || !resultData.isSuccessInitSetting()) {
                            getView().getFlightBookInitFailure(null);
                        } else {
                            // 处理出行人
                            resultData.initChangeTravelers();
                            // Travelers are prepared on the result before it is handed over, and
                            // the view receives that same object.
                            getView().getFlightBookInitSuccess(resp.getResultData());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading(false);
                        ToastUtils.showShort(throwable.getMessage());
                        // Unlike the other calls in this presenter, an init failure is also
                        // reported to the view, with the throwable.
                        getView().getFlightBookInitFailure(throwable);
                    }
                }));

    }

    /**
     * Only reasonParams is serialized and sent; orderParams is not sent but is updated with the
     * vetting flag and passed back to the view with the result.
     */
    @Override
    public void checkReasonCode(FlightOrderParams orderParams, FlightCheckReasonParams reasonParams) {
        getView().showLoading();
        RequestBody requestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(reasonParams));
        addSubscribe(NetHelper.getInstance().api()
                .checkFlightVettingAndReasonCode(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<VettingAndReasonResult>() {
                    @Override
                    protected void onSuccess(BaseResp<VettingAndReasonResult> resp) throws Exception {
                        getView().hideLoading();
                        VettingAndReasonResult result = resp.getResultData();
                        // A missing result counts as no vetting needed: needVetting becomes false
                        // and the view still gets checkReasonCodeSuccess, with a null result.
                        orderParams.setNeedVetting(result != null && result.isNeedVetting());
                        getView().checkReasonCodeSuccess(orderParams, result);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        // Failure only ends loading and shows a toast; no view callback fires, so
                        // orderParams keeps whatever needVetting value it had before.
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));

    }

    @Override
    public void checkOrderRepeat(FlightOrderParams orderParams) {
        getView().showLoading();
        // The request body comes from a FlightCheckRepeatBookParams built from orderParams, not
        // from orderParams itself.
        FlightCheckRepeatBookParams checkParams = new FlightCheckRepeatBookParams(orderParams);
        RequestBody requestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(checkParams));
        addSubscribe(NetHelper.getInstance().api()
                .checkRepeatBooking(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightCheckOrderRepeatResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightCheckOrderRepeatResult> resp) throws Exception {
                        getView().hideLoading();
                        // The result data is forwarded without a null check, together with the
                        // unchanged orderParams.
                        getView().checkOrderRepeatSuccess(orderParams, resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void saveFlightOrder(FlightOrderParams orderParams) {
        getView().showLoading();
        RequestBody requestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(orderParams));
        // The disposable is kept in a local before being registered with addSubscribe, which
        // registers it the same way as the inline calls in the other methods.
        final Disposable disposable = NetHelper.getInstance().api()
                .submitFlightBook(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightSaveResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightSaveResult> resp) throws Exception {
                        getView().hideLoading();
                        FlightSaveResult result = resp.getResultData();
                        // A save counts as successful only if the result exists and its TravelID
                        // is not empty; otherwise the view gets saveFlightOrderFailure with a
                        // fixed message instead of the submit step.
                        if (result != null && StrUtil.isNotEmpty(result.getTravelID())) {
                            getView().skipFlightSubmit(orderParams, result);
                        } else {
                            getView().saveFlightOrderFailure("自定义无TravelID");
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                        // 错误码305时不回调保存失败
                        if (throwable.getErrorCode() != ApiRespCode.DomesticFlihgtExpiration) {
                            getView().saveFlightOrderFailure(throwable.getMessage());
                        }
                    }
                });
        addSubscribe(disposable);

    }

    @Override
    public void getFlightCabinRule(SelectedBaseFlightParmas parmas) {
        getView().showLoading();
        RequestBody requestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(parmas));
        // The selected flight params are serialized as given, and the returned rule entity goes
        // straight to showFlightCabinRule without a null check.
        addSubscribe(NetHelper.getInstance().api()
                .getFlightCabinRule(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightCabinRuleEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightCabinRuleEntity> resp) throws Exception {
                        getView().hideLoading();
                        getView().showFlightCabinRule(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getFlightNoticeHint() {
        // No loading state is shown before this request, and on success nothing reaches the view
        // when the response or its result data is null.
        addSubscribe(NetHelper.getInstance().api()
                .getStaticPageInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<StaticPageInfoResult>() {
                    @Override
                    protected void onSuccess(BaseResp<StaticPageInfoResult> resp) throws Exception {
                        if (resp != null && resp.getResultData() != null) {
                            getView().showFlightNoticeHint(resp.getResultData());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError)
                            throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getFlightTravelStandard(List<TravelerEntity> travelers) {
        getView().showLoading();
        // The traveler list is wrapped in RankTravelerParams before serialization; the
        // travel-standard result is forwarded without a null check.
        final RankTravelerParams params = new RankTravelerParams(travelers);
        RequestBody requestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api()
                .getFlightTravelStandard(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> resp) throws Exception {
                        getView().hideLoading();
                        getView().getFlightTravelStandardSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
