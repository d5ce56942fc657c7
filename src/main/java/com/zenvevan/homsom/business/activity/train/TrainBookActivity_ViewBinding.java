/*
 * Attaches TrainBookActivity's view fields to views found by id, on top of the bindings made by
 * BaseBookActivity_ViewBinding, and releases them again. The constructor runs the parent binding
 * first, then stores its own target and looks up each view. unbind nulls every field set here,
 * then calls the parent's unbind. The parent and child each keep their own target reference, so
 * each makes its own already-cleared check.
 */
package com.zenvevan.homsom.business.activity.train;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.CustomScrollView;
import com.zenvevan.homsom.business.activity.base.BaseBookActivity_ViewBinding;

public class TrainBookActivity_ViewBinding extends BaseBookActivity_ViewBinding {
  /**
   * Typed as TrainBookActivity so unbind can reach the fields declared on the subclass; this
   * reference is cleared independently of any reference the parent keeps.
   */
  private TrainBookActivity target;

  @UiThread
  public TrainBookActivity_ViewBinding(TrainBookActivity target) {
    // The decor view is the root, so ids are looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainBookActivity_ViewBinding(TrainBookActivity target, View source) {
    // The parent's bindings are made before any of the lookups below; Java also requires the super
    // call first.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or has another view type. A failure
    // part-way leaves the fields set before it assigned and the rest unset.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Uses findRequiredView without a type, so this field accepts any View subclass.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.llTrainContainer = Utils.findRequiredViewAsType(source, R.id.ll_train_container, "field 'llTrainContainer'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    // The layout must declare this id as the library's CustomScrollView or its subclass, or the
    // typed lookup fails.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.llScrollMore = Utils.findRequiredViewAsType(source, R.id.ll_scroll_more, "field 'llScrollMore'", LinearLayout.class);
    // Quick-traveler and passenger lists; like rvSeat and rvContact below, they are plain
    // RecyclerViews whose adapters are set elsewhere.
    target.rvQuickTraveler = Utils.findRequiredViewAsType(source, R.id.rv_quick_traveler, "field 'rvQuickTraveler'", RecyclerView.class);
    target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    target.tvBaseServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_base_service_price, "field 'tvBaseServicePrice'", TextView.class);
    target.rlSeatContainer = Utils.findRequiredViewAsType(source, R.id.rl_seat_container, "field 'rlSeatContainer'", RelativeLayout.class);
    target.rvSeat = Utils.findRequiredViewAsType(source, R.id.rv_seat, "field 'rvSeat'", RecyclerView.class);
    // The container row and its CheckBox for accepting a no-seat ticket are bound separately, so
    // each can be shown, hidden or read on its own.
    target.llAcceptNoSeat = Utils.findRequiredViewAsType(source, R.id.ll_accept_no_seat, "field 'llAcceptNoSeat'", LinearLayout.class);
    target.chAcceptNoSeat = Utils.findRequiredViewAsType(source, R.id.ch_accept_no_seat, "field 'chAcceptNoSeat'", CheckBox.class);
    target.tvSeatTicketExplain = Utils.findRequiredViewAsType(source, R.id.tv_seat_ticket_explain, "field 'tvSeatTicketExplain'", TextView.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    // Purpose and authorization code are EditText fields, so the activity can read what the user
    // typed from them.
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.etAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.et_authorization_code, "field 'etAuthorizationCode'", EditText.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    // The delivery type, address and their containers form one group of fields that are cleared
    // together in unbind.
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.llDeliveryTypeContainer = Utils.findRequiredViewAsType(source, R.id.ll_delivery_type_container, "field 'llDeliveryTypeContainer'", LinearLayout.class);
    target.etDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.et_delivery_address, "field 'etDeliveryAddress'", EditText.class);
    target.llDeliveryAddressContainer = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_container, "field 'llDeliveryAddressContainer'", LinearLayout.class);
    target.llDeliveryContainer = Utils.findRequiredViewAsType(source, R.id.ll_delivery_container, "field 'llDeliveryContainer'", LinearLayout.class);
    target.llAddContact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
    // Last lookup; if it succeeds, every field listed in unbind has been set.
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainBookActivity target = this.target;
    // A second unbind throws here, before any field is cleared and before the parent's unbind
    // runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a later call hits the check above.
    this.target = null;

    // Nulling each field lets the activity stop holding on to these views after unbind.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.vBackgroundGray = null;
    target.llTrainContainer = null;
    target.tvTotalPrice = null;
    target.ivBottomPrice = null;
    target.tvNext = null;
    target.llBottomPrice = null;
    target.scPriceDetailsContainer = null;
    target.llPriceShowContainer = null;
    target.llScrollMore = null;
    target.rvQuickTraveler = null;
    target.rvPassenger = null;
    target.tvBaseServicePrice = null;
    target.rlSeatContainer = null;
    target.rvSeat = null;
    target.llAcceptNoSeat = null;
    target.chAcceptNoSeat = null;
    target.tvSeatTicketExplain = null;
    target.llBaseInfoContainer = null;
    target.llCustomItemContainer = null;
    target.tvCustomItemTitle = null;
    target.tvCustomItem = null;
    target.llPurposeContainer = null;
    target.etPurpose = null;
    target.tvAuthorizationTitle = null;
    target.etAuthorizationCode = null;
    target.llAuthorizationCode = null;
    target.llPayContainer = null;
    target.tvPay = null;
    target.llVettingContainer = null;
    target.tvVetting = null;
    target.tvDeliveryType = null;
    target.llDeliveryTypeContainer = null;
    target.etDeliveryAddress = null;
    target.llDeliveryAddressContainer = null;
    target.llDeliveryContainer = null;
    target.llAddContact = null;
    target.rvContact = null;

    // Runs after the subclass fields are cleared; the parent then makes its own check and clears
    // the fields it bound.
    super.unbind();
  }
}
