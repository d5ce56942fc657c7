/*
 * Drives the flight result list: the first search for one segment, paged filtering, the date strip
 * above the list, and the travel-standard lookup for stored travellers. queryFlights picks the
 * normal or the change-flight endpoint from a flag in Hawk storage. queryFlight then pairs that
 * call with the reminder request so both answers reach the view together. filterFlights echoes its
 * page index back to getFlightsSuccess, while the first search always reports page 1. Each list
 * success initialises the searched segment's query code on the result before the view sees it, and
 * each list failure toasts and calls getFlightsFailed.
 */
package com.zenvevan.homsom.business.presenter.flight;

import com.zenvevan.homsom.app.Config;
import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.flight.FlightQueryListContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryResult;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.business.data.params.flight.FlightChangeQueryParams;
import com.zenvevan.homsom.business.data.params.flight.FlightQueryBaseParams;
import com.zenvevan.homsom.business.data.params.flight.FlightQueryFilterParams;
import com.zenvevan.homsom.business.data.params.flight.FlightQueryParams;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

public class FlightQueryListPresenter extends BasePresenter<FlightQueryListContract.View>
        implements FlightQueryListContract.Presenter {

    /**
     * Passes segment - 1, the index before the one being searched, when asking the bean for the
     * last selected flight's arrival date. With a null bean the segment is null, and the date and
     * authorisation code fall back to empty strings.
     */
    @Override
    public void queryFlights(QueryFlightBean queryFlightBean, int segment) {
        // The flag is read from Hawk storage; a missing key counts as a normal search.
        boolean isChangeFlight = Hawk.get("IsFlightChange", false);
        QueryFlightSegmentBean querySegment = queryFlightBean != null ? queryFlightBean.getQuerySegment(segment) : null;
        String goSelectedFlightArrivalDate = queryFlightBean != null ? queryFlightBean.getLastSelectedFlightArrivalDate(segment - 1) : "";
        String authCode = queryFlightBean != null ? queryFlightBean.getOaAuthCode() : "";
        RequestBody body;
        // The change-flight request carries the segment index but no authorisation code, unlike
        // the normal search request built below.
        if (isChangeFlight) {
            FlightChangeQueryParams changeQueryParams = new FlightChangeQueryParams(segment, querySegment);
            changeQueryParams.setGoSelectedFlightArrivalDate(goSelectedFlightArrivalDate);
            body = HsUtil.getRequestBody(JSONTools.objectToJson(changeQueryParams));
            queryFlight(querySegment, NetHelper.getInstance().api().getFlightChangeList(body));
        } else {
            FlightQueryParams params = new FlightQueryParams(querySegment);
            params.setGoSelectedFlightArrivalDate(goSelectedFlightArrivalDate);
            params.setAuthorizationCode(authCode);
            body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
            queryFlight(querySegment, NetHelper.getInstance().api().getFlightList(body));
        }
    }

    /**
     * The reminder request body is always built from FlightQueryBaseParams for the same segment,
     * whichever flight endpoint apiObservable targets.
     */
    private void queryFlight(QueryFlightSegmentBean querySegment, Observable<BaseResp<FlightQueryResult>> apiObservable) {
        getView().customloading(true);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(new FlightQueryBaseParams(querySegment)));

        // zip waits for both responses and fails as a whole if either request fails, so a reminder
        // error also lands in onFailure and the list gets getFlightsFailed. The reminder response
        // is attached only when the flight response has result data.
        addSubscribe(Observable
                .zip(apiObservable, NetHelper.getInstance().api().remidflight(body), (flightResultBaseResp, remidResultBaseResp) -> {
                    if (flightResultBaseResp != null && flightResultBaseResp.getResultData() != null) {
                        flightResultBaseResp.getResultData().setRemidResult(remidResultBaseResp);
                    }
                    return flightResultBaseResp;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightQueryResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightQueryResult> model) throws Exception {
                        getView().customloading(false);
                        FlightQueryResult flightResult = model.getResultData();
                        // An empty result object replaces null so that initQueryCode and the view
                        // never get null. In that case no reminder was attached in the zip step.
                        if (flightResult == null) {
                            flightResult = new FlightQueryResult();
                        }
                        flightResult.initQueryCode(querySegment);
                        getView().getFlightsSuccess(flightResult, 1);
                        RemidResult remidResult = flightResult.getRemidResult();
                        // Reminders are shown only when there is at least one travel tip, and only
                        // after the list has been delivered.
                        if (remidResult != null && remidResult.getTravelTips().size() > 0) {
                            getView().showRemid(remidResult);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        getView().customloading(false);
                        getView().getFlightsFailed();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public void filterFlights(final QueryFlightSegmentBean query, FlightQueryFilterParams params, final int pageIndex) {
        // Only the first page (index 0 or 1) shows the loader. Later pages load without it, but
        // every completion still turns it off.
        if (pageIndex < 2) {
            getView().customloading(true);
        }
        // The caller's params object is modified in place: query code, page index and a fixed page
        // size of 30 are written into it before it is serialised.
        params.initQueryCode(query);
        params.setPageIndex(pageIndex);
        params.setPageSize(30);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api()
                .filtFlights(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightQueryResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightQueryResult> model) throws Exception {
                        getView().customloading(false);
                        FlightQueryResult flightResult = model.getResultData();
                        if (flightResult == null) {
                            flightResult = new FlightQueryResult();
                        }
                        flightResult.initQueryCode(query);
                        getView().getFlightsSuccess(flightResult, pageIndex);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        getView().customloading(false);
                        getView().getFlightsFailed();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public void setDateList(long selectedDate) {
        List<Long> dateList = new ArrayList<>();

        Calendar now = Calendar.getInstance();
        long currentTime = now.getTimeInMillis();

        // 86400000 ms per day
        boolean isMore = DateUtils.isCompareDay(selectedDate, now.getTimeInMillis() + Config.ONE_DAY_MIllIS * 14);
        int startDay;
        if (isMore) {
            startDay = -3;
            // In this branch, day 3 of the loop lands back on selectedDate, less its milliseconds.
            long todayDate = selectedDate + Config.ONE_DAY_MIllIS * startDay;
            for (int day = 0; day < 7; day++) {
                dateList.add((todayDate / 1000 + day * Config.ONE_DAY_MIllIS / 1000) * 1000);
            }
        } else {
            startDay = 15;
            for (int day = 0; day < startDay; day++) {
                dateList.add((currentTime / 1000 + day * Config.ONE_DAY_MIllIS / 1000) * 1000);
            }
        }

        // Every entry is checked with isSameDay and the last match wins. With no match the index
        // stays 0, the first entry.
        int selectedDateIndex = 0;
        for (int i = 0; i < dateList.size(); i++) {
            long date = dateList.get(i);
            if (DateUtils.isSameDay(date, selectedDate)) {
                selectedDateIndex = i;
            }
        }
        getView().setDateSuccess(dateList, selectedDateIndex);
    }

    @Override
    public void getFlightTravelStandard(boolean isShow) {
        if (isShow) {
            getView().showLoading();
        }
        // The traveller list is read from Hawk under BeforeTravelerList as a raw list, or an empty
        // list if nothing is stored. It is wrapped in RankTravelerParams to form the request body.
        List travelStandrdParams = Hawk.get("BeforeTravelerList", new ArrayList());
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(new RankTravelerParams(travelStandrdParams)));
        addSubscribe(NetHelper.getInstance().api()
                .getFlightTravelStandard(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> model) throws Exception {
                        if (isShow) {
                            getView().hideLoading();
                        }
                        getView().getFlightTravelStandardSuccess(model.getResultData(), isShow);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }
}
