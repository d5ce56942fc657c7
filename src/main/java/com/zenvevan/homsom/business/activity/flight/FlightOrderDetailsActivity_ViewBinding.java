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
 * Finds each required view of FlightOrderDetailsActivity by resource id and writes it into the
 * matching activity field. unbind later sets those fields to null again. The activity is held in
 * target between the two steps, and a null target is how a repeated unbind is detected.
 */
public class FlightOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Assigned before any lookup runs and set to null at the start of unbind, so null means the
   * bindings are already gone.
   */
  private FlightOrderDetailsActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup below fails.
   */
  @UiThread
  public FlightOrderDetailsActivity_ViewBinding(FlightOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if source has no view with the id, or if the view is
   * not of the requested class. The quoted field text only labels that error. Lookups run top to
   * bottom, so if one fails, the fields above it are already assigned and the fields below it stay
   * untouched.
   */
  @UiThread
  public FlightOrderDetailsActivity_ViewBinding(FlightOrderDetailsActivity target, View source) {
    this.target = target;

    // Both RecyclerViews, rvPassenger here and rvContact further down, only get their view
    // reference here. Adapters and layout managers must be attached by the activity afterwards.
    target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
    target.llBookingSource = Utils.findRequiredViewAsType(source, R.id.ll_booking_source, "field 'llBookingSource'", LinearLayout.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.llChangeReasonContainer = Utils.findRequiredViewAsType(source, R.id.ll_change_reason_container, "field 'llChangeReasonContainer'", LinearLayout.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.llReasonCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_reason_code_container, "field 'llReasonCodeContainer'", LinearLayout.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    // Lookups go by id alone. The id refreshLayout must match the layout file, while the field
    // name swipeRefreshView only appears in the error text.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", VerticalSwipeRefreshLayout.class);
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.ivRankNotice = Utils.findRequiredViewAsType(source, R.id.iv_rank_notice, "field 'ivRankNotice'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.llOrderBtn = Utils.findRequiredViewAsType(source, R.id.ll_order_btn, "field 'llOrderBtn'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvChangeReason = Utils.findRequiredViewAsType(source, R.id.tv_change_reason, "field 'tvChangeReason'", TextView.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.tvBookingSource = Utils.findRequiredViewAsType(source, R.id.tv_booking_source, "field 'tvBookingSource'", TextView.class);
    target.tvReasonCode = Utils.findRequiredViewAsType(source, R.id.tv_reason_code, "field 'tvReasonCode'", TextView.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    target.tvVettingState = Utils.findRequiredViewAsType(source, R.id.tv_vetting_state, "field 'tvVettingState'", TextView.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    // The class check needs this id to be a CustomScrollView in the layout. A plain ScrollView
    // under the same id fails the cast.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    // Uses findRequiredView with no class argument because the field is a plain View. Any kind of
    // view with this id is accepted, and only a missing id fails.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    target.llVettingBtn = Utils.findRequiredViewAsType(source, R.id.ll_vetting_btn, "field 'llVettingBtn'", LinearLayout.class);
    target.tvVettingPass = Utils.findRequiredViewAsType(source, R.id.tv_vetting_pass, "field 'tvVettingPass'", TextView.class);
    // This is the last lookup. If it succeeds, every field cleared in unbind has been assigned, so
    // the two lists must stay in step when views are added or removed.
    target.tvVettingReject = Utils.findRequiredViewAsType(source, R.id.tv_vetting_reject, "field 'tvVettingReject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws, rather than silently clearing fields
    // that may have been rebound by another binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance counts as unbound even if a later line
    // failed.
    this.target = null;

    // After these assignments every bound field of the activity is null. Code that still
    // dereferences one of them later, such as a late network callback, gets a
    // NullPointerException.
    target.rvPassenger = null;
    target.slContainer = null;
    target.llBookingSource = null;
    target.llCustomItemContainer = null;
    target.llChangeReasonContainer = null;
    target.llPayContainer = null;
    target.llReasonCodeContainer = null;
    target.llPurposeContainer = null;
    target.llAuthorizationCode = null;
    target.swipeRefreshView = null;
    target.llActionbarBack = null;
    target.ivRankNotice = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvOrderState = null;
    target.tvToPay = null;
    target.tvCancelOrder = null;
    target.llOrderBtn = null;
    target.tvTitle = null;
    target.tvChangeReason = null;
    target.tvCustomItemTitle = null;
    target.tvCustomItem = null;
    target.tvPurpose = null;
    target.tvBookingSource = null;
    target.tvReasonCode = null;
    target.rvContact = null;
    target.llFlightContainer = null;
    target.llVettingContainer = null;
    target.tvVettingState = null;
    target.tvVetting = null;
    target.rlContainer = null;
    target.llPriceShowContainer = null;
    target.scPriceDetailsContainer = null;
    target.vBackgroundGray = null;
    target.ivBottomPrice = null;
    target.tvTotalPrice = null;
    target.tvAuthorizationTitle = null;
    target.tvAuthorization = null;
    target.llBottomPrice = null;
    target.llVettingBtn = null;
    target.tvVettingPass = null;
    target.tvVettingReject = null;
  }
}
