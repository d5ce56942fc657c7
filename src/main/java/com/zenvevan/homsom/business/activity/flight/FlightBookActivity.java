/*
 * Runs the flight booking form. It reads the travel type, flight query and any earlier traveler
 * list from Hawk storage, draws the segments, and asks the presenter for booking setup data and
 * notice text. When the setup data arrives, `getFlightBookInitSuccess` shows or hides the optional
 * fields (custom item, purpose, authorization code, approver, payment, insurance) from the
 * returned settings and rebuilds the price panel. Tapping next runs `nextAction`, which validates
 * the form and builds the order. Business trips go through a reason-code check before the
 * duplicate-order check; private trips go straight to the duplicate check. Both paths end in
 * `skipFlightSubmit`, which hands JSON payloads to `FlightSubmitActivity`.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.Clickable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.LPUtils;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.widget.AlertDialog;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.activity.base.BaseBookActivity;
import com.zenvevan.homsom.business.contract.flight.FlightBookContract;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.VettingProcessToFlightEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightBookInit;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightSubmitBean;
import com.zenvevan.homsom.business.data.entity.flight.HintEntity;
import com.zenvevan.homsom.business.data.entity.flight.InsuranceProductsEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.flight.StaticPageInfoResult;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.DeliveryInfoEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.flight.FlightCheckReasonParams;
import com.zenvevan.homsom.business.data.params.flight.FlightOrderParams;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;
import com.zenvevan.homsom.business.presenter.flight.FlightBookPresenter;
import com.zenvevan.homsom.business.widget.dialog.ItemManageDialog;
import com.zenvevan.homsom.business.widget.dialog.ReasonCodeDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.business.widget.dialog.WebViweDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightCabinRuleDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightSegmentDetailsDialog;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;
import com.zenvevan.homsom.module.picker.ItemSelectDialog;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.FlightViewBuild;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Traveler and contact lists and the contact adapter are inherited from `BaseBookActivity`; this
 * class fills them and reads them during validation and pricing.
 */
