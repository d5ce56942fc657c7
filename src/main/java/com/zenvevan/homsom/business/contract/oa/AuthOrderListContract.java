/*
 * Declares a paged, keyword-searchable authorization order list. The Presenter takes a page index,
 * a keyword and an isSearch flag. The View receives the AuthOrderListResult with a total and an
 * isSearch flag, or a failure flag about loading.
 */
package com.zenvevan.homsom.business.contract.oa;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.oa.AuthOrderListResult;

/**
 * 订单 -> 授权
 */
public interface AuthOrderListContract {
    interface View extends AbstractView {
        void getAuthorizationOrderListSuccess(AuthOrderListResult result, int total, boolean isSearch);

        void getAuthorizationOrderListFailed(boolean showLoading);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getAuthorizationOrderList(int pageIndex, String keyword, boolean isSearch);
    }
}
