/*
 * Declares calls and callbacks for a paged list of TreeItemEntity items. getItemMange loads a page
 * filtered by currency id, item id and keyword and is paired with a TreeItemResult callback.
 * getSearchItemMange takes only a page index and keyword and is paired with a plain list callback.
 */
package com.zenvevan.homsom.business.contract.manage;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.manage.TreeItemEntity;
import com.zenvevan.homsom.business.data.entity.manage.TreeItemResult;

import java.util.List;

public interface ItemMangeContract {

    interface View extends AbstractView {
        void getItemMangeSuccess(TreeItemResult result, int total);

        /**
         * Carries only a flag about the load view, not an error.
         */
        void getItemMangeFailure(boolean isShowLoadView);

        void getSearchItemMangeSuccess(List<TreeItemEntity> treeItemEntities);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getItemMange(boolean showLoad, int pageIndex, String currencyId, int itemId, String keyword);

        void getSearchItemMange(int pageIndex, String keyword);
    }
}
