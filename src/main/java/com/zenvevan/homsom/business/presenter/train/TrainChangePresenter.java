/*
 * Presenter for changing a train ticket. It loads the change screen's init data and submits the
 * change request. Both methods serialize their params to JSON, call NetHelper and hide loading on
 * either outcome. On failure they toast the error message, with no separate failure callback to
 * the view. A success callback reaches the view only when the response and its result data are
 * non-null; otherwise loading is hidden and nothing else happens.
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
import com.zenvevan.homsom.business.contract.train.TrainChangeContract;
import com.zenvevan.homsom.business.data.entity.train.TrainRefundOrChangeInitEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainSaveResult;
import com.zenvevan.homsom.business.data.params.train.TrainChangeInitInfoParams;
import com.zenvevan.homsom.business.data.params.train.TrainChangeOrRefundParams;
import com.zenvevan.homsom.util.HsUtil;

import okhttp3.RequestBody;

public class TrainChangePresenter extends BasePresenter<TrainChangeContract.View> implements TrainChangeContract.Presenter {

    @Override
    public void getTrainChangeInitInfo(TrainChangeInitInfoParams params) {
        getView().showLoading();

        // The params are serialized to JSON as given, so the fields they hold form the whole
        // request body.
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance()
                .api().getTrainChangeInitInfo(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainRefundOrChangeInitEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainRefundOrChangeInitEntity> resp) throws Exception {
                        getView().hideLoading();

                        // A response without data ends here with loading hidden and no view
                        // callback, so the view stays as it was.
                        if (resp != null && resp.getResultData() != null) {
                            getView().getTrainChangeInitInfoSuccess(resp.getResultData());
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
    public void submitTrainChange(TrainChangeOrRefundParams params) {
        getView().showLoading();

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance()
                .api().submitTrainChange(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainSaveResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainSaveResult> resp) throws Exception {
                        getView().hideLoading();

                        if (resp != null && resp.getResultData() != null) {
                            // A missing save result is not reported as a failure; the toast
                            // appears only through onFailure.
                            getView().submitTrainChangeSuccess(resp.getResultData());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {
                        getView().hideLoading();

                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }
}
