/*
 * Declares the staff detail screen: load initial details by staff id, load the nationality list,
 * and add, modify or delete a staff member. Add, modify and delete each take an int actionType
 * first. Add answers with a StaffAddResult, while modify and delete answer only with a Boolean.
 */
package com.zenvevan.homsom.business.contract.manage;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.manage.InitStaffDetailsEntity;
import com.zenvevan.homsom.business.data.entity.manage.StaffAddResult;
import com.zenvevan.homsom.business.data.entity.manage.StaffEntity;

import java.util.List;

public interface StaffDetailsContract {

    interface View extends AbstractView {

        void initStaffDetails(InitStaffDetailsEntity entity);

        /**
         * The showView flag sits where the isShow argument of getNationList does.
         */
        void getNationalitySuccess(List<NationalityEntity> nationality, boolean showView);

        void addStaffSuccess(StaffAddResult staffAddResult);

        /**
         * Takes a boxed Boolean, so the value can be null, unlike the primitive flags elsewhere in
         * these contracts.
         */
        void modifyStaffSuccess(Boolean data);

        void deleteStaffSuccess(Boolean data);
    }

    interface Presenter extends AbstractPresenter<StaffDetailsContract.View> {

        void getInitStaffDetails(String staffId);

        void getNationList(boolean isShow);

        void addStaff(int actionType, StaffEntity staffEntity);

        void modifyStaff(int actionType, StaffEntity staffEntity);

        void deleteStaff(int actionType, String staffID);


    }
}
