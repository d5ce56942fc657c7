/*
 * Sends two train-booking requests and reports each result to the contract's View: saving an order
 * from a JSON string the caller has already serialized, and fetching the travel standard for a
 * bean's passengers. Each request first shows the view's loading state. It then wraps the payload
 * in an OkHttp RequestBody through HsUtil, applies RxUtils scheduling, and passes the subscription
 * to addSubscribe. Both observers hide loading on success and on failure. Any failure only shows a
 * short toast with the throwable's message.
 */
package com.zenvevan.homsom.business.presenter.train;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.train.TrainSubmitContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.train.TrainSaveResult;
import com.zenvevan.homsom.business.data.entity.train.TrainSubmitBean;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.util.HsUtil;

import okhttp3.RequestBody;

public class TrainSubmitPresenter extends BasePresenter<TrainSubmitContract.View> implements TrainSubmitContract.Presenter {

    /**
     * The json argument is sent unchanged, so the caller owns its shape and serialization.
     */
    @Override
    public void saveOrder(String json) {
        getView().showLoading();
        RequestBody requestBody = HsUtil.getRequestBody(json);

        addSubscribe(NetHelper.getInstance().api()
                .saveTrainOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainSaveResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainSaveResult> resp) throws Exception {
                        getView().hideLoading();
                        // A response can arrive on the success path and still carry a result whose
                        // isSuccess is false. In that case only the save_fail toast appears and
                        // saveOrderSuccess is never called, so the view gets no callback for a
                        // rejected save.
                        if (resp.getResultData().isSuccess()) {
                            getView().saveOrderSuccess(resp.getResultData());
                        } else {
                            ToastUtils.showShort(R.string.save_fail);
                        }

                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean logout) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Only the bean's passenger list is sent. It is copied into a RankTravelerParams and
     * serialized with JSONTools, so every other field of the bean is ignored.
     */
    @Override
    public void getTrainTravelStandard(TrainSubmitBean bean) {
        getView().showLoading();

        RankTravelerParams params = new RankTravelerParams();
        params.setTrainPassengers(bean.getPassengers());

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api()
                .getTrainTravelStandard(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> resp) throws Exception {
                        getView().hideLoading();
                        // The result data goes to the view as received, without the isSuccess
                        // check that saveOrder applies.
                        getView().getTrainTravelStandardSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean logout) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

}
