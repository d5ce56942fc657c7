// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.homsom.jingsuanpan.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * The constructor fills each view field of TravelerDetailsActivity from the layout, and unbind
 * clears exactly the same set of fields. A field added on one side needs a matching line on the
 * other.
 */
public class TravelerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind throws once this is null, so the binding can
   * be cleared only once.
   */
  private TravelerDetailsActivity target;

  @UiThread
  public TravelerDetailsActivity_ViewBinding(TravelerDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelerDetailsActivity_ViewBinding(TravelerDetailsActivity target, View source) {
    // Assigned before any lookup so unbind can later find the activity even though every field is
    // reached through it.
    this.target = target;

    // Every lookup below is required: the id must exist under source and the view must be the
    // given class. Otherwise binding fails with a message naming the field in the string argument.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    // The title id is referenced through the core library's R class, unlike the other ids here. It
    // still has to be found under the same source view.
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The certificate number input, type label and row are bound as separate fields, so each can
    // be shown, filled or checked on its own.
    target.etCertificateNumber = Utils.findRequiredViewAsType(source, R.id.et_certificate_number, "field 'etCertificateNumber'", EditText.class);
    target.tvCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
    target.llCertificateType = Utils.findRequiredViewAsType(source, R.id.ll_certificate_type, "field 'llCertificateType'", LinearLayout.class);
    // Both radio buttons and their group are bound, so the activity can read the group or set
    // either button directly.
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    // The first name input; the two last name parts, name title and name type switch are bound
    // further down.
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llLastNameOne = Utils.findRequiredViewAsType(source, R.id.ll_last_name_one, "field 'llLastNameOne'", LinearLayout.class);
    // Field etChName is bound to id et_name, so the field name and the id differ. Renaming either
    // one must keep this pairing.
    target.etChName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etChName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Department, business unit and cost center each come as a text view plus a row layout, and
    // their icons are bound further down.
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvBusinessUnit = Utils.findRequiredViewAsType(source, R.id.tv_business_unit, "field 'tvBusinessUnit'", TextView.class);
    target.llDepartment = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    target.llBusinessUnit = Utils.findRequiredViewAsType(source, R.id.ll_business_unit, "field 'llBusinessUnit'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvCostCenter = Utils.findRequiredViewAsType(source, R.id.tv_cost_center, "field 'tvCostCenter'", TextView.class);
    target.llCostCenter = Utils.findRequiredViewAsType(source, R.id.ll_cost_center, "field 'llCostCenter'", LinearLayout.class);
    target.tvStaffType = Utils.findRequiredViewAsType(source, R.id.tv_staff_type, "field 'tvStaffType'", TextView.class);
    target.llStaffType = Utils.findRequiredViewAsType(source, R.id.ll_staff_type, "field 'llStaffType'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // These must be android.widget.Switch in the layout; a view that is not a Switch subclass
    // fails the type check.
    target.swSettingStaff = Utils.findRequiredViewAsType(source, R.id.sw_setting_staff, "field 'swSettingStaff'", Switch.class);
    target.llSettingStaff = Utils.findRequiredViewAsType(source, R.id.ll_setting_staff, "field 'llSettingStaff'", LinearLayout.class);
    target.tvBusinessUnitTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_unit_title, "field 'tvBusinessUnitTitle'", TextView.class);
    target.llBusinessContainer = Utils.findRequiredViewAsType(source, R.id.ll_business_container, "field 'llBusinessContainer'", LinearLayout.class);
    target.llBirthdayAndSex = Utils.findRequiredViewAsType(source, R.id.ll_birthday_and_sex, "field 'llBirthdayAndSex'", LinearLayout.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.llFirstName = Utils.findRequiredViewAsType(source, R.id.ll_first_name, "field 'llFirstName'", LinearLayout.class);
    target.llLastNameTwo = Utils.findRequiredViewAsType(source, R.id.ll_last_name_two, "field 'llLastNameTwo'", LinearLayout.class);
    // Flight, train and hotel notice groups are separate containers, so each business can show its
    // own group.
    target.llFlightNoticeContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_notice_container, "field 'llFlightNoticeContainer'", LinearLayout.class);
    target.llTrainNoticeContainer = Utils.findRequiredViewAsType(source, R.id.ll_train_notice_container, "field 'llTrainNoticeContainer'", LinearLayout.class);
    target.llHotelNoticeContainer = Utils.findRequiredViewAsType(source, R.id.ll_hotel_notice_container, "field 'llHotelNoticeContainer'", LinearLayout.class);
    target.llCertificateContainer = Utils.findRequiredViewAsType(source, R.id.ll_certificate_container, "field 'llCertificateContainer'", LinearLayout.class);
    // These ids keep upper-case letters, such as ll_IsSendBookEmail, and must match the layout's
    // ids exactly.
    target.llIsSendBookEmail = Utils.findRequiredViewAsType(source, R.id.ll_IsSendBookEmail, "field 'llIsSendBookEmail'", LinearLayout.class);
    target.llIsSendBookSms = Utils.findRequiredViewAsType(source, R.id.ll_IsSendBookSms, "field 'llIsSendBookSms'", LinearLayout.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.llNoticeContainer = Utils.findRequiredViewAsType(source, R.id.ll_notice_container, "field 'llNoticeContainer'", LinearLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.llTravelCard = Utils.findRequiredViewAsType(source, R.id.ll_travel_card, "field 'llTravelCard'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
    target.ivNationality = Utils.findRequiredViewAsType(source, R.id.iv_nationality, "field 'ivNationality'", ImageView.class);
    target.llNationality = Utils.findRequiredViewAsType(source, R.id.ll_nationality, "field 'llNationality'", LinearLayout.class);
    // Book, issue and confirm notices each get an email switch and an SMS switch. The train issue
    // notice has its own pair, separate from the general issue pair.
    target.swIsSendBookEmail = Utils.findRequiredViewAsType(source, R.id.sw_IsSendBookEmail, "field 'swIsSendBookEmail'", Switch.class);
    target.swIsSendIssuedEmail = Utils.findRequiredViewAsType(source, R.id.sw_IsSendIssuedEmail, "field 'swIsSendIssuedEmail'", Switch.class);
    target.swIsSendConfirmEmail = Utils.findRequiredViewAsType(source, R.id.sw_IsSendConfirmEmail, "field 'swIsSendConfirmEmail'", Switch.class);
    target.swTrainIsSendIssuedEmail = Utils.findRequiredViewAsType(source, R.id.sw_TrainIsSendIssuedEmail, "field 'swTrainIsSendIssuedEmail'", Switch.class);
    target.swIsSendBookSms = Utils.findRequiredViewAsType(source, R.id.sw_IsSendBookSms, "field 'swIsSendBookSms'", Switch.class);
    target.swIsSendIssuedSms = Utils.findRequiredViewAsType(source, R.id.sw_IsSendIssuedSms, "field 'swIsSendIssuedSms'", Switch.class);
    target.swIsSendConfirmSms = Utils.findRequiredViewAsType(source, R.id.sw_IsSendConfirmSms, "field 'swIsSendConfirmSms'", Switch.class);
    target.swTrainIsSendIssuedSms = Utils.findRequiredViewAsType(source, R.id.sw_TrainIsSendIssuedSms, "field 'swTrainIsSendIssuedSms'", Switch.class);
    // The effective date row and its text; its icon is bound with the other icons below.
    target.llEffectiveDate = Utils.findRequiredViewAsType(source, R.id.ll_effectiveDate, "field 'llEffectiveDate'", LinearLayout.class);
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effectiveDate, "field 'tvEffectiveDate'", TextView.class);
    // Icons beside department, business unit, cost center, birthday and effective date, bound so
    // the activity can change them independently of their rows.
    target.ivDepartment = Utils.findRequiredViewAsType(source, R.id.iv_department, "field 'ivDepartment'", ImageView.class);
    target.ivBusinessUnit = Utils.findRequiredViewAsType(source, R.id.iv_business_unit, "field 'ivBusinessUnit'", ImageView.class);
    target.ivCostCenter = Utils.findRequiredViewAsType(source, R.id.iv_cost_center, "field 'ivCostCenter'", ImageView.class);
    target.ivBirthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'ivBirthday'", ImageView.class);
    target.ivEffectiveDate = Utils.findRequiredViewAsType(source, R.id.iv_effectiveDate, "field 'ivEffectiveDate'", ImageView.class);
    target.ivNameNotice = Utils.findRequiredViewAsType(source, R.id.iv_name_notice, "field 'ivNameNotice'", ImageView.class);
    // The last name is split across two inputs, each with its own row bound above and its own
    // error label below.
    target.etLastNameOne = Utils.findRequiredViewAsType(source, R.id.et_last_name_one, "field 'etLastNameOne'", EditText.class);
    target.swNameType = Utils.findRequiredViewAsType(source, R.id.sw_name_type, "field 'swNameType'", Switch.class);
    target.etLastNameTwo = Utils.findRequiredViewAsType(source, R.id.et_last_name_two, "field 'etLastNameTwo'", EditText.class);
    // Each error label pairs with one input: both last name parts, first name, certificate number,
    // email and phone.
    target.tvErrorLastNameOne = Utils.findRequiredViewAsType(source, R.id.tv_error_last_name_one, "field 'tvErrorLastNameOne'", TextView.class);
    target.tvErrorLastNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_error_last_name_two, "field 'tvErrorLastNameTwo'", TextView.class);
    target.tvErrorFirstName = Utils.findRequiredViewAsType(source, R.id.tv_error_first_name, "field 'tvErrorFirstName'", TextView.class);
    target.tvErrorCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_error_certificate_number, "field 'tvErrorCertificateNumber'", TextView.class);
    target.tvErrorEmail = Utils.findRequiredViewAsType(source, R.id.tv_error_email, "field 'tvErrorEmail'", TextView.class);
    target.tvErrorPhone = Utils.findRequiredViewAsType(source, R.id.tv_error_phone, "field 'tvErrorPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the field can be cleared before the view references are released.
    TravelerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind on this binding throws instead of clearing a second time.
    this.target = null;

    // Each field bound in the constructor is set to null here. The order does not matter, but
    // every binding needs its matching line.
    target.llActionbarBack = null;
    target.tvActionbarTitle = null;
    target.tvSave = null;
    target.etCertificateNumber = null;
    target.tvCertificateType = null;
    target.llCertificateType = null;
    target.rbFemale = null;
    target.rbMale = null;
    target.rgSex = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.etFirstName = null;
    target.etEmail = null;
    target.llLastNameOne = null;
    target.etChName = null;
    target.etPhone = null;
    target.tvDepartment = null;
    target.tvBusinessUnit = null;
    target.llDepartment = null;
    target.llBusinessUnit = null;
    target.tvNotice = null;
    target.tvCostCenter = null;
    target.llCostCenter = null;
    target.tvStaffType = null;
    target.llStaffType = null;
    target.tvSex = null;
    target.swSettingStaff = null;
    target.llSettingStaff = null;
    target.tvBusinessUnitTitle = null;
    target.llBusinessContainer = null;
    target.llBirthdayAndSex = null;
    target.tvNameTitle = null;
    target.llFirstName = null;
    target.llLastNameTwo = null;
    target.llFlightNoticeContainer = null;
    target.llTrainNoticeContainer = null;
    target.llHotelNoticeContainer = null;
    target.llCertificateContainer = null;
    target.llIsSendBookEmail = null;
    target.llIsSendBookSms = null;
    target.llNotice = null;
    target.llNoticeContainer = null;
    target.ivNotice = null;
    target.llTravelCard = null;
    target.tvDelete = null;
    target.tvNationality = null;
    target.ivNationality = null;
    target.llNationality = null;
    target.swIsSendBookEmail = null;
    target.swIsSendIssuedEmail = null;
    target.swIsSendConfirmEmail = null;
    target.swTrainIsSendIssuedEmail = null;
    target.swIsSendBookSms = null;
    target.swIsSendIssuedSms = null;
    target.swIsSendConfirmSms = null;
    target.swTrainIsSendIssuedSms = null;
    target.llEffectiveDate = null;
    target.tvEffectiveDate = null;
    target.ivDepartment = null;
    target.ivBusinessUnit = null;
    target.ivCostCenter = null;
    target.ivBirthday = null;
    target.ivEffectiveDate = null;
    target.ivNameNotice = null;
    target.etLastNameOne = null;
    target.swNameType = null;
    target.etLastNameTwo = null;
    target.tvErrorLastNameOne = null;
    target.tvErrorLastNameTwo = null;
    target.tvErrorFirstName = null;
    target.tvErrorCertificateNumber = null;
    target.tvErrorEmail = null;
    // After this the activity must not use any of these view fields until it is bound again.
    target.tvErrorPhone = null;
  }
}
