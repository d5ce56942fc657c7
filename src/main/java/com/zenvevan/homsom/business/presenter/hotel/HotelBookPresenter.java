/*
 * Drives the hotel booking screen's server calls. Each public method shows the view's loading
 * state, serializes its arguments into a JSON request body, calls one endpoint, and on reply hides
 * loading and hands the result data to a matching view callback. On failure every method hides
 * loading and toasts the error message; only the init call also reports the failure to the view.
 * The init call alone merges two streams, pairing the init settings with the booking data before
 * the view sees it. The three checks return the caller's params with their result so the view can
 * go on with the same data.
 */
package com.zenvevan.homsom.business.presenter.hotel;

import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.hotel.HotelBookContract;
import com.zenvevan.homsom.business.data.entity.CheckRankResult;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelBookInitEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelChargeInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckVettingResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.business.data.params.hotel.HotelBookInitParams;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;
import com.zenvevan.homsom.business.presenter.BaseBookPresenter;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

// 预订
public class HotelBookPresenter extends BaseBookPresenter<HotelBookContract.View> implements HotelBookContract.Presenter {

    /**
     * Loads the booking data and the init settings together. The view gets getHotelBookInitSuccess
     * only when the entity exists and isSuccessInitSetting is true, and otherwise gets
     * getHotelBookInitFailure.
     */
    @Override
    public void getHotelBookInitInfo(HotelBookInitParams params) {
        getView().showLoading();

        // travelType defaults to 0 when params is null, so the settings merge below still gets a
        // value; with params present, their own travel type is used.
        int travelType = 0;
        if (params != null) {
            travelType = params.getTravelType();
        }

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        Observable<BaseResp<HotelBookInitEntity>> queryObservable = NetHelper.getInstance().api().getHotelBookInitInfo(requestBody);

        // Copied into a final local because the zip lambda can capture only effectively final
        // variables, and travelType is reassigned above.
        int finalTravelType = travelType;
        // Observable.zip waits for one item from each source and pairs them, so the combiner runs
        // once both the settings and the booking reply have arrived; an error from either source
        // ends the zip with that error. Only the booking query is moved to the io scheduler here.
        Disposable disposable = Observable.zip(NetHelper.getInitSetting(), queryObservable.subscribeOn(Schedulers.io()), (on1, on2) -> {
            // A reply with no result data passes through untouched, and the null check in
            // onSuccess then sends it to the failure callback.
            if (on2.getResultData() != null) {
                // Hands the settings result, the travel type and the constant 2 to the booking
                // entity before any callback sees it; isSuccessInitSetting is read only after this
                // call.
                on2.getResultData().initSetting(on1.getResultData(), finalTravelType, 2);
            }

            return on2;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelBookInitEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelBookInitEntity> resp) throws Exception {
                        // Success passes true to hideLoading and failure passes false, so the view
                        // is told which outcome ended the loading.
                        getView().hideLoading(true);

                        // Null data and a failed settings check share one path, with no toast and
                        // a null argument, which the view can tell apart from a request error that
                        // carries its throwable.
                        if (resp.getResultData() == null || !resp.getResultData().isSuccessInitSetting()) {
                            getView().getHotelBookInitFailure(null);
                            return;
                        }

                        getView().getHotelBookInitSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading(false);
                        ToastUtils.showShort(throwable.getMessage());
                        // Unlike the other methods in this presenter, a request error here is also
                        // forwarded to the view, after the toast.
                        getView().getHotelBookInitFailure(throwable);
                    }
                });
        // addSubscribe receives the Disposable returned by subscribeWith, as in every other call
        // here.
        addSubscribe(disposable);
    }

    /**
     * Posts the booking params again to get a fresh charge breakdown; the result data goes
     * straight to the view's reCalculateFee without a null check, and a failure only hides loading
     * and toasts.
     */
    @Override
    public void reCalculateFee(HotelBookInitParams params) {
        getView().showLoading();

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        Disposable disposable = NetHelper.getInstance().api()
                .reCalculateFeeHotel(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelChargeInfoEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelChargeInfoEntity> resp) throws Exception {
                        getView().hideLoading();
                        getView().reCalculateFee(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    // 审批前置校验
    @Override
    public void checkVetting(HotelOrderParams orderParams, HotelBookInitParams bookInitParams) {
        // Only bookInitParams are sent; orderParams go unchanged into checkVettingSuccess along
        // with bookInitParams and the check result.
        getView().showLoading();

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams));
        Disposable disposable = NetHelper.getInstance().api()
                .checkHotelVetting(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelCheckVettingResult>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelCheckVettingResult> resp) throws Exception {
                        getView().hideLoading();
                        getView().checkVettingSuccess(orderParams, bookInitParams, resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    // 标准-原因代码校验
    @Override
    public void checkReasonCode(HotelOrderParams orderParams, HotelBookInitParams bookInitParams) {
        // Sends bookInitParams as checkVetting does, but passes back only orderParams with the
        // result.
        getView().showLoading();

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams));
        Disposable disposable = NetHelper.getInstance().api()
                .checkHotelReasonCode(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CheckRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<CheckRankResult> resp) throws Exception {
                        getView().hideLoading();
                        getView().checkReasonCodeSuccess(orderParams, resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    // 验证订单是否重复
    @Override
    public void checkOrderRepeat(HotelOrderParams orderParams) {
        // Unlike the two checks above, the order params themselves form the request body, and the
        // same object is returned with the repeat-check result.
        getView().showLoading();

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams));
        Disposable disposable = NetHelper.getInstance().api()
                .checkOrderHotelRepeat(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelCheckOrderRepeatResult>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelCheckOrderRepeatResult> resp) throws Exception {
                        getView().hideLoading();
                        getView().checkOrderRepeatSuccess(orderParams, resp.getResultData());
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
    public void getHotelTravelStandard(List<TravelerEntity> list) {
        // The traveler list is wrapped in RankTravelerParams before serializing, so the body is
        // that wrapper rather than a bare list; the result goes to getHotelTravelStandardSuccess.
        getView().showLoading();

        RankTravelerParams rankTravelerParams = new RankTravelerParams(list);
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(rankTravelerParams));
        Disposable disposable = NetHelper.getInstance().api()
                .getHotelTravelStandard(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> resp) throws Exception {
                        getView().hideLoading();
                        getView().getHotelTravelStandardSuccess(resp.getResultData());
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
