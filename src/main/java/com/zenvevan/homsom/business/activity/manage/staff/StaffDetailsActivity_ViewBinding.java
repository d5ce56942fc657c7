/*
 * Fills the view fields of StaffDetailsActivity from a view tree and empties them again on unbind.
 * Construction looks up each field's id in the source view, casts the view to the field's type and
 * assigns it, in declaration order; unbind nulls the same fields and the stored target. All work
 * is meant for the main thread, and unbind may run only once per binding.
 */
package com.zenvevan.homsom.business.activity.manage.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

/**
 * 员工详情
 */

public class StaffDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
     */
    private StaffDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public StaffDetailsActivity_ViewBinding(StaffDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of another class throws
     * IllegalStateException whose message names the field. If the layout lacked et_email, fields
     * bound before etEmail would stay set and every later one would stay unassigned.
     */
    @UiThread
    public StaffDetailsActivity_ViewBinding(StaffDetailsActivity target, View source) {
        this.target = target;

        target.llActionbarBack = Utils.findRequiredViewAsType(
                source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        // This id is read from the core library's R class, not the app's, so the layout must
        // contain the title view under that library id.
        target.tvActionbarTitle = Utils.findRequiredViewAsType(
                source, com.lib.app.core.R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(
                source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(
                source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.ivNameNotice = Utils.findRequiredViewAsType(
                source, R.id.iv_name_notice, "field 'ivNameNotice'", ImageView.class);
        // The field is named etChName but is bound to the et_name id; the id, not the field name,
        // decides which view it receives.
        target.etChName = Utils.findRequiredViewAsType(
                source, R.id.et_name, "field 'etChName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(
                source, R.id.et_last_name, "field 'etLastName'", EditText.class);
        target.etFirstName = Utils.findRequiredViewAsType(
                source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
        target.tvNationality = Utils.findRequiredViewAsType(
                source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
        target.ivNationality = Utils.findRequiredViewAsType(
                source, R.id.iv_nationality, "field 'ivNationality'", ImageView.class);
        target.llNationality = Utils.findRequiredViewAsType(
                source, R.id.ll_nationality, "field 'llNationality'", LinearLayout.class);
        target.tvBirthday = Utils.findRequiredViewAsType(
                source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.ivBirthday = Utils.findRequiredViewAsType(
                source, R.id.iv_birthday, "field 'ivBirthday'", ImageView.class);
        target.llBirthday = Utils.findRequiredViewAsType(
                source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
        // The two radio buttons and their group are looked up separately, so each needs its own id
        // in the layout; binding the group does not bind its buttons.
        target.rbMale = Utils.findRequiredViewAsType(
                source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
        target.rbFemale = Utils.findRequiredViewAsType(
                source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(
                source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.etPhone = Utils.findRequiredViewAsType(
                source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(
                source, R.id.et_email, "field 'etEmail'", EditText.class);
        // Container views are bound like any other view; the views inside them get fields only
        // through their own lookups.
        target.llBusinessContainer = Utils.findRequiredViewAsType(
                source, R.id.ll_business_container, "field 'llBusinessContainer'", LinearLayout.class);
        target.etUserName = Utils.findRequiredViewAsType(
                source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etStaffNo = Utils.findRequiredViewAsType(
                source, R.id.et_staff_no, "field 'etStaffNo'", EditText.class);
        target.ivCostCenter = Utils.findRequiredViewAsType(
                source, R.id.iv_cost_center, "field 'ivCostCenter'", ImageView.class);
        target.tvCostCenter = Utils.findRequiredViewAsType(
                source, R.id.tv_cost_center, "field 'tvCostCenter'", TextView.class);
        target.llCostCenter = Utils.findRequiredViewAsType(
                source, R.id.ll_cost_center, "field 'llCostCenter'", LinearLayout.class);
        target.ivDepartment = Utils.findRequiredViewAsType(
                source, R.id.iv_department, "field 'ivDepartment'", ImageView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(
                source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.llDepartment = Utils.findRequiredViewAsType(
                source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
        target.ivBusinessUnit = Utils.findRequiredViewAsType(
                source, R.id.iv_business_unit, "field 'ivBusinessUnit'", ImageView.class);
        target.tvBusinessUnitTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_business_unit_title, "field 'tvBusinessUnitTitle'", TextView.class);
        target.tvBusinessUnit = Utils.findRequiredViewAsType(
                source, R.id.tv_business_unit, "field 'tvBusinessUnit'", TextView.class);
        target.llBusinessUnit = Utils.findRequiredViewAsType(
                source, R.id.ll_business_unit, "field 'llBusinessUnit'", LinearLayout.class);
        // Each limits entry binds a text view and its enclosing layout as two separate fields
        // under separate ids.
        target.llLimitsContainer = Utils.findRequiredViewAsType(
                source, R.id.ll_limits_container, "field 'llLimitsContainer'", LinearLayout.class);
        target.ivStaffSystemRole = Utils.findRequiredViewAsType(
                source, R.id.iv_staff_system_role, "field 'ivStaffSystemRole'", ImageView.class);
        target.tvStaffSystemRole = Utils.findRequiredViewAsType(
                source, R.id.tv_staff_system_role, "field 'tvStaffSystemRole'", TextView.class);
        target.llStaffSystemRole = Utils.findRequiredViewAsType(
                source, R.id.ll_staff_system_role, "field 'llStaffSystemRole'", LinearLayout.class);
        target.tvStaffFlightLimits = Utils.findRequiredViewAsType(
                source, R.id.tv_staff_flight_limits, "field 'tvStaffFlightLimits'", TextView.class);
        target.llStaffFlightLimits = Utils.findRequiredViewAsType(
                source, R.id.ll_staff_flight_limits, "field 'llStaffFlightLimits'", LinearLayout.class);
        target.tvStaffHotelLimits = Utils.findRequiredViewAsType(
                source, R.id.tv_staff_hotel_limits, "field 'tvStaffHotelLimits'", TextView.class);
        target.llStaffHotelLimits = Utils.findRequiredViewAsType(
                source, R.id.ll_staff_hotel_limits, "field 'llStaffHotelLimits'", LinearLayout.class);
        target.tvStaffIntlHotelLimits = Utils.findRequiredViewAsType(
                source, R.id.tv_staff_intl_hotel_limits, "field 'tvStaffIntlHotelLimits'", TextView.class);
        target.llStaffIntlHotelLimits = Utils.findRequiredViewAsType(
                source, R.id.ll_staff_intl_hotel_limits, "field 'llStaffIntlHotelLimits'", LinearLayout.class);
        target.tvStaffTrainLimits = Utils.findRequiredViewAsType(
                source, R.id.tv_staff_train_limits, "field 'tvStaffTrainLimits'", TextView.class);
        target.llStaffTrainLimits = Utils.findRequiredViewAsType(
                source, R.id.ll_staff_train_limits, "field 'llStaffTrainLimits'", LinearLayout.class);
        // Here the text view, image view and layout of one entry are three separate required
        // lookups.
        target.tvStaffSmsEmailTemplate = Utils.findRequiredViewAsType(
                source, R.id.tv_staff_sms_email_template, "field 'tvStaffSmsEmailTemplate'", TextView.class);
        target.ivStaffSmsEmailTemplate = Utils.findRequiredViewAsType(
                source, R.id.iv_staff_sms_email_template, "field 'ivStaffSmsEmailTemplate'", ImageView.class);
        target.llStaffSmsEmailTemplate = Utils.findRequiredViewAsType(
                source, R.id.ll_staff_sms_email_template, "field 'llStaffSmsEmailTemplate'", LinearLayout.class);
        target.etStaffRemarks = Utils.findRequiredViewAsType(
                source, R.id.et_staff_remarks, "field 'etStaffRemarks'", EditText.class);
        // Credential and travel card sections each bind an info layout and a container layout,
        // four lookups in all.
        target.llCredentialInfo = Utils.findRequiredViewAsType(
                source, R.id.ll_credential_info, "field 'llCredentialInfo'", LinearLayout.class);
        target.llCredentialContainer = Utils.findRequiredViewAsType(
                source, R.id.ll_credential_container, "field 'llCredentialContainer'", LinearLayout.class);
        target.llTravelCardInfo = Utils.findRequiredViewAsType(
                source, R.id.ll_travel_card_info, "field 'llTravelCardInfo'", LinearLayout.class);
        target.llTravelCardContainer = Utils.findRequiredViewAsType(
                source, R.id.ll_travel_card_container, "field 'llTravelCardContainer'", LinearLayout.class);
        // tvDelete is the last lookup, so it is assigned only if every earlier id was found with
        // the right type.
        target.tvDelete = Utils.findRequiredViewAsType(
                source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The stored target is dropped before the fields are cleared, so the binding no longer
        // refers to the activity.
        this.target = null;

        // Fields are nulled in the order they were bound, which leaves the activity holding no
        // view references from this binding.
        target.llActionbarBack = null;
        target.tvActionbarTitle = null;
        target.tvSave = null;
        target.llContainer = null;
        target.ivNameNotice = null;
        target.etChName = null;
        target.etLastName = null;
        target.etFirstName = null;
        target.tvNationality = null;
        target.ivNationality = null;
        target.llNationality = null;
        target.tvBirthday = null;
        target.ivBirthday = null;
        target.llBirthday = null;
        target.rbMale = null;
        target.rbFemale = null;
        target.rgSex = null;
        target.etPhone = null;
        target.etEmail = null;
        target.llBusinessContainer = null;
        target.etUserName = null;
        target.etStaffNo = null;
        target.ivCostCenter = null;
        target.tvCostCenter = null;
        target.llCostCenter = null;
        target.ivDepartment = null;
        target.tvDepartment = null;
        target.llDepartment = null;
        target.ivBusinessUnit = null;
        target.tvBusinessUnitTitle = null;
        target.tvBusinessUnit = null;
        target.llBusinessUnit = null;
        target.llLimitsContainer = null;
        target.ivStaffSystemRole = null;
        target.tvStaffSystemRole = null;
        target.llStaffSystemRole = null;
        target.tvStaffFlightLimits = null;
        target.llStaffFlightLimits = null;
        target.tvStaffHotelLimits = null;
        target.llStaffHotelLimits = null;
        target.tvStaffIntlHotelLimits = null;
        target.llStaffIntlHotelLimits = null;
        target.tvStaffTrainLimits = null;
        target.llStaffTrainLimits = null;
        target.tvStaffSmsEmailTemplate = null;
        target.ivStaffSmsEmailTemplate = null;
        target.llStaffSmsEmailTemplate = null;
        target.etStaffRemarks = null;
        target.llCredentialInfo = null;
        target.llCredentialContainer = null;
        target.llTravelCardInfo = null;
        target.llTravelCardContainer = null;
        target.tvDelete = null;
    }
}
