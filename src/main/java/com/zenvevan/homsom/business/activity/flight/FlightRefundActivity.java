/*
 * Drives a flight ticket refund screen. It reads an order ID and a ticket ID from the launching
 * intent, loads refund data and general settings in one combined request, and then fills the
 * flight segments, passenger and contact lists, approval row and a collapsible price panel from
 * the result. Passenger selection and the voluntary/involuntary choice feed both the price
 * breakdown and the approval parameters, so each change re-runs displayPriceDetails and, for
 * selection, initVettingInfo as well. refundInit holds the last loaded response and gates most
 * click handlers, which do nothing or show a toast while it is null. Submitting validates the
 * form, asks for confirmation, posts the refund and then moves to the refund order list.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;
import com.lib.app.core.widget.AlertDialog;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.adapter.ContactEditAdapter;
import com.zenvevan.homsom.business.activity.flight.adapter.PassengerRefundAdapter;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.VettingProcessEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderSegmentsEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundInitEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundPassengerEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundVettingResult;
import com.zenvevan.homsom.business.data.entity.user.ApproversEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;
import com.zenvevan.homsom.business.data.entity.user.ContactEntity;
import com.zenvevan.homsom.business.data.params.flight.FlightRefundApprovalParams;
import com.zenvevan.homsom.business.data.params.flight.FlightSaveRefundParams;
import com.zenvevan.homsom.business.widget.approval.ApprovalProcessDialog;
import com.zenvevan.homsom.business.widget.dialog.ReasonCodeDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightCabinRuleDialog;
import com.zenvevan.homsom.module.picker.ItemSelectDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.FlightViewBuild;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 机票退票
 */
