/*
 * Loads one flight order by id through the presenter and shows it, with actions the user can take
 * on it. initData reads the intent extras and calls onRefresh; the presenter answers in
 * getOrderDetailSuccess, which stores the order in details and fills the segment cards, price
 * panel, passengers, contacts, optional fields and button bars. Click handlers read details at tap
 * time and turn taps into presenter requests (cancel, approve or reject, seat map, check-in) or
 * into other screens; their success callbacks show a toast, post a MessageEvent or start an
 * activity. fromType 0 means the order-records entry and 1 the approval entry, and it decides
 * which button bar may appear. Receiving a MessageEvent reloads the whole order.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.business.options.VettingBusinessOptions;
import com.zenvevan.homsom.business.options.BusinessTypeOptions;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.ContactAdapter;
import com.zenvevan.homsom.business.activity.flight.adapter.PassengerAdapter;
import com.zenvevan.homsom.business.contract.flight.FlightOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.flight.AirFlightSeatEntity;
import com.zenvevan.homsom.business.data.entity.flight.AirFlightSeatShowInfo;
import com.zenvevan.homsom.business.data.entity.flight.AirOnlineEntity;
import com.zenvevan.homsom.business.data.entity.flight.AirSeatInfo;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderDetails;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderSegmentsEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryInit;
import com.zenvevan.homsom.business.data.entity.flight.LowestPriceFlightBean;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.data.params.SendVettingParams;
import com.zenvevan.homsom.business.presenter.flight.FlightOrderDetailsPresenter;
import com.zenvevan.homsom.business.widget.AlertEditDialog;
import com.zenvevan.homsom.business.widget.approval.ApprovalFlowDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightCabinRuleDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightSeatInfoShowDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.FlightViewBuild;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 机票订单详情
 */

@Route(path = "/flight/orderdetails")
public class FlightOrderDetailsActivity extends BaseHsActivity<FlightOrderDetailsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, FlightOrderDetailsContract.View {


    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;

    /**
     * Handed to the refresh layout as its scroll-up child in initEvent, so the pull gesture is
     * checked against this scroll view.
     */
    @BindView(R.id.sl_container)
    ScrollView slContainer;


    @BindView(R.id.ll_booking_source)
    LinearLayout llBookingSource;

    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;

    @BindView(R.id.ll_change_reason_container)
    LinearLayout llChangeReasonContainer;


    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;

    @BindView(R.id.ll_reason_code_container)
    LinearLayout llReasonCodeContainer;

    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;

    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;


    /**
     * Disabled while the price panel is open and enabled again when it closes, so a pull cannot
     * start while the panel covers the page.
     */
    @BindView(R.id.refreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshView;

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;

    @BindView(R.id.iv_rank_notice)
    ImageView ivRankNotice;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    @BindView(R.id.tv_to_pay)
    TextView tvToPay;

    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;


    @BindView(R.id.ll_order_btn)
    LinearLayout llOrderBtn;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.tv_change_reason)
    TextView tvChangeReason;

    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;

    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;

    @BindView(R.id.tv_purpose)
    TextView tvPurpose;

    @BindView(R.id.tv_booking_source)
    TextView tvBookingSource;


    @BindView(R.id.tv_reason_code)
    TextView tvReasonCode;

    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    @BindView(R.id.ll_flight_container)
    LinearLayout llFlightContainer;


    /**
     * Shown only when the loaded order has vetting records; tapping it opens the approval flow
     * dialog in onClick.
     */
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVettingContainer;


    @BindView(R.id.tv_vetting_state)
    TextView tvVettingState;

    @BindView(R.id.tv_vetting)
    TextView tvVetting;

    //价格面板


    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;


    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;


    /**
     * Slide-up list of fee groups; kept GONE until the bottom price bar is tapped, and its height
     * is capped at 70% of the screen by displayPriceDetails.
     */
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;


    /**
     * Its visibility is the open or closed state of the price panel: VISIBLE means open. Both the
     * bottom bar and a tap on this view read or change it.
     */
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;


