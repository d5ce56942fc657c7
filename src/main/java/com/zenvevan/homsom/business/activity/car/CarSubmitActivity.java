/*
 * Shows a read-only summary of a car order before it is sent, and submits it through the
 * presenter. initData decodes the order from the "carSubmitInfo" JSON extra, or uses an empty bean
 * if none is found. It then fills in the trip, options, passengers, contacts and price breakdown.
 * initData relies on the adapters that initEvent creates. Submitting and fetching the travel
 * standard go to CarSubmitPresenter, which reports back through submitOrderSuccess and
 * getCarTravelStandardSuccess.
 */
package com.zenvevan.homsom.business.activity.car;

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
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.anim.AnimUtil;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.adapter.ContactAdapter;
import com.zenvevan.homsom.business.activity.car.adapter.CarPassengerAdapter;
import com.zenvevan.homsom.business.contract.car.CarSubmitContract;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;
import com.zenvevan.homsom.business.data.entity.PriceGroupEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.car.CarPassengerEntity;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;
import com.zenvevan.homsom.business.data.entity.car.CarSaveResult;
import com.zenvevan.homsom.business.data.entity.car.CarSubmitBean;
import com.zenvevan.homsom.business.data.entity.user.OrderPassengerDetailsBean;
import com.zenvevan.homsom.business.presenter.car.CarSubmitPresenter;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CarSubmitActivity extends BaseHsActivity<CarSubmitPresenter> implements View.OnClickListener, CarSubmitContract.View {
  @BindView(R.id.ll_actionbar_back)
  LinearLayout llActionbarBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_order_state)
  TextView tvOrderState;
  @BindView(R.id.tv_order_date)
  TextView tvOrderDate;
  @BindView(R.id.tv_car_title)
  TextView tvCarTitle;
  @BindView(R.id.tv_from_adress)
  TextView tvFromAdress;
  @BindView(R.id.tv_from_adress_desc)
  TextView tvFromAdressDesc;
  @BindView(R.id.tv_to_adress)
  TextView tvToAdress;
  @BindView(R.id.tv_to_adress_desc)
  TextView tvToAdressDesc;
  @BindView(R.id.tv_car_type)
  TextView tvCarType;
  @BindView(R.id.tv_custom_item_title)
  TextView tvCustomItemTitle;
  @BindView(R.id.tv_custom_item)
  TextView tvCustomItem;
  @BindView(R.id.tv_purpose)
  TextView tvPurpose;
  @BindView(R.id.tv_authorization_title)
  TextView tvAuthorizationTitle;
  @BindView(R.id.tv_authorization)
  TextView tvAuthorization;
  @BindView(R.id.tv_reason_code)
  TextView tvReasonCode;
  @BindView(R.id.tv_pay)
  TextView tvPay;
  @BindView(R.id.tv_vetting)
  TextView tvVetting;
  @BindView(R.id.iv_vetting)
  ImageView ivVetting;
  @BindView(R.id.rv_customer)
  RecyclerView rvCustomer;
  @BindView(R.id.rv_contact)
  RecyclerView rvContact;
  @BindView(R.id.iv_bottom_price)
  ImageView ivBottomPrice;
  @BindView(R.id.tv_total_price)
  TextView tvTotalPrice;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.ll_bottom_price)
  LinearLayout llBottomPrice;
  @BindView(R.id.ll_base_info_container)
  LinearLayout llBaseInfoContainer;
  @BindView(R.id.ll_custom_item_container)
  LinearLayout llCustomItemContainer;
  @BindView(R.id.ll_purpose_container)
  LinearLayout llPurposeContainer;
  @BindView(R.id.ll_authorization_code)
  LinearLayout llAuthorizationCode;
  @BindView(R.id.ll_reason_code_container)
  LinearLayout llReasonCodeContainer;
  @BindView(R.id.ll_pay_container)
  LinearLayout llPayContainer;
  @BindView(R.id.ll_vetting_container)
  LinearLayout llVettingContainer;
  @BindView(R.id.v_background_gray)
  View vBackgroundGray;
  @BindView(R.id.sc_price_details_container)
  CustomScrollView scPriceDetailsContainer;
  @BindView(R.id.ll_price_show_container)
  LinearLayout llPriceShowContainer;
  @BindView(R.id.ll_price_details_container)
  LinearLayout llPriceDetailsContainer;
  @BindView(R.id.iv_rank_notice)
  ImageView ivRankNotice;
  /**
   * Height of the price detail panel as measured in displayPriceDetails and passed to its enter
   * and exit animations; it stays 0 until that method runs.
   */
  private int height;
  /**
   * After initData it is never null, because a missing or undecodable extra is replaced by a new
   * bean.
   */
  private CarSubmitBean carSubmitInfo;
  private CarPassengerAdapter passengerAdapter;
  private ContactAdapter contactAdapter;
  private boolean canVetting;

  @Override
  protected CarSubmitPresenter createPresenter() {
    return new CarSubmitPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.acty_car_submit;
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    llActionbarBack.setOnClickListener(this);
    tvSubmit.setOnClickListener(this);
    llVettingContainer.setOnClickListener(this);
    ivRankNotice.setOnClickListener(this);
    // The price panel starts hidden and opens only from the bottom price bar.
    scPriceDetailsContainer.setVisibility(View.GONE);
    // Tapping the gray overlay closes the panel exactly as the bottom bar's close branch does:
    // overlay hidden, arrow rotated to 270, exit animation of 350.
    vBackgroundGray.setOnClickListener(view -> {
      vBackgroundGray.setVisibility(View.GONE);
      ivBottomPrice.setRotation(270);
      AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);
    });
    // The overlay's visibility serves as the open flag: if it is visible the tap closes the panel,
    // otherwise it opens it with the arrow at 90. The panel itself is made visible before either
    // branch.
    llBottomPrice.setOnClickListener(view -> {
      scPriceDetailsContainer.setVisibility(View.VISIBLE);
      if (vBackgroundGray.getVisibility() == View.VISIBLE) {
        vBackgroundGray.setVisibility(View.GONE);
        ivBottomPrice.setRotation(270);
        AnimUtil.doAnimExit(scPriceDetailsContainer, height, 350);

      } else {
        ivBottomPrice.setRotation(90);
        vBackgroundGray.setVisibility(View.VISIBLE);
        AnimUtil.doAnimEnter(scPriceDetailsContainer, height, 350);
      }
    });

    passengerAdapter = new CarPassengerAdapter(new ArrayList<>());
    passengerAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (ClickDelayUtils.isFastDoubleClick()) return;

      CarPassengerEntity customerBean = (CarPassengerEntity) adapter.getItem(position);
      // The order is needed for its display config, so a tap is ignored if either the passenger or
      // the order is missing.
      if (customerBean == null || carSubmitInfo == null) return;
      OrderPassengerDetailsBean orderPassengerDetailsBean = new OrderPassengerDetailsBean(customerBean, carSubmitInfo.getDisplayConfig());
      RouterCenter.toOrderPassengerDetails(context, 14, orderPassengerDetailsBean);
    });

    rvCustomer.setLayoutManager(new LinearLayoutManager(context));
    rvCustomer.setNestedScrollingEnabled(false);
    rvCustomer.setAdapter(passengerAdapter);

    contactAdapter = new ContactAdapter(new ArrayList<>());
    rvContact.setLayoutManager(new LinearLayoutManager(context));
    rvContact.setNestedScrollingEnabled(false);
    rvContact.setAdapter(contactAdapter);
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    // Without the extra, or when decoding yields null, the next check substitutes an empty bean.
    if (intent.hasExtra("carSubmitInfo")) {
      carSubmitInfo = JSONTools.jsonToBean(intent.getStringExtra("carSubmitInfo"), CarSubmitBean.class);
    }

    if (carSubmitInfo == null) {
      carSubmitInfo = new CarSubmitBean();
    }

    // Travel type 1 selects the private travel label, and any other value the business travel
    // label.
    tvOrderState.setText(getResources().getString(carSubmitInfo.getTravelType() == 1 ? R.string.private_travel : R.string.business_travel));
    tvOrderDate.setText(StrUtil.appendTo(context, R.string.order_book_time, DateUtils.bookDate()));

    // showCarInfo reads the query's from and to addresses directly, so the decoded order is
    // expected to carry them.
    showCarInfo(carSubmitInfo.getCarQuery());

    if (carSubmitInfo.isDisplayCustomItem()) {
      llCustomItemContainer.setVisibility(View.VISIBLE);
      tvCustomItemTitle.setText(carSubmitInfo.getCustomItemTitle());
      tvCustomItem.setText(carSubmitInfo.getCustomItemName());
    } else {
      // The texts are cleared as well as hidden, so no values from an earlier state stay behind.
      llCustomItemContainer.setVisibility(View.GONE);
      tvCustomItemTitle.setText("");
      tvCustomItem.setText("");
    }

    if (carSubmitInfo.isDisplayPurpose()) {
      llPurposeContainer.setVisibility(View.VISIBLE);
      tvPurpose.setText(carSubmitInfo.getPurpose());
    } else {
      llPurposeContainer.setVisibility(View.GONE);
    }

    if (carSubmitInfo.isDisplayAuthorizationCode()) {
      llAuthorizationCode.setVisibility(View.VISIBLE);
      tvAuthorizationTitle.setText(carSubmitInfo.getAuthorizationCodeTitle());
      tvAuthorization.setText(carSubmitInfo.getAuthorizationCode());
    } else {
      llAuthorizationCode.setVisibility(View.GONE);
    }

    // For travel type 1 the pay row is hidden here, and the vetting row below is hidden too.
    llPayContainer.setVisibility(carSubmitInfo.getTravelType() == 1 ? View.GONE : View.VISIBLE);
    tvPay.setText(HsUtil.getPayType(carSubmitInfo.getPayType()));

    canVetting = carSubmitInfo.isCanVetting();
    llVettingContainer.setVisibility(carSubmitInfo.getTravelType() == 1 ? View.GONE : View.VISIBLE);
    tvVetting.setText(getResources().getString(canVetting ? R.string.vetting_info : R.string.not_need_vetting));
    // The vetting text is made INVISIBLE, keeping its space, only when the stored isEnglish flag
    // is false (its default) and vetting is possible. For example, isEnglish false and canVetting
    // true give a hidden text and a visible icon, while isEnglish true always shows the text.
    boolean vettingIsInvisible = !Hawk.get("isEnglish", false) && canVetting;
    tvVetting.setVisibility(vettingIsInvisible ? View.INVISIBLE : View.VISIBLE);
    ivVetting.setVisibility(canVetting ? View.VISIBLE : View.INVISIBLE);
    // The submit-and-pay label appears only when vetting is not possible and the pay type is 2.
    // For example, canVetting false with payType 2 gives submit_and_pay, and canVetting true gives
    // submit_order whatever the pay type is.
    tvSubmit.setText(canVetting || carSubmitInfo.getPayType() != 2 ? getResources().getString(R.string.submit_order) : getResources().getString(R.string.submit_and_pay));

    // The reason code row is always hidden on this screen.
    llReasonCodeContainer.setVisibility(View.GONE);

    passengerAdapter.setNewData(carSubmitInfo.getCarPassengers());
    contactAdapter.setNewData(carSubmitInfo.getContacts());

    //总价
    displayPriceDetails(carSubmitInfo.getPriceGroups());
  }

  /**
   * Shows the departure time in a month, day, hour and minute pattern, both addresses, and the car
   * type. Each address description is shown only when it is non-empty.
   */
  private void showCarInfo(CarQueryBean carQueryBean) {
    tvCarTitle.setText(DateUtils.convertForStr(carQueryBean.getDepartureTime(), "MM月dd日 HH:mm"));

    tvFromAdress.setText(carQueryBean.getFromAddress().getAddress());
    tvFromAdressDesc.setText(carQueryBean.getFromAddress().getAddressDesc());
    tvFromAdressDesc.setVisibility(StrUtil.isNotEmpty(carQueryBean.getFromAddress().getAddressDesc()) ? View.VISIBLE : View.GONE);

    tvToAdress.setText(carQueryBean.getToAddress().getAddress());
    tvToAdressDesc.setText(carQueryBean.getToAddress().getAddressDesc());
    tvToAdressDesc.setVisibility(StrUtil.isNotEmpty(carQueryBean.getToAddress().getAddressDesc()) ? View.VISIBLE : View.GONE);

    tvCarType.setText(carQueryBean.getCarTypeStr());
  }

  /**
   * For each price group it appends a title row and then one row per charge to the panel, and
   * afterwards measures the panel and caps its height. The rows are appended, not replaced.
   */
  public void displayPriceDetails(List<PriceGroupEntity> priceGroups) {
    View priceShowView;
    if (null != priceGroups && priceGroups.size() > 0) {
      for (PriceGroupEntity priceGroup : priceGroups) {
        llPriceShowContainer.addView(ViewBuild.buildPriceTitleView(context, priceGroup.getLabel()));
        for (int i = 0; i < priceGroup.getChargeList().size(); i++) {
          // Charge entries are cast to PriceDetailsEntity, so a list holding any other type throws
          // here. The flag i > 0 is false only for the first charge of each group.
          PriceDetailsEntity priceDetailsEntity = (PriceDetailsEntity) priceGroup.getChargeList().get(i);
          priceShowView = ViewBuild.buildPriceShowView(context, priceDetailsEntity, i > 0);
          llPriceShowContainer.addView(priceShowView);
        }
      }
    }

    // The measured value is stored in the int field for the animations and kept locally as a
    // double for the cap check.
    double height = this.height = AndroidUtils.getHeight(scPriceDetailsContainer);
    // Hidden again after measuring, so the panel stays closed until the bottom bar opens it.
    scPriceDetailsContainer.setVisibility(View.GONE);

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    // Caps the panel at 70% of the screen height. With a screen height of 2000 the cap is 1400: a
    // measured 1600 becomes 1400, while a measured 900 keeps WRAP_CONTENT.
    if (height > CoreApplication.screenHeight * .7) {
      params.height = (int) (CoreApplication.screenHeight * .7);
    } else {
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    scPriceDetailsContainer.setLayoutParams(params);
  }

  @Override
  public void onClick(View v) {
    // One fast-double-click guard covers every button handled below.
    if (ClickDelayUtils.isFastDoubleClick()) return;
    switch (v.getId()) {
      case R.id.ll_actionbar_back:
        onClickBackOperation();
        break;
      case R.id.tv_submit:
        if (carSubmitInfo == null) return;
        // The presenter submits only after the user confirms in the dialog.
        new AlertDialog(context, HsUtil.submitAlert(false, true)).setListener(() -> mPresenter.submitOrder(carSubmitInfo)).build();// 确定提交
        break;
      case R.id.iv_rank_notice: //出行标准介绍
        // The reply arrives in getCarTravelStandardSuccess.
        mPresenter.getCarTravelStandard(carSubmitInfo);
        break;

    }
  }

  @Override
  protected boolean onClickBackOperation() {
    // Leaving needs confirmation; the screen finishes only from the dialog's confirm listener.
    new AlertDialog(context, R.string.leave_submit_order).setListener(() -> finish()).build();
    return false;
  }

  @Override
  public void submitOrderSuccess(CarSaveResult response) {
    // On success, the activity collector call and an analytics event come first. Then the H5 URL
    // from the response opens in a web page with a fixed title, and this screen finishes.
    ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);


    MobclickAgent.onEvent(context, "CarOrder");
    ARouterCenter.toWeb("用车", response.getH5Url(), false);
    finish();
  }

  @Override
  public void getCarTravelStandardSuccess(TravelRankResult response) {
    // A null reply shows nothing; otherwise the travel standard dialog is built with 4.
    if (response != null) {
      TravelRankDialog dialog = new TravelRankDialog(context, response);
      dialog.build(4);
    }
  }
}
