/*
 * Fetches one page of frequent travelers filtered by keyword and order business type, with the
 * travel type read from Hawk, and reports the page and its supported credential types, or a
 * failure, to the view.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.TravelerListContract;
import com.zenvevan.homsom.business.data.entity.user.TravelerResult;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;
import java.util.Map;

public class TravelerListPresenter extends BasePresenter<TravelerListContract.View> implements TravelerListContract.Presenter {

    @Override
    public void queryTraveler(int orderBusinessType, int pageIndex, String keyWord, boolean isLoadMore, boolean isSilentAction) {

        // Load-more requests the page after the one passed in and never shows loading; a fresh
        // query shows it unless silent. Example: pageIndex 2 with isLoadMore requests page 3, and
        // 3 is what the view receives back.
        if (isLoadMore) {
            pageIndex = pageIndex + 1;
        } else {
            if (!isSilentAction) {
                getView().showLoading();
            }
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("KeyWord", keyWord);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 30);
        // TravelType falls back to 0 when Hawk holds no value.
        map.put("TravelType", Hawk.get("TravelType", 0));
        map.put("OrderBusinessType", orderBusinessType);

        // A final copy is needed because pageIndex is reassigned above and the anonymous observer
        // can only capture effectively final locals.
        int finalPageIndex = pageIndex;
        //此处传入OrderBusinessType
        addSubscribe(NetHelper.getInstance().api().getFrequentTraveler(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<TravelerResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelerResult> baseResp) throws Exception {
                        getView().hideLoading();

                        TravelerResult travelerResult = baseResp.getResultData();
                        // A null result hides loading but calls neither success nor failure on the
                        // view.
                        if (null != travelerResult) {

                            // initFrequentTravelers is called before getFrequentTravelers is read.
                            travelerResult.initFrequentTravelers();

                            //将元数据传递给页面，页面进行处理
                            getView().getTravelerSuccess(travelerResult.getFrequentTravelers(), finalPageIndex, isLoadMore);

                            //获取常用证件信息列表
                            getView().getSupportCredentialTypes(travelerResult.getSupportCredentialTypes());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        // isLoadMore is passed so the view can tell a failed page append from a
                        // failed fresh query.
                        getView().getTravelerSuccessFailure(isLoadMore);
                        ToastUtils.showShort(e.getMessage());
                    }
                }));

    }

}
