/*
 * Reads a business type and a serializable passenger bean from the launching intent, then fills
 * read-only text rows and notice switches from them. setTitle reads the type from the intent on
 * its own. initData stores the type in businessType before calling initNotice, which depends on
 * it. Every view filled in initData must already have been looked up in initView. Empty text
 * values fall back to the not-filled string, and rows the bean's display flags turn off are hidden
 * with GONE.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;

/**
 * 订单-旅客详情
 * <p>
 * Read-only view of one passenger or guest of an order or of an order being submitted, opened
 * through RouterCenter.toOrderPassengerDetails with "BusinessType" and "OrderPassengerInfo".
 * It shows the name, credential, mobile and email, the department / cost center / business unit
 * rows the order's display config allows, and the notice switches of that business: booking and
 * issue notices for flights (1, 13; issue only for international flights, 6), refund notices for
 * a flight refund (12), confirmation notices for hotels and cars (2, 11, 14) and the train issue
 * notices (10). The views are looked up in initView, as this screen has no generated binding.
 */
public class OrderPassengerDetailsActivity extends BaseTopActivity {

    /**
     * Each view field is null until initView looks it up by id; initData and its helpers write to
     * them without null checks.
     */
    TextView tvName;
    LinearLayout llCredential;
    TextView tvCredentialName;
    TextView tvCredentialNo;
    TextView tvPhone;
    TextView tvEmail;
    LinearLayout llDepartment;
    TextView tvDepartment;
    LinearLayout llCostCenter;
    TextView tvCostCenter;
    LinearLayout llBusinessUnit;
    TextView tvBusinessUnitTitle;
    TextView tvBusinessUnit;
    LinearLayout llNoticeContainer;
    LinearLayout llBookNotice;
    LinearLayout llIssuedNotice;
    LinearLayout llConfirmNotice;
    LinearLayout llRefundNotice;
    /**
     * The checked state of these switches is set from the bean in initNotice. No listener is
     * attached in this class, so a change made on screen goes nowhere.
     */
    CompoundButton swBookSms;
    CompoundButton swBookEmail;
    CompoundButton swIssuedSms;
    CompoundButton swIssuedEmail;
    CompoundButton swConfirmSms;
    CompoundButton swConfirmEmail;
    CompoundButton swRefundSms;
    CompoundButton swRefundEmail;

