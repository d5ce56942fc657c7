/*
 * Shows and edits one traveler record, either an employee (staffType 0) or a non-employee
 * (staffType 1), and sends it to the presenter to add, modify or delete. initData reads the intent
 * and gets the starting data: from the presenter for employees, or straight from the intent for
 * non-employees. initStaffDetails then fills the form and keeps the editable StaffEntity in
 * staffDetail. Every picker dialog, child screen result and the save step write into that one
 * shared object. saveTraveler checks the fields in a fixed order before calling addStaff or
 * modifyStaff, and the presenter callbacks set a result code and close the screen.
 */
package com.zenvevan.homsom.business.activity.manage.staff;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.IdcardValidator;
import com.lib.app.core.util.IntentHelper;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.user.NameExplainWebActivity;
import com.zenvevan.homsom.business.activity.user.TravelCardListActivity;
import com.zenvevan.homsom.business.contract.manage.StaffDetailsContract;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.manage.InitStaffDetailsEntity;
import com.zenvevan.homsom.business.data.entity.manage.StaffAddResult;
import com.zenvevan.homsom.business.data.entity.manage.StaffEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelCardEntity;
import com.zenvevan.homsom.business.presenter.manage.StaffDetailsPresenter;
import com.zenvevan.homsom.business.widget.dialog.ItemManageDialog;
import com.zenvevan.homsom.business.widget.dialog.NationalityDialog;
import com.zenvevan.homsom.module.picker.BottomDateDialog;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;
import com.zenvevan.homsom.module.picker.ItemSelectDialog;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click handler for every tappable row and as the view the presenter calls back
 * after its requests finish.
 */
