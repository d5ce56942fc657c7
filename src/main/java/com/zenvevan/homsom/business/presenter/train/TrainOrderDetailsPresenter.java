/*
 * Presenter for a train order's detail screen. It loads the order merged with app settings,
 * cancels the order, and sends an approval decision on it. Each method builds a JSON body keyed by
 * the order ID, sends it through NetHelper, hides loading in both outcomes and toasts the message
 * on failure. Only the detail load zips two requests. Cancel and vetting pass the server's Boolean
 * result straight to the view.
 */
package com.zenvevan.homsom.business.presenter.train;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.train.TrainOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.VettingHandleInfoEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderDetails;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class TrainOrderDetailsPresenter extends BasePresenter<TrainOrderDetailsContract.View> implements TrainOrderDetailsContract.Presenter {

    @Override
    public void getOrderDetail(String orderID) {
        getView().showLoading(true);

        // A LinkedHashMap keeps its keys in insertion order. Here it holds only the order ID, sent
        // under the key orderID.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("orderID", orderID);

        RequestBody body = HsUtil.getRequestBody(map);

        Observable<BaseResp<TrainOrderDetails>> orderDetailsObservable = NetHelper.getInstance().api().getTrainOrderDetail(body);

        addSubscribe(Observable.zip(NetHelper.getInitSetting(),
                orderDetailsObservable.subscribeOn(Schedulers.io()), (initSettingResp, orderDetailsResp) -> {

                    if (orderDetailsResp.getResultData() != null) {
                        // The order's own travel type is read from the response and passed to
                        // initSetting along with the fixed value 10. Settings therefore follow the
                        // order rather than a value chosen by the screen.
                        int travelType = orderDetailsResp.getResultData().getTravelType();
                        orderDetailsResp.getResultData().initSetting(initSettingResp.getResultData(), 10, travelType);
                    }

                    return orderDetailsResp;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainOrderDetails>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainOrderDetails> resp) throws Exception {
                        getView().hideLoading();

                        // An empty result only hides loading; no failure callback reaches the
                        // view.
                        if (resp != null && resp.getResultData() != null) {
                            getView().getOrderDetailSuccess(resp.getResultData());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    @Override
    public void cancelOrder(String orderId) {
        getView().showLoading();

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("orderID", orderId);

        RequestBody body = HsUtil.getRequestBody(map);

        addSubscribe(NetHelper.getInstance().api().cancelTrainOrder(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        // The Boolean is forwarded as returned, so the view receives false or null
                        // as well as true.
                        getView().cancelOrderSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    @Override
    public void vettingHandleOrder(TrainOrderDetails detail, int handleOpinion, String remark) {
        getView().showLoading();

        // detail must be non-null, but its vetting info may be missing. In that case InstanceID
        // and TemplateNodeID are sent as empty strings rather than left out.
        VettingHandleInfoEntity vettingHandleInfo = detail.getVettingHandleInfo();

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ID", detail.getOrderID());
        map.put("InstanceID", vettingHandleInfo != null ? vettingHandleInfo.getInstanceId() : "");
        map.put("TemplateNodeID", vettingHandleInfo != null ? vettingHandleInfo.getTemplateNodeId() : "");
        // handleOpinion and remark go into the body unchanged under VettingContent and
        // VettingMemo. BusinessType is fixed at 9 for every call from this presenter.
        map.put("VettingContent", handleOpinion);
        map.put("VettingMemo", remark);
        map.put("BusinessType", 9);

        // Unlike the other two methods in this class, this map is first converted to a JSON string
        // before the request body is built.
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(map));

        addSubscribe(NetHelper.getInstance().api()
                .vettingHandleOrder(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        getView().vettingHandleOrderSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }
}
