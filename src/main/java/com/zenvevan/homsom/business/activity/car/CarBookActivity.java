/*
 * Screen where a user reviews a car-hire query passed in through the intent, fills in booking
 * details and moves on to submission. initData shows the route and time from the query, then asks
 * the presenter for booking settings. getBookInitSuccess stores the result in bookInit and uses
 * its settings to show or hide the custom item, purpose, authorization code and approver rows,
 * picks the first pay type and rebuilds the price panel. Until bookInit arrives, the dialogs and
 * the next button do nothing. nextAction checks the inputs in a fixed order and hands a
 * JSON-encoded submit bean to CarSubmitActivity.
 */
package com.zenvevan.homsom.business.activity.car;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.LPUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.zenvevan.homsom.business.activity.base.BaseBookActivity;
import com.zenvevan.homsom.business.contract.car.CarBookContract;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.car.CarBookInitEntity;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.data.entity.car.CarSubmitBean;
import com.zenvevan.homsom.business.data.entity.setting.CarSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.presenter.car.CarBookPresenter;
import com.zenvevan.homsom.business.widget.dialog.ItemManageDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;
import com.zenvevan.homsom.module.picker.ItemSelectDialog;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 用车预订页面
 */
public class CarBookActivity extends BaseBookActivity<CarBookPresenter> implements CarBookContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;

    @BindView(R.id.tv_car_title)
    TextView tvCarTitle;
    @BindView(R.id.tv_from_adress)
    TextView tvFromAdress;
    @BindView(R.id.tv_from_adress_desc)
    TextView tvFromAdressDesc;
    @BindView(R.id.tv_to_adress)
    TextView tvToAdress;
    @BindView(R.id.tv_to_adress_desc)
    TextView tvToAdressDesc;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_base_service_price)
    TextView tvBaseServicePrice;

    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;
    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.et_authorization_code)
    EditText etAuthorizationCode;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVetting;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;

    /**
     * True when the stored travel type is private; it hides the base info block and is sent with
     * every booking-init request, retries included.
     */
    private boolean isPrivate;
    /**
     * Selected pay type code; 0 means none is chosen, which nextAction rejects.
     */
    private int payType;
    /**
     * Custom item picked in ItemManageDialog; stays null until the user picks one.
     */
    private BusinessItemEntity customItem;
    /**
     * Approver picked from the vetting dialog; nextAction requires it only when the settings ask
     * for a designated approver.
     */
    private ApproversEntity approverCustom;

    /**
     * Query read from the intent extra in initData; showCarInfo and nextAction read it without a
     * null check, so the launching screen has to supply it.
     */
    private CarQueryBean carQuery;
    /**
     * Server-supplied settings, pay types, approvers and service charge; null until
     * getBookInitSuccess runs, which is why most handlers check it first.
     */
    private CarBookInitEntity bookInit;

    @Override
    protected int getLimitCount() {
        return 4;
    }

    @Override
    protected CarBookPresenter createPresenter() {
        return new CarBookPresenter();
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.acty_car_book;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initEvent() {
        super.initEvent();
        // The base info block stays hidden until the settings decide whether it is shown.
        llBaseInfoContainer.setVisibility(View.GONE);

        llCustomItemContainer.setOnClickListener(this);
        llPayContainer.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        llVetting.setOnClickListener(this);

        // The price panel starts hidden. Tapping the bottom price bar makes the scroll view
        // visible and then animates it in, and tapping the gray backdrop closes it.
        scPriceDetailsContainer.setVisibility(View.GONE);
        vBackgroundGray.setOnClickListener(view -> hidePriceDetails(true));
        llBottomPrice.setOnClickListener(view -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            hidePriceDetails(false);
        });

        // throttleFirst lets only the first tap in each one-second window through, so a fast
        // double tap cannot open the submit screen twice.
        addSubscribe(RxView.clicks(tvNext)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Taps before the booking settings load are ignored, since nextAction reads
                    // those settings.
                    if (bookInit != null) {
                        hidePriceDetails(true);
                        hideInput();
                        nextAction(bookInit.getSetting());
                    }
                }));
    }

    /**
     * Measured height of the price panel, set in displayPriceDetails and used as the slide
     * distance for the enter and exit animations; 0 until prices have been laid out.
     */
    private int height;

    /**
     * Uses the backdrop's visibility as the open flag. If the panel is hidden and immediate is
     * true, it only makes sure the backdrop is gone. If it is hidden and immediate is false, it
     * opens the panel with an enter animation of duration 350 and turns the arrow to 90. If the
     * backdrop is visible, it closes the panel with an exit animation and turns the arrow to 270,
     * whatever immediate is. So the next button can pass true without reopening a closed panel.
     */
    private void hidePriceDetails(boolean immediate) {
        boolean isHidden = vBackgroundGray.getVisibility() != View.VISIBLE;
        if (immediate && isHidden) {
            vBackgroundGray.setVisibility(View.GONE);
        } else if (!immediate && isHidden) {
            ivBottomPrice.setRotation(90);
            vBackgroundGray.setVisibility(View.VISIBLE);
            AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350);
        } else {
            vBackgroundGray.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
        }
    }

    @Override
    protected void initData() {
        // 差旅类型为 1 时为因私
        isPrivate = Hawk.get("TravelType", 0) == 1;
        // Must run before showCarInfo and getBookInit, because both read the query.
        carQuery = (CarQueryBean) getIntent().getSerializableExtra("carQuery");
        showCarInfo(carQuery);

        super.init(14);
        // The response arrives in getBookInitSuccess or getBookInitFailure.
        mPresenter.getBookInit(carQuery, isPrivate);
    }

    /**
     * 显示用车信息
     */
    private void showCarInfo(CarQueryBean bean) {
        tvCarTitle.setText(DateUtils.convertForStr(bean.getDepartureTime(),
                "MM\u6708dd\u65e5 HH:mm"));

        tvFromAdress.setText(bean.getFromAddress().getAddress());
        tvFromAdressDesc.setText(bean.getFromAddress().getAddressDesc());
        // Description lines collapse when empty, so an address without extra detail takes a single
        // line.
        tvFromAdressDesc.setVisibility(StrUtil.isNotEmpty(bean.getFromAddress().getAddressDesc()) ?
                View.VISIBLE : View.GONE);

        tvToAdress.setText(bean.getToAddress().getAddress());
        tvToAdressDesc.setText(bean.getToAddress().getAddressDesc());
        tvToAdressDesc.setVisibility(StrUtil.isNotEmpty(bean.getToAddress().getAddressDesc()) ?
                View.VISIBLE : View.GONE);

        tvCarType.setText(bean.getCarTypeStr());
    }

    @Override
    public void onClick(View view) {
        // Repeated taps are dropped, and the keyboard is hidden before any dialog opens.
        if (ClickDelayUtils.isFastDoubleClick()) return;
            hideInput();
        switch (view.getId()) {

            case R.id.ll_actionbar_back:
                // 返回
                onClickBackOperation();
                break;

            case R.id.ll_custom_item_container:
                // 自定义项
                if (bookInit != null) {
                    // The dialog callback keeps the picked item for validation and shows its name.
                    new ItemManageDialog(context, customItem -> {
                        this.customItem = customItem;
                        tvCustomItem.setText(customItem.getName());
                    })
                            .setTitle(bookInit.getSetting().getCustomItemName())
                            .setAdd(bookInit.getSetting().isAllowAddCustomItem())
                            .build(4);
                }
                break;

            case R.id.ll_vetting_container:
                // 指定审批人
                if (null != bookInit && bookInit.getSetting()
                        .canSelectVetting(bookInit.getApprovers())) {
                    List<BusinessItemEntity> itemList = new ArrayList<>();
                    // Each approver is wrapped with its ID and name and carries the original
                    // entity as data, so the callback can read it back.
                    for (ApproversEntity approversEntity : bookInit.getApprovers()) {
                        BusinessItemEntity itemEntity = new BusinessItemEntity(approversEntity.getID(), approversEntity.getName(), approversEntity);
                        itemList.add(itemEntity);
                    }
                    new ItemSelectDialog<ApproversEntity>(context, item -> {
                        // Only items whose data is an approver are accepted; anything else leaves
                        // the current choice unchanged.
                        if (item.getData() != null && item.getData() instanceof ApproversEntity) {
                            approverCustom = item.getData();
                            tvVetting.setText(approverCustom.getName());
                        }
                    }).setItemList(itemList).build(getResources().getString(R.string.vetting_person));
                } else {
                    ToastUtils.showShort(R.string.show_set_vetting);
                }
                break;

            case R.id.ll_pay_container:
                if (bookInit != null) {
                    List<SelectEntity> dataList = new ArrayList<>();

                    // Builds one picker entry for each pay type the server allows, labeled through
                    // HsUtil.getPayType. The loop variable shadows the payType field, which is
                    // written only in the callback.
                    for (int payType : bookInit.getPayTypes()) {
                        dataList.add(new SelectEntity(payType, HsUtil.getPayType(payType)));
                    }

                    new BottomPickerDialog<>(context, (position, selectEntity) -> {
                        payType = selectEntity.getType();
                        tvPay.setText(selectEntity.getTitle());
                    }).setDefault(tvPay)
                            .build(dataList);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected CommonSettingsEntity getCommonSettings() {
        // Falls back to a new default settings object so the base class gets a non-null value, for
        // example before the booking settings arrive.
        CommonSettingsEntity settings = bookInit != null ? bookInit.getCommonSettings() : null;
        return settings == null ? new CommonSettingsEntity() : settings;
    }

    @Override
    protected ConfigureNoticeInfo getNoticeInfo(boolean sendMessage) {
        // Without booking settings the notice info keeps its defaults and the sendMessage flag is
        // not applied.
        ConfigureNoticeInfo info = new ConfigureNoticeInfo();
        if (bookInit != null) {
            info.setSendMessageSettingsCar(bookInit.getSetting(), sendMessage);
        }
        return info;
    }

    /**
     * 显示费用明细
     */
    @Override
    protected void displayPriceDetails() {
        // Makes sure the traveler list exists for the passenger check in nextAction.
        if (null == travelerList) {
            travelerList = new ArrayList<>();
        }

        // Old rows are cleared first, so a second call rebuilds the panel instead of appending
        // duplicate rows.
        llPriceShowContainer.removeAllViews();
        if (null != bookInit && carQuery != null) {

            // The price groups depend on the server service charge, so they can only be built once
            // bookInit has loaded. nextAction builds the same groups for the submit bean.
            List<PriceGroupEntity> groups = carQuery.getPriceGroupsList(
                    bookInit.getServiceCharge());
            if (groups != null && groups.size() > 0) {
                for (PriceGroupEntity group : groups) {
                    llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, group.getLabel()));
                    for (int i = 0; i < group.getChargeList().size(); i++) {
                        PriceDetailsEntity entity = group.getChargeList().get(i);
                        // The flag is false for the first charge in each group and true for later
                        // ones; for example, a group of three charges gives false, true, true.
                        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, entity, i > 0));
                    }
                }
            }

            // Height is measured after the rows are added, so the animation distance matches the
            // content.
            height = AndroidUtils.getHeight(scPriceDetailsContainer);
            RelativeLayout.LayoutParams rp = LPUtils.getRP(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Caps the panel at 70 percent of the screen. With a screen height of 2000, a
            // 1600-high panel is cut to 1400 and scrolls, while a 900-high panel keeps wrap
            // content.
            if (height > CoreApplication.screenHeight * 0.7) {
                rp.height = (int) (CoreApplication.screenHeight * 0.7);
            } else {
                rp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            scPriceDetailsContainer.setLayoutParams(rp);
            // The panel stays hidden after the resize and only becomes visible when the user taps
            // the price bar.
            scPriceDetailsContainer.setVisibility(View.GONE);
        }

        if (bookInit != null) {
            tvBaseServicePrice.setText(AndroidUtils.getStr(context,
                    R.string.service_per_person,
                    StrUtil.doubleToStr(bookInit.getServiceCharge())));
        }
        // The total shows the query's predicted price, or empty text when there is no query.
        tvTotalPrice.setText(carQuery != null ? carQuery.getPredictPrice() : "");
    }

    @Override
    public void quickFrequentTravelerSuccess(List<TravelerEntity> travelers) {
        super.initQuickTraveler(travelers);
    }

    @Override
    public void getBookInitSuccess(CarBookInitEntity data) {
        // Stored even when null; in that case none of the form setup below runs.
        this.bookInit = data;
        if (null != bookInit) {
            CarSettingsEntity settings = bookInit.getSetting();

            // Private trips keep the base info block hidden.
            llBaseInfoContainer.setVisibility(isPrivate ? View.GONE : View.VISIBLE);

            // 设置自定义项
            if (settings.isDisplayCustomItem()) {
                llCustomItemContainer.setVisibility(View.VISIBLE);
                tvCustomItemTitle.setText(settings.getCustomItemName());
                tvCustomItem.setHint(HsUtil.hintSelectText(settings.isRequiredCustomItem()));
                tvCustomItem.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));
            } else {
                llCustomItemContainer.setVisibility(View.GONE);
            }

            //设置用车事由
            llPurposeContainer.setVisibility(settings.isDisplayPurpose() ? View.VISIBLE : View.GONE);
            etPurpose.setHint(HsUtil.hintInputText(settings.isRequiredPurpose()));
            etPurpose.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            //设置授权码
            llAuthorizationCode.setVisibility(settings.isDisplayAuthorizationCode() ? View.VISIBLE : View.GONE);
            tvAuthorizationTitle.setText(settings.getAuthorizationCodeName());
            etAuthorizationCode.setHint(HsUtil.hintInputText(settings.isRequiredAuthorizationCode()));
            etAuthorizationCode.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            //设置指定审批
            llVetting.setVisibility(settings.isDesignatorVetting() ? View.VISIBLE : View.GONE);

            // 设置支付方式
            payType = bookInit.getPayTypes().size() > 0 ? bookInit.getPayTypes().get(0) : 0;
            tvPay.setText(HsUtil.getPayType(payType));

            //初始化常用联系人
            if (null != bookInit.getDefaultContact()) {
                // Adds the server's default contact to the shared contact list and refreshes its
                // adapter so the contact appears on screen.
                contactList.add(bookInit.getDefaultContact());
                contactAdapter.notifyDataSetChanged();
            }

            // Prices are rebuilt now that the service charge is known.
            displayPriceDetails();
        }
    }

    @Override
    public void getBookInitFailure(HSThrowable e) {
        // The error view's retry repeats the same request with the same query and private flag.
        showErrorView(e, () -> {
            mPresenter.getBookInit(carQuery, isPrivate);
        });
    }


    /**
     * 下一步操作
     */
    public void nextAction(CarSettingsEntity settings) {

        // The checks run in a fixed order and stop at the first failure with a toast: passengers,
        // custom item, purpose, authorization code, approver, contacts, then pay type. Each
        // optional field is required only when the matching setting says so.
        String purpose = etPurpose.getText().toString().trim();
        String authorizationCode = etAuthorizationCode.getText().toString().trim();

        if (travelerList == null || travelerList.size() == 0) {
            ToastUtils.showShort(R.string.show_passenger_not_empty);
            return;
        }

        if (settings.isRequiredCustomItem() && customItem == null) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_choose_x,
                    settings.getCustomItemName()));
            return;
        }

        if (settings.isRequiredPurpose() && StrUtil.isEmpty(purpose)) {
            ToastUtils.showShort(R.string.show_purpose_not_empty);
            return;
        }

        if (settings.isRequiredAuthorizationCode() && StrUtil.isEmpty(authorizationCode)) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_input_x,
                    settings.getAuthorizationCodeName()));
            return;
        }

        if (settings.isDesignatorVetting() && approverCustom == null) {
            ToastUtils.showShort(R.string.show_vetting_not_empty);
            return;
        }

        if (contactList == null || contactList.size() == 0) {
            ToastUtils.showShort(R.string.show_contact_not_empty);
            return;
        }

        // 0 means no pay type, which is also the value set when the server sent none.
        if (payType == 0) {
            ToastUtils.showShort(R.string.show_select_pay);
            return;
        }

        // Everything collected on this screen goes into one bean. Price groups are rebuilt from
        // the query and service charge rather than read back from the panel.
        CarSubmitBean bean = new CarSubmitBean();
        bean.setCarQuery(carQuery);
        bean.setPriceGroups(carQuery.getPriceGroupsList(bookInit.getServiceCharge()));
        bean.setPassengers(travelerList);
        bean.setContacts(contactList);
        bean.setCustomItem(customItem);
        bean.setPayType(payType);
        bean.setPurpose(purpose);
        bean.setAuthorizationCode(authorizationCode);
        bean.setApprover(approverCustom);

        Intent intent = new Intent(context, CarSubmitActivity.class);
        // The bean travels as a JSON string under the carSubmitInfo key, so the submit screen has
        // to parse it back.
        intent.putExtra("carSubmitInfo", JSONTools.objectToJson(bean));
        startActivity(intent);
    }

}
