/*
 * Shows one international flight order and lets the user act on it from either a personal page or
 * an approval page. initData reads the order ID and the page type from the launching intent and
 * starts the load through onRefresh. The presenter answers through getOrderDetailSuccess or
 * getOrderDetailFailure, and the success path fills every section and caches the order in details.
 * Click handlers read that cached order to open dialogs or to call the presenter to submit, pay,
 * cancel or approve. Each successful action posts a MessageEvent, and onEventListener answers any
 * MessageEvent by reloading, so the screen refreshes after its own actions too.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.content.Intent;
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
import com.zenvevan.homsom.business.activity.flight.adapter.PassengerAdapter;
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightOrderDetails;
import com.zenvevan.homsom.business.data.entity.intlFlight.OrderSegmentEntity;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.data.params.SendVettingParams;
import com.zenvevan.homsom.business.presenter.intlFlight.IntlFlightOrderDetailsPresenter;
import com.zenvevan.homsom.business.widget.AlertEditDialog;
import com.zenvevan.homsom.business.widget.approval.ApprovalFlowDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.SegmentLegOrderDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.SignLaggagePriceDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.IntlFlightViewBuild;
import com.zenvevan.homsom.util.view.ViewBuild;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path. Callers pass the extras "orderID", "fromType" and,
 * optionally, "travelType", which initData reads.
 */