public class FlightRefundActivity extends BaseHsActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh wrapper: onRefresh reloads all refund data, and refreshing is disabled while
     * the price panel is open.
     */
    @BindView(R.id.refreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;

    @BindView(R.id.sl_container)
    ScrollView slContainer;
    /**
     * Cleared and refilled with one view per segment, at most two, each time refund data arrives.
     */
    @BindView(R.id.ll_flight_container)
    LinearLayout llFlightContainer;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    @BindView(R.id.iv_vetting)
    ImageView ivVetting;
    @BindView(R.id.ll_vetting_person_container)
    LinearLayout llVettingPersonContainer;
    @BindView(R.id.tv_vetting_person)
    TextView tvVettingPerson;
    @BindView(R.id.tv_vetting_info)
    TextView tvVettingInfo;
    /**
     * The two check boxes behave as a radio pair: onClick always sets one and clears the other,
     * and initEvent sets them from RefundType.
     */
    @BindView(R.id.cb_voluntary_refund)
    CheckBox cbVoluntaryRefund;
    @BindView(R.id.cb_involuntary_refund)
    CheckBox cbInvoluntaryRefund;
    @BindView(R.id.ll_voluntary_refund)
    LinearLayout llVoluntaryRefund;

    @BindView(R.id.ll_refund_reason_container)
    LinearLayout llRefundReasonContainer;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;

    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.ll_involuntary_refund)
    LinearLayout llInvoluntaryRefund;

    /**
     * Starts INVISIBLE and only becomes visible after a successful load, so the form is not shown
     * before data arrives.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_vetting_container)
    LinearLayout llVettingContainer;
    @BindView(R.id.ll_vetting_info_container)
    LinearLayout llVettingInfoContainer;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_confirm_refund)
    TextView tvConfirmRefund;
    @BindView(R.id.ll_price_show_container)
    LinearLayout llPriceShowContainer;
    @BindView(R.id.iv_bottom_price)
    ImageView ivBottomPrice;
    /**
     * Dimming overlay shown while the price panel is expanded; tapping it collapses the panel.
     */
    @BindView(R.id.v_background_gray)
    View vBackgroundGray;
    /**
     * Price details panel, animated in and out using the height measured in displayPriceDetails.
     */
    @BindView(R.id.sc_price_details_container)
    CustomScrollView scPriceDetailsContainer;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;

    /**
     * Read from the intent extra "travelType" (0 when absent) and passed to initSetting on each
     * loaded response.
     */
    private int travelType;                   //出行类型
    /**
     * PnrID and ItktID come from intent extras, default to an empty string, and are sent with both
     * the load request and the save request.
     */
    private String PnrID;                     //订单号
    private String ItktID;                    //票号
    /**
     * Starts at 0, so voluntary refund is the default until the user taps the involuntary row.
     */
    private int RefundType;                   //退票类型：0:自愿退票，1：非自愿退票
    /**
     * Per-passenger service fee from the loaded data; the price panel multiplies it by the number
     * of selected passengers, and the save params receive it too.
     */
    private double RefundServicePrice;              //退票服务费
    /**
     * Copied from the loaded data and sent back unchanged with the save request.
     */
    private String RecordNumber;              //扩展字段

    private ContactEditAdapter contactAdapter;            //联系人适配器
    private List<ContactEntity> contactList;                  //联系人集合
    private PassengerRefundAdapter passengerRefundAdapter;  //乘机人(退票乘机人)适配器
    /**
     * Shared with passengerRefundAdapter. Whenever this field is replaced, the new list is also
     * handed to the adapter, so the click listener, which reads this field, indexes the same rows
     * the adapter shows.
     */
    private List<FlightRefundPassengerEntity> passengerList;                 //乘机人集合
    private List<FlightOrderSegmentsEntity> segments;                   //航段信息
    /**
     * Null until the first load succeeds; click handlers and validation check it before reading
     * settings, reasons or approvers.
     */
    private FlightRefundInitEntity refundInit;               //退票初始化

    /**
     * Null until the user picks from the approver dialog. When the data says a designated approver
     * is required, both the approval preview and submit refuse to continue while this is null.
     */
    private ApproversEntity approverCustom;                 //选择 审批者

    /**
     * Measured content height of the price panel, set by displayPriceDetails and used as the
     * animation distance; it stays 0 until data has loaded.
     */
    private int height;                 //记录价格详情height

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_refund;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Each of these views routes through onClick; the price bar and the overlay get their own
        // lambdas below.
        llActionbarBack.setOnClickListener(this);
        tvConfirmRefund.setOnClickListener(this);
        llAddContact.setOnClickListener(this);
        llVoluntaryRefund.setOnClickListener(this);
        llInvoluntaryRefund.setOnClickListener(this);
        llVettingPersonContainer.setOnClickListener(this);
        llVettingInfoContainer.setOnClickListener(this);
        llRefundReasonContainer.setOnClickListener(this);

        // The approval block, main content and reason row start hidden; the load result decides
        // which of them appear.
        llVettingContainer.setVisibility(View.GONE);
        llContainer.setVisibility(View.INVISIBLE);
        llRefundReasonContainer.setVisibility(View.GONE);
        swipeRefreshView.setScrollUpChild(slContainer);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        // Syncs the check boxes with RefundType, which is 0 unless it was set earlier, so
        // voluntary shows as checked.
        cbVoluntaryRefund.setChecked(RefundType == 0);
        cbInvoluntaryRefund.setChecked(RefundType == 1);

        scPriceDetailsContainer.setOnClickListener(this);
        scPriceDetailsContainer.setVisibility(View.GONE);
        // Collapses the panel the same way as the collapse branch below: the arrow goes back to
        // 270 degrees, the exit animation runs over 350 ms, and refresh is re-enabled.
        vBackgroundGray.setOnClickListener(view -> {
            vBackgroundGray.setVisibility(View.GONE);
            ivBottomPrice.setRotation(270);
            AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
            swipeRefreshView.setEnabled(true);
        });
        // Toggles the panel, using the overlay's visibility as the open flag. The panel is made
        // visible first so the enter animation has a view to move; refresh is disabled while the
        // panel is open and re-enabled when it closes.
        llBottomPrice.setOnClickListener(view -> {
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
    }

    @Override
    protected void initData() {

        // Missing ID extras become empty strings rather than null, so the request map always holds
        // strings.
        Intent intent = getIntent();
        PnrID = intent.hasExtra("PnrID") ? getIntent().getStringExtra("PnrID") : "";
        ItktID = intent.hasExtra("ItktID") ? getIntent().getStringExtra("ItktID") : "";
        travelType = getIntent().getIntExtra("travelType", 0);

        // The adapters must exist before onRefresh runs, because initRefundInitData only fills a
        // list when its adapter is non-null; initVettingInfo here sets up the approval rows for
        // the not-yet-loaded state.
        PassengerInit();
        ContactInit();
        initVettingInfo();
        onRefresh();
    }

    /**
     * 初始化审批信息
     */
    private void initVettingInfo() {
        // Built from the current selection state; when it yields no passengers, the whole approval
        // block is hidden.
        FlightRefundApprovalParams flightRefundApprovalParams = new FlightRefundApprovalParams(approverCustom, passengerList);
        llVettingContainer.setVisibility(flightRefundApprovalParams.getPassengers().size() > 0 ? View.VISIBLE : View.GONE);

        llVettingPersonContainer.setVisibility(refundInit != null && refundInit.isDesignatorVetting() ? View.VISIBLE : View.GONE);   //是否选择审批负责人
        // The arrow, and with it the tappable approval preview in onClick, appears only when
        // vetting is enabled and its type is above 0. For example, with vetting enabled and type
        // 0, the text reads not_need_vetting and no arrow shows.
        boolean isVisibleArrow = refundInit != null && refundInit.isEnableVetting() && refundInit.getVettingType() > 0;   //是否显示 箭头
        tvVettingInfo.setText(getResources().getString(isVisibleArrow ? R.string.vetting_info : R.string.not_need_vetting));   //审批信息显示的文字
        // 中文且需要审批时不显示文字
        boolean isShowInfo = Hawk.get("isEnglish", false) || !isVisibleArrow;
        tvVettingInfo.setVisibility(isShowInfo ? View.VISIBLE : View.INVISIBLE);
        ivVetting.setVisibility(isVisibleArrow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 退票初始化信息
     */
    private void initRefundInitData(FlightRefundInitEntity refundInit) {
        // Stored before the null check, so a null result also clears refundInit and the flight
        // views, while prices and lists stay as they were.
        this.refundInit = refundInit;
        llFlightContainer.removeAllViews();
        if (refundInit != null) {
            RefundServicePrice = refundInit.getRefundServicePrice();
            RecordNumber = refundInit.getRecordNumber();
            segments = refundInit.getSegments();
            // With one segment it gets route index 0; with two, the first gets 1 and the second
            // gets 2. Any further segments are not drawn.
            if (segments != null && segments.size() > 0)
                llFlightContainer.addView(buildFlightView(refundInit.getSegments().get(0), segments.size() == 1 ? 0 : 1));
            if (segments != null && segments.size() > 1)
                llFlightContainer.addView(buildFlightView(refundInit.getSegments().get(1), 2));

            // A reload replaces the contact list with only the default contact, dropping contacts
            // added since; if no default contact comes back, the current list is kept.
            if (refundInit.getDefaultContact() != null && contactAdapter != null) {
                contactList = new ArrayList<>();
                contactList.add(refundInit.getDefaultContact());
                contactAdapter.setNewData(contactList);
            }
            if (refundInit.getPassengers() != null && passengerRefundAdapter != null) {
                // A fresh list is made and given to the adapter so the field and the adapter stay
                // in step. When exactly one passenger comes back and that passenger can be
                // refunded, they are pre-selected.
                passengerList = new ArrayList<>();
                passengerList.addAll(refundInit.getPassengers());
                if (passengerList != null && passengerList.size() == 1 && passengerList.get(0).isCanRefund())
                    passengerList.get(0).setSelect(true);
                passengerRefundAdapter.setNewData(passengerList);
            }
            // The refund reason row is shown only when the settings enable it; its hint marks it
            // as required or optional through hintSelectText.
            llRefundReasonContainer.setVisibility(refundInit.getSetting().isDisplayRefundReason() ? View.VISIBLE : View.GONE);
            tvRefundReason.setHint(HsUtil.hintSelectText(refundInit.getSetting().isRequiredRefundReason()));              //设置退票原因为选填  或者  必填
            tvRefundReason.setHintTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_0));

            // Both depend on the newly loaded passengers and settings, so they run after the lists
            // are replaced.
            initVettingInfo();
            displayPriceDetails();
        }
    }

    /**
     * 显示价格详情
     */
    public void displayPriceDetails() {
        // Rebuilds the panel from scratch: a title row, then one row per entry from
        // getSelectPriceDetails, with every row after the first passed true as its third argument.
        llPriceShowContainer.removeAllViews();
        llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, ""));
        List<PriceDetailsEntity> detailsList = getSelectPriceDetails();
        if (detailsList != null) {
            for (int i = 0; i < detailsList.size(); i++) {
                PriceDetailsEntity priceDetailsEntity = detailsList.get(i);
                llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, priceDetailsEntity, i > 0));
            }
        }

        // The panel is measured with its new content and then hidden again. height keeps the full
        // measured value for the animations, while the layout height is capped. Example: a screen
        // height of 2000 and a measured 1600 gives a fixed height of 1400 (70%); a measured 900
        // leaves it WRAP_CONTENT.
        height = AndroidUtils.getHeight(scPriceDetailsContainer);
        scPriceDetailsContainer.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (height > CoreApplication.screenHeight * 0.7)
            layoutParams.height = (int) (CoreApplication.screenHeight * 0.7);
        else
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        scPriceDetailsContainer.setLayoutParams(layoutParams);
    }

    /**
     * 选中退票 价格详情
     */
    private List<PriceDetailsEntity> getSelectPriceDetails() {
        // Sums the refund price and counts the passengers whose isSelect() is true.
        int num = 0;
        double price = 0;
        if (passengerList != null && passengerList.size() > 0) {
            for (FlightRefundPassengerEntity passengerEntity : passengerList) {
                if (passengerEntity.isSelect()) {
                    price += passengerEntity.getRefundPrice();
                    num++;
                }
            }
        }

        List<PriceDetailsEntity> dataList = new ArrayList<>();
        // The refund row shows the summed price only for a voluntary refund with at least one
        // selection. Example: two selected passengers at 300 and 200 give 500. If the prices sum
        // to 0, the row shows the flights_maintenance text instead of an amount. An involuntary
        // refund, or no selection, gives 0.0.
        if (RefundType != 1 && num != 0) {
            if (price == 0) {
                String refundPrice = getResources().getString(R.string.refund_price);
                String noAvailablePrice = getResources().getString(R.string.flights_maintenance);
                dataList.add(new PriceDetailsEntity(refundPrice, noAvailablePrice));
            } else {
                String refundPrice = getResources().getString(R.string.refund_price);
                dataList.add(new PriceDetailsEntity(refundPrice, price));
            }
        } else {
            String refundPrice = getResources().getString(R.string.refund_price);
            dataList.add(new PriceDetailsEntity(refundPrice, 0.0));
        }

        // The service fee row is always added and scales with the selection: a fee of 20 with 2
        // passengers selected shows 40, and with none selected it shows 0.
        String servicePrice = getResources().getString(R.string.service);
        dataList.add(new PriceDetailsEntity(servicePrice, RefundServicePrice * num));

        return dataList;
    }

    /**
     * 乘机人初始化
     */
    public void PassengerInit() {
        // The adapter gets the current RefundType at construction; later changes are pushed
        // through setRefundType in onClick.
        passengerList = new ArrayList<>();
        passengerRefundAdapter = new PassengerRefundAdapter(passengerList, RefundType);
        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(passengerRefundAdapter);
        // Positions past the list end are ignored. Selecting is allowed only for passengers that
        // can be refunded, and it redraws the list, approval rows and prices, since all three
        // depend on selection. Expanding only redraws the list. The note icon opens a fixed
        // warning dialog.
        passengerRefundAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (passengerList != null && passengerList.size() > position) {
                FlightRefundPassengerEntity passengerEntity = passengerList.get(position);
                switch (view.getId()) {
                    case R.id.ll_select_contaienr://选择乘机人
                        if (passengerEntity.isCanRefund()) {
                            passengerEntity.setSelect();
                            adapter.notifyDataSetChanged();
                            initVettingInfo();
                            displayPriceDetails();
                        }
                        break;
                    case R.id.ll_expend_coantaienr://展开乘机人退票详情
                        passengerEntity.setExpend();
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_zhushi://注释
                        new AlertWarnDialog(context, R.string.flight_refund_notice).build();
                        break;
                }
            }
        });
    }

    /**
     * 联系人初始化
     */
    public void ContactInit() {
        contactList = new ArrayList<>();
        contactAdapter = new ContactEditAdapter(contactList);
        rvContact.setLayoutManager(new LinearLayoutManager(context));
        rvContact.setNestedScrollingEnabled(false);
        rvContact.setAdapter(contactAdapter);
        // Row taps work as a two-step delete: ll_delete puts the row in delete mode and tv_delete
        // removes it. Tapping the info while in delete mode leaves delete mode instead of opening
        // the editor; otherwise the editor opens with code 12, the contact and its position.
        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (contactList != null) {
                switch (view.getId()) {
                    case R.id.ll_contact_info://联系人信息
                        if (contactList.get(position).isCanDelete()) {
                            contactList.get(position).setCanDelete(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            RouterCenter.toContactEditDetails(context, 12, contactList.get(position), position);
                        }
                        break;
                    case R.id.ll_delete://删除
                        contactList.get(position).setCanDelete(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_delete://删除按钮
                        contactList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_actionbar_back://返回键
                finish();
                break;
            case R.id.tv_confirm_refund://确认 退票
                saveRefundOrder();
                break;
            case R.id.ll_add_contact://添加联系人
                // Opens the contact list with the current contacts and, once data has loaded, the
                // refund message settings; before the first load, that setting is null.
                if (contactList != null) {
                    ConfigureNoticeInfo noticeInfo = new ConfigureNoticeInfo();
                    noticeInfo.setSendMessageSettingsFlightRefund(refundInit != null ? refundInit.getSetting().getContactRefundMessageSettings() : null);
                    RouterCenter.toContactList(context, 12, contactList, noticeInfo);
                }
                break;
            // Both refund type rows set the field, swap the check boxes, tell the adapter the new
            // type and redraw the prices, since the refund row is 0.0 for involuntary refunds.
            case R.id.ll_voluntary_refund://自愿退票
                RefundType = 0;
                cbVoluntaryRefund.setChecked(true);
                cbInvoluntaryRefund.setChecked(false);
                if (passengerRefundAdapter != null) {
                    passengerRefundAdapter.setRefundType(RefundType);
                    passengerRefundAdapter.notifyDataSetChanged();
                }
                displayPriceDetails();
                break;
            case R.id.ll_involuntary_refund://非自愿退票
                RefundType = 1;
                cbVoluntaryRefund.setChecked(false);
                cbInvoluntaryRefund.setChecked(true);
                if (passengerRefundAdapter != null) {
                    passengerRefundAdapter.setRefundType(RefundType);
                    passengerRefundAdapter.notifyDataSetChanged();
                }
                displayPriceDetails();
                break;
            case R.id.ll_refund_reason_container:           //退票原因
                // The chosen reason text is written straight into tvRefundReason, which
                // saveRefundOrder later reads; whether the extra item appears follows the
                // displayOtherItem setting. Nothing happens before data loads.
                if (refundInit != null)
                    new ReasonCodeDialog(context, (dialog, value) -> tvRefundReason.setText(value), refundInit.getReasons())
                            .setTitle(getResources().getString(R.string.refund_reason))
                            .setBookName(getResources().getString(R.string.confirm_btn))
                            .setToastReason(getResources().getString(R.string.refund_reason))
                            .build(refundInit.getSetting().isDisplayOtherItem());
                break;
            case R.id.ll_vetting_person_container://审批负责人
                // Each approver becomes a picker item holding its ID, name and the entity itself.
                // Picking one stores it in approverCustom and shows its name. Without loaded data,
                // or when approvers cannot be selected, a toast is shown instead.
                if (refundInit != null && refundInit.canSelectVetting()) {
                    List<BusinessItemEntity> itemEntities = new ArrayList<>();
                    List<ApproversEntity> approversList = refundInit.getApprovers();
                    for (ApproversEntity lev : approversList) {
                        itemEntities.add(new BusinessItemEntity(lev.getID(), lev.getName(), lev));
                    }

                    ItemSelectDialog<ApproversEntity> itemSelectDialog = new ItemSelectDialog<>(context, item -> {
                        if (item.getData() != null && item.getData() instanceof ApproversEntity) {
                            approverCustom = item.getData();
                            tvVettingPerson.setText(approverCustom.getName());
                        }
                    });
                    itemSelectDialog.setItemList(itemEntities).build(getResources().getString(R.string.vetting_person));
                } else {
                    ToastUtils.showShort(R.string.show_set_vetting);
                }
                break;
            case R.id.ll_vetting_info_container://审批信息
                // The arrow's visibility, set in initVettingInfo, decides whether the preview
                // request is made at all.
                if (ivVetting.getVisibility() == View.VISIBLE) {
                    getApprovalInitInfo();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 12 with code 300 replaces the whole contact list; without the extra, the list
        // becomes empty.
        if (requestCode == 300 && resultCode == 12) {    //联系人列表
            contactList = new ArrayList<>();
            if (data != null && data.hasExtra("selectContactList"))
                contactList = (List<ContactEntity>) data.getSerializableExtra("selectContactList");
            if (contactAdapter != null)
                contactAdapter.setNewData(contactList);
        } else if (requestCode == 400 && resultCode == 12) { //单个联系人返回
            if (data != null && data.hasExtra("selectContact")) {
                ContactEntity contact = (ContactEntity) data.getSerializableExtra("selectContact");//用户信息
                // A position inside the list replaces that contact; -1 (the default) or an
                // out-of-range position appends it instead. For example, position 1 in a 3-item
                // list replaces the second contact.
                int position = data.getIntExtra("position", -1);
                if (contactList == null)
                    contactList = new ArrayList<>();
                if (contact != null && position >= 0 && position < contactList.size()) {
                    contactList.set(position, contact);
                } else if (contact != null)
                    contactList.add(contact);
                if (contactAdapter != null)
                    contactAdapter.setNewData(contactList);
            }
        }
    }

    /**
     * 航段信息View
     */
    public View buildFlightView(FlightOrderSegmentsEntity segmentsEntity, int segmentIndex) {
        // Inflated without a parent because the caller adds it to llFlightContainer.
        @SuppressLint("InflateParams")
        View flightView = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_refund, null);
        TextView tv_trip = flightView.findViewById(R.id.tv_trip);
        TextView tv_date_info = flightView.findViewById(R.id.tv_date_info);

        String routeName = HsUtil.getRouteName(segmentIndex);
        tv_trip.setText(routeName);
        tv_date_info.setText(segmentsEntity.getRouteTitle());

        LinearLayout ll_flight_base_contianer = flightView.findViewById(R.id.ll_flight_base_contianer);
        FlightViewBuild.initFlightInfoBase(context, ll_flight_base_contianer, segmentsEntity);

        LinearLayout ll_flight_bottom_contianer = flightView.findViewById(R.id.ll_flight_bottom_contianer);
        // The bottom section's callback opens a cabin rule dialog built from this segment's rule,
        // passed through setUnNormalCabinRule.
        FlightViewBuild.initflightBottom(ll_flight_bottom_contianer, segmentsEntity, () -> {
            FlightCabinRuleEntity ruleEntity = new FlightCabinRuleEntity();
            ruleEntity.setUnNormalCabinRule(segmentsEntity.getRule());
            FlightCabinRuleDialog cabinRuleDialog = new FlightCabinRuleDialog(context, ruleEntity);
            cabinRuleDialog.build();
        });

        return flightView;
    }

    @Override
    public void onRefresh() {
        // Cancels the swipe spinner at once; showLoading covers the wait instead.
        swipeRefreshView.setRefreshing(false);
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("ItktID", ItktID);
        map.put("PnrID", PnrID);
        // Both requests run together, and zip waits for both. The combiner applies the settings
        // response and travelType to the refund data before it reaches onSuccess, and skips that
        // step when the refund data is null.
        addSubscribe(Observable
                .zip(NetHelper.getInstance().api().geInitSetting(),
                        NetHelper.getInstance().api().getFlightRefundInitInfo(HsUtil.getRequestBody(map)),
                        (initSettingEntityBaseResp, flightRefundInitEntityBaseResp) -> {
                            if (flightRefundInitEntityBaseResp.getResultData() != null) {
                                flightRefundInitEntityBaseResp.getResultData().initSetting(initSettingEntityBaseResp.getResultData(), travelType);
                            }
                            return flightRefundInitEntityBaseResp;
                        })
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<FlightRefundInitEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightRefundInitEntity> resp) throws Exception {
                        hideLoading();
                        // Reveals the content hidden in initEvent. On failure it stays as it was,
                        // so a failed first load leaves the form invisible.
                        llContainer.setVisibility(View.VISIBLE);
                        initRefundInitData(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    /**
     * 审批流接口
     */
    public void getApprovalInitInfo() {
        // The checks run in order, and no request is made unless both pass: a required approver
        // must be chosen, then at least one passenger must come out of the params.
        FlightRefundApprovalParams flightRefundApprovalParams = new FlightRefundApprovalParams(approverCustom, passengerList);
        if (refundInit != null && refundInit.isDesignatorVetting() && approverCustom == null) {
            ToastUtils.showShort(R.string.show_vetting_not_empty);
            return;
        }
        if (flightRefundApprovalParams.getPassengers().size() == 0) {
            ToastUtils.showShort(R.string.show_select_refund_passenger);
            return;
        }
        showLoading();
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(flightRefundApprovalParams));
        addSubscribe(NetHelper.getInstance().api().getFlightRefundApprovalInitInfo(body)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<FlightRefundVettingResult>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightRefundVettingResult> resp) throws Exception {
                        hideLoading();
                        FlightRefundVettingResult vettingResult = resp.getResultData();
                        // When the server says vetting is needed, its process list is shown;
                        // otherwise a single process entry built from the passengers is shown in
                        // the same dialog.
                        if (vettingResult != null && vettingResult.isNeedVetting()) {
                            ApprovalProcessDialog approvalProcessDialog = new ApprovalProcessDialog(context, resp.getResultData().getVettingProcessList());
                            approvalProcessDialog.build(getResources().getString(R.string.passenger));
                        } else {
                            List<VettingProcessEntity> processEntities = new ArrayList<>();
                            processEntities.add(new VettingProcessEntity(flightRefundApprovalParams.getPassengers()));
                            ApprovalProcessDialog approvalProcessDialog = new ApprovalProcessDialog(context, processEntities);
                            approvalProcessDialog.build(getResources().getString(R.string.passenger));
                        }

                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    /**
     * 提交退票
     */
    public void saveRefundOrder() {
        // The params are built first so the checks below can use the ticket list and contact list
        // they derive.
        String RefundReason = tvRefundReason.getText().toString().trim();
        FlightSaveRefundParams flightSaveRefundParams = new FlightSaveRefundParams(approverCustom, passengerList, RefundType, RefundServicePrice);
        flightSaveRefundParams.setContactList(contactList);
        flightSaveRefundParams.setItktID(ItktID);
        flightSaveRefundParams.setPnrID(PnrID);
        flightSaveRefundParams.setRecordNumber(RecordNumber);
        flightSaveRefundParams.setRefundReason(RefundReason);
        //校验参数
        if (flightSaveRefundParams.getTicketList().size() == 0) {//请选择乘机人
            ToastUtils.showShort(R.string.show_select_refund_passenger);
            return;
        }
        if (refundInit != null && refundInit.isDesignatorVetting() && approverCustom == null) {
            ToastUtils.showShort(R.string.show_vetting_not_empty);
            return;
        }
        if (refundInit != null && refundInit.getSetting().isDisplayRefundReason() && refundInit.getSetting().isRequiredRefundReason() && StrUtil.isEmpty(RefundReason)) {
            String content = AndroidUtils.getStr(R.string.please_choose_x, getResources().getString(R.string.refund_reason));
            ToastUtils.showShort(content);
            return;
        }
        if (flightSaveRefundParams.getContactList().size() == 0) {//请填写联系人
            ToastUtils.showShort(R.string.show_contact_not_empty);
            return;
        }
        // The body is serialized before the confirmation dialog opens, so it reflects the form as
        // it was when confirm was tapped.
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(flightSaveRefundParams));
        new AlertDialog(this.context, R.string.alert_refund_order).setListener(() -> {
            showLoading();
            addSubscribe(NetHelper.getInstance().api().saveFlightRefundOrder(body).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<Object>() {
                @Override
                protected void onSuccess(BaseResp<Object> resp) throws Exception {
                    hideLoading();
                    // On success the refund order list is started, the collector is asked to
                    // return to MainCActy, an analytics event is logged, and this screen closes
                    // before the success toast.
                    Intent intent = new Intent(context, FlightRefundOrderListActivity.class);
                    startActivity(intent);
                    ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
                    MobclickAgent.onEvent(context, "FlightRefundOrder");
                    finish();
                    ToastUtils.showShort(R.string.show_refund_success);
                }

                @Override
                protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                    hideLoading();
                    ToastUtils.showShort(t.getMessage());

                }
            }));
        }).build();
    }
}
