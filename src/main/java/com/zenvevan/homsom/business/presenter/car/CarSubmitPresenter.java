/*
 * Submits a car order. The presenter converts the view's CarSubmitBean into CarOrderParams,
 * serializes it to JSON, and posts it. The saved result is passed back to the view, and a failure
 * shows the error message as a toast.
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
import com.zenvevan.homsom.business.contract.car.CarSubmitContract;
import com.zenvevan.homsom.business.data.entity.car.CarSaveResult;
import com.zenvevan.homsom.business.data.entity.car.CarSubmitBean;
import com.zenvevan.homsom.business.data.params.car.CarOrderParams;
import com.zenvevan.homsom.util.HsUtil;

import okhttp3.RequestBody;

public class CarSubmitPresenter extends BasePresenter<CarSubmitContract.View>
        implements CarSubmitContract.Presenter {

    @Override
    public void getCarTravelStandard(CarSubmitBean carSubmitBean) {

    }

    @Override
    public void submitOrder(CarSubmitBean carSubmitBean) {
        getView().showLoading();
        CarOrderParams carOrderParams = new CarOrderParams(carSubmitBean);
        // The params object, not the bean, is what gets serialized, so the request fields are
        // whatever CarOrderParams exposes.
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(carOrderParams));
        addSubscribe(NetHelper.getInstance().api()
                .saveCarOrder(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CarSaveResult>() {
                    @Override
                    protected void onSuccess(BaseResp<CarSaveResult> resp) throws Exception {
                        getView().hideLoading();
                        CarSaveResult carSaveResult = resp.getResultData();
                        // A successful response without result data hides loading and calls
                        // nothing else on the view, so the screen gets neither success nor an
                        // error.
                        if (carSaveResult != null) {
                            getView().submitOrderSuccess(carSaveResult);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        // The HSThrowable's message is shown as is.
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }
}
