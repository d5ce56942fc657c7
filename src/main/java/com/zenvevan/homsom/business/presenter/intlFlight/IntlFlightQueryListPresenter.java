/*
 * Loads and filters international flight search results for a list view. An initial search fires
 * the flight-list request and a destination reminder request together, joins them with
 * Observable.zip, and attaches the reminder to the flight result before the view sees it. Later
 * filtered or paged requests call a separate filter endpoint on their own. Both paths show the
 * view's loading indicator and replace a null result with an empty IntlFlightQueryResult. On
 * failure they clear the indicator, notify the view and toast the error message.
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
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightQueryListContract;
import com.zenvevan.homsom.business.data.entity.flight.FilterEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightQueryResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightQueryRemidParams;
import com.zenvevan.homsom.business.data.params.intlflight.IntlQueryFilterParams;
import com.zenvevan.homsom.business.data.params.intlflight.IntlQueryParams;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import java.util.List;

public class IntlFlightQueryListPresenter extends BasePresenter<IntlFlightQueryListContract.View> implements IntlFlightQueryListContract.Presenter {

    @Override
    public void queryFlights(IntlQueryParams params, QueryIntlBean queryParams) {
        getView().customloading(true);
        // Zip waits for both responses and emits once. If either request errors, the combined
        // stream errors, so a failed reminder call also sends the flight search to onFailure.
        addSubscribe(Observable.zip(NetHelper.getInstance().api().getIntlFlightList(HsUtil.getRequestBody(JSONTools.objectToJson(params))),
                NetHelper.getInstance().api().remidintlflight(HsUtil.getRequestBody(JSONTools.objectToJson(new IntlFlightQueryRemidParams(queryParams)))),
                (baseResp, remindResp) -> {
                    // The reminder is stored on the flight result so one object carries both. When
                    // the flight response has no data, the reminder is dropped.
                    if(baseResp != null && baseResp.getResultData()!=null)
                        baseResp.getResultData().setRemidResult(remindResp);
                    return baseResp;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<IntlFlightQueryResult>() {
                    @Override
                    protected void onSuccess(BaseResp<IntlFlightQueryResult> o) throws Exception {
                        getView().customloading(false);

                        IntlFlightQueryResult result = o.getResultData();

                        if (result == null)
                            result = new IntlFlightQueryResult();

                        // An initial search always reports page 1 to the view.
                        getView().getFlightsSuccess(result, 1);

                        RemidResult remidResult =  result.getRemidResult();

                        // The reminder is shown only when at least one travel tip came back; an
                        // empty tip list shows nothing.
                        if (remidResult != null && remidResult.getTravelTips().size() > 0)
                            getView().showRemid(remidResult);

                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().customloading(false);
                        getView().getFlightsFailed();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public void filterFlights(IntlQueryParams params, int pageIndex, List<FilterEntity> filters) {
        // Only the first page (index 0 or 1) shows the loading indicator, so later pages load
        // without it.
        if(pageIndex < 2)
            getView().customloading(true);
        // This writes the page index into the caller's params object, so the caller's object holds
        // the requested page after the call.
        params.setPageIndex(pageIndex);
        addSubscribe(NetHelper.getInstance().api().filtIntlFlightList(HsUtil.getRequestBody(JSONTools.objectToJson(new IntlQueryFilterParams(params, filters))))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<IntlFlightQueryResult>() {
                    @Override
                    protected void onSuccess(BaseResp<IntlFlightQueryResult> o) throws Exception {
                        getView().customloading(false);
                        IntlFlightQueryResult result = o.getResultData();

                        if (result == null)
                            result = new IntlFlightQueryResult();

                        // The requested pageIndex is echoed back so the view knows which page the
                        // returned data belongs to.
                        getView().getFlightsSuccess(result, pageIndex);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().customloading(false);
                        getView().getFlightsFailed();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }
}
