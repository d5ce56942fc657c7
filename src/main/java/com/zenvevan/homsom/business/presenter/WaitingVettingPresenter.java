/*
 * Loads the combined approval schedule list and submits an approval decision for a single order.
 * getVettingList pages through results 30 at a time and shifts the caller's status up by one for
 * the server. It marks the returned items as needing action only for the first status together
 * with the first query source. vettingHandleOrder sends the decision for one item, translating its
 * order business type through getBusinessType into the code the approval endpoint expects. Both
 * requests hide the loading indicator when they finish and toast the error message on failure.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.WaitingVettingContract;
import com.zenvevan.homsom.business.data.entity.VettingOrderItemEntity;
import com.zenvevan.homsom.business.data.entity.VettingResult;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 待审批
 */
public class WaitingVettingPresenter extends BasePresenter<WaitingVettingContract.View> implements WaitingVettingContract.Presenter {
    @Override
    public void getVettingList(int vettingStatus, int querySource, int pageIndex, boolean isLoadMore) {
        // For a load-more the page after pageIndex is requested, e.g. 2 becomes 3, and the same
        // value is passed back to the view on success.
        int finaPageIndex;

        if (isLoadMore) {

            finaPageIndex = pageIndex + 1;
        } else {

            finaPageIndex = pageIndex;
        }

        if (!isLoadMore)
            getView().showLoading(true);

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("StartDate", DateUtils.getTimeYMD(-12));
        map.put("EndDate", DateUtils.currentTimeYMD());
        map.put("PageIndex", finaPageIndex);
        map.put("PageSize", 30);
        // The caller's status is zero-based while the server's is not: vettingStatus 0 is sent as
        // 1, and 1 as 2.
        map.put("VettingStatus", vettingStatus + 1);
        map.put("QuerySource", querySource);

        Disposable disposable = NetHelper.getInstance().api()
                .getVettingList(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<VettingResult>() {
                    @Override
                    protected void onSuccess(BaseResp<VettingResult> resp) throws Exception {

                        getView().hideLoading();

                        // When the result or its schedule list is null, only hideLoading runs, and
                        // neither the success nor the failure callback reaches the view.
                        if (resp.getResultData() != null && resp.getResultData().getSchedules() != null) {

                            List<VettingOrderItemEntity> schedules = resp.getResultData().getSchedules();

                            if (schedules != null && schedules.size() > 0) {

                                //未审批&&我的待审批
                                for (VettingOrderItemEntity entity : schedules) {

                                    // The flag is set on every item. A list fetched with
                                    // vettingStatus 0 and querySource 0 has all items flagged
                                    // true, and any other combination flags them all false.
                                    entity.setNeedVetting(vettingStatus == 0 && querySource == 0);
                                }
                            }

                            getView().getVettingListSuccess(schedules, finaPageIndex, isLoadMore);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {

                        getView().hideLoading();

                        // Unlike the success path, failure always notifies the view, before the
                        // toast is shown.
                        getView().getVettingListFailed();

                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void vettingHandleOrder(VettingOrderItemEntity entity, int vettingContent, String vettingMemo) {
        // Uses the no-argument showLoading, unlike the list load, which passes true.
        getView().showLoading();

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ID", entity.getOrderID());
        map.put("InstanceID", entity.getInstanceId());
        map.put("TemplateNodeID", entity.getTemplateNodeId());
        map.put("VettingContent", vettingContent);
        map.put("VettingMemo", vettingMemo);
        // For example, an order business type of 6 is sent as 3, and types not in the table below
        // are sent as -1.
        map.put("BusinessType", getBusinessType(entity.getOrderBusinessType()));

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map));
        Disposable disposable = NetHelper.getInstance().api()
                .vettingHandleOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {

                        getView().hideLoading();

                        // The server's Boolean result is forwarded as-is, without a null check.
                        getView().vettingHandleOrderSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {

                        getView().hideLoading();

                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 获取审批枚举
     *
     * @param orderBusinessType 订单业务类型
     */
    private int getBusinessType(int orderBusinessType) {
        // 订单业务类型 -> 审批业务类型
        switch (orderBusinessType) {

            case 1:
                return 2;

            case 2:
                return 4;

            case 6:
                return 3;

            case 10:
                return 9;

            case 11:
                return 5;

            case 12:
                return 11;

            case 13:
                return 10;

            default:
                return -1;
        }
    }
}
