/*
 * The presenter loads one approval template by its id and a vetting business type. The View then
 * receives either the result or, on failure, the HSThrowable. Exactly one of the two callbacks is
 * expected per request.
 */
package com.zenvevan.homsom.business.contract.manage;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.data.entity.manage.approval.TemplatesDetailsResult;

/**
 * Contract for the details of one approval template.
 */
public interface ApprovalTemplateDetailsContract {

    interface View extends AbstractView {

        void getTemplateDetailsSuccess(TemplatesDetailsResult result);

        /**
         * The throwable lets the screen offer a retry.
         */
        void getTemplateDetailsFail(HSThrowable t);

    }

    interface Presenter extends AbstractPresenter<View> {

        void getTemplateDetails(String templateId, int vettingBusinessType);

    }

}
