/*
 * Declares paged query, add and remove of BindEntity bindings between a Presenter and the View it
 * is typed on. The query takes an isRresh flag that the success callback also receives. The remove
 * request takes a list position pos, and the remove callback receives a value of the same name.
 */
package com.zenvevan.homsom.business.contract.manage;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindEntity;

import java.util.List;

public interface PersonBindContract {

    interface View extends AbstractView {
        void addBindPersonSuccess(boolean isSuccess);

        void queryBindPersonSuccess(List<BindEntity> bindEntities, int total, boolean isRresh);

        void queryBindPersonSuccessFail(boolean isShowLoadView);

        void romoveBindPersonSuccess(boolean isSuccess, int pos);

    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * bindId and binderId are strings, and bindedId between them is an int, so keep the
         * argument order exact when calling.
         */
        void queryBindPerson(int pageIndex, int pageSize, String bindId, int bindedId, String binderId, boolean isRresh, boolean isShowLoad);

        void addBindPerson(int relStatus, int srcType, String bingedId, List<BindEntity> bindEntities);

        void romoveBindPerson(int delIds, int relationType, String ids, BindEntity entity, int pos);
    }
}
