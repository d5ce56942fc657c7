/*
 * Runs the screen for booking a change to an existing flight order. The new itinerary is read from
 * the "FlightQuery" Hawk entry, while the original trip, travelers, contacts, settings, insurance
 * and fees come from the presenter's init call. Submitting is a chain of presenter callbacks:
 * nextAction validates input and builds the order params, business trips first pass
 * checkReasonCode and a possible violation-reason dialog, and the order then goes through
 * checkOrderRepeat and saveFlightOrder to skipFlightSubmit or saveFlightOrderFailure. bookInit
 * stays null until getFlightBookInitSuccess, so most pickers and the next button do nothing before
 * then. The price panel, its total and its measured height are rebuilt whenever the traveler or
 * insurance selection changes.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.Clickable;
import com.lib.app.core.util.LPUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.adapter.ContactEditAdapter;
import com.zenvevan.homsom.business.activity.flight.adapter.PassengerChangeEditAdapter;
import com.zenvevan.homsom.business.activity.flight.passenger.FlightPassengerDetailsActivity;
import com.zenvevan.homsom.business.contract.flight.FlightChangeBookContract;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightBaseSegmentBean;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightChangeBookInit;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckOrderRepeatResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightSaveResult;
import com.zenvevan.homsom.business.data.entity.flight.HintEntity;
import com.zenvevan.homsom.business.data.entity.flight.InsuranceProductsEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.flight.StaticPageInfoResult;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.entity.user.DeliveryInfoEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.flight.FlightChangeBookInitParams;
import com.zenvevan.homsom.business.data.params.flight.FlightCheckReasonParams;
import com.zenvevan.homsom.business.data.params.flight.FlightOrderParams;
import com.zenvevan.homsom.business.data.params.flight.SelectedBaseFlightParmas;
import com.zenvevan.homsom.business.presenter.flight.FlightChangeBookPresenter;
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
import java.util.concurrent.TimeUnit;

/**
 * Acts as the contract view: the presenter reports results through the overridden callbacks below,
 * and each callback may start the next presenter request in the submit chain.
 */
