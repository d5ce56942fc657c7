/*
 * Loads, cancels and approves a single hotel order, choosing the domestic or the international
 * endpoint by the isInternational flag. The detail and cancel requests carry only the order ID.
 * The approval request builds its fields from the details object the caller already holds. Details
 * are zipped with the init settings so the entity is set up before the view receives it; each call
 * hides loading on both outcomes and toasts the message on failure.
 */
package com.zenvevan.homsom.business.presenter.hotel;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.business.options.BusinessTypeOptions;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.hotel.HotelOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.CancelResult;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderDetails;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class HotelOrderDetailsPresenter extends BasePresenter<HotelOrderDetailsContract.View> implements HotelOrderDetailsContract.Presenter {

    @Override
    public void getOrderDetail(String orderId, boolean isInternational) {
        getView().showLoading(true);

        // LinkedHashMap keeps keys in insertion order; the only key is orderID, the same map shape
        // cancelOrder uses.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("orderID", orderId);

        Observable<BaseResp<HotelOrderDetails>> detailsObservable;
        // The flag picks both this endpoint and, in the combiner below, the business type given to
        // initSetting, so the two always match within one call.
        if (isInternational) {
            detailsObservable = NetHelper.getInstance().api().getIntlHotelOrderDetail(HsUtil.getRequestBody(params));
        } else {
            detailsObservable = NetHelper.getInstance().api().getHotelOrderDetail(HsUtil.getRequestBody(params));
        }

        // zip emits only after both the settings and the detail reply have arrived, and fails if
        // either fails; the detail request is the one put on the io scheduler.
        Disposable disposable = Observable.zip(NetHelper.getInitSetting(), detailsObservable.subscribeOn(Schedulers.io()),
                (on1, on2) -> {

                    if (on2.getResultData() != null) {
                        // The travel type is taken from the loaded order, not from an argument, so
                        // initSetting gets the order's own value.
                        int travelType = on2.getResultData().getTravelType();
                        int settingBizType = isInternational ? BusinessTypeOptions.IntlHotel : BusinessTypeOptions.Hotel;
                        on2.getResultData().initSetting(on1.getResultData(), settingBizType, travelType);
                    }
                    return on2;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelOrderDetails>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelOrderDetails> resp) throws Exception {
                        getView().hideLoading();
                        // An empty reply hides loading and then stops with no toast and no view
                        // callback.
                        if (resp == null || resp.getResultData() == null) {
                            return;
                        }

                        getView().getOrderDetailSuccess(resp.getResultData());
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
     * Cancels by order ID. A reply that isn't successful does not call the view and instead toasts
     * the message in its result data.
     */
    @Override
    public void cancelOrder(String orderId, boolean isInternational) {
        getView().showLoading();

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("orderID", orderId);

        Observable<BaseResp<CancelResult>> cancelResultBaseRespObservable;
        if (isInternational) {
            cancelResultBaseRespObservable = NetHelper.getInstance().api().cancelIntlHotelOrder(HsUtil.getRequestBody(params));
        } else {
            cancelResultBaseRespObservable = NetHelper.getInstance().api().cancelHotelOrder(HsUtil.getRequestBody(params));
        }

        Disposable disposable = cancelResultBaseRespObservable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CancelResult>() {
                    @Override
                    protected void onSuccess(BaseResp<CancelResult> resp) throws Exception {
                        getView().hideLoading();
                        // Success is read from the response flag, not from the CancelResult, and
                        // the view always receives true on this path.
                        if (resp.isSuccess()) {
                            getView().cancelOrderSuccess(true);
                        } else {
                            ToastUtils.showShort(resp.getResultData().getMessage());
                        }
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
     * Builds the approval request from the loaded order: its ID, the vetting instance and template
     * node IDs, the caller's result and opinion, and a business type. hotelOrderDetails must be
     * non-null because it is dereferenced before any check.
     */
    @Override
    public void vettingHandleOrder(HotelOrderDetails hotelOrderDetails, int vettingResult, String opinion, boolean isInternational) {
        getView().showLoading();

        VettingHandleInfoEntity vettingHandleInfoEntity = hotelOrderDetails.getVettingHandleInfo();

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ID", hotelOrderDetails.getOrderID());
        // When the order has no vetting info, both the instance ID and the template node ID are
        // sent as empty strings rather than left out.
        params.put("InstanceID", vettingHandleInfoEntity != null ? vettingHandleInfoEntity.getInstanceId() : "");
        params.put("TemplateNodeID", vettingHandleInfoEntity != null ? vettingHandleInfoEntity.getTemplateNodeId() : "");
        params.put("VettingContent", vettingResult);
        params.put("VettingMemo", opinion);
        // The international flag maps to 5 and the domestic case to 4.
        params.put("BusinessType", isInternational ? 5 : 4);
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        Disposable disposable = NetHelper.getInstance().api()
                .vettingHandleOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        // The Boolean result data is passed to the view as received.
                        getView().vettingHandleOrderSuccess(resp.getResultData());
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
