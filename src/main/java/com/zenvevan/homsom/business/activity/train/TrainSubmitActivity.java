/*
 * Shows a train order confirmation screen and submits the order. initData decodes a
 * TrainSubmitBean from the JSON string extra "trainSubmitInfo" and finishes the screen if that
 * fails. Otherwise it fills the route cards, passenger and contact lists, optional fields,
 * approval state and a price breakdown sheet. initEvent must run before initData, because it
 * creates the two adapters that initData fills. Submitting opens a confirmation dialog, then
 * passes the raw "orderParams" extra to the presenter. The presenter answers through
 * saveOrderSuccess, which sends the user to payment or to the booking result and then closes this
 * screen.
 */
package com.zenvevan.homsom.business.activity.train;

import com.lib.app.core.api.ApiHost;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.adapter.ContactAdapter;
import com.zenvevan.homsom.business.activity.train.adapter.TrainPassengerAdapter;
import com.zenvevan.homsom.business.contract.train.TrainSubmitContract;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.train.TrainChargeEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainPassengerEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.train.TrainSaveResult;
import com.zenvevan.homsom.business.data.entity.train.TrainSubmitBean;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.data.params.train.TrainGetTableTimeParams;
import com.zenvevan.homsom.business.presenter.train.TrainSubmitPresenter;
import com.zenvevan.homsom.business.widget.approval.ApprovalProcessDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.business.widget.dialog.WebViweDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Description : 火车订单提交页面
 */
