/*
 * Lists, adds and removes the people bound under an approval rule, and ruleType picks the endpoint
 * for each operation. The query sends a map holding the keyword, the page and a fixed page size of
 * 30. Add and remove wrap the chosen entities in VettingPersonToTemplateParams and send it as
 * JSON. Each request goes through addSubscribe with the scheduler helper. On success the call
 * hides loading and passes the result data to the view, and on failure it toasts the server
 * message. ruleType values 0 to 3 work for all three operations, while 4 works only for the query.
 * Any other value sends nothing and only hides loading.
 */
package com.zenvevan.homsom.business.presenter.manage;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.manage.PersonBindContract;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindEntity;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindResult;
import com.zenvevan.homsom.business.data.params.VettingPersonToTemplateParams;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 人员绑定
 */
public class PersonBindPresenter extends BasePresenter<PersonBindContract.View> implements
        PersonBindContract.Presenter {

    /**
     * @param ruleType       规则类型
     * @param isQuiet        是否静默加载（不显示加载框）
     * @param isLoadMore     是否是加载更多
     * @param pageIndex      页码
     * @param vettingRoleId  条目ID
     */
    @Override
    public void queryBindPerson(int ruleType, int getVettingRule, String vettingRoleId, int pageIndex, String search, boolean isLoadMore, boolean isQuiet) {
        // For load-more the caller passes the page it already holds, and this moves to the next
        // one. For example, page 2 becomes a request for page 3.
        if (isLoadMore) {
            pageIndex = pageIndex + 1;
        }

        // The indicator appears only for a fresh, non-quiet load. Load-more and quiet reloads run
        // without it.
        if (!isLoadMore) {
            if (!isQuiet) {
                getView().showLoading(true);
            }
        }

        Map<String, Object> params = new LinkedHashMap<>();
        // getVettingRule is sent as VettingBusinessType, and the same vettingRoleId fills both
        // TemplateID and RoleId.
        params.put("VettingBusinessType", getVettingRule);
        params.put("TemplateID", vettingRoleId);
        params.put("RoleId", vettingRoleId);
        params.put("KeyWord", search);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 30);

        Observable<BaseResp<BindResult>> observable = getList(ruleType, HsUtil.getRequestBody(params));
        if (observable != null) {
            // pageIndex is reassigned above, so it is not effectively final. The anonymous
            // observer needs this final copy to report the page it actually requested.
            int finalPageIndex = pageIndex;
            addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseObserver<BindResult>() {
                        @Override
                        protected void onSuccess(BaseResp<BindResult> response) throws Exception {
                            getView().hideLoading();
                            BindResult result = response.getResultData();
                            // When the result data is null, the view gets no success callback, but
                            // loading has already been hidden.
                            if (result != null) {
                                getView().queryBindPersonSuccess(result.getData(), finalPageIndex, isLoadMore);
                            }
                        }

                        @Override
                        protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            // The view gets isLoadMore so it can tell whether a load-more or a
                            // fresh load failed.
                            getView().queryBindPersonSuccessFail(isLoadMore);
                            ToastUtils.showShort(e.getMessage());
                        }
                    }));
        } else {
            getView().hideLoading();
        }
    }

    /**
     * Maps ruleType to a list endpoint: 0 template-bound persons, 1 designees, 2 white list, 3
     * custom list, 4 role-bound persons. Any other value returns null.
     */
    private Observable<BaseResp<BindResult>> getList(int ruleType, RequestBody requestBody) {
        if (ruleType == 0) {
            return NetHelper.getInstance().api().getTemplateBindPersons(requestBody);
        }

        if (ruleType == 1) {
            return NetHelper.getInstance().api().getDesigneeList(requestBody);
        }

        if (ruleType == 2) {
            return NetHelper.getInstance().api().getVettingWhiteList(requestBody);
        }

        if (ruleType == 3) {
            return NetHelper.getInstance().api().getVettingCustomList(requestBody);
        }

        if (ruleType == 4) {
            return NetHelper.getInstance().api().getRoleBindPerson(requestBody);
        }

        return null;
    }

    @Override
    public void addBindPerson(int ruleType, int getVettingRule, String vettingRoleId, List<BindEntity> list) {
        // Unlike the query, add always shows the loading indicator, whatever the caller state.
        getView().showLoading();
        // Add passes the whole list to the params constructor. Remove builds the same params type
        // from a single entity.
        VettingPersonToTemplateParams params = new VettingPersonToTemplateParams(list);
        params.setVettingBusinessType(getVettingRule);
        params.setTemplateID(vettingRoleId);
        Observable<BaseResp<Boolean>> observable = add(ruleType, HsUtil.getRequestBody(JSONTools.objectToJson(params)));

        if (observable != null) {
            addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseObserver<Boolean>() {

                        @Override
                        protected void onSuccess(BaseResp<Boolean> response) throws Exception {
                            getView().hideLoading();
                            getView().addBindPersonSuccess(response.getResultData());
                        }

                        @Override
                        protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            ToastUtils.showShort(e.getMessage());
                        }
                    }));
        } else {
            getView().hideLoading();

        }
    }

    /**
     * Covers ruleType 0 to 3 like getList, with no case for 4. A role-bound add therefore gets
     * null and only hides loading.
     */
    private Observable<BaseResp<Boolean>> add(int ruleType, RequestBody requestBody) {
        if (ruleType == 0) {
            return NetHelper.getInstance().api().addBindPerson(requestBody);
        }

        if (ruleType == 1) {
            return NetHelper.getInstance().api().addDesignee(requestBody);
        }

        if (ruleType == 2) {
            return NetHelper.getInstance().api().addVettingWhite(requestBody);
        }

        if (ruleType == 3) {
            return NetHelper.getInstance().api().addVettingCustom(requestBody);
        }

        return null;
    }

    @Override
    public void romoveBindPerson(int ruleType, int getVettingRule, String vettingRoleId, BindEntity bindEntity, int
            position) {
        getView().showLoading();
        VettingPersonToTemplateParams params = new VettingPersonToTemplateParams(bindEntity);
        params.setVettingBusinessType(getVettingRule);
        params.setTemplateID(vettingRoleId);
        Observable<BaseResp<Boolean>> observable = remove(ruleType, HsUtil.getRequestBody(JSONTools.objectToJson
                (params)));
        if (observable != null) {
            addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseObserver<Boolean>() {
                        @Override
                        protected void onSuccess(BaseResp<Boolean> response) throws Exception {
                            getView().hideLoading();
                            // The position the caller passed is echoed back with the server result
                            // so the view can act on that row.
                            getView().romoveBindPersonSuccess(response.getResultData(), position);
                        }

                        @Override
                        protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            ToastUtils.showShort(e.getMessage());
                        }
                    }));
        } else {
            getView().hideLoading();

        }

    }

    /**
     * Uses the same ruleType mapping as add, so 4 and unknown values return null and removal sends
     * nothing.
     */
    private Observable<BaseResp<Boolean>> remove(int ruleType, RequestBody requestBody) {
        if (ruleType == 0) {
            return NetHelper.getInstance().api().romoveBindPerson(requestBody);
        }

        if (ruleType == 1) {
            return NetHelper.getInstance().api().romoveDesignee(requestBody);
        }

        if (ruleType == 2) {
            return NetHelper.getInstance().api().romoveVettingWhite(requestBody);
        }

        if (ruleType == 3) {
            return NetHelper.getInstance().api().romoveVettingCustom(requestBody);
        }
        return null;
    }
}
