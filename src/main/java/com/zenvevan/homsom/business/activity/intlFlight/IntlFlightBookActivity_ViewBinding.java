/*
 * Binds the booking screen's views to fields of IntlFlightBookActivity and clears them again,
 * using ButterKnife's Utils lookups. The constructor resolves each view id under a root view and
 * assigns it to the activity's field. unbind() nulls the same fields. The base binding handles the
 * views shared with other booking screens, running first when binding and last when unbinding.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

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

/**
 * Extends the shared booking binding, so one bind call fills both the base screen's fields and the
 * flight-specific ones listed here.
 */
public class IntlFlightBookActivity_ViewBinding extends BaseBookActivity_ViewBinding {
  /**
   * Kept so unbind() can reach the activity later; a null value marks a binding that has already
   * been cleared.
   */
  private IntlFlightBookActivity target;

  @UiThread
  public IntlFlightBookActivity_ViewBinding(IntlFlightBookActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntlFlightBookActivity_ViewBinding(IntlFlightBookActivity target, View source) {
    // The base class binds its own views first; the fields below are only added after that
    // succeeds.
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is absent under source or the view is not the expected
    // class; the quoted text names the field in that error, not the id.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
    target.llFlightRoute = Utils.findRequiredViewAsType(source, R.id.ll_flight_route, "field 'llFlightRoute'", LinearLayout.class);
    target.tvFlightPrice = Utils.findRequiredViewAsType(source, R.id.tv_flight_price, "field 'tvFlightPrice'", TextView.class);
    target.tvTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_tax_price, "field 'tvTaxPrice'", TextView.class);
    target.tvSignLuggagePolicy = Utils.findRequiredViewAsType(source, R.id.tv_sign_luggage_policy, "field 'tvSignLuggagePolicy'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    // Expected as the library's CustomScrollView, not the platform ScrollView; a plain ScrollView
    // in the layout would fail the type check.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.llScrollMore = Utils.findRequiredViewAsType(source, R.id.ll_scroll_more, "field 'llScrollMore'", LinearLayout.class);
    target.llInsuranceExplain = Utils.findRequiredViewAsType(source, R.id.ll_insurance_explain, "field 'llInsuranceExplain'", LinearLayout.class);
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
    // The layout id ll_vetting_container feeds the field llVetting; the error text follows the
    // field name, so search by id when tracing a layout failure.
    target.llVetting = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVetting'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
  }

  @Override
  public void unbind() {
    IntlFlightBookActivity target = this.target;
    // For example, a second unbind() call finds target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so even if a later step throws, a repeat
    // call still hits the check above.
    this.target = null;

    // Each field bound in the constructor is set back to null here, so the activity drops its
    // references to these views after teardown; a new field must be added in both places.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.vBackgroundGray = null;
    target.llFlightContainer = null;
    target.llFlightRoute = null;
    target.tvFlightPrice = null;
    target.tvTaxPrice = null;
    target.tvSignLuggagePolicy = null;
    target.tvTotalPrice = null;
    target.ivBottomPrice = null;
    target.tvNext = null;
    target.llBottomPrice = null;
    target.scPriceDetailsContainer = null;
    target.llPriceShowContainer = null;
    target.llScrollMore = null;
    target.llInsuranceExplain = null;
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

    // The base class clears its own fields last, the reverse of the constructor's order, so the
    // shared views stay set while this class's views are cleared.
    super.unbind();
  }
}
