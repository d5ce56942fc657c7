/*
 * Presenter for the train booking screen. It loads booking init data merged with app settings,
 * checks vetting and reason codes, verifies passengers, fetches the travel standard, and builds
 * seat-selection rows locally. The network methods serialize their input to JSON and send it
 * through NetHelper. On success they hide loading and pass the result to a matching view callback;
 * on failure they hide loading and toast the message. Only getTrainInitInfo also reports failure
 * to the view. getSeatRowList makes no request and answers synchronously.
 */
package com.zenvevan.homsom.business.presenter.train;

import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.train.TrainBookContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.train.TrainBookInitEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.train.TrainSeatRowEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainVerifyPassengerResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.business.data.params.train.TrainBookInitParams;
import com.zenvevan.homsom.business.data.params.train.TrainVerifyPassengerParams;
import com.zenvevan.homsom.business.presenter.BaseBookPresenter;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class TrainBookPresenter extends BaseBookPresenter<TrainBookContract.View> implements TrainBookContract.Presenter {

    @Override
    public void getTrainInitInfo(TrainBookInitParams params) {
        getView().showLoading();
        // The travel type is read before the request so the zip lambda can pass it to initSetting.
        // A null params falls back to 0.
        int type = params == null ? 0 : params.getTravelType();

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        Observable<BaseResp<TrainBookInitEntity>> obsBookInitInfo = NetHelper.getInstance().api().getTrainBookInitInfo(body);

        addSubscribe(Observable.zip(NetHelper.getInitSetting(),
                obsBookInitInfo.subscribeOn(Schedulers.io()), (initSettingResp, initInfoResp) -> {

                    // Settings are applied only when booking data is present. A null result passes
                    // through unchanged and is then reported as a failure in onSuccess.
                    if (initInfoResp.getResultData() != null) {
                        initInfoResp.getResultData().initSetting(initSettingResp.getResultData(), type);
                    }

                    return initInfoResp;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainBookInitEntity>() {

                    @Override
                    protected void onSuccess(BaseResp<TrainBookInitEntity> resp) throws Exception {
                        getView().hideLoading(true);

                        // A response counts as successful only if it has data and initSetting
                        // marked it successful. Otherwise the view gets getTrainInitInfoFailure
                        // with a null throwable, so that callback must accept null.
                        if (resp.getResultData() == null || !resp.getResultData().isSuccessInitSetting()) {
                            getView().getTrainInitInfoFailure(null);
                        } else {
                            getView().getTrainInitInfoSuccess(resp.getResultData());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {
                        getView().hideLoading(false);
                        ToastUtils.showShort(t.getMessage());
                        getView().getTrainInitInfoFailure(t);
                    }
                }));
    }

    @Override
    public void checkReasonCode(TrainBookInitParams params) {
        getView().showLoading();

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance().api().checkVettingAndReasonCode(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<VettingAndReasonResult>() {
                    @Override
                    protected void onSuccess(BaseResp<VettingAndReasonResult> resp) throws Exception {
                        getView().hideLoading();
                        getView().checkReasonCodeSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    @Override
    public void verifyPassenger(List<TravelerEntity> travelerList) {
        getView().showLoading();

        // Travelers are wrapped in TrainVerifyPassengerParams, so the JSON body is that params
        // object rather than a bare list.
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(new TrainVerifyPassengerParams(travelerList)));

        addSubscribe(NetHelper.getInstance().api().verifyTrainPassenger(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainVerifyPassengerResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainVerifyPassengerResult> resp) throws Exception {
                        getView().hideLoading();
                        getView().verifyPassengerSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    @Override
    public void getSeatRowList(TrainRouteBean beanDepart, TrainRouteBean beanBack, int count) {
        // Rows are built locally from the two legs and the count, with at most two rows per leg.
        // For example, count 2 with both legs selectable gives four rows: depart 1 and 2, then
        // return 1 and 2. Count 1 on a one-way trip gives a single depart row.
        List<TrainSeatRowEntity> rowEntityList = new ArrayList<>();

        if (beanDepart != null && beanDepart.canSelectSeat() && count > 0) {
            List<String> seatTypeList = beanDepart.getSeatTypeList();

            // For depart rows the first flag records whether a return leg exists, the second flag
            // is false, and the number is the row index. Count is passed through unchanged.
            TrainSeatRowEntity departEntity = new TrainSeatRowEntity(beanBack != null, false, 1, seatTypeList, count);
            rowEntityList.add(departEntity);

            // A second row is added only when count is at least 2. A count of 5 still yields only
            // rows 1 and 2.
            if (count > 1) {
                TrainSeatRowEntity departEntity2 = new TrainSeatRowEntity(beanBack != null, false, 2, seatTypeList, count);
                rowEntityList.add(departEntity2);
            }
        }

        if (beanBack != null && beanBack.canSelectSeat() && count > 0) {
            List<String> seatTypeList = beanBack.getSeatTypeList();

            // Return rows set both flags to true and are appended after any depart rows.
            TrainSeatRowEntity backEntity = new TrainSeatRowEntity(true, true, 1, seatTypeList, count);
            rowEntityList.add(backEntity);

            if (count > 1) {
                TrainSeatRowEntity backEntity2 = new TrainSeatRowEntity(true, true, 2, seatTypeList, count);
                rowEntityList.add(backEntity2);
            }
        }

        // The list is delivered even when empty, for example when count is 0 or neither leg allows
        // seat selection.
        getView().getSeatRowListSuccess(rowEntityList);
    }

    @Override
    public void getTrainTravelStandard(List<TravelerEntity> beanList) {
        getView().showLoading();

        // The traveler list is wrapped in RankTravelerParams before serialization, the same body
        // shape the OA query presenter builds from its init passengers.
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(new RankTravelerParams(beanList)));

        addSubscribe(NetHelper.getInstance().api().getTrainTravelStandard(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> resp) throws Exception {
                        getView().hideLoading();
                        getView().getTrainTravelStandardSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }
}
