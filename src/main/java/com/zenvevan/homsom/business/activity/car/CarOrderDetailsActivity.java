/*
 * Shows the details of a car booking order and lets the user pay or cancel it, or approve or
 * reject it, depending on how the screen was opened. initData reads the orderID, fromType and
 * travelType extras, hides the content and calls onRefresh, which asks the presenter for the
 * order. The presenter answers through getOrderDetailSuccess or getOrderDetailFailure. Success
 * stores the order in details and fills every section, and the click handlers then act on that
 * stored order. Successful cancel or approval posts a MessageEvent, and any MessageEvent that
 * reaches onEventListener reloads the order. The bottom price panel slides open and shut by the
 * distance that displayPriceDetails last measured.
 */
package com.zenvevan.homsom.business.activity.car;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.IntentHelper;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.ContactAdapter;
import com.zenvevan.homsom.business.activity.car.adapter.CarPassengerAdapter;
import com.zenvevan.homsom.business.contract.car.CarOrderDetailsContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.car.CarInfoEntity;
import com.zenvevan.homsom.business.data.entity.car.CarOrderDetails;
import com.zenvevan.homsom.business.data.entity.car.CarPassengerEntity;
import com.zenvevan.homsom.business.data.entity.car.DriverInfoEntity;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.presenter.car.CarOrderDetailsPresenter;
import com.zenvevan.homsom.business.widget.AlertEditDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened through this ARouter path; callers supply the orderID, fromType and travelType extras
 * that initData reads.
 */
