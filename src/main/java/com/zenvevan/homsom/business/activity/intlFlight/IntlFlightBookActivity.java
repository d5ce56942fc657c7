/*
 * Drives the international flight booking form, from the stored search through to the submit
 * screen. initData reads the saved query, travel type and earlier travelers from Hawk, draws the
 * route and fare, and asks the presenter for booking settings. getFlightBookInitSuccess stores
 * those settings in bookInit and shows or hides the custom item, purpose, authorization code,
 * approver, payment and insurance fields to match. displayPriceDetails recalculates totalPrice
 * from the traveler count and the selected insurance whenever it is called. The next button runs
 * nextAction's checks, then the certificate-expiry and duplicate-order prompts, then
 * saveFlightOrder, and skipFlightSubmit passes everything to IntlFlightSubmitActivity as JSON.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.base.BaseBookActivity;
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightBookContract;
import com.zenvevan.homsom.business.data.entity.VettingProcessResult;
import com.zenvevan.homsom.business.data.entity.flight.InsuranceProductsEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.FareInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightBookInit;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightChargeEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightSubmitBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlSegmentBean;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightBookInitParams;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightOrderParams;
import com.zenvevan.homsom.business.presenter.intlFlight.IntlFlightBookPresenter;
import com.zenvevan.homsom.business.widget.dialog.ItemManageDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.SegmentLegDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.SignLaggagePriceDialog;
import com.zenvevan.homsom.module.picker.BottomPickerDialog;
import com.zenvevan.homsom.module.picker.ItemSelectDialog;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.IntlFlightViewBuild;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 类描述：机票填写
 */
