/*
 * Sends the add, modify and delete requests for a frequent contact and reports each outcome back
 * to the bound view. Every method follows the same path: show the loading indicator, put the
 * fields into an insertion-ordered map, turn the map into a request body with HsUtil, and register
 * the subscription through addSubscribe. In the observer the loading indicator is hidden first,
 * then either the view's success callback runs or the error message is toasted. The three calls
 * share no state, so they may be made in any order.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.ContactDetailsContract;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactResultEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 常用联系人 - 新增 / 修改 / 删除
 */
public class ContactDetailsPresenter extends BasePresenter<ContactDetailsContract.View> implements ContactDetailsContract.Presenter {

    /**
     * Sends the same fields as the import screen does when it adds a booker as a contact.
     */
    @Override
    public void addContact(ContactEntity contactEntity) {
        getView().showLoading();
        // LinkedHashMap keeps the keys in the order they are put, so the body is built with the
        // same key order every time.
        Map<String, Object> map = new LinkedHashMap<>();
        // The key is spelled "ContactUpId" even though the getter is getContactUpID; the key
        // string, not the getter name, goes into the request.
        map.put("ContactUpId", contactEntity.getContactUpID());
        map.put("Name", contactEntity.getName());
        map.put("Mobile", contactEntity.getMobile());
        map.put("Email", contactEntity.getEmail());

        addSubscribe(NetHelper.getInstance().api().addDefaultContact(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<ContactResultEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<ContactResultEntity> resp) throws Exception {
                        // Loading is hidden before the view callback runs, so the indicator is
                        // already closed even if that callback throws.
                        getView().hideLoading();
                        // The result data is handed to the view as received, with no null check
                        // here.
                        getView().addContactSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        // A failure only shows a toast; the view gets no failure callback, so it
                        // must not wait for one.
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * The contact is identified by its ID; the name, mobile and email replace the stored ones.
     */
    @Override
    public void modifyContact(ContactEntity contactEntity) {
        getView().showLoading();
        Map<String, Object> map = new LinkedHashMap<>();
        // Unlike addContact, the stored ID is sent as well, which names the contact whose fields
        // are replaced.
        map.put("ID", contactEntity.getID());
        map.put("ContactUpId", contactEntity.getContactUpID());
        map.put("Name", contactEntity.getName());
        map.put("Mobile", contactEntity.getMobile());
        map.put("Email", contactEntity.getEmail());

        addSubscribe(NetHelper.getInstance().api().setDefaultContact(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<ContactResultEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<ContactResultEntity> resp) throws Exception {
                        getView().hideLoading();
                        getView().modifyContactSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public void deleteContact(String contactId) {
        getView().showLoading();
        Map<String, Object> map = new LinkedHashMap<>();
        // Delete sends nothing but the ID.
        map.put("ID", contactId);

        addSubscribe(NetHelper.getInstance().api().deleteDefaultContact(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        getView().hideLoading();
                        // The Boolean result is passed to the view unchanged, including a null
                        // one.
                        getView().deleteContactSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }
}
