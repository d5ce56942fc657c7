/*
 * Shows one train order: the order ID and fromType come from the intent, the presenter loads the
 * order, and getOrderDetailSuccess fills the screen, adding a card for each route and a price
 * sheet that slides up from the bottom. When fromType is 0 the screen offers pay and cancel
 * buttons, and when it is 1 it offers approve and reject buttons. Clicks go through onClick, which
 * drops fast repeated taps and ignores everything but back until an order has loaded. Each
 * MessageEvent that reaches onEventListener reloads the order through onRefresh, and that includes
 * the events this screen posts after a cancel or an approval.
 */
package com.zenvevan.homsom.business.activity.train;

import com.lib.app.core.api.ApiHost;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.ContactAdapter;
import com.zenvevan.homsom.business.activity.train.adapter.TrainOrderPassengerAdapter;
import com.zenvevan.homsom.business.contract.train.TrainOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderDetails;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderRouteEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainPassengerEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryBean;
import com.zenvevan.homsom.business.data.params.SendVettingParams;
import com.zenvevan.homsom.business.presenter.train.TrainOrderDetailsPresenter;
import com.zenvevan.homsom.business.widget.AlertEditDialog;
import com.zenvevan.homsom.business.widget.approval.ApprovalFlowDialog;
import com.zenvevan.homsom.business.widget.dialog.WebViweDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter path under which other screens open this activity; callers pass orderID, fromType and
 * travelType as intent extras.
 */
