/*
 * Fetches pages of train orders and cancels a train order for the bound view, each through one
 * network call whose result goes to a view callback. getTrainOrderList turns the caller's current
 * page and the filter entity into a request body. It tells the view whether the reply belongs to a
 * refresh or a load-more, so the view can replace or append rows. Both calls hide the loading
 * indicator on success and on failure, and toast the error message on failure.
 */
package com.zenvevan.homsom.business.presenter.train;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.train.TrainOrderListContract;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderListResult;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class TrainOrderListPresenter extends BasePresenter<TrainOrderListContract.View> implements TrainOrderListContract.Presenter {

    @Override
    public void getTrainOrderList(int type, int index, OrderFilterEntity entity, boolean isLoadMore) {
        // index is the page the view already holds, and a load-more asks for the next one: index 2
        // with isLoadMore true sends PageIndex 3, while a refresh sends index unchanged.
        int pageIndex = index;
        if (isLoadMore) pageIndex++;
        // The loading indicator appears only for a first load or a refresh, so paging in more rows
        // does not cover the list.
        if (!isLoadMore) getView().showLoading(true);

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("StartDate", entity.getBookStartDate());
        params.put("EndDate", entity.getBookEndDate());
        params.put("PageIndex", pageIndex);
        // Page size is fixed at 30 rows, and finalPageIndex is handed back so the view knows which
        // page it now holds.
        params.put("PageSize", 30);
        params.put("TravelType", entity.getTravelType());
        params.put("Status", type);
        params.put("Name", entity.getPsgName());
        params.put("OrderNo", entity.getOrderNo());
        params.put("DepartStartDate", entity.getDepartStartDate());
        params.put("DepartEndDate", entity.getDepartEndDate());

        RequestBody requestBody = HsUtil.getRequestBody(params);
        // The anonymous observer below can capture only an effectively final variable, so the
        // possibly incremented page number is copied here.
        int finalPageIndex = pageIndex;
        addSubscribe(NetHelper.getInstance().api().getTrainOrderList(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TrainOrderListResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TrainOrderListResult> response) throws Exception {
                        getView().hideLoading();
                        // When the reply or its order list is null, the view gets no list callback
                        // and only loses the loading indicator.
                        if (response != null && response.getResultData() != null && response.getResultData().getOrders() != null) {
                            getView().getTrainOrderListSuccess(response.getResultData().getOrders(), finalPageIndex, isLoadMore);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        getView().hideLoading();
                        // isLoadMore is passed back so the view can end the matching refresh or
                        // load-more state.
                        getView().getTrainOrderListFailed(isLoadMore);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void cancelOrder(String orderID) {
        // Sends only the order ID and hands the server's Boolean result straight to
        // cancelOrderSuccess; on failure the view gets no cancel callback, only the toast.
        getView().showLoading();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("orderID", orderID);
        RequestBody requestBody = HsUtil.getRequestBody(params);
        addSubscribe(NetHelper.getInstance().api().cancelTrainOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> response) throws Exception {
                        getView().hideLoading();
                        getView().cancelOrderSuccess(response.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean onConnectError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
