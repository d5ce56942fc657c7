/*
 * Drives the role screen: a paged and searchable role list, plus the details of one role.
 * getRoleList works out which page to request from the caller's current page and the load-more
 * flag, sends a keyword with a fixed page size of 30, and returns the page number it actually
 * asked for. The view can store that number and pass it back on the next load-more. getRoleDetails
 * echoes the list position back so the view knows which row the details belong to.
 */
package com.zenvevan.homsom.business.presenter.manage;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.manage.RoleManageContract;
import com.zenvevan.homsom.business.data.entity.manage.RoleDetailEntity;
import com.zenvevan.homsom.business.data.entity.manage.RoleResult;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 角色管理：角色列表与角色详情
 */
public class RoleManagePresenter extends BasePresenter<RoleManageContract.View> implements RoleManageContract.Presenter {

    /**
     * Load-more asks for the page after the one passed in. Only a plain refresh shows the loading
     * dialog; a search (isQuiet) and load-more do not.
     */
    @Override
    public void getRoleList(int pageIndex, String keyWord, boolean isLoadMore, boolean isQuiet) {
        // Example: the view holds page 2 and scrolls to the end, so it passes (2, kw, true, false)
        // and page 3 is requested; a refresh passes 1 and page 1 is requested.
        if (isLoadMore) {
            pageIndex = pageIndex + 1;
        } else if (!isQuiet) {
            getView().showLoading(true);
        }
        // The copy is needed because pageIndex is reassigned above, and the anonymous observer can
        // only capture an effectively final value.
        final int finalPageIndex = pageIndex;

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("KeyWord", keyWord);
        map.put("PageIndex", pageIndex);
        // Every page asks for 30 roles; a page with fewer is the view's cue that the list has
        // ended.
        map.put("PageSize", 30);

        addSubscribe(NetHelper.getInstance().api().getRoleList(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<RoleResult>() {
                    @Override
                    protected void onSuccess(BaseResp<RoleResult> resp) throws Exception {
                        // hideLoading runs even for quiet and load-more requests that never showed
                        // the indicator.
                        getView().hideLoading();
                        RoleResult result = resp.getResultData();
                        // A missing result or missing roles list becomes an empty list, so the
                        // view always receives a non-null list along with the requested page
                        // number.
                        getView().getRoleListSuccess(result != null && result.getRoles() != null
                                ? result.getRoles() : new ArrayList<>(), finalPageIndex, isLoadMore);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                        // The flag tells the view whether to end a load-more or a refresh.
                        getView().getRoleListFail(isLoadMore);
                    }
                }));
    }

    /**
     * The role is sent under "Id", as the other manage detail requests do.
     */
    @Override
    public void getRoleDetails(String roleId, int position) {
        getView().showLoading();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Id", roleId);

        addSubscribe(NetHelper.getInstance().api().getRoleDetails(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<RoleDetailEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<RoleDetailEntity> resp) throws Exception {
                        getView().hideLoading();
                        // With no result data the loading indicator closes and nothing else
                        // happens: no callback and no toast.
                        if (resp.getResultData() != null) {
                            // position is passed back unchanged from the caller.
                            getView().getRoleDetailsSuccess(resp.getResultData(), position);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }
}
