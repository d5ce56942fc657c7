/*
 * Shows a read-only confirmation of a hotel booking from a HotelOrderParams passed as an intent
 * extra, and submits it through the presenter once the user confirms. initEvent wires the click
 * handlers and creates both adapters, which initData then fills, so initData needs initEvent to
 * have run first. initData copies the order into the views and calls displayPriceDetails, which
 * builds the price rows and measures the bottom price sheet whose height the open and close
 * animations use. A confirmed submit goes to the presenter, and its callback submitOrderSuccess
 * sends the user either to payment or to the booking success page. orderParams, canVetting,
 * isInternational and height are shared across these steps.
 */
package com.zenvevan.homsom.business.activity.hotel;

import com.lib.app.core.api.ApiHost;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.business.options.BusinessTypeOptions;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.adapter.ContactAdapter;
import com.zenvevan.homsom.business.activity.hotel.adapter.GuestAdapter;
import com.zenvevan.homsom.business.contract.hotel.HotelSubmitContract;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelChargeInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelGuestBean;
import com.zenvevan.homsom.business.data.entity.hotel.HotelSaveResult;
import com.zenvevan.homsom.business.data.entity.hotel.PricePerNightEntity;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.data.params.hotel.HotelOrderParams;
import com.zenvevan.homsom.business.presenter.hotel.HotelSubmitPresenter;
import com.zenvevan.homsom.business.widget.approval.ApprovalProcessDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 酒店订单提交
 */
