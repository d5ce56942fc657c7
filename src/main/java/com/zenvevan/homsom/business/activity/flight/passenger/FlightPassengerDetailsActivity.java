/*
 * Edits one passenger of a flight change and returns the edited traveler to the caller. initData
 * reads the passenger, the configuration and the position from the intent and fills the views, and
 * showItem decides each organisation row. save runs the contact checks in order and writes the
 * mobile and email into the traveler only when all of them pass, then finishes with the result.
 * Back finishes without setting a result, so the caller keeps its own copy unchanged.
 */
package com.zenvevan.homsom.business.activity.flight.passenger;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

/**
 * 改签乘机人详情
 * <p>
 * Opened from FlightChangeBookActivity with request code 200 for one passenger of the change
 * ("selectTraveler", "configureInfo", "position"). The passenger's name, credential and the
 * department, cost center and business unit the configuration displays are shown read-only; the
 * mobile and email can be corrected. Saving returns result code 1 with the edited traveler and
 * its position, which the caller writes back into its list. This screen has no generated view
 * binding, so its views are looked up in initView.
 */
public class FlightPassengerDetailsActivity extends BaseHsActivity {

    /**
     * These views are assigned by findView in initView and are null before it runs.
     */
    LinearLayout llActionbarBack;
    TextView tvSave;
    TextView tvName;
    TextView tvCredentialName;
    TextView tvCredentialNo;
    EditText etPhone;
    EditText etEmail;
    LinearLayout llDepartment;
    TextView tvDepartment;
    LinearLayout llCostCenter;
    TextView tvCostCenter;
    LinearLayout llBusinessUnit;
    TextView tvBusinessUnitTitle;
    TextView tvBusinessUnit;

    /**
     * The traveler deserialised from the intent. save writes the new mobile and email into this
     * object and returns it.
     */
    private TravelerEntity traveler;
    private ConfigureEntity configureInfo;
    /**
     * Index of the passenger in the caller's list. It is sent back unchanged, and it is -1 when
     * the intent carries none.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_passenger_details;
    }

    @Override
    protected void initView() {
        super.initView();
        llActionbarBack = (LinearLayout) findView(R.id.ll_actionbar_back);
        tvSave = (TextView) findView(R.id.tv_save);
        tvName = (TextView) findView(R.id.tv_name);
        tvCredentialName = (TextView) findView(R.id.tv_credential_name);
        tvCredentialNo = (TextView) findView(R.id.tv_credential_no);
        etPhone = (EditText) findView(R.id.et_phone);
        etEmail = (EditText) findView(R.id.et_email);
        llDepartment = (LinearLayout) findView(R.id.ll_department);
        tvDepartment = (TextView) findView(R.id.tv_department);
        llCostCenter = (LinearLayout) findView(R.id.ll_cost_center);
        tvCostCenter = (TextView) findView(R.id.tv_cost_center);
        llBusinessUnit = (LinearLayout) findView(R.id.ll_business_unit);
        tvBusinessUnitTitle = (TextView) findView(R.id.tv_business_unit_title);
        tvBusinessUnit = (TextView) findView(R.id.tv_business_unit);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Back sets no result, so the caller's passenger list is not changed.
        llActionbarBack.setOnClickListener(v -> {
            hideInput();
            finish();
        });
        tvSave.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            hideInput();
            save();
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        traveler = (TravelerEntity) intent.getSerializableExtra("selectTraveler");
        configureInfo = (ConfigureEntity) intent.getSerializableExtra("configureInfo");
        // The position defaults to -1 when the caller sends none, and that -1 is what save
        // returns.
        position = intent.getIntExtra("position", -1);
        // Without a passenger there is nothing to show or return.
        if (traveler == null) {
            finish();
            return;
        }
        if (configureInfo == null) {
            // An empty configuration takes the place of a missing one, so the calls below can read
            // it without null checks.
            configureInfo = new ConfigureEntity();
        }

        // The full name is used when the name is empty.
        tvName.setText(StrUtil.isNotEmpty(traveler.getName()) ? traveler.getName() : traveler.getFullName());
        tvCredentialName.setText(traveler.getCredential() != null ? traveler.getCredential().getCredentialName() : "");
        tvCredentialNo.setText(traveler.getCredential() != null ? traveler.getCredential().getCredentialNo() : "");
        etPhone.setText(traveler.getMobile());
        etEmail.setText(traveler.getEmail());

        showItem(llDepartment, tvDepartment, configureInfo.isDisplayDepartment(), traveler.getDepartment());
        showItem(llCostCenter, tvCostCenter, configureInfo.isDisplayCostCenter(), traveler.getCostCenter());
        showItem(llBusinessUnit, tvBusinessUnit, configureInfo.isDisplayBusinessUnit(), traveler.getBusinessUnit());
        // The title is set even when the business unit row is hidden.
        tvBusinessUnitTitle.setText(configureInfo.getBusinessUnitName());
    }

    /**
     * A row is shown when the configuration displays it and the passenger has a value for it.
     */
    private void showItem(LinearLayout row, TextView value, boolean isDisplay, BusinessItemEntity item) {
        // Example: the configuration displays the department but the passenger has none (the item
        // is null), so the row is gone and its text is cleared, which also wipes any stale value.
        boolean show = isDisplay && item != null && StrUtil.isNotEmpty(item.getName());
        row.setVisibility(show ? View.VISIBLE : View.GONE);
        value.setText(show ? item.getName() : "");
    }

    /**
     * Same contact checks as the traveler details screen: a valid mobile is required, and an email
     * is required when the passenger receives email notices and must be valid when given.
     */
    private void save() {
        String mobile = AndroidUtils.getText(etPhone);
        String email = AndroidUtils.getText(etEmail);
        // The checks stop at the first failure, so only one toast shows. An empty mobile is
        // reported even when the email is also wrong.
        if (StrUtil.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.show_phone_not_empty);
            return;
        }
        if (!RegexUtils.isValidEMobile(mobile)) {
            ToastUtils.showShort(R.string.show_phone_error);
            return;
        }
        // needEmail on the traveler decides whether an empty email is allowed; a given email is
        // still checked below either way.
        if (StrUtil.isEmpty(email) && traveler.needEmail()) {
            ToastUtils.showShort(R.string.show_email_not_empty);
            return;
        }
        if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(R.string.show_email_error);
            return;
        }
        // The traveler is changed only after every check passes, so a failed save leaves it
        // untouched.
        traveler.setMobile(mobile);
        traveler.setEmail(email);

        Intent data = new Intent();
        data.putExtra("selectTraveler", traveler);
        data.putExtra("position", position);
        // Result code 1 is what FlightChangeBookActivity treats as a saved edit.
        setResult(1, data);
        finish();
    }
}
