/*
 * Shows a read-only confirmation page for an international flight order and lets the user submit
 * it. initData turns the "intlFlightSubmitInfo" intent extra into flightSubmitInfo, or an empty
 * bean if that fails. It then fills the route, price, passenger, contact, custom item, purpose,
 * authorization and approval views, and calls displayPriceDetails to build the bottom price panel
 * and measure its height. initData fills the two adapters created in initEvent, so it depends on
 * initEvent having run first. Tapping submit asks for confirmation and hands the order IDs to the
 * presenter. submitOrderSuccess then opens payment or the booking-success page and clears the
 * stack back to the main activity.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.content.Intent;
import android.view.View;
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
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.adapter.ContactAdapter;
import com.zenvevan.homsom.business.activity.flight.adapter.PassengerAdapter;
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightSubmitContract;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.business.data.entity.flight.FlightPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.InsuranceProductsEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.FareInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightChargeEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightSubmitBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlSegmentBean;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.presenter.intlFlight.IntlFlightSubmitPresenter;
import com.zenvevan.homsom.business.widget.approval.ApprovalProcessDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.SegmentLegDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.SignLaggagePriceDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.IntlFlightViewBuild;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightSubmitActivity extends BaseHsActivity<IntlFlightSubmitPresenter> implements IntlFlightSubmitContract.View, View.OnClickListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_rank_notice)
    ImageView ivRankNotice;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;
    @BindView(R.id.tv_tax_price)
    TextView tvTaxPrice;
    @BindView(R.id.tv_flight_price)
    TextView tvFlightPrice;
    @BindView(R.id.ll_flight_container)
    LinearLayout llFlightContainer;
    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;
    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;
    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.tv_reason_code)
    TextView tvReasonCode;
    @BindView(R.id.ll_reason_code_container)
    LinearLayout llReasonCodeContainer;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.ll_flight_route)
    LinearLayout llFlightRoute;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.tv_sign_luggage_policy)
    TextView tvSignLuggagePolicy;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;
    @BindView(R.id.iv_vetting)
    ImageView ivVetting;
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVettingContainer;
    @BindView(R.id.ll_scroll_more)
    LinearLayout llScrollMore;

    /**
     * Order data read by every handler. It is assigned in initData and is never null after that.
     */
    private IntlFlightSubmitBean flightSubmitInfo;
    private PassengerAdapter passengerAdapter;
    private ContactAdapter contactAdapter;
    /**
     * Height of the price panel as measured in displayPriceDetails, before the 70% cap. The slide
     * animations and the scroll-hint check use it. It stays 0 if the order has no charge info
     * list.
     */
    private int height;
    /**
     * True only when the order has a non-empty approval list. It drives the approval row, the
     * submit alert and the success bean.
     */
    private boolean canVetting;

    @Override
    protected IntlFlightSubmitPresenter createPresenter() {
        return new IntlFlightSubmitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_intl_flight_submit;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        llActionbarBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivRankNotice.setOnClickListener(this);
        llFlightContainer.setOnClickListener(this);
        tvSignLuggagePolicy.setOnClickListener(this);
        llBaseInfoContainer.setVisibility(View.GONE);

        // Any scroll of the price panel hides the "more below" hint, so the hint only lasts until
        // the user first moves the list.
        scPriceDetailsContainer.setScrollViewListener((view, l, t, oldl, oldt) -> {
                    MyLog.i("123", "滑动=" + l);
                    llScrollMore.setVisibility(View.GONE);
                }
        );

        scPriceDetailsContainer.setVisibility(View.GONE);
        scPriceDetailsContainer.setOnClickListener(v -> {
            //拦截掉点击空白事件
        });

        // Tapping the dim overlay closes the panel: the hint and overlay are hidden, the arrow
        // turns back to 270 degrees, and the panel animates out over the stored height in 350 ms.
        vBackgroundGray.setOnClickListener(v -> {
            llScrollMore.setVisibility(View.GONE);
            vBackgroundGray.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
        });

        // The bottom price bar toggles the panel, using the overlay's visibility as the
        // open/closed state. When opening, if the measured height is above 70% of the screen (for
        // example 1500 px on a 2000 px screen, above the 1400 px cap), the panel is scrollable, so
        // the hint is shown.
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
                if (height > HSApplication.screenHeight * 0.7) {
                    // post delays the scroll and the hint until the view has been through its
                    // pending layout.
                    scPriceDetailsContainer.post(() -> {
                        scPriceDetailsContainer.scrollTo(height, 0);
                        llScrollMore.setVisibility(View.VISIBLE);
                    });
                }
            }
        });
        llVettingContainer.setOnClickListener(this);

        passengerAdapter = new PassengerAdapter(new ArrayList<>());
        // A passenger row child click opens the passenger details page with the row item and the
        // order's display config. Fast double clicks are ignored, and nothing happens if the item
        // or the order data is missing.
        passengerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            FlightPassengerEntity item = (FlightPassengerEntity) adapter.getItem(position);
            if (item != null && flightSubmitInfo != null) {
                OrderPassengerDetailsBean bean = new OrderPassengerDetailsBean(item, flightSubmitInfo.getDisplayConfig());
                RouterCenter.toOrderPassengerDetails(context, 6, bean);
            }
        });
        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so these lists move with the enclosing page instead of
        // scrolling on their own.
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(passengerAdapter);

        contactAdapter = new ContactAdapter(new ArrayList<>());
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);
    }

    @Override
    protected void initData() {
        // If the extra is absent or empty, or parsing returns null, an empty bean is used. Later
        // code can then call the bean's getters without checking the bean itself for null.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("intlFlightSubmitInfo") && StrUtil.isNotEmpty(intent.getStringExtra("intlFlightSubmitInfo"))) {
            flightSubmitInfo = JSONTools.jsonToBean(intent.getStringExtra("intlFlightSubmitInfo"), IntlFlightSubmitBean.class);
        }
        if (flightSubmitInfo == null) {
            flightSubmitInfo = new IntlFlightSubmitBean();
        }

        // Private trips hide the base info block and get the private-travel label; business trips
        // show the block.
        llBaseInfoContainer.setVisibility(flightSubmitInfo.isPrivate() ? View.GONE : View.VISIBLE);
        tvOrderState.setText(getResources().getString(flightSubmitInfo.isPrivate() ? R.string.private_travel : R.string.business_travel));
        // No order number is shown on this page. The date line shows the booking time taken from
        // DateUtils.bookDate.
        tvOrderNo.setVisibility(View.GONE);
        tvOrderDate.setText(StrUtil.appendTo(context, R.string.order_book_time, DateUtils.bookDate()));

        // The route container is cleared first so a repeated call does not stack duplicate segment
        // views.
        llFlightRoute.removeAllViews();
        if (flightSubmitInfo != null && flightSubmitInfo.getIntlFlightQuery() != null) {
            List<QueryIntlSegmentBean> querySegmentList = flightSubmitInfo.getIntlFlightQuery().getQuerySegmentList();
            for (int i = 0; i < querySegmentList.size(); i++) {
                QueryIntlSegmentBean segmentList = querySegmentList.get(i);
                // Only the final segment is flagged as last. For example, two segments give the
                // flags false, true.
                boolean isLast = (i == querySegmentList.size() - 1);
                llFlightRoute.addView(IntlFlightViewBuild.buildSegmentView(context, flightSubmitInfo.getIntlFlightQuery().getSegmentType(), segmentList, isLast));
            }
        }

        // Per-person average fare and tax. The two labels keep their layout text when there is no
        // query or no fare info.
        if (flightSubmitInfo != null && flightSubmitInfo.getIntlFlightQuery() != null && flightSubmitInfo.getIntlFlightQuery().getFarePrce() != null) {
            FareInfoEntity fareInfo = flightSubmitInfo.getIntlFlightQuery().getFarePrce();
            tvFlightPrice.setText(StrUtil.showPriceToStr(fareInfo.getAvgPrice()));
            tvTaxPrice.setText(StrUtil.showPriceToStr(fareInfo.getAvgTax()));
        }

        passengerAdapter.setNewData(flightSubmitInfo.getPassengers());
        contactAdapter.setNewData(flightSubmitInfo.getContacts());

        // Builds the price breakdown and stores its height, which the bottom bar handler needs the
        // first time the panel opens.
        displayPriceDetails();

        //自定义项
        if (flightSubmitInfo.isDisplayCustomItem()) {
            llCustomItemContainer.setVisibility(View.VISIBLE);
            tvCustomItemTitle.setText(flightSubmitInfo.getCustomItemTitle());
            tvCustomItem.setText(flightSubmitInfo.getCustomItemName());
        } else {
            // When the custom item is hidden, its texts are also cleared so no stale value
            // remains.
            llCustomItemContainer.setVisibility(View.GONE);
            tvCustomItemTitle.setText("");
            tvCustomItem.setText("");
        }

        //DisplayPurpose
        if (flightSubmitInfo.isDisplayPurpose()) {
            llPurposeContainer.setVisibility(View.VISIBLE);
            tvPurpose.setText(flightSubmitInfo.getPurpose());
        } else {
            llPurposeContainer.setVisibility(View.GONE);
        }

        //授权号
        if (flightSubmitInfo.isDisplayAuthorizationCode()) {
            llAuthorizationCode.setVisibility(View.VISIBLE);
            tvAuthorizationTitle.setText(flightSubmitInfo.getAuthorizationCodeTitle());
            tvAuthorization.setText(flightSubmitInfo.getAuthorizationCode());
        } else {
            llAuthorizationCode.setVisibility(View.GONE);
        }

        // HsUtil.getPayType turns the order's pay type value into the label shown.
        tvPay.setText(HsUtil.getPayType(flightSubmitInfo.getPayType()));
        canVetting = (flightSubmitInfo.getVettingProcessList() != null && flightSubmitInfo.getVettingProcessList().size() > 0);
        tvVetting.setText(getResources().getString(canVetting ? R.string.vetting_info : R.string.not_need_vetting));
        // The approval text is made INVISIBLE (it keeps its space) only when the Hawk English flag
        // is false and approval exists. Not English with approval: text hidden, arrow shown.
        // English with approval: both shown. No approval: the "not needed" text is shown and the
        // arrow is hidden.
        boolean englishPattern = Hawk.get("isEnglish", false);
        englishPattern = !englishPattern && canVetting;

        tvVetting.setVisibility(englishPattern ? View.INVISIBLE : View.VISIBLE);
        ivVetting.setVisibility(canVetting ? View.VISIBLE : View.INVISIBLE);

        // The button label follows isAllowPayAndSubmit, the same flag submitOrderSuccess uses to
        // choose between payment and the success page.
        tvSubmit.setText(flightSubmitInfo.isAllowPayAndSubmit() ? getResources().getString(R.string.submit_and_pay) : getResources().getString(R.string.submit_order));
        // The reason code row is always hidden on this page.
        llReasonCodeContainer.setVisibility(View.GONE);
        tvTotalPrice.setText(StrUtil.showPriceToStr(flightSubmitInfo.getTotalPrice()));
    }

    /**
     * Rebuilds the price panel: the adult charge block, then one row for each selected insurance
     * product, each given the passenger count. If the charge info list is null, the panel is only
     * cleared, and neither height nor the layout params change.
     */
    public void displayPriceDetails() {
        int personCount = flightSubmitInfo.getPassengers().size();
        llPriceShowContainer.removeAllViews();

        if (flightSubmitInfo != null && flightSubmitInfo.getChargeInfoList() != null) {
            // Only insurance entries whose isSelect is true are listed.
            List<InsuranceProductsEntity> insuranceList = new ArrayList<>();

            if (flightSubmitInfo.getInsuranceList() != null) {
                for (InsuranceProductsEntity insuranceEntity : flightSubmitInfo.getInsuranceList()) {
                    if (insuranceEntity.isSelect()) {
                        insuranceList.add(insuranceEntity);
                    }
                }
            }

            if (flightSubmitInfo.getAdultChargePrice() != null) {
                addPriceBuild(flightSubmitInfo.getAdultChargePrice(), 1, personCount);
            }

            // A single empty title row goes before the first insurance row. Rows after the first
            // pass true as the last argument.
            for (int i = 0; i < insuranceList.size(); i++) {
                if (i == 0) {
                    llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, ""));
                }
                InsuranceProductsEntity insuranceProductsEntity = insuranceList.get(i);
                llPriceShowContainer.addView(ViewBuild.buildInsurancePriceShowView(context, insuranceProductsEntity.getClientShowName(), insuranceProductsEntity.getSalePrice(), personCount, i > 0));
            }
            //价格明细最高占屏幕高度的70%
            height = AndroidUtils.getHeight(scPriceDetailsContainer);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The new params pin the panel to the bottom of its RelativeLayout parent and replace
            // any params it had before.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (height > HSApplication.screenHeight * 0.7) {
                layoutParams.height = (int) (HSApplication.screenHeight * 0.7);
            } else {
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
            scPriceDetailsContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Adds an empty title row, then fare, tax and service rows, each given the passenger count.
     * The fare row passes false as the last argument and the other two pass true.
     */
    private void addPriceBuild(IntlFlightChargeEntity flightChargeBean, int personType, int personCount) {
        llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, ""));
        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, R.string.flight_price, flightChargeBean.getPrice(), personCount, false));
        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, R.string.tax, flightChargeBean.getTax(), personCount, true));
        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, R.string.service, flightChargeBean.getServicePrice(), personCount, true));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_actionbar_back: //返回
                onClickBackOperation();
                break;

            case R.id.ll_flight_container: //航段信息
                if (flightSubmitInfo != null)
                    new SegmentLegDialog(context, flightSubmitInfo.getIntlFlightQuery()).build();
                break;

            case R.id.tv_sign_luggage_policy://免费行李额
                // The baggage dialog combines the order's rule text with the fare's free baggage
                // text. An empty string is used when there is no fare info.
                if (flightSubmitInfo != null && flightSubmitInfo.getIntlFlightQuery() != null) {
                    FareInfoEntity fareInfoEntity = flightSubmitInfo.getIntlFlightQuery().getFarePrce();

                    IntlFlightCabinRuleEntity ruleEntity = new IntlFlightCabinRuleEntity();
                    ruleEntity.setRule(flightSubmitInfo.getRuleInfo());
                    ruleEntity.setFreeBaggage(fareInfoEntity != null ? fareInfoEntity.getFreeBaggage() : "");

                    new SignLaggagePriceDialog(context, ruleEntity).build();
                }
                break;

            case R.id.ll_vetting_container://审批信息
                // The arrow is visible only when canVetting is true, so the dialog opens only with
                // a non-empty approval list.
                if (ivVetting.getVisibility() == View.VISIBLE) {
                    new ApprovalProcessDialog(context, flightSubmitInfo.getVettingProcessList())
                            .build(getResources().getString(R.string.opportunity_person));
                }
                break;

            case R.id.tv_submit: //提交
                if (flightSubmitInfo != null) {
                    // The alert text comes from HsUtil.submitAlert. Its first argument is true
                    // only when approval exists and the order asks for a pay reminder. On confirm,
                    // the presenter submits every order ID and the result comes back in
                    // submitOrderSuccess.
                    boolean vetting = canVetting && flightSubmitInfo.isPayRemind();
                    new AlertDialog(context, HsUtil.submitAlert(vetting,false)).setListener(() -> mPresenter.submitOrder(flightSubmitInfo.getOrderIDs())).build();
                }
                break;

            default:
                break;
        }
    }

    /**
     * On success, a BookSuccessBean is built from the order: the first order ID, or an empty
     * string if there are none, and the names joined with commas (["A","B"] becomes "A,B"). On
     * failure, a toast is shown and the page stays open so the user can submit again.
     */
    @Override
    public void submitOrderSuccess(boolean success) {
        if (success) {
            BookSuccessBean bookSuccessBean = new BookSuccessBean(6);
            bookSuccessBean.setOrderID(flightSubmitInfo.getOrderIDs().size() > 0 ? flightSubmitInfo.getOrderIDs().get(0) : "");
            bookSuccessBean.setOrderNoList(flightSubmitInfo.getOrderNoList());
            bookSuccessBean.setTotalPrice(flightSubmitInfo.getTotalPrice());
            bookSuccessBean.setRouteList(flightSubmitInfo.getRoutList());
            bookSuccessBean.setName(StrUtil.join(",", flightSubmitInfo.getNameList()));
            bookSuccessBean.setVetting(canVetting);
            bookSuccessBean.setPrivate(flightSubmitInfo.isPrivate());

            // Orders that allow pay-and-submit go to the pay SDK with the bean's type, ID and
            // total. All others go to the booking-success page.
            if (flightSubmitInfo != null && flightSubmitInfo.isAllowPayAndSubmit()) {
                ARouterCenter.toSDKPay(bookSuccessBean.getBusinessType(), bookSuccessBean.getOrderID(), bookSuccessBean.getTotalPrice(), bookSuccessBean.isHotel(), bookSuccessBean);
            } else {
                ARouterCenter.toBookSuccess(bookSuccessBean);
            }

            // The stack is cleared back to the main activity and this page is finished, so going
            // back cannot reach the submitted order's confirmation page.
            ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
            finish();
        } else {
            ToastUtils.showShort(R.string.show_order_fail);
        }
    }

    @Override
    protected boolean onClickBackOperation() {
        // Back shows a confirmation dialog, and the page finishes only when the user confirms.
        new AlertDialog(context, R.string.leave_submit_order).setListener(() -> finish()).build();
        return false;
    }

}
