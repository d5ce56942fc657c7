/*
 * Loads one international flight order and acts on it: fetching its details, confirming it,
 * cancelling it and sending a vetting decision. Each call shows loading and posts a map of request
 * fields. When the request answers, it hides loading and either forwards the server result to the
 * view or toasts the error. Detail loading zips the init-setting stream with the detail request,
 * so the settings are applied to the order before the view sees it. No state is kept between
 * calls: the order ID or the details object is passed in each time.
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
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightOrderDetails;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class IntlFlightOrderDetailsPresenter extends BasePresenter<IntlFlightOrderDetailsContract.View> implements IntlFlightOrderDetailsContract.Presenter {

    /**
     * Fetches one order's details, sending the vettingContent argument as the Type field. Both
     * zipped sources must emit before onSuccess runs, and an error from either goes to onFailure.
     */
    @Override
    public void getOrderDetail(String orderID, int vettingContent) {
        getView().showLoading(true);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ID", orderID);
        params.put("Type", vettingContent);


        Observable<BaseResp<IntlFlightOrderDetails>> observable = NetHelper.getInstance().api().getIntlFlightOrderDetail(HsUtil.getRequestBody(params));
        // apply the init settings to the order details once both have arrived
        addSubscribe(Observable.zip(NetHelper.getInitSetting(), observable.subscribeOn(Schedulers.io()), (resp, resp1) -> {
            if (resp1.getResultData() != null) {
                // The travel type comes from the returned order itself, not from the request. It
                // is passed to initSetting together with the constant 6.
                int travelType = resp1.getResultData().getTravelType();
                resp1.getResultData().initSetting(resp.getResultData(), 6, travelType);
            }
            return resp1;
        })

                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<IntlFlightOrderDetails>() {
                    @Override
                    protected void onSuccess(BaseResp<IntlFlightOrderDetails> resp) throws Exception {
                        getView().hideLoading();
                        // A success without data only hides loading; the view receives neither the
                        // success nor the failure callback.
                        if (resp != null && resp.getResultData() != null) {
                            getView().getOrderDetailSuccess(resp.getResultData());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        // A failed detail load reaches the view through getOrderDetailFailure as
                        // well as a toast. The other actions in this presenter only toast on
                        // failure.
                        getView().getOrderDetailFailure();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Confirms the order. The request field OrderIDs holds a list, so the single ID is wrapped in
     * a one-element list.
     */
    @Override
    public void submitOrder(String orderID, final boolean paySmsFlag) {
        List<String> orderIDs = new ArrayList<>();
        orderIDs.add(orderID);

        getView().showLoading();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderIDs", orderIDs);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().confirmIntlFlightOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        // paySmsFlag is never sent to the server. The callback holds it and
                        // returns it to the view alongside the server's boolean.
                        getView().submitOrderSuccess(resp.getResultData(), paySmsFlag);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Cancels the order by a single OrderID field and passes the server's boolean to the view
     * unchanged.
     */
    @Override
    public void cancelOrder(String orderID) {
        getView().showLoading();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", orderID);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().cancelIntlFlightOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        getView().cancelOrderSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Sends a vetting decision (vettingContent) and a memo for this order. orderDetails must be
     * non-null, because its vetting handle info and ID are read without checks.
     */
    @Override
    public void vettingHandleOrder(IntlFlightOrderDetails orderDetails, int vettingContent, String vettingMsg) {
        getView().showLoading();

        VettingHandleInfoEntity vettingHandleInfoEntity = orderDetails.getVettingHandleInfo();

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ID", orderDetails.getID());
        // When the order carries no vetting handle info, InstanceID and TemplateNodeID are sent as
        // empty strings, so both keys are always present.
        params.put("InstanceID", vettingHandleInfoEntity != null ? vettingHandleInfoEntity.getInstanceId() : "");
        params.put("TemplateNodeID", vettingHandleInfoEntity != null ? vettingHandleInfoEntity.getTemplateNodeId() : "");
        params.put("VettingContent", vettingContent);
        params.put("VettingMemo", vettingMsg);
        // BusinessType is fixed at 3 for every vetting request sent by this presenter.
        params.put("BusinessType", 3);


        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().vettingHandleOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        getView().vettingHandleOrderSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }


}
