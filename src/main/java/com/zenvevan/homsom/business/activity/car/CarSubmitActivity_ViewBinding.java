/*
 * Binds the views of CarSubmitActivity's layout to the activity's fields, and clears those fields
 * again on unbind. The one-argument constructor passes the window's decor view to the two-argument
 * constructor, which looks up each id in it. Each lookup goes through ButterKnife's Utils, which
 * throws when the id is absent, and the quoted field name appears in that error. The binding holds
 * the activity until unbind runs once. A second unbind call finds the reference already null and
 * throws IllegalStateException.
 */
package com.zenvevan.homsom.business.activity.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.CustomScrollView;

public class CarSubmitActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are assigned. It is set to null at the start of unbind, and that
   * null is how a repeated unbind is detected.
   */
  private CarSubmitActivity target;

  @UiThread
  public CarSubmitActivity_ViewBinding(CarSubmitActivity target) {
    // The decor view is the root of the whole window, so this constructor only finds the views
    // once the activity's layout has been set. Before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSubmitActivity_ViewBinding(CarSubmitActivity target, View source) {
    // The activity is stored before any lookup so that unbind can later clear the same instance's
    // fields.
    this.target = target;

    // Each lookup searches source by id and checks the view against the given class. The first id
    // that is missing or of the wrong type ends construction with an exception, which leaves every
    // later field unassigned.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    target.tvFromAdress = Utils.findRequiredViewAsType(source, R.id.tv_from_adress, "field 'tvFromAdress'", TextView.class);
    target.tvFromAdressDesc = Utils.findRequiredViewAsType(source, R.id.tv_from_adress_desc, "field 'tvFromAdressDesc'", TextView.class);
    target.tvToAdress = Utils.findRequiredViewAsType(source, R.id.tv_to_adress, "field 'tvToAdress'", TextView.class);
    target.tvToAdressDesc = Utils.findRequiredViewAsType(source, R.id.tv_to_adress_desc, "field 'tvToAdressDesc'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.ivVetting = Utils.findRequiredViewAsType(source, R.id.iv_vetting, "field 'ivVetting'", ImageView.class);
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.ivRankNotice = Utils.findRequiredViewAsType(source, R.id.iv_rank_notice, "field 'ivRankNotice'", ImageView.class);
    target.tvReasonCode = Utils.findRequiredViewAsType(source, R.id.tv_reason_code, "field 'tvReasonCode'", TextView.class);
    target.llReasonCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_reason_code_container, "field 'llReasonCodeContainer'", LinearLayout.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    // This is the only lookup without a type argument, so any View subclass in the layout is
    // accepted for vBackgroundGray.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.llPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_details_container, "field 'llPriceDetailsContainer'", LinearLayout.class);
    // The layout element must be a CustomScrollView or a subclass of it, or the type check in
    // findRequiredViewAsType fails.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, otherwise the activity's view
   * fields stay assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is read into a local and the field is nulled before the fields are cleared.
    // This lets the null check reject a second call, while the local still reaches the activity.
    CarSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields match the constructor's assignments one for one. A view binding added
    // there needs a matching null assignment here, or the activity keeps that view after unbind.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.tvOrderState = null;
    target.tvOrderDate = null;
    target.tvSubmit = null;
    target.tvCarTitle = null;
    target.tvFromAdress = null;
    target.tvFromAdressDesc = null;
    target.tvToAdress = null;
    target.tvToAdressDesc = null;
    target.tvCarType = null;
    target.rvCustomer = null;
    target.llBaseInfoContainer = null;
    target.tvCustomItemTitle = null;
    target.tvCustomItem = null;
    target.llCustomItemContainer = null;
    target.tvPurpose = null;
    target.llPurposeContainer = null;
    target.llAuthorizationCode = null;
    target.tvAuthorizationTitle = null;
    target.tvAuthorization = null;
    target.tvVetting = null;
    target.ivVetting = null;
    target.llVettingContainer = null;
    target.tvPay = null;
    target.llPayContainer = null;
    target.ivRankNotice = null;
    target.tvReasonCode = null;
    target.llReasonCodeContainer = null;
    target.rvContact = null;
    target.vBackgroundGray = null;
    target.llPriceShowContainer = null;
    target.llPriceDetailsContainer = null;
    target.scPriceDetailsContainer = null;
    target.tvTotalPrice = null;
    target.ivBottomPrice = null;
    target.llBottomPrice = null;
  }
}
