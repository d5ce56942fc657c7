/*
 * Loads one car order's details and cancels a car order. getOrderDetail zips the detail request
 * with the shared init settings. It applies those settings to the order using a fixed 14 and the
 * order's travel type, then shows the result if it is non-null. cancelOrder posts the order ID and
 * reports success only when the response says it succeeded. Both hide the loading indicator when
 * they finish and toast the error message on failure.
 */
package com.zenvevan.homsom.business.presenter.car;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.car.CarOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.car.CarCancelResult;
import com.zenvevan.homsom.business.data.entity.car.CarOrderDetails;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 用车订单-详情
 */
public class CarOrderDetailsPresenter extends BasePresenter<CarOrderDetailsContract.View> implements CarOrderDetailsContract.Presenter {
    @Override
    public void getOrderDetail(String orderId) {
        getView().showLoading(true);

        Map<String, Object> map = new LinkedHashMap<>();
        // The body is built straight from the map here, with the lower-case key orderID.
        map.put("orderID", orderId);

        RequestBody requestBody = HsUtil.getRequestBody(map);
        Observable<BaseResp<CarOrderDetails>> orderDetailInit = NetHelper.getInstance().api()
                .getCarOrderDetail(requestBody);
        // Both requests must emit before the combiner runs; if either fails, the zipped stream
        // fails and onFailure handles it.
        Disposable disposable = Observable.zip(NetHelper.getInitSetting(),
                orderDetailInit.subscribeOn(Schedulers.io()),
                ((initResp, orderResp) -> {

                    if (orderResp.getResultData() != null) {

                        // The travel type is passed as the secondary order type, after the
                        // constant 14.
                        int secondaryOrderType = orderResp.getResultData().getTravelType();
                        orderResp.getResultData().initSetting(initResp.getResultData(),
                                14, secondaryOrderType);
                    }
                    return orderResp;
                }))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CarOrderDetails>() {
                    @Override
                    protected void onSuccess(BaseResp<CarOrderDetails> resp) throws Exception {

                        getView().hideLoading();

                        // With no result data, the loading indicator is hidden but the view gets
                        // no detail callback.
                        if (resp != null && resp.getResultData() != null) {
                            getView().getOrderDetailSuccess(resp.getResultData());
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

    @Override
    public void vettingHandleOrder(CarOrderDetails data, int vettingContent, String vettingMemo) {

    }

    @Override
    public void cancelOrder(String orderNo) {
        getView().showLoading();

        Map<String, Object> map = new LinkedHashMap<>();
        // Uses the same key and map-based body as the detail request.
        map.put("orderID", orderNo);

        Disposable disposable = NetHelper.getInstance().api()
                .cancelCarOrder(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CarCancelResult>() {
                    @Override
                    protected void onSuccess(BaseResp<CarCancelResult> resp) throws Exception {
                        getView().hideLoading();

                        // cancelOrderSuccess is called only with true, and only when
                        // resp.isSuccess() holds. An unsuccessful response that still reaches
                        // onSuccess just hides loading, and the CarCancelResult payload is not
                        // read.
                        if (resp.isSuccess()) {
                            //取消成功
                            getView().cancelOrderSuccess(true);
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
