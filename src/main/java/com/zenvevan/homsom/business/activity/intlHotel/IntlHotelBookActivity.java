/*
 * Collects everything needed to book an international hotel room and hands a finished order to the
 * submit screen. Stay data comes from Hawk storage and the launching intent, and the presenter
 * loads the booking settings, approvers, pay types and charges. Settings show or hide form
 * sections, and presenter callbacks redraw the price sheet whenever the room count changes. The
 * Next button validates the form, builds a HotelOrderParams and, for business trips, runs it
 * through the presenter's checks in a fixed order: vetting, then reason code, then repeat order.
 * Private trips skip those checks and go straight to HotelSubmitActivity.
 */
package com.zenvevan.homsom.business.activity.intlHotel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.view.RxView;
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
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.ContactEditAdapter;
import com.zenvevan.homsom.business.activity.adapter.RoomAdapter;
import com.zenvevan.homsom.business.activity.hotel.HotelSubmitActivity;
import com.zenvevan.homsom.business.activity.intlHotel.adapter.IntlHotelGuestEditAdapter;
import com.zenvevan.homsom.business.contract.intlHotel.IntlHotelBookContract;
import com.zenvevan.homsom.business.data.entity.CheckRankResult;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelBookInitEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelChargeInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelCheckVettingResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoBean;
import com.zenvevan.homsom.business.data.entity.hotel.PricePerNightEntity;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.setting.HotelSettingsEntity;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.hotel.HotelBookInitParams;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;
import com.zenvevan.homsom.business.presenter.intlHotel.IntlHotelBookPresenter;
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
 * Acts as the MVP view for IntlHotelBookPresenter. The result callbacks below receive data from
 * it, and onClick handles the static rows registered in initEvent.
 */
