/*
 * The presenter fetches one page of notices. The View receives either that page or a failure, with
 * isLoadMore echoed back so the screen can tell a first load from an appended page.
 */
package com.zenvevan.homsom.business.contract.notice;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.NoticeEntity;

import java.util.List;

/**
 * Contract for the paged list of system notices.
 */
public interface NoticeListContract {

    interface View extends AbstractView {

        /**
         * pageIndex is the page that was loaded; the screen keeps it for the next load-more.
         */
        void getNoticeListSuccess(List<NoticeEntity.NoticesBean> notices, int pageIndex, boolean isLoadMore);

        void getNoticeListFail(boolean isLoadMore);

    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * The caller supplies the page number; the page actually loaded comes back in
         * getNoticeListSuccess.
         */
        void getNoticeList(int pageIndex, boolean isLoadMore);

    }

}
