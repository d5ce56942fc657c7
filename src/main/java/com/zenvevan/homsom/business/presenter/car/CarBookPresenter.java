/*
 * Prepares the car booking screen by fetching the book-init data and the shared init settings
 * together and merging them before the view sees them. The two requests are combined with
 * Observable.zip, so the view is notified only after both have emitted, and an error from either
 * goes to onFailure. On success the settings are applied to the book-init entity, which is then
 * passed to the view. On failure the view receives the throwable after a toast.
 */
package com.zenvevan.homsom.business.presenter.car;

import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.car.CarBookContract;
import com.zenvevan.homsom.business.data.entity.car.CarBookInitEntity;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.data.params.car.BookInitParams;
import com.zenvevan.homsom.business.presenter.BaseBookPresenter;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 用车预订
 */
public class CarBookPresenter extends BaseBookPresenter<CarBookContract.View> implements CarBookContract.Presenter {
    @Override
    public void getBookInit(CarQueryBean bean, boolean isDefaultApplier) {
        getView().showLoading();

        // The request body is a freshly constructed BookInitParams serialized to JSON.
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(new BookInitParams()));
        Observable<BaseResp<CarBookInitEntity>> orderDetailInit = NetHelper.getInstance().api()
                .loadCarBookInit(requestBody);
        // Zip pairs the first emission of each source, and the combiner runs on the thread of
        // whichever source emits last.
        Disposable disposable = Observable.zip(NetHelper.getInitSetting(),
                orderDetailInit.subscribeOn(Schedulers.io()),
                ((initResp, orderResp) -> {

                    CarBookInitEntity carBookInitEntity = orderResp.getResultData();

                    // initSetting is skipped when the result is null, and getBookInitSuccess then
                    // receives null. isDefaultApplier is passed on as 1 or 0.
                    if (carBookInitEntity != null) {

                        carBookInitEntity.initSetting(initResp.getResultData(),
                                isDefaultApplier ? 1 : 0);
                    }
                    return orderResp;
                }))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CarBookInitEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<CarBookInitEntity> resp) throws Exception {

                        // The boolean differs between the two paths: true here, false on failure.
                        getView().hideLoading(true);

                        getView().getBookInitSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {

                        getView().hideLoading(false);
                        ToastUtils.showShort(throwable.getMessage());

                        getView().getBookInitFailure(throwable);
                    }
                });
        addSubscribe(disposable);
    }
}