public class IntlHotelBookActivity extends BaseHsActivity<IntlHotelBookPresenter> implements View.OnClickListener, IntlHotelBookContract.View {
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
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
    @BindView(R.id.tv_room_amount_desc)
    TextView tvRoomAmountDesc;
    @BindView(R.id.tv_room_amount)
    TextView tvRoomAmount;
    @BindView(R.id.iv_room_amount)
    ImageView ivRoomAmount;
    @BindView(R.id.rv_room_amount)
    RecyclerView rvRoomAmount;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.ll_room_amount)
    LinearLayout llRoomAmount;
    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    @BindView(R.id.et_special_needs)
    EditText etSpecialNeeds;
    @BindView(R.id.tv_time_to_shop)
    TextView tvTimeToShop;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.et_authorization_code)
    EditText etAuthorizationCode;
    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.ll_time_to_shop_container)
    LinearLayout llTimeToShopContainer;
    @BindView(R.id.ll_special_needs_container)
    LinearLayout llSpecialNeedsContainer;
    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;
    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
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
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVetting;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;

    /**
     * Hotel and rate details taken from the "hotelInfo" extra, or an empty bean when that extra is
     * absent, so the getters below never run on null.
     */
    private HotelInfoBean hotelInfoBean;
    /**
     * Stays null until getIntlHotelBookInitSuccess stores the server response. The Next button and
     * the custom item, pay type and approver rows do nothing, or show a toast, while it is null.
     */
    private HotelBookInitEntity bookInit;
    /**
     * Replaced by each reCalculateFee callback and read by displayPriceDetails. It also travels
     * with the order as its charge info.
     */
    private HotelChargeInfoEntity chargeInfo;//费用详情
    /**
     * Holds one entry per guest slot, keyed by a 1-based room number and a 0-based guest index. A
     * slot's traveler may be null until someone is picked for it.
     */
    private List<IntlHotelGuestEntity> guestList;  //房间人员List
    private ContactEditAdapter contactAdapter;    //联系人Adapter
    private IntlHotelGuestEditAdapter passengerAdapter;//住客Adapter
    private List<ContactEntity> contactList;      //联系人List

    /**
     * Set from Hawk storage and changed by the room grid. Changing it rebuilds the guest slots and
     * asks the presenter for new charges.
     */
    private int roomAmount = 1;//房间数
    /**
     * Guests per room, read from Hawk storage with a default of 1. It sets how many slots
     * initPassenger creates for each room.
     */
    private int adultAmount = 0;//成人数
    private boolean isPrivate;//是否因私出行
    /**
     * True when the launching intent carries a non-empty "oaAuthCode". The authorization code
     * field is then locked, and the flag goes into the order and the traveler picker.
     */
    private boolean isOAQury;
    private long checkInDate;//入住日期
    private long checkOutDate;//离店日期
    private BusinessItemEntity customItem;//自定义项
    /**
     * Holds 0 until a pay type is chosen or defaulted from the init data. nextAction refuses to
     * continue while it is 0.
     */
    private int payType;//支付方式
    private String arriveTime = "18:00";//默认18:00
    /**
     * Approver picked in the vetting dialog. Its ID and name go into both the order and the
     * vetting check, or empty strings when none is picked.
     */
    private ApproversEntity approverCustom;//审批人

    /**
     * Measured height of the price details sheet, set in displayPriceDetails and used as the slide
     * distance for the enter and exit animations.
     */
    private int height;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_intlhotel_book;
    }

    @Override
    protected IntlHotelBookPresenter createPresenter() {
        return new IntlHotelBookPresenter();
    }

    /**
     * Wires the click handlers and hides the settings-driven form and the price sheet until data
     * arrives. It also builds the empty contact list.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initEvent() {
        super.initEvent();
        // Stays hidden until getIntlHotelBookInitSuccess makes it visible, so no configurable
        // section shows before its settings are known.
        llBaseInfoContainer.setVisibility(View.GONE);
        llCustomItemContainer.setOnClickListener(this);
        llTimeToShopContainer.setOnClickListener(this);
        llPayContainer.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        llAddContact.setOnClickListener(this);
        llVetting.setOnClickListener(this);
        scPriceDetailsContainer.setVisibility(View.GONE);
        // Tapping the dimmed backdrop closes the price sheet. hidePriceDetails(true) animates it
        // out only when the backdrop is showing.
        vBackgroundGray.setOnClickListener(view -> hidePriceDetails(true));
        // The container is made visible before the toggle so the enter animation has a view to
        // slide. When the sheet is already open, the same call closes it.
        llBottomPrice.setOnClickListener(v -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            hidePriceDetails(false);
        });
        initContact();
        // throttleFirst lets through only the first tap in each one-second window, so double taps
        // cannot start the order chain twice. The keyboard is hidden and the sheet closed before
        // validation starts.
        addSubscribe(RxView.clicks(tvNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            if (bookInit == null) {
                return;
            }
            hidePriceDetails(true);
            hideInput();
            nextAction(bookInit.getSetting());
        }));
    }

    /**
     * Uses the backdrop's visibility as the only record of whether the sheet is open. Opening
     * rotates the arrow to 90 and slides the sheet in over 350 ms by height. Every call made while
     * the sheet is open closes it, rotating the arrow to 270. A close request while it is already
     * closed only hides the backdrop, with no animation.
     */
    private void hidePriceDetails(boolean isHide) {
        boolean isShowing = vBackgroundGray.getVisibility() == View.VISIBLE;
        if (isHide && !isShowing) {
            vBackgroundGray.setVisibility(View.GONE);
        } else if (!isHide && !isShowing) {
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
        //获取公用数据
        checkInDate = Hawk.get("CheckInDate", 0L);  //入住时间
        checkOutDate = Hawk.get("CheckOutDate", 0L);//离店时间
        // A stored TravelType of 1 means a private trip. It selects the title here and makes
        // nextAction skip the presenter checks.
        isPrivate = Hawk.get("TravelType", 0) == 1;
        adultAmount = Hawk.get("IntlAdultAmount", 1);
        roomAmount = Hawk.get("IntlRoomAmount", 1);

        tvTitle.setText(getResources().getString(isPrivate ? R.string.intl_hotel_book_private : R.string.intl_hotel_book_business));
        Intent intent = getIntent();
        if (intent.hasExtra("hotelInfo")) {
            hotelInfoBean = (HotelInfoBean) intent.getSerializableExtra("hotelInfo");
        }
        if (hotelInfoBean == null) {
            hotelInfoBean = new HotelInfoBean();
        }

        tvTimeToShop.setText(arriveTime);

        tvHotelName.setText(hotelInfoBean.getHotelName());   //酒店名称
        tvHotelType.setText(hotelInfoBean.getRatePlanName());//房间名称
        // Builds "bed type | capacity text | breakfast", adding each separator only when the bed
        // type or breakfast string it belongs to is not empty.
        tvHotelRoomInfo.setText(StrUtil.appendTo(hotelInfoBean.getBedType(), StrUtil.isNotEmpty(hotelInfoBean.getBedType()) ? " | " : "",
                AndroidUtils.getInt(context, R.string.can_check_in_guest, hotelInfoBean.getCapcity()),
                StrUtil.isNotEmpty(hotelInfoBean.getBreakFast()) ? " | " : "", hotelInfoBean.getBreakFast()));//房间信息
        tvHotelCancelRule.setText(hotelInfoBean.getCancelRuleDesc());//取消政策
        String checkInStr = getResources().getString(R.string.check_in) + " " + DateUtils.convertToStr(checkInDate, "yyyy-MM-dd");
        tvCheckInDate.setText(checkInStr);//入住日期
        // The check-out line adds a night count taken from DateUtils.differentDays between the two
        // stored dates.
        TextSpanUtil.create(context).addSection(R.string.check_out)
                .addSection(" " + DateUtils.convertToStr(checkOutDate, "yyyy-MM-dd") + " ")
                .addSection(AndroidUtils.getInt(context, R.string.total_of_nights, DateUtils.differentDays(checkInDate, checkOutDate)))
                .showIn(tvCheckOutDate);//离店日期
        tvRoomAmount.setText(AndroidUtils.getInt(context, R.string.room, roomAmount));
        tvRoomAmountDesc.setText(String.format(getResources().getString(R.string.room_amount_desc), hotelInfoBean.getCapcity()));
        // Starts the async load of booking settings. The answer comes back through
        // getIntlHotelBookInitSuccess or getIntlHotelBookInitFailure.
        mPresenter.getIntlHotelBookInitInfo(new HotelBookInitParams(hotelInfoBean, roomAmount));
        // The end bound is exclusive, so the grid offers 1 to 9 rooms.
        initRoomAmount(1, 10);

        // A non-empty guest list saved in Hawk storage is used as it stands. The room picker is
        // then hidden and its row gets no click listener, which locks the room count.
        guestList = Hawk.get("BeforeIntlGuestList", new ArrayList<>());
        if (guestList != null && guestList.size() > 0) {
            rvRoomAmount.setVisibility(View.GONE);
            ivRoomAmount.setVisibility(View.GONE);
            initPassenger(guestList, roomAmount);
        } else {
            llRoomAmount.setOnClickListener(this);
            ivRoomAmount.setVisibility(View.VISIBLE);
            rvRoomAmount.setVisibility(View.VISIBLE);
            // With no saved guests, slots are built fresh: roomAmount rooms times adultAmount
            // guests.
            initPassenger(null, roomAmount);
        }

        //设置OA授权码
        String authorizationCode = intent.getStringExtra("oaAuthCode");
        // An authorization code passed in the intent fills the field and makes it read-only. The
        // text is shown in black so it does not look like a hint.
        isOAQury = StrUtil.isNotEmpty(authorizationCode);
        if (isOAQury) {
            etAuthorizationCode.setText(authorizationCode);
            AndroidUtils.textNoEditing(etAuthorizationCode, true);
            etAuthorizationCode.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_0));
        }
    }

    /**
     * Fills the room grid with the numbers from start up to end minus one, five per row. Picking a
     * different positive number updates the label, asks for new charges, rebuilds the guest slots
     * and moves the adapter's highlight to the new count.
     */
    private void initRoomAmount(int start, int end) {
        List<Integer> list = new ArrayList<>();
        for (int i = start; i < end; i++) {
            list.add(i);
        }
        RoomAdapter adapter = new RoomAdapter(list, start);
        rvRoomAmount.setLayoutManager(new GridLayoutManager(context, 5));
        rvRoomAmount.setHasFixedSize(true);
        rvRoomAmount.setNestedScrollingEnabled(false);
        rvRoomAmount.setAdapter(adapter);
        adapter.setOnItemClickListener((adap, vi, p) -> {
            // Guards against a stale position beyond the adapter's data.
            if (adap == null || adap.getData().size() <= p) {
                return;
            }
            int num = (int) adap.getItem(p);
            if (roomAmount != num && num > 0) {
                roomAmount = num;
                tvRoomAmount.setText(AndroidUtils.getInt(context, R.string.room, roomAmount));
                mPresenter.reCalculateFee(new HotelBookInitParams(hotelInfoBean, roomAmount));
                initPassenger(null, roomAmount);
                adapter.setDefaultRoom(roomAmount);
            }
        });
        // Shows the current count and asks for charges once right away, before the user taps
        // anything.
        tvRoomAmount.setText(AndroidUtils.getInt(context, R.string.room, roomAmount));
        mPresenter.reCalculateFee(new HotelBookInitParams(hotelInfoBean, roomAmount));
    }

    /**
     * Returns the existing slot for the given room and guest index so its chosen traveler survives
     * a rebuild. Otherwise it returns a new empty slot. Slots are found by a linear scan, and the
     * first match wins.
     */
    private IntlHotelGuestEntity getGuest(int roomNo, int guestNo) {
        if (guestList == null) {
            guestList = new ArrayList<>();
        }
        for (IntlHotelGuestEntity intlHotelGuest : guestList) {
            if (intlHotelGuest.getGuestToRoomNo() == roomNo && intlHotelGuest.getGuestToNo() == guestNo) {
                return intlHotelGuest;
            }
        }
        return new IntlHotelGuestEntity(roomNo, guestNo);
    }

    /**
     * Either adopts the given list as the slots or rebuilds them for guestPersonAmount rooms. For
     * example, 2 rooms with 2 adults gives slots (1,0), (1,1), (2,0) and (2,1). The adapter is
     * created on the first call only, and later calls just hand it the new data.
     */
    private void initPassenger(List<IntlHotelGuestEntity> guests, int guestPersonAmount) {
        if (guestList == null) {
            guestList = new ArrayList<>();
        }
        if (guests != null) {
            guestList = guests;
        } else {
            // The new slots are collected before guestList is cleared because getGuest reads
            // guestList. Clearing first would throw away every traveler already chosen.
            List<IntlHotelGuestEntity> list = new ArrayList<>();
            for (int i = 0; i < guestPersonAmount; i++) {  //房间数
                for (int j = 0; j < adultAmount; j++) {    //人数
                    list.add(getGuest(i + 1, j));
                }
            }
            guestList.clear();
            guestList.addAll(list);
        }

        //设置住客列表
        if (passengerAdapter == null) {
            // The second argument is true only when a saved guest list was passed in. It reaches
            // the adapter once, since the adapter is not rebuilt later.
            passengerAdapter = new IntlHotelGuestEditAdapter(guestList, guests != null, false);
            rvPassenger.setLayoutManager(new LinearLayoutManager(context));
            rvPassenger.setNestedScrollingEnabled(false);
            rvPassenger.setAdapter(passengerAdapter);
            passengerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                if (guestList != null && guestList.size() > position) {
                    IntlHotelGuestEntity guest = guestList.get(position);

                    switch (view.getId()) {
                        // The first tap only arms deletion, and only on a slot that already holds
                        // a traveler. The tv_delete tap that follows empties the slot but keeps it
                        // in the list.
                        case R.id.ll_delete:      //点击删除
                            if (guest.getGuest() != null) {
                                guest.setCanDelete(true);
                                passengerAdapter.notifyDataSetChanged();
                            }
                            break;
                        case R.id.tv_delete:      //清空信息
                            guest.setGuest(null);
                            guest.setCanDelete(false);
                            passengerAdapter.notifyDataSetChanged();
                            break;
                        // A tap on an armed slot cancels deletion instead of opening the detail
                        // screen. The list position is passed along so an edited traveler can be
                        // written back to the same slot.
                        case R.id.ll_traveler_info://点击详情
                            if (guest.getGuest() == null) {
                                ToastUtils.showShort(R.string.hint_add_guest);
                            } else {
                                if (guest.isCanDelete()) {
                                    guest.setCanDelete(false);
                                    passengerAdapter.notifyDataSetChanged();
                                } else {
                                    RouterCenter.toTravelerDetails(context, 11, guest.getGuest(), new ConfigureEntity(bookInit), position, isPrivate);
                                }
                            }
                            break;
                        // Sends every traveler already chosen, each stamped with its slot's room
                        // number, plus the tapped slot's room. The picker can then show current
                        // choices per room, and nothing opens before the init data arrives.
                        case R.id.tv_add_guest://添加入住人
                            List<TravelerEntity> travelerList = new ArrayList<>();
                            for (IntlHotelGuestEntity g : guestList) {
                                TravelerEntity traveler = g.getGuest();
                                if (traveler != null) {
                                    traveler.setGuestToRoomNo(g.getGuestToRoomNo());
                                    travelerList.add(traveler);
                                }
                            }
                            if (bookInit != null && guest != null) {
                                ConfigureNoticeInfo configureNoticeInfo = new ConfigureNoticeInfo();
                                configureNoticeInfo.setSendMessageSettingsHotel(bookInit.getSetting(), true);
                                RouterCenter.toTravelerList(context, 11, travelerList, new ConfigureEntity(bookInit), configureNoticeInfo, adultAmount, isOAQury, guest.getGuestToRoomNo());
                            }
                            break;
                    }
                }
            });
        } else {
            passengerAdapter.setNewData(guestList);
        }
    }

    private void initContact() {
        contactList = new ArrayList<>();
        contactAdapter = new ContactEditAdapter(contactList);
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);
        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            if (contactList != null && contactList.size() > position) {
                switch (view.getId()) {
                    case R.id.ll_delete:
                        contactList.get(position).setCanDelete(true);
                        contactAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_delete:
                        contactList.remove(position);
                        contactAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_contact_info:
                        if (contactList.get(position).isCanDelete()) {
                            contactList.get(position).setCanDelete(false);
                            contactAdapter.notifyDataSetChanged();
                        } else {
                            RouterCenter.toContactEditDetails(context, 11, contactList.get(position), position);
                        }
                        break;

                }
            }
        });
    }

    /**
     * Each branch handles one kind of returned result, and all of them require resultCode 11.
     * Guest results update slots in place. Contact results replace the list, or edit or append one
     * entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every slot is emptied, then each slot takes the first remaining returned traveler with
        // the same room number. That traveler is removed so it cannot fill a second slot. For
        // example, two travelers for room 1 fill (1,0) and (1,1) in order, and travelers with no
        // free slot in their room are dropped.
        if (requestCode == 100 && resultCode == 11) {  //入住人列表返回
            if (guestList == null) {
                guestList = new ArrayList<>();
            }
            if (data != null && data.hasExtra("selectTravelerList")) {
                List<TravelerEntity> travelerList = (List<TravelerEntity>) data.getSerializableExtra("selectTravelerList");
                for (IntlHotelGuestEntity intlHotelGuest : guestList) {
                    intlHotelGuest.setGuest(null);
                    for (TravelerEntity traveler : travelerList) {
                        if (intlHotelGuest.getGuestToRoomNo() == traveler.getGuestToRoomNo()) {
                            intlHotelGuest.setGuest(traveler);
                            // The break right after the removal matters: it leaves the inner loop
                            // at once, so the loop never steps on after the list was changed.
                            travelerList.remove(traveler);
                            break;
                        }
                    }
                }
            }
            if (passengerAdapter != null) {
                passengerAdapter.setNewData(guestList);
            }
        } else if (requestCode == 200 && resultCode == 11) {  //单个入住人返回
            if (data != null && data.hasExtra("selectTraveler")) {
                TravelerEntity traveler = (TravelerEntity) data.getSerializableExtra("selectTraveler");
                // The position defaults to -1, and the range check skips the write when it is
                // missing or out of range.
                int index = data.getIntExtra("position", -1);
                if (guestList == null) {
                    guestList = new ArrayList<>();
                }
                if (traveler != null && index >= 0 && index < guestList.size()) {
                    guestList.get(index).setGuest(traveler);
                    guestList.set(index, guestList.get(index));
                }
                if (passengerAdapter != null) {
                    passengerAdapter.setNewData(guestList);
                }
            }
        } else if (requestCode == 300 && resultCode == 11) {  //选择联系人返回
            // The returned selection replaces the whole contact list, and an empty list is used
            // when no selection came back.
            contactList = new ArrayList<>();
            if (data != null && data.hasExtra("selectContactList")) {
                contactList = (List<ContactEntity>) data.getSerializableExtra("selectContactList");
            }
            if (contactAdapter != null) {
                contactAdapter.setNewData(contactList);
            }
        } else if (requestCode == 400 && resultCode == 11) {  //新增、编辑联系人返回
            if (data != null && data.hasExtra("selectContact")) {
                ContactEntity contact = (ContactEntity) data.getSerializableExtra("selectContact");
                // A valid position means an edited contact replaces the one at that index.
                // Otherwise, including the default of -1, the contact is appended as new.
                int index = data.getIntExtra("position", -1);
                if (contactList == null) {
                    contactList = new ArrayList<>();
                }
                if (contact != null && index >= 0 && index < contactList.size()) {
                    contactList.set(index, contact);
                } else if (contact != null) {
                    contactList.add(contact);
                }
                if (contactAdapter != null) {
                    contactAdapter.setNewData(contactList);
                }
            }
        }
    }

    /**
     * Handles the rows registered in initEvent and initData. Rapid repeat taps are dropped, and
     * the keyboard is hidden before any dialog or screen opens.
     */
    @Override
    public void onClick(View v) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        hideInput();
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                onClickBackOperation();
                break;
            case R.id.ll_add_contact:
                if (bookInit != null && contactList != null) {
                    ConfigureNoticeInfo configureNoticeInfo = new ConfigureNoticeInfo();
                    configureNoticeInfo.setSendMessageSettingsHotel(bookInit.getSetting(), false);
                    // Passes the current contacts so the picker can show them. The returned list
                    // then replaces them wholesale in onActivityResult.
                    RouterCenter.toContactList(context, 11, contactList, configureNoticeInfo);
                }
                break;
            // Toggles the room grid, with the arrow at 90 when open and 270 when closed. This
            // listener is only set when no saved guest list was loaded.
            case R.id.ll_room_amount:
                if (rvRoomAmount.getVisibility() == View.GONE) {
                    rvRoomAmount.setVisibility(View.VISIBLE);
                    ivRoomAmount.setRotation(90);
                } else {
                    rvRoomAmount.setVisibility(View.GONE);
                    ivRoomAmount.setRotation(270);
                }
                break;
            case R.id.ll_custom_item_container:
                if (bookInit == null) {
                    return;
                }
                // Uses the title and the add permission from the loaded settings. The chosen item
                // is kept for validation and for the order.
                new ItemManageDialog(context, item -> {
                            customItem = item;
                            tvCustomItem.setText(customItem.getName());
                        }).setTitle(bookInit.getSetting().getCustomItemName())
                        .setAdd(bookInit.getSetting().isAllowAddCustomItem())
                        .build(4);
                break;
            case R.id.ll_time_to_shop_container://到店时间
                new HotelArriveTimeDialog(context, arriveTime, time -> {
                            arriveTime = time;
                            tvTimeToShop.setText(arriveTime);
                        }).build();
                break;
            case R.id.ll_vetting_container://审批人
                // Approvers can only be picked when the settings allow it for the loaded approver
                // list. Otherwise, or before init data arrives, only a toast appears.
                if (bookInit == null || !bookInit.getSetting().canSelectVetting(bookInit.getApprovers())) {
                    ToastUtils.showShort(R.string.show_set_vetting);
                    return;
                }
                // Each approver is wrapped with its ID and name, and the entity itself is carried
                // as data so the callback can read it back.
                List<BusinessItemEntity> list = new ArrayList<>();
                for (ApproversEntity approvers : bookInit.getApprovers()) {
                    list.add(new BusinessItemEntity(approvers.getID(), approvers.getName(), approvers));
                }
                new ItemSelectDialog<ApproversEntity>(context, item -> {
                    if (item.getData() != null && item.getData() instanceof ApproversEntity) {
                        approverCustom = item.getData();
                        tvVetting.setText(approverCustom.getName());
                    }
                }).setItemList(list).build(getResources().getString(R.string.vetting_person));
                break;
            case R.id.ll_pay_container://支付方式
                if (bookInit == null) {
                    return;
                }
                List<SelectEntity> payList = new ArrayList<>();
                for (int type : bookInit.getPayTypes()) {
                    payList.add(new SelectEntity(type, HsUtil.getPayType(type)));
                }
                // Offers each allowed pay type with its display name, preselecting the one whose
                // text is in tvPay.
                new BottomPickerDialog<>(context, (index, item) -> {
                    payType = item.getType();
                    tvPay.setText(item.getTitle());
                }).setDefault(tvPay).build(payList);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the response first, so a null response leaves bookInit null and the form stays
     * hidden. The settings then decide each section's visibility and required-field hints,
     * defaults are filled in, and a fresh fee request is sent.
     */
    @Override
    public void getIntlHotelBookInitSuccess(HotelBookInitEntity bookInit) {
        this.bookInit = bookInit;
        if (bookInit == null) {
            return;
        }
        HotelSettingsEntity setting = bookInit.getSetting();
        llBaseInfoContainer.setVisibility(View.VISIBLE);

        if (setting.isDisplayCustomItem()) {
            llCustomItemContainer.setVisibility(View.VISIBLE);
            tvCustomItemTitle.setText(setting.getCustomItemName());
            // The hint text depends on whether the item is required. nextAction enforces that same
            // flag.
            tvCustomItem.setHint(HsUtil.hintSelectText(setting.isRequiredCustomItem()));
            tvCustomItem.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));
        } else {
            llCustomItemContainer.setVisibility(View.GONE);
        }
        llPurposeContainer.setVisibility(setting.isDisplayPurpose() ? View.VISIBLE : View.GONE);
        etPurpose.setHint(HsUtil.hintInputText(setting.isRequiredPurpose()));
        etPurpose.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

        llAuthorizationCode.setVisibility(setting.isDisplayAuthorizationCode() ? View.VISIBLE : View.GONE);
        tvAuthorizationTitle.setText(setting.getAuthorizationCodeName());
        etAuthorizationCode.setHint(HsUtil.hintInputText(setting.isRequiredAuthorizationCode()));
        etAuthorizationCode.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

        llVetting.setVisibility(setting.isDesignatorVetting() ? View.VISIBLE : View.GONE);
        // Payment can only be picked on business trips, where the stored TravelType is 0.
        llPayContainer.setVisibility(HsUtil.getVisibility(Hawk.get("TravelType", 0) == 0));
        // Defaults to the first allowed pay type. An empty list leaves 0, which nextAction rejects
        // as unselected.
        payType = bookInit.getPayTypes().size() > 0 ? bookInit.getPayTypes().get(0) : 0;
        tvPay.setText(HsUtil.getPayType(payType));
        if (bookInit.getDefaultContact() != null) {//联系人默认值
            // The default contact is appended to whatever the list already holds.
            contactList.add(bookInit.getDefaultContact());
            contactAdapter.notifyDataSetChanged();
        }
        chargeInfo = bookInit.getChargeInfo();
        displayPriceDetails();
        mPresenter.reCalculateFee(new HotelBookInitParams(hotelInfoBean, roomAmount));//动态获取费用信息
    }

    @Override
    public void getIntlHotelBookInitFailure(final HSThrowable error) {
        // Shows the error view with a retry action that repeats the same init request.
        showErrorView(error, () ->
                mPresenter.getIntlHotelBookInitInfo(new HotelBookInitParams(hotelInfoBean, roomAmount)));
    }

    /**
     * Rebuilds the price sheet from chargeInfo: one row per night, priced for the current room
     * count, with a divider flag on every row after the first, then a service charge row and the
     * total. When chargeInfo is null the rows stay empty and the total shows the currency label
     * followed by 0.
     */
    public void displayPriceDetails() {
        llPriceShowContainer.removeAllViews();
        if (chargeInfo != null) {
            tvBaseServicePrice.setText(StrUtil.appendTo(getResources().getString(R.string.service),
                    "  ", StrUtil.showPriceToStr(chargeInfo.getServiceCharge())));
            for (int i = 0; i < chargeInfo.getPricePerNights().size(); i++) {
                PricePerNightEntity data = chargeInfo.getPricePerNights().get(i);
                llPriceShowContainer.addView(ViewBuild.buildHotelPriceShowView(context,
                        data.getHotelTimeCMD(), data.getPrice(), roomAmount, i > 0));
            }
            llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context,
                    R.string.service, StrUtil.showPriceToStr(chargeInfo.getServiceCharge()), chargeInfo.getPricePerNights().size() > 0));
        }
        tvTotalPrice.setText(chargeInfo != null ? StrUtil.showPriceToStr(chargeInfo.getTotalPrice())
                : getResources().getString(R.string.cny) + "0");

        // Measures the sheet's content and caps its height at 70% of the screen, after which the
        // sheet scrolls. For example, on a 2000-pixel screen a measured 1600 exceeds 1400, so the
        // height becomes 1400, while a measured 900 stays wrap-content.
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (height > HSApplication.screenHeight * 0.7) {
            params.height = (int) (HSApplication.screenHeight * 0.7);
        } else {
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        scPriceDetailsContainer.setLayoutParams(params);
        // Hidden again after every rebuild, so a fee update also closes an open sheet without its
        // exit animation.
        scPriceDetailsContainer.setVisibility(View.GONE);
    }

    /**
     * Presenter callback for each fee request. It keeps the newest charges and redraws the sheet
     * with them.
     */
    @Override
    public void reCalculateFee(HotelChargeInfoEntity chargeInfo) {
        this.chargeInfo = chargeInfo;
        displayPriceDetails();
    }

    /**
     * First step after nextAction on business trips. When vetting is needed but the approval chain
     * does not match, a warning is shown and the order stops here. Otherwise the vetting flag and
     * process list are copied into the order and the reason code check runs.
     */
    @Override
    public void checkVettingSuccess(HotelOrderParams orderParams, HotelBookInitParams params, HotelCheckVettingResult result) {
        if (result.isNeedVetting() && !result.isSameVetting()) {
            new AlertWarnDialog(context, R.string.hint_approval_inconsistent).build();
        } else {
            orderParams.setNeedVetting(result.isNeedVetting());
            orderParams.setVettingProcessList(result.getVettingProcessList());
            mPresenter.checkReasonCode(orderParams, params);
        }
    }

    /**
     * Shows the travel standard dialog, opened from the reason code dialog's violation link.
     */
    @Override
    public void getHotelTravelStandardSuccess(TravelRankResult result) {
        if (result != null) {
            new TravelRankDialog(context, result).build(2);
        }
    }

    /**
     * On a policy violation the user must give a reason in the dialog. The violation name (read
     * with argument 2) and that reason are stored before the repeat-order check. The dialog can
     * also request the travel standard for the current guests. Without a violation the flow goes
     * straight to the repeat check.
     */
    @Override
    public void checkReasonCodeSuccess(HotelOrderParams orderParams, CheckRankResult result) {
        if (result != null && result.isViolate()) {
            new ReasonCodeDialog(context, (dialog, content) -> {
                orderParams.setViolationRankName(result.getViolateName(2));
                orderParams.setViolationRankReason(content);
                mPresenter.checkOrderRepeat(orderParams);
            }, result).setViolateRank(() -> mPresenter.getHotelTravelStandard(guestList))
                    .build(result.isDisplayOtherItem());
        } else {
            mPresenter.checkOrderRepeat(orderParams);
        }
    }

    /**
     * Last check. A repeat order shows the server message with a keep button that still submits,
     * while any other result submits at once.
     */
    @Override
    public void checkOrderRepeatSuccess(HotelOrderParams orderParams, HotelCheckOrderRepeatResult repeatRes) {
        if (repeatRes != null && repeatRes.isRepeat()) {
            new AlertDialog(context, repeatRes.getMessage())
                    .setListener(() -> skipHotelSubmit(orderParams))
                    .setRightId(R.string.keep).build();
        } else {
            skipHotelSubmit(orderParams);
        }
    }

    /**
     * Checks the form in order and stops at the first failure with one toast. The order is: a
     * traveler for each room's main guest, guest slots, arrival time, custom item, purpose,
     * authorization code, approver, contacts, pay type, then each contact's phone and email. If
     * every check passes, it builds the order. Private trips submit directly, and business trips
     * start the presenter's vetting check.
     */
    public void nextAction(HotelSettingsEntity setting) {
        String purpose = etPurpose.getText().toString().trim();   //出差事由
        String special = etSpecialNeeds.getText().toString().trim();//特殊要求
        String code = etAuthorizationCode.getText().toString().trim();//授权码
        List<TravelerEntity> checkGuest = new ArrayList<>();
        List<IntlHotelGuestEntity> guestList1 = new ArrayList<>();
        // Stamps each chosen traveler with its slot's room number and overwrites its name with the
        // English name. The chosen travelers are collected for the vetting check, and the
        // main-guest slots are collected separately.
        for (IntlHotelGuestEntity g : guestList) {
            if (g.getGuest() != null) {
                g.getGuest().setGuestToRoomNo(g.getGuestToRoomNo());
                g.getGuest().setName(g.getGuest().getNameEng());
                checkGuest.add(g.getGuest());
            }
            if (g.isMainGuest()) {
                guestList1.add(g);
            }
        }
        // Main-guest slots are in room order, so index i stands for room i+1. For example, with 2
        // rooms and room 2's main guest empty, the toast names room 2.
        for (int i = 0; i < roomAmount; i++) {
            if (guestList1.size() > i && guestList1.get(i).getGuest() == null) {
                ToastUtils.showShort(AndroidUtils.getInt(context, R.string.show_room_guest_at_least_need, i + 1));
                return;
            }
        }
        if (guestList == null || guestList.size() == 0) {
            ToastUtils.showShort(R.string.show_guest_not_empty);
            return;
        }
        if (StrUtil.isEmpty(arriveTime)) {
            ToastUtils.showShort(R.string.show_arrive_time);
            return;
        }
        if (setting.isRequiredCustomItem() && customItem == null) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_choose_x, setting.getCustomItemName()));
            return;
        }
        if (setting.isRequiredPurpose() && StrUtil.isEmpty(purpose)) {
            ToastUtils.showShort(R.string.show_purpose_not_empty);
            return;
        }
        if (setting.isRequiredAuthorizationCode() && StrUtil.isEmpty(code)) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_input_x, setting.getAuthorizationCodeName()));
            return;
        }
        //需要选审批人但是未选择
        if (setting.isDesignatorVetting() && approverCustom == null) {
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
        // A contact flagged for SMS needs a mobile number, and a contact flagged for email needs
        // an address. Any value that is present must also pass its format check, whether or not it
        // is required.
        for (ContactEntity contactEntity : contactList) {
            if (StrUtil.isEmpty(contactEntity.getMobile()) && contactEntity.needSms()) {
                ToastUtils.showShort(contactEntity.getName() + getResources().getString(R.string.show_phone_not_empty));
                return;
            }
            if (StrUtil.isNotEmpty(contactEntity.getMobile()) && !RegexUtils.isValidEMobile(contactEntity.getMobile())) {
                ToastUtils.showShort(contactEntity.getName() + getResources().getString(R.string.show_phone_error));
                return;
            }
            if (StrUtil.isEmpty(contactEntity.getEmail()) && contactEntity.needEmail()) {
                ToastUtils.showShort(contactEntity.getName() + getResources().getString(R.string.show_email_not_empty));
                return;
            }
            if (StrUtil.isNotEmpty(contactEntity.getEmail()) && !RegexUtils.isValidEMail(contactEntity.getEmail())) {
                ToastUtils.showShort(contactEntity.getName() + getResources().getString(R.string.show_email_error));
                return;
            }
        }
        HotelOrderParams orderParams = new HotelOrderParams(bookInit, hotelInfoBean, roomAmount);
        // Uses the nation stored in Hawk under "IntlhotelNation", falling back to a China entity
        // with code "CN" when none is stored.
        orderParams.setNation(Hawk.get("IntlhotelNation", new NationEntity("CN", "中国")));
        orderParams.setInternational(true);
        orderParams.setChargeInfo(chargeInfo);
        orderParams.setIntlGuests(guestList);
        orderParams.setContacts(contactList);
        orderParams.setSpecificRequirements(special);
        orderParams.setCustomItem(customItem);
        orderParams.setArrivalTime(arriveTime);
        orderParams.setPurpose(purpose);
        orderParams.setAuthorizationCode(code);
        orderParams.setPayType(payType);
        orderParams.setAppointVettingPersonID(approverCustom != null ? approverCustom.getID() : "");
        orderParams.setAppointVettingPersonName(approverCustom != null ? approverCustom.getName() : "");
        orderParams.setOA(isOAQury);
        if (isPrivate) {
            skipHotelSubmit(orderParams);
        } else {
            // The vetting check gets its own parameters, carrying the chosen travelers and the
            // same custom item, approver and pay type as the order.
            HotelBookInitParams params = new HotelBookInitParams(hotelInfoBean, roomAmount);
            params.setCheckGuests(checkGuest);
            params.setCustomItem(customItem);
            params.setAppointVettingPersonID(approverCustom != null ? approverCustom.getID() : "");
            params.setAppointVettingPersonName(approverCustom != null ? approverCustom.getName() : "");
            params.setPayType(payType);
            mPresenter.checkVetting(orderParams, params);
        }
    }

    /**
     * Passes the finished order and an international flag to HotelSubmitActivity. This activity
     * stays open underneath.
     */
    public void skipHotelSubmit(HotelOrderParams orderParams) {
        Intent intent = new Intent(context, HotelSubmitActivity.class);
        intent.putExtra("orderParams", orderParams);
        intent.putExtra("isInternational", true);
        startActivity(intent);
    }

    /**
     * Asks for confirmation before leaving, and the activity finishes only when the user confirms.
     */
    @Override
    protected boolean onClickBackOperation() {
        new AlertDialog(context, R.string.leave_fill_in_order)
                .setListener(this::finish).build();
        return false;
    }
}
