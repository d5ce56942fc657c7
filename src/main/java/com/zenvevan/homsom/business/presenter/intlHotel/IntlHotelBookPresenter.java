/*
 * Drives the international hotel booking form by running one server call per step and handing each
 * result back to the view. Every method shows a loading indicator, serializes a params object to a
 * JSON request body, and registers its subscription through addSubscribe. On success it hides the
 * indicator and forwards the result data; on failure it hides the indicator and toasts the error
 * message. Initial loading is the one step that also fetches app settings and merges them into the
 * booking data. The three check methods pass the caller's order params back to the view unchanged
 * with each result.
 */
package com.zenvevan.homsom.business.presenter.intlHotel;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.intlHotel.IntlHotelBookContract;
import com.zenvevan.homsom.business.data.entity.CheckRankResult;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelBookInitEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelChargeInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckVettingResult;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.business.data.params.hotel.HotelBookInitParams;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class IntlHotelBookPresenter extends BasePresenter<IntlHotelBookContract.View> implements IntlHotelBookContract.Presenter {

    @Override
    public void getIntlHotelBookInitInfo(HotelBookInitParams params) {
        getView().showLoading();

        //差旅类型
        int travelType = 0;

        // A null params leaves the travel type at its default of 0.
        if (params != null)
            travelType = params.getTravelType();

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        // A copy is needed because the zip lambda below can only capture an effectively final
        // local, and travelType is reassigned above.
        final int finalTravelType = travelType;

        Observable<BaseResp<HotelBookInitEntity>> observable = NetHelper.getInstance().api().getIntlHotelBookInitInfo(body);
        // Zip pairs the settings response with the booking init response and emits once both
        // arrive. An error from either sends the whole call to onFailure. The init request is
        // subscribed on the RxJava io scheduler.
        addSubscribe(Observable.zip(NetHelper.getInitSetting(), observable.subscribeOn(Schedulers.io()),
                (baseResp, hotelBookInitEntityBaseResp) -> {
                    // Settings are merged into the booking data only when the init response
                    // carries data, using the travel type read earlier and the fixed value 11. A
                    // response with no data passes through unmerged and is reported as a failure
                    // in onSuccess.
                    if(hotelBookInitEntityBaseResp.getResultData()!=null)
                        hotelBookInitEntityBaseResp.getResultData().initSetting(baseResp.getResultData(), finalTravelType, 11);
                    return hotelBookInitEntityBaseResp;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelBookInitEntity>() {

                    @Override
                    protected void onSuccess(BaseResp<HotelBookInitEntity> o) throws Exception {
                        // hideLoading(true) runs before the data check, so it is called even when
                        // the view then receives a failure callback.
                        getView().hideLoading(true);

                        // Success needs both non-null data and a successful settings merge.
                        // Otherwise the view gets a failure callback with a null error, unlike
                        // onFailure, which passes the throwable.
                        if (o.getResultData() != null && o.getResultData().isSuccessInitSetting())
                            getView().getIntlHotelBookInitSuccess(o.getResultData());
                        else
                            getView().getIntlHotelBookInitFailure(null);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading(false);
                        ToastUtils.showShort(e.getMessage());
                        // The error is both toasted and passed to the view, while the other
                        // methods here only toast.
                        getView().getIntlHotelBookInitFailure(e);
                    }
                }));
    }

    /**
     * Sends the current booking params to recompute charges and hands the returned charge info to
     * the view. On failure no view callback is made, only a toast.
     */
    @Override
    public void reCalculateFee(HotelBookInitParams params) {
        getView().showLoading();
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance().api().reCalculateFeeIntlHotel(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelChargeInfoEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelChargeInfoEntity> o) throws Exception {
                        getView().hideLoading();
                        getView().reCalculateFee(o.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Only bookInitParams is sent to the server. orderParams is not serialized but is handed back
     * to the view together with bookInitParams and the vetting result.
     */
    @Override
    public void checkVetting(HotelOrderParams orderParams, HotelBookInitParams bookInitParams) {
        getView().showLoading();
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams));

        addSubscribe(NetHelper.getInstance().api().checkIntlHotelVetting(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelCheckVettingResult>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelCheckVettingResult> o) throws Exception {
                        getView().hideLoading();
                        getView().checkVettingSuccess(orderParams, bookInitParams, o.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Serializes the booking init params for the reason-code check and returns the untouched
     * orderParams alongside the result.
     */
    @Override
    public void checkReasonCode(HotelOrderParams orderParams, HotelBookInitParams params) {
        getView().showLoading();
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance().api().checkIntlHotelReasonCode(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CheckRankResult>() {

                    @Override
                    protected void onSuccess(BaseResp<CheckRankResult> o) throws Exception {
                        getView().hideLoading();
                        getView().checkReasonCodeSuccess(orderParams, o.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Here the order params themselves form the request body, and the same object is returned to
     * the view next to the duplicate-order check result.
     */
    @Override
    public void checkOrderRepeat(HotelOrderParams orderParams) {
        getView().showLoading();

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams));

        addSubscribe(NetHelper.getInstance().api().checkOrderHotelRepeat(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelCheckOrderRepeatResult>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelCheckOrderRepeatResult> o) throws Exception {
                        getView().hideLoading();
                        getView().checkOrderRepeatSuccess(orderParams, o.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Wraps the guest list in a RankTravelerParams as its international hotel guests and requests
     * the travel standard for them. The result data is forwarded as is, and a failure only toasts.
     */
    @Override
    public void getHotelTravelStandard(List<IntlHotelGuestEntity> guests) {
        getView().showLoading();
        RankTravelerParams params = new RankTravelerParams();
        params.setIntlHotelGuest(guests);

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance().api().getIntlHotelTravelStandard(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> o) throws Exception {
                        getView().hideLoading();
                        getView().getHotelTravelStandardSuccess(o.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }
}