public class TrainSubmitActivity extends BaseHsActivity<TrainSubmitPresenter> implements View.OnClickListener
		, TrainSubmitContract.View {
	/**
	 * Views bound from acty_train_submit; they are only usable after binding, which the base
	 * activity performs before initEvent and initData use them.
	 */
	@BindView(R.id.ll_actionbar_back)
	LinearLayout llActionbarBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_order_state)
	TextView tvOrderState;
	@BindView(R.id.tv_order_date)
	TextView tvOrderDate;
	@BindView(R.id.ll_train_container)
    LinearLayout llTrainContainer;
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
	@BindView(R.id.tv_reason_code)
	TextView tvReasonCode;
	@BindView(R.id.ll_reason_code_container)
	LinearLayout llReasonCodeContainer;
	@BindView(R.id.ll_delivery_type_container)
	LinearLayout llDeliveryTypeContainer;
	@BindView(R.id.tv_delivery_type)
	TextView tvDeliveryType;
	@BindView(R.id.ll_delivery_address_container)
	LinearLayout llDeliveryAddressContainer;
	@BindView(R.id.tv_delivery_address)
	TextView tvDeliveryAddress;
	@BindView(R.id.tv_vetting)
	TextView tvVetting;
	@BindView(R.id.iv_vetting)
	ImageView ivVetting;
	@BindView(R.id.ll_vetting_container)
	LinearLayout llVettingContainer;
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.tv_pay)
	TextView tvPay;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.ll_base_info_container)
	LinearLayout llBaseInfoContainer;
	@BindView(R.id.iv_rank_notice)
    ImageView ivRankNotice;
	@BindView(R.id.v_background_gray)
    View vBackgroundGray;
	@BindView(R.id.sc_price_details_container)
	CustomScrollView scPriceDetailsContainer;
	@BindView(R.id.ll_price_show_container)
	LinearLayout llPriceShowContainer;
	@BindView(R.id.ll_scroll_more)
	LinearLayout llScrollMore;
	@BindView(R.id.ll_bottom_price)
	LinearLayout llBottomPrice;
	@BindView(R.id.iv_bottom_price)
	ImageView ivBottomPrice;


	/**
	 * Set from isNeedVetting in initData. It drives the vetting row, the submit label, the pay
	 * reminder and whether saveOrderSuccess goes to payment.
	 */
	private boolean canVetting;
	private TrainPassengerAdapter passengerAdapter;
	private ContactAdapter contactAdapter;
	/**
	 * Stays null until initData decodes the intent extra, which is why the submit and
	 * passenger-click handlers check it first.
	 */
	private TrainSubmitBean trainSubmitInfo;
	/**
	 * Measured content height of the price sheet, taken in displayPriceDetails. It serves as the
	 * slide distance for the enter and exit animations and is compared with 70% of screen height
	 * to decide on the scroll hint.
	 */
	private int height;


	@Override
	protected int getLayoutId() {
		return R.layout.acty_train_submit;
	}
	@Override
	protected TrainSubmitPresenter createPresenter() {
		return new TrainSubmitPresenter();
	}
	@Override
	protected void initEvent() {
		super.initEvent();
		llActionbarBack.setOnClickListener(this);
		tvSubmit.setOnClickListener(this);
		ivRankNotice.setOnClickListener(this);
		llVettingContainer.setOnClickListener(this);
		// Hidden until initData has a decoded bean, so a failed decode never shows an empty order
		// header.
		llBaseInfoContainer.setVisibility(View.GONE);

		// Any scroll of the price sheet counts as the user having found the extra content, so the
		// "scroll for more" hint is dismissed.
		scPriceDetailsContainer.setScrollViewListener((view, x, y, oldx, oldy) -> {
			MyLog.i("123", "滑动=" + x);
			llScrollMore.setVisibility(View.GONE);
		});

		// Starts gone; the first tap on the bottom price bar makes it visible before it animates
		// in.
		scPriceDetailsContainer.setVisibility(View.GONE);
		// An empty listener still makes the sheet clickable, so taps on it are consumed by the
		// sheet instead of reaching views behind it.
		scPriceDetailsContainer.setOnClickListener(view -> {

		});
		// Tapping the dim overlay closes the sheet with the same steps as the closing branch of
		// the price-bar toggle. A rotation of 270 points the arrow back to its closed direction.
		vBackgroundGray.setOnClickListener(view -> {
			llScrollMore.setVisibility(View.GONE);
			vBackgroundGray.setVisibility(View.GONE);
			ivBottomPrice.setRotation(90 * 3);
			AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
		});

		// Overlay visibility is the open/closed state. If closed, the arrow turns to 90, the
		// overlay appears and the sheet slides in over height pixels in 350 ms. If open,
		// everything is reversed.
		llBottomPrice.setOnClickListener(view -> {
			scPriceDetailsContainer.setVisibility(View.VISIBLE);
			if (vBackgroundGray.getVisibility() == View.VISIBLE) {
				vBackgroundGray.setVisibility(View.GONE);
				llScrollMore.setVisibility(View.GONE);
				ivBottomPrice.setRotation(90 * 3);
				AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
			} else {
				ivBottomPrice.setRotation(90);
				vBackgroundGray.setVisibility(View.VISIBLE);
				AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350);
				// Taller content means displayPriceDetails capped the sheet at 70% of the screen.
				// For example, with a 2000 px screen and height 1600, the cap is 1400, so the hint
				// is shown. The work is posted so it runs after the sheet has been laid out.
				if(height > HSApplication.screenHeight * 0.7){
					scPriceDetailsContainer.post(() -> {
                        scPriceDetailsContainer.scrollTo(height, 0);
                        llScrollMore.setVisibility(View.VISIBLE);
                    });
				}
			}
		});

		passengerAdapter = new TrainPassengerAdapter(new ArrayList<>());
		// Opens the detail page for the tapped passenger, together with the bean's display config.
		// Rapid repeated taps and taps before the bean is loaded are ignored.
		passengerAdapter.setOnItemClickListener((adapter, view, position) -> {
			if (ClickDelayUtils.isFastDoubleClick()) {
				return;
			}
			TrainPassengerEntity entity = (TrainPassengerEntity) adapter.getItem(position);
			if (null == entity ||trainSubmitInfo == null) {
				return;
			}
			OrderPassengerDetailsBean bean = new OrderPassengerDetailsBean(entity, trainSubmitInfo.getDisplayConfig());
			RouterCenter.toOrderPassengerDetails(context, 10, bean);
		});
		// Nested scrolling is off so both lists scroll with the page instead of inside their own
		// bounds.
		rvPassenger.setLayoutManager(new LinearLayoutManager(context));
		rvPassenger.setNestedScrollingEnabled(false);
		rvPassenger.setAdapter(passengerAdapter);
		contactAdapter = new ContactAdapter(new ArrayList<>());
		rvContact.setLayoutManager(new LinearLayoutManager(context));
		rvContact.setNestedScrollingEnabled(false);
		rvContact.setAdapter(contactAdapter);
	}
	@Override
	protected void initData() {
		Intent intent = getIntent();
		// The extra must exist and be non-empty before it is decoded. In every other case
		// trainSubmitInfo stays null and the next check finishes the screen.
		if(null != intent && intent.hasExtra("trainSubmitInfo") && StrUtil.isNotEmpty(intent.getStringExtra("trainSubmitInfo"))){
			trainSubmitInfo = JSONTools.jsonToBean(intent.getStringExtra("trainSubmitInfo"), TrainSubmitBean.class);
		}
		if (trainSubmitInfo == null) {
			finish();
			return;
		}
		llBaseInfoContainer.setVisibility(View.VISIBLE);
		tvOrderState.setText(getResources().getString(trainSubmitInfo.isPrivate() ? R.string.private_travel : R.string.business_travel));
		tvOrderDate.setText(StrUtil.appendTo(context, R.string.order_book_time, DateUtils.bookDate()));
		// Cleared first so that repeated calls do not stack duplicate route cards. The outbound
		// card is added before the return card.
		llTrainContainer.removeAllViews();
		if (trainSubmitInfo.getTrainInfoGo() != null) {
            llTrainContainer.addView(buildRouteInfo(trainSubmitInfo.getTrainInfoGo()));
        }
		if (trainSubmitInfo.getTrainInfoBack() != null) {
			llTrainContainer.addView(buildRouteInfo(trainSubmitInfo.getTrainInfoBack()));
		}
		contactAdapter.setNewData(trainSubmitInfo.getContacts());
		// The passenger count is the quantity shown against each price row in the breakdown.
		displayPriceDetails(trainSubmitInfo.getPassengers().size());

        // When the custom item is hidden its texts are also cleared, so no stale values remain in
        // the hidden views.
        if (trainSubmitInfo.isDisplayCustomItem()) {
            llCustomItemContainer.setVisibility(View.VISIBLE);
            tvCustomItemTitle.setText(trainSubmitInfo.getCustomItemTitle());
            tvCustomItem.setText(trainSubmitInfo.getCustomItemName());
        }else {
            llCustomItemContainer.setVisibility(View.GONE);
            tvCustomItemTitle.setText("");
            tvCustomItem.setText("");
        }
        if (trainSubmitInfo.isDisplayPurpose()) {
            llPurposeContainer.setVisibility(View.VISIBLE);
            tvPurpose.setText(trainSubmitInfo.getPurpose());
        } else {
            llPurposeContainer.setVisibility(View.GONE);
        }
        if (trainSubmitInfo.isDisplayAuthorizationCode()){
            llAuthorizationCode.setVisibility(View.VISIBLE);
            tvAuthorizationTitle.setText(trainSubmitInfo.getAuthorizationCodeTitle());
            tvAuthorization.setText(trainSubmitInfo.getAuthorizationCode());
        } else {
            llAuthorizationCode.setVisibility(View.GONE);
        }
        // The delivery type and address rows are hidden in every case on this screen.
        llDeliveryTypeContainer.setVisibility(View.GONE);
		llDeliveryAddressContainer.setVisibility(View.GONE);
        tvPay.setText(HsUtil.getPayType(trainSubmitInfo.getPayType()));
        canVetting = trainSubmitInfo.isNeedVetting();
        tvVetting.setText(getResources().getString(canVetting ? R.string.vetting_info : R.string.not_need_vetting));
		// The vetting text shows when the "isEnglish" flag stored in Hawk is true or when no
		// approval is needed. A Chinese-language order that needs approval shows only the icon.
		// INVISIBLE keeps the row's space either way.
		boolean showVettingText = Hawk.get("isEnglish", false) || !canVetting;
		tvVetting.setVisibility(showVettingText ? View.VISIBLE : View.INVISIBLE);
        ivVetting.setVisibility(canVetting ? View.VISIBLE : View.INVISIBLE);
		// Pay type 2 without approval gets the "submit and pay" label. This matches
		// saveOrderSuccess, which sends exactly that case to payment.
		tvSubmit.setText(getResources().getString((!canVetting && trainSubmitInfo.getPayType() == 2) ? R.string.submit_and_pay : R.string.submit_order));
		// The reason row appears only when the bean carries a non-empty violation reason.
		llReasonCodeContainer.setVisibility(StrUtil.isNotEmpty(trainSubmitInfo.getViolationCabinRankReason()) ? View.VISIBLE : View.GONE);
		tvReasonCode.setText(trainSubmitInfo.getViolationCabinRankReason());
		passengerAdapter.setNewData(trainSubmitInfo.getPassengers());
		contactAdapter.setNewData(trainSubmitInfo.getContacts());
		tvTotalPrice.setText(StrUtil.showPriceToStr(trainSubmitInfo.getTotalPrice()));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_submit:
				if(null == trainSubmitInfo){	return; }
				// The pay reminder is added to the confirmation only when the order needs approval
				// and the bean asks for the reminder.
				boolean isNeedRemind = canVetting && trainSubmitInfo.isPayRemind();
				new AlertDialog(context, HsUtil.submitAlert(isNeedRemind, false)).setListener(() -> {
					// Read only after the user confirms, and handed to the presenter unchanged;
					// this screen never parses it.
					String orderParams = getIntent().getStringExtra("orderParams");
					mPresenter.saveOrder(orderParams);
				}).build();
				break;
			case R.id.ll_vetting_container:
				// Icon visibility mirrors canVetting, so the approval-process dialog only opens
				// for orders that need approval.
				if (ivVetting.getVisibility() == View.VISIBLE) {
					new ApprovalProcessDialog(context, trainSubmitInfo.getVettingProcessList()).build(getResources().getString(R.string.passenger));
				}
				break;
			case R.id.ll_actionbar_back:
				onClickBackOperation();
				break;
			case R.id.iv_rank_notice:
				// The travel-standard result comes back asynchronously through
				// getTrainTravelStandardSuccess.
				mPresenter.getTrainTravelStandard(trainSubmitInfo);
				break;
			default:
				break;
		}
	}

	/**
	 * 初始化价格详情
	 */
	public void displayPriceDetails(int passengerNum) {
		// Old rows are removed first so that each call rebuilds the breakdown from scratch.
		llPriceShowContainer.removeAllViews();
		if (trainSubmitInfo != null) {
            TrainRouteBean trainInfoGo = trainSubmitInfo.getTrainInfoGo();
            TrainRouteBean trainInfoBack = trainSubmitInfo.getTrainInfoBack();
            TrainChargeEntity chargeInfoGo = trainSubmitInfo.getChargeInfoGo();
            TrainChargeEntity chargeInfoBack = trainSubmitInfo.getChargeInfoBack();
            // Service charges from both legs are summed into one row, and a missing leg counts as
            // 0. Example: go 5 and back 5 give 10.
            double servicePrice = 0;
            servicePrice += (chargeInfoGo != null ? chargeInfoGo.getServiceCharge() : 0);
            servicePrice += (chargeInfoBack != null ? chargeInfoBack.getServiceCharge() : 0);
            if(chargeInfoGo != null && trainInfoGo != null){
				// The outbound label gets a "go" suffix only on round trips; a one-way order shows
				// the plain seat name.
				String seatType = trainInfoGo.getSeatTypeName() + (trainSubmitInfo.isRoundTrip() ? "(" + getResources().getString(R.string.go_trip) + ")" : "");
				llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, seatType, chargeInfoGo.getSeatPrice(), passengerNum, false));
			}
			// The return row is added only when the trip is round and both the charge and the
			// route for the return leg exist.
			if(trainSubmitInfo.isRoundTrip() && chargeInfoBack != null && trainInfoBack != null){
				String seatType = trainInfoBack.getSeatTypeName() + "(" + getResources().getString(R.string.back_trip) + ")";
				llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, seatType, chargeInfoBack.getSeatPrice(), passengerNum, true));
			}
			// The service row is always added, even when the total is 0.
			llPriceShowContainer.addView(ViewBuild.buildPriceShowView(context, R.string.service, servicePrice, passengerNum, true));

			// Measured after the rows are added so the height reflects the current content.
			// Example: screen 2000 and height 1500 exceed 1400, so the sheet is fixed at 1400;
			// 1200 keeps WRAP_CONTENT.
			height = AndroidUtils.getHeight(scPriceDetailsContainer);
			// The new params pin the sheet to the bottom of its RelativeLayout parent and replace
			// whatever params it had.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if(height > HSApplication.screenHeight * 0.7){
				layoutParams.height = (int) (HSApplication.screenHeight * 0.7);
			} else {
				layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			scPriceDetailsContainer.setLayoutParams(layoutParams);
        }
        tvTotalPrice.setText(StrUtil.showPriceToStr(trainSubmitInfo.getTotalPrice()));
	}

	/**
	 * 构建行程
	 *
	 * @param trainInfo 车次信息
	 * @return 行程视图
	 */
	public View buildRouteInfo(final TrainRouteBean trainInfo) {
		// Inflated without a parent; the caller adds the returned view to llTrainContainer.
		View trainView = LayoutInflater.from(context).inflate(R.layout.layout_train_info, null);
		TextView tvDepartAddress = trainView.findViewById(R.id.tv_depart_address);
		TextView tvDepartTime = trainView.findViewById(R.id.tv_depart_time);
		TextView tvDepartDate = trainView.findViewById(R.id.tv_depart_date);
		TextView tvArriveAddress = trainView.findViewById(R.id.tv_arrive_address);
		TextView tvArriveTime = trainView.findViewById(R.id.tv_arrive_time);
		TextView tvArriveDate = trainView.findViewById(R.id.tv_arrive_date);
		TextView tvTrainCode = trainView.findViewById(R.id.tv_train_code);
		TextView tvTimeTable = trainView.findViewById(R.id.tv_time_table);
		TextView tvRunTime = trainView.findViewById(R.id.tv_run_time);
		View vStart = trainView.findViewById(R.id.v_start);
		View vEnd = trainView.findViewById(R.id.v_end);
		TextView tvSeatName = trainView.findViewById(R.id.tv_seat_name);
		TextView tvBookInstructions = trainView.findViewById(R.id.tv_book_instructions);
		// Argument 1 feeds the departure fields and 2 the arrival fields, for both the date and
		// the time helpers.
		tvDepartDate.setText(trainInfo.getTimeMDE(1));
		tvDepartTime.setText(trainInfo.getTimeHM(1));
		tvDepartAddress.setText(trainInfo.getDepartStationName());
		tvArriveDate.setText(trainInfo.getTimeMDE(2));
		tvArriveTime.setText(trainInfo.getTimeHM(2));
		tvArriveAddress.setText(trainInfo.getArrivalStationName());
		tvRunTime.setText(trainInfo.getRunTime());
		tvTrainCode.setText(trainInfo.getTrainCode());
		tvSeatName.setText(trainInfo.getSeatTypeName());
		// The start and end dots are colored from each station's pass-by type.
		HsUtil.setTrainStatinTypeColor(vStart, trainInfo.getDepartPassByType());
		HsUtil.setTrainStatinTypeColor(vEnd, trainInfo.getArrivePassByType());
		// Booking instructions always open the same ApiHost URL, whatever the route.
		tvBookInstructions.setOnClickListener(view -> new WebViweDialog(context, ApiHost.TrainBookInstructionsURL).build());
		// The timetable screen receives parameters built from this route, so each card opens its
		// own train's stops.
		tvTimeTable.setOnClickListener(view -> {
			Intent intent = new Intent(context, TableTimeActivity.class);
			intent.putExtra("tableTimeParams", new TrainGetTableTimeParams(trainInfo));
			startActivity(intent);
		});
		return trainView;
	}

	@Override
	public void saveOrderSuccess(TrainSaveResult result) {
		// A result is built only when at least one order ID came back, and the first ID serves as
		// the order ID. The business type is 10, the same value passed when opening passenger
		// details.
		if (result != null && result.getOrderIDs().size() > 0) {
            BookSuccessBean resultBean = new BookSuccessBean(10);
            resultBean.setOrderID(result.getOrderIDs().get(0));
            resultBean.setOrderNoList(result.getOrderNoList());
            resultBean.setTotalPrice(trainSubmitInfo.getTotalPrice());
            resultBean.setRouteList(trainSubmitInfo.getRoutList());
            resultBean.setName(StrUtil.join(",", trainSubmitInfo.getNameList()));
            resultBean.setVetting(canVetting);
            resultBean.setPrivate(false);
            // Pay type 2 without approval goes straight to payment. Every other case opens the
            // booking success page.
            if(trainSubmitInfo != null && trainSubmitInfo.getPayType() == 2
                    && !canVetting){
				ARouterCenter.toSDKPay(resultBean.getBusinessType(), resultBean.getOrderID(), resultBean.getTotalPrice(), resultBean.isHotel(), resultBean);
			} else {
				ARouterCenter.toBookSuccess(resultBean);
			}
		}
		// Runs even when the result is empty: the activity stack is cleared back to MainCActy, a
		// "TrainOrder" analytics event is logged and this screen closes.
		ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
		MobclickAgent.onEvent(context, "TrainOrder");
		finish();
	}

	@Override
	public void getTrainTravelStandardSuccess(TravelRankResult entity) {
		if (entity != null) {
			// A null result opens no dialog; otherwise the rank dialog is built with mode 3.
			new TravelRankDialog(context, entity).build(3);
		}
	}

	@Override
	protected boolean onClickBackOperation() {
		// Back asks for confirmation and finishes only when the user agrees. Returning false tells
		// the caller the back press was not completed here.
		new AlertDialog(context, R.string.leave_submit_order).setListener(this::finish).build();
		return false;
	}


}
