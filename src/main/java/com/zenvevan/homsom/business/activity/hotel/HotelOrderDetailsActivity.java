/*
 * Shows one hotel order and lets the user pay for it, cancel it, or approve or reject it. initData
 * reads the intent extras and calls onRefresh, which asks the presenter for the order. The
 * presenter answers through getOrderDetailSuccess or getOrderDetailFailure. A successful load
 * stores the order in the details field and fills every section; the click handlers read that
 * field later. The fromType extra picks the button set: 0 shows pay and cancel, 1 shows approve
 * and reject. After a successful cancel or vetting action a MessageEvent is posted, and
 * onEventListener reacts to any such event by loading the order again.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.business.options.BusinessTypeOptions;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.ContactAdapter;
import com.zenvevan.homsom.business.activity.hotel.adapter.GuestAdapter;
import com.zenvevan.homsom.business.contract.hotel.HotelOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelGuestBean;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderDetails;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.PricePerNightOrderDetialEntity;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.data.params.SendVettingParams;
import com.zenvevan.homsom.business.presenter.hotel.HotelOrderDetailsPresenter;
import com.zenvevan.homsom.business.widget.AlertEditDialog;
import com.zenvevan.homsom.business.widget.approval.ApprovalFlowDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen through this path; callers pass orderID, isInternational, fromType and
 * travelType as intent extras.
 */