public class StaffDetailsActivity extends BaseHsActivity<StaffDetailsPresenter> implements View.OnClickListener,
        StaffDetailsContract.View{

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(com.lib.app.core.R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_name)
    EditText etChName;
    @BindView(R.id.iv_name_notice)
    ImageView ivNameNotice;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_birthday)
    ImageView ivBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_nationality)
    TextView tvNationality;
    @BindView(R.id.iv_nationality)
    ImageView ivNationality;
    @BindView(R.id.ll_nationality)
    LinearLayout llNationality;
    @BindView(R.id.et_staff_no)
    EditText etStaffNo;
    @BindView(R.id.tv_cost_center)
    TextView tvCostCenter;
    @BindView(R.id.iv_cost_center)
    ImageView ivCostCenter;
    @BindView(R.id.ll_cost_center)
    LinearLayout llCostCenter;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.iv_department)
    ImageView ivDepartment;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.tv_business_unit_title)
    TextView tvBusinessUnitTitle;
    @BindView(R.id.tv_business_unit)
    TextView tvBusinessUnit;
    @BindView(R.id.iv_business_unit)
    ImageView ivBusinessUnit;
    @BindView(R.id.ll_business_unit)
    LinearLayout llBusinessUnit;
    @BindView(R.id.tv_staff_sms_email_template)
    TextView tvStaffSmsEmailTemplate;
    @BindView(R.id.iv_staff_sms_email_template)
    ImageView ivStaffSmsEmailTemplate;
    @BindView(R.id.ll_staff_sms_email_template)
    LinearLayout llStaffSmsEmailTemplate;
    @BindView(R.id.et_staff_remarks)
    EditText etStaffRemarks;
    @BindView(R.id.tv_staff_system_role)
    TextView tvStaffSystemRole;
    @BindView(R.id.iv_staff_system_role)
    ImageView ivStaffSystemRole;
    @BindView(R.id.ll_staff_system_role)
    LinearLayout llStaffSystemRole;
    @BindView(R.id.tv_staff_flight_limits)
    TextView tvStaffFlightLimits;
    @BindView(R.id.ll_staff_flight_limits)
    LinearLayout llStaffFlightLimits;
    @BindView(R.id.tv_staff_hotel_limits)
    TextView tvStaffHotelLimits;
    @BindView(R.id.ll_staff_hotel_limits)
    LinearLayout llStaffHotelLimits;
    @BindView(R.id.tv_staff_intl_hotel_limits)
    TextView tvStaffIntlHotelLimits;
    @BindView(R.id.ll_staff_intl_hotel_limits)
    LinearLayout llStaffIntlHotelLimits;
    @BindView(R.id.tv_staff_train_limits)
    TextView tvStaffTrainLimits;
    @BindView(R.id.ll_staff_train_limits)
    LinearLayout llStaffTrainLimits;
    @BindView(R.id.ll_credential_info)
    LinearLayout llCredentialInfo;
    @BindView(R.id.ll_credential_container)
    LinearLayout llCredentialContainer;
    @BindView(R.id.ll_travel_card_info)
    LinearLayout llTravelCardInfo;
    @BindView(R.id.ll_travel_card_container)
    LinearLayout llTravelCardContainer;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_business_container)
    LinearLayout llBusinessContainer;
    @BindView(R.id.ll_limits_container)
    LinearLayout llLimitsContainer;

    /**
     * Set in initData from whether the "Id" extra is empty. It decides whether the delete button
     * shows, whether save calls addStaff or modifyStaff, and whether the nationality defaults to
     * CN.
     */
    private boolean isAdd; //true==新增差旅人； false==编辑或查看
    /**
     * Chooses the title and delete strings, whether the business and limits sections are shown,
     * and whether the cost center, department and business unit checks run in saveTraveler, which
     * happens only for 0.
     */
    private int staffType; //0员工；1非员工
    /**
     * The record being edited, taken from the init data. Dialog callbacks write their choices into
     * it directly, and saveTraveler copies the text fields into it before sending it. It stays
     * null until initStaffDetails receives non-null data, so several click branches check it
     * first.
     */
    private StaffEntity staffDetail;
    /**
     * Built in initConfigure. While it is null, the cost center, department and business unit rows
     * do nothing when tapped, and their required checks are skipped.
     */
    private ConfigureEntity configureInfo;
    /**
     * Cache of nationalities; null means not loaded yet, and chooseNation then asks the presenter
     * for it instead of opening the dialog.
     */
    private List<NationalityEntity> nationOriginList;
    /**
     * Credential types offered by the init data, passed on to the credential list screen.
     */
    private List<CredentialEntity> supportCredentialList;

    //权限
    private List<BusinessItemEntity> uPRoleList; //系统权限
    private List<BusinessItemEntity> flightRankList;
    private List<BusinessItemEntity> hotelRankList;
    private List<BusinessItemEntity> intlHotelRankList;
    private List<BusinessItemEntity> trainRankList;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_manage_staff_details;
    }

    @Override
    protected StaffDetailsPresenter createPresenter() {
        return new StaffDetailsPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        ivNameNotice.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // The form stays invisible until initStaffDetails receives non-null data.
        llContainer.setVisibility(View.INVISIBLE);

        llBirthday.setOnClickListener(this);
        llNationality.setOnClickListener(this);
        llDepartment.setOnClickListener(this);
        llCostCenter.setOnClickListener(this);
        llBusinessUnit.setOnClickListener(this);
        llStaffSystemRole.setOnClickListener(this);
        llStaffFlightLimits.setOnClickListener(this);
        llStaffHotelLimits.setOnClickListener(this);
        llStaffIntlHotelLimits.setOnClickListener(this);
        llStaffTrainLimits.setOnClickListener(this);
        llStaffSmsEmailTemplate.setOnClickListener(this);
        llCredentialInfo.setOnClickListener(this);
        llTravelCardInfo.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        //清空证件列表
        llCredentialContainer.removeAllViews();

        // Gender is stored as a boolean that is true only when the male button is checked. The
        // listener writes into staffDetail on every change, so staffDetail must already be set
        // when the group changes.
        rgSex.setOnCheckedChangeListener((group, checkedId) -> staffDetail.setGender(checkedId == R.id.rb_male));
    }

    /**
     * 设置生日以及性别
     * @param editable 是否可编辑
     */
    public void setBirthdayAndSex(StaffEntity data, boolean editable){
        if (data != null) {
            AndroidUtils.setRadioCheck(data.isGender() ? rbMale : rbFemale, true);

            // A birthday that HsUtil treats as the empty default is shown as blank text, not as a
            // date.
            boolean isDefault = HsUtil.isEmptyforYMD(data.getBirthday());
            tvBirthday.setText(isDefault ? "" : data.getBirthday());

            tvNationality.setText(data.getNationName());
        }

        // When not editable, the sex radios are hidden, the birthday and nationality rows stop
        // taking taps and show bold text without their arrow icons. This file only calls it with
        // true.
        rgSex.setVisibility(editable ? View.VISIBLE : View.GONE);
        llBirthday.setEnabled(editable);
        tvBirthday.setTypeface(editable ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        ivBirthday.setVisibility(editable ? View.VISIBLE : View.GONE);
        llNationality.setEnabled(editable);
        tvNationality.setTypeface(editable ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        ivNationality.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        //参数
        Intent intent = getIntent();

        String id = intent.getStringExtra("Id");
        // A missing or empty "Id" extra means adding a new traveler; any other id means editing
        // the record with that id.
        isAdd = StrUtil.isEmpty(id);
        staffType = intent.getIntExtra("staffType", 0);
        // Codes of the rank rows to show, read later by the visibility lines below.
        List<Integer> excludeRanks = IntentHelper.getIntegerArrayListExtra(intent, "rankTypes");

        // Employees are loaded through the presenter, which calls initStaffDetails when the data
        // arrives. Non-employees bring their init data in the intent and are filled in right away,
        // so staffDetail is already set before the nation list is requested.
        if (staffType == 0) {
            tvActionbarTitle.setText(getResources().getString(isAdd ? R.string.staff_add : R.string.staff_edit));
            mPresenter.getInitStaffDetails(id);
        } else {
            tvActionbarTitle.setText(getResources().getString(isAdd ? R.string.un_staff_add : R.string.un_staff_edit));

            InitStaffDetailsEntity staffDetailsData = (InitStaffDetailsEntity) intent.getSerializableExtra("initStaffDetails");
            initStaffDetails(staffDetailsData);
        }

        // Delete appears only when editing, because there is no saved record to remove while
        // adding.
        tvDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        tvDelete.setText(getResources().getString(staffType == 0 ? R.string.satff_remove : R.string.un_satff_remove));

        // Non-employees never see the business or limits sections, whatever their data holds.
        llBusinessContainer.setVisibility(staffType == 0 ? View.VISIBLE : View.GONE);
        llLimitsContainer.setVisibility(staffType == 0 ? View.VISIBLE : View.GONE);
        // Each rank row shows only if its code is in rankTypes: 1 flight, 2 hotel, 5 international
        // hotel, 3 train. For example, [1, 3] shows only the flight and train rows.
        llStaffFlightLimits.setVisibility(excludeRanks.contains(1) ? View.VISIBLE : View.GONE);
        llStaffHotelLimits.setVisibility(excludeRanks.contains(2) ? View.VISIBLE : View.GONE);
        llStaffIntlHotelLimits.setVisibility(excludeRanks.contains(5) ? View.VISIBLE : View.GONE);
        llStaffTrainLimits.setVisibility(excludeRanks.contains(3) ? View.VISIBLE : View.GONE);

        // Preloads the nation list without opening the dialog; getNationalitySuccess then applies
        // the CN default if staffDetail exists by then.
        mPresenter.getNationList(false);
    }

    /**
     * Null data leaves the form hidden and every field empty.
     */
    @Override
    public void initStaffDetails(InitStaffDetailsEntity data) {
        if (data != null) {
            llContainer.setVisibility(View.VISIBLE);

            uPRoleList = data.getUPRoleList();
            flightRankList = data.getFlightRankList();
            hotelRankList = data.getHotelRankList();
            intlHotelRankList = data.getIntlHotelRankList();
            trainRankList = data.getTrainRankList();
            supportCredentialList = data.getSupportCredentialTypes();

            // The employee detail object is kept and changed in place from here on; it is the same
            // object later passed to addStaff or modifyStaff.
            staffDetail = data.getEmployeeDetail();
            etUserName.setText(staffDetail.getUserName());
            etChName.setText(staffDetail.getChName());
            etLastName.setText(staffDetail.getLastName());
            etFirstName.setText(staffDetail.getFirstName());
            etPhone.setText(staffDetail.getMobile());
            etEmail.setText(staffDetail.getEmail());

            setBirthdayAndSex(staffDetail, true);

            etStaffNo.setText(staffDetail.getEmployeeNo());
            etStaffRemarks.setText(staffDetail.getRemarks());

            // getItemName turns a missing selection into an empty label, so empty rows show their
            // hint instead.
            tvCostCenter.setText(getItemName(staffDetail.getCostCenter()));
            tvDepartment.setText(getItemName(staffDetail.getDepartment()));
            tvBusinessUnit.setText(getItemName(staffDetail.getBusinessUnit()));

            tvStaffSystemRole.setText(getItemName(staffDetail.getUPRole()));
            tvStaffFlightLimits.setText(getItemName(staffDetail.getFlightRank()));
            tvStaffHotelLimits.setText(getItemName(staffDetail.getHotelRank()));
            tvStaffIntlHotelLimits.setText(getItemName(staffDetail.getIntlHotelRank()));
            tvStaffTrainLimits.setText(getItemName(staffDetail.getTrainRank()));

            // Template language 0 shows Chinese; any other value shows English, matching the two
            // options offered in the template picker.
            tvStaffSmsEmailTemplate.setText(getResources().getString(staffDetail.getNoticeTemplateLanguage() == 0 ?
                    R.string.staff_chinese : R.string.staff_english));

            initCertificateType(staffDetail.getCredentials());
            initTravelCard(staffDetail.getTravelCardList());

            //配置信息
            initConfigure(data);
        }
    }

    /**
     * The common settings decide, for each of cost center, department and business unit, whether
     * its row is shown and whether its hint marks it as required. The business unit title also
     * comes from the settings.
     */
    private void initConfigure(InitStaffDetailsEntity data){
        configureInfo = new ConfigureEntity(data.getCommonSettings());

        llCostCenter.setVisibility(configureInfo.isDisplayCostCenter() ? View.VISIBLE : View.GONE);
        tvCostCenter.setHint(HsUtil.hintSelectText(true, configureInfo.isRequiredCostCenter()));
        llDepartment.setVisibility(configureInfo.isDisplayDepartment() ? View.VISIBLE : View.GONE);
        tvDepartment.setHint(HsUtil.hintSelectText(true, configureInfo.isRequiredDepartment()));

        tvBusinessUnitTitle.setText(configureInfo.getBusinessUnitName());
        llBusinessUnit.setVisibility(configureInfo.isDisplayBusinessUnit() ? View.VISIBLE : View.GONE);
        tvBusinessUnit.setHint(HsUtil.hintSelectText(true, configureInfo.isRequiredBusinessUnit()));
    }

    /**
     * Null gives an empty string so that setText never gets a null label from a missing selection.
     */
    private String getItemName(BusinessItemEntity data){
        return data != null ? data.getName() : "";
    }

    /**
     * A null list is treated as empty. Old rows are cleared first, so calling this again after a
     * child screen returns replaces the rows instead of adding duplicates.
     */
    private void initCertificateType(List<CredentialEntity> credentials) {
        if (credentials == null) credentials = new ArrayList<>();
        llCredentialContainer.removeAllViews();
        for (CredentialEntity credential : credentials) {
            View view = buildCertificateType(credential);
            llCredentialContainer.addView(view);
        }
    }

    private View buildCertificateType(CredentialEntity credential) {
        // Inflated with no parent; the row's own layout parameters are set when it is added to the
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.view_certificate_type, null);
        TextView tvCertificateType = view.findViewById(R.id.tv_certificate_type);
        TextView tvCredentialNo = view.findViewById(R.id.tv_credential_no);
        tvCertificateType.setText(credential.getCredentialName());
        tvCredentialNo.setText(credential.getCredentialNo());
        return view;
    }

    /**
     * Same clear-then-rebuild pattern as the credential list, with null treated as empty.
     */
    private void initTravelCard(List<TravelCardEntity> cards) {
        if (cards == null) cards = new ArrayList<>();
        llTravelCardContainer.removeAllViews();
        for (TravelCardEntity card : cards) {
            View view = buildTravelCard(card);
            llTravelCardContainer.addView(view);
        }
    }

    /**
     * Reuses the credential row layout: the airline name goes in the type slot and the card number
     * in the number slot.
     */
    private View buildTravelCard(TravelCardEntity travelCard) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_certificate_type, null);
        TextView tvCertificateType = view.findViewById(R.id.tv_certificate_type);
        TextView tvCredentialNo = view.findViewById(R.id.tv_credential_no);
        tvCertificateType.setText(travelCard.getAirLineName());
        tvCredentialNo.setText(travelCard.getCardNo());
        return view;
    }

    /**
     * Both child screens are started with request code 100, so results are told apart only by
     * which extra comes back. requestCode and resultCode are not checked, and a travel card list
     * wins if both extras are present.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.hasExtra("travelCardList")) {
            List<TravelCardEntity> travelCardList = (List<TravelCardEntity>)data.getSerializableExtra("travelCardList");
            // The returned list replaces the one on staffDetail, so a later save sends what the
            // child screen edited.
            if (staffDetail != null) staffDetail.setTravelCardList(travelCardList);
            initTravelCard(travelCardList);
        } else if (data != null && data.hasExtra("credentialList")) {
            List<CredentialEntity> credentialList = (List<CredentialEntity>)data.getSerializableExtra("credentialList");
            if (staffDetail != null) staffDetail.setCredentials(credentialList);
            initCertificateType(credentialList);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any action, including taps that open a dialog or leave the
        // screen.
        hideInput();
        switch (v.getId()) {
            case R.id.iv_name_notice://中英文名说明
                startActivity(new Intent(context, NameExplainWebActivity.class));
                break;

            case R.id.ll_actionbar_back://返回
                finish();
                break;

            case R.id.ll_birthday:
                //生日
                new BottomDateDialog(context, date -> {
                    tvBirthday.setText(date);
                    // The picked date is stored as the string the dialog returns, the same value
                    // that is shown in the row.
                    staffDetail.setBirthday(date);
                }).setTitle(getResources().getString(R.string.birthday))
                    //默认定位到30年前
                    .setYMD(staffDetail.getBirthday(), -30)
                .build(0);
                break;

            case R.id.ll_nationality:
                //国籍
                chooseNation(true);
                break;

            // These dialogs open only after initConfigure has run; each callback stores the chosen
            // item on staffDetail and shows its name.
            case R.id.ll_cost_center:
                //成本中心
                if (configureInfo != null) {
                    new ItemManageDialog(context, data -> {
                        MyLog.i("123", "Item成本中心=" + data.getName());
                        staffDetail.setCostCenter(data);
                        tvCostCenter.setText(data.getName());
                    }).setAdd(true).build(2);
                }
                break;

            case R.id.ll_department:
                //部门（所属机构）
                if (configureInfo != null) {
                    new ItemManageDialog(context, data -> {
                        MyLog.i("123", "Item部门=" + data.getName());
                        staffDetail.setDepartment(data);
                        tvDepartment.setText(data.getName());
                    }).build(1);
                }
                break;

            case R.id.ll_business_unit:
                //业务单元
                if (configureInfo != null) {
                    new ItemManageDialog(context,  data -> {
                        MyLog.i("123", "ItemBU=" + data.getName());
                        staffDetail.setBusinessUnit(data);
                        tvBusinessUnit.setText(data.getName());
                    }).setTitle(configureInfo.getBusinessUnitName()).build(3);
                }
                break;

            // The two options carry types 0 and 1, the same values initStaffDetails maps to
            // Chinese and English, and the chosen type is stored on staffDetail.
            case R.id.ll_staff_sms_email_template:
                //短信、邮件通知模板
                if (staffDetail != null) {
                    List<SelectEntity> list = new ArrayList<>();
                    list.add(new SelectEntity(0, getResources().getString(R.string.staff_chinese)));
                    list.add(new SelectEntity(1, getResources().getString(R.string.staff_english)));
                    new BottomPickerDialog<>(context, (position, data) -> {
                        staffDetail.setNoticeTemplateLanguage(data.getType());
                        tvStaffSmsEmailTemplate.setText(data.getTitle());
                    }).setDefault(tvStaffSmsEmailTemplate).build(list);
                }
                break;
            // The role and rank pickers use the lists taken from the init data, store the chosen
            // item on staffDetail and label the row through getItemName.
            case R.id.ll_staff_system_role:
                //系统权限
                if (staffDetail != null) {
                    new ItemSelectDialog<BusinessItemEntity>(context, data -> {
                        staffDetail.setUPRole(data);
                        tvStaffSystemRole.setText(getItemName(data));
                    }).setItemList(uPRoleList)
                            .build(getResources().getString(R.string.staff_system_role));
                }
                break;
            case R.id.ll_staff_flight_limits:
                //飞机等级权限
                if (staffDetail != null) {
                    new ItemSelectDialog<BusinessItemEntity>(context, data -> {
                        staffDetail.setFlightRank(data);
                        tvStaffFlightLimits.setText(getItemName(data));
                    }).setItemList(flightRankList)
                            .build(getResources().getString(R.string.rank_flight));
                }
                break;
            case R.id.ll_staff_hotel_limits:
                //国内酒店等级权限
                if (staffDetail != null) {
                    new ItemSelectDialog<BusinessItemEntity>(context, data -> {
                        staffDetail.setHotelRank(data);
                        tvStaffHotelLimits.setText(getItemName(data));
                    }).setItemList(hotelRankList)
                            .build(getResources().getString(R.string.rank_hotel));
                }
                break;
            case R.id.ll_staff_intl_hotel_limits:
                //国际酒店等级权限
                if (staffDetail != null) {
                    new ItemSelectDialog<BusinessItemEntity>(context, data -> {
                        staffDetail.setIntlHotelRank(data);
                        tvStaffIntlHotelLimits.setText(getItemName(data));
                    }).setItemList(intlHotelRankList)
                            .build(getResources().getString(R.string.rank_intlhotel));
                }
                break;
            case R.id.ll_staff_train_limits:
                //火车等级权限
                if (staffDetail != null) {
                    new ItemSelectDialog<BusinessItemEntity>(context, data -> {
                        staffDetail.setTrainRank(data);
                        tvStaffTrainLimits.setText(getItemName(data));
                    }).setItemList(trainRankList)
                            .build(getResources().getString(R.string.rank_train));
                }
                break;

            // Sends the current credentials and the supported types; the edited list comes back
            // through onActivityResult under "credentialList".
            case R.id.ll_credential_info:
                //证件信息
                if (staffDetail != null) {
                    Intent intent = new Intent(context, CertificateTypeListActivity.class);
                    intent.putExtra("credentialList", (Serializable) staffDetail.getCredentials());
                    intent.putExtra("supportCredentialList", (Serializable) supportCredentialList);
                    startActivityForResult(intent, 100);
                }
                break;

            // The edited card list comes back under the same "travelCardList" key that
            // onActivityResult checks.
            case R.id.ll_travel_card_info:
                //旅行卡信息
                if (staffDetail != null) {
                    Intent intent = new Intent(context, TravelCardListActivity.class);
                    intent.putExtra("travelCardList", (Serializable) staffDetail.getTravelCardList());
                    startActivityForResult(intent, 100);
                }
                break;

            // The presenter is called only after the user confirms; it gets the staffType so it
            // can tell which kind of traveler to remove, along with the record ID.
            case R.id.tv_delete:
                //删除员工/非员工差旅人
                new AlertDialog(context, staffType == 0 ? R.string.satff_remove_hint :  R.string.un_satff_remove_hint)
                        .setListener(() -> mPresenter.deleteStaff(staffType, staffDetail.getID())).build();
                break;

            case R.id.tv_save:
                // Saving needs a loaded staffDetail; before that, the tap does nothing.
                if (staffDetail != null) saveTraveler();
                break;

            default:
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one toast and not
     * saving. A name is valid if a Chinese name is given, or if both English names are given and
     * pass the English check. For example, last "Smith" with an empty first name passes the
     * last-name checks and then fails with the first-name toast. Phone is required and
     * format-checked, while email is checked only when filled.
     */
    private void saveTraveler(){
        hideInput();

        String name = etChName.getText().toString().trim();
        String firstName = etFirstName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String userName = etUserName.getText().toString().trim();
        String staffNo = etStaffNo.getText().toString().trim();
        String remarks = etStaffRemarks.getText().toString().trim();

        // Typing either English field alone switches on the rule that both English fields are
        // required.
        boolean isEnglishName = StrUtil.isNotEmpty(lastName) || StrUtil.isNotEmpty(firstName);

        if (!isEnglishName && StrUtil.isEmpty(name)) {
            ToastUtils.showShort(R.string.show_name_not_empty);
            return;
        }

        if (isEnglishName && StrUtil.isEmpty(lastName)) {
            ToastUtils.showShort(R.string.show_last_name_not_empty);
            return;
        }

        if (StrUtil.isNotEmpty(lastName) && !RegexUtils.checkEnglish(lastName)) {
            //英文姓格式不对
            ToastUtils.showShort(R.string.show_last_name_error);
            return;
        }

        if (isEnglishName && StrUtil.isEmpty(firstName)) {
            ToastUtils.showShort(R.string.show_first_name_not_empty);
            return;
        }

        if (StrUtil.isNotEmpty(firstName) && !RegexUtils.checkEnglish(firstName)) {
            //英文名格式不对
            ToastUtils.showShort(R.string.show_first_name_error);
            return;
        }

        if (StrUtil.isEmpty(phone)) {
            ToastUtils.showShort(R.string.show_phone_not_empty);
            return;
        }

        if (StrUtil.isNotEmpty(phone) && !RegexUtils.isValidEMobile(phone)) {
            //手机号格式不对
            ToastUtils.showShort(R.string.show_phone_error);
            return;
        }

        if (StrUtil.isNotEmpty(email) && !RegexUtils.isValidEMail(email)) {
            //邮箱格式不对
            ToastUtils.showShort(R.string.show_email_error);
            return;
        }

        // The required-field checks for cost center, department and business unit read the
        // selections already stored on staffDetail, not the row labels, and apply only to
        // employees once configureInfo is loaded.
        if (staffType == 0 && configureInfo != null && configureInfo.isRequiredCostCenter() && staffDetail.getCostCenter() == null) {
            ToastUtils.showShort(R.string.show_cost_center_not_empty);
            return;
        }

        if (staffType == 0 && configureInfo != null && configureInfo.isRequiredDepartment() && staffDetail.getDepartment() == null) {
            ToastUtils.showShort(R.string.show_department_not_empty);
            return;
        }

        if (staffType == 0 && configureInfo != null && configureInfo.isRequiredBusinessUnit() && staffDetail.getBusinessUnit() == null) {
            ToastUtils.showShort(String.format(getResources().getString(R.string.show_item_not_empty),
                    configureInfo.getBusinessUnitName()));
            return;
        }

        // Text fields are copied onto staffDetail before the credential check, so the edits stay
        // on the object even if that check fails below.
        staffDetail.setChName(name);
        staffDetail.setFirstName(firstName);
        staffDetail.setLastName(lastName);
        staffDetail.setMobile(phone);
        staffDetail.setEmail(email);
        staffDetail.setUserName(userName);
        staffDetail.setEmployeeNo(staffNo);
        staffDetail.setRemarks(remarks);

        //证件验证
        List<CredentialEntity> credentials = staffDetail.getCredentials();
        // Only type 1 credentials with a non-empty number go through IdcardValidator; all other
        // credentials pass without checks.
        for (CredentialEntity item : credentials) {
            //身份证验证
            if (item.getCredentialType() == 1
                    && StrUtil.isNotEmpty(item.getCredentialNo())
                    && !IdcardValidator.isValidatedAllIdcard(item.getCredentialNo())) {
                ToastUtils.showShort(R.string.show_id_card_input_error);
                return;
            }
        }

        // isAdd decides between the two presenter calls; both get the staffType and the same
        // staffDetail object.
        if (isAdd) {
            mPresenter.addStaff(staffType, staffDetail);
        } else {
            mPresenter.modifyStaff(staffType, staffDetail);
        }
    }

    @Override
    public void addStaffSuccess(StaffAddResult staffAddResult) {
        // Result code 100 tells the calling screen a save happened; the returned StaffAddResult is
        // not read here.
        setResult(100, new Intent());

        finish();
    }

    @Override
    public void modifyStaffSuccess(Boolean aBoolean) {
        // False from the presenter keeps the screen open with the form as entered, so the user can
        // try again.
        if (aBoolean) {
            setResult(100, new Intent());

            finish();
        } else {
            ToastUtils.showShort(R.string.save_fail);
        }
    }

    @Override
    public void deleteStaffSuccess(Boolean aBoolean) {
        if (aBoolean) {
            // Delete reports result code 1, unlike the 100 used after a save.
            setResult(1, new Intent());

            finish();

            ToastUtils.showShort(R.string.show_delete_success);
        } else {
            ToastUtils.showShort(R.string.show_delete_fail);
        }
    }

    /**
     * The flag tells whether this load came from a tap, so the dialog opens only when the user
     * asked for it. The list is cached so later taps open the dialog straight away.
     */
    @Override
    public void getNationalitySuccess(List<NationalityEntity> nationOriginList, boolean b) {
        this.nationOriginList = nationOriginList;
        chooseNation(b);

        // When adding, the first entry with district code "CN" becomes the default nation, but
        // only if staffDetail is loaded and has no nation yet.
        if (isAdd && staffDetail != null && staffDetail.getNation() == null && this.nationOriginList != null) {
            //新增时默认中国
            for (NationalityEntity item : this.nationOriginList) {
                if (StrUtil.equals(item.getNationDistCode(), "CN")) {
                    NationEntity nation = new NationEntity(item);
                    tvNationality.setText(nation.getName());
                    staffDetail.setNation(nation);
                    break;
                }
            }
        }
    }

    /**
     * With no cached list, this asks the presenter and passes the flag along, and
     * getNationalitySuccess calls back here with the list. With a cached list, it opens the dialog
     * only when asked. A null choice clears the label but still stores null as the nation.
     */
    private void chooseNation(boolean showDialog){
        if (nationOriginList == null) {
            mPresenter.getNationList(showDialog);
        } else if (showDialog) {
            new NationalityDialog(context, data -> {
                staffDetail.setNation(data);
                tvNationality.setText(data != null ? data.getName() : "");
            }, nationOriginList).build();
        }
    }
}
