// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.flight;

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
 * Binds the required views of FlightRefundOrderDetailsActivity into its fields and clears them in
 * unbind. The activity stays in target between the two calls, and a null target marks a finished
 * unbind.
 */
public class FlightRefundOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which is how a repeated unbind is caught.
   */
  private FlightRefundOrderDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity has set
   * its content view.
   */
  @UiThread
  public FlightRefundOrderDetailsActivity_ViewBinding(FlightRefundOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view is not of
   * the requested class. The quoted field text is only used in that message. Lookups run in order,
   * so an earlier field is already set when a later one fails.
   */
  @UiThread
  public FlightRefundOrderDetailsActivity_ViewBinding(FlightRefundOrderDetailsActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
    target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.tvVettingState = Utils.findRequiredViewAsType(source, R.id.tv_vetting_state, "field 'tvVettingState'", TextView.class);
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    // The involuntary and voluntary refund containers are separate required views. Both ids must
    // exist in the layout even if the activity shows only one of them at a time.
    target.llInvoluntaryRefund = Utils.findRequiredViewAsType(source, R.id.ll_involuntary_refund, "field 'llInvoluntaryRefund'", LinearLayout.class);
    target.llVoluntaryRefund = Utils.findRequiredViewAsType(source, R.id.ll_voluntary_refund, "field 'llVoluntaryRefund'", LinearLayout.class);
    target.llRefundReasonContainer = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason_container, "field 'llRefundReasonContainer'", LinearLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.llVettingBtn = Utils.findRequiredViewAsType(source, R.id.ll_vetting_btn, "field 'llVettingBtn'", LinearLayout.class);
    target.tvVettingPass = Utils.findRequiredViewAsType(source, R.id.tv_vetting_pass, "field 'tvVettingPass'", TextView.class);
    target.tvVettingReject = Utils.findRequiredViewAsType(source, R.id.tv_vetting_reject, "field 'tvVettingReject'", TextView.class);
    // The id refreshLayout must match the layout, and the class check needs a
    // VerticalSwipeRefreshLayout under it.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", VerticalSwipeRefreshLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llOrderBtn = Utils.findRequiredViewAsType(source, R.id.ll_order_btn, "field 'llOrderBtn'", LinearLayout.class);
    // The class check fails if sc_price_details_container is a plain ScrollView rather than a
    // CustomScrollView.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    // findRequiredView with no class argument accepts any view type, since the field is typed as
    // View.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightRefundOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is set back to null here. A view added to the constructor without a
    // matching line here would stay referenced by the activity after unbind.
    target.tvTitle = null;
    target.tvOrderState = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.llFlightContainer = null;
    target.rvPassenger = null;
    target.rvContact = null;
    target.tvVettingState = null;
    target.llVettingContainer = null;
    target.tvVetting = null;
    target.llInvoluntaryRefund = null;
    target.llVoluntaryRefund = null;
    target.llRefundReasonContainer = null;
    target.tvRefundReason = null;
    target.tvCancelOrder = null;
    target.llVettingBtn = null;
    target.tvVettingPass = null;
    target.tvVettingReject = null;
    target.swipeRefreshView = null;
    target.rlContainer = null;
    target.slContainer = null;
    target.llActionbarBack = null;
    target.llBottomPrice = null;
    target.llPriceShowContainer = null;
    target.ivBottomPrice = null;
    target.tvTotalPrice = null;
    target.llOrderBtn = null;
    target.scPriceDetailsContainer = null;
    target.vBackgroundGray = null;
  }
}
