/*
 * Drives the train search-results screen: it loads the station list, runs the route query together
 * with a travel reminder lookup, reruns filtered queries, fetches the travel standard for saved
 * travelers and builds a seven-day date strip. The station list is read first from the local city
 * table with type 3 and is fetched from the network only when that table is empty. A network fetch
 * then refills the table and resets the "HistoryTrain" list kept in Hawk. queryTrain and filtTrain
 * report to the same view callbacks, with customloading toggled around each request, but only
 * queryTrain shows the reminder.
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
import com.zenvevan.homsom.business.contract.train.TrainQueryListContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.city.CityTrainResult;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.business.data.params.train.TrainQueryParams;
import com.zenvevan.homsom.db.CityTableUtils;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TrainQueryListPresenter extends BasePresenter<TrainQueryListContract.View> implements TrainQueryListContract.Presenter {

    @Override
    public void getTrainCityList() {
        // Wrapping the table read in Observable.create lets it go through
        // RxUtils.rxSchedulerHelper the same way the network calls do.
        addSubscribe(Observable.create((ObservableOnSubscribe<List<CityEntity>>) o -> {
            List<CityEntity> cityEntities = CityTableUtils.query(3);
            o.onNext(cityEntities);
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribe(cityEntities -> {
                    // A null or empty local table falls through to the network fetch, so the view
                    // is told only after one of the two sources answers.
                    if (cityEntities != null && cityEntities.size() > 0) {
                        getView().getTrainCityListSuccess(cityEntities);
                    } else {
                        getNetTrainCitty();
                    }
                }));
    }

    private void getNetTrainCitty() {
        getView().showLoading();
        addSubscribe(NetHelper.getInstance().api().getTrainCityList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CityTrainResult>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<CityTrainResult>> response) throws Exception {
                        getView().hideLoading();
                        // Each labelled group is flattened into one CityEntity per city, carrying
                        // the group label, so two groups of 3 and 5 cities yield 8 entities. A
                        // group with a null city list is skipped, and a null result leaves the
                        // list empty.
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
                        // The saved train history in Hawk is reset to an empty list whenever the
                        // station list is fetched again.
                        Hawk.put("HistoryTrain", new ArrayList<>());
                        // Saving to the city table is its own subscription whose result is
                        // ignored, and the view gets the list right away without waiting for the
                        // save.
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
    public void getTrainTravelStandard(boolean show) {
        getView().showLoading();
        // The travelers come from the list stored under "BeforeTravelerList" in Hawk, or an empty
        // list if nothing is stored; show is only passed through to the view callback.
        List<TravelerEntity> travelList = Hawk.get("BeforeTravelerList", new ArrayList<>());
        RankTravelerParams params = new RankTravelerParams(travelList);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().getTrainTravelStandard(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> response) throws Exception {
                        getView().hideLoading();
                        getView().getTrainTravelStandardSuccess(response.getResultData(), show);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /***
     * 查询车次
     */
    @Override
    public void queryTrain(TrainQueryParams params) {
        getView().customloading(true);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        // zip emits only after both the route list and the reminder have answered, and an error
        // from either one fails the whole query, so a failing reminder lookup also ends in
        // queryTrainFailed.
        addSubscribe(Observable.zip(NetHelper.getInstance().api().getTrainRouteList(body)
                , getRemid(params)
                , (resp, resp1) -> {   //合并结果
                    // The reminder response is attached to the route result so that one BaseResp
                    // carries both to onSuccess.
                    if (resp != null && resp.getResultData() != null) {
                        resp.getResultData().setRemidResult(resp1);
                    }
                    return resp;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainQueryResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainQueryResult> response) throws Exception {
                        getView().customloading(false);
                        getView().queryTrainSuccess(response.getResultData());
                        RemidResult remidResult = response.getResultData().getRemidResult();
                        // The reminder is shown only when at least one travel tip came back.
                        if (remidResult != null && remidResult.getTravelTips().size() > 0) {
                            getView().showRemid(response.getResultData().getRemidResult());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        getView().customloading(false);
                        getView().queryTrainFailed();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /***
     * 获取出差提醒
     */
    private Observable<BaseResp<RemidResult>> getRemid(TrainQueryParams params) {
        // The reminder request uses only the departure station, the arrival station and the
        // departure date from the query parameters.
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("DepartStationCode", params.getDepartStationCode());
        param.put("ArrivalStationCode", params.getArrivalStationCode());
        param.put("DepartDate", params.getDepartDate());
        RequestBody body = HsUtil.getRequestBody(param);
        return NetHelper.getInstance().api().remidtrain(body);
    }

    @Override
    public void filtTrain(TrainQueryParams params) {
        // This uses the same request shape and view callbacks as queryTrain, but calls the filter
        // endpoint and does no reminder lookup.
        getView().customloading(true);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().filtTrainRouteList(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainQueryResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainQueryResult> response) throws Exception {
                        getView().customloading(false);
                        getView().queryTrainSuccess(response.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        getView().customloading(false);
                        getView().queryTrainFailed();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void setDatePickList(long goTime, int activeDayLong) {
        List<Long> datePickList = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        // This is the current time in milliseconds, not midnight, so every derived date keeps the
        // current time of day.
        long todayTimeZero = today.getTimeInMillis();
        // The last selectable day is now plus (activeDayLong - 1) days; for example, activeDayLong
        // 30 gives now plus 29 days.
        long lastSelectableTime = activeDayLong * 24 * 60 * 60 * 1000L + todayTimeZero - 24 * 60 * 60 * 1000L;
        // PickDay is activeDayLong minus the day gap that DateUtils.differentDays reports between
        // goTime and the last selectable day; with activeDayLong 30 and a gap of 20 it is 10.
        int mDaySub = DateUtils.differentDays(goTime, lastSelectableTime);
        int PickDay = activeDayLong - mDaySub;
        long gotime;
        // Chooses the first of the seven days: today when PickDay is at most 3. When the gap is
        // under 3, it is six days before the last selectable day, so the strip ends on that day.
        // Otherwise it is three days before goTime, which puts goTime at index 3.
        if (PickDay <= 3) {
            gotime = today.getTimeInMillis();
        } else {
            if (mDaySub < 3) {
                gotime = lastSelectableTime - 6 * 24 * 60 * 60 * 1000L;
            } else {
                gotime = goTime - 3 * 24 * 60 * 60 * 1000L;
            }
        }

        for (int i = 0; i < 7; i++) {
            // Builds seven entries one day apart, and dividing by 1000 and multiplying back drops
            // any sub-second milliseconds.
            datePickList.add((gotime / 1000 + i * 24 * 60 * 60) * 1000);
        }
        int mStart = 0;
        // mStart is the index of the entry on goTime's day, or 0 when none matches; the loop does
        // not break, so the last match wins.
        for (int i = 0; i < datePickList.size(); i++) {
            if (DateUtils.isSameDay(datePickList.get(i), goTime)) {
                mStart = i;
            }
        }
        getView().setDatePickSuccess(datePickList, mStart);
    }
}
