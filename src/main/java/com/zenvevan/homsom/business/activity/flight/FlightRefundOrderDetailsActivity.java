/*
 * Shows a flight refund order, identified by the "orderID" intent extra, and lets the user cancel
 * it or approve or reject it. initData reads the extras and picks a button bar by fromType, then
 * onRefresh asks the presenter to load the order. The presenter answers through
 * getRefundOrderDetailSuccess, which stores the result in the details field and fills the header,
 * segments, contacts, passenger, vetting, refund reason and price rows. Cancel and vetting actions
 * go through dialogs to the presenter, and on success a MessageEvent is posted, while
 * onEventListener reloads the order on each MessageEvent it receives. A bottom price sheet slides
 * in and out by the height that displayPriceDetails measures.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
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
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.ContactAdapter;
import com.zenvevan.homsom.business.contract.flight.FlightRefundOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderSegmentsEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundOrderDetails;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundPassengerEntity;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.data.params.SendVettingParams;
import com.zenvevan.homsom.business.presenter.flight.FlightRefundOrderDetailsPresenter;
import com.zenvevan.homsom.business.widget.AlertEditDialog;
import com.zenvevan.homsom.business.widget.approval.ApprovalFlowDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightCabinRuleDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.FlightViewBuild;
import com.zenvevan.homsom.util.view.ViewBuild;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款订单详情
 */