    /**
     * Arrow rotated to 90 degrees while the price panel is open and to 270 while it is closed.
     */
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;


    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;


    //授权码
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;

    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;


    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;


    /**
     * Approve and reject buttons. initData shows them for fromType 1, and each load narrows this
     * to orders whose vetting status is 1 and which carry handle info.
     */
    @BindView(R.id.ll_vetting_btn)
    LinearLayout llVettingBtn;

    @BindView(R.id.tv_vetting_pass)
    TextView tvVettingPass;

    @BindView(R.id.tv_vetting_reject)
    TextView tvVettingReject;


    //判断页面显示是按照订单记录和审批
    private int fromType;

    //布局高度
    private int height;

    /**
     * Most recent order from the presenter, replaced on each successful load. It is null before
     * the first load and becomes null again if the presenter delivers null; click handlers read it
     * when tapped, not when wired.
     */
    private FlightOrderDetails details;


    /**
     * Taken from the orderID extra; stays null when the extra is absent and is passed unchanged to
     * every presenter request.
     */
    private String orderID;

    private PassengerAdapter passengerAdapter;

    private ContactAdapter contactAdapter;

    @Override
    protected FlightOrderDetailsPresenter createPresenter() {
        return new FlightOrderDetailsPresenter();
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_order_details;
    }

