/*
 * Collects the details of one hotel room booking and takes the order through a chain of presenter
 * checks before it opens the submit screen. initData reads the stay dates and travel type from
 * Hawk and the hotel from the intent, then fills the header and sets up the room-count grid. It
 * then asks the presenter for booking init data; getHotelBookInitSuccess shows or hides the
 * optional fields from the returned settings and stores the fee breakdown that displayPriceDetails
 * renders. Each room pick asks for new fees, which come back through reCalculateFee. The Next
 * button runs nextAction; private trips go straight to skipHotelSubmit, and business trips pass
 * through checkVetting, checkReasonCode and checkOrderRepeat, each answered by a callback here.
 */
package com.zenvevan.homsom.business.activity.hotel;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.widget.AlertDialog;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.business.activity.adapter.RoomAdapter;
import com.zenvevan.homsom.business.activity.base.BaseBookActivity;
import com.zenvevan.homsom.business.contract.hotel.HotelBookContract;
import com.zenvevan.homsom.business.data.entity.CheckRankResult;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelBookInitEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelChargeInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckVettingResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoBean;
import com.zenvevan.homsom.business.data.entity.hotel.PricePerNightEntity;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.HotelSettingsEntity;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.hotel.HotelBookInitParams;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;
import com.zenvevan.homsom.business.presenter.hotel.HotelBookPresenter;
import com.zenvevan.homsom.business.widget.dialog.ItemManageDialog;
import com.zenvevan.homsom.business.widget.dialog.ReasonCodeDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.business.widget.dialog.hotel.HotelArriveTimeDialog;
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
 * travelerList, contactList and contactAdapter are not declared here, so they are inherited
 * fields; this class reads and fills them.
 */
