/*
 * Loads the paged, filtered list of car orders and cancels a car order. getCarOrderList turns the
 * filter entity and the status into a request for 30 orders per page. It returns the list with the
 * page number it asked for, and a load-more asks for the next page without showing the loading
 * indicator. cancelOrder sends the order ID and passes the server's CarCancelResult straight to
 * the view.
 */
package com.zenvevan.homsom.business.presenter.car;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.car.CarOrderListContract;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.car.CarCancelResult;
import com.zenvevan.homsom.business.data.entity.car.CarOrderItemEntity;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 用车订单-列表
 */
public class CarOrderListPresenter extends BasePresenter<CarOrderListContract.View> implements CarOrderListContract.Presenter {
    /**
     * orderFilterEntity must be non-null, as each of its getters is called unconditionally.
     */
    @Override
    public void getCarOrderList(int orderStatus, int pageIndex, OrderFilterEntity orderFilterEntity, boolean isLoadMore) {
        // pageIndex is reassigned here, e.g. 2 becomes 3 for a load-more, so it is no longer
        // effectively final and cannot be captured by the observer.
        if (isLoadMore)
            pageIndex++;

        if (!isLoadMore)
            getView().showLoading(true);

        Map<String, Object> map = new LinkedHashMap<>();
        // StartDate and EndDate come from the booking date range; the departure range is sent
        // separately below.
        map.put("StartDate", orderFilterEntity.getBookStartDate());
        map.put("EndDate", orderFilterEntity.getBookEndDate());
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 30);
        map.put("TravelType", orderFilterEntity.getTravelType());
        map.put("Status", orderStatus);
        map.put("Name", orderFilterEntity.getPsgName());
        map.put("OrderNo", orderFilterEntity.getOrderNo());
        map.put("DepartStartDate", orderFilterEntity.getDepartStartDate());
        map.put("DepartEndDate", orderFilterEntity.getDepartEndDate());

        RequestBody requestBody = HsUtil.getRequestBody(map);

        // Effectively final copy of the adjusted page index, for use inside the anonymous
        // observer.
        int finaPageIndex = pageIndex;
        addSubscribe(NetHelper.getInstance().api()
                .getCarOrderList(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CarOrderItemEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<CarOrderItemEntity>> resp) throws Exception {

                        getView().hideLoading();

                        // The result list is forwarded without a null check, together with the
                        // page actually requested.
                        getView().getCarOrderListSuccess(resp.getResultData(), finaPageIndex, isLoadMore);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {

                        getView().hideLoading();
                        // The failure callback carries isLoadMore, so the view knows which kind of
                        // request failed.
                        getView().getCarOrderListFailed(isLoadMore);

                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void cancelOrder(String orderNo) {
        getView().showLoading();

        Map<String, Object> map = new LinkedHashMap<>();
        // This request uses the key OrderId and serializes the map to JSON first.
        map.put("OrderId", orderNo);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map));
        Disposable disposable = NetHelper.getInstance().api()
                .cancelCarOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CarCancelResult>() {
                    @Override
                    protected void onSuccess(BaseResp<CarCancelResult> resp) throws Exception {

                        getView().hideLoading();

                        // Whatever CarCancelResult the server returns, possibly null, is handed to
                        // the view, and no isSuccess check is made here.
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
