/*
 * Pages through the user's international flight orders and confirms or cancels single orders from
 * the list. The list call builds a request map from the filter and status and asks for one page of
 * 30 orders. It returns the orders together with the page number actually requested, so the caller
 * can keep track of paging for the next load-more. Confirm and cancel each post one order ID and
 * pass the server's boolean back to the view, with errors shown as toasts. The presenter holds no
 * paging state; the caller supplies the page index on every call.
 */
package com.zenvevan.homsom.business.presenter.intlFlight;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightOrderListContract;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightOrderItemEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightOrderListResult;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class IntlFlightOrderListPresenter extends BasePresenter<IntlFlightOrderListContract.View> implements IntlFlightOrderListContract.Presenter {

    /**
     * When isLoadMore is true, pageIndex is taken as the page the caller last loaded and is bumped
     * before use. For example, a call with 2 and isLoadMore requests page 3 and reports 3 back. On
     * a refresh, the index is sent as given.
     */
    @Override
    public void getFlightOrderList(final int status, int pageIndex, final OrderFilterEntity filterEntity, final boolean isLoadMore) {

        if (isLoadMore) {
            pageIndex++;
        }
        // pageIndex is reassigned above, so the anonymous observer needs this effectively-final
        // copy to capture.
        final int finalPageIndex = pageIndex;
        // The loading indicator is shown only for a first load or a refresh. A load-more shows
        // none, though hideLoading still runs when the request completes.
        if (!isLoadMore) {
            getView().showLoading(true);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        // filterEntity must be non-null, because its fields are read here without checks.
        params.put("StartDate", filterEntity.getBookStartDate());
        params.put("EndDate", filterEntity.getBookEndDate());
        params.put("PageIndex", pageIndex);
        // The page size is fixed at 30 orders per request.
        params.put("PageSize", 30);
        params.put("TravelType", filterEntity.getTravelType());

        params.put("Status", status);
        params.put("Name", filterEntity.getPsgName());
        params.put("OrderNo", filterEntity.getOrderNo());
        params.put("DepartStartDate", filterEntity.getDepartStartDate());
        params.put("DepartEndDate", filterEntity.getDepartEndDate());

        addSubscribe(NetHelper.getInstance().api().getIntlFlightOrderList(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<IntlFlightOrderListResult>() {
                    @Override
                    protected void onSuccess(BaseResp<IntlFlightOrderListResult> resp) throws Exception {
                        getView().hideLoading();
                        // If the response has no orders list, loading is hidden but the view gets
                        // neither the success nor the failure callback.
                        if (resp != null && resp.getResultData() != null && resp.getResultData().getOrders() != null) {
                            getView().getFlightOrderListSuccess(resp.getResultData().getOrders(), finalPageIndex, isLoadMore);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        // isLoadMore is passed along so the view is told which kind of load
                        // failed.
                        getView().getFlightOrderListFailed(isLoadMore);
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Confirms one listed order. The item is returned with the result so the view knows which
     * order was confirmed, and paySmsFlag is passed through without being sent.
     */
    @Override
    public void submitOrder(final IntlFlightOrderItemEntity item, final boolean paySmsFlag) {
        getView().showLoading();

        List<String> orderIds = new ArrayList<>();
        // The confirm request takes a list of IDs; here it holds only this item's ID.
        orderIds.add(item.getID());

        getView().showLoading();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderIDs", orderIds);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().confirmIntlFlightOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        getView().submitOrderSuccess(resp.getResultData(), item, paySmsFlag);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));

    }

    /**
     * Cancels by a single OrderID. The view gets only the boolean result, not the order it belongs
     * to.
     */
    @Override
    public void cancelOrder(String orderID) {
        getView().showLoading();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", orderID);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().cancelIntlFlightOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        getView().cancelOrderSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

}