    /**
     * Wires the fixed views to onClick, sets up pull-to-refresh and the price panel's open and
     * close behaviour, and builds both adapters with empty lists that getOrderDetailSuccess fills
     * later.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void initEvent() {
        super.initEvent();


        ivRankNotice.setOnClickListener(this);

        tvToPay.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);

        tvVettingPass.setOnClickListener(this);
        tvVettingReject.setOnClickListener(this);

        swipeRefreshView.setScrollUpChild(slContainer);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);


        llVettingContainer.setOnClickListener(this);


        llActionbarBack.setOnClickListener(this);

        scPriceDetailsContainer.setOnClickListener(this);
        // The panel starts hidden; it only becomes visible when the bottom bar is tapped after an
        // order with fee groups has loaded.
        scPriceDetailsContainer.setVisibility(View.GONE);
        // Tapping the dim background closes the panel with the same steps as the closing branch of
        // the bottom-bar listener, using the height measured in displayPriceDetails.
        vBackgroundGray.setOnClickListener(view -> {
            vBackgroundGray.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
            swipeRefreshView.setEnabled(true);
        });
        llBottomPrice.setOnClickListener(view -> {
            // Ignores taps until an order with at least one fee group is loaded, so an empty panel
            // never opens.
            if(details == null || details.getFeeDetails() == null || details.getFeeDetails().size() <= 0){
                return;
            }
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            // The gray background's visibility picks the direction: if it is visible the panel is
            // open, so this tap closes it and re-enables refresh; otherwise the tap opens it and
            // disables refresh while it covers the page.
            if (vBackgroundGray.getVisibility() == View.VISIBLE) {
                vBackgroundGray.setVisibility(View.GONE);
                swipeRefreshView.setEnabled(true);
                ivBottomPrice.setRotation(270);
                AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
            } else {
                vBackgroundGray.setVisibility(View.VISIBLE);
                swipeRefreshView.setEnabled(false);
                ivBottomPrice.setRotation(90);
                AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350);
            }
        });

        // Starts with an empty list; each successful load replaces the data through setNewData.
        passengerAdapter = new PassengerAdapter(new ArrayList<FlightPassengerEntity>());
        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        passengerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Drops a tap that follows another too quickly, so one touch cannot open two pages
                // or dialogs.
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }

                FlightPassengerEntity passenger = (FlightPassengerEntity) adapter.getItem(position);

                switch (view.getId()) {

                    case R.id.ll_container:
                        // Both are needed because the detail bean is built from this passenger and
                        // the order's display config.
                        if (passenger == null || details == null) {
                            return;
                        }
                        // A non-empty OriginBookingID marks a change order. The passenger detail
                        // page then gets type 13 instead of 1, and the approval dialog below uses
                        // business type 10 instead of 2.
                        boolean isChangeOrder = StrUtil.isNotEmpty(details.getOriginBookingID());

                        //当前订单详情信息
                        OrderPassengerDetailsBean orderPassengerDetailsBean =
                                new OrderPassengerDetailsBean(passenger, details.getDisplayConfig());

                        RouterCenter.toOrderPassengerDetails(context,
                                isChangeOrder ? BusinessTypeOptions.FlightChange : BusinessTypeOptions.Flight,
                                orderPassengerDetailsBean);

                        break;
                    case R.id.tv_seat_info:
                        //座位,点击显示选择的机票座位信息


                        if (passenger != null && passenger.getChooseSeats() != null &&
                                passenger.getChooseSeats().size() > 0) {
                            // Only a passenger with at least one chosen seat opens the dialog; a
                            // null or empty seat list ignores the tap. The dialog gets both the
                            // whole order and the passenger.
                            AirFlightSeatShowInfo airFlightSeatShowInfo = new AirFlightSeatShowInfo(details, passenger);
                            new FlightSeatInfoShowDialog(context, airFlightSeatShowInfo).build();
                        }
                        break;
                    default:
                }
            }

        });
        // With nested scrolling off, the list moves with the outer scroll view instead of
        // scrolling by itself.
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(passengerAdapter);


        contactAdapter = new ContactAdapter(new ArrayList<>());
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);
    }

    @Override
    protected void initData() {
        // Content stays INVISIBLE until the first successful load shows it.
        rlContainer.setVisibility(View.INVISIBLE);
        Intent it = getIntent();
        // Without the extra, orderID stays null and that null goes to the presenter.
        if (it.hasExtra("orderID")) {
            orderID = it.getStringExtra("orderID");
        }

        //0为订单记录进入,1为审批进入
        fromType = it.getIntExtra("fromType", 0);
        //审批进入就需要隐藏这个按钮

        llOrderBtn.setVisibility(fromType == 0 ? View.VISIBLE : View.GONE);

        // The two bars exclude each other only for fromType 0 and 1; any other value, such as 2,
        // hides both.
        llVettingBtn.setVisibility(fromType == 1 ? View.VISIBLE : View.GONE);
        // Missing travelType falls back to -1. This title is provisional; getOrderDetailSuccess
        // sets it again from the order's own travel type.
        int travelType = it.getIntExtra("travelType", -1);
        tvTitle.setText(HsUtil.getOrderDetailsTravelType(context, travelType));
        // Starts the first load; nothing else on the page is filled until the presenter answers.
        onRefresh();
    }

    /**
     * Handles the fixed views wired in initEvent; the segment action buttons have their own
     * listeners from buildFlightView.
     */
    @Override
    public void onClick(View v) {

        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_rank_notice:
                mPresenter.getFlightTravelStandard();
                break;
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.tv_cancel_order:
                // Asks for confirmation first, then cancels by the loaded order's ID; the answer
                // arrives in cancelOrderSuccess.
                new AlertDialog(context, R.string.alert_cancel_order)
                        .setListener(() -> mPresenter.cancelOrder(details.getID()))
                        .build();
                break;
            case R.id.tv_to_pay:
                skipToPay(details);
                break;
            case R.id.tv_vetting_pass:
                // Approval passes 1 and rejection passes 0 to vettingHandleOrder, each together
                // with the text typed into the dialog and the current details.
                new AlertEditDialog(context, getResources().getString(R.string.vetting_pass),
                        content -> mPresenter.vettingHandleOrder(details, 1, content))
                        .build();
                break;
            case R.id.tv_vetting_reject:
                new AlertEditDialog(context, getResources().getString(R.string.vetting_reject),
                        content -> mPresenter.vettingHandleOrder(details, 0, content))
                        .build();
                break;
            case R.id.ll_vetting_container:
                // Needs a loaded order with vetting records. Passenger names are joined with
                // single spaces for the dialog; a null passenger list gives an empty name string.
                if (details != null && details.getVettingRecordInfos() != null) {
                    List<String> passengerList = new ArrayList<>();
                    if (details.getPassengers() != null) {
                        for (FlightPassengerEntity passenger : details.getPassengers()) {
                            passengerList.add(passenger.getName());
                        }
                    }
                    boolean isChangeOrder = StrUtil.isNotEmpty(details.getOriginBookingID());

                    SendVettingParams vettingParams = new SendVettingParams(details.getID());
                    // Uses the same change-order test as the passenger click to choose between the
                    // change and domestic vetting types.
                    vettingParams.setBusinessType(isChangeOrder ? VettingBusinessOptions.FlightChange : VettingBusinessOptions.DomesticFlight);

                    // The vetting-details flag is true only when the page was opened from approval
                    // (fromType 1).
                    vettingParams.setVettingDetails(fromType == 1);

                    new ApprovalFlowDialog(context, details.getVettingRecordInfos(),
                            StrUtil.joinString(" ", passengerList), vettingParams)
                            .build(getResources().getString(R.string.opportunity_person));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Hides the spinner at once instead of waiting for the answer, then reloads with the same
        // orderID and fromType. Pull-to-refresh, initData and onEventListener all come through
        // here.
        swipeRefreshView.setRefreshing(false);
        mPresenter.getOrderDetail(orderID, fromType);
    }

    /**
     * 构建单个航段的行程视图
     */
    public View buildFlightView(FlightOrderSegmentsEntity segmentsEntity, int index) {
        // Inflated without a parent; getOrderDetailSuccess adds the returned view to
        // llFlightContainer.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_order, null);
        TextView tvTrip = view.findViewById(R.id.tv_trip);
        TextView tvDateInfo = view.findViewById(R.id.tv_date_info);
        // index selects the route label: getOrderDetailSuccess passes 0 for a lone segment, and 1
        // and 2 for the first and second of two.
        tvTrip.setText(HsUtil.getRouteName(index));
        tvDateInfo.setText(segmentsEntity.getRouteTitle());


        //航班信息
        LinearLayout llFlightBaseContainer = view.findViewById(R.id.ll_flight_base_contianer);
        FlightViewBuild.initFlightInfoBase(context, llFlightBaseContainer, segmentsEntity);

        //行程底部低价
        if (segmentsEntity.getLowestPrice() != null) {
            // The low-price stub is inflated only when the segment has a lowest price; otherwise
            // the stub is never inflated.
            ViewStub viewStub = view.findViewById(R.id.view_stub_low_price);

            View lowPriceView = viewStub.inflate();

            FlightViewBuild.initLowPriceFlightInfo(context, lowPriceView,
                    new LowestPriceFlightBean(segmentsEntity.getLowestPrice()));
        }
        //改签，退票，选座，值机
        // 设置底部的信息
        TextView tvChange = view.findViewById(R.id.tv_change);
        TextView tvRefund = view.findViewById(R.id.tv_refund);
        TextView tvSelectSeat = view.findViewById(R.id.tv_select_seat);
        TextView tvOnlineFlight = view.findViewById(R.id.tv_online_flight);
        TextView tvWithdrawalPolicy = view.findViewById(R.id.tv_withdrawal_policy);
        // Each action shows only when the segment allows it; the withdrawal-policy link is never
        // hidden here.
        tvChange.setVisibility(segmentsEntity.isCanChange() ? View.VISIBLE : View.GONE);
        tvRefund.setVisibility(segmentsEntity.isCanRefund() ? View.VISIBLE : View.GONE);
        tvSelectSeat.setVisibility(segmentsEntity.isCanChooseSeat() ? View.VISIBLE : View.GONE);
        tvOnlineFlight.setVisibility(segmentsEntity.isCanCheckInOnline() ? View.VISIBLE : View.GONE);


        // Change screen gets the segment's PNR id and the order ID as extras, but the travel type
        // is stored with Hawk instead; the refund screen below gets travel type as an intent
        // extra.
        tvChange.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            Intent i = new Intent(context, FlightChangeActivity.class);
            i.putExtra("PnrID", segmentsEntity.getPnrID());
            // details is read when tapped, so a reload between building and tapping makes the
            // newer order's ID go out.
            i.putExtra("ItktID", details.getID());
            Hawk.put("TravelType", details.getTravelType());
            startActivity(i);
        });
        tvRefund.setOnClickListener(v -> {

            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            Intent it = new Intent(context, FlightRefundActivity.class);
            it.putExtra("PnrID", segmentsEntity.getPnrID());
            it.putExtra("ItktID", details.getID());
            it.putExtra("travelType", details.getTravelType());
            startActivity(it);

        });

