/*
 * Loads the details of one approval template for a given business type and forwards them to the
 * view. The template ID and type go into an insertion-ordered map that HsUtil turns into the
 * request body. On success the loading indicator is hidden and the result data is passed on. On
 * failure the error object itself goes to the view, so the view, not this presenter, decides what
 * to show.
 */
package com.zenvevan.homsom.business.presenter.manage;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.manage.ApprovalTemplateDetailsContract;
import com.zenvevan.homsom.business.data.entity.manage.approval.TemplatesDetailsResult;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 审批模板详情
 */
public class ApprovalTemplateDetailsPresenter extends BasePresenter<ApprovalTemplateDetailsContract.View>
        implements ApprovalTemplateDetailsContract.Presenter {

    /**
     * Sends the template with its business type, the same keys the template list sends.
     */
    @Override
    public void getTemplateDetails(String templateId, int vettingBusinessType) {
        getView().showLoading(true);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("TemplateID", templateId);
        // The business type is sent as a number, exactly as the caller passed it.
        map.put("VettingBusinessType", vettingBusinessType);

        addSubscribe(NetHelper.getInstance().api().getVettingTemplateDetail(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TemplatesDetailsResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TemplatesDetailsResult> resp) throws Exception {
                        // The success path calls hideLoading(true), matching showLoading(true)
                        // above.
                        getView().hideLoading(true);
                        getView().getTemplateDetailsSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        // No toast is shown here, unlike the other presenters;
                        // getTemplateDetailsFail receives the whole HSThrowable.
                        getView().getTemplateDetailsFail(e);
                    }
                }));
    }
}