@Route(path = "/train/orderdetails")
public class TrainOrderDetailsActivity extends BaseHsActivity<TrainOrderDetailsPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
        , TrainOrderDetailsContract.View {

    @BindView(R.id.sl_container)
    ScrollView slContainer;

    @BindView(R.id.iv_rank_notice)
    ImageView ivRankNotice;

    @BindView(R.id.ll_train_container)
    LinearLayout llTrainContainer;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;

    @BindView(R.id.tv_to_pay)
    TextView tvToPay;

    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;

    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    @BindView(R.id.tv_purpose)
    TextView tvPurpose;

    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;

    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;

    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;

    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;

    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;

    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;

    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;

    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;

    @BindView(R.id.ll_delivery_type_container)
    LinearLayout llDeliveryTypeContainer;

    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;

    @BindView(R.id.ll_delivery_address_container)
    LinearLayout llDeliveryAddressContainer;

    @BindView(R.id.ll_vetting_container)
    LinearLayout llVettingContainer;

    @BindView(R.id.tv_booking_source)
    TextView tvBookingSource;

    @BindView(R.id.ll_booking_source)
    LinearLayout llBookingSource;

    @BindView(R.id.ll_reason_code_container)
    LinearLayout llReasonCodeContainer;

    @BindView(R.id.tv_vetting_state)
    TextView tvVettingState;

    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;

    @BindView(R.id.tv_vetting)
    TextView tvVetting;

    @BindView(R.id.tv_reason_code)
    TextView tvReasonCode;

    @BindView(R.id.ll_order_btn)
    LinearLayout llOrderBtn;

    @BindView(R.id.ll_vetting_btn)
    LinearLayout llVettingBtn;

    @BindView(R.id.tv_vetting_pass)
    TextView tvVettingPass;

    @BindView(R.id.tv_vetting_reject)
    TextView tvVettingReject;

    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;

    @BindView(R.id.v_background_gray)
    View vBackgroundGray;

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;

    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;

    @BindView(R.id.ll_price_details_container)
    LinearLayout llPriceDetailsContainer;

    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    @BindView(R.id.refreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshView;

    /**
     * Read once in initData and sent unchanged to the presenter on every refresh; it stays null
     * when the intent has no orderID extra.
     */
    private String orderID;
    /**
     * Last order returned by the presenter, replaced on every successful load, even by null; while
     * it is null, onClick ignores every button except back, and the route card listeners read it
     * when tapped, not when built.
     */
    private TrainOrderDetails details;
    /**
     * Measured height of the price sheet, set in displayPriceDetails and passed to both slide
     * animations; it stays 0 until an order with price details has loaded.
     */
    private int height;
    private ContactAdapter contactAdapter;
    /**
     * Any value other than 0 or 1 hides both button rows.
     */
    private int fromType;  //0是订单列表跳转 1是审批跳转

    @Override
    protected TrainOrderDetailsPresenter createPresenter() {
        return new TrainOrderDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_train_order_details;
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }


    @Override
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
        // The sheet starts hidden; only the llBottomPrice toggle opens it.
        scPriceDetailsContainer.setVisibility(View.GONE);

        // Tapping the gray overlay closes the sheet: the overlay hides, the arrow turns back to
        // 270, the exit animation runs with the measured height and 350, and pull-to-refresh is
        // turned back on.
        vBackgroundGray.setOnClickListener(v -> {
            vBackgroundGray.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
            swipeRefreshView.setEnabled(true);
        });

        // The overlay's visibility serves as the open or closed flag for the sheet. The sheet is
        // made visible first so the enter animation has a view to move, and refresh is turned off
        // while the sheet is open so a pull cannot reload the order underneath it.
        llBottomPrice.setOnClickListener(v -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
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

        // The adapter starts empty; getOrderDetailSuccess swaps its data only when the order has a
        // non-null contact list, so an older list stays otherwise.
        contactAdapter = new ContactAdapter(new ArrayList<>());
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);

    }

    @Override
    protected void initData() {
        // Content stays hidden until a load succeeds; INVISIBLE rather than GONE keeps its space
        // in the layout.
        rlContainer.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        if (intent.hasExtra("orderID"))
            orderID = intent.getStringExtra("orderID");
        fromType = intent.getIntExtra("fromType", 0);
        // Initial choice of button row; once an order loads, getOrderDetailSuccess decides again
        // on the approval row with stricter conditions.
        llOrderBtn.setVisibility(fromType == 0 ? View.VISIBLE : View.GONE);
        llVettingBtn.setVisibility(fromType == 1 ? View.VISIBLE : View.GONE);
        // Provisional title from the travelType extra, which defaults to -1; it is replaced by the
        // order's own travel type after loading.
        tvTitle.setText(HsUtil.getOrderDetailsTravelType(context, intent.getIntExtra("travelType", -1)));
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps are dropped before any other check, so a quick second tap on back is
        // ignored as well.
        if (ClickDelayUtils.isFastDoubleClick())
            return;
        // Back is handled before the null check on details, so the screen can be left while the
        // load is still pending or has failed.
        if (view.getId() == R.id.ll_actionbar_back) {
            finish();
            return;
        }
        if (details == null)
            return;
        switch (view.getId()) {
            case R.id.ll_vetting_container:
                // Opens the approval flow dialog only when the order has vetting records.
                // Passenger names are joined with spaces, so passengers Li and Wang become "Li
                // Wang". The dialog is marked as vetting details only when the screen was opened
                // from approval (fromType 1).
                if (details != null && details.getVettingRecordInfos() != null) {
                    List<String> list = new ArrayList<>();
                    if (details.getPassengers() != null) {
                        for (TrainPassengerEntity entity : details.getPassengers()) {
                            list.add(entity.getName());
                        }
                    }
                    SendVettingParams tmcSendVetting = new SendVettingParams(details.getOrderID(), 9);
                    tmcSendVetting.setVettingDetails(fromType == 1);
                    new ApprovalFlowDialog(
                            context, details.getVettingRecordInfos(), StrUtil.joinString(" ", list),
                            tmcSendVetting)
                            .build(getResources().getString(R.string.passenger));
                }
                break;
            case R.id.tv_cancel_order:
                // The presenter cancels the order only after the user confirms; the result comes
                // back in cancelOrderSuccess.
                new AlertDialog(context, R.string.alert_cancel_order)
                        .setListener(() -> mPresenter.cancelOrder(details.getOrderID()))
                        .build();
                break;
            case R.id.tv_to_pay:
                skipToPay(details);
                break;
            case R.id.tv_vetting_pass:
                // The user's typed text goes to the presenter with flag 1 for pass; the reject
                // button below sends flag 0, and both results arrive in vettingHandleOrderSuccess.
                new AlertEditDialog(context, getResources().getString(R.string.vetting_pass), s -> mPresenter.vettingHandleOrder(details, 1, s)).build();
                break;
            case R.id.tv_vetting_reject:
                new AlertEditDialog(context, getResources().getString(R.string.vetting_reject), s -> mPresenter.vettingHandleOrder(details, 0, s)).build();
                break;
        }

    }

    /**
     * Stops the spinner at once and requests the order; the answer comes later in
     * getOrderDetailSuccess or getOrderDetailFailure. This runs on a pull, from initData and from
     * onEventListener.
     */
    @Override
    public void onRefresh() {
        swipeRefreshView.setRefreshing(false);
        mPresenter.getOrderDetail(orderID);
    }

    /**
     * Inflates one route card and wires it up. routeType picks the heading through
     * HsUtil.getRouteName and changes behaviour only for 3: that card starts collapsed behind an
     * arrow toggle and passes true to the passenger adapter. getOrderDetailSuccess supplies 0, 1,
     * 2, 3 or 4.
     */
    public View buildRouteInfo(TrainOrderRouteEntity trainRouteEntity, int routeType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_train_route_order, null);
        LinearLayout llTripContainer = view.findViewById(R.id.ll_trip_container);
        ImageView ivArrow = view.findViewById(R.id.iv_arrow);
        TextView tvTrip = view.findViewById(R.id.tv_trip);
        TextView tvDateInfo = view.findViewById(R.id.tv_date_info);
        LinearLayout llRouteInfoContainer = view.findViewById(R.id.ll_route_info_container);
        TextView tvDepartAddress = view.findViewById(R.id.tv_depart_address);
        TextView tvDepartTime = view.findViewById(R.id.tv_depart_time);
        TextView tvTrainCode = view.findViewById(R.id.tv_train_code);
        TextView tvRunTime = view.findViewById(R.id.tv_run_time);
        TextView tvArriveAddress = view.findViewById(R.id.tv_arrive_address);
        TextView tvArriveTime = view.findViewById(R.id.tv_arrive_time);
        TextView tvDay = view.findViewById(R.id.tv_day);
        TextView tvDepartDayHide = view.findViewById(R.id.tv_depart_day_hide);
        TextView tvChange = view.findViewById(R.id.tv_change);
        TextView tvRefund = view.findViewById(R.id.tv_refund);
        RecyclerView rvPassenger = view.findViewById(R.id.rv_passenger);
        TextView tvBookInstructions = view.findViewById(R.id.tv_book_instructions);
        tvTrip.setText(HsUtil.getRouteName(routeType));
        tvDateInfo.setText(trainRouteEntity.getTimeDepartMDE());
        tvDepartTime.setText(trainRouteEntity.getDepartureTime());
        tvArriveTime.setText(trainRouteEntity.getArrivalTime());
        tvDepartAddress.setText(trainRouteEntity.getDepartStationName());
        tvArriveAddress.setText(trainRouteEntity.getArrivalStationName());
        // A positive days value means arrival falls on a later day; with days 1, both day labels
        // appear and tvDay is formatted with 1.
        tvDepartDayHide.setVisibility(trainRouteEntity.getDays() > 0 ? View.VISIBLE : View.GONE);
        tvDay.setVisibility(trainRouteEntity.getDays() > 0 ? View.VISIBLE : View.GONE);
        tvDay.setText(AndroidUtils.getInt(context, R.string.add_day, trainRouteEntity.getDays()));
        tvRunTime.setText(trainRouteEntity.getRunTime());
        tvTrainCode.setText(trainRouteEntity.getTrainCode());
        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(new TrainOrderPassengerAdapter(trainRouteEntity.getTickets(), routeType == 3));
        // Change and refund are shown or hidden together, both based on isCanOperate.
        tvChange.setVisibility(trainRouteEntity.isCanOperate() ? View.VISIBLE : View.GONE);
        tvRefund.setVisibility(trainRouteEntity.isCanOperate() ? View.VISIBLE : View.GONE);
        if (routeType == 3) {
            ivArrow.setVisibility(View.VISIBLE);
            llRouteInfoContainer.setVisibility(View.GONE);
            // Each tap flips the details open or closed; the arrow sits at 0 when collapsed and 90
            // when expanded.
            llTripContainer.setOnClickListener(v -> {
                boolean isExpansion = llRouteInfoContainer.getVisibility() == View.VISIBLE;
                llRouteInfoContainer.setVisibility(isExpansion ? View.GONE : View.VISIBLE);
                ivArrow.setRotation(isExpansion ? 0 : 90);
            });
        } else {
            ivArrow.setVisibility(View.GONE);
        }
        tvBookInstructions.setOnClickListener(v -> new WebViweDialog(context, ApiHost.TrainBookInstructionsURL).build());
        // Saves this route's train code and the order ID in Hawk, then opens the train query with
        // a TrainQueryBean built from this route; details is read at tap time, so it belongs to
        // the most recent load.
        tvChange.setOnClickListener(v -> {
            Hawk.put("TrainChangeTrainCode", trainRouteEntity.getTrainCode());
            Hawk.put("TrainChangeOrderID", details.getOrderID());
            RouterCenter.toQueryTrain(context, new TrainQueryBean(trainRouteEntity), 30, new ArrayList<>(), null, "");
        });
        // The refund screen receives this route's train code and the current order ID.
        tvRefund.setOnClickListener(v -> {
            Intent intent = new Intent(context, TrainRefundActivity.class);
            intent.putExtra("trainCode", trainRouteEntity.getTrainCode());
            intent.putExtra("orderID", details.getOrderID());
            startActivity(intent);
        });
        return view;
    }

    @Override
    public void getOrderDetailSuccess(TrainOrderDetails response) {
        details = response;
        if (details != null) {
            tvTitle.setText(HsUtil.getOrderDetailsTravelType(context, details.getTravelType()));
            rlContainer.setVisibility(View.VISIBLE);
            tvOrderState.setText(details.getOrderStatusDesc());
            tvVettingState.setText(details.getVettingStatusDesc());
            tvVetting.setText(details.getVettingStatusDesc());
            tvOrderNo.setText(StrUtil.appendTo(context, R.string.order_number, details.getOrderNo()));
            tvOrderDate.setText(StrUtil.appendTo(context, R.string.order_book_time, details.getBookTimeYMDHM()));
            ButtonInfoEntity pageBtnInfo = details.getPageBtnInfo();
            // Pay and cancel appear only when the screen was opened from the order list and
            // pageBtnInfo allows them; if pageBtnInfo is null, both stay hidden.
            tvToPay.setVisibility(fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowPay() ? View.VISIBLE : View.GONE);
            tvCancelOrder.setVisibility(fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowCancel() ? View.VISIBLE : View.GONE);
            // Overrides the row choice made in initData: the approval buttons need fromType 1,
            // vetting status 1 and non-null handle info, so an order that has already been handled
            // hides them.
            if (fromType == 1 && details.getVettingStatus() == 1 && details.getVettingHandleInfo() != null) {
                llVettingBtn.setVisibility(View.VISIBLE);
            } else {
                llVettingBtn.setVisibility(View.GONE);
            }
            // Cards are rebuilt from scratch on every load; without clearing, each refresh would
            // add duplicates.
            llTrainContainer.removeAllViews();
            // Card order: when the origin order ID is non-empty, the origin route (type 3) comes
            // first and the first route follows as type 4; otherwise the first route is type 0 if
            // it is the only one and 1 if there are more. A second route is always type 2. For
            // example, two routes with no origin give types 1 and 2. Routes after the second are
            // not shown.
            boolean isReturn = StrUtil.isNotEmpty(details.getOriginOrderID());
            //getOriginOrderID 不为空时表示改签
            if (isReturn) {
                if (details.getOriginRoute() != null) {
                    llTrainContainer.addView(buildRouteInfo(details.getOriginRoute(), 3));
                }
            }
            if (details.getRoutes().size() > 0) {
                llTrainContainer.addView(buildRouteInfo(details.getRoutes().get(0)
                        , isReturn ? 4 : (details.getRoutes().size() == 1 ? 0 : 1)));
            }
            if (details.getRoutes().size() > 1) {
                llTrainContainer.addView(buildRouteInfo(details.getRoutes().get(1), 2));
            }
            // The sheet is rebuilt only when price details are non-empty, and its overlay is
            // closed and refresh turned back on first; with no price details, the previous sheet
            // content and height stay in place.
            if (details.getPriceDetails() != null && details.getPriceDetails().size() > 0) {
                vBackgroundGray.setVisibility(View.GONE);
                swipeRefreshView.setEnabled(true);
                displayPriceDetails(details.getPriceDetails());
            }

            if (contactAdapter != null) {
                if (details.getContacts() != null) {
                    contactAdapter.setNewData(details.getContacts());
                }
            }
            llCustomItemContainer.setVisibility(details.isDisplayCustomItem() ? View.VISIBLE : View.GONE);
            tvCustomItemTitle.setText(details.getCustomItemTitle());
            tvCustomItem.setText(details.getCustomItem());
            llPurposeContainer.setVisibility(details.isDisplayPurpose() ? View.VISIBLE : View.GONE);
            tvPurpose.setText(details.getPurpose());
            llAuthorizationCode.setVisibility(details.isDisplayAuthorizationCode() ? View.VISIBLE : View.GONE);
            tvAuthorizationTitle.setText(details.getAuthorizationCodeTitle());
            tvAuthorization.setText(details.getAuthorizationCode());
            // Both delivery rows are always hidden on this screen.
            llDeliveryTypeContainer.setVisibility(View.GONE);
            llDeliveryAddressContainer.setVisibility(View.GONE);
            ViewBuild.buildPayInfo(context, llPayContainer, details.getPayType(), details.getPayInfo(), details.getTravelType());
            llReasonCodeContainer.setVisibility(StrUtil.isNotEmpty(details.getReasonCode()) ? View.VISIBLE : View.GONE);
            tvReasonCode.setText(details.getReasonCode());
            tvBookingSource.setText(details.getBookingSourceDesc());
            // The vetting row appears whenever the record list is non-null, even if it is empty.
            llVettingContainer.setVisibility(details.getVettingRecordInfos() == null ? View.GONE : View.VISIBLE);
            tvTotalPrice.setText(StrUtil.showPriceToStr(details.getTotalPrice()));
        }
    }

    @Override
    public void getOrderDetailFailure() {
        // details keeps its previous value, so buttons still act on the last order that loaded.
        rlContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Rebuilds the price rows and sizes the sheet. The first entry gets the outbound suffix only
     * when there are two or more entries; the second gets the return suffix; any later entries are
     * skipped. The service charge row is always added. The sheet's height is capped at 70% of the
     * screen: with a 2000 px screen and a measured height of 1600, the layout gets 1400, while the
     * field keeps 1600 for the animations.
     */
    public void displayPriceDetails(List<TrainOrderDetails.PriceDetailsEntity> list) {
        llPriceShowContainer.removeAllViews();
        if (list != null && list.size() > 0) {
            String str = list.get(0).getSeatTypeName() + (list.size() > 1 ? "(" + getResources().getString(R.string.go_trip) + ")" : "");
            llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, str, list.get(0).getPrice(), list.get(0).getAmount(), false));
        }
        if (list != null && list.size() > 1) {
            String str = list.get(1).getSeatTypeName() + "(" + getResources().getString(R.string.back_trip) + ")";
            llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, str, list.get(1).getPrice(), list.get(1).getAmount(), true));
        }
        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, R.string.service, StrUtil.showPriceToStr(details.getTotalServiceCharge()), true));
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (height > (HSApplication.screenHeight * 0.7)) {
            layoutParams.height = (int) (HSApplication.screenHeight * 0.7);
        } else {
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        scPriceDetailsContainer.setLayoutParams(layoutParams);
        // The sheet is hidden again after measuring; it opens only through the bottom price bar.
        scPriceDetailsContainer.setVisibility(View.GONE);
    }

    @Override
    public void cancelOrderSuccess(boolean response) {
        // On success this posts a MessageEvent on the default EventBus, and onEventListener
        // reloads on each MessageEvent it receives; the screen stays open. On failure, only a
        // toast is shown.
        if (response)
            EventBus.getDefault().post(new MessageEvent());
        else
            ToastUtils.showShort(R.string.show_cancel_fail);
    }

    @Override
    public void vettingHandleOrderSuccess(boolean response) {
        // Same pattern as cancelling: success posts a MessageEvent, failure shows a toast.
        if (response)
            EventBus.getDefault().post(new MessageEvent());
        else
            ToastUtils.showShort(R.string.vetting_fail);
    }

    private void skipToPay(TrainOrderDetails details) {
        // Sends the order ID and total price to the SDK pay route; the 10, false and null are
        // passed through unchanged.
        ARouterCenter.toSDKPay(10, details.getOrderID(), details.getTotalPrice(), false, null);
    }

    @Override
    protected void onEventListener(MessageEvent messageEvent) {
        super.onEventListener(messageEvent);
        if (swipeRefreshView != null)
            onRefresh();
    }
}
