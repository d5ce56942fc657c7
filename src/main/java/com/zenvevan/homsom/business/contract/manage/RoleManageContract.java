/*
 * Two independent flows between the role screen and its presenter: a paged, keyword-filtered list
 * of roles, and the details of one role. Paging and position values pass through the presenter and
 * come back in the View callbacks, so the screen does not need to keep them pending itself.
 */
package com.zenvevan.homsom.business.contract.manage;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.manage.RoleDetailEntity;
import com.zenvevan.homsom.business.data.entity.manage.RoleEntity;

import java.util.List;

/**
 * Contract for the company's roles and the details of one role.
 */
public interface RoleManageContract {

    interface View extends AbstractView {

        /**
         * pageIndex is the page that was loaded; the screen keeps it for the next load-more.
         */
        void getRoleListSuccess(List<RoleEntity> roles, int pageIndex, boolean isLoadMore);

        void getRoleListFail(boolean isLoadMore);

        /**
         * position is the list row the details were asked for.
         */
        void getRoleDetailsSuccess(RoleDetailEntity details, int position);

    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * The same pageIndex and isLoadMore come back in the success or failure callback, so a
         * failed load-more can be told apart from a failed first load.
         */
        void getRoleList(int pageIndex, String keyWord, boolean isLoadMore, boolean isQuiet);

        /**
         * The position passes through unchanged and returns in getRoleDetailsSuccess, so the
         * details land on the row that was tapped.
         */
        void getRoleDetails(String roleId, int position);

    }

}
