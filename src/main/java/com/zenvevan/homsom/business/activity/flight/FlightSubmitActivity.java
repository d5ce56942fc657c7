/*
 * Drives the flight order confirmation screen. It rebuilds a FlightSubmitBean from the JSON extra
 * "flightSubmitInfo" and lets init(intent) override it. initData then fills the route, price
 * breakdown, passengers, contacts, optional fields, payment type and approval state. Submitting
 * runs a chain of calls: a confirm dialog, then mPresenter.checkOrderRepeat, then
 * checkOrderRepeatSuccess, then submitOrder with the raw "orderParams" extra, then
 * submitOrderSuccess, which routes to payment or the success page and clears activities back to
 * the home screen. The fields canVetting and height are set during initData and later read by
 * click handlers, so those handlers depend on initData having run.
 */
package com.zenvevan.homsom.business.activity.flight;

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
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.adapter.ContactAdapter;
import com.zenvevan.homsom.business.activity.flight.adapter.PassengerAdapter;
import com.zenvevan.homsom.business.contract.flight.FlightSubmitContract;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightSaveResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightSubmitBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;
import com.zenvevan.homsom.business.presenter.flight.FlightSubmitPresenter;
import com.zenvevan.homsom.business.widget.approval.MultiApprovalProcessDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightCabinRuleDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightSegmentDetailsDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.FlightViewBuild;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's View, so the presenter's results come back through the overridden
 * callbacks below, and it handles clicks for the back button, submit, rank notice and approval
 * row.
 */
