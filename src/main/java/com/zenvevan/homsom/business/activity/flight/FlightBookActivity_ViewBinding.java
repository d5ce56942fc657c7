/*
 * Binds the booking screen's views for a FlightBookActivity on top of the fields bound by
 * BaseBookActivity_ViewBinding. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor first lets the superclass bind its share, then looks up each
 * id here and assigns the view to the target. unbind clears this class's fields first and then
 * calls the superclass unbind, so teardown runs in the reverse order of setup. Because this class
 * keeps its own target reference, it detects a repeated unbind before the superclass is reached.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.CustomScrollView;
import com.zenvevan.homsom.business.activity.base.BaseBookActivity_ViewBinding;

public class FlightBookActivity_ViewBinding extends BaseBookActivity_ViewBinding {
  /**
   * This reference is separate from whatever the superclass keeps. It is set after super runs and
   * reset to null in unbind, where null means the bindings were already cleared.
   */
  private FlightBookActivity target;

  @UiThread
  public FlightBookActivity_ViewBinding(FlightBookActivity target) {
    // With no root given, the whole window decor view is searched, so the activity's content view
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightBookActivity_ViewBinding(FlightBookActivity target, View source) {
    // Java requires super first; the base class binds its fields from the same source before any
    // of the lookups below run.
    super(target, source);

    this.target = target;

    // Every lookup below is required. A missing id makes the ButterKnife helper throw with the
    // quoted field name in its message, so an id removed from the layout shows up here at bind
    // time.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the other lookups, this one keeps the plain View type, so no type check against a
    // widget class is made for it.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
    target.ivRouteRight = Utils.findRequiredViewAsType(source, R.id.iv_route_right, "field 'ivRouteRight'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.llScrollMore = Utils.findRequiredViewAsType(source, R.id.ll_scroll_more, "field 'llScrollMore'", LinearLayout.class);
    target.llInsuranceContainer = Utils.findRequiredViewAsType(source, R.id.ll_insurance_container, "field 'llInsuranceContainer'", LinearLayout.class);
    target.tvBaseServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_base_service_price, "field 'tvBaseServicePrice'", TextView.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.etAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.et_authorization_code, "field 'etAuthorizationCode'", EditText.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // The field name and the layout id differ here: llVetting is bound from ll_vetting_container.
    // Renaming either side means keeping the pair matched by hand.
    target.llVetting = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVetting'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightBookActivity target = this.target;
    // A second unbind fails here, before any field or the superclass binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActionbarBack = null;
    target.tvTitle = null;
    target.vBackgroundGray = null;
    target.llFlightContainer = null;
    target.ivRouteRight = null;
    target.tvTotalPrice = null;
    target.ivBottomPrice = null;
    target.tvNext = null;
    target.llBottomPrice = null;
    target.scPriceDetailsContainer = null;
    target.llPriceShowContainer = null;
    target.llScrollMore = null;
    target.llInsuranceContainer = null;
    target.tvBaseServicePrice = null;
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
    target.llVetting = null;
    target.tvVetting = null;
    target.tvWarn = null;
    target.tvNotice = null;

    // Called last, so this class's fields are cleared before the base class releases its own. It
    // runs only when the guard above has passed.
    super.unbind();
  }
}
