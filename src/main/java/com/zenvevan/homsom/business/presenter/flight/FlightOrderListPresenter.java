/*
 * Loads pages of the flight order list for a status and a user filter, and cancels orders from the
 * list. A list request is built from the filter entity, the status type and a page index, and the
 * view receives the orders together with the page index actually requested and the load-more flag.
 * Cancelling sends the order id and forwards the server's Boolean result.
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
import com.zenvevan.homsom.business.contract.flight.FlightOrderListContract;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderListResult;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p/>
 * Description  : 机票订单列表
 */
public class FlightOrderListPresenter extends BasePresenter<FlightOrderListContract.View>
        implements FlightOrderListContract.Presenter {
    @Override
    public void getFlightOrderList(int type, int pageIndex, OrderFilterEntity entity,
                                   boolean isLoadMore) {
        // For load-more the caller passes the current page and the next one is requested:
        // pageIndex 2 with isLoadMore true asks for page 3, and 3 comes back in the success
        // callback. A first load or refresh uses the index as given.
        if (isLoadMore) {
            pageIndex++;
        }
        if (!isLoadMore) {
            // Only a non-load-more request shows the loading state; load-more shows none.
            getView().showLoading(true);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        // entity must not be null; its filter fields are copied as they are, so null values go
        // into the map unchanged.
        params.put("StartDate", entity.getBookStartDate());
        params.put("EndDate", entity.getBookEndDate());
        params.put("PageIndex", pageIndex);
        // The page size is fixed at 30 orders per request.
        params.put("PageSize", 30);
        params.put("TravelType", entity.getTravelType());
        params.put("Status", type);
        params.put("Name", entity.getPsgName());
        params.put("OrderNo", entity.getOrderNo());

        params.put("DepartStartDate", entity.getDepartStartDate());
        params.put("DepartEndDate", entity.getDepartEndDate());


        // The possibly incremented index is copied to an effectively final local, because the
        // anonymous observer cannot capture pageIndex after it was reassigned.
        int finalPageIndex = pageIndex;
        addSubscribe(NetHelper.getInstance().api()
                .getFlightOrderList(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightOrderListResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightOrderListResult> resp) throws Exception {
                        getView().hideLoading();
                        // If the result or its order list is null, loading ends but no list
                        // callback fires.
                        if (resp != null && resp.getResultData() != null && resp.getResultData().getOrders() != null) {
                            getView().getFlightOrderListSuccess(resp.getResultData().getOrders(),
                                    finalPageIndex, isLoadMore);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        // The load-more flag is returned on failure as well, telling the view
                        // which kind of load failed.
                        getView().getFlightOrderListFailed(isLoadMore);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }


    @Override
    public void cancelOrder(String orderId) {
        getView().showLoading();
        Map<String, Object> params = new LinkedHashMap<>();
        // The order id is sent under the key TravelID, the same request the order details screen
        // uses for cancelling.
        params.put("TravelID", orderId);
        RequestBody requestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api()
                .cancelFlightOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        // The Boolean result is forwarded unchecked; a failed cancel only ends
                        // loading and shows a toast.
                        getView().cancelOrderSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
