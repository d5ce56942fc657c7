/*
 * Edits the booking contact's name, mobile and email and returns the contact to the caller.
 * initData reads the position, business type, isAdd flag and contact, and sets hints from the
 * contact's SMS and email needs. saveContact checks the fields against those needs and writes them
 * onto contactInfo. An edit then returns through backContact at once. A new contact first goes
 * through addDefaultContact, and only returns once the server has given it an ID. The result code
 * is the business type, not RESULT_OK.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactResultEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 预订联系人-编辑
 * <p>
 * Opened from ContactListActivity and the booking screens through RouterCenter.toContactEditDetails with "BusinessType",
 * "contactInfo", "position" and "isAdd" (request code 400). The name, mobile and email of the
 * booking contact are edited here. An edited contact goes straight back to the list; a new one is
 * first saved as a default contact (addDefaultContact), because the list reloads from the server
 * when the returned position is -1. The result, with the business type as its code (which the
 * booking screens check), carries "selectContact" and "position", which the
 * list reads in onActivityResult. The views are looked up in initView, as this screen has no
 * generated binding.
 */
public class ContactEditDetailsActivity extends BaseTopActivity {

    EditText etName;
    EditText etPhone;
    EditText etEmail;
    TextView tvSave;

    private ContactEntity contactInfo;
    /**
     * Sent back unchanged as "position"; -1 when the caller passed none.
     */
    private int position;
    /**
     * Used as the result code in backContact; 0 when the extra is missing.
     */
    private int businessType;
    private boolean isAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_contact_edit_details;
    }

    @Override
    protected String setTitle() {
        String contactUser = getResources().getString(R.string.contact_user);
        return AndroidUtils.getStr(this, getIntent().getBooleanExtra("isAdd", false) ? R.string.add_x : R.string.edit_x, contactUser);
    }

    @Override
    protected void initView() {
        super.initView();
        etName = (EditText) findView(R.id.et_name);
        etPhone = (EditText) findView(R.id.et_phone);
        etEmail = (EditText) findView(R.id.et_email);
        tvSave = (TextView) findView(R.id.tv_save);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tvSave.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            hideInput();
            saveContact();
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", -1);
        businessType = intent.getIntExtra("BusinessType", 0);
        // Chooses in saveContact between saving to the server first and returning at once.
        isAdd = intent.getBooleanExtra("isAdd", false);
        // A missing extra gives an empty contact, so its getters can still be read below.
        contactInfo = (ContactEntity) intent.getSerializableExtra("contactInfo");
        if (contactInfo == null) {
            contactInfo = new ContactEntity();
        }

        etName.setText(contactInfo.getName());
        etPhone.setText(contactInfo.getMobile());
        etEmail.setText(contactInfo.getEmail());
        // The hints say which of mobile and email the contact's notices make required.
        etPhone.setHint(HsUtil.hintInputText(contactInfo.needSms()));
        etEmail.setHint(HsUtil.hintInputText(contactInfo.needEmail()));
    }

    /**
     * The name is required; the mobile is required when the contact gets SMS notices and the
     * email when it gets email notices, and either must be well formed when given.
     */
    private void saveContact() {
        String name = AndroidUtils.getText(etName);
        String mobile = AndroidUtils.getText(etPhone);
        String email = AndroidUtils.getText(etEmail);
        if (StrUtil.isEmpty(name)) {
            ToastUtils.showShort(R.string.show_name_not_empty);
            return;
        }
        // Presence comes before format: an empty mobile fails here only when the contact needs
        // SMS, and a non-empty one is then checked for format.
        if (StrUtil.isEmpty(mobile) && contactInfo.needSms()) {
            ToastUtils.showShort(name + getResources().getString(R.string.show_phone_not_empty));
            return;
        }
        if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidEMobile(mobile)) {
            ToastUtils.showShort(name + getResources().getString(R.string.show_phone_error));
            return;
        }
        // Same order for email: presence first when email notices are needed, then format.
        if (StrUtil.isEmpty(email) && contactInfo.needEmail()) {
            ToastUtils.showShort(name + getResources().getString(R.string.show_email_not_empty));
            return;
        }
        if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(name + getResources().getString(R.string.show_email_error));
            return;
        }
        // The checked values go onto contactInfo before either path, so the request and the
        // returned contact both carry them.
        contactInfo.setName(name);
        contactInfo.setMobile(mobile);
        contactInfo.setEmail(email);

        if (isAdd) {
            addDefaultContact();
        } else {
            backContact();
        }
    }

    /**
     * Saves the new contact with the same fields the import screen sends, then returns it with the
     * ID the server gave it.
     */
    private void addDefaultContact() {
        // Both callbacks below hide the loading view, whether the request succeeds or fails.
        showLoading();
        // A LinkedHashMap keeps the keys in this order when the request body is built.
        Map<String, Object> map = new LinkedHashMap<>();
        // The contact's ContactUpID is sent with the three edited fields.
        map.put("ContactUpId", contactInfo.getContactUpID());
        map.put("Name", contactInfo.getName());
        map.put("Mobile", contactInfo.getMobile());
        map.put("Email", contactInfo.getEmail());

        addSubscribe(NetHelper.getInstance().api().addDefaultContact(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<ContactResultEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<ContactResultEntity> resp) throws Exception {
                        hideLoading();
                        // A reply without data, or with IsSuccess false, is treated as a failed
                        // add and keeps the screen open.
                        ContactResultEntity result = resp.getResultData();
                        if (result != null && result.isSuccess()) {
                            // The server's ID is set before returning, so the caller gets the
                            // saved contact with its ID.
                            contactInfo.setID(result.getID());
                            backContact();
                        } else {
                            ToastUtils.showShort(R.string.add_fail);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        // The failure message is shown as a toast, and the screen stays open so
                        // the user can save again.
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * The list replaces the row at "position" with the contact, or reloads when it is -1.
     */
    private void backContact() {
        Intent intent = new Intent();
        // The contact travels as a Serializable extra; the caller reads it as "selectContact".
        intent.putExtra("selectContact", contactInfo);
        intent.putExtra("position", position);
        // The caller tells its business type apart by this result code.
        setResult(businessType, intent);
        finish();
    }
}
