/*
 * Fetches one page of authorization orders for a code and reports the result to the view as either
 * a first load or a load-more. The caller passes the page it currently holds. For load-more the
 * presenter advances that index by one and hands the same advanced index back on success, so the
 * view can record it. The request is an ordered map turned into a request body, run through the
 * shared scheduler transform and registered with addSubscribe.
 */
package com.zenvevan.homsom.business.presenter.oa;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.oa.AuthOrderListContract;
import com.zenvevan.homsom.business.data.entity.oa.AuthOrderListResult;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthOrderListPresenter extends BasePresenter<AuthOrderListContract.View>
        implements AuthOrderListContract.Presenter {

    @Override
    public void getAuthorizationOrderList(int pageIndex, String code, boolean isLoadMore) {
        // On load-more the index is incremented before the request, e.g. a view holding page 2
        // asks for page 3; a first load sends pageIndex unchanged.
        if (isLoadMore) pageIndex = pageIndex + 1;
        // The callbacks below need an effectively final copy, because pageIndex may have been
        // reassigned above.
        final int finalPageIndex = pageIndex;
        // Only a first load shows the loading state, but both success and failure call hideLoading
        // whatever isLoadMore was.
        if (!isLoadMore) getView().showLoading(true);
        // The start of the date window comes from DateUtils with an offset of -6; the end is the
        // current date.
        String timeYMD = DateUtils.getTimeYMD(-6);
        String s = DateUtils.currentTimeYMD();

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Code", code);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 30);
        map.put("StartDate", timeYMD);
        map.put("EndDate", s);
        map.put("ClientStatus", 0);

        addSubscribe(
                NetHelper.getInstance().api()
                        .getOaAuthList(HsUtil.getRequestBody(map))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(
                                new BaseObserver<AuthOrderListResult>() {

                                    @Override
                                    protected void onSuccess(BaseResp<AuthOrderListResult> resp) throws Exception {
                                        getView().hideLoading();
                                        // A missing body or null result data is reported through
                                        // the failure callback with the same isLoadMore flag,
                                        // rather than as an empty page.
                                        if (resp == null || resp.getResultData() == null) {
                                            getView().getAuthorizationOrderListFailed(isLoadMore);
                                        } else getView().getAuthorizationOrderListSuccess(resp.getResultData(),
                                                finalPageIndex, isLoadMore);
                                    }

                                    @Override
                                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError)
                                            throws Exception {
                                        getView().hideLoading();
                                        getView().getAuthorizationOrderListFailed(isLoadMore);
                                        // The failure's message is toasted after the view has been
                                        // told, so the toast comes last.
                                        ToastUtils.showShort(throwable.getMessage());
                                    }

                                }
                        )
        );
    }
}