        tvSelectSeat.setOnClickListener(v -> {

            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

            // Sends the page's orderID with this segment's ID; a successful answer opens the seat
            // screen in getChooseSeatMapInitInfoSuccess.
            mPresenter.getChooseSeatMapInitInfo(orderID, segmentsEntity.getID());

        });

        tvOnlineFlight.setOnClickListener(v -> {

            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

            if (details != null) {
                // Sends the order's passenger id list along with this segment; the answer is
                // handled in checkInOnlineSuccess.
                mPresenter.checkInOnline(orderID, segmentsEntity.getID(), details.getPsgIdList());
            }
        });

        tvWithdrawalPolicy.setOnClickListener(v -> {
            // Builds the rule entity locally from the segment's rule text, with no presenter call,
            // and shows it in a dialog.
            FlightCabinRuleEntity flightCabinRuleEntity = new FlightCabinRuleEntity();
            flightCabinRuleEntity.setUnNormalCabinRule(segmentsEntity.getRule());
            new FlightCabinRuleDialog(context, flightCabinRuleEntity).build();
        });

        return view;
    }

    /**
     * 设置价格详情
     */
    public void displayPriceDetails(List<PriceGroupEntity> feeDetails) {
        // Clears earlier rows so a reload does not duplicate them. Each group adds one title row
        // followed by one row per charge, passing true for every charge after the first in its
        // group.
        llPriceShowContainer.removeAllViews();
        if (feeDetails != null && feeDetails.size() > 0) {
            for (PriceGroupEntity priceGroupEntity : feeDetails) {
                llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, priceGroupEntity.getLabel()));
                for (int j = 0; j < priceGroupEntity.getChargeList().size(); j++) {
                    PriceDetailsEntity detailsEntity = priceGroupEntity.getChargeList().get(j);
                    llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, detailsEntity, j > 0));
                }
            }
        }


        // Measures the filled panel; this height drives the open and close animations and the size
        // cap below.
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        //页面大于屏幕高度的70%
        if (height > CoreApplication.screenHeight * 0.7) {
            // Example: with a screen height of 2000 px the cap is 1400, so a 1600 px panel is
            // fixed at 1400 and scrolls, while a 900 px panel keeps WRAP_CONTENT.
            lp.height = (int) (CoreApplication.screenHeight * 0.7);
        } else {
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        scPriceDetailsContainer.setLayoutParams(lp);


        // Left hidden after rebuilding; only a tap on the bottom bar opens it.
        scPriceDetailsContainer.setVisibility(View.GONE);

    }

    @Override
    public void getOrderDetailSuccess(FlightOrderDetails flightDetails) {
        // Stored before the null check, so a null result clears details while leaving the previous
        // views on screen.
        details = flightDetails;
        if (flightDetails != null) {
            tvTitle.setText(HsUtil.getOrderDetailsTravelType(context, flightDetails.getTravelType()));
            rlContainer.setVisibility(View.VISIBLE);
            tvOrderState.setText(flightDetails.getOrderStatusDesc());
            tvVettingState.setText(flightDetails.getVettingStatusDesc());
            tvVetting.setText(flightDetails.getVettingStatusDesc());

            tvOrderNo.setText(StrUtil.appendTo(context, R.string.order_number, flightDetails.getTravelID()));
            tvOrderDate.setText(StrUtil.appendTo(context, R.string.order_book_time, flightDetails.getBookTimeYMDHM()));

            // Pay and cancel appear only on the order-records page (fromType 0) and only when the
            // order's button info allows each one; missing button info hides both.
            ButtonInfoEntity buttonInfoEntity = flightDetails.getPageBtnInfo();
            //付款按钮
            tvToPay.setVisibility(fromType == 0 && buttonInfoEntity != null && buttonInfoEntity.isAllowPay() ? View.VISIBLE : View.GONE);
            //取消订单按钮
            tvCancelOrder.setVisibility(fromType == 0 && buttonInfoEntity != null && buttonInfoEntity.isAllowCancel() ?
                    View.VISIBLE : View.GONE);

            // Recomputes the bar shown in initData: fromType 1 alone is not enough, the order must
            // also have vetting status 1 and handle info.
            if (fromType == 1 && flightDetails.getVettingStatus() == 1
                    && flightDetails.getVettingHandleInfo() != null) {
                llVettingBtn.setVisibility(View.VISIBLE);
            } else {
                llVettingBtn.setVisibility(View.GONE);
            }

            //行程
            llFlightContainer.removeAllViews();
            // At most two segments are drawn. One segment gets route index 0; two get 1 and 2; any
            // further segment is not shown.
            if (flightDetails.getSegments().size() > 0) {
                llFlightContainer.addView(buildFlightView(flightDetails.getSegments().get(0),
                        flightDetails.getSegments().size() == 1 ? 0 : 1));
            }
            if (flightDetails.getSegments().size() > 1) {
                llFlightContainer.addView(buildFlightView(flightDetails.getSegments().get(1), 2));

            }


            // Rebuilt only when fee details exist. Hiding the gray background and enabling refresh
            // resets the panel to its closed state to match the hidden panel.
            if (flightDetails.getFeeDetails() != null && flightDetails.getFeeDetails().size() > 0) {
                //隐藏灰色背景
                vBackgroundGray.setVisibility(View.GONE);
                //下拉刷新开启
                swipeRefreshView.setEnabled(true);
                displayPriceDetails(flightDetails.getFeeDetails());
            }

            //乘机人
            if (passengerAdapter != null && flightDetails.getPassengers() != null) {
                // Passenger status is prepared with the context before the list reaches the
                // adapter.
                flightDetails.initPassengerStatus(context);
                passengerAdapter.setDisplayTicketNo(flightDetails.isDisplayTicketNo());
                // Trip type is 1 only for exactly two segments and 0 otherwise.
                passengerAdapter.setTripType(
                        flightDetails.getSegments().size() == 2 ? 1 : 0
                );
                passengerAdapter.setNewData(flightDetails.getPassengers());
            }
            if (contactAdapter != null && flightDetails.getContacts() != null) {
                contactAdapter.setNewData(flightDetails.getContacts());
            }
            //改签原因
            llChangeReasonContainer.setVisibility(flightDetails.isDisplayChangeReason() ? View.VISIBLE : View.GONE);
            tvChangeReason.setText(flightDetails.getChangeReason());

            //自定义栏位
            llCustomItemContainer.setVisibility(flightDetails.isDisplayCustomItem() ? View.VISIBLE : View.GONE);
            tvCustomItemTitle.setText(flightDetails.getCustomItemTitle());
            // A missing custom item shows an empty string instead of a name.
            tvCustomItem.setText(flightDetails.getCustomItem() != null ? flightDetails.getCustomItem().getName() : "");

            //目的
            llPurposeContainer.setVisibility(flightDetails.isDisplayPurpose() ? View.VISIBLE : View.GONE);
            tvPurpose.setText(flightDetails.getPurpose());


            llAuthorizationCode.setVisibility(flightDetails.isDisplayAuthorizationCode() ? View.VISIBLE : View.GONE);
            tvAuthorizationTitle.setText(flightDetails.getAuthorizationCodeTitle());
            tvAuthorization.setText(flightDetails.getAuthorizationCode());

            //支付方式
            ViewBuild.buildPayInfo(context, llPayContainer, flightDetails.getPayType(), flightDetails.getPayInfo(),
                    flightDetails.getTravelType());

            //原因代码
            llReasonCodeContainer.setVisibility(StrUtil.isNotEmpty(flightDetails.getReasonCode()) ? View.VISIBLE : View.GONE);

            // The row is hidden when the reason code is empty, but the text is still set.
            tvReasonCode.setText(flightDetails.getReasonCode());


            //采购来源
            tvBookingSource.setText(flightDetails.getBookingSourceDesc());

            //审批流程
            llVettingContainer.setVisibility(flightDetails.getVettingRecordInfos() == null ? View.GONE : View.VISIBLE);

            //价格
            if (!StrUtil.isEmpty(flightDetails.getOriginBookingID()) && flightDetails.getOrderStatus() != 5) {
                // A change order (non-empty OriginBookingID) shows a blank total unless its order
                // status is 5; every other order shows the formatted total price.
                tvTotalPrice.setText("");
            } else {
                tvTotalPrice.setText(StrUtil.showPriceToStr(flightDetails.getTotalPrice()));
            }
        }
    }

    @Override
    public void getOrderDetailFailure() {
        // Hides the content again but leaves details as it was, so the handlers still hold the
        // last loaded order.
        rlContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void cancelOrderSuccess(boolean isSuccess) {
        // On success posts a MessageEvent so order views can refresh, and shows a toast either
        // way.
        if (isSuccess) {
            //发个送刷新订单列表指令
            EventBus.getDefault().post(new MessageEvent());
            ToastUtils.showShort(R.string.show_cancel_success);

        } else {
            ToastUtils.showShort(R.string.show_cancel_fail);
        }
    }

    @Override
    public void vettingHandleOrderSuccess(boolean isSuccess) {

        // Success only posts the refresh event with no toast; failure shows a toast and posts
        // nothing.
        if (isSuccess) {
            EventBus.getDefault().post(new MessageEvent());
        } else {
            ToastUtils.showShort(R.string.vetting_fail);
        }

    }


    @Override
    public void getFlightTravelStandardSuccess(FlightQueryInit flightQueryInit) {

    }

    @Override
    public void getChooseSeatMapInitInfoSuccess(AirFlightSeatEntity airFlightSeatEntity) {
        // Wraps the seat map answer in AirSeatInfo and passes it as an extra to the seat selection
        // screen.
        Intent it = new Intent(context, FlightSeatActivity.class);
        it.putExtra("airSeatInfo", new AirSeatInfo(airFlightSeatEntity));
        startActivity(it);
    }

    @Override
    public void checkInOnlineSuccess(AirOnlineEntity airOnlineEntity) {

        // A null answer does nothing. With a message, the user must confirm it before the check-in
        // page opens; without one the page opens directly.
        if (airOnlineEntity == null) {
            return;
        }

        if (StrUtil.isNotEmpty(airOnlineEntity.getMessage())) {
            new AlertDialog(context, airOnlineEntity.getMessage())
                    .setListener(() -> skipOnline(airOnlineEntity.getUrl()))
                    .build();
        } else {
            skipOnline(airOnlineEntity.getUrl());
        }
    }

    private void skipOnline(String url) {
        // Routes to the web page for the given url, titled with the check-in string; the trailing
        // false is passed unchanged to the router.
        ARouterCenter.toWeb(getResources().getString(R.string.online_flight),
                url, false);
    }


    private void skipToPay(FlightOrderDetails details) {
        // Starts payment with type 1, the order's ID and its total price; the pay button that
        // calls this is only made visible by a load that set details.
        ARouterCenter.toSDKPay(1, details.getID(), details.getTotalPrice(), false, null);
    }

    /*
     * 收到刷新订单页面指令时,更新状态
     */
    @Override
    protected void onEventListener(MessageEvent event) {
        // Any MessageEvent reloads the order; the null check skips the reload when the refresh
        // view is not bound.
        super.onEventListener(event);
        if (swipeRefreshView != null) {
            this.onRefresh();
        }

    }


}