public class HotelSubmitActivity extends BaseHsActivity<HotelSubmitPresenter> implements HotelSubmitContract.View, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_type)
    TextView tvHotelType;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_hotel_room_info)
    TextView tvHotelRoomInfo;
    @BindView(R.id.tv_check_in_date)
    TextView tvCheckInDate;
    @BindView(R.id.tv_check_out_date)
    TextView tvCheckOutDate;
    @BindView(R.id.tv_hotel_cancel_rule)
    TextView tvHotelCancelRule;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.iv_call_mobile)
    ImageView ivCallMobile;
    @BindView(R.id.tv_hotel_mobile)
    TextView tvHotelMobile;
    @BindView(R.id.tv_special_needs)
    TextView tvSpecialNeeds;
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_vetting)
    ImageView ivVetting;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;
    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;

    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_special_needs_container)
    LinearLayout llSpecialNeedsContainer;
    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;
    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;
    @BindView(R.id.ll_mobile_container)
    LinearLayout llMobileContainer;
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVettingContainer;
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    @BindView(R.id.v_special_needs_line)
    View vLineSpecialNeeds;
    @BindView(R.id.ll_price_details_container)
    LinearLayout llPriceDetailsContainer;
    @BindView(R.id.ll_reason_code_container)
    LinearLayout llReasonCodeContainer;
    @BindView(R.id.tv_reason_code)
    TextView tvReasonCode;
    @BindView(R.id.iv_rank_notice)
    ImageView ivRankNotice;

    /**
     * Lists the hotel guests; tapping a row opens that guest's detail page.
     */
    private GuestAdapter guestAdapter;
    /**
     * Lists the order contacts, display only; no click handler is set.
     */
    private ContactAdapter contactAdapter;
    /**
     * Height of the price detail sheet as measured in displayPriceDetails, before the 70% screen
     * cap, and passed to the enter and exit animations.
     */
    private int height;

    /**
     * Read from the intent. It chooses the title, hides the hotel phone row, selects the business
     * type for the success bean, and is passed on to every presenter call.
     */
    private boolean isInternational;
    /**
     * Never null after initData, which puts an empty HotelOrderParams in its place when the extra
     * is absent.
     */
    private HotelOrderParams orderParams;
    /**
     * Copy of orderParams.isNeedVetting(). It drives the vetting row, the submit button label, the
     * alert text and the choice between paying and the success page.
     */
    private boolean canVetting;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_hotel_submit;
    }

    @Override
    protected HotelSubmitPresenter createPresenter() {
        return new HotelSubmitPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        llActionbarBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivAddress.setOnClickListener(this);
        ivCallMobile.setOnClickListener(this);
        llVettingContainer.setOnClickListener(this);
        ivRankNotice.setOnClickListener(this);

        // The price sheet starts hidden and only becomes visible when the bottom price bar is
        // tapped.
        scPriceDetailsContainer.setVisibility(View.GONE);
        // Tapping the gray overlay closes the open sheet, turns the arrow back to 270 and hides
        // the overlay.
        vBackgroundGray.setOnClickListener(view -> {
            vBackgroundGray.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
        });
        // The overlay's visibility doubles as the open flag: visible means the sheet is open, so
        // this tap closes it, otherwise it opens. The sheet is made visible first so the enter
        // animation has something to show.
        llBottomPrice.setOnClickListener(view -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            if (vBackgroundGray.getVisibility() == View.VISIBLE) {
                vBackgroundGray.setVisibility(View.GONE);
                ivBottomPrice.setRotation(270);
                AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
            } else {
                ivBottomPrice.setRotation(90);
                vBackgroundGray.setVisibility(View.VISIBLE);
                AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350);
            }
        });

        guestAdapter = new GuestAdapter(new ArrayList<>());
        // Builds a passenger detail bean from the tapped guest and the order's display config. A
        // null item is ignored.
        guestAdapter.setOnItemClickListener((adapter, view, position) -> {
            HotelGuestBean guestBean = (HotelGuestBean) adapter.getItem(position);
            if (guestBean != null) {
                OrderPassengerDetailsBean passengerBean =
                        new OrderPassengerDetailsBean(guestBean, orderParams.getDisplayConfig());
                RouterCenter.toOrderPassengerDetails(context, 2, passengerBean);
            }
        });
        rvCustomer.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list scrolls with the enclosing page rather than on its
        // own; the contact list below does the same.
        rvCustomer.setNestedScrollingEnabled(false);
        rvCustomer.setAdapter(guestAdapter);

        contactAdapter = new ContactAdapter(new ArrayList<>());
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        isInternational = intent.getBooleanExtra("isInternational", false);
        if (intent.hasExtra("orderParams")) {
            orderParams = (HotelOrderParams) intent.getSerializableExtra("orderParams");
        }
        // A missing or null extra leaves an empty order, so the getters below run on default
        // values.
        if (orderParams == null) {
            orderParams = new HotelOrderParams();
        }

        tvTitle.setText(getResources().getString(isInternational ? R.string.intl_hotel_order_confirm : R.string.hotel_order_confirm));
        // Travel type 1 is shown as private travel; any other value is shown as business travel.
        // The same test hides the payment, vetting and divider rows below.
        tvOrderState.setText(getResources().getString(orderParams.getTravelType() == 1 ? R.string.private_travel : R.string.business_travel));
        tvOrderDate.setText(StrUtil.appendTo(context, R.string.order_book_time, DateUtils.bookDate()));
        tvHotelName.setText(orderParams.getHotelName());
        tvHotelType.setText(AndroidUtils.getInt(context, R.string.room, orderParams.getRoomAmount()) + " " + orderParams.getRatePlanName());
        tvArriveTime.setText(AndroidUtils.getStr(context, R.string.before_arriving_at_the_store, orderParams.getArrivalTime()));
        // Each separator is only added when the part next to it is present. For example, bed type
        // "King", breakfast empty and capacity 2 gives "King | " followed by the capacity text,
        // with no trailing separator.
        tvHotelRoomInfo.setText(
                StrUtil.appendTo(orderParams.getBedType(),
                        StrUtil.isNotEmpty(orderParams.getBedType()) ? " | " : "",
                        AndroidUtils.getInt(context, R.string.can_check_in_guest, orderParams.getCapcity()),
                        StrUtil.isNotEmpty(orderParams.getBreakFast()) ? " | " : "",
                        orderParams.getBreakFast()));
        tvHotelCancelRule.setText(orderParams.getCancelRuleDesc());

        // Check-out date and night count go through TextSpanUtil in three sections, while check-in
        // is a plain concatenation.
        tvCheckInDate.setText(getResources().getString(R.string.check_in) + " " +
                orderParams.getCheckInDate());
        TextSpanUtil.create(context)
                .addSection(R.string.check_out)
                .addSection(" " + orderParams.getCheckOutDate() + " ")
                .addSection(AndroidUtils.getInt(context, R.string.total_of_nights, orderParams.getDays()))
                .showIn(tvCheckOutDate);

        tvHotelAddress.setText(orderParams.getAddress());
        tvHotelMobile.setText(StrUtil.appendTo(getResources().getString(R.string.hotel_contact),
                "：",
                orderParams.getPhone()));

        llMobileContainer.setVisibility(isInternational ? View.GONE : View.VISIBLE);
        // The base info block is hidden only when both hold: no special requirements and private
        // travel. A private order with requirements still shows it.
        llBaseInfoContainer.setVisibility((StrUtil.isEmpty(orderParams.getSpecificRequirements()) &&
                orderParams.getTravelType() == 1) ? View.GONE : View.VISIBLE);
        tvSpecialNeeds.setText(orderParams.getSpecificRequirements());
        llSpecialNeedsContainer.setVisibility(StrUtil.isNotEmpty(orderParams.getSpecificRequirements()) ?
                View.VISIBLE : View.GONE);
        vLineSpecialNeeds.setVisibility(orderParams.getTravelType() == 1 ? View.GONE : View.VISIBLE);

        // When the custom item is hidden its texts are also cleared, so no stale title stays
        // behind.
        if (orderParams.isDisplayCustomItem()) {
            llCustomItemContainer.setVisibility(View.VISIBLE);
            tvCustomItemTitle.setText(orderParams.getCustomItemTitle());
            tvCustomItem.setText(orderParams.getCustomItemName());
        } else {
            llCustomItemContainer.setVisibility(View.GONE);
            tvCustomItemTitle.setText("");
            tvCustomItem.setText("");
        }
        if (orderParams.isDisplayPurpose()) {
            llPurposeContainer.setVisibility(View.VISIBLE);
            tvPurpose.setText(orderParams.getPurpose());
        } else {
            llPurposeContainer.setVisibility(View.GONE);
        }
        if (orderParams.isDisplayAuthorizationCode()) {
            llAuthorizationCode.setVisibility(View.VISIBLE);
            tvAuthorizationTitle.setText(orderParams.getAuthorizationCodeTitle());
            tvAuthorization.setText(orderParams.getAuthorizationCode());
        } else {
            llAuthorizationCode.setVisibility(View.GONE);
        }

        llPayContainer.setVisibility(orderParams.getTravelType() == 1 ? View.GONE : View.VISIBLE);
        tvPay.setText(HsUtil.getPayType(orderParams.getPayType()));

        // The vetting row is hidden for private travel regardless of canVetting.
        canVetting = orderParams.isNeedVetting();
        llVettingContainer.setVisibility(orderParams.getTravelType() == 1 ? View.GONE : View.VISIBLE);
        tvVetting.setText(getResources().getString(canVetting ? R.string.vetting_info : R.string.not_need_vetting));
        // With vetting needed and the stored "isEnglish" flag false, the text is made INVISIBLE
        // and only the icon shows. In English both show, and without vetting only the text shows.
        // INVISIBLE keeps the row's layout space.
        boolean hideVetting = !Hawk.get("isEnglish", false) && canVetting;
        tvVetting.setVisibility(hideVetting ? View.INVISIBLE : View.VISIBLE);
        ivVetting.setVisibility(canVetting ? View.VISIBLE : View.INVISIBLE);

        // "Submit and pay" is used only when no vetting is needed and payType is 2. For example,
        // canVetting false with payType 2 gives submit_and_pay, while payType 1 or canVetting true
        // gives submit_order. This matches the routing in submitOrderSuccess.
        tvSubmit.setText(getResources().getString(canVetting || orderParams.getPayType() != 2
                ? R.string.submit_order : R.string.submit_and_pay));

        // The violation reason row appears only for a non-empty reason.
        llReasonCodeContainer.setVisibility(StrUtil.isNotEmpty(orderParams.getViolationRankReason())
                ? View.VISIBLE : View.GONE);
        tvReasonCode.setText(orderParams.getViolationRankReason());

        displayPriceDetails(orderParams.getChargeInfo());
        guestAdapter.setNewData(orderParams.getGuests());
        contactAdapter.setNewData(orderParams.getContacts());
    }

    /**
     * 展示费用详情
     */
    public void displayPriceDetails(HotelChargeInfoEntity chargeInfoEntity) {
        llPriceShowContainer.removeAllViews();
        if (chargeInfoEntity != null) {
            // One row per night carries that night's date text, price and the room count. The last
            // argument is false for the first row and true for each later row.
            for (int i = 0, size = chargeInfoEntity.getPricePerNights().size(); i < size; i++) {
                PricePerNightEntity pricePerNightEntity = chargeInfoEntity.getPricePerNights().get(i);
                llPriceShowContainer.addView(ViewBuild.buildHotelPriceShowView(context,
                        pricePerNightEntity.getHotelTimeCMD(), pricePerNightEntity.getPrice(),
                        orderParams.getRoomAmount(),
                        i > 0));
            }
            // The service charge row is appended after the nights. Its flag is true only when at
            // least one nightly row comes before it.
            llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context,
                    R.string.service,
                    StrUtil.showPriceToStr(chargeInfoEntity.getServiceCharge()),
                    chargeInfoEntity.getPricePerNights().size() > 0 ? true : false));
        }
        tvTotalPrice.setText(chargeInfoEntity != null ? StrUtil.showPriceToStr(chargeInfoEntity.getTotalPrice()) : "");

        // The sheet is measured with its new rows and then hidden again, so the stored height
        // matches the content the enter animation reveals.
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        scPriceDetailsContainer.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom of the parent so the sheet slides up from the bottom bar.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Caps the sheet at 70% of the screen. With screenHeight 2000 the cap is 1400: a measured
        // 1600 gets a fixed 1400 and scrolls inside the CustomScrollView, while 800 stays at wrap
        // content.
        if (height > HSApplication.screenHeight * 0.7) {
            lp.height = (int) (HSApplication.screenHeight * 0.7);
        } else {
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        scPriceDetailsContainer.setLayoutParams(lp);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps on any of these views are dropped before any dialog or navigation
        // starts.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_actionbar_back:
                onClickBackOperation();
                break;
            case R.id.iv_address:
                if (orderParams == null) return;

                // International hotels open a web map. Latitude, longitude and hotel name are
                // appended as query parameters to the IntlHotelMap base URL. Domestic hotels use
                // the native map activity with the same three values as extras.
                if (orderParams.isInternational()) {
                    StringBuilder urlBuilder = new StringBuilder(ApiHost.IntlHotelMap);
                    urlBuilder.append("?Latitude=")
                            .append(orderParams.getLatitude())
                            .append("&Longitude=")
                            .append(orderParams.getLongitude())
                            .append("&Content=")
                            .append(orderParams.getHotelName());
                    ARouterCenter.toWeb("", urlBuilder.toString(), false);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, HotelMapActivity.class);
                    intent.putExtra("name", orderParams.getHotelName());
                    intent.putExtra("latitude", orderParams.getLatitude());
                    intent.putExtra("longitude", orderParams.getLongitude());
                    startActivity(intent);
                }
                break;
            case R.id.iv_call_mobile:
                if (orderParams == null) return;

                HsUtil.cellPhone(context, orderParams.getPhone());
                break;
            case R.id.ll_vetting_container:
                // ivVetting is visible exactly when canVetting is true, so the approval process
                // dialog opens only for orders that need vetting.
                if (ivVetting.getVisibility() == View.VISIBLE) {
                    if (orderParams == null) return;

                    ApprovalProcessDialog dialog = new ApprovalProcessDialog(context, orderParams.getVettingProcessList());
                    dialog.build(getResources().getString(R.string.guest));
                }
                break;
            case R.id.tv_submit:
                if (orderParams == null) return;

                // The alert text depends on vetting together with the pay reminder. The order is
                // sent only from the confirm listener, so cancelling the alert sends nothing.
                boolean needVetting = canVetting && orderParams.isPayRemind();
                new AlertDialog(context, HsUtil.submitAlert(needVetting, true))
                        .setListener(() -> mPresenter.submitOrder(orderParams, isInternational))
                        .build();
                break;
            case R.id.iv_rank_notice:
                // The result comes back in getHotelTravelStandardSuccess.
                mPresenter.getHotelTravelStandard(orderParams, isInternational);
                break;
        }
    }

    @Override
    protected boolean onClickBackOperation() {
        // Leaving needs confirmation; finish runs only from the dialog's confirm listener.
        new AlertDialog(context, R.string.leave_submit_order)
                .setListener(() -> finish())
                .build();

        return false;
    }

    @Override
    public void submitOrderSuccess(HotelSaveResult result) {
        // business type: 11 international hotel, 2 hotel
        BookSuccessBean bookSuccessBean = new BookSuccessBean(isInternational ? BusinessTypeOptions.IntlHotel : BusinessTypeOptions.Hotel);
        // A null result still leads to navigation, with empty order ID and order number.
        bookSuccessBean.setOrderID(result != null ? result.getOrderID() : "");
        bookSuccessBean.addOrderNo(result != null ? result.getOrderNo() : "");
        // The total shown later on the pay or success page is taken from the order's charge info,
        // not from the save result.
        bookSuccessBean.setTotalPrice(orderParams.getChargeInfo().getTotalPrice());
        bookSuccessBean.addRoute(orderParams.getHotelName());
        bookSuccessBean.setName(StrUtil.join(",", orderParams.getNameList()));
        bookSuccessBean.setVetting(canVetting);
        bookSuccessBean.setPrivate(orderParams.getTravelType() == 1);

        // Payment starts right away only for payType 2 without vetting, the same case that
        // labelled the button "submit and pay". Every other case goes to the booking success page.
        if (orderParams != null && orderParams.getPayType() == 2 && !canVetting) {
            ARouterCenter.toSDKPay(bookSuccessBean.getBusinessType(), bookSuccessBean.getOrderID(),
                    bookSuccessBean.getTotalPrice(), bookSuccessBean.isHotel(), bookSuccessBean);
        } else {
            ARouterCenter.toBookSuccess(bookSuccessBean);
        }

        // Clears the activity stack back to the main screen, records the order with the analytics
        // event, then closes this screen.
        ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
        MobclickAgent.onEvent(context, "HotelOrder");
        finish();
    }

    @Override
    public void getHotelTravelStandardSuccess(TravelRankResult result) {
        // A null result shows nothing; otherwise the travel standard dialog is built in mode 2.
        if (result != null) {
            TravelRankDialog dialog = new TravelRankDialog(context, result);
            dialog.build(2);
        }
    }
}