@Route(path = "/hotel/orderdetails")
public class HotelOrderDetailsActivity extends BaseHsActivity<HotelOrderDetailsPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HotelOrderDetailsContract.View {
    @BindView(R.id.v_background_gray)
    View                                  vBackgroundGray;
    @BindView(R.id.ll_actionbar_back)
    LinearLayout                          llActionbarBack;
    @BindView(R.id.tv_title)
    TextView                              tvTitle;
    @BindView(R.id.ll_base_info_container)
    LinearLayout                          llBaseInfoContainer;
    @BindView(R.id.rl_container)
    RelativeLayout                        rlContainer;
    @BindView(R.id.rv_customer)
    RecyclerView                          rvCustomer;
    @BindView(R.id.iv_rank_notice)
    ImageView                             ivRankNotice;
    @BindView(R.id.tv_order_state)
    TextView                              tvOrderState;
    @BindView(R.id.tv_vetting_state)
    TextView                              tvVettingState;
    @BindView(R.id.tv_vetting)
    TextView                              tvVetting;
    @BindView(R.id.tv_order_no)
    TextView                              tvOrderNo;
    @BindView(R.id.tv_order_date)
    TextView                              tvOrderDate;
    @BindView(R.id.tv_hotel_name)
    TextView                              tvHotelName;
    @BindView(R.id.tv_hotel_type)
    TextView                              tvHotelType;
    @BindView(R.id.tv_arrive_time)
    TextView                              tvArriveTime;
    @BindView(R.id.tv_hotel_room_info)
    TextView                              tvHotelRoomInfo;
    @BindView(R.id.tv_hotel_cancel_rule)
    TextView                              tvHotelCancelRule;
    @BindView(R.id.tv_total_price)
    TextView                              tvTotalPrice;
    @BindView(R.id.tv_check_in_date)
    TextView                              tvCheckInDate;
    @BindView(R.id.tv_check_out_date)
    TextView                              tvCheckOutDate;
    @BindView(R.id.iv_call_mobile)
    ImageView                             ivCallMobile;
    @BindView(R.id.tv_hotel_address)
    TextView                              tvHotelAddress;
    @BindView(R.id.tv_hotel_mobile)
    TextView                              tvHotelMobile;
    @BindView(R.id.rv_contact)
    RecyclerView                          rvContact;
    @BindView(R.id.ll_order_btn)
    LinearLayout                          llOrderBtn;
    @BindView(R.id.tv_cancel_order)
    TextView                              tvCancelOrder;
    @BindView(R.id.tv_to_pay)
    TextView                              tvToPay;
    @BindView(R.id.sl_container)
    ScrollView                            slContainer;
    @BindView(R.id.refreshLayout)
    VerticalSwipeRefreshLayout            swipeRefreshView;
    @BindView(R.id.ll_vetting_container)
    LinearLayout                          llVettingContainer;
    /**
     * Fills the contact list from the loaded order's contacts; it is created in initEvent before
     * any data arrives.
     */
    private ContactAdapter                contactAdapter;
    @BindView(R.id.sc_price_details_container)
    CustomScrollView                      scPriceDetailsContainer;
    @BindView(R.id.ll_price_show_container)
    LinearLayout                          llPriceShowContainer;
    @BindView(R.id.ll_bottom_price)
    LinearLayout                          llBottomPrice;
    @BindView(R.id.iv_bottom_price)
    ImageView                             ivBottomPrice;
    @BindView(R.id.ll_vetting_btn)
    LinearLayout                          llVettingBtn;
    @BindView(R.id.ll_mobile_container)
    LinearLayout                          llMobileContainer;
    @BindView(R.id.tv_vetting_pass)
    TextView                              tvVettingPass;
    @BindView(R.id.tv_vetting_reject)
    TextView                              tvVettingReject;
    @BindView(R.id.iv_address)
    ImageView                             ivAddress;
    @BindView(R.id.v_special_needs_line)
    View                                  vLineSpecialNeeds;
    @BindView(R.id.ll_special_needs_container)
    LinearLayout                          llSpecialNeedsContainer;
    @BindView(R.id.tv_special_needs)
    TextView                              tvSpecialNeeds;
    @BindView(R.id.ll_booking_source)
    LinearLayout                          llBookingSource;
    @BindView(R.id.tv_booking_source)
    TextView                              tvBookingSource;
    @BindView(R.id.ll_authorization_code)
    LinearLayout                          llAuthorizationCode;
    @BindView(R.id.tv_authorization)
    TextView                              tvAuthorization;
    @BindView(R.id.ll_pay_container)
    LinearLayout                          llPayContainer;
    @BindView(R.id.ll_custom_item_container)
    LinearLayout                          llCustomItemContainer;
    @BindView(R.id.tv_custom_item)
    TextView                              tvCustomItem;
    @BindView(R.id.tv_custom_item_title)
    TextView                              tvCustomItemTitle;
    @BindView(R.id.ll_purpose_container)
    LinearLayout                          llPurposeContainer;
    @BindView(R.id.tv_purpose)
    TextView                              tvPurpose;
    @BindView(R.id.tv_authorization_title)
    TextView                              tvAuthorizationTitle;
    @BindView(R.id.ll_reason_code_container)
    LinearLayout                          llReasonCodeContainer;
    @BindView(R.id.tv_reason_code)
    TextView                              tvReasonCode;

