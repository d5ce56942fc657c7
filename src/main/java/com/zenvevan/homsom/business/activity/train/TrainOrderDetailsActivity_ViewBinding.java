// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills TrainOrderDetailsActivity's view fields from a view tree and clears them again in unbind.
 * Bind and unbind form a single pair: after unbind, this object cannot be used again.
 */
public class TrainOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity, and it becomes null once unbind has run. The null value is how
   * a second unbind is detected.
   */
  private TrainOrderDetailsActivity target;

  @UiThread
  public TrainOrderDetailsActivity_ViewBinding(TrainOrderDetailsActivity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainOrderDetailsActivity_ViewBinding(TrainOrderDetailsActivity target, View source) {
    // The target is stored before the lookups so that unbind can later clear the same instance.
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the tree
    // or the view has a different type. That makes a layout change that drops one of these ids
    // fail while the screen is being built.
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
    target.ivRankNotice = Utils.findRequiredViewAsType(source, R.id.iv_rank_notice, "field 'ivRankNotice'", ImageView.class);
    target.llTrainContainer = Utils.findRequiredViewAsType(source, R.id.ll_train_container, "field 'llTrainContainer'", LinearLayout.class);
    // These are the order header texts: order number, date, state, and the cancel and pay actions.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
    // The contact list is bound as a RecyclerView, so the layout must declare rv_contact as that
    // type or a subclass of it.
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    // The authorization row is bound as a value text, a title text and its LinearLayout container.
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    // The delivery type and delivery address each come as a value text plus a container.
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.llDeliveryTypeContainer = Utils.findRequiredViewAsType(source, R.id.ll_delivery_type_container, "field 'llDeliveryTypeContainer'", LinearLayout.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.llDeliveryAddressContainer = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_container, "field 'llDeliveryAddressContainer'", LinearLayout.class);
    // The vetting views bound from here on are the container, state text, vetting text, button
    // row, and the pass and reject buttons.
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    target.tvBookingSource = Utils.findRequiredViewAsType(source, R.id.tv_booking_source, "field 'tvBookingSource'", TextView.class);
    target.llBookingSource = Utils.findRequiredViewAsType(source, R.id.ll_booking_source, "field 'llBookingSource'", LinearLayout.class);
    target.llReasonCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_reason_code_container, "field 'llReasonCodeContainer'", LinearLayout.class);
    target.tvVettingState = Utils.findRequiredViewAsType(source, R.id.tv_vetting_state, "field 'tvVettingState'", TextView.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.tvReasonCode = Utils.findRequiredViewAsType(source, R.id.tv_reason_code, "field 'tvReasonCode'", TextView.class);
    target.llOrderBtn = Utils.findRequiredViewAsType(source, R.id.ll_order_btn, "field 'llOrderBtn'", LinearLayout.class);
    target.llVettingBtn = Utils.findRequiredViewAsType(source, R.id.ll_vetting_btn, "field 'llVettingBtn'", LinearLayout.class);
    target.tvVettingPass = Utils.findRequiredViewAsType(source, R.id.tv_vetting_pass, "field 'tvVettingPass'", TextView.class);
    target.tvVettingReject = Utils.findRequiredViewAsType(source, R.id.tv_vetting_reject, "field 'tvVettingReject'", TextView.class);
    // These are the bottom price bar: its image, its total price text and its container.
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    // This lookup only checks that the view exists, since vBackgroundGray is typed as a plain
    // View.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    // The back button and title are looked up in the same tree, so they must be part of this
    // activity's own layout.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    // The price details scroller must be a CustomScrollView, not a plain ScrollView, or the type
    // check fails.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_details_container, "field 'llPriceDetailsContainer'", LinearLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    // The field name differs from its id: swipeRefreshView is read from R.id.refreshLayout, and it
    // must be a VerticalSwipeRefreshLayout.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", VerticalSwipeRefreshLayout.class);
  }

  /**
   * Drops every bound view reference from the activity. This method can run only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrainOrderDetailsActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so even if a later line throws, a repeat call is still
    // detected.
    this.target = null;

    // The fields are nulled in the same order they were bound, so the activity keeps no references
    // to views after unbind.
    target.slContainer = null;
    target.ivRankNotice = null;
    target.llTrainContainer = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvCancelOrder = null;
    target.tvToPay = null;
    target.tvOrderState = null;
    target.llBaseInfoContainer = null;
    target.rvContact = null;
    target.tvPurpose = null;
    target.llPurposeContainer = null;
    target.tvAuthorization = null;
    target.tvAuthorizationTitle = null;
    target.llAuthorizationCode = null;
    target.tvCustomItem = null;
    target.tvCustomItemTitle = null;
    target.llCustomItemContainer = null;
    target.tvDeliveryType = null;
    target.llDeliveryTypeContainer = null;
    target.tvDeliveryAddress = null;
    target.llDeliveryAddressContainer = null;
    target.llVettingContainer = null;
    target.tvBookingSource = null;
    target.llBookingSource = null;
    target.llReasonCodeContainer = null;
    target.tvVettingState = null;
    target.llPayContainer = null;
    target.tvVetting = null;
    target.tvReasonCode = null;
    target.llOrderBtn = null;
    target.llVettingBtn = null;
    target.tvVettingPass = null;
    target.tvVettingReject = null;
    target.ivBottomPrice = null;
    target.tvTotalPrice = null;
    target.llBottomPrice = null;
    target.vBackgroundGray = null;
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.llPriceShowContainer = null;
    target.scPriceDetailsContainer = null;
    target.llPriceDetailsContainer = null;
    target.rlContainer = null;
    target.swipeRefreshView = null;
  }
}
