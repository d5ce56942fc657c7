/*
 * Add-or-edit screen for one traveler: it reads the traveler, mode flags and configuration from
 * the launching Intent, builds the form, checks input as the user types, and on save writes the
 * form back into the same TravelerEntity before returning it to the caller. initData sets the
 * shared state (travelerInfo, credentialInfo, BusinessType, isEdit and so on), then runs
 * initTitle, initConfigure and initTravelerInfo, which read that state, and asks the presenter for
 * the nationality list. Click and switch listeners change that state as the user works.
 * saveTraveler checks every rule in a fixed order and then either finishes at once or hands the
 * entity to the presenter. The presenter's success callbacks set the result, using BusinessType as
 * the result code, and close the screen.
 */
package com.zenvevan.homsom.business.activity.user;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.IdcardValidator;
import com.lib.app.core.util.IntentHelper;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.contract.TravelerDetailsContract;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelCardEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.presenter.TravelerDetailsPresenter;
import com.zenvevan.homsom.business.widget.dialog.ItemManageDialog;
import com.zenvevan.homsom.business.widget.dialog.NationalityDialog;
import com.zenvevan.homsom.module.picker.BottomDateDialog;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能：旅客明细(添加/修改)
 */

@Route(path = "/traveler/TravelerDetails")
public class TravelerDetailsActivity extends BaseHsActivity<TravelerDetailsPresenter> implements View.OnClickListener, TravelerDetailsContract.View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(com.lib.app.core.R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_certificate_number)
    EditText etCertificateNumber;
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    @BindView(R.id.ll_certificate_type)
    LinearLayout llCertificateType;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    /**
     * True when the caller opened this screen to create a traveler; it shows the staff switch,
     * makes the form editable, and picks addTraveler over modifyTraveler on save.
     */
    private boolean isAdd;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_last_name_one)
    LinearLayout llLastNameOne;
    @BindView(R.id.et_name)
    EditText etChName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_business_unit)
    TextView tvBusinessUnit;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.ll_business_unit)
    LinearLayout llBusinessUnit;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_cost_center)
    TextView tvCostCenter;
    @BindView(R.id.ll_cost_center)
    LinearLayout llCostCenter;
    @BindView(R.id.tv_staff_type)
    TextView tvStaffType;
    @BindView(R.id.ll_staff_type)
    LinearLayout llStaffType;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * Shown only when adding; its state becomes isStaff and is saved as upType 1 (staff) or 2
     * (non-staff).
     */
    @BindView(R.id.sw_setting_staff)
    Switch swSettingStaff;
    @BindView(R.id.ll_setting_staff)
    LinearLayout llSettingStaff;
    @BindView(R.id.tv_business_unit_title)
    TextView tvBusinessUnitTitle;
    @BindView(R.id.ll_business_container)
    LinearLayout llBusinessContainer;
    @BindView(R.id.ll_birthday_and_sex)
    LinearLayout llBirthdayAndSex;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.ll_first_name)
    LinearLayout llFirstName;
    @BindView(R.id.ll_last_name_two)
    LinearLayout llLastNameTwo;
    @BindView(R.id.ll_flight_notice_container)
    LinearLayout llFlightNoticeContainer;
    @BindView(R.id.ll_train_notice_container)
    LinearLayout llTrainNoticeContainer;
    @BindView(R.id.ll_hotel_notice_container)
    LinearLayout llHotelNoticeContainer;
    @BindView(R.id.ll_certificate_container)
    LinearLayout llCertificateContainer;
    @BindView(R.id.ll_IsSendBookEmail)
    LinearLayout llIsSendBookEmail;
    @BindView(R.id.ll_IsSendBookSms)
    LinearLayout llIsSendBookSms;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_notice_container)
    LinearLayout llNoticeContainer;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.ll_travel_card)
    LinearLayout llTravelCard;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_nationality)
    TextView tvNationality;
    @BindView(R.id.iv_nationality)
    ImageView ivNationality;
    @BindView(R.id.ll_nationality)
    LinearLayout llNationality;
    @BindView(R.id.sw_IsSendBookEmail)
    Switch swIsSendBookEmail;
    @BindView(R.id.sw_IsSendIssuedEmail)
    Switch swIsSendIssuedEmail;
    @BindView(R.id.sw_IsSendConfirmEmail)
    Switch swIsSendConfirmEmail;
    /**
     * Train-specific twin of swIsSendIssuedEmail: both write the same issued-email flag, and
     * saveTraveler reads this one only when BusinessType is 10.
     */
    @BindView(R.id.sw_TrainIsSendIssuedEmail)
    Switch swTrainIsSendIssuedEmail;
    @BindView(R.id.sw_IsSendBookSms)
    Switch swIsSendBookSms;
    @BindView(R.id.sw_IsSendIssuedSms)
    Switch swIsSendIssuedSms;
    @BindView(R.id.sw_IsSendConfirmSms)
    Switch swIsSendConfirmSms;
    /**
     * Train twin of swIsSendIssuedSms, read instead of it on save only when BusinessType is 10.
     */
    @BindView(R.id.sw_TrainIsSendIssuedSms)
    Switch swTrainIsSendIssuedSms;
    @BindView(R.id.ll_effectiveDate)
    LinearLayout llEffectiveDate;
    @BindView(R.id.tv_effectiveDate)
    TextView tvEffectiveDate;
    @BindView(R.id.iv_department)
    ImageView ivDepartment;
    @BindView(R.id.iv_business_unit)
    ImageView ivBusinessUnit;
    @BindView(R.id.iv_cost_center)
    ImageView ivCostCenter;
    @BindView(R.id.iv_birthday)
    ImageView ivBirthday;
    @BindView(R.id.iv_effectiveDate)
    ImageView ivEffectiveDate;
    @BindView(R.id.iv_name_notice)
    ImageView ivNameNotice;
    /**
     * Last-name input used whenever BusinessType is not -1; verification and saveTraveler read
     * this field or etLastNameTwo depending on that mode.
     */
    @BindView(R.id.et_last_name_one)
    EditText etLastNameOne;
    @BindView(R.id.sw_name_type)
    Switch swNameType;
    /**
     * Last-name input used only in the BusinessType -1 mode, where it is always visible next to
     * the first name.
     */
    @BindView(R.id.et_last_name_two)
    EditText etLastNameTwo;
    @BindView(R.id.tv_error_last_name_one)
    TextView tvErrorLastNameOne;
    @BindView(R.id.tv_error_last_name_two)
    TextView tvErrorLastNameTwo;
    @BindView(R.id.tv_error_first_name)
    TextView tvErrorFirstName;
    @BindView(R.id.tv_error_certificate_number)
    TextView tvErrorCertificateNumber;
    @BindView(R.id.tv_error_email)
    TextView tvErrorEmail;
    @BindView(R.id.tv_error_phone)
    TextView tvErrorPhone;

    /**
     * Taken from the "BusinessType" extra, defaulting to -1. The value -1 is the frequent-traveler
     * mode: travel cards and delete are available, both name forms are shown together, and
     * credential, birthday and nationality rows are shown without asking the entity.
     */
    private int BusinessType;
    /**
     * Whether the English (last/first) name form is chosen; starts from the traveler's
     * defaultNameType (1 means English) and follows swNameType.
     */
    private boolean isEnName;
    /**
     * Staff flag from the traveler's upType (1 means staff); it controls the department and
     * business-unit rows and their required checks.
     */
    private boolean isStaff;
    /**
     * Private-traveler flag from the Intent; private travelers are always editable, hide the
     * business block, and skip cost center, department and business-unit checks.
     */
    private boolean isPrivate;
    /**
     * The entity being edited; it is changed in place by the listeners and by saveTraveler, then
     * returned to the caller as "selectTraveler".
     */
    private TravelerEntity travelerInfo;
    /**
     * Credentials loaded from the traveler; read through getCredentialList, which swaps a null for
     * an empty list.
     */
    private List<CredentialEntity> credentialList;
    /**
     * Cost-center choice, filled from the traveler and replaced by the picker dialog; stays null
     * until something is chosen, which the required check relies on.
     */
    private BusinessItemEntity costCenter;
    private BusinessItemEntity department;
    private BusinessItemEntity businessUnit;
    private List<TravelCardEntity> travelCardList;
    private ConfigureEntity configureInfo;
    /**
     * Cached nationality list; null means it has not loaded yet, and chooseNation then asks the
     * presenter for it.
     */
    private List<NationalityEntity> nationOriginList;
    /**
     * Nationality that saveTraveler writes into the traveler; kept in step by setBirthdayAndSex,
     * the nationality dialog and the default chosen when adding.
     */
    private NationEntity nationEntity;
    /**
     * The credential shown on screen. After a pick it is a copy of a list entry, so typing a
     * number or date changes this object only, until saveTraveler copies it into the rebuilt list.
     */
    private CredentialEntity credentialInfo;
    /**
     * True only outside the -1 mode and when the traveler requires a credential; it drives the
     * certificate hint and the empty-number and effective-date checks.
     */
    private boolean needCredential;
    /**
     * Edit permission set once in initData; when false, inputs are locked and the date and
     * nationality pickers do nothing.
     */
    private boolean isEdit;    //编辑状态，true：可编辑
    private boolean showNotice = true;
    /**
     * Index of this traveler in the caller's list, taken from the Intent (default -1) and sent
     * back unchanged with add or modify results.
     */
    private int position;   //该旅客在其集合里的下标

    /**
     * 初始化控件状态
     */
    @Override
    protected void initEvent() {
        // Every clickable row goes to onClick and every switch listed here goes to
        // onCheckedChanged, so one switch statement per listener handles all views by id.
        super.initEvent();
        ivNameNotice.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        llCertificateType.setOnClickListener(this);
        llDepartment.setOnClickListener(this);
        llCostCenter.setOnClickListener(this);
        llBusinessUnit.setOnClickListener(this);
        llNotice.setOnClickListener(this);
        llTravelCard.setOnClickListener(this);
        llBirthday.setOnClickListener(this);
        llEffectiveDate.setOnClickListener(this);
        llNationality.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        swIsSendBookEmail.setOnCheckedChangeListener(this);
        swIsSendIssuedEmail.setOnCheckedChangeListener(this);
        swIsSendConfirmEmail.setOnCheckedChangeListener(this);
        swTrainIsSendIssuedEmail.setOnCheckedChangeListener(this);
        swNameType.setOnCheckedChangeListener(this);
        swSettingStaff.setOnCheckedChangeListener(this);

        // Error labels and the notice start hidden; verification shows an error label only while
        // its input holds a non-empty invalid value.
        tvNotice.setVisibility(View.GONE);
        tvErrorLastNameOne.setVisibility(View.GONE);
        tvErrorLastNameTwo.setVisibility(View.GONE);
        tvErrorFirstName.setVisibility(View.GONE);
        tvErrorCertificateNumber.setVisibility(View.GONE);
        tvErrorPhone.setVisibility(View.GONE);
        tvErrorEmail.setVisibility(View.GONE);

        // The notice section starts expanded (showNotice is true): arrow turned 90 degrees.
        // onClick flips both together.
        llNoticeContainer.setVisibility(showNotice ? View.VISIBLE : View.INVISIBLE);
        ivNotice.setRotation(showNotice ? 90 : -90);
        // All three notice groups start hidden; initTitle then shows the one matching
        // BusinessType, so the call order matters.
        llFlightNoticeContainer.setVisibility(View.GONE);
        llHotelNoticeContainer.setVisibility(View.GONE);
        llTrainNoticeContainer.setVisibility(View.GONE);

        // Waits for 300 ms of quiet typing before reacting. skip(1) drops the current text that
        // RxTextView emits as soon as it subscribes, so only later changes are handled.
        addSubscribe(RxTextView.textChanges(etCertificateNumber)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .skip(1)
                .map(CharSequence::toString)
                .subscribe(s -> {
                    // Only credential type 1 (the mainland ID card created by default in initData)
                    // drives birthday and sex; any other type, or no credential, ignores the typed
                    // text here.
                    if (credentialInfo == null || credentialInfo.getCredentialType() != 1) {
                        return;
                    }

                    // The trimmed number is stored on credentialInfo at once, because verification
                    // checks credentialInfo rather than the EditText.
                    credentialInfo.setCredentialNo(s.trim());

                    judgeBirthdayAndSex(credentialInfo);
                }));

        // Each of these fields gets its own debounced observer that re-runs the whole verification
        // on every change.
        textWatch(etLastNameOne);
        textWatch(etLastNameTwo);
        textWatch(etFirstName);
        textWatch(etPhone);
        textWatch(etEmail);

        //性别点击
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            // Writes the chosen gender straight into the traveler (true means male) and keeps the
            // read-only label in step with the radio group.
            travelerInfo.setGender(checkedId == R.id.rb_male);
            tvSex.setText(getResources().getString(travelerInfo.isGender() ? R.string.male : R.string.female));
        });
    }

    //中英文切换
    private void changeNameType(boolean isEnName) {
        // Only outside the -1 mode is there a choice: traveler rules that force English hide the
        // switch and override the argument. In the -1 mode the switch and the single-name row are
        // hidden and the second last-name row is shown.
        MyLog.i("123", "中英文切换=" + isEnName);
        boolean onlyNameEng = travelerInfo != null && travelerInfo.onlyNameEng(BusinessType);
        llLastNameTwo.setVisibility(BusinessType == -1 ? View.VISIBLE : View.GONE);
        swNameType.setVisibility(BusinessType != -1 && !onlyNameEng ? View.VISIBLE : View.GONE);
        if (BusinessType == -1) {
            llLastNameOne.setVisibility(View.GONE);
        } else {
            // Reassigning the parameter changes only what is displayed; the isEnName field keeps
            // the switch value, and saveTraveler applies onlyNameEng again on its own.
            isEnName = onlyNameEng || isEnName;
            tvNameTitle.setText(getResources().getString(isEnName ? R.string.last_name : R.string.chinese_name));
            etChName.setVisibility(isEnName ? View.GONE : View.VISIBLE);
            llLastNameOne.setVisibility(isEnName ? View.VISIBLE : View.GONE);
            llFirstName.setVisibility(isEnName ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 初始化证件信息
     */
    public void initCredentialInfo(CredentialEntity credentialInfo, boolean isInit) {

        // With a credential, the type, number, effective date and the date and nationality rows
        // are filled from it. With none, they are cleared and the two rows hidden.
        if (credentialInfo != null) {
            tvCertificateType.setText(credentialInfo.getCredentialName());
            etCertificateNumber.setText(credentialInfo.getCredentialNo());
            // A date that HsUtil treats as empty is shown as a blank label, so the hint stays
            // visible.
            boolean isEmpty = HsUtil.isEmptyforYMD(credentialInfo.getEffectiveDate());
            tvEffectiveDate.setText(isEmpty ? "" : credentialInfo.getEffectiveDate());
            llEffectiveDate.setVisibility(BusinessType == -1 || travelerInfo.needCertificateEffective(BusinessType, credentialInfo.getCredentialType()) ? View.VISIBLE : View.GONE);
            llNationality.setVisibility(BusinessType == -1 || travelerInfo.needNationality(BusinessType, credentialInfo.getCredentialType()) ? View.VISIBLE : View.GONE);

            // isInit is true during setup, so the stored name type is kept. When the user picks a
            // credential type, the name switch follows it: types 1, 3 and 4 uncheck it (Chinese
            // name), any other type checks it (English name).
            if (!isInit) {
                swNameType.setChecked(!isCh(credentialInfo.getCredentialType()));
            }
        } else {
            tvCertificateType.setText("");
            etCertificateNumber.setText("");
            tvEffectiveDate.setText("");
            llEffectiveDate.setVisibility(View.GONE);
            llNationality.setVisibility(View.GONE);
        }
    }

    private boolean isCh(int credentialType) {
        // Example: type 3 gives true, so initCredentialInfo unchecks swNameType and the
        // Chinese-name input is shown; type 2 gives false and selects the English form.
        return StrUtil.contains(new int[]{1, 3, 4}, credentialType);
    }

    /**
     * 判断是否有证件号并且获取Birthday信息
     */
    private void judgeBirthdayAndSex(CredentialEntity credentialInfo) {
        // Needs a traveler, a credential and an ID number that passes the full validator;
        // otherwise the traveler is left unchanged and only the editable state and inline errors
        // are refreshed.
        boolean validatedAllIdcard = travelerInfo != null && credentialInfo != null &&
                IdcardValidator.isValidatedAllIdcard(credentialInfo.getCredentialNo());
        //大陆身份证
        if (validatedAllIdcard) {
            // Birthday and gender are read from the ID number, with the traveler's current values
            // passed as fallbacks.
            String birthday = IdcardValidator.getBirthByIdCard(credentialInfo.getCredentialNo(), travelerInfo.getBirthday());
            boolean isGender = IdcardValidator.getGenderByIdCard(credentialInfo.getCredentialNo(), travelerInfo.isGender());
            travelerInfo.setBirthday(birthday);
            travelerInfo.setGender(isGender);
            //有国籍判断
            if (travelerInfo.getNation() == null || StrUtil.notEquals(travelerInfo.getNation().getCode(), "CN")) {
                travelerInfo.setNation(new NationEntity("CN", "中国"));
                tvNationality.setText("中国");
            }
        }
        // Once a valid ID supplies them, birthday, sex and nationality are locked. Example: isEdit
        // true and a valid number gives isEnable false, so sex shows as a label and the birthday
        // and nationality rows are disabled.
        setBirthdayAndSex(travelerInfo, isEdit && !validatedAllIdcard);
        verification();
    }

    /**
     * 初始化生日与性别
     */
    public void setBirthdayAndSex(TravelerEntity travelerInfo, boolean isEnable) {
        // Copies gender, birthday and nationality from the traveler into the views and resyncs
        // nationEntity. The editable styling below is applied even when the traveler is null.
        if (travelerInfo != null) {
            AndroidUtils.setRadioCheck(travelerInfo.isGender() ? rbMale : rbFemale, true);
            tvSex.setText(getResources().getString(travelerInfo.isGender() ? R.string.male : R.string.female));
            boolean isEmpty = HsUtil.isEmptyforYMD(travelerInfo.getBirthday());
            tvBirthday.setText(isEmpty ? "" : travelerInfo.getBirthday());
            nationEntity = travelerInfo.getNation();
            tvNationality.setText(nationEntity != null ? nationEntity.getName() : "");
        }
        // Editable means the radio group is shown with plain text and picker arrows; read-only
        // means a sex label, bold text and no arrows.
        rgSex.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        tvSex.setVisibility(isEnable ? View.GONE : View.VISIBLE);
        llBirthday.setEnabled(isEnable);
        tvBirthday.setTypeface(isEnable ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        ivBirthday.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        llNationality.setEnabled(isEnable);
        tvNationality.setTypeface(isEnable ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        ivNationality.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * 输入框不可编辑状态
     *
     * @param txtEdit 输入框
     */
    private void textNoEditing(EditText txtEdit) {
        // Outside the -1 mode, a name field that already holds text is locked, so an existing
        // traveler's name cannot change. Example: last name "ZHANG" is locked while an empty first
        // name stays editable. isEditing then locks any field when there is no edit permission.
        if (BusinessType != -1 && txtEdit != null && StrUtil.isNotEmpty(txtEdit.getText().toString().trim())) {
            txtEdit.setEnabled(false);
            txtEdit.setFocusable(false);
            // Removing the key listener stops keyboard input even if focus reaches the field.
            txtEdit.setKeyListener(null);
            txtEdit.setTypeface(Typeface.DEFAULT_BOLD);
        }
        isEditing(txtEdit);
    }

    /**
     * 不可编辑状态
     *
     * @param txtEdit 输入框
     */
    private void isEditing(EditText txtEdit) {
        // Applies only when edit permission is missing; there is no branch that unlocks a field
        // again.
        if (!isEdit) {
            txtEdit.setEnabled(false);
            txtEdit.setFocusable(false);
            txtEdit.setKeyListener(null);
            txtEdit.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * TextView的输入监听
     */
    private void textWatch(EditText editText) {
        // Unlike the certificate observer this one does not skip, so the initial text is validated
        // when it subscribes.
        addSubscribe(RxTextView.textChanges(editText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> verification()));
    }

    /**
     * Refreshes every inline error label from the current inputs. Empty fields never show an error
     * here; missing required values are reported only by saveTraveler.
     */
    private void verification() {
        String firstName = etFirstName.getText().toString().trim();
        // Reads the same last-name field that is visible in the current mode: etLastNameTwo when
        // BusinessType is -1, otherwise etLastNameOne.
        String lastName = (BusinessType == -1 ? etLastNameTwo : etLastNameOne).getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        //大陆身份证输入监听
        if (credentialInfo != null && credentialInfo.getCredentialType() == 1 && StrUtil.isNotEmpty(credentialInfo.getCredentialNo()) && !IdcardValidator.isValidatedAllIdcard(credentialInfo.getCredentialNo())) {
            tvErrorCertificateNumber.setVisibility(View.VISIBLE);
        } else {
            tvErrorCertificateNumber.setVisibility(View.GONE);
        }
        //英文姓(English only！)
        if (StrUtil.isNotEmpty(lastName) && !RegexUtils.checkEnglish(lastName)) {
            // Both last-name error labels are switched together; only one of the two rows is
            // visible at a time.
            tvErrorLastNameOne.setVisibility(View.VISIBLE);
            tvErrorLastNameTwo.setVisibility(View.VISIBLE);
        } else {
            tvErrorLastNameOne.setVisibility(View.GONE);
            tvErrorLastNameTwo.setVisibility(View.GONE);
        }
        //英文名(English only！)
        if (StrUtil.isNotEmpty(firstName) && !RegexUtils.checkEnglish(firstName)) {
            tvErrorFirstName.setVisibility(View.VISIBLE);
        } else {
            tvErrorFirstName.setVisibility(View.GONE);
        }
        //手机
        if (StrUtil.isNotEmpty(phone) && !RegexUtils.isValidEMobile(phone)) {
            tvErrorPhone.setVisibility(View.VISIBLE);
        } else {
            tvErrorPhone.setVisibility(View.GONE);
        }
        //邮箱
        if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            tvErrorEmail.setVisibility(View.VISIBLE);
        } else {
            tvErrorEmail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both integer extras default to -1 when missing, which puts the screen in the
        // frequent-traveler mode and gives an index of -1.
        BusinessType = intent.getIntExtra("BusinessType", -1);
        position = intent.getIntExtra("position", -1);
        isAdd = intent.getBooleanExtra("isAdd", false);
        isPrivate = intent.getBooleanExtra("isPrivate", false);
        // Private or newly added travelers are always editable. Otherwise the stored
        // "IsEnableBusinessEdit" flag decides, defaulting to true when nothing is stored.
        isEdit = isPrivate || isAdd || Hawk.get("IsEnableBusinessEdit", true);   //编辑权限由服务器控制
        travelerInfo = IntentHelper.getSerializableExtra(intent, "travelerInfo", null);

        // With no traveler in the Intent, setup stops here: the title, configuration and fields
        // are never filled and no nationality load starts.
        if (travelerInfo == null) return;

        // Falls back to an empty ConfigureEntity, so the cost-center, department and business-unit
        // checks can call it without a null check.
        configureInfo = IntentHelper.getSerializableExtra(intent, "configureInfo", new ConfigureEntity());
        // The top notice appears only when adding a traveler outside the -1 mode and not as a
        // private traveler.
        tvNotice.setVisibility(isAdd && BusinessType != -1 && !isPrivate ? View.VISIBLE : View.GONE);
        travelCardList = travelerInfo.getTravelCardList();
        isEnName = travelerInfo.getDefaultNameType() == 1;    //英文名为1
        isStaff = travelerInfo.getUpType() == 1;  //员工为1
        needCredential = BusinessType != -1 && travelerInfo.needCredential(BusinessType);
        CredentialEntity credential = travelerInfo.getCredential();
        // The traveler's own credential is used only if it has a name; otherwise a new type-1 ID
        // credential is created, so credentialInfo is never null past this point.
        if (credential != null && StrUtil.isNotEmpty(credential.getCredentialName())) {
            credentialInfo = travelerInfo.getCredential();
        } else {
            credentialInfo = new CredentialEntity(1, "身份证");
        }

        // Order matters: initConfigure reads credentialInfo's type, and initTravelerInfo reads
        // isEnName, isStaff and credentialInfo, all set above.
        initTitle();
        initConfigure(credentialInfo.getCredentialType());
        initTravelerInfo(travelerInfo);
        // Loads the nationality list without opening the dialog (false); getNationalitySuccess
        // then caches it and may set a default nationality.
        mPresenter.getNationList(false);

    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        // Types 1 and 6 use the passenger title and flight notices; the booking SMS and email
        // switches appear only for type 1.
        if (BusinessType == 1 || BusinessType == 6) {

            tvActionbarTitle.setText(getResources().getString(isAdd ? R.string.add_passenger : R.string.passenger));
            llFlightNoticeContainer.setVisibility(View.VISIBLE);
            llIsSendBookSms.setVisibility(BusinessType == 1 ? View.VISIBLE : View.GONE);
            llIsSendBookEmail.setVisibility(BusinessType == 1 ? View.VISIBLE : View.GONE);

        } else if (BusinessType == 2 || BusinessType == 11) {

            tvActionbarTitle.setText(getResources().getString(isAdd ? R.string.add_guest : R.string.guest));
            llHotelNoticeContainer.setVisibility(View.VISIBLE);

        } else if (BusinessType == 14) {

            tvActionbarTitle.setText(getResources().getString(isAdd ? R.string.add_passenger : R.string.passenger));
            llHotelNoticeContainer.setVisibility(View.VISIBLE);

        } else if (BusinessType == 10) {

            tvActionbarTitle.setText(getResources().getString(isAdd ? R.string.add_passenger : R.string.passenger));
            llTrainNoticeContainer.setVisibility(View.VISIBLE);

        } else {
            // Any other value, including the default -1, shows "add personal/business" when
            // adding, or the frequent-traveler title followed by a travel label from HsUtil.
            String addBusiness = getResources().getString(isPrivate ? R.string.add_personal : R.string.add_business);
            String frequent = getResources().getString(R.string.frequent_traveler) + "(" + HsUtil.getTravel(context, isPrivate) + ")";
            String title = isAdd ? addBusiness : frequent;
            tvActionbarTitle.setText(title);
        }
    }

    /**
     * 初始化输入框状态（编辑、非编辑状态，必输/非必输）
     */
    private void initConfigure(int credentialType) {
        // Sets row visibility, hints, typefaces and switch states from the traveler rules,
        // configureInfo and the edit flags; credentialType chooses the effective-date and
        // nationality rules.
        changeNameType(isEnName);

        // When adding, the staff switch is shown; when editing, the staff type appears only as a
        // label.
        llSettingStaff.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        llStaffType.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        // The container asks the traveler directly, while the hint uses needCredential, which is
        // false in the -1 mode; visibility and required hint can therefore come from different
        // rules.
        llCertificateContainer.setVisibility(travelerInfo.needCredential(BusinessType) ? View.VISIBLE : View.GONE);
        etCertificateNumber.setHint(HsUtil.hintInputText(isEdit, needCredential));

        llEffectiveDate.setVisibility(BusinessType == -1 || travelerInfo.needCertificateEffective(BusinessType, credentialType) ? View.VISIBLE : View.GONE);
        tvEffectiveDate.setTypeface(isEdit ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        tvEffectiveDate.setHint(HsUtil.hintSelectText(isEdit, travelerInfo.needCertificateEffective(BusinessType, credentialType)));
        ivEffectiveDate.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        llTravelCard.setVisibility(BusinessType == -1 ? View.VISIBLE : View.GONE);
        llNotice.setVisibility(BusinessType == -1 ? View.GONE : View.VISIBLE);
        // Delete appears only in the -1 mode when editing an existing traveler.
        tvDelete.setVisibility(BusinessType != -1 || isAdd ? View.GONE : View.VISIBLE);
        llNationality.setVisibility(BusinessType == -1 || travelerInfo.needNationality(BusinessType, credentialType) ? View.VISIBLE : View.GONE);
        tvNationality.setHint(HsUtil.hintSelectText(isEdit, travelerInfo.needNationality(BusinessType, credentialType)));
        // Phone is always marked required, matching the unconditional empty-phone check in
        // saveTraveler.
        etPhone.setHint(HsUtil.hintInputText(isEdit, true));
        etEmail.setHint(HsUtil.hintInputText(isEdit, travelerInfo.needEmail()));

        llBirthdayAndSex.setVisibility(BusinessType == -1 || travelerInfo.needBirthday(BusinessType) ? View.VISIBLE : View.GONE);
        tvBirthday.setHint(HsUtil.hintSelectText(isEdit, travelerInfo.needBirthday(BusinessType)));
        llBusinessContainer.setVisibility(isPrivate ? View.GONE : View.VISIBLE);
        // Cost center is a candidate outside the -1 mode or for staff, and is then shown only if
        // the configuration displays it.
        llCostCenter.setVisibility(BusinessType != -1 || isStaff ? configureInfo.isDisplayCostCenter() ? View.VISIBLE : View.GONE : View.GONE);
        tvCostCenter.setTypeface(configureInfo.isEnableEditCostCenter(isAdd) ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        tvCostCenter.setHint(HsUtil.hintSelectText(configureInfo.isEnableEditCostCenter(isAdd), configureInfo.isRequiredCostCenter()));
        ivCostCenter.setVisibility(configureInfo.isEnableEditCostCenter(isAdd) ? View.VISIBLE : View.GONE);

        // Department and business unit are candidates only for staff, then filtered by the
        // configuration's display flags.
        llDepartment.setVisibility(isStaff ? configureInfo.isDisplayDepartment() ? View.VISIBLE : View.GONE : View.GONE);
        tvDepartment.setTypeface(configureInfo.isEnableEditDepartment(isAdd) ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        tvDepartment.setHint(HsUtil.hintSelectText(configureInfo.isEnableEditDepartment(isAdd), configureInfo.isRequiredDepartment()));
        ivDepartment.setVisibility(configureInfo.isEnableEditDepartment(isAdd) ? View.VISIBLE : View.GONE);
        llBusinessUnit.setVisibility(isStaff ? configureInfo.isDisplayBusinessUnit() ? View.VISIBLE : View.GONE : View.GONE);
        tvBusinessUnit.setTypeface(configureInfo.isEnableEditBusinessUnit(isAdd) ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        tvBusinessUnit.setHint(HsUtil.hintSelectText(configureInfo.isEnableEditBusinessUnit(isAdd), configureInfo.isRequiredBusinessUnit()));
        tvBusinessUnitTitle.setText(configureInfo.getBusinessUnitName());
        ivBusinessUnit.setVisibility(configureInfo.isEnableEditBusinessUnit(isAdd) ? View.VISIBLE : View.GONE);

        // The train switches mirror the same issued flags as the general ones, so both pairs start
        // in the same state.
        swIsSendBookSms.setChecked(travelerInfo.isSendBookSms());
        swIsSendBookEmail.setChecked(travelerInfo.isSendBookEmail());
        swIsSendIssuedSms.setChecked(travelerInfo.isSendIssuedSms());
        swIsSendIssuedEmail.setChecked(travelerInfo.isSendIssuedEmail());
        swIsSendConfirmSms.setChecked(travelerInfo.isSendConfirmSms());
        swIsSendConfirmEmail.setChecked(travelerInfo.isSendConfirmEmail());
        swTrainIsSendIssuedSms.setChecked(travelerInfo.isSendIssuedSms());
        swTrainIsSendIssuedEmail.setChecked(travelerInfo.isSendIssuedEmail());

        //检查编辑状态
        isEditing(etCertificateNumber);
        isEditing(etPhone);
        isEditing(etEmail);

    }

    /**
     * 初始化旅客信息
     */
    public void initTravelerInfo(TravelerEntity traveler) {
        // Setting these switches calls onCheckedChanged once its listener is registered, which
        // runs changeNameType and the staff visibility update.
        swSettingStaff.setChecked(isStaff);
        swNameType.setChecked(isEnName);
        tvStaffType.setText(getResources().getString(isStaff ? R.string.staff : R.string.non_employee));    //区分是不是员工(员工1,非员工2)
        // Each name field is filled before textNoEditing, since the lock depends on whether the
        // field already has text.
        etChName.setText(traveler.getChName());
        textNoEditing(etChName);
        etLastNameOne.setText(traveler.getLastName());
        textNoEditing(etLastNameOne);
        // The same stored last name fills both last-name inputs, so either mode's visible row
        // shows it.
        etLastNameTwo.setText(traveler.getLastName());
        textNoEditing(etLastNameTwo);
        etFirstName.setText(traveler.getFirstName());
        textNoEditing(etFirstName);
        etPhone.setText(traveler.getMobile());
        etEmail.setText(traveler.getEmail());
        // Cost center, department and business unit are copied into fields; saveTraveler writes
        // those fields back, not the labels.
        costCenter = traveler.getCostCenter();
        tvCostCenter.setText(costCenter != null ? costCenter.getName() : "");
        department = traveler.getDepartment();
        tvDepartment.setText(department != null ? department.getName() : "");
        businessUnit = traveler.getBusinessUnit();
        tvBusinessUnit.setText(businessUnit != null ? businessUnit.getName() : "");
        //证件相关
        credentialList = traveler.getCredentials();
        // isInit true keeps the stored name type instead of deriving it from the credential type.
        initCredentialInfo(credentialInfo, true);   //不需要更新证件姓名信息
        setBirthdayAndSex(travelerInfo, isEdit);
        // Every type-1 credential in the list, not only the selected one, gets a chance to supply
        // birthday, sex and CN nationality and to lock those fields.
        if (credentialList != null) {
            for (CredentialEntity credential : credentialList) {
                if (credential != null && credential.getCredentialType() == 1) {
                    judgeBirthdayAndSex(credential);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each switch writes straight into travelerInfo. saveTraveler later rewrites all of these
        // flags from the switch states anyway.
        switch (compoundButton.getId()) {
            case R.id.sw_IsSendBookEmail:
                travelerInfo.setSendBookEmail(isChecked);
                break;
            case R.id.sw_IsSendIssuedEmail:
                travelerInfo.setSendIssuedEmail(isChecked);
                break;
            case R.id.sw_IsSendConfirmEmail:
                travelerInfo.setSendConfirmEmail(isChecked);
                break;
            // The train issued-email switch writes the same flag as the general one.
            case R.id.sw_TrainIsSendIssuedEmail:
                travelerInfo.setSendIssuedEmail(isChecked);
                break;
            case R.id.sw_name_type:
                //中英文切换
                isEnName = isChecked;
                changeNameType(isEnName);
                break;
            case R.id.sw_setting_staff:
                //设置为员工/非员工
                isStaff = isChecked;
                if (configureInfo != null) {
                    // Recomputes the three business rows for the new staff state, using the same
                    // display flags as initConfigure.
                    llCostCenter.setVisibility(isStaff || (BusinessType != -1 && !isStaff) ? configureInfo.isDisplayCostCenter() ? View.VISIBLE : View.GONE : View.GONE);
                    llDepartment.setVisibility(isStaff ? configureInfo.isDisplayDepartment() ? View.VISIBLE : View.GONE : View.GONE);
                    llBusinessUnit.setVisibility(isStaff ? configureInfo.isDisplayBusinessUnit() ? View.VISIBLE : View.GONE : View.GONE);
                }

                break;
            default:
                break;
        }

        // The email hint is refreshed after every toggle from travelerInfo.needEmail(), so it
        // follows whatever the entity now reports.
        etEmail.setHint(HsUtil.hintInputText(isEdit, travelerInfo.needEmail()));
    }

    /**
     * Never returns null: a missing list becomes an empty list stored in the field, so later calls
     * share one instance.
     */
    public List<CredentialEntity> getCredentialList() {
        if (credentialList == null) {
            credentialList = new ArrayList<>();
        }
        return credentialList;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before every click is handled, so dialogs and pickers open
        // without the keyboard over them.
        hideInput();
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.iv_name_notice:
                startActivity( new Intent(context, NameExplainWebActivity.class));
                break;
            case R.id.ll_certificate_type:
                // The type picker opens only when the traveler has credentials; its items are
                // keyed by credential type and labelled by name.
                if (getCredentialList().size() > 0) {
                    List<SelectEntity> data = new ArrayList<>();
                    for (CredentialEntity credential : getCredentialList()) {
                        data.add(new SelectEntity(credential.getCredentialType(), credential.getCredentialName()));
                    }
                    new BottomPickerDialog<SelectEntity>(context, (which, entity) -> {
                        for (CredentialEntity credential : getCredentialList()) {
                            // Marks the list entry whose type matches the pick as default and
                            // copies it into credentialInfo, so later edits change the copy, not
                            // the list entry.
                            credential.setDefault(credential.getCredentialType() == entity.getType());
                            if (credential.isDefault()) {
                                credentialInfo = new CredentialEntity(credential);
                                initCredentialInfo(credentialInfo, false);
                            }
                            // Every type-1 entry re-runs the ID check, so a valid ID in the list
                            // can still lock birthday and sex after another type is picked.
                            if (credential.getCredentialType() == 1) {
                                judgeBirthdayAndSex(credential);
                            }
                        }
                    }).setDefault(credentialInfo != null ? credentialInfo.getCredentialName() : "")
                            .build(data);
                }
                break;
            case R.id.ll_department:
                //部门
                if (configureInfo.isEnableEditDepartment(isAdd))
                    new ItemManageDialog(context, item -> {
                        MyLog.i("123", "Item部门=" + item.getName());
                        department = item;
                        tvDepartment.setText(item.getName());
                    })
                            .build(1);
                break;
            case R.id.ll_business_unit:
                // Same flow for the business unit, with the dialog titled by the configured
                // business-unit name.
                if (configureInfo.isEnableEditBusinessUnit(isAdd))     //业务单位
                    new ItemManageDialog(context, item -> {
                        MyLog.i("123", "ItemBU=" + item.getName());
                        businessUnit = item;
                        tvBusinessUnit.setText(item.getName());
                    })
                            .setTitle(configureInfo.getBusinessUnitName())
                            .build(3);
                break;
            case R.id.ll_cost_center:
                //成本中心
                if (configureInfo.isEnableEditCostCenter(isAdd))
                    new ItemManageDialog(context, item -> {
                        MyLog.i("123", "Item成本中心=" + item.getName());
                        costCenter = item;
                        tvCostCenter.setText(item.getName());
                    })
                            .setAdd(configureInfo.isAllowAddCostCenter())
                            .build(2);
                break;
            case R.id.ll_notice:
                // Collapsing uses INVISIBLE rather than GONE, so the container keeps its space;
                // the arrow turns to -90 degrees.
                showNotice = !showNotice;
                ivNotice.setRotation(showNotice ? 90 : -90);
                llNoticeContainer.setVisibility(showNotice ? View.VISIBLE : View.INVISIBLE);
                break;
            case R.id.ll_birthday:
                // Only when editable; the chosen date goes into both the label and the traveler
                // right away.
                if (isEdit)
                    new BottomDateDialog(context, startDate -> {
                        tvBirthday.setText(startDate);
                        travelerInfo.setBirthday(startDate);
                    })
                            .setTitle(getResources().getString(R.string.birthday))
                            .setYMD(travelerInfo.getBirthday(), -30)
                            .build(0);
                break;
            case R.id.ll_effectiveDate:
                //证件有效期
                if (isEdit && credentialInfo != null)
                    new BottomDateDialog(context, startDate -> {
                        credentialInfo.setEffectiveDate(startDate);
                        tvEffectiveDate.setText(startDate);
                    })
                            .setTitle(getResources().getString(R.string.effective_date))
                            .setYMD(credentialInfo.getEffectiveDate(), 3)
                            .build(50);
                break;
            case R.id.ll_nationality:
                //国籍
                chooseNation(true);
                break;
            case R.id.ll_travel_card:
                //常旅客卡
                if (travelCardList == null) {
                    travelCardList = new ArrayList<>();
                }
                Intent intent = new Intent(context, TravelCardListActivity.class);
                intent.putExtra("travelCardList", (Serializable) travelCardList);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_save:
                // Save runs only with a credential, which initData always sets once a traveler was
                // supplied.
                if (credentialInfo != null) {
                    saveTraveler();
                }
                break;
            case R.id.tv_delete:
                // Deletion asks for confirmation first; the presenter then reports back through
                // deleteTravelerSuccess.
                new AlertDialog(context, R.string.delete_traveler)
                        .setListener(() -> mPresenter.deleteTraveler(travelerInfo.getTravelerID()))
                        .build();
                break;
            default:
                break;
        }
    }

    /**
     * 保存旅客
     */
    private void saveTraveler() {
        // Reads the form into travelerInfo in three stages: notification flags, an ordered list of
        // checks where the first failure shows a toast and returns, then the copy-back and the
        // hand-off.
        hideInput();
        travelerInfo.setSendBookSms(swIsSendBookSms.isChecked());
        travelerInfo.setSendBookEmail(swIsSendBookEmail.isChecked());
        // For trains (type 10) the issued flags come from the train switches; every other type
        // uses the general ones.
        boolean isTrain = BusinessType == 10;
        travelerInfo.setSendIssuedSms(isTrain ? swTrainIsSendIssuedSms.isChecked() : swIsSendIssuedSms.isChecked());
        travelerInfo.setSendIssuedEmail(isTrain ? swTrainIsSendIssuedEmail.isChecked() : swIsSendIssuedEmail.isChecked());
        travelerInfo.setSendConfirmSms(swIsSendConfirmSms.isChecked());
        travelerInfo.setSendConfirmEmail(swIsSendConfirmEmail.isChecked());

        String name = etChName.getText().toString().trim();
        String firstName = etFirstName.getText().toString().trim();
        String lastName = (BusinessType == -1 ? etLastNameTwo : etLastNameOne).getText().toString().trim();
        String mobile = etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String nationName = tvNationality.getText().toString().trim();

        int credentialType = credentialInfo != null ? credentialInfo.getCredentialType() : 0;
        String credentialNo = etCertificateNumber.getText().toString().trim();
        String effectiveDate = credentialInfo != null ? credentialInfo.getEffectiveDate() : "";

        // The typed number is written to credentialInfo before any check, so it is kept even when
        // a later check fails.
        if (credentialInfo != null) credentialInfo.setCredentialNo(credentialNo);

        // In the -1 mode the name type is inferred from the inputs. Example: last name "LI" with
        // an empty first name makes isEnName true, and the first-name check below then fails.
        if (BusinessType == -1) {
            isEnName = StrUtil.isNotEmpty(lastName) || StrUtil.isNotEmpty(firstName);
        } else {
            // Elsewhere the switch choice stands unless the traveler only allows English names.
            isEnName = isEnName || travelerInfo.onlyNameEng(BusinessType);
        }

        // The Chinese name is required only when the English form is not used; the English fields,
        // when present, must still pass checkEnglish.
        if (!isEnName && StrUtil.isEmpty(name)) {
            ToastUtils.showShort(R.string.show_name_not_empty);
            return;
        }
        if (isEnName && StrUtil.isEmpty(lastName)) {
            ToastUtils.showShort(R.string.show_last_name_not_empty);
            return;
        }
        if (StrUtil.isNotEmpty(lastName) && !RegexUtils.checkEnglish(lastName)) {
            ToastUtils.showShort(R.string.show_last_name_error);
            return;
        }
        if (isEnName && StrUtil.isEmpty(firstName)) {
            ToastUtils.showShort(R.string.show_first_name_not_empty);
            return;
        }
        if (StrUtil.isNotEmpty(firstName) && !RegexUtils.checkEnglish(firstName)) {
            ToastUtils.showShort(R.string.show_first_name_error);
            return;
        }
        // An empty number fails only when needCredential is true; a non-empty type-1 number must
        // also pass the full ID validator.
        if (needCredential && StrUtil.isEmpty(credentialNo)) {
            ToastUtils.showShort(R.string.show_credential_no_input);
            return;
        }
        if (credentialType == 1 && StrUtil.isNotEmpty(credentialNo) && !IdcardValidator.isValidatedAllIdcard(credentialNo)) {
            ToastUtils.showShort(R.string.show_id_card_input_error);
            return;
        }
        // The effective date is checked from credentialInfo, where the date picker stores it, and
        // only when a credential is required.
        if (needCredential && travelerInfo.needCertificateEffective(BusinessType, credentialType) && HsUtil.isEmptyforYMD(effectiveDate)) {
            ToastUtils.showShort(R.string.show_effective_date_input);
            return;
        }
        // Nationality is checked through the label text, which is filled from nationEntity or set
        // to the CN default.
        if (travelerInfo.needNationality(BusinessType, credentialType) && StrUtil.isEmpty(nationName)) {
            ToastUtils.showShort(R.string.show_nation_input);
            return;
        }
        if (travelerInfo.needBirthday(BusinessType) && HsUtil.isEmptyforYMD(travelerInfo.getBirthday())) {
            ToastUtils.showShort(R.string.show_select_birthday);
            return;
        }
        // Phone is required in every mode and must then pass the mobile pattern; email is required
        // only when the traveler says so.
        if ( StrUtil.isEmpty(mobile) ) {
            ToastUtils.showShort(R.string.show_phone_not_empty);
            return;
        }
        if (StrUtil.isNotEmpty(mobile) && !RegexUtils.isValidEMobile(mobile)) {
            ToastUtils.showShort(R.string.show_phone_error);
            return;
        }
        if (StrUtil.isEmpty(email) && travelerInfo.needEmail()) {
            ToastUtils.showShort(R.string.show_email_not_empty);
            return;
        }
        if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(R.string.show_email_error);
            return;
        }
        // Cost center is required only for non-private travelers who are staff or outside the -1
        // mode, and only when the configuration requires it.
        if (((isStaff || BusinessType != -1) && !isPrivate) && configureInfo.isRequiredCostCenter() && costCenter == null) {
            ToastUtils.showShort(R.string.show_cost_center_not_empty);
            return;
        }
        if (!isPrivate && isStaff && configureInfo.isRequiredDepartment() && department == null) {
            ToastUtils.showShort(R.string.show_department_not_empty);
            return;
        }
        if (!isPrivate && isStaff && configureInfo.isRequiredBusinessUnit() && businessUnit == null) {
            // The business-unit message is built by inserting the configured business-unit name
            // into the string resource.
            ToastUtils.showShort(String.format(getResources().getString(R.string.show_item_not_empty), configureInfo.getBusinessUnitName()));
            return;
        }
        // Rebuilds the credential list from copies. The original entries get their default flag
        // reset to the saved type, and the matching copy takes the typed number and effective
        // date.
        List<CredentialEntity> credentialList = new ArrayList<>();
        for (CredentialEntity credential : getCredentialList()) {
            credential.setDefault(credential.getCredentialType() == credentialType);
            CredentialEntity item = new CredentialEntity(credential);
            if (item.getCredentialType() == credentialType) {
                item.setCredentialNo(credentialNo);
                item.setEffectiveDate(effectiveDate);
            }
            credentialList.add(item);
        }

        // nationEntity, not the label, is what gets stored as the traveler's nation.
        travelerInfo.setNation(nationEntity);
        travelerInfo.setCredential(credentialInfo);
        travelerInfo.setCredentials(credentialList);
        // English names are stored as "LAST/FIRST", for example "ZHANG/SAN"; otherwise the Chinese
        // name. The individual name fields are stored either way.
        travelerInfo.setName(isEnName ? lastName + "/" + firstName : name);
        travelerInfo.setChName(name);
        travelerInfo.setFirstName(firstName);
        travelerInfo.setLastName(lastName);
        travelerInfo.setMobile(mobile);
        travelerInfo.setEmail(email);
        travelerInfo.setDepartment(department);
        travelerInfo.setCostCenter(costCenter);
        travelerInfo.setBusinessUnit(businessUnit);
        travelerInfo.setDefaultNameType(isEnName ? 1 : 0);      //英文为1
        travelerInfo.setUpType(isStaff ? 1 : 2);                //员工为1
        travelerInfo.setDefaultCredentialType(credentialType);
        travelerInfo.setOrderBusinessType(BusinessType);        //设置分类

        // A null travel-card list is stored as an empty list.
        if (this.travelCardList == null) {
            this.travelCardList = new ArrayList<>();
        }
        travelerInfo.setTravelCardList(this.travelCardList);    //常旅客
        hideInput();

        // isOA travelers skip the server call and go straight to the modify-success result;
        // otherwise the add flag chooses add or modify in the presenter.
        if (travelerInfo.isOA()) {
            modifyTravelerSuccess(true);
        } else {
            if (isAdd) {
                mPresenter.addTraveler(travelerInfo);
            } else {
                mPresenter.modifyTraveler(travelerInfo);
            }
        }

    }

    /**
     * 添加成功
     */
    @Override
    public void addTravelerSuccess(TravelerEntity traveler) {
        // The server's response supplies only the two IDs; everything else comes from the locally
        // edited entity.
        Intent intent = new Intent();
        travelerInfo.setTravelerID(traveler.getTravelerID());
        travelerInfo.setID(traveler.getID());
        intent.putExtra("selectTraveler", travelerInfo);
        intent.putExtra("position", position);   //用于指定保存旅客时修改哪个旅客信息
        intent.putExtra("isPrivate", isPrivate);  //添加旅客后判断公私旅客
        // The result code is BusinessType, so in the -1 mode the caller gets -1, which is
        // Activity.RESULT_OK.
        setResult(BusinessType, intent);
        finish();
    }

    /**
     * 修改旅客信息成功
     */
    @Override
    public void modifyTravelerSuccess(Boolean isSuccess) {
        // On success the edited entity and its list position go back to the caller; on failure the
        // screen stays open with a toast.
        if (isSuccess) {
            Intent intent = new Intent();
            intent.putExtra("selectTraveler", travelerInfo);
            intent.putExtra("position", position);
            intent.putExtra("isPrivate", isPrivate);
            setResult(BusinessType, intent);
            finish();
        } else {
            ToastUtils.showShort(R.string.save_fail);
        }
    }

    /**
     * 删除旅客
     */
    @Override
    public void deleteTravelerSuccess(Boolean isSuccess) {
        // A deletion result carries only the private flag, with no traveler or position; the toast
        // is shown as the screen finishes.
        if (isSuccess) {
            Intent intent = new Intent();
            intent.putExtra("isPrivate", isPrivate);
            setResult(BusinessType, intent);
            finish();
            ToastUtils.showShort(R.string.show_remove_success);
        } else {
            ToastUtils.showShort(R.string.show_remove_fail);
        }
    }

    /**
     * 获得国籍列表
     */
    @Override
    public void getNationalitySuccess(List<NationalityEntity> nationalityList, boolean isChoose) {
        // Caches the list and opens the dialog only when the request asked for it (isChoose).
        hideLoading();
        nationOriginList = nationalityList;
        chooseNation(isChoose);
        // CN becomes the default nationality only when adding a traveler that has no nation yet;
        // it is stored on both the field and the traveler.
        if (isAdd && travelerInfo != null && travelerInfo.getNation() == null && nationOriginList != null) {
            //添加旅客时，默认显示中国为国籍
            for (NationalityEntity nationality : nationOriginList) {
                if (StrUtil.equals(nationality.getNationDistCode(), "CN")) {
                    nationEntity = new NationEntity(nationality);
                    tvNationality.setText(nationEntity.getName());
                    travelerInfo.setNation(nationEntity);
                    break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent returnIntent) {
        // Any returned Intent carrying "travelCardList" replaces the cached list, whatever the
        // request code.
        super.onActivityResult(requestCode, resultCode, returnIntent);
        if (returnIntent != null && returnIntent.hasExtra("travelCardList")) {
            travelCardList = (List<TravelCardEntity>) returnIntent.getSerializableExtra("travelCardList");
        }//常旅客界面返回常旅客信息缓存
    }

    /**
     * 选择国籍
     */
    private void chooseNation(boolean isChoose) {
        // With nothing cached, the presenter loads the list and getNationalitySuccess calls back
        // here with the same isChoose flag.
        if (nationOriginList == null) {
            mPresenter.getNationList(isChoose);
        } else {
            if (isChoose) {
                // The dialog sets only nationEntity and the label; the traveler's nation changes
                // when saveTraveler runs.
                new NationalityDialog(context, nation -> {
                    nationEntity = nation;
                    tvNationality.setText(nationEntity != null ? nationEntity.getName() : "");
                }, nationOriginList).build();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout whose views the BindView fields above are bound to.
        return R.layout.acty_traveler_details;
    }

    @Override
    protected TravelerDetailsPresenter createPresenter() {
        // Presenter that serves nationality loading and the add, modify and delete requests.
        return new TravelerDetailsPresenter();
    }

}