@Route(path = "/flight/refunddetails")
public class FlightRefundOrderDetailsActivity extends BaseHsActivity<FlightRefundOrderDetailsPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, FlightRefundOrderDetailsContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    @BindView(R.id.ll_flight_container)
    LinearLayout llFlightContainer;

    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;

    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    /**
     * Holds the vetting status description, and tvVetting below is set to the same text.
     */
    @BindView(R.id.tv_vetting_state)
    TextView tvVettingState;
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVettingContainer;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;

    @BindView(R.id.ll_involuntary_refund)
    LinearLayout llInvoluntaryRefund;

    @BindView(R.id.ll_voluntary_refund)
    LinearLayout llVoluntaryRefund;

    @BindView(R.id.ll_refund_reason_container)
    LinearLayout llRefundReasonContainer;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;

    /**
     * Shown only when fromType is 0 and the refund status is 1, once details are loaded.
     */
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;

    /**
     * Approve and reject bar, shown for approvers (fromType 1) only when the order is still
     * pending vetting.
     */
    @BindView(R.id.ll_vetting_btn)
    LinearLayout llVettingBtn;
    @BindView(R.id.tv_vetting_pass)
    TextView tvVettingPass;
    @BindView(R.id.tv_vetting_reject)
    TextView tvVettingReject;


    @BindView(R.id.refreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.sl_container)
    ScrollView slContainer;

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;

    /**
     * The presenter made here is reached as mPresenter for loading, cancelling and vetting calls.
     */
    @Override
    protected FlightRefundOrderDetailsPresenter createPresenter() {
        return new FlightRefundOrderDetailsPresenter();
    }

    /**
     * Wires every listener and creates both list adapters; getRefundOrderDetailSuccess skips
     * filling a list while its adapter is still null.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        tvCancelOrder.setOnClickListener(this);
        tvVettingPass.setOnClickListener(this);
        tvVettingReject.setOnClickListener(this);
        llVettingContainer.setOnClickListener(this);

        // Both rows stay hidden until loaded details decide whether they have anything to show.
        llVettingContainer.setVisibility(View.GONE);
        llRefundReasonContainer.setVisibility(View.GONE);

        // INVISIBLE hides the content but keeps its layout space; getRefundOrderDetailSuccess
        // makes it VISIBLE once an order arrives.
        rlContainer.setVisibility(View.INVISIBLE);
        swipeRefreshView.setScrollUpChild(slContainer);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(
                R.color.red_0);
        // 设置背景色
        swipeRefreshView.setProgressBackgroundColorSchemeResource(
                R.color.white);
        // 设置转圈圈的大小
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        llActionbarBack.setOnClickListener(this);

        // Lets the item click lambda reach the activity's context.
        FlightRefundOrderDetailsActivity activity = this;
        scPriceDetailsContainer.setOnClickListener(this);
        // The price sheet starts hidden and is opened only through llBottomPrice.
        scPriceDetailsContainer.setVisibility(View.GONE);
        // Tapping the gray overlay closes the sheet: hides the overlay, turns the arrow back to
        // 270, animates the sheet out over 350 by the measured height and turns pull-to-refresh
        // back on.
        vBackgroundGray.setOnClickListener(view -> {
            vBackgroundGray.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
            swipeRefreshView.setEnabled(true);
        });
        // Toggles the price sheet, using the gray overlay's visibility as the open or closed flag.
        // Opening turns pull-to-refresh off while the sheet covers the screen, and the arrow turns
        // to 90 when open and 270 when closed.
        llBottomPrice.setOnClickListener(view -> {
            // Made visible before either animation so the enter or exit animation acts on a shown
            // view.
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            if (vBackgroundGray.getVisibility() == View.VISIBLE) {//显示了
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

        passengerAdapter = new PassengerRefundAdapter(new ArrayList<>());
        // Fast double taps are dropped, and nothing opens until details are loaded, because the
        // display config comes from them; 12 is passed through to the passenger details route.
        passengerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            FlightRefundPassengerEntity entity = (FlightRefundPassengerEntity) adapter.getItem(position);
            if (entity != null && details != null) {
                OrderPassengerDetailsBean orderPassengerDetailsBean = new OrderPassengerDetailsBean(entity, details.getDisplayConfig());
                RouterCenter
                        .toOrderPassengerDetails(activity.context, 12, orderPassengerDetailsBean);
            }
        });
        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list moves with the outer ScrollView instead of scrolling
        // by itself.
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(passengerAdapter);

        contactAdapter = new ContactAdapter(new ArrayList<>());
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);

    }


    /**
     * The last loaded order, null until the first response. The cancel and vetting dialogs read it
     * when they are confirmed.
     */
    private FlightRefundOrderDetails details;
    private ContactAdapter contactAdapter;
    private PassengerRefundAdapter passengerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_refund_order_details;
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }


    private String orderID;
    /**
     * 0 shows the order bar and the cancel option; 1 shows the vetting bar and marks the vetting
     * params as details mode; any other value shows neither bar.
     */
    private int fromType;

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        orderID = mIntent.getStringExtra("orderID");
        // A missing extra gives 0, the order-bar path.
        fromType = mIntent.getIntExtra("fromType", 0);

        // These are first guesses from fromType alone; getRefundOrderDetailSuccess later sets
        // llVettingBtn again under stricter conditions.
        llOrderBtn.setVisibility(fromType == 0 ? View.VISIBLE : View.GONE);
        llVettingBtn.setVisibility(fromType == 1 ? View.VISIBLE : View.GONE);
        // The title first comes from the intent's "travelType" extra, with -1 when it is absent,
        // and is replaced from the loaded details on success.
        tvTitle.setText(HsUtil.getRefundOrderDetailsTravelType(context, mIntent.getIntExtra("travelType", -1)));

        // First load of the order; pulling down or any MessageEvent starts the same call.
        onRefresh();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.ll_vetting_container:
                // The approval flow opens only when vetting records exist. The applicant list
                // holds at most the single passenger's name, joined with spaces, and the refund
                // number with code 11 builds the vetting params.
                if (details != null && details.getVettingRecordInfos() != null) {
                    List<String> appliman = new ArrayList<>();
                    FlightRefundPassengerEntity applyManEntity = details.getPassenger();
                    if (applyManEntity != null) {
                        appliman.add(applyManEntity.getName());
                    }
                    SendVettingParams vettingParams = new SendVettingParams(details.getRefundNo(), 11);
                    vettingParams.setVettingDetails(fromType == 1);
                    new ApprovalFlowDialog(context, details.getVettingRecordInfos(),
                            StrUtil.joinString(" ", appliman),
                            vettingParams).build(
                            getResources().getString(R.string.opportunity_person));
                }
                break;
            case R.id.tv_cancel_order:
                AlertDialog cancelDialog = new AlertDialog(context, R.string.alert_cancel_order);
                // The confirm callback reads details when it fires, so it depends on
                // getRefundOrderDetailSuccess having set a non-null order.
                cancelDialog.setListener(() -> mPresenter.cancelOrder(details.getID()));
                cancelDialog.build();
                break;
            case R.id.tv_vetting_pass:
                // Approve sends 1 with the typed remark; reject below sends 0.
                new AlertEditDialog(context, getResources().getString(R.string.vetting_pass), content -> mPresenter.vettingHandleOrder(details, 1, content)).build();
                break;
            case R.id.tv_vetting_reject:
                new AlertEditDialog(context, getResources().getString(R.string.vetting_reject), content -> mPresenter.vettingHandleOrder(details, 0, content)).build();
                break;
        }
    }


    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;

    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * The price sheet's measured height from the last displayPriceDetails, used as the slide
     * distance by both animations; it is 0 before the first load.
     */
    private int height;

    @BindView(R.id.ll_order_btn)
    LinearLayout llOrderBtn;

    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;

    @BindView(R.id.v_background_gray)
    View vBackgroundGray;

    /**
     * 航班信息，主要包括行程部分
     *
     * @param index  1:去程2:返程
     */
    public View buildFlightView(FlightOrderSegmentsEntity entity, int index) {
        // Builds one segment card: the trip label comes from index (callers pass 0 for a single
        // segment, 1 and 2 for two), and the base flight rows come from FlightViewBuild. Inflating
        // without a parent leaves the layout params to llFlightContainer when the card is added.
        @SuppressLint("InflateParams") View flightView = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_order, null);
        TextView tv_trip = flightView.findViewById(R.id.tv_trip);
        TextView tv_date_info = flightView.findViewById(R.id.tv_date_info);
        tv_trip.setText(HsUtil.getRouteName(index));
        tv_date_info.setText(entity.getRouteTitle());
        LinearLayout ll_flight_base_contianer = flightView.findViewById(R.id.ll_flight_base_contianer);
        FlightViewBuild.initFlightInfoBase(context, ll_flight_base_contianer, entity);

        TextView tv_change = flightView.findViewById(R.id.tv_change);
        TextView tv_refund = flightView.findViewById(R.id.tv_refund);
        TextView tv_select_seat = flightView.findViewById(R.id.tv_select_seat);
        TextView tv_online_flight = flightView.findViewById(R.id.tv_online_flight);
        TextView tv_withdrawal_policy = flightView.findViewById(R.id.tv_withdrawal_policy);

        // Change, refund, seat and check-in actions are hidden because they do not apply to a
        // refund order.
        tv_change.setVisibility(View.GONE);
        tv_refund.setVisibility(View.GONE);
        tv_select_seat.setVisibility(View.GONE);
        tv_online_flight.setVisibility(View.GONE);

        // The policy link shows the segment's rule text as the unnormal cabin rule in a
        // FlightCabinRuleDialog.
        tv_withdrawal_policy.setOnClickListener(view -> {
            FlightCabinRuleEntity ruleEntity = new FlightCabinRuleEntity();
            ruleEntity.setUnNormalCabinRule(entity.getRule());
            new FlightCabinRuleDialog(context, ruleEntity).build();
        });

        return flightView;
    }


    /**
     * 展示价格明细，每一个的结构都是一样的，使用方式都是一样
     */
    public void displayPriceDetails(List<PriceDetailsEntity> priceInfoEntityList) {
        // Cleared first so a reload replaces the rows instead of adding to them. An empty or null
        // list leaves the sheet empty but is still measured below.
        llPriceShowContainer.removeAllViews();
        if (priceInfoEntityList != null && priceInfoEntityList.size() > 0) {
            // Unless the refund status is 4, a notice row is appended to the passed list itself,
            // so it becomes the last row shown.
            if (details != null && details.getRefundStatus() != 4) {
                priceInfoEntityList.add(new PriceDetailsEntity(getResources().getString(R.string.flight_refund_notice)));
            }
            for (int i = 0; i < priceInfoEntityList.size(); i++) {
                PriceDetailsEntity priceInfoEntity = priceInfoEntityList.get(i);
                // The flag passed to buildPriceShowView is false only for the first row.
                llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, priceInfoEntity, i > 0 ? true : false));
            }
        }

        //动态修改高度
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        scPriceDetailsContainer.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams
                .WRAP_CONTENT);
        // Anchored to the bottom of the parent so the sheet rises from the price bar.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int maxHeight = (int) (CoreApplication.screenHeight * 0.7);
        if (height > maxHeight) {
            layoutParams.height = (int) (CoreApplication.screenHeight * 0.7);
        } else {
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        scPriceDetailsContainer.setLayoutParams(layoutParams);
    }


    @Override
    public void onRefresh() {
        // Closes the gray overlay, turns pull-to-refresh back on and stops the spinner at once
        // rather than waiting for the response, then asks for the order again.
        vBackgroundGray.setVisibility(View.GONE);
        swipeRefreshView.setEnabled(true);
        swipeRefreshView.setRefreshing(false);

        mPresenter.getRefundOrderDetail(orderID);
    }

    @Override
    public void getRefundOrderDetailSuccess(FlightRefundOrderDetails details) {
        // The field is assigned even when the result is null, so a null response clears the stored
        // order but leaves the old views on screen.
        this.details = details;
        if (details != null) {
            tvTitle.setText(HsUtil.getRefundOrderDetailsTravelType(context, details.getTravelType()));
            rlContainer.setVisibility(View.VISIBLE);

            tvOrderState.setText(details.getRefundStatusName());
            tvVettingState.setText(details.getVettingStatusDesc());

            tvOrderNo.setText(StrUtil.appendTo(context, R.string.refund_order_number, details.getRefundNo()));
            tvOrderDate.setText(StrUtil.appendTo(context, R.string.order_refund_apply_time, details.getBookTimeYMDHM()));

            tvCancelOrder.setVisibility(fromType == 0 && details.getRefundStatus() == 1 ?
                    View.VISIBLE : View.GONE);

            // Needs fromType 1, vetting status 1 and handle info from the server before approve or
            // reject can be offered.
            llVettingBtn.setVisibility((fromType == 1 && details.getVettingStatus() == 1 && details.getVettingHandleInfo() != null) ? View.VISIBLE : View.GONE);

            tvTotalPrice.setText(StrUtil.showPriceToStr(details.getRefundToGuestAmount()));
            // The refund amount is shown only at status 4, the same status that leaves out the
            // notice row in displayPriceDetails; INVISIBLE keeps the bar's layout.
            tvTotalPrice.setVisibility(details.getRefundStatus() == 4 ? View.VISIBLE : View.INVISIBLE);

            llFlightContainer.removeAllViews();
            // With one segment the card gets index 0; with two segments they get 1 and 2; any
            // segments past the second are not shown. getSegments must not return null here.
            if (details.getSegments().size() > 0) {
                llFlightContainer.addView(buildFlightView(details.getSegments().get(0), details.getSegments().size() == 1 ? 0 : 1));
            }
            if (details.getSegments().size() > 1) {
                llFlightContainer.addView(buildFlightView(details.getSegments().get(1), 2));
            }
            //联系人
            if (contactAdapter != null && details.getContacts() != null) {
                contactAdapter.setNewData(details.getContacts());
            }
            //出行人
            if (passengerAdapter != null && details.getPassenger() != null) {
                // The order carries one passenger, so it is wrapped in a one-item list for the
                // adapter.
                List<FlightRefundPassengerEntity> passengers = new ArrayList<>();
                passengers.add(details.getPassenger());
                passengerAdapter.setNewData(passengers);
            }

            tvVetting.setText(details.getVettingStatusDesc());
            llVettingContainer.setVisibility(details.getVettingRecordInfos() != null ? View.VISIBLE : View.GONE);


            // Refund type 0 shows the voluntary block, 1 the involuntary one, and any other value
            // hides both.
            llVoluntaryRefund.setVisibility(details.getRefundType() == 0 ? View.VISIBLE : View.GONE);
            llInvoluntaryRefund.setVisibility(details.getRefundType() == 1 ? View.VISIBLE : View.GONE);

            llRefundReasonContainer.setVisibility(details.isDisplayRefundReason() ? View.VISIBLE : View.GONE);
            tvRefundReason.setText(details.getRefundReason());

            // Runs last, after the details field is set, because displayPriceDetails reads the
            // refund status from it.
            displayPriceDetails(details.getChargeList());
        }

    }

    @Override
    public void cancelOrderSuccess(boolean success) {
        if (success) {
            // The posted event also reaches onEventListener, which reloads this screen with the
            // new status.
            EventBus.getDefault().post(new MessageEvent());
            ToastUtils.showShort(R.string.show_cancel_success);
        } else {
            ToastUtils.showShort(R.string.show_cancel_fail);
        }
    }

    @Override
    public void vettingHandleOrderSuccess(boolean success) {
        if (success) {
            // A successful vetting only posts the refresh event and shows no toast; a failure
            // shows one.
            EventBus.getDefault().post(new MessageEvent());
        } else {
            ToastUtils.showShort(R.string.vetting_fail);
        }
    }

    @Override
    protected void onEventListener(MessageEvent event) {
        super.onEventListener(event);
        if (swipeRefreshView != null) {
            onRefresh();
        }
    }


    /**
     * 旅客
     */
    class PassengerRefundAdapter extends BaseQuickAdapter<FlightRefundPassengerEntity, BaseViewHolder> {

        /**
         * Each row uses adapter_passenger_item; the outer activity can call this private
         * constructor.
         */
        private PassengerRefundAdapter(@Nullable List<FlightRefundPassengerEntity> data) {
            super(R.layout.adapter_passenger_item, data);
        }

        @SuppressLint("CheckResult")
        @Override
        protected void convert(BaseViewHolder helper, FlightRefundPassengerEntity item) {
            // Fills the name, credential type with its number, and the phone or a not-filled
            // label, and hides the insurance and seat rows, which a refund order does not use.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_credential, item.getCredentialName() + " " + item.getCredentialNo())
                    .setText(R.id.tv_phone, getResources().getString(R.string.phone)
                            + " " + (StrUtil.isNotEmpty(item.getMobile()) ? item.getMobile() : getResources().getString(R.string.not_filled)))
                    .setGone(R.id.tv_insurance_info, false)
                    .setGone(R.id.tv_seat_info, false);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // After the normal binding, data rows of view type 0 also pass through the
            // three-argument convert, with the header count taken off so the first data row has
            // position 0.
            super.onBindViewHolder(holder, position);
            switch (holder.getItemViewType()) {
                case 0:
                    convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
                    break;
            }
        }


        private void convert(BaseViewHolder helper, FlightRefundPassengerEntity passengerShowEntity, int position) {
            if (passengerShowEntity == null) {
                return;
            }

            // The first row shows the section title and no dashed line; every later row swaps
            // them, so the line separates passengers.
            if (position == 0) {
                helper.setVisible(R.id.dashed_line, false);
                helper.setVisible(R.id.tv_title, true);
            } else {
                helper.setVisible(R.id.dashed_line, true);
                helper.setVisible(R.id.tv_title, false);
            }

        }

    }


}
