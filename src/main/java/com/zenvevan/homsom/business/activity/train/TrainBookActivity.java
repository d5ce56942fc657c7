/*
 * Runs the train booking form: it reads the outbound and optional return route from JSON intent
 * extras, draws a card for each, and asks the presenter for booking settings, prices, seat rows
 * and quick travelers. The presenter answers through the *Success and *Failure callbacks, which
 * fill the settings-driven fields, the price panel and the seat picker. Traveler and contact lists
 * come from the base activity, and seat picks live in a shared selection list. The throttled next
 * button runs a fixed chain: nextAction validates, verifyPassenger, verifyPassengerSuccess,
 * nextStep, checkReasonCode, checkReasonCodeSuccess, and finally skipTrainSubmit opens the submit
 * screen with JSON extras.
 */
package com.zenvevan.homsom.business.activity.train;

import com.lib.app.core.api.ApiHost;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.widget.AlertDialog;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.base.BaseBookActivity;
import com.zenvevan.homsom.business.activity.train.adapter.TrainSeatSelectAdapter;
import com.zenvevan.homsom.business.contract.train.TrainBookContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.VettingProcessEntity;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.train.TrainNormalSettings;
import com.zenvevan.homsom.business.data.entity.train.TrainBookInitEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.train.TrainSeatRowEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainSeatSelectEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainSubmitBean;
import com.zenvevan.homsom.business.data.entity.train.TrainVerifyPassengerResult;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.train.TrainBookInitParams;
import com.zenvevan.homsom.business.data.params.train.TrainGetTableTimeParams;
import com.zenvevan.homsom.business.data.params.train.TrainOrderParams;
import com.zenvevan.homsom.business.presenter.train.TrainBookPresenter;
import com.zenvevan.homsom.business.widget.dialog.ItemManageDialog;
import com.zenvevan.homsom.business.widget.dialog.ReasonCodeDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.business.widget.dialog.WebViweDialog;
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
 * View side of the train booking contract. bookInit stays null until the init request succeeds, so
 * every action that reads settings checks it first.
 */