@Route(path = "/intlflight/orderdetails")
public class IntlFlightOrderDetailsActivity extends BaseHsActivity<IntlFlightOrderDetailsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IntlFlightOrderDetailsContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sl_container)
    ScrollView slContainer;
    @BindView(R.id.refreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_vetting_state)
    TextView tvVettingState;
    @BindView(R.id.ll_flight_route)
    LinearLayout llFlightRoute;

    @BindView(R.id.ll_vetting_container)
    LinearLayout llVettingContainer;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;

    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;
    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;
    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;
    @BindView(R.id.ll_booking_source)
    LinearLayout llBookingSource;
    @BindView(R.id.tv_booking_source)
    TextView tvBookingSource;
    @BindView(R.id.ll_flight_container) //退改签政策
            LinearLayout llFlightContainer;

    @BindView(R.id.ll_order_btn)
    LinearLayout llOrderBtn;
    @BindView(R.id.tv_sign_luggage_policy)
    TextView tvSignLuggagePolicy;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_submit_pay)
    TextView tvSubmitPay;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;

    @BindView(R.id.ll_vetting_btn) //Vetting button 审批
            LinearLayout llVettingBtn;
    @BindView(R.id.tv_vetting_pass)
    TextView tvVettingPass;
    @BindView(R.id.tv_vetting_reject)
    TextView tvVettingReject;
    @BindView(R.id.ll_reason_code_container)
    LinearLayout llReasonCodeContainer;

    private PassengerAdapter passengerAdapter;
    private ContactAdapter contactAdapter;
    private String orderID;
    /**
     * height is the price-details panel height measured in displayPriceDetails. It stays 0 until a
     * non-empty charge list has been shown, and both slide animations use it as their distance.
     */
    private int fromType, height; //0.个人页 1.Vetting页
    /**
     * The last order handed to getOrderDetailSuccess. It is null before the first load and after a
     * null result, and the click handlers and skipToPay all read it.
     */
    private IntlFlightOrderDetails details;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_intl_flight_order_details;
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected IntlFlightOrderDetailsPresenter createPresenter() {
        return new IntlFlightOrderDetailsPresenter();
    }


    /**
     * Wires every listener once. Both adapters start with empty lists and are filled later by
     * getOrderDetailSuccess.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        tvSubmit.setOnClickListener(this);
        tvSubmitPay.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
        tvToPay.setOnClickListener(this);
        tvVettingPass.setOnClickListener(this);
        tvVettingReject.setOnClickListener(this);
        tvSignLuggagePolicy.setOnClickListener(this);

        //刷新view
        swipeRefreshView.setScrollUpChild(slContainer);
        // Pull-to-refresh calls onRefresh, the same reload path used at start-up and on events.
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        llVettingContainer.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        llFlightContainer.setOnClickListener(this);

        scPriceDetailsContainer.setOnClickListener(this);
        // The price panel starts hidden and is shown only by the bottom-price toggle below.
        scPriceDetailsContainer.setVisibility(View.GONE);

        // Tapping the grey overlay does the same as the toggle's close branch: it hides the
        // overlay, turns the arrow to 270, slides the panel out over the measured height with 350
        // as the duration, and re-enables pull-to-refresh.
        vBackgroundGray.setOnClickListener(view -> {
            vBackgroundGray.setVisibility(View.GONE);
            //除了颜色变黑 滚动可以同时进行
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
            swipeRefreshView.setEnabled(true);
        });

        // Toggles the price panel, but only when the order has at least one charge; with an empty
        // or null list a tap does nothing. The overlay's visibility is the open or closed flag:
        // visible means open. Opening turns the arrow to 90 and disables pull-to-refresh, and
        // closing restores both.
        llBottomPrice.setOnClickListener(view -> {
            if (details != null && details.getChargeList() != null && details.getChargeList().size() > 0) {
                // The panel is made visible before either branch, so the exit animation also
                // starts from a visible view.
                scPriceDetailsContainer.setVisibility(View.VISIBLE);
                if (vBackgroundGray.getVisibility() == View.VISIBLE) {
                    vBackgroundGray.setVisibility(View.GONE);
                    //除了颜色变黑 滚动可以同时进行
                    swipeRefreshView.setEnabled(true);
                    ivBottomPrice.setRotation(270);
                    AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
                } else {
                    vBackgroundGray.setVisibility(View.VISIBLE);
                    swipeRefreshView.setEnabled(false);
                    ivBottomPrice.setRotation(90);
                    AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350);

                }
            }
        });

        //乘客
        passengerAdapter = new PassengerAdapter(new ArrayList<>());
        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        // Ignores fast double taps. It acts only for a tap on the row's ll_container, and only
        // when both the passenger and the loaded order exist. It pairs the passenger with the
        // order's display config and routes with type 6, the same number skipToPay uses.
        passengerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            FlightPassengerEntity entiiy = (FlightPassengerEntity) adapter.getItem(position);
            if (view.getId() == R.id.ll_container && entiiy != null && details != null) {
                OrderPassengerDetailsBean bean = new OrderPassengerDetailsBean(entiiy, details.getDisplayConfig());
                RouterCenter.toOrderPassengerDetails(context, 6, bean);
            }
        });
        // With nested scrolling off, the list does not scroll by itself and moves with the outer
        // ScrollView instead.
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(passengerAdapter);

        //联系人
        contactAdapter = new ContactAdapter(new ArrayList<>());
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);
    }

    @Override
    protected void initData() {
        // Content stays hidden until a successful load makes it visible, and a failed load hides
        // it again.
        rlContainer.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        // If the extra is absent, orderID stays null and is still passed to the presenter on every
        // refresh.
        if (intent.hasExtra("orderID")) {
            orderID = intent.getStringExtra("orderID");
        }
        // Defaults to 0, the personal page. For example, fromType 1 hides the order buttons and
        // shows the approval buttons. getOrderDetailSuccess re-checks the approval buttons against
        // the order's state, but not the order-button row.
        fromType = intent.getIntExtra("fromType", 0);
        //审核页面和个人中心页面状态不一样
        llOrderBtn.setVisibility(fromType == 0 ? View.VISIBLE : View.GONE);
        llVettingBtn.setVisibility(fromType == 1 ? View.VISIBLE : View.GONE);
        // A provisional title from the intent's "travelType" extra, with -1 when it is absent. It
        // is replaced by the order's travel type once loaded.
        tvTitle.setText(HsUtil.getOrderDetailsTravelType(context, intent.getIntExtra("travelType", -1)));
        // The first load goes through onRefresh, so start-up, pull-to-refresh and events all share
        // one request path.
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        // A single fast-double-click guard covers every button routed through this handler.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.ll_flight_container://退改签政策
                // The change and refund policy dialog opens only for a loaded order with a
                // non-empty segment list.
                if (details != null && details.getSegements() != null && details.getSegements().size() > 0) {
                    new SegmentLegOrderDialog(context, details.getSegements()).build();
                }
                break;
            case R.id.ll_vetting_container:                //查看审批流程
                // Passenger names are joined with a single space, so "A" and "B" become "A B", and
                // a null passenger list gives an empty join. The params carry the order ID and 3,
                // and mark vetting details only when the screen was opened from the approval page.
                if (details != null && details.getVettingRecordInfos() != null) {
                    List<String> mNamePsgtList = new ArrayList<>();
                    if (details.getPassengers() != null) {
                        for (FlightPassengerEntity passenger : details.getPassengers()) {
                            mNamePsgtList.add(passenger.getName());
                        }
                    }
                    SendVettingParams vettingParams = new SendVettingParams(details.getID(), 3);
                    vettingParams.setVettingDetails(fromType == 1);

                    new ApprovalFlowDialog(context, details.getVettingRecordInfos(),
                            StrUtil.joinString(" ", mNamePsgtList),vettingParams).build(getResources().getString(R.string.passenger));
                }
                break;
            case R.id.tv_sign_luggage_policy://签约行李额政策
                // Wraps the order's rule info and baggage allowance in a cabin-rule entity for the
                // luggage policy dialog.
                if (details != null) {
                    IntlFlightCabinRuleEntity entity = new IntlFlightCabinRuleEntity();
                    entity.setRule(details.getRuleInfo());
                    entity.setFreeBaggage(details.getBaggageAllowance());
                    new SignLaggagePriceDialog(context, entity).build();
                }
                break;
            case R.id.tv_submit:
                // The confirm text depends on whether the order asks for a payment reminder. The
                // presenter submits only after the user confirms, and the false flag means submit
                // without paying; the result returns through submitOrderSuccess.
                new AlertDialog(context, HsUtil.submitAlert(details.isPayRemind(), false)).setListener(() ->
                        mPresenter.submitOrder(details.getID(), false)).build();

                break;
            case R.id.tv_submit_pay:
                // The same submit call with true, so submitOrderSuccess goes on to payment when
                // the submit succeeds.
                new AlertDialog(context, R.string.alert_submit_order).setListener(() ->
                        mPresenter.submitOrder(details.getID(), true)).build();

                break;
            case R.id.tv_to_pay:
                // Payment starts at once, with no confirmation dialog.
                skipToPay(details);
                break;
            case R.id.tv_cancel_order:
                // Cancelling runs only after confirmation, and the result returns through
                // cancelOrderSuccess.
                new AlertDialog(context, R.string.alert_cancel_order).setListener(() ->
                        mPresenter.cancelOrder(details.getID())).build();

                break;
            case R.id.tv_vetting_pass:
                // The edit dialog collects the approver's remark and sends it with result 1 for
                // approval. The reject case below sends 0.
                new AlertEditDialog(context, getResources().getString(R.string.vetting_pass),
                        text -> mPresenter.vettingHandleOrder(details, 1, text)).build();
                break;
            case R.id.tv_vetting_reject:
                new AlertEditDialog(context, getResources().getString(R.string.vetting_reject),
                        text -> mPresenter.vettingHandleOrder(details, 0, text)).build();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The pull spinner stops at once, before the request finishes. The answer arrives in
        // getOrderDetailSuccess or getOrderDetailFailure.
        swipeRefreshView.setRefreshing(false);
        mPresenter.getOrderDetail(orderID, fromType);
    }

    @Override
    public void getOrderDetailFailure() {
        // Only hides the content. The previously cached order stays in details, so click handlers
        // still act on the last loaded order.
        rlContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getOrderDetailSuccess(IntlFlightOrderDetails details) {
        // The result is stored before the null check, so a null result clears the cache while
        // leaving the views and their visibility as they were.
        this.details = details;
        if (details == null) {
            return;
        }
        // The order's own travel type replaces the provisional title set from the intent.
        tvTitle.setText(HsUtil.getOrderDetailsTravelType(context, details.getTravelType()));
        rlContainer.setVisibility(View.VISIBLE);
        //订单状态 审核状态

        tvOrderState.setText(details.getOrderStatusDesc());

        tvVettingState.setText(details.getVettingStatusDesc());

        // The same vetting description fills both the header and the approval-flow row.
        tvVetting.setText(details.getVettingStatusDesc());

        //订单号 订单时间
        tvOrderNo.setText(StrUtil.appendTo(context, R.string.order_number, details.getOrderNo()));

        tvOrderDate.setText(StrUtil.appendTo(context, R.string.order_book_time, details.getBookTimeYMDHM()));

        //按钮 是否可以提交 提交支付 支付 取消

        ButtonInfoEntity entity = details.getPageBtnInfo();
        // Each action button needs three things: the personal page, non-null button info, and its
        // own permission flag. For example, with fromType 1 all four buttons are hidden whatever
        // the flags say.
        tvSubmit.setVisibility(fromType == 0 && entity != null && entity.isAllowSubmit()? View.VISIBLE : View.GONE);
        tvSubmitPay.setVisibility(fromType == 0 && entity != null && entity.isAllowPayAndSubmit()? View.VISIBLE : View.GONE);
        tvToPay.setVisibility(fromType == 0 && entity != null && entity.isAllowPay() ? View.VISIBLE : View.GONE);
        tvCancelOrder.setVisibility(fromType == 0 && entity != null && entity.isAllowCancel() ? View.VISIBLE : View.GONE);

        //审核人页面是否可审批
        if(fromType == 1 && details.getVettingStatus() == 1 && details.getVettingHandleInfo() !=null) {
            // Approval buttons appear only on the approval page, when the vetting status is 1 and
            // handle info is present. This overrides the visibility set in initData.
            llVettingBtn.setVisibility(View.VISIBLE);
        } else {
            llVettingBtn.setVisibility(View.GONE);
        }

        //底部明细

        if (details.getChargeList() != null && details.getChargeList().size() > 0) {
            // With charges present, the panel is reset to closed: the overlay is hidden and
            // refresh is enabled before the rows are rebuilt and re-measured. With no charges, the
            // old rows and the old height are left as they were.
            vBackgroundGray.setVisibility(View.GONE);
            swipeRefreshView.setEnabled(true);
            displayPriceDetails(details.getChargeList());
        }

        //乘机人 联系人

        if (passengerAdapter != null && details.getPassengers() != null) {
            // A null list leaves the previous rows in place rather than clearing them.
            passengerAdapter.setNewData(details.getPassengers());
        }

        if (contactAdapter != null && details.getContacts() != null) {
            contactAdapter.setNewData(details.getContacts());
        }

        //差旅信息
        llCustomItemContainer.setVisibility(details.isDisplayCustomItem() ? View.VISIBLE : View.GONE);
        tvCustomItemTitle.setText(details.getCustomItemTitle());
        // Shows the custom item's name, or an empty string when there is no item.
        tvCustomItem.setText(details.getCustomItem() != null ? details.getCustomItem().getName() : "");

        llPurposeContainer.setVisibility(details.isDisplayPurpose() ? View.VISIBLE : View.GONE);
        tvPurpose.setText(details.getPurpose());

        llAuthorizationCode.setVisibility(details.isDisplayAuthorizationCode() ? View.VISIBLE : View.GONE);
        tvAuthorizationTitle.setText(details.getAuthorizationCodeTitle());
        tvAuthorization.setText(details.getAuthorizationCode());

        // The pay section is built by a helper from the pay type, the pay info and the travel
        // type.
        ViewBuild.buildPayInfo(context, llPayContainer, details.getPayType(), details.getPayInfo(), details.getTravelType());

        // This row is hidden whatever the order contains.
        llReasonCodeContainer.setVisibility(View.GONE);//暂无该字段信息

        tvBookingSource.setText(details.getBookingSourceDesc());

        // The approval-flow row shows whenever the record list is non-null, even if it is empty.
        llVettingContainer.setVisibility(details.getVettingRecordInfos() != null ? View.VISIBLE : View.GONE);

        //底部明细
        tvTotalPrice.setText(StrUtil.showPriceToStr(details.getTotalPrice()));

        //机票信息 包含航程 价格等
        llFlightRoute.removeAllViews();
        if (details.getSegements() != null && details.getSegements().size() > 0) {
            for (int size = 0; size < details.getSegements().size(); size++) {
                OrderSegmentEntity entiy = (OrderSegmentEntity) details.getSegements().get(size);
                llFlightRoute.addView(IntlFlightViewBuild.buildSegmentOrderView(context, entiy,
                        size == details.getSegements().size() - 1));
            }
        }
    }

    /**
     * Rebuilds the price rows, passing true for every row after the first. It then measures the
     * panel, hides it and caps its height. For example, with a screen height of 2000, a measured
     * 1500 exceeds 1400, so the panel gets 1400, while a measured 900 keeps wrap content. The
     * height field keeps the uncapped measured value for the animations.
     */
    public void displayPriceDetails(List<PriceDetailsEntity> priceList) {
        llPriceShowContainer.removeAllViews();
        if (priceList != null && priceList.size() > 0) {
            for (int x = 0; x < priceList.size(); x++) {
                PriceDetailsEntity entity = priceList.get(x);
                llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, entity, x > 0));
            }
        }
        // The measured value becomes the slide distance, and the panel is hidden right after
        // measuring.
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        scPriceDetailsContainer.setVisibility(View.GONE);
        //设置height
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The params are RelativeLayout ones, so the panel is anchored to its parent's bottom
        // edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (height > HSApplication.screenHeight * 0.7) {
            layoutParams.height = (int) (HSApplication.screenHeight * 0.7);
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        scPriceDetailsContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void submitOrderSuccess(boolean isSuccess, boolean isPay) {
        if (isSuccess) {
            EventBus.getDefault().post(new MessageEvent());
            if (isPay) {
                skipToPay(details);
            }
        } else {
            ToastUtils.showShort(R.string.show_submit_fail);
        }
    }

    @Override
    public void cancelOrderSuccess(boolean isSuccess) {
        if (isSuccess) {
            EventBus.getDefault().post(new MessageEvent());
        } else {
            ToastUtils.showShort(R.string.show_cancel_fail);
        }
    }

    @Override
    public void vettingHandleOrderSuccess(boolean isSuccess) {
        if (isSuccess) {
            EventBus.getDefault().post(new MessageEvent());
        } else {
            ToastUtils.showShort(R.string.vetting_fail);
        }
    }

    /**
     * Opens payment with type 6, the order ID and its total price, plus false and null as the last
     * two arguments.
     */
    private void skipToPay(IntlFlightOrderDetails details) {
        ARouterCenter.toSDKPay(6, details.getID(), details.getTotalPrice(),false,null);
    }

    @Override
    protected void onEventListener(MessageEvent message) {
        super.onEventListener(message);
        if (swipeRefreshView != null) {
            onRefresh();
        }
    }
}