public class HotelBookActivity extends BaseBookActivity<HotelBookPresenter> implements HotelBookContract.View {

    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;
    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    @BindView(R.id.ll_time_to_shop_container)
    LinearLayout llTimeToShopContainer;
    @BindView(R.id.ll_special_needs_container)
    LinearLayout llSpecialNeedsContainer;
    @BindView(R.id.ll_room_amount)
    LinearLayout llRoomAmount;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;
    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVetting;
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_type)
    TextView tvHotelType;
    @BindView(R.id.tv_hotel_room_info)
    TextView tvHotelRoomInfo;
    @BindView(R.id.tv_hotel_cancel_rule)
    TextView tvHotelCancelRule;
    @BindView(R.id.tv_check_in_date)
    TextView tvCheckInDate;
    @BindView(R.id.tv_check_out_date)
    TextView tvCheckOutDate;
    @BindView(R.id.tv_room_amount)
    TextView tvRoomAmount;
    @BindView(R.id.tv_room_amount_desc)
    TextView tvRoomAmountDesc;
    @BindView(R.id.tv_guest_need)
    TextView tvGuestNeed;
    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;
    @BindView(R.id.tv_time_to_shop)
    TextView tvTimeToShop;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_base_service_price)
    TextView tvBaseServicePrice;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.et_special_needs)
    EditText etSpecialNeeds;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    @BindView(R.id.et_authorization_code)
    EditText etAuthorizationCode;
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;
    @BindView(R.id.iv_room_amount)
    ImageView ivRoomAmount;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;
    @BindView(R.id.v_room_line)
    View vRoomLine;
    @BindView(R.id.rv_room_amount)
    RecyclerView rvRoomAmount;

    /**
     * Latest fee breakdown, replaced by getHotelBookInitSuccess and by each reCalculateFee answer;
     * while it is null, displayPriceDetails shows a zero total and no rows.
     */
    private HotelChargeInfoEntity chargeInfo;

    private BusinessItemEntity customItem;
    /**
     * Zero means no pay type is chosen, and nextAction refuses to continue while it stays zero.
     */
    private int payType;
    /**
     * Approver picked in the approver dialog; stays null until then, and nextAction requires it
     * when the settings ask for a designated approver.
     */
    private ApproversEntity approverCustom;
    /**
     * Default arrival time, shown in initData and passed to the arrival dialog as its starting
     * value.
     */
    private String arriveTime = "18:00";

    private boolean isPrivate;
    private HotelInfoBean hotelInfoBean;
    private HotelBookInitEntity bookInit;

    private long checkInDate;
    private long checkOutDate;
    /**
     * height holds the last measured height of the price panel and sets the distance of its enter
     * and exit animations; roomAmount starts at 1 until initRoomAmount replaces it.
     */
    private int height, roomAmount = 1;
    /**
     * True when the intent carries a non-empty OA code; the code field is then locked and the flag
     * is copied into the order params.
     */
    private boolean isOAQury;

    @Override
    protected HotelBookPresenter createPresenter() {
        return new HotelBookPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initEvent() {
        super.initEvent();

        // The base info block stays hidden until getHotelBookInitSuccess makes it visible.
        llBaseInfoContainer.setVisibility(View.GONE);

        // These rows share the onClick switch below; the gray overlay and the bottom price bar use
        // their own lambdas instead.
        llCustomItemContainer.setOnClickListener(this);
        llTimeToShopContainer.setOnClickListener(this);
        llRoomAmount.setOnClickListener(this);
        llPayContainer.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        llVetting.setOnClickListener(this);

        scPriceDetailsContainer.setVisibility(View.GONE);

        vBackgroundGray.setOnClickListener(view -> hidePriceDetails(true));

        // The panel is made visible before hidePriceDetails(false), so the enter animation runs on
        // a shown view; a second tap lands in the closing branch, because the overlay is then
        // visible.
        llBottomPrice.setOnClickListener(view -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            hidePriceDetails(false);
        });

        super.init(2);

        // throttleFirst lets through at most one tap per second; taps before bookInit arrives are
        // ignored, because nextAction reads its settings from bookInit.
        addSubscribe(RxView.clicks(tvNext)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (bookInit != null) {
                        hidePriceDetails(true);
                        hideInput();
                        nextAction(bookInit.getSetting());
                    }
                }));

    }

    /**
     * Picks one of three cases from the request and whether the gray overlay is showing. If a hide
     * is asked while the overlay is already gone, the overlay stays gone and nothing animates. If
     * a show is asked while it is gone, the arrow turns to 90, the overlay appears and the panel
     * slides in over height in 350 ms. Any call while the overlay is visible closes everything,
     * with the arrow turned to 270.
     */
    private void hidePriceDetails(boolean isHide) {
        boolean flag = vBackgroundGray.getVisibility() == View.VISIBLE;
        if (isHide && !flag) {
            vBackgroundGray.setVisibility(View.GONE);
        } else if (!isHide && !flag) {
            ivBottomPrice.setRotation(90f);
            vBackgroundGray.setVisibility(View.VISIBLE);

            AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350L);
        } else {
            vBackgroundGray.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270f);

            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350L);
        }
    }

    @Override
    protected void initData() {

        // Stay dates and travel type come from Hawk, with defaults of 0 when the keys are missing.
        checkInDate = Hawk.get("CheckInDate", 0L);
        checkOutDate = Hawk.get("CheckOutDate", 0L);
        // A TravelType of 1 marks a private booking; this picks the title here and, in nextAction,
        // whether the approval checks run.
        isPrivate = Hawk.get("TravelType", 0) == 1;
        tvTitle.setText(getResources().getString(isPrivate ? R.string.hotel_book_private : R.string.hotel_book_business));

        Intent intent = getIntent();
        if (intent.hasExtra("hotelInfo")) {
            hotelInfoBean = (HotelInfoBean) intent.getSerializableExtra("hotelInfo");
        }

        // An empty bean stands in when the extra is missing, so the getters below are still called
        // on an object.
        if (hotelInfoBean == null) {
            hotelInfoBean = new HotelInfoBean();
        }

        tvTimeToShop.setText(arriveTime);

        tvHotelName.setText(hotelInfoBean.getHotelName());
        tvHotelType.setText(hotelInfoBean.getRatePlanName());
        // A " | " goes after the bed type only when it is non-empty, and before breakfast only
        // when breakfast is non-empty; for example, bed "King" with no breakfast gives "King | "
        // followed by the capacity text.
        tvHotelRoomInfo.setText(StrUtil.appendTo(hotelInfoBean.getBedType(), StrUtil.isNotEmpty(hotelInfoBean
                .getBedType()) ? " | " : "", AndroidUtils.getInt(context, R.string.can_check_in_guest, hotelInfoBean
                .getCapcity()), StrUtil.isNotEmpty(hotelInfoBean.getBreakFast()) ? " | " : "", hotelInfoBean
                .getBreakFast()));
        tvHotelCancelRule.setText(hotelInfoBean.getCancelRuleDesc());

        String checkInStr = getResources().getString(R.string.check_in) + " " + DateUtils.convertToStr(checkInDate,
                "yyyy-MM-dd");
        tvCheckInDate.setText(checkInStr);

        // The check-out line is built from three spans: the label, the date padded with spaces,
        // and the night count from DateUtils.differentDays(checkInDate, checkOutDate).
        TextSpanUtil.create(context)
                .addSection(R.string.check_out)
                .addSection(" " + DateUtils.convertToStr(checkOutDate, "yyyy-MM-dd") + " ")
                .addSection(AndroidUtils.getInt(context, R.string.total_of_nights, DateUtils.differentDays(
                        checkInDate, checkOutDate))).showIn(tvCheckOutDate);

        tvRoomAmount.setText(AndroidUtils.getInt(context, R.string.room, roomAmount));
        tvRoomAmountDesc.setText(String.format(getResources().getString(R.string.room_amount_desc), hotelInfoBean
                .getCapcity()));

        // With a capacity of 3 the text gets "1~3"; with a capacity of 1 it gets just "1".
        tvGuestNeed.setText(AndroidUtils.getStr(context, R.string.guest_need, (hotelInfoBean.getCapcity() > 1 ?
                "1~" :
                "") + hotelInfoBean.getCapcity()));

        // Travelers chosen on an earlier screen are read from Hawk, with an empty list when the
        // key is missing.
        travelerList = Hawk.get("BeforeTravelerList", new ArrayList<>());

        if (travelerList != null && travelerList.size() > 0) {
            //按每间可住人数计算最少房间数
            int room = travelerList.size() / hotelInfoBean.getCapcity() + (travelerList.size() % hotelInfoBean
                    .getCapcity() == 0 ?
                    0 :
                    1);
            // Worked example: 5 travelers with a capacity of 2 gives 5/2 = 2 plus 1 for the
            // remainder, so 3 rooms; the limit of 6 offers 3, 4 and 5 rooms, so there are never
            // more rooms than travelers.
            initRoomAmount(room, travelerList.size() + 1);
            super.initPassenger(travelerList, true);
        } else {
            // With no earlier travelers, the grid offers 1 to 9 rooms and the presenter loads
            // frequent travelers, which come back in quickFrequentTravelerSuccess.
            initRoomAmount(1, 10);
            mPresenter.quickFrequentTraveler(isPrivate, 2);
        }

        String oaCode = intent.getStringExtra("oaAuthCode");
        isOAQury = StrUtil.isNotEmpty(oaCode);
        if (isOAQury) {
            etAuthorizationCode.setText(oaCode);
            // An OA code cannot be edited and is drawn in black rather than as a hint.
            AndroidUtils.textNoEditing(etAuthorizationCode, true);
            etAuthorizationCode.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_0));
        }

        // roomAmount here already holds the minimum set by initRoomAmount; the answer comes back
        // in getHotelBookInitSuccess or getHotelBookInitFailure.
        HotelBookInitParams hotelBookInitParams = new HotelBookInitParams(hotelInfoBean, roomAmount);
        hotelBookInitParams.setCheckGuests(travelerList);
        hotelBookInitParams.setAuthorizationCode(getIntent().getStringExtra("oaAuthCode"));
        mPresenter.getHotelBookInitInfo(hotelBookInitParams);
    }


    /**
     * Offers room counts from room up to limit - 1, so limit is exclusive, laid out in a grid of 5
     * columns; it also makes room the current count.
     */
    private void initRoomAmount(int room, int limit) {
        List<Integer> roomAmountList = new ArrayList<>();
        for (int i = room; i < limit; i++) {
            roomAmountList.add(i);
        }

        RoomAdapter roomAdapter = new RoomAdapter(roomAmountList, room);
        rvRoomAmount.setLayoutManager(new GridLayoutManager(context, 5));
        rvRoomAmount.setHasFixedSize(true);
        rvRoomAmount.setNestedScrollingEnabled(false);
        rvRoomAmount.setAdapter(roomAdapter);

        // Taps at a position past the end of the data, on the count already chosen, or on a count
        // that is not positive, are ignored; otherwise the label, the fee request and the
        // highlight are all updated.
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter != null && adapter.getData().size() > position) {
                int r = (int) adapter.getItem(position);
                if (roomAmount != r && r > 0) {
                    roomAmount = r;
                    tvRoomAmount.setText(AndroidUtils.getInt(context, R.string.room, roomAmount));
                    mPresenter.reCalculateFee(new HotelBookInitParams(hotelInfoBean, roomAmount));
                    roomAdapter.setDefaultRoom(roomAmount);
                }
            }
        });

        // A fee request goes out at once for the starting count; in initData this happens before
        // getHotelBookInitInfo is called.
        this.roomAmount = room;
        tvRoomAmount.setText(AndroidUtils.getInt(context, R.string.room, roomAmount));
        mPresenter.reCalculateFee(new HotelBookInitParams(hotelInfoBean, roomAmount));
    }

    @Override
    public void onClick(View view) {
        // A fast second tap is dropped, and the keyboard is closed before any dialog opens.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        hideInput();
        switch (view.getId()) {
            case R.id.ll_custom_item_container:
                // Needs bookInit, because the dialog title and whether new items may be added come
                // from its settings.
                if (bookInit != null) {
                    new ItemManageDialog(context, customItemEntity -> {
                        customItem = customItemEntity;
                        tvCustomItem.setText(customItemEntity.getName());
                    }).setTitle(bookInit.getSetting().getCustomItemName())
                            .setAdd(bookInit.getSetting().isAllowAddCustomItem())
                            .build(4);
                }
                break;
            case R.id.ll_pay_container:
                if (bookInit != null) {
                    List<SelectEntity> list = new ArrayList<>();
                    // Each pay type code from the init data is turned into a label with
                    // HsUtil.getPayType; the pick stores both the code and the label.
                    for (int type : bookInit.getPayTypes()) {
                        list.add(new SelectEntity(type, HsUtil.getPayType(type)));
                    }

                    new BottomPickerDialog<SelectEntity>(context,
                            (position, item) -> {
                                payType = item.getType();
                                tvPay.setText(item.getTitle());
                            })
                            .setDefault(tvPay)
                            .build(list);
                }
                break;
            case R.id.ll_time_to_shop_container:
                new HotelArriveTimeDialog(context, arriveTime, arriveTime -> {
                    this.arriveTime = arriveTime;
                    tvTimeToShop.setText(this.arriveTime);
                }).build();
                break;
            case R.id.ll_room_amount:
                // Opens or closes the room grid; the divider is hidden while the grid shows, and
                // the arrow uses the same 90 and 270 turns as the price bar.
                if (rvRoomAmount.getVisibility() == View.GONE) {
                    vRoomLine.setVisibility(View.GONE);
                    rvRoomAmount.setVisibility(View.VISIBLE);
                    ivRoomAmount.setRotation(90f);
                } else {
                    vRoomLine.setVisibility(View.VISIBLE);
                    rvRoomAmount.setVisibility(View.GONE);
                    ivRoomAmount.setRotation(270f);
                }
                break;
            case R.id.ll_actionbar_back:
                onClickBackOperation();
                break;
            case R.id.ll_vetting_container:
                // The picker opens only when the settings allow a choice among the returned
                // approvers; otherwise a toast asks for an approver to be set.
                if (bookInit != null && bookInit.getSetting().canSelectVetting(bookInit.getApprovers())) {
                    List<BusinessItemEntity> list = new ArrayList<>();
                    for (ApproversEntity approversEntity : bookInit.getApprovers()) {
                        // Each approver is wrapped with itself as the item data, and the
                        // instanceof check in the callback takes it back out.
                        list.add(new BusinessItemEntity(approversEntity.getID(), approversEntity.getName(),
                                approversEntity));
                    }

                    new ItemSelectDialog<ApproversEntity>(context,
                            item -> {
                                if (item.getData() != null && item.getData() instanceof ApproversEntity) {
                                    approverCustom = (ApproversEntity) item.getData();
                                    tvVetting.setText(approverCustom.getName());
                                }
                            }).setItemList(list)
                            .build(getResources().getString(R.string.vetting_person));
                } else {
                    ToastUtils.showShort(R.string.show_set_vetting);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_hotel_book;
    }

    @Override
    public void getHotelBookInitFailure(HSThrowable throwable) {

        // Retry builds the same request as initData, using the current roomAmount and travelers.
        showErrorView(throwable, () -> {
            HotelBookInitParams hotelBookInitParams = new HotelBookInitParams(hotelInfoBean, roomAmount);
            hotelBookInitParams.setCheckGuests(travelerList);
            hotelBookInitParams.setAuthorizationCode(getIntent().getStringExtra("oaAuthCode"));
            mPresenter.getHotelBookInitInfo(hotelBookInitParams);
        });
    }

    @Override
    protected int getLimitCount() {
        // Capacity times rooms, with a capacity of 1 when there is no hotel bean; for example, a
        // capacity of 2 and 3 rooms gives 6, the same cap that nextAction enforces.
        return (hotelInfoBean != null ? hotelInfoBean.getCapcity() : 1) * roomAmount;
    }

    @Override
    protected CommonSettingsEntity getCommonSettings() {
        // Never returns null: an empty CommonSettingsEntity is returned when init data or its
        // common settings are missing.
        CommonSettingsEntity settings = bookInit != null ? bookInit.getCommonSettings() : null;
        return settings == null ? new CommonSettingsEntity() : settings;
    }

    @Override
    protected ConfigureNoticeInfo getNoticeInfo(boolean isPayStatus) {
        // Stays an empty notice object until init data exists.
        ConfigureNoticeInfo info = new ConfigureNoticeInfo();
        if (bookInit != null) {
            info.setSendMessageSettingsHotel(bookInit.getSetting(), isPayStatus);
        }
        return info;
    }

    @Override
    public void quickFrequentTravelerSuccess(List<TravelerEntity> travelerList) {
        super.initQuickTraveler(travelerList);
    }

    @Override
    public void getHotelBookInitSuccess(HotelBookInitEntity hotelBookInitEntity) {
        // Stored even when null; a null answer changes nothing else, so the base info block stays
        // hidden and Next stays inactive.
        this.bookInit = hotelBookInitEntity;

        if (bookInit != null) {
            HotelSettingsEntity settings = bookInit.getSetting();

            llBaseInfoContainer.setVisibility(View.VISIBLE);

            //自定义项
            boolean isVisible = settings.isDisplayCustomItem();
            // When shown, the hint text reflects whether the custom item is required.
            if (isVisible) {
                llCustomItemContainer.setVisibility(View.VISIBLE);
                tvCustomItemTitle.setText(settings.getCustomItemName());
                tvCustomItem.setHint(HsUtil.hintSelectText(settings.isRequiredCustomItem()));
                tvCustomItem.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));
            } else {
                llCustomItemContainer.setVisibility(View.GONE);
            }

            //出差事由
            llPurposeContainer.setVisibility(settings.isDisplayPurpose() ? View.VISIBLE : View.GONE);
            etPurpose.setHint(HsUtil.hintInputText(settings.isRequiredPurpose()));
            etPurpose.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            //授权码
            llAuthorizationCode.setVisibility(settings.isDisplayAuthorizationCode() ? View.VISIBLE : View.GONE);
            tvAuthorizationTitle.setText(settings.getAuthorizationCodeName());
            etAuthorizationCode.setHint(HsUtil.hintInputText(settings.isRequiredAuthorizationCode()));
            etAuthorizationCode.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            //指定审批人
            llVetting.setVisibility(settings.isDesignatorVetting() ? View.VISIBLE : View.GONE);

            //支付方式
            llPayContainer.setVisibility(HsUtil.getVisibility(Hawk.get("TravelType", 0) == 0));
            payType = bookInit.getPayTypes().size() > 0 ? bookInit.getPayTypes().get(0) : 0;
            tvPay.setText(HsUtil.getPayType(payType));

            //联系人
            if (bookInit.getDefaultContact() != null) {
                contactList.add(bookInit.getDefaultContact());
                contactAdapter.notifyDataSetChanged();
            }

            chargeInfo = bookInit.getChargeInfo();
            displayPriceDetails();
        }
    }

    @Override
    public void reCalculateFee(HotelChargeInfoEntity chargeInfo) {
        // Answer to the fee requests from initRoomAmount and from room taps; the price panel is
        // rebuilt with the new breakdown.
        this.chargeInfo = chargeInfo;
        displayPriceDetails();
    }

    @Override
    public void checkVettingSuccess(HotelOrderParams orderParams, HotelBookInitParams initParams,
                                    HotelCheckVettingResult result) {
        // When approval is needed but the approvers differ, the chain stops at a warning;
        // otherwise the vetting flag and process list go into the order and the reason-code check
        // follows.
        if (result.isNeedVetting() && !result.isSameVetting()) {
            new AlertWarnDialog(context, R.string.hint_approval_inconsistent).build();
        } else {
            orderParams.setNeedVetting(result.isNeedVetting());
            orderParams.setVettingProcessList(result.getVettingProcessList());
            mPresenter.checkReasonCode(orderParams, initParams);
        }
    }

    @Override
    public void getHotelTravelStandardSuccess(TravelRankResult result) {
        // Shows the travel standard that the reason dialog asks for through setViolateRank.
        if (result != null) {
            new TravelRankDialog(context, result).build(2);
        }
    }

    @Override
    public void checkReasonCodeSuccess(HotelOrderParams orderParams, CheckRankResult result) {
        // For a violation, the dialog gathers a reason, and the violation name and reason are
        // written into the order before the repeat check; without a violation, the repeat check
        // runs at once.
        if (result != null && result.isViolate()) {
            new ReasonCodeDialog(context, (dialog, reason) -> {
                orderParams.setViolationRankName(result.getViolateName(2));
                orderParams.setViolationRankReason(reason);
                mPresenter.checkOrderRepeat(orderParams);
            }, result).setViolateRank(() -> mPresenter.getHotelTravelStandard(travelerList))
                    .build(result.isDisplayOtherItem());
        } else {
            mPresenter.checkOrderRepeat(orderParams);
        }
    }

    @Override
    public void checkOrderRepeatSuccess(HotelOrderParams orderParams, HotelCheckOrderRepeatResult result) {
        // For a likely duplicate order the message is shown, and confirming goes on to submit
        // anyway; otherwise submit follows directly.
        if (result != null && result.isRepeat()) {
            new AlertDialog(context, result.getMessage())
                    .setListener(() -> skipHotelSubmit(orderParams))
                    .setRightId(R.string.keep)
                    .build();
        } else {
            skipHotelSubmit(orderParams);
        }
    }

    @Override
    protected void displayPriceDetails() {

        //插入金额明细
        llPriceShowContainer.removeAllViews();
        // The rows are cleared on every call, so repeated fee updates replace the rows instead of
        // stacking them.
        if (chargeInfo != null) {

            tvBaseServicePrice.setText(StrUtil.appendTo(getResources().getString(R.string.service), "  ", StrUtil
                    .showPriceToStr(chargeInfo.getServiceCharge())));

            // One row per night, each given roomAmount; the last argument is true for every row
            // after the first.
            for (int i = 0; i < chargeInfo.getPricePerNights().size(); i++) {
                PricePerNightEntity p = chargeInfo.getPricePerNights().get(i);
                View view = ViewBuild.buildHotelPriceShowView(context, p.getHotelTimeCMD(), p.getPrice(), roomAmount
                        , i > 0);
                llPriceShowContainer.addView(view);
            }

            // The service charge row comes last; its flag is true only when nightly rows come
            // before it.
            View view = ViewBuild.buildPriceShowView(context, R.string.service, StrUtil.showPriceToStr(chargeInfo
                    .getServiceCharge()), chargeInfo.getPricePerNights().size() > 0 ? true : false);
            llPriceShowContainer.addView(view);
        }

        //总金额
        tvTotalPrice.setText(chargeInfo != null ? StrUtil.showPriceToStr(chargeInfo.getTotalPrice()) : getResources()
                .getString(R.string.cny) + "0");

        // 设置底部显示金额详情的容器高度
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (height > CoreApplication.screenHeight * 0.7) {
            params.height = (int) (CoreApplication.screenHeight * 0.7);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        scPriceDetailsContainer.setLayoutParams(params);
        // The panel is hidden again after each rebuild, until the bottom bar shows it.
        scPriceDetailsContainer.setVisibility(View.GONE);
    }

    /**
     * Runs the checks in a fixed order, and the first one that fails shows a toast and returns.
     * Guests must number from roomAmount up to capacity times roomAmount; for example, 3 rooms of
     * capacity 2 allow 3 to 6 guests. If every check passes, it builds the order from the screen
     * state.
     */
    public void nextAction(HotelSettingsEntity settings) {
        String purpose = etPurpose.getText().toString().trim(); //出差事由
        String otherMsg = etSpecialNeeds.getText().toString().trim(); //其他需求
        String authorizationCode = etAuthorizationCode.getText().toString().trim(); //授权码

        int maxCount = (hotelInfoBean != null ? hotelInfoBean.getCapcity() : 1) * roomAmount;

        if (travelerList == null || travelerList.size() == 0) {
            ToastUtils.showShort(R.string.show_guest_not_empty);
            return;
        }

        if (travelerList.size() < roomAmount) {
            ToastUtils.showShort(AndroidUtils.getInt(context, R.string.show_guest_at_least_need, roomAmount));
            return;
        }

        if (travelerList.size() > maxCount) {
            ToastUtils.showShort(AndroidUtils.getInt(context, R.string.show_guest_at_most_need, maxCount));
            return;
        }

        if (StrUtil.isEmpty(arriveTime)) {
            ToastUtils.showShort(R.string.show_arrive_time);
            return;
        }

        //自定义项
        if (settings.isRequiredCustomItem() && customItem == null) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_choose_x, settings.getCustomItemName
                    ()));
            return;
        }

        //出差事由
        if (settings.isRequiredPurpose() && StrUtil.isEmpty(purpose)) {
            ToastUtils.showShort(R.string.show_purpose_not_empty);
            return;
        }

        //授权码
        if (settings.isRequiredAuthorizationCode() && StrUtil.isEmpty(authorizationCode)) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_input_x, settings
                    .getAuthorizationCodeName()));
            return;
        }

        //指定审批人
        if (settings.isDesignatorVetting() && approverCustom == null) {
            ToastUtils.showShort(R.string.show_vetting_not_empty);
            return;
        }

        if (contactList == null || contactList.size() == 0) {
            ToastUtils.showShort(R.string.show_contact_not_empty);
            return;
        }

        if (payType == 0) {
            ToastUtils.showShort(R.string.show_select_pay);
            return;
        }

        //校验联系人的信息
        for (ContactEntity c : contactList) {
            if (StrUtil.isEmpty(c.getMobile()) && c.needSms()) {
                ToastUtils.showShort(c.getName() + getResources().getString(R.string.show_phone_not_empty));
                return;
            }

            if (StrUtil.isNotEmpty(c.getMobile()) && !RegexUtils.isValidEMobile(c.getMobile())) {
                ToastUtils.showShort(c.getName() + getResources().getString(R.string.show_phone_error));
                return;
            }

            if (StrUtil.isEmpty(c.getEmail()) && c.needEmail()) {
                ToastUtils.showShort(c.getName() + getResources().getString(R.string.show_email_not_empty));
                return;
            }

            if (StrUtil.isNotEmpty(c.getEmail()) && !RegexUtils.isValidEMail(c.getEmail())) {
                ToastUtils.showShort(c.getName() + getResources().getString(R.string.show_email_error));
                return;
            }
        }

        // Gathers all screen state into the order; the approver ID and name become empty strings
        // when no approver was picked.
        HotelOrderParams orderParams = new HotelOrderParams(bookInit, hotelInfoBean, roomAmount);
        orderParams.setChargeInfo(chargeInfo);
        orderParams.setGuests(travelerList);
        orderParams.setContacts(contactList);
        orderParams.setSpecificRequirements(otherMsg);
        orderParams.setCustomItem(customItem);
        orderParams.setArrivalTime(arriveTime);
        orderParams.setPurpose(purpose);
        orderParams.setAuthorizationCode(authorizationCode);
        orderParams.setPayType(payType);
        orderParams.setAppointVettingPersonID(approverCustom != null ? approverCustom.getID() : "");
        orderParams.setAppointVettingPersonName(approverCustom != null ? approverCustom.getName() : "");
        orderParams.setOA(isOAQury);

        // Private bookings skip the approval, reason and repeat checks; business bookings start
        // the chain with checkVetting, which continues in checkVettingSuccess.
        if (isPrivate) {
            skipHotelSubmit(orderParams);
        } else {
            HotelBookInitParams hotelBookInitParams = new HotelBookInitParams(hotelInfoBean, roomAmount);
            hotelBookInitParams.setCustomItem(customItem);
            hotelBookInitParams.setAppointVettingPersonID(approverCustom != null ? approverCustom.getID() : "");
            hotelBookInitParams.setAppointVettingPersonName(approverCustom != null ? approverCustom.getName() : "");
            hotelBookInitParams.setPayType(payType);
            hotelBookInitParams.setCheckGuests(travelerList);
            // The authorization code is read from the edit field here, the same value that goes
            // into orderParams.
            hotelBookInitParams.setAuthorizationCode(authorizationCode);

            mPresenter.checkVetting(orderParams, hotelBookInitParams);
        }
    }

    public void skipHotelSubmit(HotelOrderParams orderParams) {
        // Passes the finished order to HotelSubmitActivity under the extra key "orderParams".
        Intent intent = new Intent(context, HotelSubmitActivity.class);
        intent.putExtra("orderParams", orderParams);
        startActivity(intent);
    }
}