public class TrainBookActivity extends BaseBookActivity<TrainBookPresenter> implements View.OnClickListener, TrainBookContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_train_container)
    LinearLayout llTrainContainer;

    @BindView(R.id.rl_seat_container)
    RelativeLayout rlSeatContainer;
    @BindView(R.id.rv_seat)
    RecyclerView rvSeat;
    @BindView(R.id.tv_seat_ticket_explain)
    TextView tvSeatTicketExplain;

    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;
    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;
    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;
    @BindView(R.id.ll_delivery_type_container)
    LinearLayout llDeliveryTypeContainer;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @BindView(R.id.ll_delivery_address_container)
    LinearLayout llDeliveryAddressContainer;
    @BindView(R.id.et_delivery_address)
    EditText etDeliveryAddress;
    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.et_authorization_code)
    EditText etAuthorizationCode;
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @BindView(R.id.ll_delivery_container)
    LinearLayout llDeliveryContainer;

    @BindView(R.id.ll_accept_no_seat)
    LinearLayout llAcceptNoSeat;
    @BindView(R.id.ch_accept_no_seat)
    CheckBox chAcceptNoSeat;

    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.rv_quick_traveler)
    RecyclerView rvQuickTraveler;

    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    @BindView(R.id.ll_vetting_container)
    LinearLayout llVettingContainer;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;

    @BindView(R.id.v_background_gray)
    View vBackgroundGray;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;

    @BindView(R.id.tv_base_service_price)
    TextView tvBaseServicePrice;
    @BindView(R.id.ll_scroll_more)
    LinearLayout llScrollMore;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;

    /**
     * Measured height of the price detail panel, set in displayPriceDetails. hidePriceDetails uses
     * it as the animation distance and for the 70%-of-screen check.
     */
    private int height;

    /**
     * Init response holding the settings, pay and delivery types, approvers, charges and default
     * contact. It is replaced on each init success and may be set to null.
     */
    private TrainBookInitEntity bookInit;

    /**
     * Custom item chosen in ItemManageDialog. It is null until picked, and nextAction blocks on
     * null when the settings require it.
     */
    private BusinessItemEntity customItem;
    /**
     * 发送方式，默认为3
     */
    private int deliveryType = 3;
    /**
     * 差旅类型（0因公，1因私）
     */
    private boolean isPrivate;
    /**
     * 选填的审批人
     */
    private ApproversEntity approverCustom;
    /**
     * 支付方式
     */
    private int payType;

    //====================价格项===============================
    /**
     * 差旅服务费
     */
    private double baseService;
    /**
     * 选座下拉列表
     */
    private TrainSeatSelectAdapter seatSelectAdapter;
    /**
     * Seats picked so far for both trips, one entry per row, letter and trip flag.
     * getSeatRowListSuccess replaces it with an empty list on every seat row reload, and the
     * adapter reads it through updateSelect.
     */
    private List<TrainSeatSelectEntity> selectList;
    /**
     * 选座数据
     */
    private List<TrainSeatRowEntity> seatRowList;
    /**
     * 去程
     */
    private TrainRouteBean trainRouteGo;
    /**
     * 返程
     */
    private TrainRouteBean trainRouteBack;

    /**
     * 是否OA查询
     */
    private boolean isOAQury;
    /**
     * 总价
     */
    private double totalPrice;

    /**
     * Wires listeners and hides every settings-driven section. getTrainInitInfoSuccess reveals
     * them once the init data arrives.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initEvent() {
        super.initEvent();

        // Stays hidden until getTrainInitInfoSuccess, so fields whose visibility depends on
        // settings never show with defaults.
        llBaseInfoContainer.setVisibility(View.GONE);

        // totalPrice is still 0 here; displayPriceDetails sets the real value later.
        tvTotalPrice.setText(StrUtil.showPriceToStr(totalPrice));

        llCustomItemContainer.setOnClickListener(this);
        llPayContainer.setOnClickListener(this);

        llActionbarBack.setOnClickListener(this);

        llAddContact.setOnClickListener(this);
        llVettingContainer.setOnClickListener(this);
        llDeliveryTypeContainer.setOnClickListener(this);

        // Any scroll of the detail panel hides the "scroll for more" hint shown by
        // hidePriceDetails.
        scPriceDetailsContainer.setScrollViewListener(
                (scrollView, x, y, oldx, oldy) -> llScrollMore.setVisibility(View.GONE));

        rlSeatContainer.setVisibility(View.GONE);
        tvSeatTicketExplain.setVisibility(View.GONE);
        llAcceptNoSeat.setVisibility(View.GONE);

        scPriceDetailsContainer.setVisibility(View.GONE);
        // The empty listener makes the panel clickable, so taps on it are consumed instead of
        // passing to views beneath it.
        scPriceDetailsContainer.setOnClickListener(view -> {
        });
        // With the backdrop visible this reaches the closing branch of hidePriceDetails.
        vBackgroundGray.setOnClickListener(view -> hidePriceDetails(true));
        // Toggles the panel. When the backdrop is hidden, hidePriceDetails(false) opens it; when
        // it is shown, the same call falls to the closing branch.
        llBottomPrice.setOnClickListener(view -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            hidePriceDetails(false);
        });

        llDeliveryContainer.setVisibility(View.GONE);
        // 送票地址
        llDeliveryAddressContainer.setVisibility(View.GONE);

        super.init(10);

        // The adapter is created here with empty rows, before initData's presenter calls can
        // deliver seat rows to it.
        initSeatSelect();

        // throttleFirst drops further taps for one second after the first. Taps before bookInit
        // loads are ignored because nextAction reads its settings.
        addSubscribe(RxView.clicks(tvNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            if (bookInit == null) {
                return;
            }
            hidePriceDetails(true);
            hideInput();

            nextAction(bookInit.getSetting());
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_train_book;
    }

    @Override
    protected int getLimitCount() {
        return 5;
    }

    @Override
    protected TrainBookPresenter createPresenter() {
        return new TrainBookPresenter();
    }

    /**
     * Three cases keyed on backdrop visibility. Closing while already closed only re-hides the
     * backdrop and hint. Opening while closed rotates the arrow, shows the backdrop and animates
     * in. Any call while the backdrop is visible closes the panel with the exit animation and
     * rotates the arrow back.
     */
    private void hidePriceDetails(boolean isAll) {
        boolean isShow = vBackgroundGray.getVisibility() == View.VISIBLE;
        if (isAll && !isShow) {
            vBackgroundGray.setVisibility(View.GONE);
            llScrollMore.setVisibility(View.GONE);
        } else if (!isAll && !isShow) {
            ivBottomPrice.setRotation(90);
            vBackgroundGray.setVisibility(View.VISIBLE);
            AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350);
            // Example: with a screen height of 2000, panels taller than 1400 were capped to 1400
            // in displayPriceDetails. Their content overflows, so the hint is shown; post defers
            // it until after layout.
            if (height > HSApplication.screenHeight * 0.7) {
                scPriceDetailsContainer.post(() -> {
                    scPriceDetailsContainer.scrollTo(height, 0);
                    llScrollMore.setVisibility(View.VISIBLE);
                });
            }
        } else {
            vBackgroundGray.setVisibility(View.GONE);
            llScrollMore.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
        }
    }

    /**
     * Trip type is read from Hawk under "TravelType", default 0; only 1 counts as private and
     * picks the private title.
     */
    @Override
    protected void initData() {

        int tripType = Hawk.get("TravelType", 0);
        isPrivate = tripType == 1;

        tvTitle.setText(getResources().getString(isPrivate ? R.string.train_book_private : R.string.train_book_business));

        Intent intent = getIntent();
        // Cleared first so the outbound card always comes before the return card.
        llTrainContainer.removeAllViews();
        // Route extras are JSON strings. The accept-no-seat row is shown when either route allows
        // it and is never hidden again here.
        if (intent.hasExtra("trainRouteGo") && intent.getStringExtra("trainRouteGo") != null) {
            trainRouteGo = JSONTools.jsonToBean(intent.getStringExtra("trainRouteGo"), TrainRouteBean.class);
            llTrainContainer.addView(buildRouteInfo(trainRouteGo));
            if (trainRouteGo.accepNoSeatShow()) {
                llAcceptNoSeat.setVisibility(View.VISIBLE);
            }
        }

        if (intent.hasExtra("trainRouteBack") && intent.getStringExtra("trainRouteBack") != null) {
            trainRouteBack = JSONTools.jsonToBean(intent.getStringExtra("trainRouteBack"), TrainRouteBean.class);
            llTrainContainer.addView(buildRouteInfo(trainRouteBack));
            if (trainRouteBack.accepNoSeatShow()) {
                llAcceptNoSeat.setVisibility(View.VISIBLE);
            }
        }

        // Travelers cached under "BeforeTravelerList" fill the passenger list and fetch seat rows
        // sized to their count. Without them, the quick traveler strip is shown and the quick
        // traveler request is made instead.
        travelerList = Hawk.get("BeforeTravelerList", new ArrayList<>());
        if (travelerList != null && travelerList.size() > 0) {
            rvQuickTraveler.setVisibility(View.GONE);
            super.initPassenger(travelerList, true);

            mPresenter.getSeatRowList(trainRouteGo, trainRouteBack, travelerList.size());
        } else {
            rvQuickTraveler.setVisibility(View.VISIBLE);
            mPresenter.quickFrequentTraveler(isPrivate, 10);
        }

        String oaAuthCode = intent.getStringExtra("oaAuthCode");
        // An OA authorization code from the launching screen is shown read-only. The raw extra,
        // not the field text, is also sent with the init and retry requests; the check sends the
        // field text, as the order does.
        isOAQury = StrUtil.isNotEmpty(oaAuthCode);
        if (isOAQury) {
            etAuthorizationCode.setText(oaAuthCode);
            AndroidUtils.textNoEditing(etAuthorizationCode, true);
            etAuthorizationCode.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_0));
        }
        // The reply arrives in getTrainInitInfoSuccess or getTrainInitInfoFailure; the failure
        // retry rebuilds this same request.
        TrainBookInitParams trainBookInitParams = new TrainBookInitParams(trainRouteGo, trainRouteBack);
        trainBookInitParams.setCheckPassengers(travelerList);
        trainBookInitParams.setAuthorizationCode(getIntent().getStringExtra("oaAuthCode"));
        mPresenter.getTrainInitInfo(trainBookInitParams);
    }

    /**
     * 选座下拉框
     */
    public void initSeatSelect() {
        // The adapter starts with no rows. getSeatRowListSuccess supplies them later through
        // updateSelect, together with the current selection list.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }

        seatSelectAdapter = new TrainSeatSelectAdapter(new ArrayList<>(), selectList);

        rvSeat.setLayoutManager(new LinearLayoutManager(context));
        rvSeat.setNestedScrollingEnabled(false);
        rvSeat.setAdapter(seatSelectAdapter);

        // Each seat letter checkbox in a row maps to one letter; other child views are ignored.
        seatSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (selectList == null) {
                selectList = new ArrayList<>();
            }
            TrainSeatRowEntity trainSeatRowEntity = (TrainSeatRowEntity) adapter.getItem(position);
            if (trainSeatRowEntity == null) {
                return;
            }
            // The seat limit per trip equals the passenger count, or 0 when there is no traveler
            // list.
            int selectCount = travelerList != null ? travelerList.size() : 0;
            // 该行程已选座位数
            int availableCount = seatSelectAdapter.getTripSeatCount(trainSeatRowEntity.isBackTrip());
            switch (view.getId()) {
                case R.id.cb_seat_a:
                    operationSeat(trainSeatRowEntity, selectCount, availableCount, "A");
                    break;
                case R.id.cb_seat_b:
                    operationSeat(trainSeatRowEntity, selectCount, availableCount, "B");
                    break;
                case R.id.cb_seat_c:
                    operationSeat(trainSeatRowEntity, selectCount, availableCount, "C");
                    break;
                case R.id.cb_seat_d:
                    operationSeat(trainSeatRowEntity, selectCount, availableCount, "D");
                    break;
                case R.id.cb_seat_f:
                    operationSeat(trainSeatRowEntity, selectCount, availableCount, "F");
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Adds one seat pick, keeping at most one seat per passenger on each trip. Tapping a seat that
     * is already picked does not remove it; it only re-syncs the checkboxes with the list and
     * returns.
     */
    public void operationSeat(TrainSeatRowEntity trainSeatRowEntity, int selectCount, int seatCount, String seat) {
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        boolean isSelect = false;
        for (TrainSeatSelectEntity selectEntity : selectList) {
            if (StrUtil.equals(selectEntity.getSelectSeat(), seat)
                    && selectEntity.getRowCount() == trainSeatRowEntity.getRowCount()
                    && selectEntity.isBackTrip() == trainSeatRowEntity.isBackTrip()) {
                isSelect = true;
                break;
            }
        }
        if (isSelect) {
            if (seatSelectAdapter != null) {
                seatSelectAdapter.updateSelect(seatRowList, selectList);
            }
            return;
        }
        // 已选满时替换该行程的第一个座位
        if (selectCount > 0 && seatCount == selectCount) {
            for (TrainSeatSelectEntity selectEntity : selectList) {
                if (selectEntity.isBackTrip() == trainSeatRowEntity.isBackTrip()) {
                    // The break right after remove stops the for-each before it walks the changed
                    // list.
                    selectList.remove(selectEntity);
                    break;
                }
            }
        }
        selectList.add(new TrainSeatSelectEntity(trainSeatRowEntity, seat));
        if (seatSelectAdapter != null) {
            seatSelectAdapter.updateSelect(seatRowList, selectList);
        }
    }

    /**
     * Fast double taps are dropped and the keyboard is closed before any dialog opens.
     */
    @Override
    public void onClick(View view) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        hideInput();
        switch (view.getId()) {
            case R.id.ll_actionbar_back:
                onClickBackOperation();
                break;
            case R.id.ll_custom_item_container:
                // The dialog title and whether adding items is allowed both come from the loaded
                // settings; the chosen entity is written back through the captured activity.
                if (bookInit != null) {
                    TrainBookActivity activity = this;
                    new ItemManageDialog(context, entity -> {
                        activity.customItem = entity;
                        activity.tvCustomItem.setText(entity.getName());
                    }).setTitle(bookInit.getSetting().getCustomItemName())
                            .setAdd(bookInit.getSetting().isAllowAddCustomItem())
                            .build(4);
                }
                break;
            case R.id.ll_delivery_type_container:
                if (bookInit != null) {
                    // Offers only the delivery types listed in bookInit, each labelled by
                    // HsUtil.getDeliveryType.
                    List<SelectEntity> deliveryTypeList = new ArrayList<>();
                    for (Integer bean : bookInit.getDeliveryTypes()) {
                        deliveryTypeList.add(new SelectEntity(bean, HsUtil.getDeliveryType(bean)));
                    }
                    TrainBookActivity activity = this;
                    new BottomPickerDialog<>(context, (position, deliveryBean) -> {
                        activity.deliveryType = deliveryBean.getType();
                        activity.tvDeliveryType.setText(deliveryBean.getTitle());

                        // 发送方式为2或3时不需要送票地址
                        if (activity.deliveryType == 2
                                || activity.deliveryType == 3) {
                            activity.llDeliveryAddressContainer.setVisibility(View.GONE);
                        } else {
                            // 送票地址
                            activity.llDeliveryAddressContainer.setVisibility(View.VISIBLE);
                        }
                    }).setDefault(tvDeliveryType)
                            .build(deliveryTypeList);
                }
                break;
            case R.id.ll_pay_container:
                if (bookInit != null) {
                    // Offers only the pay types in bookInit; the choice replaces the default set
                    // from the first listed type.
                    List<SelectEntity> payTypeList = new ArrayList<>();
                    for (Integer bean : bookInit.getPayTypes()) {
                        payTypeList.add(new SelectEntity(bean, HsUtil.getPayType(bean)));
                    }
                    TrainBookActivity activity = this;
                    new BottomPickerDialog<>(context, (position, payBean) -> {
                        activity.payType = payBean.getType();
                        activity.tvPay.setText(payBean.getTitle());
                    }).setDefault(tvPay)
                            .build(payTypeList);
                }
                break;
            case R.id.ll_vetting_container:
                // The approver picker opens only when the settings allow choosing from the loaded
                // approvers; otherwise a toast explains it.
                if (bookInit != null && bookInit.getSetting().canSelectVetting(bookInit.getApprovers())) {
                    List<BusinessItemEntity> itemList = new ArrayList<>();
                    for (ApproversEntity approversEntity : bookInit.getApprovers()) {
                        itemList.add(new BusinessItemEntity(approversEntity.getID(), approversEntity.getName(), approversEntity));
                    }
                    TrainBookActivity activity = this;
                    new ItemSelectDialog<ApproversEntity>(context, entity -> {
                        // Only entries carrying an ApproversEntity are accepted as the chosen
                        // approver.
                        if (entity.getData() != null && entity.getData() instanceof ApproversEntity) {
                            activity.approverCustom = entity.getData();
                            activity.tvVetting.setText(activity.approverCustom.getName());
                        }
                    }).setItemList(itemList).build(getResources().getString(R.string.vetting_person));
                } else {
                    ToastUtils.showShort(R.string.show_set_vetting);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Never returns null: before init data arrives, or when it lacks common settings, an empty
     * entity is returned.
     */
    @Override
    protected CommonSettingsEntity getCommonSettings() {
        CommonSettingsEntity commonSettings = bookInit != null ? bookInit.getCommonSettings() : null;
        if (commonSettings == null) {
            return new CommonSettingsEntity();
        }
        return commonSettings;
    }

    /**
     * Builds a new notice object on each call; it stays empty until bookInit is loaded.
     */
    @Override
    protected ConfigureNoticeInfo getNoticeInfo(boolean byPass) {
        ConfigureNoticeInfo trainNoticeInfo = new ConfigureNoticeInfo();
        if (bookInit != null) {
            trainNoticeInfo.setSendMessageSettingsTrain(bookInit.getSetting(), byPass);
        }
        return trainNoticeInfo;
    }

    /**
     * Rebuilds the price rows and total for the current passenger count. totalPrice = (outbound
     * seat price + return seat price + baseService) × passengers, where baseService already sums
     * both trips' service charges. Example: 100 + 80 + (5 + 5) with 2 passengers gives 380.
     */
    @Override
    protected void displayPriceDetails() {
        if (travelerList == null) {
            travelerList = new ArrayList<>();
        }
        int size = travelerList.size();
        llPriceShowContainer.removeAllViews();

        totalPrice = 0;

        if (bookInit != null) {
            if (bookInit.getGoChargeInfo() != null && trainRouteGo != null) {
                // The outbound row gets a "go" suffix only for round trips.
                String suffix = trainRouteBack != null ? "(" + getResources().getString(R.string.go_trip) + ")" : "";
                llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, trainRouteGo.getSeatTypeName() + suffix
                        , bookInit.getGoChargeInfo().getSeatPrice(), size, false));
            }

            if (bookInit.getBackChargeInfo() != null && trainRouteBack != null) {
                llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context,
                        trainRouteBack.getSeatTypeName() + "(" + getResources().getString(R.string.back_trip) + ")"
                        , bookInit.getBackChargeInfo().getSeatPrice(), size, true));
            }

            llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, R.string.service, baseService, size, true));

            // Measured after the rows are added so the height reflects the new content; the panel
            // is then capped and hidden again.
            height = AndroidUtils.getHeight(scPriceDetailsContainer);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // 明细最多占屏幕高度的70%
            if (height > HSApplication.screenHeight * 0.7) {
                params.height = (int) (HSApplication.screenHeight * 0.7);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            scPriceDetailsContainer.setLayoutParams(params);
            scPriceDetailsContainer.setVisibility(View.GONE);


            if (bookInit.getGoChargeInfo() != null) {
                totalPrice += bookInit.getGoChargeInfo().getSeatPrice();
            }
            if (bookInit.getBackChargeInfo() != null) {
                totalPrice += bookInit.getBackChargeInfo().getSeatPrice();
            }
            totalPrice += baseService;
            totalPrice *= size;
        }

        tvTotalPrice.setText(StrUtil.showPriceToStr(totalPrice));

        // Seat rows are re-fetched for the current count even without bookInit. Their arrival
        // clears any seats already picked.
        mPresenter.getSeatRowList(trainRouteGo, trainRouteBack, travelerList.size());
    }

    /**
     * 构造火车票信息
     */
    public View buildRouteInfo(TrainRouteBean bean) {
        // Inflated without a parent, so the caller's addView supplies layout params. Time getters
        // take 1 for departure and 2 for arrival.
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.layout_train_info, null);

        TextView tvDepartAddress = layout.findViewById(R.id.tv_depart_address);
        TextView tvDepartTime = layout.findViewById(R.id.tv_depart_time);
        TextView tvDepartDate = layout.findViewById(R.id.tv_depart_date);
        TextView tvArriveAddress = layout.findViewById(R.id.tv_arrive_address);
        TextView tvArriveTime = layout.findViewById(R.id.tv_arrive_time);
        TextView tvArriveDate = layout.findViewById(R.id.tv_arrive_date);
        TextView tvTrainCode = layout.findViewById(R.id.tv_train_code);
        TextView tvTimeTable = layout.findViewById(R.id.tv_time_table);
        TextView tvRunTime = layout.findViewById(R.id.tv_run_time);
        View vGo = layout.findViewById(R.id.v_start);
        View vBack = layout.findViewById(R.id.v_end);
        TextView tvSeatName = layout.findViewById(R.id.tv_seat_name);
        TextView tvBookInstructions = layout.findViewById(R.id.tv_book_instructions);

        tvDepartDate.setText(bean.getTimeMDE(1));
        tvDepartTime.setText(bean.getTimeHM(1));
        tvDepartAddress.setText(bean.getDepartStationName());

        tvArriveDate.setText(bean.getTimeMDE(2));
        tvArriveTime.setText(bean.getTimeHM(2));
        tvArriveAddress.setText(bean.getArrivalStationName());

        tvRunTime.setText(bean.getRunTime());
        tvTrainCode.setText(bean.getTrainCode());
        tvSeatName.setText(bean.getSeatTypeName());

        HsUtil.setTrainStatinTypeColor(vGo, bean.getDepartPassByType());
        HsUtil.setTrainStatinTypeColor(vBack, bean.getArrivePassByType());

        // Opens the booking instructions page from ApiHost in a web dialog.
        tvBookInstructions.setOnClickListener(view ->
                new WebViweDialog(context, ApiHost.TrainBookInstructionsURL).build());
        // Each card captures its own route, so the timetable screen gets parameters for that trip
        // only.
        tvTimeTable.setOnClickListener(view -> {
            Intent intent = new Intent(context, TableTimeActivity.class);
            intent.putExtra("tableTimeParams", new TrainGetTableTimeParams(bean));
            startActivity(intent);
        });

        return layout;
    }

    /**
     * A null list is treated as empty. Every reload starts a fresh selection list, so a change in
     * passenger count drops earlier picks. The seat section and its explanation show only when
     * rows exist.
     */
    @Override
    public void getSeatRowListSuccess(List<TrainSeatRowEntity> seatRowListTemp) {
        if (seatRowListTemp == null) {
            seatRowListTemp = new ArrayList<>();
        }
        seatRowList = seatRowListTemp;
        if (seatSelectAdapter != null) {
            selectList = new ArrayList<>();
            seatSelectAdapter.updateSelect(seatRowListTemp, selectList);
        }
        rlSeatContainer.setVisibility(seatRowListTemp.size() > 0 ? View.VISIBLE : View.GONE);
        tvSeatTicketExplain.setVisibility(seatRowListTemp.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void quickFrequentTravelerSuccess(List<TravelerEntity> travelerList) {
        super.initQuickTraveler(travelerList);
    }

    /**
     * A null result still replaces bookInit but leaves the form hidden. Otherwise the settings
     * decide which optional fields appear and whether they are required.
     */
    @Override
    public void getTrainInitInfoSuccess(TrainBookInitEntity bean) {
        this.bookInit = bean;

        if (bean != null) {

            TrainNormalSettings setting = bean.getSetting();

            llBaseInfoContainer.setVisibility(View.VISIBLE);

            boolean displayCustomItem = setting.isDisplayCustomItem();
            if (displayCustomItem) {
                // 自定义项
                llCustomItemContainer.setVisibility(View.VISIBLE);
                tvCustomItemTitle.setText(setting.getCustomItemName());
                tvCustomItem.setHint(HsUtil.hintSelectText(setting.isRequiredCustomItem()));
                tvCustomItem.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));
            } else {
                llCustomItemContainer.setVisibility(View.GONE);
            }

            // Delivery is forced off and the type reset to 3, so the delivery block stays hidden
            // and no address is sent.
            bean.setNeedDelivery(false);
            deliveryType = 3;
            tvDeliveryType.setText(HsUtil.getDeliveryType(deliveryType));
            llDeliveryContainer.setVisibility(bean.isNeedDelivery() ? View.VISIBLE : View.GONE);
            // 送票地址
            etDeliveryAddress.setText(bean.getDefaultDeliveryAddress());

            // 差旅事由
            llPurposeContainer.setVisibility(setting.isDisplayPurpose() ? View.VISIBLE : View.GONE);
            etPurpose.setHint(HsUtil.hintInputText(setting.isRequiredPurpose()));
            etPurpose.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            // 申请单号
            llAuthorizationCode.setVisibility(setting.isDisplayAuthorizationCode() ? View.VISIBLE : View.GONE);
            tvAuthorizationTitle.setText(setting.getAuthorizationCodeName());
            etAuthorizationCode.setHint(HsUtil.hintInputText(setting.isRequiredAuthorizationCode()));
            etAuthorizationCode.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            // 指定审批人
            llVettingContainer.setVisibility(setting.isDesignatorVetting() ? View.VISIBLE : View.GONE);
            // 支付方式
            payType = bean.getPayTypes().size() > 0 ? bean.getPayTypes().get(0) : 0;
            tvPay.setText(HsUtil.getPayType(payType));

            // Reset before summing, so a second init success does not double the fee. Example:
            // service charges of 5 and 5 give 10 per person.
            baseService = 0;
            // 去程基础服务费
            if (bean.getGoChargeInfo() != null) {
                baseService = bean.getGoChargeInfo().getServiceCharge();
            }
            if (bean.getBackChargeInfo() != null) {
                baseService += bean.getBackChargeInfo().getServiceCharge();
            }
            tvBaseServicePrice.setText(AndroidUtils.getStr(context, R.string.service_per_person,
                    StrUtil.doubleToStr(baseService)));

            // Must run after baseService is set, because the total and the service row read it.
            displayPriceDetails();

            if (bean.getDefaultContact() != null) {
                contactList.add(bean.getDefaultContact());
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The retry rebuilds the init request from the current routes, passengers and the raw OA
     * extra.
     */
    @Override
    public void getTrainInitInfoFailure(HSThrowable e) {
        showErrorView(e, () -> {
            TrainBookInitParams params = new TrainBookInitParams(trainRouteGo, trainRouteBack);
            params.setCheckPassengers(travelerList);
            params.setAuthorizationCode(getIntent().getStringExtra("oaAuthCode"));
            mPresenter.getTrainInitInfo(params);
        });
    }

    /**
     * Passing results continue to nextStep. Failures listed by validationType(-1) only show a
     * warning and stop. Any other failure shows a phone warning whose "keep" button still
     * continues to nextStep.
     */
    @Override
    public void verifyPassengerSuccess(TrainVerifyPassengerResult result) {
        if (result.isSuccess()) {
            nextStep();
        } else {
            if (result.validationType(-1).size() > 0) {
                String msg = AndroidUtils.getStr(context, R.string.validation_not_passed, StrUtil.joinString("，", result.validationType(-1)));
                new AlertWarnDialog(context, msg).build();
            } else {
                TrainBookActivity activity = this;
                new AlertDialog(context, result.validationPhone(context), false)
                        .setListener(activity::nextStep)
                        .setTitle(getResources().getString(R.string.validation_phone_title))
                        .setRightId(R.string.keep)
                        .build();
            }
        }
    }

    /**
     * Builds the reason-code check from the chosen custom item, approver (empty strings when
     * none), pay type, passengers and the typed authorization code; the reply goes to
     * checkReasonCodeSuccess.
     */
    private void nextStep() {
        TrainBookInitParams paramsCheck = new TrainBookInitParams(trainRouteGo, trainRouteBack);
        paramsCheck.setCustomItem(customItem);
        paramsCheck.setAppointVettingPersonID(approverCustom != null ? approverCustom.getID() : "");
        paramsCheck.setAppointVettingPersonName(approverCustom != null ? approverCustom.getName() : "");
        paramsCheck.setPayType(payType);
        paramsCheck.setCheckPassengers(travelerList);
        paramsCheck.setAuthorizationCode(etAuthorizationCode.getText().toString().trim());
        mPresenter.checkReasonCode(paramsCheck);
    }

    /**
     * Shown when the violation dialog's rank link asks for the travel standard.
     */
    @Override
    public void getTrainTravelStandardSuccess(TravelRankResult result) {
        if (result != null) {
            new TravelRankDialog(context, result).build(3);
        }
    }

    /**
     * On a violation, submission waits for the reason dialog and then carries getViolateName(10)
     * and the chosen reason. Without a violation it goes straight on with empty reasons. A null
     * result submits with no vetting steps and no vetting needed.
     */
    @Override
    public void checkReasonCodeSuccess(VettingAndReasonResult result) {
        if (result != null && result.isViolate()) {
            TrainBookActivity activity = this;
            new ReasonCodeDialog(context, (dialog, reasonCodeBean) -> {
                String reasonCode = result.getViolateName(10);
                activity.skipTrainSubmit(result.getTrainVettingProcessList(), reasonCode, reasonCodeBean, result.isNeedVetting());
            }, result).setViolateRank(() -> mPresenter.getTrainTravelStandard(travelerList)).build(result.isDisplayOtherItem());
        } else if (result != null) {
            skipTrainSubmit(result.getTrainVettingProcessList()
                    , "", "", result.isNeedVetting());
        } else {
            skipTrainSubmit(new ArrayList<>(), "", "", false);
        }
    }

    /**
     * 点击下一步时的判断
     */
    public void nextAction(TrainNormalSettings trainNormalSettings) {
        // Checks run in a fixed order; the first failure shows a toast and stops the flow.
        String purpose = etPurpose.getText().toString().trim();
        String auth = etAuthorizationCode.getText().toString().trim();
        if (travelerList == null || travelerList.size() == 0) {
            ToastUtils.showShort(R.string.show_passenger_not_empty);
        } else if (trainNormalSettings.isRequiredCustomItem() && customItem == null) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_choose_x, trainNormalSettings.getCustomItemName()));
        } else if (trainNormalSettings.isRequiredPurpose() && StrUtil.isEmpty(purpose)) {
            ToastUtils.showShort(R.string.show_purpose_not_empty);
        } else if (trainNormalSettings.isRequiredAuthorizationCode() && StrUtil.isEmpty(auth)) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_input_x, trainNormalSettings.getAuthorizationCodeName()));
        } else if (trainNormalSettings.isDesignatorVetting() && approverCustom == null) {
            ToastUtils.showShort(R.string.show_vetting_not_empty);
        } else if (contactList == null || contactList.size() == 0) {
            ToastUtils.showShort(R.string.show_contact_not_empty);
        } else if (payType == 0) {
            ToastUtils.showShort(R.string.show_select_pay);
        } else if ((seatSelectAdapter != null
                && selectList != null
                && selectList.size() > 0
                && selectList.size() % travelerList.size() > 0)) {
            ToastUtils.showShort(R.string.show_not_select_seat);
        } else {
            // For each contact, a phone is required when SMS is needed and an email when email is
            // needed, and any value given must match its pattern. The toast names the first
            // contact that fails.
            for (ContactEntity contactsBean : contactList) {
                if (StrUtil.isEmpty(contactsBean.getMobile()) && contactsBean.needSms()) {
                    ToastUtils.showShort(contactsBean.getName() + getResources().getString(R.string.show_phone_not_empty));
                    return;
                }

                if (StrUtil.isNotEmpty(contactsBean.getMobile()) && !RegexUtils.isValidEMobile(contactsBean.getMobile())) {
                    ToastUtils.showShort(contactsBean.getName() + getResources().getString(R.string.show_phone_error));
                    return;
                }

                if (StrUtil.isEmpty(contactsBean.getEmail()) && contactsBean.needEmail()) {
                    ToastUtils.showShort(contactsBean.getName() + getResources().getString(R.string.show_email_not_empty));
                    return;
                }

                if (StrUtil.isNotEmpty(contactsBean.getEmail()) && !RegexUtils.isValidEMail(contactsBean.getEmail())) {
                    ToastUtils.showShort(contactsBean.getName() + getResources().getString(R.string.show_email_error));
                    return;
                }
            }
            // 去程
            if (trainRouteGo != null) {
                trainRouteGo.setChooseSeats(seatSelectAdapter != null ? seatSelectAdapter.getTripSeat(false) : "");
            }
            // 返程
            if (trainRouteBack != null) {
                trainRouteBack.setChooseSeats(seatSelectAdapter != null ? seatSelectAdapter.getTripSeat(true) : "");
            }
            // Continues in verifyPassengerSuccess.
            mPresenter.verifyPassenger(travelerList);
        }
    }

    /**
     * Collects the form state into order parameters and a submit bean, serializes both to JSON and
     * opens the submit screen. This screen stays in the back stack. totalPrice is the value from
     * the last displayPriceDetails run.
     */
    public void skipTrainSubmit(List<VettingProcessEntity> trainVettingProcessList, String reasonCode, String reasonCodeBean, boolean needVetting) {
        String deliveryAddress = "";
        // 发送方式为2或3时送票地址为空
        if (deliveryType == 2
                || deliveryType == 3) {
            deliveryAddress = "";
        } else {
            deliveryAddress = etDeliveryAddress.getText().toString().trim();
        }
        //去程返程提交
        TrainOrderParams orderParams = new TrainOrderParams(trainRouteGo, trainRouteBack, isPrivate);
        orderParams.setPassengers(travelerList);
        orderParams.setContacts(contactList);
        orderParams.setCustomItem(customItem);
        orderParams.setDeliveryInfo(deliveryType, deliveryAddress);
        orderParams.setPayType(payType);
        orderParams.setPurpose(etPurpose.getText().toString().trim());
        // The typed field text is sent here, not the raw OA extra used by the init request.
        orderParams.setAuthorizationCode(etAuthorizationCode.getText().toString().trim());
        orderParams.setAcptStanding(chAcceptNoSeat.isChecked());
        orderParams.setAppointVettingPersonID(approverCustom != null ? approverCustom.getID() : "");
        orderParams.setAppointVettingPersonName(approverCustom != null ? approverCustom.getName() : "");

        orderParams.setViolationRankName(reasonCode);
        orderParams.setViolationRankReason(reasonCodeBean);
        // The OA flag is true when the launching screen passed a non-empty authorization code.
        orderParams.setOA(isOAQury);

        TrainSubmitBean trainSubmitBeanTemp = new TrainSubmitBean(bookInit, orderParams);

        trainSubmitBeanTemp.setTrainInfoGo(trainRouteGo);
        trainSubmitBeanTemp.setTrainInfoBack(trainRouteBack);
        // A round trip is marked whenever a return route exists; the delivery type is passed as
        // its display label.
        trainSubmitBeanTemp.setRoundTrip(trainRouteBack != null);
        trainSubmitBeanTemp.setPrivate(isPrivate);
        trainSubmitBeanTemp.setDeliveryType(HsUtil.getDeliveryType(deliveryType));
        trainSubmitBeanTemp.setDeliveryAddress(deliveryAddress);
        trainSubmitBeanTemp.setVettingProcessList(trainVettingProcessList);
        trainSubmitBeanTemp.setNeedVetting(needVetting);
        trainSubmitBeanTemp.setTotalPrice(totalPrice);

        Intent intent = new Intent(context, TrainSubmitActivity.class);
        intent.putExtra("trainSubmitInfo", JSONTools.objectToJson(trainSubmitBeanTemp));
        intent.putExtra("orderParams", JSONTools.objectToJson(orderParams));
        startActivity(intent);
    }

    /**
     * Always returns false; the screen closes only when the user confirms in the dialog.
     */
    @Override
    protected boolean onClickBackOperation() {
        TrainBookActivity activity = this;
        new AlertDialog(context, R.string.leave_fill_in_order)
                .setListener(activity::finish)
                .build();

        return false;
    }

}
