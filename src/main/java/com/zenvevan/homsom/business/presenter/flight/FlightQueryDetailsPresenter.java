/*
 * Sends three requests for a flight's detail screen: the cabin list for a filter, the cabin rules
 * for one chosen flight, and a check of remaining seats and lowest price. Each public method first
 * shows a loader on the view. It then serialises its parameters to JSON as the request body and
 * subscribes to one API call registered through addSubscribe. On either outcome it clears the
 * loader before passing the result to the view or toasting the error message. The presenter keeps
 * no fields of its own, so the three calls are independent and may be made in any order.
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
import com.zenvevan.homsom.business.contract.flight.FlightQueryDetailsContract;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckCabinResult;
import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;
import com.zenvevan.homsom.business.data.params.flight.CabinQueryFilterParams;
import com.zenvevan.homsom.business.data.params.flight.FlightCheckCabinParams;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;
import com.zenvevan.homsom.util.HsUtil;

import okhttp3.RequestBody;

public class FlightQueryDetailsPresenter extends BasePresenter<FlightQueryDetailsContract.View>
        implements FlightQueryDetailsContract.Presenter {

    /**
     * Uses the view's customloading toggle rather than showLoading/hideLoading, and both callbacks
     * turn that same toggle off. The filter object is serialised as given. The result data is
     * passed to getFlightCabinsSuccess without a null check, and a failure only toasts.
     */
    @Override
    public void getFlightCabins(CabinQueryFilterParams params) {
        getView().customloading(true);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api()
                .getFlightCabins(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightCabinResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightCabinResult> model) throws Exception {
                        getView().customloading(false);
                        getView().getFlightCabinsSuccess(model.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        getView().customloading(false);
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * The chosen flight is wrapped in SelectedBaseFlightParmas before serialising, so the request
     * body is shaped by that params class rather than by the bean itself. The result goes to
     * showFlightCabinRule without a null check.
     */
    @Override
    public void getFlightCabinRule(SelectedFlightBean selectedFlightBean) {
        getView().showLoading();
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(new SelectedBaseFlightParmas(selectedFlightBean)));
        addSubscribe(NetHelper.getInstance().api()
                .getFlightCabinRule(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightCabinRuleEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightCabinRuleEntity> model) throws Exception {
                        getView().hideLoading();
                        getView().showFlightCabinRule(model.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * selectedFlight is final because the success callback uses it twice: to initialise query
     * codes on the check result, and to hand it back to the view alongside that result.
     */
    @Override
    public void checkLeftSeat(final SelectedFlightBean selectedFlight) {
        getView().showLoading();
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(new FlightCheckCabinParams(selectedFlight)));
        addSubscribe(NetHelper.getInstance().api()
                .checkLeftSeatAndLowestPrice(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightCheckCabinResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightCheckCabinResult> model) throws Exception {
                        getView().hideLoading();
                        FlightCheckCabinResult checkCabinResult = model.getResultData();
                        // A null result is still forwarded, so checkLeftSeatSuccess has to accept
                        // a null second argument. Only a non-null result gets its query code
                        // initialised from the chosen flight.
                        if (checkCabinResult != null) {
                            checkCabinResult.initQueryCode(selectedFlight);
                        }
                        getView().checkLeftSeatSuccess(selectedFlight, checkCabinResult);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }
}
