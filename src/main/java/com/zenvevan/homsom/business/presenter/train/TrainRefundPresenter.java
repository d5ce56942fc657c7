/*
 * Loads the refund form's initial data for a train order and submits the refund, each as one
 * network call. Each call hides the loading indicator when it ends and toasts the error message on
 * failure. The init call sends the train code and the order ID, while the submit call serialises
 * the whole TrainChangeOrRefundParams object to JSON.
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
import com.zenvevan.homsom.business.contract.train.TrainRefundContract;
import com.zenvevan.homsom.business.data.entity.train.TrainRefundOrChangeInitEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRefundResult;
import com.zenvevan.homsom.business.data.params.train.TrainChangeOrRefundParams;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class TrainRefundPresenter extends BasePresenter<TrainRefundContract.View> implements TrainRefundContract.Presenter {

    @Override
    public void getTrainRefundTicketInitInfo(String trainCode, String orderId) {
        getView().showLoading();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("TrainCode", trainCode);
        params.put("OrderID", orderId);
        addSubscribe(NetHelper.getInstance().api().getTrainRefundTicketInitInfo(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainRefundOrChangeInitEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainRefundOrChangeInitEntity> response) throws Exception {
                        getView().hideLoading();
                        // The view is told only when the response and its data are non-null;
                        // otherwise only the loading indicator goes away.
                        if (response != null && response.getResultData() != null) {
                            getView().getTrainRefundTicketInitInfoSuccess(response.getResultData());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void submitTrainRefund(TrainChangeOrRefundParams params) {
        getView().showLoading();
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().submitTrainRefund(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainRefundResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainRefundResult> response) throws Exception {
                        getView().hideLoading();
                        if (response != null && response.getResultData() != null) {
                            // Only the isSuccess flag of the refund result reaches the view, and a
                            // null response or null result data leaves the view without a submit
                            // callback.
                            getView().submitTrainRefundSuccess(response.getResultData().isSuccess());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        // A failed submit gives the view no submitTrainRefundSuccess call, only
                        // the hidden indicator and the toast.
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
