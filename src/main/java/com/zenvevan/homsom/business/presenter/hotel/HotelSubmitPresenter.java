/*
 * Saves a hotel order and queries the guests' travel standards, each through the international or
 * domestic endpoint picked by an isIntl flag. Both requests run through RxUtils' scheduler
 * transform and are registered with addSubscribe. Each shows loading while pending, hides it on
 * either outcome and reports failures as a toast.
 */
package com.zenvevan.homsom.business.presenter.hotel;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.hotel.HotelSubmitContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelSaveResult;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class HotelSubmitPresenter extends BasePresenter<HotelSubmitContract.View> implements HotelSubmitContract.Presenter {
    @Override
    public void submitOrder(HotelOrderParams params, boolean isIntl) {
        getView().showLoading();
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        // Both save endpoints return the same response type, so one shared observer subscribes to
        // whichever observable is chosen; the order params are serialized to JSON once, before the
        // branch.
        Observable<BaseResp<HotelSaveResult>> observable;
        if (isIntl) {
            observable = NetHelper.getInstance().api().saveIntlHotelOrder(body);
        } else {
            observable = NetHelper.getInstance().api().saveHotelOrder(body);
        }
        addSubscribe(observable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelSaveResult>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelSaveResult> response) throws Exception {
                        getView().hideLoading();
                        HotelSaveResult saveResult = response.getResultData();
                        // A null save result hides the loading indicator but gives the view no
                        // callback, so submitOrderSuccess only ever receives a non-null result.
                        if (saveResult != null) {
                            getView().submitOrderSuccess(saveResult);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getHotelTravelStandard(HotelOrderParams params, boolean isIntl) {
        // Only the guests are copied from the order params into a fresh RankTravelerParams, so the
        // body carries no other order fields. Unlike the query screen's version, the view callback
        // here gets no isIntl flag.
        RankTravelerParams rankTraveler = new RankTravelerParams();
        rankTraveler.setGuests(params.getGuests());

        String jsonBody = JSONTools.objectToJson(rankTraveler);
        RequestBody body = HsUtil.getRequestBody(jsonBody);

        if (isIntl) {
            handleTravelStandards(NetHelper.getInstance().api().getIntlHotelTravelStandard(body));
        } else {
            handleTravelStandards(NetHelper.getInstance().api().getHotelTravelStandard(body));
        }
    }

    /**
     * 查询差标信息
     *
     * @param observable 查询国内或者国际的
     */
    private void handleTravelStandards(Observable<BaseResp<TravelRankResult>> observable) {
        getView().showLoading();
        addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> response) throws Exception {
                        getView().hideLoading();
                        // The result data is forwarded without a null check, so
                        // getHotelTravelStandardSuccess must cope with null.
                        getView().getHotelTravelStandardSuccess(response.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
