/*
 * Looks up thirty-five views under a root view and writes each one straight into a field of a
 * TrainSubmitActivity, then clears those same fields again on unbind(), following the Butterknife
 * Unbinder contract. The fields are assigned directly, so they must be visible to this class and
 * not private. Every lookup is required, so the binding can only be built once the activity's
 * layout is inflated. The held target reference doubles as the "still bound" flag: construction
 * sets it and unbind() clears it. That makes a second unbind() call an error rather than a silent
 * no-op.
 */
package com.zenvevan.homsom.business.activity.train;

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

public class TrainSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() tests it to detect a repeated call and
   * nulls it before touching any view field.
   */
  private TrainSubmitActivity target;

  @UiThread
  public TrainSubmitActivity_ViewBinding(TrainSubmitActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window. If this runs before setContentView, the required lookups below find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainSubmitActivity_ViewBinding(TrainSubmitActivity target, View source) {
    // Stored first so unbind() can reach the same activity later; the lookups below do not depend
    // on it.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted description names the field in that error. The assignments are
    // independent of one another, so their order carries no meaning.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTrainContainer = Utils.findRequiredViewAsType(source, R.id.ll_train_container, "field 'llTrainContainer'", LinearLayout.class);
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
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.llDeliveryTypeContainer = Utils.findRequiredViewAsType(source, R.id.ll_delivery_type_container, "field 'llDeliveryTypeContainer'", LinearLayout.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.llDeliveryAddressContainer = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_container, "field 'llDeliveryAddressContainer'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.ivVetting = Utils.findRequiredViewAsType(source, R.id.iv_vetting, "field 'ivVetting'", ImageView.class);
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ivRankNotice = Utils.findRequiredViewAsType(source, R.id.iv_rank_notice, "field 'ivRankNotice'", ImageView.class);
    target.tvReasonCode = Utils.findRequiredViewAsType(source, R.id.tv_reason_code, "field 'tvReasonCode'", TextView.class);
    target.llReasonCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_reason_code_container, "field 'llReasonCodeContainer'", LinearLayout.class);
    // Uses the untyped lookup, so the vBackgroundGray field receives whatever View subclass the
    // layout declares, with no cast check.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    // Cast to the app's own CustomScrollView type, so the layout must declare exactly that class
    // or a subclass here, or the lookup throws.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.llScrollMore = Utils.findRequiredViewAsType(source, R.id.ll_scroll_more, "field 'llScrollMore'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainSubmitActivity target = this.target;
    // A second call, or a call on an already cleared binding, lands here because this.target was
    // nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a failure part-way through still marks the binding as
    // released.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; activity code that touches any of
    // these views after unbind() will get a NullPointerException.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.llTrainContainer = null;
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
    target.tvDeliveryType = null;
    target.llDeliveryTypeContainer = null;
    target.tvDeliveryAddress = null;
    target.llDeliveryAddressContainer = null;
    target.tvVetting = null;
    target.ivVetting = null;
    target.llVettingContainer = null;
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
