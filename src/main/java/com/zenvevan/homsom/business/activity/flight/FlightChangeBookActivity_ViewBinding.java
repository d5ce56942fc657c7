/*
 * Binds FlightChangeBookActivity's view fields to ids in a view tree and releases them again,
 * following the same pattern as the other binding class. Construction resolves every id at once,
 * so any missing or mistyped view fails before the activity uses the fields. The bound views
 * include containers, text views, edit fields, an image, two recycler views and a custom scroll
 * view. unbind nulls each of them and is allowed only once.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.view.View;
import android.widget.EditText;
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

public class FlightChangeBookActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared. A null value means unbind has already run.
   */
  private FlightChangeBookActivity target;

  @UiThread
  public FlightChangeBookActivity_ViewBinding(FlightChangeBookActivity target) {
    // Searches the activity window's decor view, so binding must come after the content view is
    // set, or every lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightChangeBookActivity_ViewBinding(FlightChangeBookActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // its view is not of the given class. The layout and the field types must agree.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only vBackgroundGray is looked up without a type, so any View at that id is accepted.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
    // The lookup uses the id ll_origin_contaienr exactly as it is spelled in R. The field name
    // llOriginContainer plays no part in finding the view.
    target.llOriginContainer = Utils.findRequiredViewAsType(source, R.id.ll_origin_contaienr, "field 'llOriginContainer'", LinearLayout.class);
    target.llOriginTripContainer = Utils.findRequiredViewAsType(source, R.id.ll_origin_trip_container, "field 'llOriginTripContainer'", LinearLayout.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    // Typed as the library's CustomScrollView, so the view at this id must be that class or a
    // subclass of it.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.llScrollMore = Utils.findRequiredViewAsType(source, R.id.ll_scroll_more, "field 'llScrollMore'", LinearLayout.class);
    // Binds the RecyclerView itself only. Nothing here sets an adapter or layout manager, and
    // rvContact below is handled the same way.
    target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    target.llInsuranceContainer = Utils.findRequiredViewAsType(source, R.id.ll_insurance_container, "field 'llInsuranceContainer'", LinearLayout.class);
    target.tvBaseServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_base_service_price, "field 'tvBaseServicePrice'", TextView.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
    target.llChangeReasonContainer = Utils.findRequiredViewAsType(source, R.id.ll_change_reason_container, "field 'llChangeReasonContainer'", LinearLayout.class);
    target.tvChangeReason = Utils.findRequiredViewAsType(source, R.id.tv_change_reason, "field 'tvChangeReason'", TextView.class);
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
    // The field llVetting and the id ll_vetting_container differ in name. Only the id decides
    // which view is found.
    target.llVetting = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVetting'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.llAddContact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing this.target, so a repeated unbind hits the
    // null check and throws instead of running twice.
    FlightChangeBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order. After unbind, the activity
    // holds no reference to these views, and any later use sees null.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.vBackgroundGray = null;
    target.llFlightContainer = null;
    target.llOriginContainer = null;
    target.llOriginTripContainer = null;
    target.ivBottomPrice = null;
    target.tvNext = null;
    target.llBottomPrice = null;
    target.scPriceDetailsContainer = null;
    target.llPriceShowContainer = null;
    target.llScrollMore = null;
    target.rvPassenger = null;
    target.llInsuranceContainer = null;
    target.tvBaseServicePrice = null;
    target.llBaseInfoContainer = null;
    target.llChangeReasonContainer = null;
    target.tvChangeReason = null;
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
    target.llAddContact = null;
    target.rvContact = null;
    target.tvWarn = null;
    target.tvNotice = null;
  }
}