    /**
     * Set from the "BusinessType" extra in initData, or -1 when the extra is absent. initNotice
     * compares it against the flight, train, hotel/car and refund codes.
     */
    private int businessType;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_order_passenger_details;
    }

    @Override
    protected String setTitle() {
        // Hotel guests (2, 11) get the guest title, every other business the passenger title, as
        // on the traveler details screen.
        int type = getIntent().getIntExtra("BusinessType", -1);
        // Example: type 11 gives the guest string, while type 1 or a missing extra (-1) gives the
        // passenger string.
        return getResources().getString(type == 2 || type == 11 ? R.string.guest : R.string.passenger);
    }

    @Override
    protected void initView() {
        super.initView();
        // Each cast must match the layout's view type for that id, or it throws ClassCastException
        // here.
        tvName = (TextView) findView(R.id.tv_name);
        llCredential = (LinearLayout) findView(R.id.ll_credential);
        tvCredentialName = (TextView) findView(R.id.tv_credential_name);
        tvCredentialNo = (TextView) findView(R.id.tv_credential_no);
        tvPhone = (TextView) findView(R.id.tv_phone);
        tvEmail = (TextView) findView(R.id.tv_email);
        llDepartment = (LinearLayout) findView(R.id.ll_department);
        tvDepartment = (TextView) findView(R.id.tv_department);
        llCostCenter = (LinearLayout) findView(R.id.ll_cost_center);
        tvCostCenter = (TextView) findView(R.id.tv_cost_center);
        llBusinessUnit = (LinearLayout) findView(R.id.ll_business_unit);
        tvBusinessUnitTitle = (TextView) findView(R.id.tv_business_unit_title);
        tvBusinessUnit = (TextView) findView(R.id.tv_business_unit);
        llNoticeContainer = (LinearLayout) findView(R.id.ll_notice_container);
        llBookNotice = (LinearLayout) findView(R.id.ll_book_notice);
        llIssuedNotice = (LinearLayout) findView(R.id.ll_issued_notice);
        llConfirmNotice = (LinearLayout) findView(R.id.ll_confirm_notice);
        llRefundNotice = (LinearLayout) findView(R.id.ll_refund_notice);
        swBookSms = (CompoundButton) findView(R.id.sw_book_sms);
        swBookEmail = (CompoundButton) findView(R.id.sw_book_email);
        swIssuedSms = (CompoundButton) findView(R.id.sw_issued_sms);
        swIssuedEmail = (CompoundButton) findView(R.id.sw_issued_email);
        swConfirmSms = (CompoundButton) findView(R.id.sw_confirm_sms);
        swConfirmEmail = (CompoundButton) findView(R.id.sw_confirm_email);
        swRefundSms = (CompoundButton) findView(R.id.sw_refund_sms);
        swRefundEmail = (CompoundButton) findView(R.id.sw_refund_email);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // When the extra is missing, -1 matches none of the notice cases, so every notice row and
        // the container end up hidden.
        businessType = intent.getIntExtra("BusinessType", -1);
        // The cast assumes the extra is an OrderPassengerDetailsBean; any other Serializable here
        // throws ClassCastException.
        OrderPassengerDetailsBean bean = (OrderPassengerDetailsBean) intent.getSerializableExtra("OrderPassengerInfo");
        // Without a passenger there is nothing to show.
        if (bean == null) {
            // Returning right away keeps the rest of the method from calling getters on a null
            // bean.
            finish();
            return;
        }

        // Read once and reused for the credential number, phone and email fallbacks.
        String notFilled = getResources().getString(R.string.not_filled);
        tvName.setText(bean.getName());
        // Hotel guests and car passengers carry no credential, so the row is hidden for them.
        CredentialEntity credential = bean.getCredential();
        llCredential.setVisibility(credential != null ? View.VISIBLE : View.GONE);
        if (credential != null) {
            tvCredentialName.setText(credential.getCredentialName());
            // A credential with an empty number still shows its name, with the not-filled text in
            // place of the number.
            tvCredentialNo.setText(StrUtil.isNotEmpty(credential.getCredentialNo()) ? credential.getCredentialNo() : notFilled);
        }
        tvPhone.setText(StrUtil.isNotEmpty(bean.getMobile()) ? bean.getMobile() : notFilled);
        tvEmail.setText(StrUtil.isNotEmpty(bean.getEmail()) ? bean.getEmail() : notFilled);

        // Visibility and text are set independently, so a hidden row still carries its value.
        showItem(llDepartment, tvDepartment, bean.isDisplayDepartment(), bean.getDepartment());
        showItem(llCostCenter, tvCostCenter, bean.isDisplayCostCenter(), bean.getCostCenter());
        showItem(llBusinessUnit, tvBusinessUnit, bean.isDisplayBusinessUnit(), bean.getBusinessUnit());
        // Set whether or not the business unit row is visible; a null title leaves the label
        // empty.
        tvBusinessUnitTitle.setText(bean.getBusinessUnitTitle());

        // Runs last because it reads businessType, which was stored at the top of this method.
        initNotice(bean);
    }

    /**
     * A row is shown when the display config allows it; an empty value reads "not filled".
     */
    private void showItem(LinearLayout row, TextView value, boolean isDisplay, BusinessItemEntity item) {
        // Example: isDisplay false with a name of Sales hides the row but still writes Sales into
        // it. isDisplay true with a null item shows the not-filled text.
        row.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        value.setText(item != null && StrUtil.isNotEmpty(item.getName()) ? item.getName()
                : getResources().getString(R.string.not_filled));
    }

    /**
     * Shows the notice rows of the business type; the switches only display the order's choice.
     */
    private void initNotice(OrderPassengerDetailsBean bean) {
        // International flights (6) count as flights so that their issue row shows, but the
        // booking row below leaves them out.
        boolean isFlight = businessType == 1 || businessType == 13 || businessType == 6;
        boolean isTrain = businessType == 10;
        boolean isConfirm = businessType == 2 || businessType == 11 || businessType == 14;
        boolean isRefund = businessType == 12;

        // Only 1 and 13 get the booking row. For example, type 6 shows the issue row without it.
        llBookNotice.setVisibility(businessType == 1 || businessType == 13 ? View.VISIBLE : View.GONE);
        llIssuedNotice.setVisibility(isFlight || isTrain ? View.VISIBLE : View.GONE);
        llConfirmNotice.setVisibility(isConfirm ? View.VISIBLE : View.GONE);
        llRefundNotice.setVisibility(isRefund ? View.VISIBLE : View.GONE);
        // Worked cases: type 10 shows only the issue row, type 12 only the refund row, and type 3
        // or -1 sets no flag, so the whole container is hidden.
        llNoticeContainer.setVisibility(isFlight || isTrain || isConfirm || isRefund ? View.VISIBLE : View.GONE);

        // Every switch is set for every type, including those in hidden rows, so those rows still
        // match the bean.
        swBookSms.setChecked(bean.isSendBookSms());
        swBookEmail.setChecked(bean.isSendBookEmail());
        // Train passengers keep their issue flags in separate train fields.
        swIssuedSms.setChecked(isTrain ? bean.isTrainIsSendIssuedSms() : bean.isSendIssuedSms());
        swIssuedEmail.setChecked(isTrain ? bean.isTrainIsSendIssuedEmail() : bean.isSendIssuedEmail());
        swConfirmSms.setChecked(bean.isSendConfirmSms());
        swConfirmEmail.setChecked(bean.isSendConfirmEmail());
        swRefundSms.setChecked(bean.isSendRefundSms());
        swRefundEmail.setChecked(bean.isSendRefundEmail());
    }
}
