/*
 * Fetches pages of hotel orders for the list screen and cancels orders from it, choosing the
 * domestic or international endpoints by a flag. The list request takes its filters from an
 * OrderFilterEntity plus the selected tab. The caller supplies the page index, and the index
 * actually requested is handed back to the view with the orders. Cancel handles its request and
 * reply the same way as the details presenter's cancelOrder.
 */
package com.zenvevan.homsom.business.presenter.hotel;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.hotel.HotelOrderListContract;
import com.zenvevan.homsom.business.data.entity.CancelResult;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderListResult;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

public class HotelOrderListPresenter extends BasePresenter<HotelOrderListContract.View> implements HotelOrderListContract.Presenter {

    @Override
    public void getHotelOrderList(int tabPosition, int pageIndex, OrderFilterEntity orderFilterEntity, boolean isLoadMore, boolean isInternational) {
        // On load more the index is advanced before the request. For example, pageIndex 2 with
        // isLoadMore true sends PageIndex 3 and reports 3 back, while a refresh with pageIndex 1
        // sends and reports 1.
        if (isLoadMore) {
            pageIndex++;
        }
        // Only a fresh load shows the loading state, yet hideLoading runs on every reply,
        // load-more ones included.
        if (!isLoadMore) {
            getView().showLoading(true);
        }

        Map<String, Object> params = new LinkedHashMap<>();
        // orderFilterEntity must be non-null; each filter field is copied as is, so null fields go
        // into the map as null values.
        params.put("StartDate", orderFilterEntity.getBookStartDate());
        params.put("EndDate", orderFilterEntity.getBookEndDate());
        params.put("PageIndex", pageIndex);
        // Page size is fixed at 30 for every request.
        params.put("PageSize", 30);
        params.put("TravelType", orderFilterEntity.getTravelType());
        // The tab position is sent as the Status filter value.
        params.put("Status", tabPosition);
        params.put("Name", orderFilterEntity.getPsgName());
        params.put("OrderNo", orderFilterEntity.getOrderNo());
        params.put("CheckInStartDate", orderFilterEntity.getDepartStartDate());
        params.put("CheckInEndDate", orderFilterEntity.getDepartEndDate());

        Observable<BaseResp<HotelOrderListResult>> baseRespObservable;
        if (isInternational) {
            baseRespObservable = NetHelper.getInstance().api().getIntlHotelOrderList(HsUtil.getRequestBody(params));
        } else {
            baseRespObservable = NetHelper.getInstance().api().getHotelOrderList(HsUtil.getRequestBody(params));
        }

        // A final copy is needed because pageIndex may be reassigned above and the observer
        // captures it.
        int finalPageIndex = pageIndex;
        Disposable disposable = baseRespObservable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelOrderListResult>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelOrderListResult> resp) throws Exception {
                        getView().hideLoading();

                        // A reply missing its data or its order list returns after hiding loading,
                        // without either the success or the failure callback.
                        if (resp == null || resp.getResultData() == null || resp.getResultData().getOrders() == null) {
                            return;
                        }

                        getView().getHotelOrderListSuccess(resp.getResultData().getOrders(), finalPageIndex, isLoadMore);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        // isLoadMore is passed back so the view can tell which kind of load
                        // failed.
                        getView().getHotelOrderListFailed(isLoadMore);

                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
        addSubscribe(disposable);

    }

    /**
     * Matches HotelOrderDetailsPresenter.cancelOrder: a reply that isn't successful toasts its
     * result data's message instead of calling the view.
     */
    @Override
    public void cancelOrder(String orderId, boolean isInternational) {
        getView().showLoading();

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("orderID", orderId);

        Observable<BaseResp<CancelResult>> cancelResultBaseRespObservable;
        if (isInternational) {
            cancelResultBaseRespObservable = NetHelper.getInstance().api().cancelIntlHotelOrder(HsUtil.getRequestBody(params));
        } else {
            cancelResultBaseRespObservable = NetHelper.getInstance().api().cancelHotelOrder(HsUtil.getRequestBody(params));
        }

        Disposable disposable = cancelResultBaseRespObservable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CancelResult>() {
                    @Override
                    protected void onSuccess(BaseResp<CancelResult> resp) throws Exception {
                        getView().hideLoading();
                        if (resp.isSuccess()) {
                            getView().cancelOrderSuccess(true);
                        } else {
                            ToastUtils.showShort(resp.getResultData().getMessage());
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
