/*
 * Loads, cancels and submits an approval decision for one flight refund order, and passes each
 * outcome to the contract's View. Each method shows the view's loading state, builds a request
 * body from an insertion-ordered map, calls the API through NetHelper, and hides loading in both
 * the success and failure callbacks. Failures are shown as a short toast of the error message. The
 * detail load also pairs its request with the initial settings request, so the returned details
 * are initialised from those settings before the view sees them.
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
import com.zenvevan.homsom.business.contract.flight.FlightRefundOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundOrderDetails;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class FlightRefundOrderDetailsPresenter extends BasePresenter<FlightRefundOrderDetailsContract.View>
        implements FlightRefundOrderDetailsContract.Presenter {

    @Override
    public void getRefundOrderDetail(String refundNo) {
        getView().showLoading(true);

        // The map goes to getRequestBody as a map, while the cancel and approval calls first turn
        // theirs into a JSON string with JSONTools.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ID", refundNo);
        Observable<BaseResp<FlightRefundOrderDetails>> refundOrderDetailResult = NetHelper.getInstance().api()
                .getFlightRefundOrderDetail(HsUtil.getRequestBody(params));


        // zip waits until both the settings request and the detail request have emitted, then
        // combines their first items. If either one errors, the combined stream errors and
        // onFailure runs, so details are never shown without settings. Only the detail request
        // gets subscribeOn(Schedulers.io()) here.
        Disposable disposable = Observable
                .zip(NetHelper.getInitSetting(), refundOrderDetailResult.subscribeOn(Schedulers.io()),
                        (settingResp, detailResp) -> {
                            // initSetting runs only when the detail payload is present. The
                            // response is returned either way, and onSuccess then skips the view
                            // callback if the payload is null.
                            if (detailResp.getResultData() != null) {
                                detailResp.getResultData().initSetting(settingResp.getResultData());
                            }

                            return detailResp;
                        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightRefundOrderDetails>() {

                    @Override
                    protected void onSuccess(BaseResp<FlightRefundOrderDetails> resp) throws Exception {
                        getView().hideLoading();
                        // A null response or payload only hides loading, so the screen gets
                        // neither a success nor a failure callback.
                        if (resp != null && resp.getResultData() != null) {
                            getView().getRefundOrderDetailSuccess(resp.getResultData());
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

    @Override
    public void cancelOrder(String refundNo) {
        getView().showLoading();

        // The key here is lowercase "id", while the detail and approval requests use "ID".
        Map parameters = new LinkedHashMap();
        parameters.put("id", refundNo);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(parameters));

        Disposable disposable = NetHelper.getInstance().api()
                .cancelFlightRefundOrder(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        // The Boolean result data is forwarded without a null check.
                        getView().cancelOrderSuccess(resp.getResultData());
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
    public void vettingHandleOrder(final FlightRefundOrderDetails order, int vettingContent, String vettingMemo) {
        getView().showLoading();

        // order must not be null because it is dereferenced at once. When it carries no approval
        // handle info, InstanceID and TemplateNodeID are sent as empty strings rather than left
        // out.
        VettingHandleInfoEntity vettingInfo = order.getVettingHandleInfo();
        Map params = new LinkedHashMap();
        params.put("ID", order.getRefundNo());
        params.put("InstanceID", vettingInfo != null ? vettingInfo.getInstanceId() : "");
        params.put("TemplateNodeID", vettingInfo != null ? vettingInfo.getTemplateNodeId() : "");
        // vettingContent and vettingMemo are sent exactly as the caller passed them.
        params.put("VettingContent", vettingContent);
        params.put("VettingMemo", vettingMemo);
        // BusinessType has the same fixed value on every approval request sent from here.
        params.put("BusinessType", 11);

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        Disposable disposable = NetHelper.getInstance().api()
                .vettingHandleOrder(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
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
