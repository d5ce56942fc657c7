/*
 * Loads approval lists for flight, domestic hotel and international hotel orders and hands each
 * page to the view. getVettingList picks a branch from the type string and a status flag. It then
 * delegates to one of two private loaders, which build the same paged JSON body, call the matching
 * API, and report the orders along with the page number they requested. Load-more calls skip the
 * loading indicator and ask for the page after the one passed in, and each network result, success
 * or failure, hides the indicator again. The train type sends no request and answers at once with
 * an empty list.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.VettingListContract;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderListResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderListResult;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 审批列表
 */
public class VettingListPresenter extends BasePresenter<VettingListContract.View> implements VettingListContract.Presenter {
    /**
     * Entry point from the view. type must be non-null, since equals is called on it, and any
     * value other than flight, hotel or intlHotel falls through to the train branch.
     */
    @Override
    public void getVettingList(String type, boolean isWaitingVetting, int pageIndex, boolean isLoadMore) {
        // Only a first load or refresh shows the loading indicator, but every branch below still
        // calls hideLoading.
        if (!isLoadMore)
            getView().showLoading();

        if (type.equals("flight")) {

            // The boolean becomes the server's VettingStatus: waiting sends 2, otherwise 1.
            getFlightVettingList(isWaitingVetting ? 2 : 1, pageIndex, isLoadMore);
        } else if (type.equals("hotel")) {

            getHotelVettingList(isWaitingVetting ? 2 : 1, pageIndex, isLoadMore, false);
        } else if (type.equals("intlHotel")) {

            getHotelVettingList(isWaitingVetting ? 2 : 1, pageIndex, isLoadMore, true);
        } else {
            //火车票审批暂不做

            getView().getTrainVettingListSuccess(new ArrayList<>(), pageIndex, isLoadMore);
            // No request is made here, so loading is hidden right away after an empty page is
            // reported with the caller's pageIndex unchanged.
            getView().hideLoading();

        }
    }

    /**
     * 机票审批列表
     */
    private void getFlightVettingList(int vettingStatus, int pageIndex, boolean isLoadMore) {
        // Assigned exactly once in either branch, so it is effectively final and can be read
        // inside the anonymous observer below.
        int finaPageIndex;

        if (isLoadMore) {

            finaPageIndex = pageIndex + 1;
        } else {

            finaPageIndex = pageIndex;
        }

        Map<String, Object> map = new LinkedHashMap<>();
        // The query window runs from DateUtils.getTimeYMD(-12) to the current date, both formatted
        // by DateUtils.
        map.put("StartDate", DateUtils.getTimeYMD(-12));
        map.put("EndDate", DateUtils.currentTimeYMD());
        // The request carries finaPageIndex. A load-more of page 3 asks for page 4 and reports
        // page 4 to the view.
        map.put("PageIndex", finaPageIndex);
        // Page size is fixed at 10 for both flight and hotel lists.
        map.put("PageSize", 10);
        map.put("VettingStatus", vettingStatus);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map));
        Disposable disposable = NetHelper.getInstance().api().getFlightVettingList(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightOrderListResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightOrderListResult> resp) throws Exception {

                        getView().hideLoading();

                        // A null response, result or order list becomes an empty list, so on a
                        // successful call the view always receives the success callback.
                        if (resp != null && resp.getResultData() != null && resp.getResultData().getOrders() != null) {

                            getView().getFlightVettingListSuccess(resp.getResultData().getOrders(), finaPageIndex, isLoadMore);
                        } else {

                            getView().getFlightVettingListSuccess(new ArrayList<>(), finaPageIndex, isLoadMore);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {

                        // On failure the view gets no list callback, only the hidden indicator and
                        // a toast carrying the error message.
                        getView().hideLoading();

                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 酒店审批列表
     *
     * @param isIntlHotel 是否是国际酒店
     */
    private void getHotelVettingList(int vettingStatus, int pageIndex, boolean isLoadMore, boolean isIntlHotel) {
        int finaPageIndex;

        if (isLoadMore) {

            finaPageIndex = pageIndex + 1;
        } else {

            finaPageIndex = pageIndex;
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("StartDate", DateUtils.getTimeYMD(-12));
        map.put("EndDate", DateUtils.currentTimeYMD());
        // As with flights, finaPageIndex is sent and the same value goes back to the view.
        map.put("PageIndex", finaPageIndex);
        map.put("PageSize", 10);
        map.put("VettingStatus", vettingStatus);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map));
        Observable<BaseResp<HotelOrderListResult>> observable;

        // Both hotel kinds share the request body and the HotelOrderListResult response type; only
        // the endpoint differs.
        if (isIntlHotel) {

            //国际酒店查询
            observable = NetHelper.getInstance().api().getIntlHotelVettingList(requestBody);
        } else {

            //国内酒店查询
            observable = NetHelper.getInstance().api().getHotelVettingList(requestBody);
        }

        Disposable disposable = observable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelOrderListResult>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelOrderListResult> resp) throws Exception {

                        getView().hideLoading();

                        // Same null handling as the flight list: missing data becomes an empty
                        // list.
                        if (resp != null && resp.getResultData() != null && resp.getResultData().getOrders() != null) {

                            getView().getHotelVettingListSuccess(resp.getResultData().getOrders(), finaPageIndex, isLoadMore);
                        } else {

                            getView().getHotelVettingListSuccess(new ArrayList<>(), finaPageIndex, isLoadMore);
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
}