public class FlightChangeBookActivity extends BaseHsActivity<FlightChangeBookPresenter> implements View.OnClickListener, FlightChangeBookContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_scroll_more)
    LinearLayout llScrollMore;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    @BindView(R.id.tv_base_service_price)
    TextView tvBaseServicePrice;
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;

    @BindView(R.id.ll_base_info_container)
    LinearLayout llBaseInfoContainer;
    @BindView(R.id.ll_origin_trip_container)
    LinearLayout llOriginTripContainer;
    @BindView(R.id.ll_origin_contaienr)
    LinearLayout llOriginContainer;
    @BindView(R.id.ll_flight_container)
    LinearLayout llFlightContainer;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.ll_change_reason_container)
    LinearLayout llChangeReasonContainer;
    @BindView(R.id.tv_change_reason)
    TextView tvChangeReason;
    @BindView(R.id.ll_custom_item_container)
    LinearLayout llCustomItemContainer;
    @BindView(R.id.tv_custom_item_title)
    TextView tvCustomItemTitle;
    @BindView(R.id.tv_custom_item)
    TextView tvCustomItem;
    @BindView(R.id.ll_purpose_container)
    LinearLayout llPurposeContainer;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.et_authorization_code)
    EditText etAuthorizationCode;
    @BindView(R.id.tv_vetting)
    TextView tvVetting;
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVetting;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;
    @BindView(R.id.ll_insurance_container)
    LinearLayout llInsuranceContainer;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_warn)
    TextView tvWarn;

    /**
     * True when the Hawk "TravelType" value is 1. It hides the public-payment block, changes the
     * title and lets nextAction skip the violation check.
     */
    private boolean isPrivate;
    /**
     * segmentType and segmentCout are copied from the stored flight query, or 0 when it is null.
     * payType starts at the first allowed pay type, and 0 means no pay type is chosen.
     */
    private int segmentType, segmentCout, payType;

    private List<ContactEntity> contactList;
    private ContactEditAdapter contactAdapter;
    private List<TravelerEntity> travelerList;
    private PassengerChangeEditAdapter passengerAdapter;
    private List<InsuranceProductsEntity> insuranceList;
    /**
     * totalPrice is recomputed in displayPriceDetails and sent with the order. baseService is the
     * per-person change service fee, multiplied by the number of selected travelers.
     */
    private double totalPrice, baseService;
    /**
     * Measured height of the price detail panel's content. It drives the enter and exit animations
     * and the 70% screen-height cap.
     */
    private int height;

    /**
     * New itinerary read from Hawk in initData. It feeds the route views, the init request and the
     * order params.
     */
    private QueryFlightBean flightQuery;
    /**
     * Server init data (settings, pay types, approvers, insurance, travelers). It stays null until
     * getFlightBookInitSuccess, and most handlers check it before use.
     */
    private FlightChangeBookInit bookInit;
    /**
     * customItem, deliveryInfo and approverCustom are copied into the order params. customItem and
     * approverCustom are filled from pickers, and deliveryInfo is taken from bookInit's default.
     */
    private BusinessItemEntity customItem;
    private DeliveryInfoEntity deliveryInfo;
    private ApproversEntity approverCustom;

    @Override
    protected FlightChangeBookPresenter createPresenter() {
        return new FlightChangeBookPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initEvent() {
        // The base class presumably binds views before this runs, since every listener below uses
        // the bound fields.
        super.initEvent();

        // Kept hidden until init data arrives, then shown only for business trips.
        llBaseInfoContainer.setVisibility(View.GONE);//隐藏公付信息

        llChangeReasonContainer.setOnClickListener(this);
        llCustomItemContainer.setOnClickListener(this);
        llPayContainer.setOnClickListener(this);

        llActionbarBack.setOnClickListener(this);
        llAddContact.setOnClickListener(this);
        llVetting.setOnClickListener(this);

        //滑动时隐藏提示
        scPriceDetailsContainer.setScrollViewListener((scrollView, x, y, oldx, oldy) ->
                llScrollMore.setVisibility(View.GONE));

        //原行程加载前先隐藏
        llOriginContainer.setVisibility(View.GONE);
        // Both route containers start empty, and the new-trip rows are added again in
        // displayFlightDetails.
        llOriginTripContainer.removeAllViews();
        llFlightContainer.removeAllViews();

        //价格明细默认隐藏
        scPriceDetailsContainer.setVisibility(View.GONE);
        // The empty listener makes the panel clickable, so taps on it are consumed and do not
        // reach the views beneath it.
        scPriceDetailsContainer.setOnClickListener(v -> {
        });
        // Tapping the gray overlay closes the panel with the exit animation, because the overlay
        // is only visible while the panel is open.
        vBackgroundGray.setOnClickListener(v -> hidePriceDetails(true));
        // The panel is made visible before hidePriceDetails(false) runs. If the panel is already
        // open, that call falls into the closing branch, so the bar works as a toggle.
        llBottomPrice.setOnClickListener(v -> {
            scPriceDetailsContainer.setVisibility(View.VISIBLE);
            hidePriceDetails(false);
        });

        // Adapters must exist before init data arrives, because getFlightBookInitSuccess pushes
        // travelers and contacts into them.
        PassengerInit();
        ContactInit();

        // throttleFirst lets through only the first tap in each one-second window. Taps before
        // bookInit loads are ignored.
        addSubscribe(RxView.clicks(tvNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            if (bookInit != null) {
                // The panel and keyboard are closed before validation, so toasts and dialogs are
                // not hidden behind them.
                hidePriceDetails(true);
                hideInput();
                nextAction(bookInit.getSetting());
            }
        }));
    }

    /**
     * 价格详情页面显示和隐藏
     */
    private void hidePriceDetails(boolean hidden) {
        // Despite its name, isHidden is true when the gray overlay is visible, which means the
        // panel is currently open.
        boolean isHidden = vBackgroundGray.getVisibility() == View.VISIBLE;

        // The panel is closed and a close was asked for, so only the overlay and the scroll hint
        // are reset, with no animation.
        if (hidden && !isHidden) {

            llScrollMore.setVisibility(View.GONE);
            vBackgroundGray.setVisibility(View.GONE);
        } else if (!hidden && !isHidden) {

            ivBottomPrice.setRotation(90);//按钮旋转箭头向下
            vBackgroundGray.setVisibility(View.VISIBLE);
            AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350);

            // For example, with a 2000 px screen and a 1500 px panel, 1500 > 1400, so the panel is
            // capped in displayPriceDetails. After layout it scrolls to its end and shows the
            // "scroll for more" hint, which the scroll listener hides on the first scroll.
            if (height > HSApplication.screenHeight * 0.7) {
                scPriceDetailsContainer.post(() -> {
                    scPriceDetailsContainer.scrollTo(height, 0);//滚动到底部
                    llScrollMore.setVisibility(View.VISIBLE);
                });
            }
        } else {

            llScrollMore.setVisibility(View.GONE);
            vBackgroundGray.setVisibility(View.GONE);

            ivBottomPrice.setRotation(270);//按钮旋转箭头向上
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
        }
    }

    @Override
    protected void initData() {
        // Only a stored value of 1 means a private trip. A missing entry defaults to 0, which
        // means business.
        isPrivate = Hawk.get("TravelType", 0) == 1;
        tvTitle.setText(getResources().getString(
                isPrivate ? R.string.flight_change_book_private : R.string.flight_change_book_business));

        flightQuery = Hawk.get("FlightQuery", new QueryFlightBean());
        // The null checks cover a stored null; when the key is absent, Hawk returns the supplied
        // empty QueryFlightBean.
        segmentType = flightQuery != null ? flightQuery.getSegmentType() : 0;
        segmentCout = flightQuery != null ? flightQuery.getSegmentCount() : 0;

        // The new trip can be drawn at once from local data. The original trip waits for the init
        // response.
        displayFlightDetails();
        // The init and notice requests are independent. Their results arrive in
        // getFlightBookInitSuccess and showFlightNoticeHint.
        mPresenter.getFlightBookInitInfo(new FlightChangeBookInitParams(flightQuery, isPrivate));
        mPresenter.getFlightNoticeHint();
    }

    public void displayFlightDetails() {
        // Cleared first so a repeated call does not duplicate the route rows.
        llFlightContainer.removeAllViews();

        if (flightQuery != null) {

            int segmentType = flightQuery.getSegmentType();
            List<QueryFlightSegmentBean> segmentList = flightQuery.getQuerySegmentList();
            for (int i = 0; i < segmentList.size(); i++) {
                // isLast marks the final segment, so the row builder can lay it out differently
                // from the rows above it.
                boolean isLast = (i == segmentList.size() - 1);
                QueryFlightSegmentBean bean = segmentList.get(i);

                if (bean != null) {
                    llFlightContainer.addView(FlightViewBuild.buildRouteForMultiBookView(
                            context, segmentType, bean, isLast));
                }
            }

            // Choosing a segment in the details dialog asks the presenter for that flight's cabin
            // rule, which is shown later by showFlightCabinRule.
            llFlightContainer.setOnClickListener(v -> new FlightSegmentDetailsDialog(context, flightQuery, bean ->
                    mPresenter.getFlightCabinRule(new SelectedBaseFlightParmas(bean)))
                    .setTitle(getResources().getString(R.string.rescheduled_trip)).build());
        }
    }

    public void displayOriginFlightDetails(FlightChangeBookInit init) {
        // The section is shown even when init is null, in which case it just stays empty.
        llOriginContainer.setVisibility(View.VISIBLE);
        llOriginTripContainer.removeAllViews();

        if (init != null) {

            QueryFlightBean originFlight = init.getOriginFlight();

            int segmentType = originFlight.getSegmentType();
            List<QueryFlightSegmentBean> segmentList = originFlight.getQuerySegmentList();
            for (int i = 0; i < segmentList.size(); i++) {
                boolean isLast = (i == segmentList.size() - 1);
                QueryFlightSegmentBean bean = segmentList.get(i);

                if (bean != null) {
                    llOriginTripContainer.addView(FlightViewBuild.buildRouteForMultiBookView(
                            context, segmentType, bean, isLast));
                }
            }

            // Unlike the new trip, the original trip's rule comes from the segment's own rule text
            // without a server call, and an empty string is used when the segment or its details
            // are missing.
            llOriginTripContainer.setOnClickListener(v -> new FlightSegmentDetailsDialog(context, originFlight, bean -> {

                FlightBaseSegmentBean baseSegment = bean != null ? bean.getFlightDetails() : null;

                FlightCabinRuleEntity ruleEntity = new FlightCabinRuleEntity();
                ruleEntity.setUnNormalCabinRule(baseSegment != null ? baseSegment.getRule() : "");

                new FlightCabinRuleDialog(context, ruleEntity).build();
            }).setTitle(getResources().getString(R.string.origin_trip)).build());
        }
    }

    private void PassengerInit() {

        travelerList = new ArrayList<>();
        // The adapter starts on an empty list. getFlightBookInitSuccess later swaps in the
        // server's traveler list through setNewData.
        passengerAdapter = new PassengerChangeEditAdapter(travelerList);

        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(passengerAdapter);

        passengerAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

            // The bounds check drops clicks whose position no longer exists after the list was
            // replaced.
            if (travelerList != null && travelerList.size() > position) {

                switch (view.getId()) {

                    case R.id.ll_select:

                        // setSelect() with no argument toggles the selection, and the price is
                        // rebuilt because the fare and the base fee both depend on the selected
                        // count.
                        travelerList.get(position).setSelect();
                        passengerAdapter.setNewData(travelerList);

                        displayPriceDetails();
                        break;

                    case R.id.ll_traveler_info:

                        // Opens the traveler editor with request code 200. Its result, code 1,
                        // replaces this position in onActivityResult.
                        Intent passengerIntent = new Intent(context, FlightPassengerDetailsActivity.class);

                        passengerIntent.putExtra("selectTraveler", travelerList.get(position));
                        passengerIntent.putExtra("configureInfo", new ConfigureEntity(bookInit));
                        passengerIntent.putExtra("position", position);

                        // The passenger editor gets the current position and a ConfigureEntity
                        // built from bookInit, and returns both in its result.
                        startActivityForResult(passengerIntent, 200);
                        break;
                }
            }
        });
    }


    private void ContactInit() {

        contactList = new ArrayList<>();
        contactAdapter = new ContactEditAdapter(contactList);

        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);

        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

            // The same stale-position guard as in the passenger list.
            if (contactList != null && contactList.size() > position) {

                switch (view.getId()) {

                    case R.id.ll_contact_info:

                        // The first tap on a row in delete mode only leaves that mode. A tap on a
                        // row in normal mode opens the contact editor with this position.
                        if (contactList.get(position).isCanDelete()) {
                            contactList.get(position).setCanDelete(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            RouterCenter.toContactEditDetails(context, 13, contactList.get(position), position);
                        }
                        break;
                    // Deletion is two-step: ll_delete reveals the delete control, and only
                    // tv_delete removes the contact.
                    case R.id.ll_delete:
                        contactList.get(position).setCanDelete(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_delete:
                        contactList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 from the passenger editor replaces the traveler in place. A missing or
        // out-of-range position (the default is -1) leaves the list unchanged, but the adapter is
        // still refreshed.
        if (requestCode == 200 && resultCode == 1) {

            if (data != null && data.hasExtra("selectTraveler")) {

                TravelerEntity traveler = (TravelerEntity) data.getSerializableExtra("selectTraveler");
                int position = data.getIntExtra("position", -1);

                if (travelerList == null) {
                    travelerList = new ArrayList<>();
                }
                if (traveler != null && position >= 0 && position < travelerList.size()) {
                    travelerList.set(position, traveler);
                }

                if (passengerAdapter != null) {
                    passengerAdapter.setNewData(travelerList);
                }
            }

        } else if (requestCode == 300 && resultCode == 13) {

            // The whole contact list is replaced. If the result carries no "selectContactList"
            // extra, the list becomes empty.
            contactList = new ArrayList<>();
            if (data != null && data.hasExtra("selectContactList")) {
                //说明是从列表页返回的
                contactList = (List<ContactEntity>) data.getSerializableExtra("selectContactList");
            }

            if (contactAdapter != null) {
                contactAdapter.setNewData(contactList);
            }
        } else if (requestCode == 400 && resultCode == 13) {

            if (data != null && data.hasExtra("selectContact")) {

                ContactEntity contact = (ContactEntity) data.getSerializableExtra("selectContact");
                int position = data.getIntExtra("position", -1);

                if (contactList == null) {
                    contactList = new ArrayList<>();
                }
                // A valid position replaces that contact. Any other position, including the
                // default -1, appends the returned contact as a new entry.
                if (contact != null && position >= 0 && position < contactList.size()) {
                    contactList.set(position, contact);
                } else if (contact != null) {
                    contactList.add(contact);
                }

                if (contactAdapter != null) {
                    contactAdapter.setNewData(contactList);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The shared fast-double-click guard drops repeated taps, and the keyboard is closed
        // before any dialog opens.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }

        hideInput();

        switch (v.getId()) {

            case R.id.ll_actionbar_back:

                onClickBackOperation();
                break;
            case R.id.ll_add_contact:
                // The contact picker receives the current list and a notice configuration built
                // from the flight settings with the same code 13 that the result branches check.
                if (bookInit != null && contactList != null) {

                    ConfigureNoticeInfo noticeInfo = new ConfigureNoticeInfo();
                    noticeInfo.setSendMessageSettingsFlight(bookInit.getSetting(),
                            false, 13);

                    RouterCenter.toContactList(context, 13, contactList, noticeInfo);
                }
                break;
            case R.id.ll_change_reason_container:
                if (bookInit != null) {

                    // The dialog writes the chosen order reason code into tvChangeReason, and
                    // nextAction later reads that text back as the change reason.
                    new ReasonCodeDialog(context, (reasonCode, orderReasonCode) -> tvChangeReason.setText(orderReasonCode), bookInit.getReasons())
                            .setTitle(getResources().getString(R.string.change_reason))
                            .setBookName(getResources().getString(R.string.confirm_btn))
                            .setToastReason(getResources().getString(R.string.change_reason))
                            .build(bookInit.getSetting().isDisplayOtherItem());
                }
                break;
            case R.id.ll_custom_item_container:
                if (bookInit != null) {

                    // The chosen item is kept in customItem, which nextAction checks when the
                    // setting requires a custom item.
                    new ItemManageDialog(context, selectItem -> {
                        customItem = selectItem;
                        tvCustomItem.setText(selectItem.getName());
                    }).setTitle(bookInit.getSetting().getCustomItemName())
                            .setAdd(bookInit.getSetting().isAllowAddCustomItem()).build(4);
                }
                break;
            case R.id.ll_pay_container:
                if (bookInit != null) {

                    List<SelectEntity> list = new ArrayList<>();
                    // Each allowed pay type becomes a picker entry labelled by HsUtil.getPayType,
                    // and the chosen type replaces payType.
                    for (int type : bookInit.getPayTypes()) {
                        list.add(new SelectEntity(type, HsUtil.getPayType(type)));
                    }

                    new BottomPickerDialog<SelectEntity>(context, (position, t) -> {
                        payType = t.getType();
                        tvPay.setText(t.getTitle());
                    }).setDefault(tvPay).build(list);
                }
                break;
            case R.id.ll_vetting_container:

                // The approver picker opens only when the settings allow choosing among bookInit's
                // approvers. Otherwise a toast tells the user approval is set elsewhere.
                if (bookInit != null && bookInit.getSetting().canSelectVetting(bookInit.getApprovers())) {

                    List<BusinessItemEntity> approvers = new ArrayList<>();
                    for (ApproversEntity approver : bookInit.getApprovers()) {
                        approvers.add(new BusinessItemEntity(approver.getID(), approver.getName(), approver));
                    }

                    new ItemSelectDialog<ApproversEntity>(context, t -> {
                        // The instanceof check keeps approverCustom unchanged when an entry
                        // carries no ApproversEntity.
                        if (t.getData() != null && t.getData() instanceof ApproversEntity) {
                            approverCustom = t.getData();
                            tvVetting.setText(approverCustom.getName());
                        }
                    }).setItemList(approvers).build(getResources().getString(R.string.vetting_person));

                } else {
                    ToastUtils.showShort(R.string.show_set_vetting);
                }
                break;
        }
    }

    /**
     * Returns a new list on each call, so callers can count or send it without touching
     * travelerList. The result is empty when nothing is selected.
     */
    private List<TravelerEntity> getSelectAllTraveler() {

        //所有选中的旅客
        List<TravelerEntity> travelers = new ArrayList<>();
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity t : travelerList) {
                if (t.isSelect()) {
                    travelers.add(t);
                }
            }
        }
        //返回所有选中的旅客
        return travelers;
    }

    public void displayPriceDetails() {

        // The panel is rebuilt from scratch on each call: the title and charge rows come from
        // bookInit's change price groups for the current selected count and insurance.
        llPriceShowContainer.removeAllViews();

        if (bookInit != null) {

            int selectCount = getSelectAllTraveler().size();

            List<PriceGroupEntity> priceGroup = bookInit.getChangePriceGroupsList(context, segmentType, selectCount, insuranceList);
            if (priceGroup != null && priceGroup.size() > 0) {
                for (PriceGroupEntity pg : priceGroup) {

                    llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, pg.getLabel()));

                    for (int i = 0; i < pg.getChargeList().size(); i++) {
                        PriceDetailsEntity price = pg.getChargeList().get(i);
                        // The second argument is true for every row after the first in a group, so
                        // the first row of each group is built differently.
                        llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, price, i > 0));
                    }
                }
            }

            // A notice row always comes last, even when there are no price groups.
            llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context,
                    new PriceDetailsEntity(getResources().getString(R.string.flight_change_notice)), true));
            //获取主体部分高度，计算是否超过屏幕高度的70%
            height = AndroidUtils.getHeight(scPriceDetailsContainer);
            //价格明细贴底显示
            RelativeLayout.LayoutParams params = LPUtils.getRP(-1, -2);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            //如果控件高度超过70%，则固定父控件高度为70%
            if (height > CoreApplication.screenHeight * 0.7) {
                params.height = (int) (CoreApplication.screenHeight * 0.7);
            } else {
                params.height = -2;
            }
            scPriceDetailsContainer.setLayoutParams(params);
            // The panel is left closed after every rebuild. It opens again only through the bottom
            // price bar.
            scPriceDetailsContainer.setVisibility(View.GONE);

            // Example: groups totalling 1200 and 60, baseService 20 and 2 selected travelers give
            // 1260 + 20 × 2 = 1300.
            totalPrice = 0;
            if (priceGroup != null && priceGroup.size() > 0) {
                for (PriceGroupEntity pg : priceGroup) {
                    totalPrice += pg.getGroupTotalPrice();
                }
            }
            totalPrice += baseService * (double) selectCount;//总价还要增加基础服务费
        }
    }

    /**
     * Builds one insurance row. Its checkbox mirrors the product's select flag, and that flag is
     * what setPassengers reads when the order is built.
     */
    public View buildInsurance(InsuranceProductsEntity insurance) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_insurance_edit, null);
        final TextView tvName = view.findViewById(R.id.tv_insurance_name);
        final TextView tvPrice = view.findViewById(R.id.tv_insurance_price);
        final CheckBox cbSelect = view.findViewById(R.id.cb_insurance_select);

        tvName.setText(insurance.getClientShowName() + "");
        // The shown price is per person for the whole trip: a sale price of 30 over 2 segments is
        // labelled 60.
        tvPrice.setText(AndroidUtils.getStr(R.string.price_per_person, String.valueOf(insurance.getSalePrice() * segmentCout)));
        cbSelect.setChecked(insurance.isSelect());

        // Insurance bound by bookInit is drawn with a disabled checkbox, and the click handler
        // below also ignores taps on it.
        if (insurance.isBindInsurance(bookInit)) {
            cbSelect.setBackgroundResource(R.mipmap.check_box_disabled);//绑定的保险，不能修改
        }

        view.setOnClickListener(v -> {
            // Toggling changes the insurance passed to getChangePriceGroupsList, so the price
            // panel and total are rebuilt.
            if (!insurance.isBindInsurance(bookInit)) {
                insurance.setSelect();
                cbSelect.setChecked(insurance.isSelect());

                //每次选择保险，都要刷新价格
                displayPriceDetails();
            }
        });
        return view;
    }

    @Override
    public void getFlightBookInitSuccess(FlightChangeBookInit flightInit) {
        // Runs before bookInit is stored and handles a null init by showing an empty original-trip
        // section.
        displayOriginFlightDetails(flightInit);

        this.bookInit = flightInit;

        if (bookInit != null) {

            FlightNormalSettings setting = bookInit.getSetting();

            //商旅才显示公付，私旅隐藏
            llBaseInfoContainer.setVisibility(isPrivate ? View.GONE : View.VISIBLE);

            deliveryInfo = bookInit.getDefaultDeliveryInfo();

            // Each optional field follows the settings: shown or hidden, with a hint that reflects
            // whether it is required. nextAction enforces the required flags.
            if (setting.isDisplayChangeReason()) {
                llChangeReasonContainer.setVisibility(View.VISIBLE);
                tvChangeReason.setHint(HsUtil.hintSelectText(setting.isRequiredChangeReason()));
                tvChangeReason.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));
            } else {
                llChangeReasonContainer.setVisibility(View.GONE);
            }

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

            // Defaults to the first allowed pay type. With no pay types it stays 0, and nextAction
            // then refuses to submit.
            payType = bookInit.getPayTypes().size() > 0 ? bookInit.getPayTypes().get(0) : 0;
            tvPay.setText(HsUtil.getPayType(payType));

            //保险显示，只需要有保险就显示
            insuranceList = bookInit.getInsuranceList();
            // Bound insurance is selected before its row is built, so its checkbox starts checked
            // and is counted in the first price calculation.
            for (InsuranceProductsEntity insurance : insuranceList) {
                if (insurance.isBindInsurance(bookInit)) {
                    insurance.setSelect(true);//如绑定了某种保险，初始化的时候要默认选中
                }
                llInsuranceContainer.addView(buildInsurance(insurance));
            }

            baseService = bookInit.getChangeBaseService();
            tvBaseServicePrice.setText(AndroidUtils.getStr(context,
                    R.string.service_per_person, StrUtil.doubleToStr(baseService)));

            // The default contact is added to the existing list, so contacts already in the list
            // are kept.
            if (bookInit.getDefaultContact() != null) {
                contactList.add(bookInit.getDefaultContact());
                contactAdapter.notifyDataSetChanged();
            }

            // travelerList now points at the server's list, which the passenger click handler and
            // the result handler use from here on.
            travelerList = bookInit.getChangeTravelers();
            if (passengerAdapter != null) {
                passengerAdapter.setNewData(travelerList);
            }

            // The first price build happens only after travelers, insurance and baseService are
            // all set, because the total depends on all three.
            displayPriceDetails();
        }
    }

    @Override
    public void getFlightBookInitFailure(HSThrowable throwable) {
        // The error view's retry sends the same init request again with the original query and
        // trip type.
        showErrorView(throwable, () -> mPresenter.getFlightBookInitInfo(new FlightChangeBookInitParams(flightQuery, isPrivate)));
    }

    @Override
    public void getFlightTravelStandardSuccess(TravelRankResult rankResult) {
        if (rankResult != null) {
            new TravelRankDialog(context, rankResult).build(1);
        }
    }

    @Override
    public void checkReasonCodeSuccess(FlightOrderParams params, VettingAndReasonResult result) {

        // Only a violating result with params opens the reason dialog. Otherwise, including a null
        // result, the order goes straight to the repeat check.
        if (result != null && result.isViolate() && params != null) {

            new ReasonCodeDialog(context, (reason, orderReasonCode) -> {

                // The chosen reason is written into the order params before the repeat check, so
                // the saved order carries it.
                params.setViolationCabinRankReason(result, orderReasonCode);

                mPresenter.checkOrderRepeat(params);
            }, result).setViolateRank(() ->
                    mPresenter.getFlightTravelStandard(travelerList)
            ).build(result.isDisplayOtherItem());
        } else {
            mPresenter.checkOrderRepeat(params);
        }
    }

    @Override
    public void checkOrderRepeatSuccess(FlightOrderParams params, FlightCheckOrderRepeatResult result) {
        // A repeat shows the server's message. Confirming with "keep" saves anyway, and dismissing
        // stops the submission.
        if (result != null && result.isRepeat()) {

            new AlertDialog(context, result.getMessage())
                    .setListener(() -> mPresenter.saveFlightOrder(params))
                    .setRightId(R.string.keep).build();
        } else {
            mPresenter.saveFlightOrder(params);
        }
    }

    public void nextAction(FlightNormalSettings setting) {

        // The three inputs are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String strPurpose = etPurpose.getText().toString().trim();//出差事由
        String strAuthorizeCode = etAuthorizationCode.getText().toString().trim();//授权码
        String strChangeReason = tvChangeReason.getText().toString().trim();//改期原因

        // Checks run in a fixed order. The first failure shows its toast and stops, so the user
        // sees one problem at a time.
        if (getSelectAllTraveler().size() == 0) {
            ToastUtils.showShort(R.string.show_passenger_not_empty);
            return;
        } else if (setting.isRequiredChangeReason() && StrUtil.isEmpty(strChangeReason)) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_choose_x, getResources().getString(R.string.change_reason)));
            return;
        } else if (setting.isRequiredCustomItem() && customItem == null) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_choose_x, setting.getCustomItemName()));
            return;
        } else if (setting.isRequiredPurpose() && StrUtil.isEmpty(strPurpose)) {
            ToastUtils.showShort(R.string.show_purpose_not_empty);
            return;
        } else if (setting.isRequiredAuthorizationCode() && StrUtil.isEmpty(strAuthorizeCode)) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.please_input_x, setting.getAuthorizationCodeName()));
            return;
        } else if (setting.isDesignatorVetting() && approverCustom == null) {
            ToastUtils.showShort(R.string.show_vetting_not_empty);
            return;
        } else if (contactList == null || contactList.size() == 0) {
            ToastUtils.showShort(R.string.show_contact_not_empty);
            return;
        } else if (payType == 0) {
            ToastUtils.showShort(R.string.show_select_pay);
            return;
        }

        // Params are built only after every check passes. The passengers and insurance are
        // combined with the segment count for pricing.
        FlightOrderParams params = new FlightOrderParams(flightQuery, isPrivate);

        params.setPassengers(getSelectAllTraveler(), insuranceList, segmentCout);//旅客和保险
        params.setContacts(contactList);//联系人列表
        params.setChangeReason(strChangeReason);//改期事由
        params.setCustomItem(customItem);//自定义项
        params.setDeliveryInfo(deliveryInfo);//配送信息

        params.setPayType(payType);//支付方式
        params.setPurpose(strPurpose);//出差事由
        params.setAuthorizationCode(strAuthorizeCode);//授权码
        params.setAppointVettingPersonID(approverCustom != null ? approverCustom.getID() : "");//指定审批人ID
        params.setAppointVettingPersonName(approverCustom != null ? approverCustom.getName() : "");//指定审批人姓名

        params.setTotalPrice(totalPrice);//总价

        // The original order's IDs come from Hawk; when a key is missing, an empty string is sent.
        params.setOriginBookingID(Hawk.get("ItktID", ""));//原订单ItktID
        params.setOriginPnrID(Hawk.get("PnrID", ""));//原订单PnrID

        // Private trips skip the standard and reason check and go straight to the duplicate-order
        // check.
        if (isPrivate) {//私旅不需要校验超标和事由
            mPresenter.checkOrderRepeat(params);
        } else {
            // The check params copy the passengers, custom item, approver, pay type and
            // authorization code from the order params, so both requests describe the same order.
            FlightCheckReasonParams checkParams = new FlightCheckReasonParams(flightQuery, true);

            checkParams.setCheckPassengers(params.getPassengers());
            checkParams.setCustomItem(params.getCustomItem());
            checkParams.setAppointVettingPersonID(params.getAppointVettingPersonID());
            checkParams.setAppointVettingPersonName(params.getAppointVettingPersonName());
            checkParams.setPayType(payType);
            checkParams.setAuthorizationCode(strAuthorizeCode);

            mPresenter.checkReasonCode(params, checkParams);
        }
    }

    @Override
    public void showFlightCabinRule(FlightCabinRuleEntity ruleEntity) {
        new FlightCabinRuleDialog(context, ruleEntity).build();
    }

    @Override
    public void showFlightNoticeHint(StaticPageInfoResult result) {
        // Sets the booking notice text. The clickable spans below apply only to the warning text.
        tvNotice.setText(result.getFlightNotice());//预订须知

        SpannableStringBuilder spanner = new SpannableStringBuilder(result.getFlightBookNotice());
        //获取预订提示语
        for (HintEntity entity : result.getStaticPageList()) {
            // Each hint whose title appears in the warning text gets a clickable span that opens
            // the hint's URL in a web dialog. Only the first match of each title is linked.
            if (result.getFlightBookNotice().contains(entity.getTitle())) {

                int start = result.getFlightBookNotice().indexOf(entity.getTitle());
                // For example, in "Read Rules now" the title "Rules" gives start 5 and end 10,
                // which covers exactly those five characters.
                int end = start + entity.getTitle().length();

                Clickable cl = new Clickable(v -> {
                    if (ClickDelayUtils.isFastDoubleClick()) {
                        return;
                    }
                    new WebViweDialog(context, entity.getUrl()).build();
                }, getResources().getColor(com.lib.app.core.R.color.blue_0), getResources().getColor(com.lib.app.core.R.color.gray_5));
                spanner.setSpan(cl, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        tvWarn.setVisibility(View.VISIBLE);
        tvWarn.setText(spanner);
        // LinkMovementMethod is needed for the Clickable spans to receive taps inside the
        // TextView.
        tvWarn.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void skipFlightSubmit(FlightOrderParams params, FlightSaveResult result) {
        // A null save result leaves the order ID and order number as empty strings.
        String travelID = result != null ? result.getTravelID() : "";

        BookSuccessBean successInfo = new BookSuccessBean(13);//保存成功信息

        successInfo.setOrderID(travelID);
        successInfo.addOrderNo(travelID);
        successInfo.setTotalPrice(totalPrice);
        // The success page gets both the original routes, or an empty list when bookInit is null,
        // and the new routes, so it can show the change.
        successInfo.setOriginRouteList(bookInit != null ? bookInit.getOrderRoutList() : new ArrayList<>());
        successInfo.setRouteList(flightQuery.getRoutList());
        successInfo.setName(StrUtil.join(",", params.getNameList()));
        //是否需要审批
        successInfo.setVetting(params.isNeedVetting());
        //是否是私旅或公旅
        successInfo.setPrivate(isPrivate);

        ARouterCenter.toBookSuccess(successInfo);

        // The back stack is trimmed to the main activity after the success page is routed, so Back
        // from that page does not return into the booking flow.
        ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
        MobclickAgent.onEvent(context, "FlightChangeOrder");
        finish();
    }

    @Override
    public void saveFlightOrderFailure(String message) {

        // The save failure is reported to analytics with the app info and server message before
        // the user is told.
        MobclickAgent.reportError(context, HsUtil.getHomsomInfo() +
                "=机票改期保存错误=" + message);

        // Confirming closes the flight query detail and list screens, opens a new query list and
        // finishes this one, which sends the user back to search again.
        new AlertDialog(context, R.string.save_order_fail).setListener(() -> {
            ActivityCollector.getInstance().removeActivity(
                    FlightQueryDetailsActivity.class, FlightQueryListActivity.class);
            startActivity(new Intent(context, FlightQueryListActivity.class));
            overridePendingTransition(com.lib.app.core.R.anim.scale_show, R.anim.slide_still);
            finish();
        }).setRightId(R.string.go_query).build();
    }

    @Override
    protected boolean onClickBackOperation() {
        // Back asks for confirmation and finishes only when the user confirms. The method returns
        // false in both cases.
        new AlertDialog(context, R.string.leave_fill_in_order)
                .setListener(this::finish).build();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_change_book;
    }
}
