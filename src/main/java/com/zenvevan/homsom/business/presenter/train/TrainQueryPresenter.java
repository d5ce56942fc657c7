/*
 * Backs the train search form by loading quick-pick frequent travelers, the station list, the
 * form's initial settings, advertising images and the travel standard for chosen travelers, each
 * request feeding one view callback. The station list is read from the local city table with type
 * 3 and is fetched from the network only when that table is empty. A network fetch then refills
 * the table and resets the "HistoryTrain" list in Hawk. getTrainQueryInit is the only call that
 * merges two requests: it folds the app's init settings into the train query defaults before the
 * view sees them.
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
import com.zenvevan.homsom.business.contract.train.TrainQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.city.CityTrainResult;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryInitResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerResult;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.db.CityTableUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TrainQueryPresenter extends BasePresenter<TrainQueryContract.View> implements TrainQueryContract.Presenter {

    @Override
    public void quickFrequentTraveler(boolean isKey) {
        // isKey becomes 1 or 0 for the first argument of NetHelper.quickTraveler, and 10 is passed
        // unchanged as the second.
        addSubscribe(NetHelper.quickTraveler(isKey ? 1 : 0, 10)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelerResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelerResult> response) throws Exception {
                        TravelerResult resultData = response.getResultData();
                        if (resultData != null) {
                            // initFrequentTravelers runs on the result before getQuickTravelers is
                            // read, and a null result gives the view no callback.
                            resultData.initFrequentTravelers();
                            getView().quickFrequentTravelerSuccess(resultData.getQuickTravelers());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        // A failure only toasts; the view receives no failure callback here.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getTrainCityList() {
        addSubscribe(Observable.create((ObservableOnSubscribe<List<CityEntity>>) o -> {
            // This is the same local-first lookup as on the results screen: a null or empty table
            // falls through to getNetTrainCitty.
            List<CityEntity> cityEntities = CityTableUtils.query(3);
            o.onNext(cityEntities);
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribe(cityEntities -> {
                    if (cityEntities != null && cityEntities.size() > 0) {
                        getView().getTrainCityListSuccess(cityEntities);
                    } else {
                        getNetTrainCitty();
                    }
                }));
    }

    private void getNetTrainCitty() {
        // The network fetch passes false to showLoading, unlike the parameterless call on the
        // results screen.
        getView().showLoading(false);
        addSubscribe(NetHelper.getInstance().api().getTrainCityList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CityTrainResult>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<CityTrainResult>> response) throws Exception {
                        getView().hideLoading();
                        // Labelled groups are flattened into one CityEntity per city, and null
                        // city lists are skipped. A null result gives an empty list, which is
                        // still saved and delivered.
                        List<CityEntity> cityEntities = new ArrayList<>();
                        List<CityTrainResult> cityTrainResults = response.getResultData();
                        if (cityTrainResults != null && cityTrainResults.size() > 0) {
                            for (CityTrainResult city : cityTrainResults) {
                                String GroupName = city.getLabel();
                                if (city.getCityList() != null) {
                                    for (CityTrainResult.CityListBean cityBean : city.getCityList()) {
                                        CityEntity cityEntity = new CityEntity(cityBean, GroupName);
                                        cityEntities.add(cityEntity);
                                    }
                                }
                            }
                        }
                        Hawk.put("HistoryTrain", new ArrayList<>());
                        // The table save is a separate subscription whose result is ignored, so
                        // the view gets the list without waiting for it.
                        addSubscribe(Observable.create(o -> {
                            CityTableUtils.saveCitys(cityEntities, 3);
                            o.onNext(true);
                        }).compose(RxUtils.rxSchedulerHelper())
                                .subscribe(b -> {

                                }));
                        getView().getTrainCityListSuccess(cityEntities);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getTrainQueryInit() {
        getView().showLoading(false);
        Observable<BaseResp<TrainQueryInitResult>> trainQueryObservable = NetHelper.getInstance().api().getTrainQueryInit();
        // zip waits for both the init settings and the train query defaults, and the defaults
        // request is subscribed on Schedulers.io. An error from either request ends in
        // getInitInfoFailed.
        addSubscribe((Disposable) Observable.zip(
                NetHelper.getInitSetting()
                , trainQueryObservable.subscribeOn(Schedulers.io())
                , (resp, resp1) -> {   /**合并初始化与查询结果*/
                    // The settings response is folded into the query defaults through initQuery,
                    // which is skipped when the defaults are null, and the defaults response is
                    // what reaches onSuccess.
                    if (resp1.getResultData() != null) {
                        resp1.getResultData().initQuery(resp);
                    }
                    return resp1;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainQueryInitResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainQueryInitResult> response) throws Exception {
                        getView().hideLoading();
                        getView().getTrainQueryInitSuccess(response.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        getView().hideLoading();
                        getView().getInitInfoFailed();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getAdImgList() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("adType", 3);
        addSubscribe(NetHelper.getInstance().api().getAdImgList(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AdImgEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<AdImgEntity>> response) throws Exception {
                        getView().getAdImgListSuccess(response.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                    }
                }));
    }

    @Override
    public void getTrainTravelStandard(List<TravelerEntity> travelerEntities) {
        // The travelers are supplied by the caller rather than read from Hawk, and they are
        // serialised to JSON as a RankTravelerParams body.
        RankTravelerParams params = new RankTravelerParams(travelerEntities);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().getTrainTravelStandard(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>(getView(), true) {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> response) throws Exception {
                        getView().hideLoading();
                        getView().getTrainTravelStandardSuccess(response.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
