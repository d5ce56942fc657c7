// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.intlFlight;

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
 * Looks up each view of an IntlFlightOrderDetailsActivity by id, casts it and stores it in the
 * matching non-private field of that activity; unbind later sets those fields back to null. An id
 * missing from the layout, or a view of an incompatible class, makes the constructor throw, so the
 * layout must contain every id listed here.
 */
public class IntlFlightOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private IntlFlightOrderDetailsActivity target;

  @UiThread
  public IntlFlightOrderDetailsActivity_ViewBinding(IntlFlightOrderDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that holds these ids can serve as source; the one-argument constructor passes the
   * decor view.
   */
  @UiThread
  public IntlFlightOrderDetailsActivity_ViewBinding(IntlFlightOrderDetailsActivity target,
      View source) {
    // Each lookup below is independent of the others, so the order differs from the hotel order
    // bindings without any effect. The quoted field name only appears in the exception when a
    // lookup fails.
    this.target = target;

    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
    // Field and id names differ here (swipeRefreshView against refreshLayout), so a rename must
    // touch both this line and the layout. The view must be a VerticalSwipeRefreshLayout or a
    // subclass.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", VerticalSwipeRefreshLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvVettingState = Utils.findRequiredViewAsType(source, R.id.tv_vetting_state, "field 'tvVettingState'", TextView.class);
    target.llFlightRoute = Utils.findRequiredViewAsType(source, R.id.ll_flight_route, "field 'llFlightRoute'", LinearLayout.class);
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    // The only lookup here without a cast, so this id may sit on a view of any class.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    // Cast to the library's CustomScrollView, so the layout must declare that class or a subclass
    // at this id.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    // The passenger and contact lists are only found here; this class sets no adapter on either
    // RecyclerView.
    target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.llBookingSource = Utils.findRequiredViewAsType(source, R.id.ll_booking_source, "field 'llBookingSource'", LinearLayout.class);
    target.tvBookingSource = Utils.findRequiredViewAsType(source, R.id.tv_booking_source, "field 'tvBookingSource'", TextView.class);
    target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
    target.llOrderBtn = Utils.findRequiredViewAsType(source, R.id.ll_order_btn, "field 'llOrderBtn'", LinearLayout.class);
    // Every button from here to tvVettingReject is required as well, so none of them can be left
    // out of the layout without binding throwing.
    target.tvSignLuggagePolicy = Utils.findRequiredViewAsType(source, R.id.tv_sign_luggage_policy, "field 'tvSignLuggagePolicy'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    // tvSubmit and tvSubmitPay are bound alongside tvToPay; this class gives none of them a
    // listener.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvSubmitPay = Utils.findRequiredViewAsType(source, R.id.tv_submit_pay, "field 'tvSubmitPay'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.llVettingBtn = Utils.findRequiredViewAsType(source, R.id.ll_vetting_btn, "field 'llVettingBtn'", LinearLayout.class);
    target.tvVettingPass = Utils.findRequiredViewAsType(source, R.id.tv_vetting_pass, "field 'tvVettingPass'", TextView.class);
    target.tvVettingReject = Utils.findRequiredViewAsType(source, R.id.tv_vetting_reject, "field 'tvVettingReject'", TextView.class);
    // The last required lookup; after it, every field is non-null until unbind.
    target.llReasonCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_reason_code_container, "field 'llReasonCodeContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntlFlightOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is reset before the views are cleared, so a repeated call finds null and throws
    // instead of clearing twice.
    this.target = null;

    // Each field set in the constructor gets a null here so the activity releases its views. A
    // field added above needs a matching line in this list.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.slContainer = null;
    target.swipeRefreshView = null;
    target.rlContainer = null;
    target.tvOrderState = null;
    target.tvVettingState = null;
    target.llFlightRoute = null;
    target.llVettingContainer = null;
    target.tvVetting = null;
    target.llPayContainer = null;
    target.llBottomPrice = null;
    target.tvTotalPrice = null;
    target.ivBottomPrice = null;
    target.llPriceShowContainer = null;
    target.vBackgroundGray = null;
    target.scPriceDetailsContainer = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.rvContact = null;
    target.rvPassenger = null;
    target.llCustomItemContainer = null;
    target.tvCustomItemTitle = null;
    target.tvCustomItem = null;
    target.llPurposeContainer = null;
    target.tvPurpose = null;
    target.llAuthorizationCode = null;
    target.tvAuthorizationTitle = null;
    target.tvAuthorization = null;
    target.llBookingSource = null;
    target.tvBookingSource = null;
    target.llFlightContainer = null;
    target.llOrderBtn = null;
    target.tvSignLuggagePolicy = null;
    target.tvToPay = null;
    target.tvSubmit = null;
    target.tvSubmitPay = null;
    target.tvCancelOrder = null;
    target.llVettingBtn = null;
    target.tvVettingPass = null;
    target.tvVettingReject = null;
    target.llReasonCodeContainer = null;
  }
}
