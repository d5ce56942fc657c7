/*
 * Loads the system notice list in pages of 30 and hands each page to the view together with the
 * page number actually requested. A refresh shows the loading indicator and requests the given
 * page. A load-more requests the next page without showing it. Empty result data is reported
 * through the same failure callback as a network error, so the view always gets exactly one
 * callback.
 */
package com.zenvevan.homsom.business.presenter.notice;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.notice.NoticeListContract;
import com.zenvevan.homsom.business.data.entity.NoticeEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 系统公告列表
 */
public class NoticeListPresenter extends BasePresenter<NoticeListContract.View> implements NoticeListContract.Presenter {

    /**
     * Load-more asks for the page after the one passed in; a refresh asks for pageIndex itself.
     * The request is the home page's notice request with a moving page index.
     */
    @Override
    public void getNoticeList(int pageIndex, boolean isLoadMore) {
        // Example: with page 3 shown, load-more passes 3 and page 4 is requested; a refresh passes
        // 1 and page 1 is requested.
        if (isLoadMore) {
            pageIndex = pageIndex + 1;
        } else {
            getView().showLoading(true);
        }
        // The copy lets the anonymous observer capture the reassigned page number.
        final int finalPageIndex = pageIndex;

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 30);
        map.put("Source", 0);

        addSubscribe(NetHelper.getInstance().api().getNoticeList(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<NoticeEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<NoticeEntity> resp) throws Exception {
                        getView().hideLoading();
                        NoticeEntity entity = resp.getResultData();
                        // A null result is treated as a failed load, so the view's loading or
                        // load-more state still ends.
                        if (entity != null) {
                            // getNotices is passed through as is, so the view may receive a null
                            // list.
                            getView().getNoticeListSuccess(entity.getNotices(), finalPageIndex, isLoadMore);
                        } else {
                            getView().getNoticeListFail(isLoadMore);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                        getView().getNoticeListFail(isLoadMore);
                    }
                }));
    }
}