public class IntlFlightBookActivity extends BaseBookActivity<IntlFlightBookPresenter> implements IntlFlightBookContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Sliding price breakdown panel. Its height is capped in displayPriceDetails and it is opened
     * and closed by hidePriceDetails.
     */
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Hint that more price rows sit below. It is shown only when the panel hits its height cap and
     * is hidden on the first scroll.
     */
    @BindView(R.id.ll_scroll_more)
    LinearLayout llScrollMore;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    @BindView(R.id.et_authorization_code)
    EditText etAuthorizationCode;
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVetting;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;
    /**
     * Dimmed overlay behind the open price panel. Whether it is visible is how hidePriceDetails
     * tells that the panel is open.
     */
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.tv_sign_luggage_policy)
    TextView tvSignLuggagePolicy;
    @BindView(R.id.ll_flight_container)
    LinearLayout llFlightContainer;
    @BindView(R.id.ll_flight_route)
    LinearLayout llFlightRoute;
    @BindView(R.id.ll_insurance_explain)
    LinearLayout llInsuranceExplain;
    @BindView(R.id.ll_insurance_container)
    LinearLayout llInsuranceContainer;
    @BindView(R.id.tv_flight_price)
    TextView tvFlightPrice;
    @BindView(R.id.tv_tax_price)
    TextView tvTaxPrice;
    @BindView(R.id.tv_base_service_price)
    TextView tvBaseServicePrice;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;
    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;
    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;
    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;

    /**
     * True when the search carried an OA authorization code. The code field is then locked and the
     * flag is sent with the order.
     */
    private boolean isOAQury;
    /**
     * True when the stored TravelType is 1. It picks the title, hides the business-info block and
     * goes into every init and order request.
     */
    private boolean isPrivate;
    /**
     * Custom item picked in ItemManageDialog. It is null until the user chooses one, which
     * nextAction rejects if the item is required.
     */
    private BusinessItemEntity customItem;
    /**
     * Approver picked by the user. Its ID and name go into the order, or empty strings when it is
     * null.
     */
    private ApproversEntity approverCustom;
    /**
     * Settings returned by the init request. It stays null until getFlightBookInitSuccess runs,
     * and several handlers do nothing while it is null.
     */
    private IntlFlightBookInit bookInit;
    private QueryIntlBean intlFlightQuery;
    /**
     * Copies of the offered insurance products, each carrying its own selection flag. They are
     * shared by the insurance rows, the price total and the order.
     */
    private List<InsuranceProductsEntity> insuranceList;
    /**
     * payType 0 means no payment method, which nextAction blocks. height is the last measured
     * height of the price panel. totalPrice is rebuilt from scratch on every displayPriceDetails
     * call.
     */
    private int payType, height, totalPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_intl_flight_book;
    }

    @Override
    protected int getLimitCount() {
        return 9;
    }

    @Override
    protected IntlFlightBookPresenter createPresenter() {
        return new IntlFlightBookPresenter();
    }

    @Override
    protected CommonSettingsEntity getCommonSettings() {
        // Never returns null: before the init response arrives, or if it lacks settings, a fresh
        // default entity is returned.
        CommonSettingsEntity entity = bookInit != null ? bookInit.getCommonSettings() : null;
        return entity == null ? new CommonSettingsEntity() : entity;
    }

    @Override
    protected ConfigureNoticeInfo getNoticeInfo(boolean isSendMessage) {
        // Without bookInit, the notice info is returned empty instead of filled from the
        // international flight settings.
        ConfigureNoticeInfo ln = new ConfigureNoticeInfo();
        if (null != bookInit) {
            ln.setSendMessageSettingsIntlFlight(bookInit.getSetting(), isSendMessage);
        }
        return ln;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Both blocks stay hidden until getFlightBookInitSuccess decides from the settings whether
        // they apply.
        llBaseInfoContainer.setVisibility(View.GONE);
        llInsuranceExplain.setVisibility(View.GONE);
        // totalPrice is still 0 here, so the bottom bar starts at zero until prices are
        // calculated.
        tvTotalPrice.setText(StrUtil.showPriceToStr(totalPrice));

        llCustomItemContainer.setOnClickListener(this);
        llPayContainer.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        llVetting.setOnClickListener(this);
        llFlightContainer.setOnClickListener(this);
        tvSignLuggagePolicy.setOnClickListener(this);

        scPriceDetailsContainer.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            MyLog.i("123", "滑动=" + x);
            // Once the user scrolls the breakdown, the "more" hint has done its job and is
            // removed.
            llScrollMore.setVisibility(View.GONE);
        });
        scPriceDetailsContainer.setVisibility(View.GONE);
        // An empty listener makes the panel clickable, so taps inside it are consumed rather than
        // falling through to the gray overlay, which would close it.
        scPriceDetailsContainer.setOnClickListener(v -> {
        });
        vBackgroundGray.setOnClickListener(v -> hidePriceDetails(true));
        // Calling hidePriceDetails(false) toggles: it opens the panel when the overlay is hidden
        // and closes it when the overlay is already showing.
        llBottomPrice.setOnClickListener(v -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            hidePriceDetails(false);
        });

        super.init(6);

        // throttleFirst ignores further taps for one second after the first. The tap is dropped
        // entirely while bookInit is null, because nextAction needs its settings.
        addSubscribe(RxView.clicks(tvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (null != bookInit) {
                        hidePriceDetails(true);
                        hideInput();
                        nextAction(bookInit.getSetting());
                    }
                }));
    }

    /**
     * The flag works in reverse of its name: true requests closing and false requests opening.
     * Whenever the overlay is already visible, the last branch closes the panel whatever the flag
     * says.
     */
    private void hidePriceDetails(boolean isShow) {
        boolean isShowBackground = vBackgroundGray.getVisibility() == View.VISIBLE;
        // Close was requested while the panel is not open, so the overlay and hint are only made
        // sure to be hidden, with no exit animation.
        if (isShow && !isShowBackground) {
            vBackgroundGray.setVisibility(View.GONE);
            llScrollMore.setVisibility(View.GONE);
        } else if (!isShow && !isShowBackground) {
            ivBottomPrice.setRotation(90);
            vBackgroundGray.setVisibility(View.VISIBLE);
            // Slides the panel in over 350 ms, using the height measured in displayPriceDetails.
            AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350);

            // The hint appears only when the content is taller than 70% of the screen. For
            // example, with a 2000 px screen, a measured height of 1500 exceeds 1400, so the panel
            // is capped and the hint shown. post waits until the panel has been laid out.
            if (height > HSApplication.screenHeight * 0.7) {
                scPriceDetailsContainer.post(() -> {
                    scPriceDetailsContainer.scrollTo(height, 0);
                    llScrollMore.setVisibility(View.VISIBLE);
                });
            }

        } else {
            // The overlay is visible, so the panel is open: reset the arrow to 270 degrees and
            // slide the panel out.
            vBackgroundGray.setVisibility(View.GONE);
            llScrollMore.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
        }
    }

    @Override
    protected void initData() {
        // The search saved by the previous screen. A new empty bean is the default when the key is
        // missing.
        intlFlightQuery = Hawk.get("IntlFlightQueryInfo", new QueryIntlBean());
        isPrivate = Hawk.get("TravelType", 0) == 1;
        tvTitle.setText(getResources().getString(isPrivate ? R.string.intl_flight_book_private : R.string.intl_flight_book_business));

        llFlightRoute.removeAllViews();
        if (intlFlightQuery != null && intlFlightQuery.getQuerySegmentList() != null) {
            List<QueryIntlSegmentBean> airSegmentList = intlFlightQuery.getQuerySegmentList();
            for (int i = 0; i < airSegmentList.size(); i++) {
                QueryIntlSegmentBean entity = airSegmentList.get(i);
                // Only the last segment is built with isEnd set, so it can be drawn differently
                // from the legs before it.
                boolean isEnd = i == airSegmentList.size() - 1;
                llFlightRoute.addView(IntlFlightViewBuild.buildSegmentView(context, intlFlightQuery.getSegmentType(), entity, isEnd));
            }
        }
        if (intlFlightQuery != null && intlFlightQuery.getFarePrce() != null) {
            FareInfoEntity info = intlFlightQuery.getFarePrce();
            // These header figures are the fare's average per-person price and tax, shown before
            // the init response arrives.
            tvFlightPrice.setText(StrUtil.showPriceToStr(info.getAvgPrice()));
            tvTaxPrice.setText(StrUtil.showPriceToStr(info.getAvgTax()));
        }

        // The result arrives asynchronously in getFlightBookInitSuccess or
        // getFlightBookInitFailure.
        mPresenter.getFlightBookInitInfo(new IntlFlightBookInitParams(intlFlightQuery, isPrivate));

        travelerList = Hawk.get("BeforeTravelerList", new ArrayList<>());
        // Reuses travelers already chosen earlier when there are any; otherwise loads frequent
        // travelers, which come back through quickFrequentTravelerSuccess.
        if (null != travelerList && travelerList.size() > 0) {
            super.initPassenger(travelerList, true);
        } else {
            mPresenter.quickFrequentTraveler(isPrivate, 6);
        }

        // intlFlightQuery is dereferenced here without a null check, so this step relies on the
        // Hawk default above.
        String str = intlFlightQuery.getOaAuthCode();
        isOAQury = StrUtil.isNotEmpty(str);
        // A code that came with the search is filled in and made read-only, so the user cannot
        // change it before the order is sent.
        if (isOAQury) {
            etAuthorizationCode.setText(str);
            AndroidUtils.textNoEditing(etAuthorizationCode, true);
            etAuthorizationCode.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_0));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close after the previous one are dropped before any dialog can open
        // twice.
        if (ClickDelayUtils.isFastDoubleClick()) return;
        hideInput();
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                onClickBackOperation();
                break;
            case R.id.tv_sign_luggage_policy:
                // Cabin rules are requested only when the search has a fare. The presenter replies
                // through showFlightCabinRule.
                if (intlFlightQuery != null && intlFlightQuery.getFarePrce() != null) {
                    mPresenter.getFlightCabinRule(intlFlightQuery);
                }
                break;
            case R.id.ll_flight_container:
                new SegmentLegDialog(context, intlFlightQuery)
                        .build();
                break;
            case R.id.ll_pay_container:
                if (null != bookInit) {
                    List<SelectEntity> selectEntityList = new ArrayList<>();
                    // Each pay type code becomes a picker entry titled by HsUtil.getPayType. The
                    // chosen entry's code replaces payType and its title replaces the label.
                    for (int type : bookInit.getPayTypes()) {
                        selectEntityList.add(new SelectEntity(type, HsUtil.getPayType(type)));
                    }
                    new BottomPickerDialog<SelectEntity>(context, (position, item) -> {
                        payType = item.getType();
                        tvPay.setText(item.getTitle());
                    }).setDefault(tvPay).build(selectEntityList);
                }
                break;
            case R.id.ll_custom_item_container:
                if (null != bookInit) {
                    new ItemManageDialog(context, customItemEntity -> {
                        customItem = customItemEntity;
                        tvCustomItem.setText(customItem.getName());
                    }).setTitle(bookInit.getSetting().getCustomItemName())
                            .setAdd(bookInit.getSetting().isAllowAddCustomItem())
                            .build(4);
                }
                break;
            case R.id.ll_vetting_container:
                // The picker opens only if canSelectVetting allows it for the returned approvers.
                // Otherwise, including before init has loaded, the user is told to set up an
                // approver.
                if (null != bookInit && bookInit.getSetting().canSelectVetting(bookInit.getApprovers())) {
                    List<BusinessItemEntity> itemList = new ArrayList<>();
                    for (ApproversEntity approver : bookInit.getApprovers()) {
                        // Each approver is wrapped with its ID and name, and the entity itself is
                        // kept as data so the callback can get it back.
                        itemList.add(new BusinessItemEntity(approver.getID(), approver.getName(), approver));
                    }
                    new ItemSelectDialog<ApproversEntity>(context, businessItemEntity -> {
                        // Only a selection whose data is an ApproversEntity replaces
                        // approverCustom.
                        if (businessItemEntity.getData() != null && businessItemEntity.getData() instanceof ApproversEntity) {
                            approverCustom = businessItemEntity.getData();
                            tvVetting.setText(approverCustom.getName());
                        }
                    }).setItemList(itemList).build(getResources().getString(R.string.vetting_person));
                } else {
                    ToastUtils.showShort(R.string.show_set_vetting);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void quickFrequentTravelerSuccess(List<TravelerEntity> list) {
        super.initQuickTraveler(list);
    }

    @Override
    public void getFlightBookInitSuccess(IntlFlightBookInit bookInit) {
        // The response is stored even when null, which keeps bookInit-dependent actions disabled.
        this.bookInit = bookInit;
        if (null != bookInit) {

            FlightNormalSettings setting = bookInit.getSetting();
            // The business-info block applies only to business travel.
            llBaseInfoContainer.setVisibility(isPrivate ? View.GONE : View.VISIBLE);

            if (setting.isDisplayCustomItem()) {
                llCustomItemContainer.setVisibility(View.VISIBLE);
                tvCustomItemTitle.setText(setting.getCustomItemName());
                tvCustomItem.setHint(HsUtil.hintSelectText(setting.isRequiredCustomItem()));
                tvCustomItem.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));
            } else {
                llCustomItemContainer.setVisibility(View.GONE);
            }
            llPurposeContainer.setVisibility(setting.isDisplayPurpose() ? View.VISIBLE : View.GONE);
            etPurpose.setHint(HsUtil.hintInputText(setting.isRequiredPurpose()));
            etPurpose.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            llAuthorizationCode.setVisibility(setting.isDisplayAuthorizationCode() ? View.VISIBLE : View.GONE);
            tvAuthorizationTitle.setText(setting.getAuthorizationCodeName());
            etAuthorizationCode.setHint(HsUtil.hintInputText(setting.isRequiredAuthorizationCode()));
            etAuthorizationCode.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            llVetting.setVisibility(setting.isDesignatorVetting() ? View.VISIBLE : View.GONE);
            // Defaults to the first offered pay type. With an empty list it stays 0, which
            // nextAction treats as no payment chosen.
            payType = bookInit.getPayTypes().size() > 0 ? bookInit.getPayTypes().get(0) : 0;
            tvPay.setText(HsUtil.getPayType(payType));

            // The list is rebuilt on every init response, so a retry does not pile up duplicate
            // products.
            insuranceList = new ArrayList<>();
            if (null != bookInit.getInsuranceProducts() && bookInit.getInsuranceProducts().size() > 0) {
                for (InsuranceProductsEntity entity : bookInit.getInsuranceProducts()) {
                    insuranceList.add(new InsuranceProductsEntity(entity, 1));
                }
            }
            llInsuranceExplain.setVisibility(insuranceList.size() > 0 ? View.VISIBLE : View.GONE);
            llInsuranceContainer.removeAllViews();
            for (InsuranceProductsEntity insuranceEntity : insuranceList) {
                // Insurance that isBindInsurance reports as bound to this booking starts selected.
                // buildInsurance then locks it.
                if (insuranceEntity.isBindInsurance(bookInit)) {
                    insuranceEntity.setSelect(true);
                }
                llInsuranceContainer.addView(buildInsurance(insuranceEntity));
            }

            // The "service per person" line uses the adult charge's service price, or 0 when there
            // is no charge list.
            double price = bookInit.getChargeInfoList() != null ? bookInit.getAdultChargePrice().getServicePrice() : 0;
            tvBaseServicePrice.setText(AndroidUtils.getStr(context, R.string.service_per_person, StrUtil.doubleToStr(price)));

            // Recalculates the total now that insurance and charges are known.
            displayPriceDetails();
            if (null != bookInit.getDefaultContact()) {
                // The server's default contact is appended to the contact list shared with the
                // base class, and the list adapter is told to refresh.
                contactList.add(bookInit.getDefaultContact());
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getFlightBookInitFailure(HSThrowable throwable) {
        // The retry sends the same query and travel type again.
        showErrorView(throwable, () -> mPresenter.getFlightBookInitInfo(new IntlFlightBookInitParams(intlFlightQuery, isPrivate)));
    }

    @Override
    protected void displayPriceDetails() {
        // A null traveler list is replaced with an empty one, so the count is 0 instead of
        // failing.
        if (travelerList == null) travelerList = new ArrayList<>();
        // Every traveler is priced at the adult rate. No child or infant rates are used here.
        int adultCount = travelerList.size();

        llPriceShowContainer.removeAllViews();
        // Reset before summing so repeated calls, such as after an insurance toggle, do not add on
        // top of the previous total.
        totalPrice = 0;

        if (null != bookInit && bookInit.getChargeInfoList() != null) {
            // Only insurance the user has ticked, or that was preselected as bound, counts toward
            // the price.
            List<InsuranceProductsEntity> list = new ArrayList<>();
            if (null != insuranceList && insuranceList.size() > 0) {
                for (InsuranceProductsEntity entity : insuranceList) {
                    if (entity.isSelect()) {
                        list.add(entity);
                    }
                }
            }

            if (bookInit.getAdultChargePrice() != null) {
                addPriceBuild(bookInit.getAdultChargePrice(), 1, adultCount);
                // Example: 2 travelers with an adult total of 3000 give 6000. One selected
                // insurance at 30 then adds 60, making totalPrice 6060.
                totalPrice += adultCount * bookInit.getAdultChargePrice().getTotalPrice();
            }

            for (int i = 0; i < list.size(); i++) {
                // A single section header is added before the first insurance row only.
                if (i == 0) {
                    llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, ""));
                }
                InsuranceProductsEntity insuranceEntity = list.get(i);
                llPriceShowContainer.addView(ViewBuild.buildInsurancePriceShowView(context, insuranceEntity.getClientShowName(), insuranceEntity.getSalePrice(), adultCount, i > 0));
                totalPrice += insuranceEntity.getSalePrice() * adultCount;
            }

            // The panel is measured after its rows are rebuilt, so hidePriceDetails animates with
            // the current height.
            height = AndroidUtils.getHeight(scPriceDetailsContainer);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Content taller than 70% of the screen is capped at that height and scrolls inside
            // the panel. Shorter content wraps its rows.
            if (height > HSApplication.screenHeight * 0.7) {
                lp.height = (int) (HSApplication.screenHeight * 0.7);
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            scPriceDetailsContainer.setLayoutParams(lp);
            // Rebuilding always leaves the panel hidden, and it only reopens through the bottom
            // bar.
            scPriceDetailsContainer.setVisibility(View.GONE);
        }

        // Runs even without init data, so the bar then shows 0.
        tvTotalPrice.setText(StrUtil.showPriceToStr(totalPrice));
    }

    /**
     * Adds a header and then fare, tax and service rows for the adult charge, each shown against
     * the traveler count.
     */
    private void addPriceBuild(IntlFlightChargeEntity data, int gender, int adultCount) {
        llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, ""));
        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, R.string.flight_price, data.getPrice(), adultCount, false));
        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, R.string.tax, data.getTax(), adultCount, true));
        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, R.string.service, data.getServicePrice(), adultCount, true));
    }

    public View buildInsurance(InsuranceProductsEntity entity) {
        // Inflated without a parent view; the returned row is added to llInsuranceContainer by the
        // caller.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_insurance_edit, null);
        TextView tvName = view.findViewById(R.id.tv_insurance_name);
        TextView tvPrice = view.findViewById(R.id.tv_insurance_price);
        CheckBox cbSelect = view.findViewById(R.id.cb_insurance_select);

        tvName.setText(entity.getClientShowName());
        tvPrice.setText(AndroidUtils.getStr(R.string.price_per_person, String.valueOf(entity.getSalePrice())));
        cbSelect.setChecked(entity.isSelect());
        // Bound insurance gets the disabled checkbox look, and the click handler below ignores
        // taps on it.
        if (entity.isBindInsurance(bookInit)) {
            cbSelect.setBackgroundResource(R.mipmap.check_box_disabled);
        }

        view.setOnClickListener(v -> {
            if (!entity.isBindInsurance(bookInit)) {
                // Toggles this product's own selection flag. The checkbox is then synced to it and
                // the total recalculated, so the bottom price follows the toggle.
                entity.setSelect();
                cbSelect.setChecked(entity.isSelect());
                displayPriceDetails();
            }
        });

        return view;
    }


    @Override
    public void showFlightCabinRule(FareInfoEntity fareInfo, IntlFlightCabinRuleEntity cabinRule) {
        // The dialog opens only when both the rule and the fare are present. The fare's free
        // baggage allowance is copied onto the rule first so the dialog can show it.
        if (cabinRule != null && fareInfo != null) {
            cabinRule.setFreeBaggage(fareInfo.getFreeBaggage());
            new SignLaggagePriceDialog(context, cabinRule).build();
        }
    }

    @Override
    public void checkOrderRepeatSuccess(IntlFlightOrderParams orderParams, IntlFlightCheckOrderRepeatResult result) {
        // A reported duplicate asks for confirmation and saves only if the user keeps going.
        // Otherwise the order is saved straight away.
        if (null != result && result.isRepeat()) {
            new AlertDialog(context, result.getOrderRepeatText())
                    .setListener(() -> mPresenter.saveFlightOrder(orderParams))
                    .setRightId(R.string.keep)
                    .build();
        } else {
            mPresenter.saveFlightOrder(orderParams);
        }
    }

    @Override
    public void saveFlightOrderFailure() {
    }

    /**
     * Checks run in a fixed order: travelers, custom item, purpose, authorization code, approver,
     * contacts, pay type, then each contact. The first failure shows a toast and stops, so only
     * one problem is reported per tap.
     */
    public void nextAction(FlightNormalSettings setting) {
        String purposeStr = etPurpose.getText().toString().trim();
        String authorCode = etAuthorizationCode.getText().toString().trim();

        if (travelerList == null || travelerList.size() == 0) {
            ToastUtils.showShort(R.string.show_passenger_not_empty);
            return;
        }
        if (setting.isRequiredCustomItem() && customItem == null) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_choose_x, setting.getCustomItemName()));
            return;
        }
        if (setting.isRequiredPurpose() && StrUtil.isEmpty(purposeStr)) {
            ToastUtils.showShort(R.string.show_purpose_not_empty);
            return;
        }

        if (setting.isRequiredAuthorizationCode() && StrUtil.isEmpty(authorCode)) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_input_x, setting.getAuthorizationCodeName()));
            return;
        }
        if (setting.isDesignatorVetting() && approverCustom == null) {
            ToastUtils.showShort(R.string.show_vetting_not_empty);
            return;
        }
        if (contactList == null || contactList.size() == 0) {
            ToastUtils.showShort(R.string.show_contact_not_empty);
            return;
        }
        if (payType == 0) {
            ToastUtils.showShort(R.string.show_select_pay);
            return;
        }
        for (ContactEntity entity : contactList) {
            // A contact needs a mobile number only when it is set to receive SMS. A number that is
            // given must still pass the format check.
            if (StrUtil.isEmpty(entity.getMobile()) && entity.needSms()) {
                ToastUtils.showShort(entity.getName() + getResources().getString(R.string.show_phone_not_empty));
                return;
            }
            if (StrUtil.isNotEmpty(entity.getMobile()) && !RegexUtils.isValidEMobile(entity.getMobile())) {
                ToastUtils.showShort(entity.getName() + getResources().getString(R.string.show_phone_error));
                return;
            }
            // The same rules apply to email: it is required only when the contact needs email, and
            // any email given must be valid.
            if (StrUtil.isEmpty(entity.getEmail()) && entity.needEmail()) {
                ToastUtils.showShort(entity.getName() + getResources().getString(R.string.show_email_not_empty));
                return;
            }
            if (StrUtil.isNotEmpty(entity.getEmail()) && !RegexUtils.isValidEMail(entity.getEmail())) {
                ToastUtils.showShort(entity.getName() + getResources().getString(R.string.show_email_error));
                return;
            }
        }

        IntlFlightOrderParams orderParams = new IntlFlightOrderParams(intlFlightQuery, isPrivate);

        // Insurance is passed with the passengers so the order can attach the selected products to
        // each traveler.
        orderParams.setPassengers(travelerList, insuranceList);
        orderParams.setContacts(contactList);
        orderParams.setCustomItem(customItem);
        orderParams.setPayType(payType);
        orderParams.setPurpose(purposeStr);
        orderParams.setAuthorizationCode(authorCode);
        orderParams.setAppointVettingPersonID(approverCustom != null ? approverCustom.getID() : "");
        orderParams.setAppointVettingPersonName(approverCustom != null ? approverCustom.getName() : "");
        // Sends the total last computed by displayPriceDetails, the same figure the bottom bar
        // shows.
        orderParams.setTotalPrice(totalPrice);
        orderParams.setOA(isOAQury);

        checkCertificateExpired(orderParams, new IntlFlightBookInitParams(intlFlightQuery, isPrivate));
    }

    public void checkCertificateExpired(IntlFlightOrderParams orderParams, IntlFlightBookInitParams initParams) {
        // Travelers whose certificates have expired are listed by name, joined with commas, in a
        // warning. Continuing from the dialog, or having no expired certificate, leads to the
        // duplicate-order check.
        if (null != orderParams && orderParams.judgeCertificateExpired().size() > 0) {
            String info = AndroidUtils.getStr(context, R.string.judge_certificate_expired, StrUtil.joinString(",", orderParams.judgeCertificateExpired()));
            new AlertDialog(context, info)
                    .setListener(() -> mPresenter.checkOrderRepeat(orderParams, initParams))
                    .setRightId(R.string.keep)
                    .build();
        } else {
            mPresenter.checkOrderRepeat(orderParams, initParams);
        }
    }

    @Override
    public void skipFlightSubmit(IntlFlightOrderParams orderParams, VettingProcessResult result) {
        // Bundles the init settings, order parameters, search, insurance list and travel type for
        // the submit screen.
        IntlFlightSubmitBean bean = new IntlFlightSubmitBean(bookInit, orderParams);
        bean.setIntlFlightQuery(intlFlightQuery);
        bean.setInsuranceList(insuranceList);
        bean.setPrivate(isPrivate);

        // With a null result, the submit screen gets an empty order list, a null vetting list,
        // pay-and-submit disabled and empty rule text.
        bean.setOrderResults(result != null ? result.getOrderResults() : new ArrayList<>());
        bean.setVettingProcessList(result != null ? result.getVettingProcessList() : null);
        bean.setAllowPayAndSubmit(result != null && result.isAllowPayAndSubmit());
        bean.setRuleInfo(result != null ? result.getRuleInfo() : "");

        Intent intent = new Intent(context, IntlFlightSubmitActivity.class);
        // The whole bean travels as a single JSON string under the key "intlFlightSubmitInfo".
        intent.putExtra("intlFlightSubmitInfo", JSONTools.objectToJson(bean));
        startActivity(intent);
        // Before this form finishes, ActivityCollector is called with MainCActy and a Umeng
        // "IntlFlightOrder" event is recorded.
        ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
        MobclickAgent.onEvent(context, "IntlFlightOrder");
        finish();
    }
}