public class FlightSubmitActivity extends BaseHsActivity<FlightSubmitPresenter> implements FlightSubmitContract.View, View.OnClickListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.ll_flight_container)
    LinearLayout llFlightContainer;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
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
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_rank_notice)
    ImageView ivRankNotice;
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVettingContainer;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;
    @BindView(R.id.iv_vetting)
    ImageView ivVetting;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_reason_code_container)
    LinearLayout llReasonCodeContainer;
    @BindView(R.id.tv_reason_code)
    TextView tvReasonCode;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;
    @BindView(R.id.ll_scroll_more)
    LinearLayout llScrollMore;
    @BindView(R.id.iv_route_right)
    ImageView ivRouteRight;
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;

    private ContactAdapter contactAdapter;
    private PassengerAdapter passengerAdapter;
    /**
     * Measured pixel height of the price details panel, set in displayPriceDetails; it is used as
     * the slide distance for the enter and exit animations and is checked against 70% of the
     * screen height.
     */
    private int height;
    private FlightSubmitBean flightSubmitInfo; // 提交页信息
    /**
     * True only when the approval process list is non-empty; it decides the approval row, the
     * submit label, the alert text and whether a successful order goes to payment.
     */
    private boolean canVetting;

    @Override
    protected FlightSubmitPresenter createPresenter() {
        return new FlightSubmitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_submit;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivRankNotice.setOnClickListener(this);
        // Starts hidden; initData shows it again for business trips only.
        llBaseInfoContainer.setVisibility(View.GONE);

        // Any scroll of the price panel hides the "scroll for more" hint, because the user has
        // found that the panel scrolls.
        scPriceDetailsContainer.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            MyLog.i("123", "滑动=" + x);
            llScrollMore.setVisibility(View.GONE);
        });
        scPriceDetailsContainer.setVisibility(View.GONE);
        // The empty listener makes the panel clickable, so taps on it are consumed instead of
        // reaching views behind it.
        scPriceDetailsContainer.setOnClickListener(v -> {
        });
        // Tapping the dimmed backdrop collapses the price panel; 270 is the arrow rotation used
        // for the closed state, matching the close branch below.
        vBackgroundGray.setOnClickListener(v -> {
            llScrollMore.setVisibility(View.GONE);
            vBackgroundGray.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
        });
        // The backdrop's visibility acts as the open or closed flag: if it is visible the panel
        // slides out, otherwise it slides in and the arrow turns to 90.
        llBottomPrice.setOnClickListener(v -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            if (vBackgroundGray.getVisibility() == View.VISIBLE) {
                vBackgroundGray.setVisibility(View.GONE);
                llScrollMore.setVisibility(View.GONE);
                ivBottomPrice.setRotation(270);
                AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
            } else {
                ivBottomPrice.setRotation(90);
                vBackgroundGray.setVisibility(View.VISIBLE);
                AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350);
                // Only a panel taller than 70% of the screen was capped and scrolls, so only then
                // is the hint shown; for example, with screenHeight 2000 the threshold is 1400,
                // and a height of 1600 shows the hint. The work is posted so it runs after the
                // panel has been laid out.
                if (height > CoreApplication.screenHeight * 0.7) {
                    scPriceDetailsContainer.post(() -> {
                        scPriceDetailsContainer.scrollTo(height, 0);
                        llScrollMore.setVisibility(View.VISIBLE);
                    });
                }
            }
        });
        llVettingContainer.setOnClickListener(this);

        passengerAdapter = new PassengerAdapter(new ArrayList<>());
        passengerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeated fast taps are dropped. flightSubmitInfo is checked because the details
            // screen needs its display config.
            if (ClickDelayUtils.isFastDoubleClick()) return;
            FlightPassengerEntity passengerEntity = passengerAdapter.getItem(position);
            if (passengerEntity != null && flightSubmitInfo != null) {// 点击旅客，查看旅客详情
                OrderPassengerDetailsBean detailsParams = new OrderPassengerDetailsBean(passengerEntity, flightSubmitInfo.getDisplayConfig());
                RouterCenter.toOrderPassengerDetails(context, 1, detailsParams);
            }
        });
        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list moves with the outer page instead of scrolling on
        // its own.
        rvPassenger.setNestedScrollingEnabled(false); // 禁止滑动
        rvPassenger.setAdapter(passengerAdapter);

        contactAdapter = new ContactAdapter(new ArrayList<>());
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false); // 禁止滑动
        rvContact.setAdapter(contactAdapter);
    }

    @Override
    protected void initData() {
        // The JSON extra is parsed only when it is present and non-empty; otherwise a blank bean
        // is made, so flightSubmitInfo is never null after this block.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("flightSubmitInfo")) {
                if (StrUtil.isNotEmpty(intent.getStringExtra("flightSubmitInfo"))) {
                    flightSubmitInfo = JSONTools.jsonToBean(intent.getStringExtra("flightSubmitInfo"), FlightSubmitBean.class);
                }
            }
        }
        if (flightSubmitInfo == null) {
            flightSubmitInfo = new FlightSubmitBean();
        }
        // Called even when the bean is blank, so values passed as separate intent extras still
        // fill it.
        flightSubmitInfo.init(intent); // 以intent中的值为准

        llBaseInfoContainer.setVisibility(flightSubmitInfo.isPrivate() ? View.GONE : View.VISIBLE);
        tvOrderState.setText(getResources().getString(flightSubmitInfo.isPrivate() ? R.string.private_travel : R.string.business_travel));
        tvOrderDate.setText(StrUtil.appendTo(context, R.string.order_book_time, DateUtils.bookDate()));

        llFlightContainer.removeAllViews(); // 防止头部重复加航班
        displayFlightDetails(flightSubmitInfo.getFlightQuery());
        // Adds rows to llPriceShowContainer without clearing it, and also measures the panel
        // height used by the bottom price toggle.
        displayPriceDetails();

        passengerAdapter.setTripType(2);
        passengerAdapter.setNewData(flightSubmitInfo.getPassengers());
        contactAdapter.setNewData(flightSubmitInfo.getContacts());

        if (flightSubmitInfo.isDisplayCustomItem()) { // 显示自定义项目
            llCustomItemContainer.setVisibility(View.VISIBLE);
            tvCustomItemTitle.setText(flightSubmitInfo.getCustomItemTitle());
            tvCustomItem.setText(flightSubmitInfo.getCustomItemName());
        } else {
            llCustomItemContainer.setVisibility(View.GONE);
            tvCustomItemTitle.setText("");
            tvCustomItem.setText("");
        }
        // When hidden, the purpose text is left as is, unlike the custom item fields, which are
        // blanked.
        if (flightSubmitInfo.isDisplayPurpose()) { // 显示出差事由
            llPurposeContainer.setVisibility(View.VISIBLE);
            tvPurpose.setText(flightSubmitInfo.getPurpose());
        } else {
            llPurposeContainer.setVisibility(View.GONE);
        }
        if (flightSubmitInfo.isDisplayAuthorizationCode()) { // 显示授权号
            llAuthorizationCode.setVisibility(View.VISIBLE);
            tvAuthorizationTitle.setText(flightSubmitInfo.getAuthorizationCodeTitle());
            tvAuthorization.setText(flightSubmitInfo.getAuthorizationCode());
        } else {
            llAuthorizationCode.setVisibility(View.GONE);
        }
        tvPay.setText(HsUtil.getPayType(flightSubmitInfo.getPayType())); // 在离线支付

        // A null list and an empty list both mean no approval is needed.
        canVetting = flightSubmitInfo.getVettingProcessList() != null && flightSubmitInfo.getVettingProcessList().size() > 0;
        tvVetting.setText(getResources().getString(canVetting ? R.string.vetting_info : R.string.not_need_vetting));
        // The language flag stored under "isEnglish" defaults to false. Chinese with approval
        // shows only the arrow, with the text INVISIBLE so it keeps its space. English with
        // approval shows both. No approval shows the "not needed" text without the arrow.
        boolean isEnglish = Hawk.get("isEnglish", false);
        boolean isVectingTextVisibility = isEnglish || !canVetting;
        tvVetting.setVisibility(isVectingTextVisibility ? View.VISIBLE : View.INVISIBLE);
        ivVetting.setVisibility(canVetting ? View.VISIBLE : View.INVISIBLE);

        // Uses the same condition as submitOrderSuccess (no approval and payType 2), so the
        // "submit and pay" label always matches a move to the payment SDK.
        tvSubmit.setText(!canVetting && flightSubmitInfo.getPayType() == 2 ? getResources().getString(R.string.submit_and_pay) : getResources().getString(R.string.submit_order));

        // The violation reason row appears only when a reason string is set.
        llReasonCodeContainer.setVisibility(StrUtil.isNotEmpty(flightSubmitInfo.getViolationCabinRankReason()) ? View.VISIBLE : View.GONE);
        tvReasonCode.setText(flightSubmitInfo.getViolationCabinRankReason());
        tvTotalPrice.setText(StrUtil.showPriceToStr(flightSubmitInfo.getTotalPrice()));
    }

    /**
     * Rebuilds the route header with one view per segment; only index size-1 is passed isLast =
     * true. For example, with 3 segments only i = 2 is last. A null segment is skipped but still
     * counts toward the index. When flight is null the container stays empty and ivRouteRight is
     * not changed.
     */
    public void displayFlightDetails(QueryFlightBean flight) {
        llFlightContainer.removeAllViews();
        if (flight != null) {
            ivRouteRight.setVisibility(View.VISIBLE);
            List<QueryFlightSegmentBean> segments = flight.getQuerySegmentList();
            for (int i = 0; i < segments.size(); i++) {
                boolean isLast = i == segments.size() - 1;
                QueryFlightSegmentBean segment = segments.get(i);
                if (segment != null) {
                    llFlightContainer.addView(FlightViewBuild.buildRouteForMultiBookView(context, flight.getSegmentType(), segment, isLast));
                }
            }
            // Tapping the route opens the segment dialog; picking a segment there asks the
            // presenter for its cabin rule, which comes back through showFlightCabinRule.
            llFlightContainer.setOnClickListener(view -> new FlightSegmentDetailsDialog(context, flight,
                    bean -> mPresenter.getFlightCabinRule(new SelectedBaseFlightParmas(bean))).build());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                onClickBackOperation();
                break;
            case R.id.tv_submit:
                if (flightSubmitInfo != null) {
                    // The alert text depends on whether approval is needed and the bean asks for a
                    // payment reminder; confirming starts the duplicate order check rather than
                    // the submission itself.
                    boolean haveVatting = canVetting && flightSubmitInfo.isPayRemind();
                    new AlertDialog(context, HsUtil.submitAlert(haveVatting, false)).setListener(() -> mPresenter.checkOrderRepeat(flightSubmitInfo)).build();
                }
                break;
            case R.id.ll_vetting_container:
                // The arrow is visible only when canVetting is true, so the approval dialog never
                // opens with an empty list.
                if (ivVetting.getVisibility() == View.VISIBLE) {
                    new MultiApprovalProcessDialog(context, flightSubmitInfo.getVettingProcessList()).build(getResources().getString(R.string.passenger));
                }
                break;
            case R.id.iv_rank_notice:
                // The result arrives in getFlightTravelStandardSuccess.
                mPresenter.getFlightTravelStandard(flightSubmitInfo);
                break;
        }
    }

    public void displayPriceDetails() { // 展示价格详情
        //加载行程费用项
        List<PriceGroupEntity> priceGroupList = flightSubmitInfo.getPriceGroup();
        if (priceGroupList != null && priceGroupList.size() > 0) {
            for (PriceGroupEntity entity : priceGroupList) {
                llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, entity.getLabel()));
                for (int i = 0; i < entity.getChargeList().size(); i++) {
                    PriceDetailsEntity priceDetailsEntity = entity.getChargeList().get(i);
                    llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, priceDetailsEntity, i > 0));
                }
            }
        }
        // Measured after the rows are added and before hiding, so it is the full content height.
        // For example, with screenHeight 2000, a height of 1600 is capped at 1400 and a height of
        // 900 keeps WRAP_CONTENT. The bottom-aligned RelativeLayout params assume the panel's
        // parent is a RelativeLayout.
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        scPriceDetailsContainer.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (height > CoreApplication.screenHeight * 0.7) {
            params.height = (int) (CoreApplication.screenHeight * 0.7);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        scPriceDetailsContainer.setLayoutParams(params);
    }

    @Override
    public void submitOrderSuccess(FlightSaveResult result) { // 订单提交成功
        if (flightSubmitInfo != null) {
            // A null result leaves the travel ID empty; that ID serves as both the order ID and
            // the only order number.
            flightSubmitInfo.setTravelID(result != null ? result.getTravelID() : "");
            BookSuccessBean bookSuccessParams = new BookSuccessBean(1);
            bookSuccessParams.setOrderID(flightSubmitInfo.getTravelID());
            bookSuccessParams.addOrderNo(flightSubmitInfo.getTravelID());
            bookSuccessParams.setTotalPrice(flightSubmitInfo.getTotalPrice());
            bookSuccessParams.setRouteList(flightSubmitInfo.getRoutList());
            bookSuccessParams.setName(StrUtil.join(",", flightSubmitInfo.getNameList()));
            bookSuccessParams.setVetting(canVetting);
            bookSuccessParams.setPrivate(flightSubmitInfo.isPrivate());
            // No approval plus payType 2 goes to the payment SDK with the success data attached;
            // every other case opens the success page directly.
            if (!canVetting && flightSubmitInfo.getPayType() == 2) {
                ARouterCenter.toSDKPay(bookSuccessParams.getBusinessType(), bookSuccessParams.getOrderID(), bookSuccessParams.getTotalPrice(), bookSuccessParams.isHotel(), bookSuccessParams);
            } else {
                ARouterCenter.toBookSuccess(bookSuccessParams);
            }
        }
        // 预订结束，销毁主页以上的Activity
        ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
        finish();
    }

    @Override
    public void checkOrderRepeatSuccess(FlightCheckOrderRepeatResult result) {
        // A duplicate order shows the server's message with a "keep" button that submits anyway; a
        // null result counts as not a duplicate. In both cases the order sent is the "orderParams"
        // intent extra, not flightSubmitInfo.
        if (result != null && result.isRepeat()) { // 重复
            new AlertDialog(context, result.getMessage()).setListener(() -> mPresenter.submitOrder(getIntent().getStringExtra("orderParams"))).setRightId(R.string.keep).build();
        } else {
            mPresenter.submitOrder(getIntent().getStringExtra("orderParams"));
        }
    }

    @Override
    public void getFlightTravelStandardSuccess(TravelRankResult result) {
        if (result != null) {
            new TravelRankDialog(context, result).build(1);
        }
    }

    @Override
    public void showFlightCabinRule(FlightCabinRuleEntity cabinRuleEntity) {
        // Opens the dialog with whatever entity the presenter returned, without a null check here.
        new FlightCabinRuleDialog(context, cabinRuleEntity).build();
    }

    @Override
    protected boolean onClickBackOperation() {
        // The screen closes only from the confirm dialog's listener; returning false comes right
        // after the dialog is built, before the user answers.
        new AlertDialog(context, R.string.leave_submit_order).setListener(this::finish).build();
        return false;
    }

}
