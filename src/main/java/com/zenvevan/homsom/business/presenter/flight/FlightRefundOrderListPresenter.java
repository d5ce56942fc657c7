/*
 * Fetches one page of flight refund orders for a status and a filter, and cancels a refund order,
 * reporting results to the list View. The list call serves both first loads and load-more. It
 * works out the page index to request, shows loading only for a first load, and hands the page
 * index and load-more flag back to the view. Both calls hide loading and toast the error message
 * on failure; only the list call also tells the view it failed.
 */
package com.zenvevan.homsom.business.presenter.flight;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.flight.FlightRefundOrderListContract;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundOrderListResult;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class FlightRefundOrderListPresenter extends BasePresenter<FlightRefundOrderListContract.View>
        implements FlightRefundOrderListContract.Presenter {

    @Override
    public void getFlightRefundOrderList(int refundStatus, int pageNum, final OrderFilterEntity orderFilter, final boolean isLoadMore) {
        // Load-more asks for the page after the one the caller holds. For example, pageNum 2 with
        // isLoadMore true requests PageIndex 3, while a refresh with pageNum 1 requests 1. The
        // value is final so both callbacks report the same index.
        final int finalPageNum = isLoadMore ? pageNum + 1 : pageNum;

        // Load-more shows no loading state, yet hideLoading is still called in both callbacks for
        // either mode.
        if (!isLoadMore) {
            getView().showLoading(true);
        }

        // orderFilter must not be null, since its fields are read here. The insertion-ordered map
        // goes to getRequestBody as a map.
        Map parameters = new LinkedHashMap();
        parameters.put("StartDate", orderFilter.getBookStartDate());
        parameters.put("EndDate", orderFilter.getBookEndDate());
        parameters.put("PageIndex", finalPageNum);
        // Pages are requested 30 orders at a time.
        parameters.put("PageSize", 30);
        parameters.put("TravelType", orderFilter.getTravelType());
        parameters.put("Status", refundStatus);
        parameters.put("Name", orderFilter.getPsgName());
        parameters.put("OrderNo", orderFilter.getOrderNo());
        parameters.put("DepartStartDate", orderFilter.getDepartStartDate());
        parameters.put("DepartEndDate", orderFilter.getDepartEndDate());

        Disposable disposable = NetHelper.getInstance().api()
                .getFlightRefundOrderList(HsUtil.getRequestBody(parameters))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightRefundOrderListResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightRefundOrderListResult> resp) throws Exception {
                        getView().hideLoading();
                        // Success is reported only when the response, its payload and its order
                        // list are all present. Otherwise the view gets neither the success nor
                        // the failed callback.
                        if (resp != null && resp.getResultData() != null &&
                                resp.getResultData().getOrders() != null) {
                            getView().getFlightRefundOrderListSuccess(resp.getResultData().getOrders(), finalPageNum, isLoadMore);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                        // Passing isLoadMore lets the view tell a failed refresh from a failed
                        // load-more.
                        getView().getFlightRefundOrderListFailed(isLoadMore);
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void cancelOrder(String refundNo) {
        getView().showLoading();

        // Same cancel request as the detail presenter: the refund number goes under lowercase "id"
        // and is serialized to JSON before being wrapped.
        Map parameters = new LinkedHashMap();
        parameters.put("id", refundNo);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(parameters));

        Disposable disposable = NetHelper.getInstance().api()
                .cancelFlightRefundOrder(body)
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
                });

        addSubscribe(disposable);
    }

}
