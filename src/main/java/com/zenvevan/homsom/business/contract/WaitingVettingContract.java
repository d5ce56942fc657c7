/*
 * Defines pending approvals. The presenter pages orders by rowIndex and pageSize and handles one
 * order with an audit type and remark. The view receives the page, a failure, or the handling
 * result.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.VettingOrderItemEntity;

import java.util.List;

public interface WaitingVettingContract {

    interface View extends AbstractView {

        void getVettingListSuccess(List<VettingOrderItemEntity> vettingOrderItemEntities,int total, boolean isMore);

        void getVettingListFailed();

        void vettingHandleOrderSuccess(boolean isSuccess);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getVettingList(int rowIndex,int pageSize, int orderType,boolean loading);

        /**
         * Takes the whole order item rather than an id.
         */
        void vettingHandleOrder(VettingOrderItemEntity orderItemEntity,int auditType,String remark);

    }

}
