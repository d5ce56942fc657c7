/*
 * Backs the flight booking screen with four API calls: a repeat-order check, the cabin rules of a
 * selected flight, the travel standard for the passengers, and the booking submission itself. Each
 * call shows the view's loading state, sends its input as a JSON request body, and on success
 * hides loading and passes the result data to the matching View method. On failure each call hides
 * loading and toasts the error message, with no View callback. None of these methods starts
 * another, so the order of calls is set by the caller.
 */
package com.zenvevan.homsom.business.presenter.flight;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.flight.FlightSubmitContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightSaveResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightSubmitBean;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.business.data.params.flight.FlightCheckRepeatBookParams;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class FlightSubmitPresenter extends BasePresenter<FlightSubmitContract.View>
        implements FlightSubmitContract.Presenter {

    @Override
    public void submitOrder(String json) {
        getView().showLoading();

        Disposable disposable = NetHelper.getInstance().api()
                .submitFlightBook(HsUtil.getRequestBody(json))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightSaveResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightSaveResult> resp) throws Exception {
                        getView().hideLoading();
                        // The payload is forwarded without a null check, as in each success
                        // callback in this class.
                        getView().submitOrderSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * 验证订单是否重复
     */
    @Override
    public void checkOrderRepeat(FlightSubmitBean flightSubmitBean) {
        getView().showLoading();

        // The submit bean is wrapped in FlightCheckRepeatBookParams before serialization, so the
        // request carries that params object's fields rather than the bean itself.
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(new FlightCheckRepeatBookParams(flightSubmitBean)));

        Disposable disposable = NetHelper.getInstance().api()
                .checkRepeatBooking(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightCheckOrderRepeatResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightCheckOrderRepeatResult> resp) throws Exception {
                        getView().hideLoading();
                        // The view receives the check result; this method never submits the order,
                        // so the view must call submitOrder itself if it wants to proceed.
                        getView().checkOrderRepeatSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });

        addSubscribe(disposable);

    }

    @Override
    public void getFlightCabinRule(SelectedBaseFlightParmas parmas) {
        getView().showLoading();

        // The selected-flight params are serialized as they are, with no wrapping object.
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(parmas));

        Disposable disposable = NetHelper.getInstance().api()
                .getFlightCabinRule(body)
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
                });

        addSubscribe(disposable);
    }


    @Override
    public void getFlightTravelStandard(FlightSubmitBean flightSubmitBean) {
        getView().showLoading();

        RankTravelerParams params = new RankTravelerParams();
        // A null submit bean still sends a request, carrying an empty passenger list instead of
        // throwing.
        params.setFlightPassengers(flightSubmitBean != null ? flightSubmitBean.getPassengers() : new ArrayList<>());

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        Disposable disposable = NetHelper.getInstance().api()
                .getFlightTravelStandard(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> resp) throws Exception {
                        getView().hideLoading();
                        // The travel standard result goes to the view unchanged, so any comparison
                        // against the chosen flight happens in the view.
                        getView().getFlightTravelStandardSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });

        addSubscribe(disposable);
    }
}
