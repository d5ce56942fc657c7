/*
 * Connects the views of one activity screen to that activity's fields, and later releases them.
 * The one-argument constructor uses the window's decor view as the search root and hands off to
 * the two-argument constructor. That constructor looks up each view by id and writes it into a
 * field of the target. unbind clears the same fields and the stored target, so each binding can be
 * released once. The layout must already be set on the activity before binding, because every
 * lookup is required.
 */
package com.zenvevan.homsom.business.activity.flight;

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

public class FlightSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings have been cleared
   * and marks a second unbind as an error.
   */
  private FlightSubmitActivity target;

  @UiThread
  public FlightSubmitActivity_ViewBinding(FlightSubmitActivity target) {
    // The decor view is the root of the whole window, so any id in the content view can be found.
    // setContentView must therefore already have run, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, which lets a caller search a hierarchy other than the
   * activity window.
   */
  @UiThread
  public FlightSubmitActivity_ViewBinding(FlightSubmitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source hierarchy or the view is
    // not of the given class. The quoted field description only appears in that error message.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
    target.ivRouteRight = Utils.findRequiredViewAsType(source, R.id.iv_route_right, "field 'ivRouteRight'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.ivVetting = Utils.findRequiredViewAsType(source, R.id.iv_vetting, "field 'ivVetting'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ivRankNotice = Utils.findRequiredViewAsType(source, R.id.iv_rank_notice, "field 'ivRankNotice'", ImageView.class);
    target.tvReasonCode = Utils.findRequiredViewAsType(source, R.id.tv_reason_code, "field 'tvReasonCode'", TextView.class);
    target.llReasonCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_reason_code_container, "field 'llReasonCodeContainer'", LinearLayout.class);
    // Looked up without a class, so the field gets a plain View and no cast is checked.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    // Typed as the library's CustomScrollView, so the layout element with this id must be that
    // class or a subclass.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.llScrollMore = Utils.findRequiredViewAsType(source, R.id.ll_scroll_more, "field 'llScrollMore'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
  }

  /**
   * Overriding subclasses must call this implementation so the fields below are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the member before nulling fields, so a repeated
    // call hits the exception instead of touching the activity again.
    FlightSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected while the activity object
    // lives on. Any field added to the constructor needs a matching line here.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.llFlightContainer = null;
    target.ivRouteRight = null;
    target.tvOrderState = null;
    target.tvOrderDate = null;
    target.tvSubmit = null;
    target.rvPassenger = null;
    target.rvContact = null;
    target.llBaseInfoContainer = null;
    target.llCustomItemContainer = null;
    target.tvCustomItemTitle = null;
    target.tvCustomItem = null;
    target.llPurposeContainer = null;
    target.tvPurpose = null;
    target.llAuthorizationCode = null;
    target.tvAuthorizationTitle = null;
    target.tvAuthorization = null;
    target.llVettingContainer = null;
    target.tvVetting = null;
    target.ivVetting = null;
    target.tvPay = null;
    target.ivRankNotice = null;
    target.tvReasonCode = null;
    target.llReasonCodeContainer = null;
    target.vBackgroundGray = null;
    target.scPriceDetailsContainer = null;
    target.llPriceShowContainer = null;
    target.llScrollMore = null;
    target.tvTotalPrice = null;
    target.ivBottomPrice = null;
    target.llBottomPrice = null;
  }
}
