/*
 * Pairs a screen with its presenter for one default contact. The presenter sends an add, modify or
 * delete request, and each success comes back through the matching View callback. No failure
 * callback is declared here.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactResultEntity;

/**
 * Contract for adding, editing and deleting one default contact.
 */
public interface ContactDetailsContract {

    interface View extends AbstractView {

        void addContactSuccess(ContactResultEntity result); // 添加联系人

        void modifyContactSuccess(ContactResultEntity result); // 修改联系人

        void deleteContactSuccess(Boolean success); // 删除联系人

    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * Add and modify take the whole contact entity, while delete needs only the contact id.
         */
        void addContact(ContactEntity contactEntity); // 添加联系人

        void modifyContact(ContactEntity contactEntity); // 修改联系人

        void deleteContact(String contactId); // 删除联系人

    }

}
