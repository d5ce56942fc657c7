/*
 * Backs the flight order details screen: it loads one order, cancels it, submits an approval
 * decision, fetches flight init data, loads the seat map for a segment and performs online
 * check-in. Request bodies are built from ordered maps or parameter objects, sent through the
 * shared API client, and the results handed to matching view callbacks. Order details are loaded
 * by zipping the detail request with the shared init-setting request, so the order entity is
 * configured with those settings before the view receives it. Every failure hides the loading
 * state and shows the server message as a toast; only the detail load also calls a failure
 * callback on the view.
 */
package com.zenvevan.homsom.business.presenter.flight;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.business.options.VettingBusinessOptions;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.flight.FlightOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.flight.AirFlightSeatEntity;
import com.zenvevan.homsom.business.data.entity.flight.AirOnlineEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderDetails;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryInit;
import com.zenvevan.homsom.business.data.params.flight.FlightOnlineParams;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p/>
 * Description  : 机票订单详情
 */
public class FlightOrderDetailsPresenter extends BasePresenter<FlightOrderDetailsContract.View>
        implements FlightOrderDetailsContract.Presenter {
    @Override
    public void getOrderDetail(String orderId, int orderType) {
        getView().showLoading(true);
        // LinkedHashMap keeps the keys in the order they are put, here ID then Type.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ID", orderId);
        params.put("Type", orderType);
        // The map is passed straight to HsUtil.getRequestBody here, while cancelOrder and
        // vettingHandleOrder first convert their maps with JSONTools.objectToJson.
        Observable<BaseResp<FlightOrderDetails>> detailObservable =
                NetHelper.getInstance().api().getFlightOrderDetail(HsUtil.getRequestBody(params));
        addSubscribe(Observable.zip(NetHelper.getInitSetting(), detailObservable.subscribeOn(Schedulers.io()), (employListSettingBaseResp, resultDataBaseResp) -> {
            // Runs only once both responses have arrived; the detail entity is configured in place
            // with the settings result and the same response flows on. If either request errors,
            // zip skips this and onFailure fires.
            if (resultDataBaseResp.getResultData() != null) {
                FlightOrderDetails flightSaveResult = resultDataBaseResp.getResultData();
                flightSaveResult.initSetting(employListSettingBaseResp.getResultData());
            }
            return resultDataBaseResp;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightOrderDetails>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightOrderDetails> resp) throws Exception {
                        getView().hideLoading();
                        // A response without result data ends loading without any view callback,
                        // so the screen gets neither success nor failure.
                        if (resp != null && resp.getResultData() != null) {
                            getView().getOrderDetailSuccess(resp.getResultData());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        getView().getOrderDetailFailure();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));

    }

    @Override
    public void cancelOrder(String orderId) {
        getView().showLoading();
        Map<String, Object> params = new LinkedHashMap<>();
        // The order id is sent under the key TravelID; the Boolean result is forwarded to the view
        // without a null check.
        params.put("TravelID", orderId);
        RequestBody requestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api()
                .cancelFlightOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        getView().cancelOrderSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * orderDetail must not be null, since its OriginBookingID, vetting handle info and ID are read
     * without a check.
     */
    @Override
    public void vettingHandleOrder(FlightOrderDetails orderDetail, int vettingContent, String cause) {
        getView().showLoading();
        // A non-empty OriginBookingID marks the order as a change order, which sends BusinessType
        // 10 instead of 2.
        boolean isChangeOrder = StrUtil.isNotEmpty(orderDetail.getOriginBookingID());
        // When the order has no vetting handle info, empty strings are sent for InstanceID and
        // TemplateNodeID rather than failing.
        VettingHandleInfoEntity handleInfo = orderDetail.getVettingHandleInfo();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ID", orderDetail.getID());
        params.put("InstanceID", handleInfo != null ? handleInfo.getInstanceId() : "");
        params.put("TemplateNodeID", handleInfo != null ? handleInfo.getTemplateNodeId() : "");
        // The decision value and the memo text are passed through unchanged as VettingContent and
        // VettingMemo.
        params.put("VettingContent", vettingContent);
        params.put("VettingMemo", cause);
        params.put("BusinessType", isChangeOrder ? VettingBusinessOptions.FlightChange : VettingBusinessOptions.DomesticFlight);
        RequestBody requestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api()
                .vettingHandleOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        // The Boolean result is forwarded to the view unchecked; a failed request
                        // only ends loading and shows a toast.
                        getView().vettingHandleOrderSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));

    }

    @Override
    public void getFlightTravelStandard() {
        getView().showLoading();
        // Sends no request body: it fetches the flight index init info and hands the
        // FlightQueryInit result to getFlightTravelStandardSuccess.
        addSubscribe(NetHelper.getInstance().api()
                .getFlightIndexInitInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightQueryInit>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightQueryInit> resp) throws Exception {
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

    @Override
    public void getChooseSeatMapInitInfo(String orderId, String segmentId) {
        getView().showLoading();
        // OrderID and SegmentID select the segment whose seat map is loaded; the map goes to
        // getRequestBody without JSON conversion.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", orderId);
        params.put("SegmentID", segmentId);
        RequestBody requestBody =
                HsUtil.getRequestBody(params);
        addSubscribe(NetHelper.getInstance().api()
                .getChooseSeatMapInitInfo(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<AirFlightSeatEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<AirFlightSeatEntity> resp) throws Exception {
                        getView().hideLoading();
                        getView().getChooseSeatMapInitInfoSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void checkInOnline(String orderId, String segmentId, List<String> passengerIds) {
        getView().showLoading(true);
        // Order, segment and the passenger id list travel together in one FlightOnlineParams, so
        // check-in for all listed passengers on that segment is one request.
        FlightOnlineParams params = new FlightOnlineParams();
        params.setOrderID(orderId);
        params.setSegmentID(segmentId);
        params.setPassengerIDs(passengerIds);
        RequestBody requestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api()
                .checkInOnline(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<AirOnlineEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<AirOnlineEntity> resp) throws Exception {
                        getView().hideLoading();
                        // The check-in result is forwarded without a null check.
                        getView().checkInOnlineSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));

    }
}
