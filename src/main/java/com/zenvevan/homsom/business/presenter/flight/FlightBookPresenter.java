/*
 * Drives the flight booking screen's server calls. Most methods follow one pattern: show loading,
 * serialize a params object to a JSON request body, call one API on the RxUtils scheduler helper,
 * then hide loading and pass the result data to the view. Failures toast the error message.
 * getFlightBookInitInfo is the exception: it zips the shared init settings with the booking info
 * and merges them into a FlightBookInit before the view sees it. checkReasonCode and
 * checkOrderRepeat return the caller's FlightOrderParams to the view, so the same order object
 * flows through each check.
 */
package com.zenvevan.homsom.business.presenter.flight;

import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.flight.FlightBookContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.VettingProcessToFlightEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightBookInit;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.StaticPageInfoResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.business.data.params.flight.FlightBookInitParams;
import com.zenvevan.homsom.business.data.params.flight.FlightCheckReasonParams;
import com.zenvevan.homsom.business.data.params.flight.FlightCheckRepeatBookParams;
import com.zenvevan.homsom.business.data.params.flight.FlightOrderParams;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;
import com.zenvevan.homsom.business.presenter.BaseBookPresenter;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.RequestBody;

public class FlightBookPresenter extends BaseBookPresenter<FlightBookContract.View> implements FlightBookContract.Presenter {

    @Override
    public void getFlightBookInitInfo(QueryFlightBean q, boolean addNext) {
        getView().showLoading();

        // The addNext flag is sent as 1 or 0, and the same value is passed again to initSetting
        // below.
        FlightBookInitParams bookInitP = new FlightBookInitParams(q, addNext ? 1 : 0);
        // Passengers saved earlier under the "BeforeTravelerList" key are sent for checking, with
        // an empty list when nothing is stored.
        bookInitP.setCheckPassengers(Hawk.get("BeforeTravelerList", new ArrayList<>()));
        bookInitP.setAuthorizationCode(q.getOaAuthCode());

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(bookInitP));

        Observable<BaseResp<FlightBookInit>> ob1 = NetHelper.getInstance().api().loadFlightBookingInfo(body);

        // combine the init settings with the booking info before handing it to the view
        addSubscribe(Observable.zip(NetHelper.getInitSetting(), ob1.subscribeOn(Schedulers.io()),
                (initSetting, flightBookInitShow) -> {

                    FlightBookInit flightBookInit = flightBookInitShow.getResultData();
                    if (flightBookInit != null) {
                        // The settings are merged into the booking object, and that same object is
                        // stored on the query bean, so the caller's QueryFlightBean changes as a
                        // side effect before the view is notified.
                        flightBookInit.initSetting(initSetting.getResultData(), addNext ? 1 : 0, 1);
                        q.setSelectFlightDetails(flightBookInit);
                    }

                    // Only the booking response goes downstream; the init-settings response is
                    // consumed by the merge above.
                    return flightBookInitShow;
                }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightBookInit>() {


                    @Override
                    protected void onSuccess(BaseResp<FlightBookInit> resp) throws Exception {
                        getView().hideLoading(true);
                        FlightBookInit flightBookInitShowBean = resp.getResultData();
                        // A response whose result data is null or failed the initSetting merge
                        // goes to the failure callback with a null error, so the view must handle
                        // a null argument there.
                        if (flightBookInitShowBean != null && flightBookInitShowBean.isSuccessInitSetting()) {
                            // The limit types are reset to an empty set each time init data is
                            // delivered.
                            flightBookInitShowBean.setLimitTypes(new HashSet<>());
                            getView().getFlightBookInitSuccess(flightBookInitShowBean);
                        } else {
                            getView().getFlightBookInitFailure(null);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading(false);
                        ToastUtils.showShort(e.getMessage());
                        getView().getFlightBookInitFailure(e);
                    }
                }));
    }


    @Override
    public void checkReasonCode(FlightOrderParams flightOrderParams, FlightCheckReasonParams flightCheckReasonParam) {

        getView().showLoading();
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(flightCheckReasonParam));

        addSubscribe(NetHelper.getInstance().api().checkFlightVettingAndReasonCode(body)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<VettingAndReasonResult>() {
                    @Override
                    protected void onSuccess(BaseResp<VettingAndReasonResult> resp) throws Exception {
                        getView().hideLoading();
                        VettingAndReasonResult vettingAndReasonResult = resp.getResultData();
                        // A missing result counts as no vetting needed, and the flag is written
                        // into the caller's params object before it is handed back.
                        flightOrderParams.setNeedVetting(vettingAndReasonResult != null && vettingAndReasonResult.isNeedVetting());
                        getView().checkReasonCodeSuccess(flightOrderParams, vettingAndReasonResult);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public void checkOrderRepeat(FlightOrderParams
                                         flightOrderParams, List<VettingProcessToFlightEntity> eVettingProcessEntityList) {

        getView().showLoading();

        FlightCheckRepeatBookParams p = new FlightCheckRepeatBookParams(flightOrderParams);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(p));

        addSubscribe(NetHelper.getInstance().api().checkRepeatBooking(body)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<FlightCheckOrderRepeatResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightCheckOrderRepeatResult> resp) throws Exception {
                        getView().hideLoading();
                        // The vetting process list is not used by the request and is only passed
                        // back unchanged with the result, so the view can continue its booking
                        // flow with it.
                        getView().checkOrderRepeatSuccess(flightOrderParams, resp.getResultData(), eVettingProcessEntityList);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public void getFlightCabinRule(SelectedBaseFlightParmas parmas) {
        getView().showLoading();

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(parmas));
        addSubscribe(NetHelper.getInstance().api().getFlightCabinRule(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightCabinRuleEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightCabinRuleEntity> resp) throws Exception {
                        getView().hideLoading();
                        getView().showFlightCabinRule(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public void getFlightNoticeHint() {
        // No loading indicator is shown for this call.
        addSubscribe(NetHelper.getInstance().api().getStaticPageInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<StaticPageInfoResult>() {
                    @Override
                    protected void onSuccess(BaseResp<StaticPageInfoResult> resp) throws Exception {
                        // The view is called only when result data is present; an empty success
                        // does nothing.
                        if (resp != null && resp.getResultData() != null) {
                            getView().showFlightNoticeHint(resp.getResultData());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public void getFlightTravelStandard(List<TravelerEntity> travelerEntities) {
        getView().showLoading();
        // The traveler list is wrapped in RankTravelerParams, and that wrapper is serialized as
        // the request body.
        RankTravelerParams params = new RankTravelerParams(travelerEntities);

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().getFlightTravelStandard(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> resp) throws Exception {
                        getView().hideLoading();
                        // Result data is passed through without a null check.
                        getView().getFlightTravelStandardSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

}
