/*
 * Edits a saved contact's name, mobile and email, or creates a new contact, and can delete an
 * existing one. initData loads the passed contact, or an empty one, into the fields. saveContact
 * checks the input, writes it back onto contactInfo and asks the presenter to add or modify. The
 * presenter's replies come back through the three success callbacks. Each callback either closes
 * the screen through finishWithResult or shows a toast and leaves the screen open for another try.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.contract.ContactDetailsContract;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.ContactResultEntity;
import com.zenvevan.homsom.business.presenter.ContactDetailsPresenter;

/**
 * 常用联系人详情（管理）
 * <p>
 * Opened from ContactManagerActivity through RouterCenter.toContactDetails with "contactInfo"
 * and "isAdd" (request code 400). A new contact is added with addDefaultContact; an existing one
 * can be edited (setDefaultContact) or deleted (deleteDefaultContact). After a change the screen
 * closes with RESULT_OK, and the manager reloads its list on request code 400. The views are
 * looked up in initView, as this screen has no generated binding.
 */
public class ContactDetailsActivity extends BaseTopActivity<ContactDetailsPresenter> implements ContactDetailsContract.View {

    /**
     * Filled by findView in initView before initEvent sets the listeners on them.
     */
    EditText etName;
    EditText etPhone;
    EditText etEmail;
    TextView tvSave;
    TextView tvDelete;

    /**
     * The contact passed in, or an empty one when none was passed. saveContact writes the typed
     * values onto this same object before sending it.
     */
    private ContactEntity contactInfo;
    /**
     * Chooses between the add and modify requests, and hides delete when adding.
     */
    private boolean isAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_contact_details;
    }

    @Override
    protected ContactDetailsPresenter createPresenter() {
        return new ContactDetailsPresenter();
    }

    @Override
    protected String setTitle() {
        String contactUser = getResources().getString(R.string.contact_user);
        // The title uses add_x or edit_x with the contact word. It reads the extra directly, as
        // isAdd may not be set yet when the title is built.
        return AndroidUtils.getStr(this, getIntent().getBooleanExtra("isAdd", false) ? R.string.add_x : R.string.edit_x, contactUser);
    }

    @Override
    protected void initView() {
        super.initView();
        etName = (EditText) findView(R.id.et_name);
        etPhone = (EditText) findView(R.id.et_phone);
        etEmail = (EditText) findView(R.id.et_email);
        tvSave = (TextView) findView(R.id.tv_save);
        tvDelete = (TextView) findView(R.id.tv_delete);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tvSave.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            // The keyboard is hidden before checking, so any toast is not covered by it.
            hideInput();
            saveContact();
        });
        tvDelete.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            hideInput();
            String contactUser = getResources().getString(R.string.contact_user);
            // The delete request is sent only after the dialog is confirmed. It uses the passed
            // contact's ID; the delete button is shown only when isAdd is false.
            new AlertDialog(context, AndroidUtils.getStr(context, R.string.remove_x_dialog, contactUser))
                    .setListener(() -> mPresenter.deleteContact(contactInfo.getID()))
                    .build();
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        isAdd = intent.getBooleanExtra("isAdd", false);
        // A missing extra gives an empty contact, so the setText calls below have an object to
        // read from.
        contactInfo = (ContactEntity) intent.getSerializableExtra("contactInfo");
        if (contactInfo == null) {
            contactInfo = new ContactEntity();
        }

        etName.setText(contactInfo.getName());
        etPhone.setText(contactInfo.getMobile());
        etEmail.setText(contactInfo.getEmail());
        // A new contact has nothing to delete yet.
        tvDelete.setText(AndroidUtils.getStr(context, R.string.remove_x, getResources().getString(R.string.contact_user)));
        tvDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
    }

    /**
     * The name is required; a mobile or email, when given, must be well formed.
     */
    private void saveContact() {
        // The name is checked first, so a missing name is reported before any mobile or email
        // problem.
        String name = AndroidUtils.getText(etName);
        String mobile = AndroidUtils.getText(etPhone);
        String email = AndroidUtils.getText(etEmail);
        if (StrUtil.isEmpty(name)) {
            ToastUtils.showShort(R.string.show_name_not_empty);
            return;
        }
        // An empty mobile passes; only a non-empty one is checked for format.
        if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidEMobile(mobile)) {
            ToastUtils.showShort(R.string.show_cell_phone_error);
            return;
        }
        if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            // The name is added at the start of the email error message.
            ToastUtils.showShort(name + getResources().getString(R.string.show_email_error));
            return;
        }
        // The fields are written onto contactInfo before the request. If it fails, the object
        // keeps the typed values, and the next save sends them again.
        contactInfo.setName(name);
        contactInfo.setMobile(mobile);
        contactInfo.setEmail(email);
        if (isAdd) {
            mPresenter.addContact(contactInfo);
        } else {
            mPresenter.modifyContact(contactInfo);
        }
    }

    /**
     * RESULT_OK tells the manager list to reload.
     */
    private void finishWithResult() {
        // The result carries no data; the manager only needs RESULT_OK to reload its list.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void addContactSuccess(ContactResultEntity result) {
        // A reply without data or with IsSuccess false is a failed add, as on the import screen.
        if (result != null && result.isSuccess()) {
            finishWithResult();
        } else {
            ToastUtils.showShort(R.string.add_fail);
        }
    }

    @Override
    public void modifyContactSuccess(ContactResultEntity result) {
        if (result != null && result.isSuccess()) {
            finishWithResult();
        } else {
            ToastUtils.showShort(R.string.save_fail);
        }
    }

    @Override
    public void deleteContactSuccess(Boolean success) {
        // A null reply counts as a failure, because Boolean.TRUE.equals(null) is false.
        if (Boolean.TRUE.equals(success)) {
            ToastUtils.showShort(R.string.show_delete_success);
            finishWithResult();
        } else {
            ToastUtils.showShort(R.string.show_delete_fail);
        }
    }
}