    /**
     * Fills the guest list; each row click opens that guest's details.
     */
    private GuestAdapter guestAdapter;
    /**
     * Stays null when the intent has no orderID extra, and is then passed to the presenter
     * unchanged.
     */
    private String       orderID;
    /**
     * Measured height of the price details panel, set in displayPriceDetails. It is the distance
     * used by the panel's enter and exit animations, so it is 0 until the first successful load.
     */
    private int          height;
    /**
     * 0 means the screen was opened as the user's own order, 1 means it was opened for approval;
     * any other value hides both button rows.
     */
    private int          fromType;
    /**
     * Chooses between the international and domestic variants: business type 5 or 4 in the
     * approval dialog, IntlHotel or Hotel for payment, and hiding the hotel phone row.
     */
    private boolean      isInternational;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_hotel_order_details;
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected HotelOrderDetailsPresenter createPresenter() {
        return new HotelOrderDetailsPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ivRankNotice.setOnClickListener(this);
        tvToPay.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
        tvVettingPass.setOnClickListener(this);
        tvVettingReject.setOnClickListener(this);

        // Ties pull-to-refresh to the outer scroll view, so the refresh gesture is judged against
        // the scrolled content and not the refresh layout itself.
        swipeRefreshView.setScrollUpChild(slContainer);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        llVettingContainer.setOnClickListener(this);

        llActionbarBack.setOnClickListener(this);

        ivCallMobile.setOnClickListener(this);

        scPriceDetailsContainer.setOnClickListener(this);
        // The price panel starts hidden, and displayPriceDetails hides it again after each reload.
        scPriceDetailsContainer.setVisibility(View.GONE);
        // Tapping the gray overlay closes the price panel: it re-enables pull-to-refresh, turns
        // the arrow back to 270 degrees and slides the panel out over the measured height with a
        // duration argument of 350.
        vBackgroundGray.setOnClickListener(view -> {
            vBackgroundGray.setVisibility(View.GONE);
            swipeRefreshView.setEnabled(true);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 250 + 100);
        });
        // Toggles the price panel, using the overlay's visibility as the open or closed flag. The
        // panel is made visible before either branch so the animation has a shown view. Opening it
        // disables pull-to-refresh so a drag cannot reload the order behind the overlay.
        llBottomPrice.setOnClickListener(view -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            if (vBackgroundGray.getVisibility() == View.VISIBLE) {
                vBackgroundGray.setVisibility(View.GONE);
                swipeRefreshView.setEnabled(true);
                ivBottomPrice.setRotation(270);
                AnimUtil.doAnimExit(scPriceDetailsContainer, height, 250 + 100);
            } else {
                vBackgroundGray.setVisibility(View.VISIBLE);
                swipeRefreshView.setEnabled(false);
                ivBottomPrice.setRotation(90);
                AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 250 + 100);
            }
        });
        //入住人信息
        guestAdapter = new GuestAdapter(new ArrayList<>());
        // Ignored on a fast double tap or before the first successful load. Otherwise it combines
        // the guest with the order's display config and routes with the value 2.
        guestAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

            HotelGuestBean item = (HotelGuestBean) adapter.getItem(position);
            if (item == null || details == null) {
                return;
            }

            OrderPassengerDetailsBean bean = new OrderPassengerDetailsBean(item, details
                    .getDisplayConfig());

            RouterCenter.toOrderPassengerDetails(context, 2, bean);
        });
        rvCustomer.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list scrolls with the outer ScrollView and does not
        // capture the gesture itself.
        rvCustomer.setNestedScrollingEnabled(false);
        rvCustomer.setAdapter(guestAdapter);
        //联系人信息
        contactAdapter = new ContactAdapter(new ArrayList<>());
        // Same setup as the guest list: a vertical list inside the outer scroll view.
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);
    }

    @Override
    protected void initData() {
        // Content stays invisible until getOrderDetailSuccess receives an order.
        rlContainer.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        isInternational = intent.getBooleanExtra("isInternational", false);
        if (intent.hasExtra("orderID")) {
            orderID = intent.getStringExtra("orderID");
        }
        fromType = intent.getIntExtra("fromType", 0);
        // Example: fromType 1 hides the order button row and shows the vetting row.
        // getOrderDetailSuccess can still hide the vetting row again once it knows the vetting
        // status.
        llOrderBtn.setVisibility(fromType == 0 ? View.VISIBLE : View.GONE);
        llVettingBtn.setVisibility(fromType == 1 ? View.VISIBLE : View.GONE);
        // The title set here is replaced by the order's own travel type on a successful load.
        tvTitle.setText(HsUtil.getOrderDetailsTravelType(context, intent.getIntExtra
                ("travelType", -1)));
        // Starts the first load; every later reload goes through the same method.
        onRefresh();
    }

    /**
     * The last order the presenter returned, or null before the first load. A failed reload does
     * not clear it.
     */
    private HotelOrderDetails details;

    @Override
    public void onClick(View view) {
        // One shared double-tap guard covers every click handled here.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_call_mobile:
                // Only details is checked for null, so the hotel info inside it must be present.
                if (details != null) {
                    HotelOrderInfoEntity entity = details.getHotelInfo();
                    HsUtil.cellPhone(context, entity.getTelephone());
                }
                break;
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.ll_vetting_container:
                // Opens the approval flow dialog only when vetting records exist, the same
                // condition that makes this row visible. Guest names are joined with single
                // spaces, so guests A and B give "A B".
                if (details != null && details.getVettingRecordInfos() != null) {
                    List<String> set = new ArrayList<>();
                    if (details.getGuests() != null) {
                        for (HotelGuestBean bean : details.getGuests()) {
                            set.add(bean.getName());
                        }
                    }

                    SendVettingParams params = new SendVettingParams(details.getOrderID());
                    params.setBusinessType(isInternational ? 5 : 4);
                    // Marks the request as an approval view when the screen was opened for
                    // approval (fromType 1).
                    params.setVettingDetails(fromType == 1);

                    ApprovalFlowDialog dialog = new ApprovalFlowDialog(context, details
                            .getVettingRecordInfos(), StrUtil.joinString(" ", set), params);
                    dialog.build(getResources().getString(R.string.guest));
                }
                break;
            case R.id.tv_cancel_order:
                // The presenter is called only after the user confirms; details is read inside the
                // callback and is not null-checked.
                new AlertDialog(context, R.string.alert_cancel_order).setListener(() -> mPresenter.cancelOrder
                        (details.getOrderID(), isInternational)).build();
                break;
            case R.id.tv_to_pay:
                // Hands the order to the payment routing in skipToPay; details is passed without a
                // null check.
                skipToPay(details);
                break;
            case R.id.tv_vetting_pass:
                // Approval sends result code 1 with the remark typed into the dialog; the reject
                // branch below sends 0.
                new AlertEditDialog(context, getResources().getString(R.string.vetting_pass), remark -> mPresenter
                        .vettingHandleOrder(details, 1, remark, isInternational)).build();
                break;
            case R.id.tv_vetting_reject:
                new AlertEditDialog(context, getResources().getString(R.string.vetting_reject), remark -> mPresenter
                        .vettingHandleOrder(details, 0, remark, isInternational)).build();
                break;
        }
    }

    @Override
    public void getOrderDetailSuccess(HotelOrderDetails _details) {
        // Stored even when null. A null response leaves every view as it was, including a title
        // and content that are still invisible.
        details = _details;
        if (details != null) {
            // Replaces the provisional title set from the intent with the order's own travel type.
            tvTitle.setText(HsUtil.getOrderDetailsTravelType(context, _details.getTravelType()));
            rlContainer.setVisibility(View.VISIBLE);
            tvOrderState.setText(details.getOrderStatusDesc());
            tvVettingState.setText(details.getVettingStatusDesc());
            tvVetting.setText(details.getVettingStatusDesc());
            tvOrderNo.setText(StrUtil.appendTo(context, R.string.order_number, details.getOrderNumber
                    ()));
            tvOrderDate.setText(StrUtil.appendTo(context, R.string.order_book_time, details
                    .getBookTimeYMDHM()));
            //按钮
            ButtonInfoEntity pageBtnInfo = details.getPageBtnInfo();
            // Pay and cancel show only for the user's own order (fromType 0) when the server's
            // button info allows them. A missing button info hides both.
            tvToPay.setVisibility(fromType == 0 && (pageBtnInfo != null && pageBtnInfo.isAllowPay())
                    ? View.VISIBLE : View.GONE);
            tvCancelOrder.setVisibility(fromType == 0 && (pageBtnInfo != null && pageBtnInfo
                    .isAllowCancel()) ? View.VISIBLE : View.GONE);

            // The approve and reject row shows only when opened for approval, vetting status is 1
            // and vetting handle info exists. Otherwise it is hidden, overriding what initData
            // set.
            if (fromType == 1 && details.getVettingStatus() == 1 && details.getVettingHandleInfo() != null) {
                llVettingBtn.setVisibility(View.VISIBLE);
            } else {
                llVettingBtn.setVisibility(View.GONE);
            }
            //入住人
            if (guestAdapter != null && details.getGuests() != null) {
                guestAdapter.setNewData(details.getGuests());
            }
            if (contactAdapter != null && details.getContacts() != null) {
                contactAdapter.setNewData(details.getContacts());
            }

            // The special-needs row shows only for non-empty text; the text is set either way.
            llSpecialNeedsContainer.setVisibility(HsUtil.getVisibility(StrUtil.isNotEmpty(details.getSpecificRequirements())));
            tvSpecialNeeds.setText(details.getSpecificRequirements());

            llCustomItemContainer.setVisibility((details.isDisplayCustomItem() ? View.VISIBLE : View.GONE));
            tvCustomItemTitle.setText(details.getCustomItemTitle());
            tvCustomItem.setText(details.getCustomItem());

            llPurposeContainer.setVisibility((details.isDisplayPurpose() ? View.VISIBLE : View.GONE));
            tvPurpose.setText(details.getPurpose());

            llAuthorizationCode.setVisibility((details.isDisplayAuthorizationCode() ? View.VISIBLE : View.GONE));
            tvAuthorizationTitle.setText(details.getAuthorizationCodeTitle());
            tvAuthorization.setText(details.getAuthorizationCode());
            tvBookingSource.setText(details.getBookingSourceDesc());

            // ViewBuild writes the payment section into its container based on pay type, pay info
            // and travel type.
            ViewBuild.buildPayInfo(context, llPayContainer, details.getPayType(), details
                    .getPayInfo(), details.getTravelType());

            // The same null check on vetting records is used by the click handler on this row, so
            // a visible row always opens the dialog.
            llVettingContainer.setVisibility(details.getVettingRecordInfos() != null ? View
                    .VISIBLE : View.GONE);

            // The reason code row shows only for a non-empty code.
            llReasonCodeContainer.setVisibility(StrUtil.isNotEmpty(details.getReasonCode()) ? View
                    .VISIBLE : View.GONE);
            tvReasonCode.setText(details.getReasonCode());
            // Price details run before hotel info; displayHotelInfo reads both its argument and
            // the details field just assigned above.
            displayPriceDetails(details);
            displayHotelInfo(details.getHotelInfo());
        }
    }

    @Override
    public void getOrderDetailFailure() {
        // Hides the content but keeps details, so the click handlers still act on the previously
        // loaded order.
        rlContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the hotel card. entity must be non-null because every field is read without a check.
     * Room amount, arrival time, dates, night count and cancel rule come from the details field,
     * not from entity.
     */
    private void displayHotelInfo(HotelOrderInfoEntity entity) {
        tvHotelName.setText(entity.getHotelName());
        tvHotelType.setText(AndroidUtils.getInt(context, R.string.room, details.getRoomAmount()) + " " + entity
                .getRoomType());
        tvArriveTime.setText(AndroidUtils.getStr(context, R.string.before_arriving_at_the_store, details
                .getArrivalTime()));
        // The separator appears only when a bed type exists: bed "King" and breakfast "None" give
        // "King | None", while an empty bed type gives just the breakfast text.
        tvHotelRoomInfo.setText(StrUtil.appendTo(entity.getBedType(), StrUtil.isNotEmpty(entity.getBedType())
                ? " | " : "", entity.getBreadFast()));
        tvHotelCancelRule.setText(details.getCancelRuleDesc());

        String time = getResources().getString(R.string.check_in) + " " + details
                .getHotelTimeYMD(3);
        tvCheckInDate.setText(time);

        // The check-out line is built in three parts: the check-out label, the spaced date, and
        // the night count from a plural-style resource.
        TextSpanUtil.create(context).addSection(R.string.check_out).addSection(
                " " + details.getHotelTimeYMD(4) + " ").addSection(AndroidUtils.getInt(context, R.string
                .total_of_nights, details.getNightAmount())).showIn(tvCheckOutDate);

        tvHotelAddress.setText(entity.getHotelAddress());
        tvHotelMobile.setText(StrUtil.appendTo(getResources().getString(R.string.hotel_contact), "："
                , entity.getTelephone()));
        // The phone row is hidden for international orders, though the call handler itself does
        // not check isInternational.
        llMobileContainer.setVisibility(isInternational ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the price panel on every load. It adds one row per night, with the flag true for
     * rows after the first, then the service fee row, then sets the total. It also closes the
     * panel state, so a reload with the panel open leaves it closed with pull-to-refresh enabled.
     */
    public void displayPriceDetails(HotelOrderDetails details) {
        vBackgroundGray.setVisibility(View.GONE);
        swipeRefreshView.setEnabled(true);
        llPriceShowContainer.removeAllViews();
        // getEveryDayNightPrices must be non-null; an empty list gives just the service fee row.
        for (int i = 0; i < details.getEveryDayNightPrices().size(); i++) {
            PricePerNightOrderDetialEntity entity = details.getEveryDayNightPrices().get(i);
            llPriceShowContainer.addView(ViewBuild.buildHotelPriceShowView(context, entity
                    .getHotelTimeCMD(), entity.getPrice(), details.getRoomAmount(), i > 0));
        }
        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, R.string.service, StrUtil
                .showPriceToStr(details.getServicePrice()), true));
        tvTotalPrice.setText(StrUtil.showPriceToStr(details.getTotalPrice()));

        // cap the price details panel at 70% of the screen height
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the panel to the bottom edge so it opens upward from the price bar.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Example: with a screen height of 2000 the cap is 1400, so a measured 1600 is limited to
        // 1400 and the panel scrolls, while 900 keeps WRAP_CONTENT.
        if (height > HSApplication.screenHeight * 0.7) {
            params.height = (int) (HSApplication.screenHeight * 0.7);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        scPriceDetailsContainer.setLayoutParams(params);
        // Hidden again after measuring, so the panel stays closed until the price bar is tapped.
        scPriceDetailsContainer.setVisibility(View.GONE);
    }

    @Override
    public void cancelOrderSuccess(boolean success) {
        // Success posts a MessageEvent; onEventListener here reacts to it by reloading, which
        // refreshes the buttons and status. Failure only shows a toast.
        if (success) {
            EventBus.getDefault().post(new MessageEvent());
        } else {
            ToastUtils.showShort(R.string.show_cancel_fail);
        }
    }

    @Override
    public void vettingHandleOrderSuccess(boolean success) {
        if (success) {
            // Same pattern as cancelOrderSuccess: a successful approval or rejection triggers a
            // reload through the event, and a failure shows a toast.
            EventBus.getDefault().post(new MessageEvent());
        } else {
            ToastUtils.showShort(R.string.vetting_fail);
        }
    }

    /**
     * Starts payment with the order ID and total price; the business type follows isInternational.
     */
    private void skipToPay(HotelOrderDetails details) {
        ARouterCenter.toSDKPay(isInternational ? BusinessTypeOptions.IntlHotel : BusinessTypeOptions.Hotel, details.getOrderID(), details
                .getTotalPrice(), true, null);
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared at once, not when the response arrives, and a new request is sent
        // on every call.
        swipeRefreshView.setRefreshing(false);
        mPresenter.getOrderDetail(orderID, isInternational);
    }

    @Override
    protected void onEventListener(MessageEvent event) {
        super.onEventListener(event);
        if (swipeRefreshView != null) {
            onRefresh();
        }
    }

}