public class FlightBookActivity extends BaseBookActivity<FlightBookPresenter> implements FlightBookContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;//顶部标题

    @BindView(R.id.ll_flight_container)
    LinearLayout llFlightContainer;//航班信息容器
    @BindView(R.id.tv_base_service_price)
    TextView tvBaseServicePrice;//基础服务费
    @BindView(R.id.ll_scroll_more)
    LinearLayout llScrollMore;
    @BindView(R.id.iv_route_right)
    ImageView ivRouteRight;//航班 图标

    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;//基础信息容器 个人商旅时隐藏

    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;//自定义项容器
    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;//自定义项 标题
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;//自定义项 选择

    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.et_purpose)
    EditText etPurpose;//行程事由

    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;//授权码容器
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;//授权码 标题
    @BindView(R.id.et_authorization_code)
    EditText etAuthorizationCode;//授权码 输入


    @BindView(R.id.ll_insurance_container)
    LinearLayout llInsuranceContainer;//保险显示容器


    @BindView(R.id.ll_vetting_container)
    LinearLayout llVetting;//指定审批人
    @BindView(R.id.tv_vetting)
    TextView tvVetting;//指定审批人

    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;//指定支付方式
    @BindView(R.id.tv_pay)
    TextView tvPay;//指定支付方式


    @BindView(R.id.v_background_gray)
    View vBackgroundGray;//背景灰色
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;//底部 隐藏显示 总费用
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;//费用 容器
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;//底部 费用 展开 图标
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;//总 费用
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Sum of every price group's total, recomputed in `displayPriceDetails`; shown in the bottom
     * bar and copied into the order as its total.
     */
    private double totalPrice;
    /**
     * Measured height of the price detail panel before it is capped. It sets the enter and exit
     * animation distance and decides whether the "scroll more" hint appears.
     */
    private int height;

    /**
     * Number of flight segments; per-person insurance prices and passenger insurance params are
     * scaled by it.
     */
    private int segmentCout;
    /**
     * Stays null until the setup request succeeds; handlers check it so taps before then do
     * nothing.
     */
    private FlightBookInit bookInit;
    /**
     * Zero means no payment type; `nextAction` refuses to continue while it is zero.
     */
    private int payType;
    private ApproversEntity approverCustom;
    private BusinessItemEntity customItem;
    /**
     * Each entry's select flag is changed in place by its row; the same list feeds the price
     * groups and the passenger params.
     */
    private List<InsuranceProductsEntity> insuranceList; //保险
    private DeliveryInfoEntity deliveryInfo;
    private QueryFlightBean flightQuery;

    private boolean isPrivate;                  //是否个人商旅

    /**
     * Set when the stored query carries an OA authorization code; the code field is then locked
     * and the flag goes into the order params.
     */
    private boolean isOAQury;                   //是否携带授权码查询的行程

    @Override
    protected FlightBookPresenter createPresenter() {
        return new FlightBookPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_book;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initEvent() {
        // Stays hidden until the setup response decides, based on `isPrivate`, whether to show it.
        llBaseInfoContainer.setVisibility(View.GONE);

        tvTotalPrice.setText(StrUtil.showPriceToStr(totalPrice));

        llCustomItemContainer.setOnClickListener(this);
        llPayContainer.setOnClickListener(this);

        llActionbarBack.setOnClickListener(this);
        llVetting.setOnClickListener(this);

        // Any scroll of the detail panel means the user found the extra content, so the hint is
        // dropped.
        scPriceDetailsContainer.setScrollViewListener((scrollView, x, y, oldX, oldY) -> llScrollMore.setVisibility(View.GONE));

        llFlightContainer.removeAllViews();
        scPriceDetailsContainer.setVisibility(View.GONE);
        // A no-op listener makes the panel clickable, so taps on it are consumed rather than
        // reaching the gray overlay, which would close it.
        scPriceDetailsContainer.setOnClickListener(v -> {

        });
        vBackgroundGray.setOnClickListener(v -> hidePriceDetails(true));
        // The panel is made visible first so the enter animation has a view to move. If the panel
        // is already open, `hidePriceDetails(false)` falls into its closing branch, so this bar
        // works as a toggle.
        llBottomPrice.setOnClickListener(v -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            hidePriceDetails(false);
        });

        super.init(1);

        //下一步
        tvNext.setOnClickListener(v -> {
            // Drops a second tap within the click-delay window so validation and requests do not
            // run twice.
            if (ClickDelayUtils.isFastDoubleClick()) return;

            // Without setup data there are no settings to validate against, so the button does
            // nothing.
            if (bookInit != null) {
                hidePriceDetails(true);
                hideInput();
                nextAction(bookInit.getSetting());
            }
        });
    }

    /**
     * Whether the panel is open is read from the gray overlay's visibility. Closed with `hide`
     * true: only the hint and overlay are cleared. Closed with `hide` false: the panel opens. Any
     * call while open closes it with the reverse animation and the arrow turned back to 270.
     */
    private void hidePriceDetails(boolean hide) {
        boolean show = vBackgroundGray.getVisibility() == View.VISIBLE;
        if (hide && !show) {
            llScrollMore.setVisibility(View.GONE);
            vBackgroundGray.setVisibility(View.GONE);
        } else if (!hide && !show) {
            ivBottomPrice.setRotation(90);
            vBackgroundGray.setVisibility(View.VISIBLE);
            AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350L);
            // Above 70% of screen height the panel was capped in `displayPriceDetails`, so content
            // is cut off. The scroll is posted to run after layout and the hint is shown. For
            // example, with a screen of 2000 and content of 1500, 1500 > 1400 triggers this path.
            if (height > CoreApplication.screenHeight * 0.7) {
                scPriceDetailsContainer.post(() -> {
                    scPriceDetailsContainer.scrollTo(height, 0);
                    llScrollMore.setVisibility(View.VISIBLE);
                });
            }
        } else {
            llScrollMore.setVisibility(View.GONE);
            vBackgroundGray.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350L);
        }
    }

    @Override
    protected void initData() {
        // A stored TravelType of 1 means private travel; the default 0 means business.
        isPrivate = Hawk.get("TravelType", 0) == 1;
        tvTitle.setText(getResources().getString(isPrivate ? R.string.flight_book_private : R.string.flight_book_business));

        // Falls back to an empty query when nothing is stored, so segment count and later calls
        // work on that object.
        flightQuery = Hawk.get("FlightQuery", new QueryFlightBean());
        segmentCout = flightQuery != null ? flightQuery.getSegmentCount() : 0;
        showFlightDetails();

        // Reuses travelers chosen on an earlier screen; only when there are none does it ask the
        // presenter for frequent travelers, which come back in `quickFrequentTravelerSuccess`.
        travelerList = Hawk.get("BeforeTravelerList", new ArrayList<>());
        if (travelerList != null && travelerList.size() > 0) {
            super.initPassenger(travelerList, true);
        } else {
            mPresenter.quickFrequentTraveler(isPrivate, 1);
        }

        // 带OA审批 进来的行程
        String oaAuthCode = flightQuery.getOaAuthCode();
        // A non-empty OA code is prefilled, made read-only and drawn in black so the user cannot
        // change the code the trip was searched with.
        isOAQury = StrUtil.isNotEmpty(oaAuthCode);
        if (isOAQury) {
            etAuthorizationCode.setText(oaAuthCode);
            AndroidUtils.textNoEditing(etAuthorizationCode, true);
            etAuthorizationCode.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_0));
        }

        // The result arrives in `getFlightBookInitSuccess`, or in `getFlightBookInitFailure`,
        // which offers a retry.
        mPresenter.getFlightBookInitInfo(flightQuery, isPrivate);//预订 初始化信息

        // The result arrives in `showFlightNoticeHint`.
        mPresenter.getFlightNoticeHint();//获取预订前准备信息
    }

    /**
     * 显示航班信息
     */
    private void showFlightDetails() {
        // Clears old rows first, because this runs again when setup data arrives and would
        // otherwise add the segments twice.
        llFlightContainer.removeAllViews();
        if (flightQuery != null) {
            int segmentType = flightQuery.getSegmentType();
            ivRouteRight.setVisibility(View.VISIBLE);
            List<QueryFlightSegmentBean> segments = flightQuery.getQuerySegmentList();
            for (int i = 0; i < segments.size(); i++) {
                // The last segment is flagged so the view builder can draw the end of the route
                // differently; null segments are skipped.
                boolean isLast = i == segments.size() - 1;
                QueryFlightSegmentBean segment = segments.get(i);
                if (segment != null) {
                    View segmentView = FlightViewBuild.buildRouteForMultiBookView(context, segmentType, segment, isLast);
                    llFlightContainer.addView(segmentView);
                }
            }
            llFlightContainer.setOnClickListener(v -> {
                // Picking a segment in the details dialog requests its cabin rules; the answer
                // comes back in `showFlightCabinRule`.
                new FlightSegmentDetailsDialog(context, flightQuery, selectedBean -> mPresenter.getFlightCabinRule(new SelectedBaseFlightParmas(selectedBean))).build();
            });

            // Per-person base service fee from the query, formatted into the service price label.
            double baseService = flightQuery.getBaseService();
            tvBaseServicePrice.setText(AndroidUtils.getStr(context, R.string.service_per_person, StrUtil.doubleToStr(baseService)));
        }
    }

    @Override
    public void onClick(View view) {
        // The fast-tap guard and keyboard hiding apply to every view routed through this handler.
        if (ClickDelayUtils.isFastDoubleClick()) return;

        hideInput();
        switch (view.getId()) {
            case R.id.ll_actionbar_back:
                onClickBackOperation();
                break;

            case R.id.ll_add_contact:
                // The contact list screen gets notice settings built with send set to false and
                // product type 1, matching the other flight notice calls.
                if (bookInit != null && contactList != null) {
                    ConfigureNoticeInfo noticeInfo = new ConfigureNoticeInfo();
                    noticeInfo.setSendMessageSettingsFlight(bookInit.getSetting(), false, 1);
                    RouterCenter.toContactList(context, 1, contactList, noticeInfo);
                }
                break;
            case R.id.ll_custom_item_container://自定义项
                if (bookInit != null) {
                    new ItemManageDialog(context, item -> {
                        this.customItem = item;
                        tvCustomItem.setText(item.getName());
                    })
                            .setTitle(bookInit.getSetting().getCustomItemName())
                            .setAdd(bookInit.getSetting().isAllowAddCustomItem())
                            .build(4);
                }
                break;
            case R.id.ll_pay_container://付款方式
                if (bookInit != null) {
                    List<SelectEntity> payTypes = new ArrayList<>();
                    // Each allowed payment code is paired with its display name; the picked
                    // entry's type becomes `payType`.
                    for (int type : bookInit.getPayTypes()) {
                        payTypes.add(new SelectEntity(type, HsUtil.getPayType(type)));
                    }
                    new BottomPickerDialog<SelectEntity>(context, (position, item) -> {
                        payType = item.getType();
                        tvPay.setText(item.getTitle());
                    }).setDefault(tvPay).build(payTypes);
                }
                break;
            case R.id.ll_vetting_container://指定审批人
                // The picker opens only when the settings allow choosing from the returned
                // approvers. Otherwise, including before setup data arrives, a toast explains that
                // no approver can be set.
                if (bookInit != null && bookInit.getSetting().canSelectVetting(bookInit.getApprovers())) {
                    List<BusinessItemEntity> approvers = new ArrayList<>();
                    for (ApproversEntity item : bookInit.getApprovers()) {
                        approvers.add(new BusinessItemEntity<>(item.getID(), item.getName(), item));
                    }
                    new ItemSelectDialog<ApproversEntity>(context, item -> {
                        // Only entries that carry an `ApproversEntity` are accepted, so
                        // `approverCustom` always holds an approver object.
                        if (item.getData() != null && item.getData() instanceof ApproversEntity) {
                            approverCustom = item.getData();
                            tvVetting.setText(approverCustom.getName());
                        }
                    }).setItemList(approvers).build(getResources().getString(R.string.vetting_person));
                } else ToastUtils.showShort(R.string.show_set_vetting);
                break;
        }
    }

    @Override
    protected CommonSettingsEntity getCommonSettings() {
        // Never returns null: before setup data, or when it has no common settings, an empty
        // settings object is returned.
        CommonSettingsEntity commonSettings = bookInit != null ? bookInit.getCommonSettings() : null;
        return commonSettings != null ? commonSettings : new CommonSettingsEntity();
    }

    @Override
    protected ConfigureNoticeInfo getNoticeInfo(boolean send) {
        ConfigureNoticeInfo noticeInfo = new ConfigureNoticeInfo();
        // Before setup data the notice info stays at its defaults.
        if (bookInit != null)
            noticeInfo.setSendMessageSettingsFlight(bookInit.getSetting(), send, 1);
        return noticeInfo;
    }

    @Override
    protected int getLimitCount() {
        // Fixed limit of 9 reported to the base booking class.
        return 9;
    }

    @Override
    protected void displayPriceDetails() {
        // A null list is replaced with an empty one so the traveler count below is 0, not a crash.
        if (travelerList == null) travelerList = new ArrayList<>();
        llPriceShowContainer.removeAllViews();
        if (bookInit != null && flightQuery != null) {
            int travelerCount = travelerList.size();

            // The groups are built from the query's prices, the traveler count and the insurance
            // list, so adding travelers or toggling insurance changes them.
            List<PriceGroupEntity> priceGroupList = flightQuery.getPriceGroupsList(context, travelerCount, insuranceList);
            if (priceGroupList != null && priceGroupList.size() > 0) {
                // Each group adds a title row followed by its charge rows; rows after the first
                // are flagged through `i > 0`.
                for (PriceGroupEntity item : priceGroupList) {
                    llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, item.getLabel()));
                    for (int i = 0; i < item.getChargeList().size(); i++) {
                        PriceDetailsEntity priceItem = item.getChargeList().get(i);
                        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, priceItem, i > 0));
                    }
                }
            }
            // Height is measured after the rows are added. The panel is capped at 70% of screen
            // height: on a 2000 screen, content of 1600 gets 1400, while content of 900 keeps
            // wrap_content. `height` itself keeps the uncapped value.
            height = AndroidUtils.getHeight(scPriceDetailsContainer);
            RelativeLayout.LayoutParams rp = LPUtils.getRP(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (height > CoreApplication.screenHeight * 0.7) {
                rp.height = (int) (CoreApplication.screenHeight * 0.7);
            } else {
                rp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            scPriceDetailsContainer.setLayoutParams(rp);
            // The panel stays hidden after relayout until the bottom bar opens it.
            scPriceDetailsContainer.setVisibility(View.GONE);

            // Reset before summing so repeated calls do not accumulate. When setup data or the
            // query is missing, this block is skipped and the previous total is shown.
            totalPrice = 0;
            if (priceGroupList != null && priceGroupList.size() > 0) {
                for (PriceGroupEntity item : priceGroupList) {
                    totalPrice += item.getGroupTotalPrice();
                }
            }
        }
        tvTotalPrice.setText(StrUtil.showPriceToStr(totalPrice));
    }


    public View buildInsurance(InsuranceProductsEntity insurance) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_insurance_edit, null);

        TextView tvName = view.findViewById(R.id.tv_insurance_name);
        TextView tvPrice = view.findViewById(R.id.tv_insurance_price);
        CheckBox checkBox = view.findViewById(R.id.cb_insurance_select);

        tvName.setText("" + insurance.getClientShowName());
        // The per-person price covers all segments. For example, a sale price of 30 on a
        // two-segment trip shows 60.
        String price = String.valueOf(insurance.getSalePrice() * segmentCout);
        tvPrice.setText(AndroidUtils.getStr(R.string.price_per_person, price));
        checkBox.setChecked(insurance.isSelect());
        // Insurance bound by the booking setup shows a disabled box. Its row ignores taps, so it
        // stays selected, as set in `getFlightBookInitSuccess`.
        if (insurance.isBindInsurance(bookInit))
            checkBox.setBackgroundResource(R.mipmap.check_box_disabled);
        view.setOnClickListener(v -> {
           if (!insurance.isBindInsurance(bookInit)) {
               // Toggles the selection, syncs the checkbox and reprices so the total includes or
               // drops this insurance.
               insurance.setSelect();
               checkBox.setChecked(insurance.isSelect());
               displayPriceDetails();
           }
        });

        return view;
    }

    @Override
    public void quickFrequentTravelerSuccess(List<TravelerEntity> apiData) {
        // The base class fills the traveler list from the frequent-traveler response.
        super.initQuickTraveler(apiData);
    }

    @Override
    public void getFlightBookInitSuccess(FlightBookInit apiData) {
        // Redraws the segments before storing the new data; `showFlightDetails` clears its
        // container, so no rows repeat.
        showFlightDetails(); //重新绘制 航班信息

        bookInit = apiData;
        if (bookInit != null) {
            FlightNormalSettings settings = bookInit.getSetting();
            //预订初始化信息
            llBaseInfoContainer.setVisibility(isPrivate ? View.GONE : View.VISIBLE);
            // Default delivery info is kept unchanged and copied into the order params in
            // `nextAction`.
            deliveryInfo = bookInit.getDefaultDeliveryInfo();

            //自定义项 默认参数
            if (settings.isDisplayCustomItem()) {
                llCustomItemContainer.setVisibility(View.VISIBLE);
                tvCustomItemTitle.setText(settings.getCustomItemName());
                // The hint wording depends on whether the item is required; the same pattern is
                // used for purpose and authorization code below.
                tvCustomItem.setHint(HsUtil.hintSelectText(settings.isRequiredCustomItem()));
                tvCustomItem.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));
            } else {
                llCustomItemContainer.setVisibility(View.GONE);
            }

            //行程事由
            llPurposeContainer.setVisibility(settings.isDisplayPurpose() ? View.VISIBLE : View.GONE);
            etPurpose.setHint(HsUtil.hintInputText(settings.isRequiredPurpose()));
            etPurpose.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            //授权码
            llAuthorizationCode.setVisibility(settings.isDisplayAuthorizationCode() ? View.VISIBLE : View.GONE);
            tvAuthorizationTitle.setText(settings.getAuthorizationCodeName());
            etAuthorizationCode.setHint(HsUtil.hintInputText(settings.isRequiredAuthorizationCode()));
            etAuthorizationCode.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            //指定审批人
            llVetting.setVisibility(settings.isDesignatorVetting() ? View.VISIBLE : View.GONE);

            //付款方式
            payType = bookInit.getPayTypes().size() > 0 ? bookInit.getPayTypes().get(0) : 0;
            tvPay.setText(HsUtil.getPayType(payType));

            //保险
            insuranceList = bookInit.getInsuranceList();
            // Cleared before rebuilding so repeated setup responses do not stack insurance rows.
            llInsuranceContainer.removeAllViews();
            for (InsuranceProductsEntity insurance : insuranceList) {
                // Bound insurance is selected before its row is built, so the checkbox starts
                // checked and the price includes it.
                if (insurance.isBindInsurance(bookInit)) {
                    insurance.setSelect(true);
                }

                View view = buildInsurance(insurance);
                llInsuranceContainer.addView(view);
            }
            // Reprices now that the insurance list and its preselected items are known.
            displayPriceDetails();

            // The default contact is appended to the inherited contact list, and the adapter is
            // told to redraw.
            if (bookInit.getDefaultContact() != null) {
                contactList.add(bookInit.getDefaultContact());
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getFlightBookInitFailure(HSThrowable e) {
        // Retries with the same query and travel type.
        showErrorView(e, () -> mPresenter.getFlightBookInitInfo(flightQuery, isPrivate));
    }

    @Override
    public void showFlightCabinRule(FlightCabinRuleEntity apiData) {
        // Triggered by a segment selection in the segment details dialog.
        new FlightCabinRuleDialog(context, apiData).build();
    }

    @Override
    public void showFlightNoticeHint(StaticPageInfoResult apiData) {
        tvNotice.setText(apiData.getFlightNotice());
        // Each static page whose title appears in the booking notice has its first occurrence made
        // tappable, because `indexOf` finds only the first match. Tapping opens that page's URL in
        // a web view dialog. A title that is absent gets no span.
        SpannableStringBuilder clickSpan = new SpannableStringBuilder(apiData.getFlightBookNotice());
        for (HintEntity item : apiData.getStaticPageList()) {
            if (apiData.getFlightBookNotice().contains(item.getTitle())) {
                int spanIndex = apiData.getFlightBookNotice().indexOf(item.getTitle());
                int spanLength = item.getTitle().length();
                Clickable noticeSpan = new Clickable(v -> {
                    if (ClickDelayUtils.isFastDoubleClick()) return;
                    new WebViweDialog(context, item.getUrl()).build();
                }, getResources().getColor(com.lib.app.core.R.color.blue_0), getResources().getColor(com.lib.app.core.R.color.gray_5));
                clickSpan.setSpan(noticeSpan, spanIndex, spanIndex + spanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvWarn.setVisibility(View.VISIBLE);
        tvWarn.setText(clickSpan);
        // `LinkMovementMethod` is needed for the clickable spans to receive taps.
        tvWarn.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void getFlightTravelStandardSuccess(TravelRankResult apiData) {
        // A null result opens nothing.
        if (apiData != null)
            new TravelRankDialog(context, apiData).build(1);
    }

    @Override
    public void checkReasonCodeSuccess(FlightOrderParams orderParams, VettingAndReasonResult apiData) {
        // No violation, a null result or null params all go straight to the duplicate check. The
        // approval flow list is passed when a result exists, otherwise null.
        if (apiData == null || !apiData.isViolate() || orderParams == null) {
            if (apiData != null)
                mPresenter.checkOrderRepeat(orderParams, apiData.getFlightVettingProcessList());
            else
                mPresenter.checkOrderRepeat(orderParams, null);
        } else {
            // On a violation the user must pick a reason. It is written into the order params
            // before the duplicate check, and the travel standard dialog can be opened for the
            // current travelers.
            new ReasonCodeDialog(context, (dialog, reason) -> {
                orderParams.setViolationCabinRankReason(apiData, reason);

                mPresenter.checkOrderRepeat(orderParams, apiData.getFlightVettingProcessList());
            }, apiData)
                    .setViolateRank(() -> mPresenter.getFlightTravelStandard(travelerList))
                    .build(apiData.isDisplayOtherItem());
        }
    }

    @Override
    public void checkOrderRepeatSuccess(FlightOrderParams orderParams, FlightCheckOrderRepeatResult apiData, List<VettingProcessToFlightEntity> vettingProcessList) {
        // On a reported repeat the server message is shown, and only confirming with the keep
        // button goes on to submit; otherwise submit happens at once.
        if (apiData != null && apiData.isRepeat()) {
            new AlertDialog(context, apiData.getMessage())
                    .setListener(() -> skipFlightSubmit(orderParams, vettingProcessList))
                    .setRightId(R.string.keep)
                    .build();
        } else {
            skipFlightSubmit(orderParams, vettingProcessList);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a message and stops. `bookInit` is
     * used without a null check, so callers must ensure it is set, as the next-button handler
     * does.
     */
    public void nextAction(FlightNormalSettings settings) {
        String purpose = etPurpose.getText().toString().trim();
        String authCode = etAuthorizationCode.getText().toString().trim();

        if (bookInit.isNotBook()) {
            ToastUtils.showShort(R.string.show_limit_credential_book);
            return;
        }

        // At least one traveler is required.
        if (travelerList == null || travelerList.size() == 0) {
            ToastUtils.showShort(R.string.show_passenger_not_empty);
            return;
        }

        if (settings.isRequiredCustomItem() && customItem == null) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_choose_x, settings.getCustomItemName()));
            return;
        }

        if (settings.isRequiredPurpose() && StrUtil.isEmpty(purpose)) {
            ToastUtils.showShort(R.string.show_purpose_not_empty);
            return;
        }

        if (settings.isRequiredAuthorizationCode() && StrUtil.isEmpty(authCode)) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_input_x, settings.getAuthorizationCodeName()));
            return;
        }

        if (settings.isDesignatorVetting() && approverCustom == null) {
            ToastUtils.showShort(R.string.show_vetting_not_empty);
            return;
        }

        if (contactList == null || contactList.size() == 0) {
            ToastUtils.showShort(R.string.show_contact_not_empty);
            return;
        }

        // 0 means no payment type, as when setup data listed none.
        if (payType == 0) {
            ToastUtils.showShort(R.string.show_select_pay);
            return;
        }

        // The first traveler with incomplete data blocks the order. The dialog's edit button opens
        // that traveler's details, and the index is copied into a final variable for use in the
        // lambda.
        for (int index = 0; index < travelerList.size(); index++) {
            TravelerEntity traveler = travelerList.get(index);
            if (traveler.isIncompleteInformation(new ConfigureEntity(bookInit), 1)) {
                int finalIndex = index;
                new AlertDialog(context, AndroidUtils.getStr(R.string.incomplete_information_by_edit_person, traveler.getName()))
                        .setListener(() -> RouterCenter.toTravelerDetails(context, 1, travelerList.get(finalIndex), new ConfigureEntity(bookInit), finalIndex, isPrivate))
                        .setRightId(R.string.edit)
                        .build();
                return;
            }
        }

        // For each contact, a mobile is required only when that contact needs SMS, and any mobile
        // given must pass validation. Email follows the same rules.
        for (ContactEntity contact : contactList) {
            if (StrUtil.isEmpty(contact.getMobile()) && contact.needSms()) {
                ToastUtils.showShort(contact.getName() + getResources().getString(R.string.show_phone_not_empty));
                return;
            }
            if (StrUtil.isNotEmpty(contact.getMobile()) && !RegexUtils.isValidEMobile(contact.getMobile())) {
                ToastUtils.showShort(contact.getName() + getResources().getString(R.string.show_phone_error));
                return;
            }

            if (StrUtil.isEmpty(contact.getEmail()) && contact.needEmail()) {
                ToastUtils.showShort(contact.getName() + getResources().getString(R.string.show_email_not_empty));
                return;
            }
            if (StrUtil.isNotEmpty(contact.getEmail()) && !RegexUtils.isValidEMail(contact.getEmail())) {
                ToastUtils.showShort(contact.getName() + getResources().getString(R.string.show_email_error));
                return;
            }
        }

        //证件使用限制
        if (bookInit.getLimitCredentialTypes() != null && bookInit.getLimitCredentialTypes().size() > 0) {
            for (TravelerEntity traveler : travelerList) {
                if (traveler.getCredential() != null) {
                    boolean isContains = false;
                    for (int limitType : bookInit.getLimitCredentialTypes()) {
                        if (traveler.getCredential().getCredentialType() == limitType) {
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        String message = AndroidUtils.getTwoStr(context, R.string.show_limit_credential_type, traveler.getName(), HsUtil.getLimitCredentialTypeName(bookInit.getLimitCredentialTypes()));
                        new AlertWarnDialog(context, message)
                                .build();
                        return;
                    }
                }
            }
        }

        // Every value checked above is copied into the order params; insurance and segment count
        // shape the passenger entries.
        FlightOrderParams params = new FlightOrderParams(flightQuery, isPrivate);
        params.setPassengers(travelerList,insuranceList, segmentCout);
        params.setContacts(contactList);
        params.setCustomItem(customItem);
        params.setDeliveryInfo(deliveryInfo);
        params.setPayType(payType);
        params.setPurpose(purpose);
        params.setAuthorizationCode(authCode);

        // Without a chosen approver, empty strings are sent for both ID and name.
        params.setAppointVettingPersonID(approverCustom != null ? approverCustom.getID() : "");
        params.setAppointVettingPersonName(approverCustom != null ? approverCustom.getName() : "");

        // The total from the last `displayPriceDetails` run is sent as is.
        params.setTotalPrice(totalPrice);
        params.setOA(isOAQury);

        // Private trips skip the reason-code check. A null approval flow list goes to the
        // duplicate check.
        if (isPrivate) {
            mPresenter.checkOrderRepeat(params, null);
        } else {
            // The reason check gets the same passengers, custom item, approver, payment and
            // authorization code as the order. Its result comes back in `checkReasonCodeSuccess`
            // together with the order params.
            FlightCheckReasonParams reasonParams = new FlightCheckReasonParams(flightQuery, false);
            reasonParams.setCheckPassengers(params.getPassengers());
            reasonParams.setCustomItem(params.getCustomItem());
            reasonParams.setAppointVettingPersonID(params.getAppointVettingPersonID());
            reasonParams.setAppointVettingPersonName(params.getAppointVettingPersonName());
            reasonParams.setPayType(payType);
            reasonParams.setAuthorizationCode(authCode);
            mPresenter.checkReasonCode(params, reasonParams);
        }
    }

    @Override
    public void skipFlightSubmit(FlightOrderParams orderParams, List<VettingProcessToFlightEntity> vettingProcessList) {
        // Price groups are rebuilt for the passenger count in the order params, not the current
        // traveler list, so the submit screen matches what was ordered.
        List<PriceGroupEntity> priceGroupsList = flightQuery.getPriceGroupsList(context, orderParams.getPassengers().size(), insuranceList);

        FlightSubmitBean submitBean = new FlightSubmitBean(flightQuery, bookInit, priceGroupsList);
        submitBean.setPrivate(isPrivate);
        submitBean.setVettingProcessList(vettingProcessList);

        Intent intent = new Intent(context, FlightSubmitActivity.class);
        // Both payloads cross to `FlightSubmitActivity` as JSON strings under these two keys.
        intent.putExtra("flightSubmitInfo", JSONTools.objectToJson(submitBean));
        intent.putExtra("orderParams", JSONTools.objectToJson(orderParams));
        startActivity(intent);
        // Records the analytics event after the submit screen is launched.
        MobclickAgent.onEvent(context, "FlightOrder");
    }
}