@Route(path = "/car/orderdetails")
public class CarOrderDetailsActivity extends BaseHsActivity<CarOrderDetailsPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CarOrderDetailsContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.sl_container)
    NestedScrollView slContainer;
    @BindView(R.id.refreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rank_notice)
    ImageView ivRankNotice;

    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_vetting_state)
    TextView tvVettingState;

    /*用车*/
    @BindView(R.id.ll_car_container)
    LinearLayout llCarContainer;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_from_adress)
    TextView tvFromAdress;
    @BindView(R.id.tv_to_adress)
    TextView tvToAdress;
    @BindView(R.id.tv_car_trajectory)
    TextView tvCarTrajectory;

    /* 司机*/
    @BindView(R.id.ll_driver_container)
    LinearLayout llDriverContainer;
    @BindView(R.id.iv_driver_avatar)
    ImageView ivDriverAvatar;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_vehicle_desc)
    TextView tvVehicleDesc;
    @BindView(R.id.iv_driver_call)
    ImageView ivDriverCall;

    /*乘车人信息*/
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    /*联系人信息*/
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    /* 备注*/
    @BindView(R.id.ll_remark_container)
    LinearLayout llRemarkContainer;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /*自定义*/
    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;
    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;
    /*用车事由*/
    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;
    /*授权码*/
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;
    /*订单编号-时间 */
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    /*来源*/
    @BindView(R.id.ll_booking_source)
    LinearLayout llBookingSource;
    @BindView(R.id.tv_booking_source)
    TextView tvBookingSource;
    /*支付*/
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    /*预定人信息*/
    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;

    @BindView(R.id.ll_vetting_container)
    LinearLayout llVettingContainer;

    @BindView(R.id.ll_vetting_btn)
    LinearLayout llVettingBtn;

    @BindView(R.id.ll_reason_code_container)
    LinearLayout llReasonCodeContainer;
    @BindView(R.id.tv_reason_code)
    TextView tvReasonCode;

    @BindView(R.id.tv_vetting)
    TextView tvVetting;

    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.ll_price_details_container)
    LinearLayout llPriceDetailsContainer;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;

    //订单按钮
    @BindView(R.id.ll_order_btn)
    LinearLayout llOrderBtn;

    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;

    @BindView(R.id.tv_vetting_reject)
    TextView tvVettingReject;
    @BindView(R.id.tv_vetting_pass)
    TextView tvVettingPass;

    /**
     * Entry mode: 0 shows the pay/cancel button row, 1 shows the approve/reject row, and the
     * default of -1 (extra absent) hides both rows.
     */
    private int fromType;
    /**
     * Measured height of the price panel, set in displayPriceDetails and used as the slide
     * distance by both price toggle handlers; it stays 0 until price details have been rendered
     * once.
     */
    private int height;
    /**
     * Last order received from the presenter; onClick ignores every click except back while this
     * is null.
     */
    private CarOrderDetails details;
    private ContactAdapter contactAdapter;
    private CarPassengerAdapter passengerAdapter;
    /**
     * Order id from the intent, sent with every load request in onRefresh; it is null if the
     * caller passed no extra.
     */
    private String orderID;

    @Override
    protected CarOrderDetailsPresenter createPresenter() {
        return new CarOrderDetailsPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ivRankNotice.setOnClickListener(this);
        tvToPay.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
       /*审批*/
        tvVettingPass.setOnClickListener(this);
        tvVettingReject.setOnClickListener(this);

        swipeRefreshView.setScrollUpChild(slContainer);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        /*审批流*/
        llVettingContainer.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        scPriceDetailsContainer.setOnClickListener(this);
        // The panel starts hidden; the bottom price bar makes it visible before animating it in.
        scPriceDetailsContainer.setVisibility(View.GONE);
        // Tapping the dim overlay closes the panel the same way as the close branch below: it
        // re-enables pull to refresh and turns the arrow back to 270 degrees.
        vBackgroundGray.setOnClickListener(v -> {
            vBackgroundGray.setVisibility(View.GONE);
            swipeRefreshView.setEnabled(true);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
        });

        // Overlay visibility is the open/closed state. When open, the overlay shows, pull to
        // refresh is disabled so drags inside the panel do not reload, the arrow turns to 90, and
        // the panel slides in over height pixels in 350 ms.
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

        passengerAdapter = new CarPassengerAdapter(new ArrayList<>());
        // Double taps are dropped, and nothing opens before an order has loaded, because the
        // passenger detail bean needs the order's display config.
        passengerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            CarPassengerEntity data = adapter.getItem(position);
            if (data == null || details == null) return;
            OrderPassengerDetailsBean detailsBean = new OrderPassengerDetailsBean(data,  details.getDisplayConfig());
            RouterCenter.toOrderPassengerDetails(context, 14, detailsBean);
        });

        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, both lists scroll with the outer scroll view instead of on
        // their own.
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(passengerAdapter);

        contactAdapter = new ContactAdapter(new ArrayList<>());
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);
    }

    @Override
    protected void initData() {
        // Content stays invisible until an order arrives; a failed load hides it again.
        rlContainer.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        orderID = IntentHelper.getString(intent,"orderID");
        fromType = IntentHelper.getInt(intent,"fromType",-1);
        // Button rows are set from fromType before any data arrives; getOrderDetailSuccess later
        // narrows which buttons actually show.
        llOrderBtn.setVisibility(fromType == 0 ? View.VISIBLE : View.GONE);
        llVettingBtn.setVisibility(fromType == 1 ? View.VISIBLE : View.GONE);
        // The title comes from the intent's travelType (default -1) as a placeholder until the
        // loaded order supplies its own travel type.
        tvTitle.setText(HsUtil.getOrderDetailsTravelType(context, intent.getIntExtra("travelType", -1)));
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        // Back always works. Every other branch dereferences details, so those clicks are dropped
        // until an order has loaded.
        if (ClickDelayUtils.isFastDoubleClick()) return;
        if (details == null && v.getId() != R.id.ll_actionbar_back) return;
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.tv_cancel_order: {
                // Cancellation runs only after the user confirms, and the result comes back in
                // cancelOrderSuccess.
                new AlertDialog(context, R.string.alert_cancel_order)
                        .setListener(() -> mPresenter.cancelOrder(details.getId())).build();
                break;
            }
            case R.id.tv_to_pay:
                // Starts the external pay flow with the loaded order's id and total price.
                ARouterCenter.toSDKPay(14,details.getId(), details.getTotalPrice(),false,null);
                break;
            case R.id.tv_vetting_pass: {
                // Approve sends 1 and reject sends 0, together with the remark typed in the
                // dialog; the outcome arrives in vettingHandleOrderSuccess.
                new AlertEditDialog(context, getResources().getString(R.string.vetting_pass),
                            vettingRemark -> mPresenter.vettingHandleOrder(details, 1, vettingRemark))
                        .build();
                break;
            }
            case R.id.tv_vetting_reject: {
                new AlertEditDialog(context, getResources().getString(R.string.vetting_reject),
                            vettingRemark -> mPresenter.vettingHandleOrder(details, 0, vettingRemark))
                        .build();
                break;
            }
        }
    }

    @Override
    public void getOrderDetailSuccess(CarOrderDetails details) {
        // The field is assigned before the null check, so a null response blocks clicks again
        // while the views already shown stay as they were.
        this.details = details;
        if (details != null) {
            tvTitle.setText(HsUtil.getOrderDetailsTravelType(context, details.getTravelType()));
            rlContainer.setVisibility(View.VISIBLE);
            tvOrderState.setText(details.getOrderStatusDesc());
            tvVettingState.setText(details.getVettingStatusDesc());
            tvVetting.setText(details.getVettingStatusDesc());
            tvOrderNo.setText(StrUtil.appendTo(context,R.string.order_number, details.getOrderNo()));
            tvOrderDate.setText(StrUtil.appendTo(context,R.string.order_book_time, details.getBookTimeYMDHM()));

            ButtonInfoEntity btnList = details.getPageBtnInfo();
            // Pay and cancel appear only in order mode (fromType 0) and only when the server's
            // button flags allow them; with no flags both are hidden.
            if (fromType == 0 && btnList != null) {
                tvToPay.setVisibility(btnList.isAllowPay() ? View.VISIBLE : View.GONE);
                tvCancelOrder.setVisibility(btnList.isAllowCancel() ? View.VISIBLE : View.GONE);
            } else {
                tvToPay.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
            }

            CarInfoEntity infoEntity = details.getItineraryInfo();
            // The itinerary section hides when the order has no itinerary, and the driver section
            // below follows the same rule.
            llCarContainer.setVisibility(infoEntity != null ? View.VISIBLE : View.GONE);
            if (infoEntity != null) {
                tvCarType.setText(infoEntity.getVehicleTypeDesc());
                tvFromAdress.setText(infoEntity.getDepartureAddress());
                tvToAdress.setText(infoEntity.getArrivelAddress());
                //用车
                tvCarInfo.setText(StrUtil.appendTo(DateUtils
                        .convertForStr(infoEntity.getDepartureTime(), "yyyy-MM-dd HH:mm"), " 用车"));
            }

            tvCarTrajectory.setVisibility(StrUtil.isNotEmpty(details.getH5Url())?View.VISIBLE:View.GONE);
            // The trajectory link shows only when a web URL exists and opens that URL in the web
            // screen.
            tvCarTrajectory.setOnClickListener(v -> ARouterCenter.toWeb("用车",details.getH5Url(),false));

            DriverInfoEntity driverInfoEntity = details.getDriver();
            llDriverContainer.setVisibility(driverInfoEntity != null ? View.VISIBLE : View.GONE);
            if (driverInfoEntity != null) {
                tvDriverName.setText(driverInfoEntity.getDriverName());
                tvVehicleDesc.setText(driverInfoEntity.getVehicleInfo());
                // The call icon hides when the driver has no mobile number, so the dialer is never
                // opened with an empty number.
                ivDriverCall.setVisibility(StrUtil.isNotEmpty(driverInfoEntity.getDriverMobile())? View.VISIBLE:View.GONE);
                ivDriverCall.setOnClickListener(v -> HsUtil.cellPhone(context, driverInfoEntity.getDriverMobile()));
            }
            //审批订单显示
            if (fromType == 1 && details.getVettingStatus() == 1 && details.getVettingHandleInfo() != null) {
                llVettingBtn.setVisibility(View.VISIBLE);
            } else {
                llVettingBtn.setVisibility(View.GONE);
            }
            //乘车人
            if (passengerAdapter != null && details.getPassengers() != null) {
                passengerAdapter.setNewData(details.getPassengers());
            }
            //联系人
            if (contactAdapter != null && details.getContacts() != null) {
                contactAdapter.setNewData(details.getContacts());
            }
            // Remark, custom item, purpose and authorization sections each follow their own flag
            // or text, and their texts are set even when the section is hidden.
            llRemarkContainer.setVisibility(HsUtil.getVisibility(StrUtil.isNotEmpty(details.getRemark())));
            tvRemark.setText(details.getRemark());

            llCustomItemContainer.setVisibility(details.isDisplayCustomItem() ? View.VISIBLE : View.GONE);
            tvCustomItemTitle.setText(details.getCustomItemTitle());
            tvCustomItem.setText(details.getCustomItem());

            llPurposeContainer.setVisibility(details.isDisplayPurpose() ? View.VISIBLE : View.GONE);
            tvPurpose.setText(details.getPurpose());
            llAuthorizationCode.setVisibility(details.isDisplayAuthorizationCode()? View.VISIBLE:View.GONE);
            tvAuthorizationTitle.setText(details.getAuthorizationCodeTitle());
            tvAuthorization.setText(details.getAuthorizationCode());

            tvBookingSource.setText(details.getSourceDesc());

            // Payment rows are built into the pay container from the pay type, pay info and travel
            // type.
            ViewBuild.buildPayInfo(context, llPayContainer, details.getPayType(), details.getPayInfo(), details.getTravelType());

            // The approval record entry shows whenever the record list is non-null, even if it is
            // empty.
            llVettingContainer.setVisibility(details.getVettingRecordInfos() != null ? View.VISIBLE : View.GONE);

            llReasonCodeContainer.setVisibility(StrUtil.isNotEmpty(details.getReasonCode())? View.VISIBLE : View.GONE);
            tvReasonCode.setText(details.getReasonCode());

            // The panel is rebuilt only for a non-empty price list, and it is forced closed so a
            // reload never leaves the overlay up. Otherwise the old panel rows and height remain.
            if (details.getPriceDetails() != null && details.getPriceDetails().size() > 0) {
                vBackgroundGray.setVisibility(View.GONE);
                swipeRefreshView.setEnabled(true);
                displayPriceDetails(details.getPriceDetails());
            }
            tvTotalPrice.setText(StrUtil.showPriceToStr(details.getTotalPrice()));
            // The label switches between estimate and total depending on whether the price is an
            // estimate.
            tvPriceTitle.setText(getResources().getString(details.isEstimatePrice() ? R.string.estimate : R.string.total_price));
        }
    }

    @Override
    public void getOrderDetailFailure() {
        // Only the content is hidden; details keeps whatever the last success stored.
        rlContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * 动态显示费用信息
     */
    public void displayPriceDetails(List<PriceGroupEntity> priceDetailsList) {
        // Clears the panel, then adds a title row for each group followed by its charge rows; the
        // flag is true for every charge except the first in its group. For example, group A with
        // two charges and group B with one gives title A, charge(false), charge(true), title B,
        // charge(false): five rows.
        llPriceShowContainer.removeAllViews();
        if (priceDetailsList != null && priceDetailsList.size() > 0) {
            for (PriceGroupEntity mPriceDetailsEntityList : priceDetailsList) {
                llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context,mPriceDetailsEntityList.getLabel()));
                for (int i = 0;i<mPriceDetailsEntityList.getChargeList().size();i++) {
                    PriceDetailsEntity mPriceDetailsEntity = mPriceDetailsEntityList.getChargeList().get(i);
                    llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, mPriceDetailsEntity, i>0));
                }
            }
        }
        // Caps the panel at 70% of the screen. With a 2000 px screen and a measured 1600 px, the
        // layout height becomes 1400, while height keeps 1600 as the slide distance.
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom of the parent so the panel rises from the bottom bar.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (height > (CoreApplication.screenHeight * 0.7)) {
            layoutParams.height = (int) (CoreApplication.screenHeight * 0.7);
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        scPriceDetailsContainer.setLayoutParams(layoutParams);
        // Hidden again after re-layout; the bottom price bar reveals it on its next tap.
        scPriceDetailsContainer.setVisibility(View.GONE);
    }

    @Override
    public void cancelOrderSuccess(boolean isSuccess) {
        // On success a MessageEvent is posted, which reaches onEventListener and reloads this
        // order; on failure a toast is shown instead.
        if (isSuccess) EventBus.getDefault().post(new MessageEvent());
        else ToastUtils.showShort(R.string.show_cancel_fail);
    }

    @Override
    public void vettingHandleOrderSuccess(boolean isSuccess) {
        // Handled the same way as cancellation: success triggers a reload through the posted
        // event, and failure shows a toast.
        if (isSuccess) EventBus.getDefault().post(new MessageEvent());
        else ToastUtils.showShort(R.string.vetting_fail);
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once instead of waiting for the response; the result arrives later
        // through the presenter's callbacks.
        swipeRefreshView.setRefreshing(false);
        mPresenter.getOrderDetail(orderID);
    }

    /**
     * 事件处理
     */
    @Override
    protected void onEventListener(MessageEvent event) {
        super.onEventListener(event);
        // Reloads only while the bound refresh view exists, so an event that arrives without bound
        // views is ignored.
        if (swipeRefreshView != null) {
            onRefresh();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_car_order_details;
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }
}
