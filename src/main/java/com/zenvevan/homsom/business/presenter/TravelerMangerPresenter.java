/*
 * Fetches a page of frequent travelers for a given travel type together with the common init
 * settings. It zips the two requests so the settings are attached to the traveler result before it
 * reaches the view. The view then receives the traveler page, supported credential types and
 * common settings, or a failure flag with a toast.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.TravelerMangerContract;
import com.zenvevan.homsom.business.data.entity.user.TravelerResult;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

public class TravelerMangerPresenter extends BasePresenter<TravelerMangerContract.View> implements TravelerMangerContract.Presenter {

    @Override
    public void queryTraveler(int travelType, int pageIndex, String keyWord, boolean isLoadMore, boolean isSilentAction) {

        // Paging works as in TravelerListPresenter: load-more asks for pageIndex + 1 without
        // loading, while a fresh non-silent query calls showLoading with true.
        if (isLoadMore) {
            pageIndex = pageIndex + 1;
        } else {
            if (!isSilentAction) {
                getView().showLoading(true);
            }
        }

        Map<String, Object> map2 = new LinkedHashMap<>();
        map2.put("KeyWord", keyWord);
        map2.put("PageIndex", pageIndex);
        map2.put("PageSize", 30);
        // Unlike TravelerListPresenter, travelType comes from the caller and no OrderBusinessType
        // is sent.
        map2.put("TravelType", travelType);

        Observable<BaseResp<TravelerResult>> frequentTravelerObservable = NetHelper.getInstance().api().getFrequentTraveler(HsUtil.getRequestBody(map2));
        int finalPageIndex = pageIndex;
        // zip emits only after both requests return; if either fails, onFailure runs and no
        // travelers are shown even when their own request succeeded.
        Disposable disposable = Observable.zip(NetHelper.getInitSetting(), frequentTravelerObservable.subscribeOn(Schedulers.io()), (resp, resp2) -> {
            //初始化
            if (resp2.getResultData() != null) {
                // The settings data is handed to getInitSetting, or null when that response
                // carried none; with a null traveler result nothing is attached.
                resp2.getResultData().getInitSetting(null == resp.getResultData() ? null : resp.getResultData());
            }
            //返回
            return resp2;
        }).compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<TravelerResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelerResult> baseResp) throws Exception {
                        getView().hideLoading();
                        TravelerResult travelerResult = baseResp.getResultData();
                        // getCommonSettings is read here after the combiner attached the settings,
                        // so the zip has to run before this observer sees the result.
                        if (null != travelerResult) {
                            travelerResult.initFrequentTravelers();
                            //将元数据传递给页面，页面进行处理
                            getView().getTravelerSuccess(travelerResult.getFrequentTravelers(), finalPageIndex, isLoadMore);
                            //获取常用证件信息列表
                            getView().getSupportCredentialTypes(travelerResult.getSupportCredentialTypes());
                            //初始化数据
                            getView().getInitSetting(travelerResult.getCommonSettings());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        getView().getTravelerSuccessFailure(isLoadMore);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        addSubscribe(disposable);

    }

}
