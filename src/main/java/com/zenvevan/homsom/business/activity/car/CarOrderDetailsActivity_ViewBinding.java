// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.CustomScrollView;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a CarOrderDetailsActivity layout to its fields in one pass and clears them
 * again in unbind. The binding holds the activity only between those two calls.
 */
public class CarOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means this binding has already been
   * released.
   */
  private CarOrderDetailsActivity target;

  /**
   * Convenience constructor for activities. It searches under the window's decor view, so
   * setContentView must have run before this binding is created, or the required lookups throw.
   */
  @UiThread
  public CarOrderDetailsActivity_ViewBinding(CarOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly; every lookup below starts from source.
   */
  @UiThread
  public CarOrderDetailsActivity_ViewBinding(CarOrderDetailsActivity target, View source) {
    // Kept so unbind can reach the same activity's fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted field name goes into that message. A layout change that drops or
    // retypes any of these ids therefore fails here, when the binding is made.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", NestedScrollView.class);
    // Typed as VerticalSwipeRefreshLayout, so the refreshLayout id in the layout must use that
    // class. The activity can then hand it a scroll-up child and let sideways drags through.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", VerticalSwipeRefreshLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRankNotice = Utils.findRequiredViewAsType(source, R.id.iv_rank_notice, "field 'ivRankNotice'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvVettingState = Utils.findRequiredViewAsType(source, R.id.tv_vetting_state, "field 'tvVettingState'", TextView.class);
    target.llCarContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_container, "field 'llCarContainer'", LinearLayout.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvFromAdress = Utils.findRequiredViewAsType(source, R.id.tv_from_adress, "field 'tvFromAdress'", TextView.class);
    target.tvToAdress = Utils.findRequiredViewAsType(source, R.id.tv_to_adress, "field 'tvToAdress'", TextView.class);
    // Each lookup is independent of the others; the order here only follows the field declarations
    // and affects nothing.
    target.tvCarTrajectory = Utils.findRequiredViewAsType(source, R.id.tv_car_trajectory, "field 'tvCarTrajectory'", TextView.class);
    target.llDriverContainer = Utils.findRequiredViewAsType(source, R.id.ll_driver_container, "field 'llDriverContainer'", LinearLayout.class);
    target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvVehicleDesc = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_desc, "field 'tvVehicleDesc'", TextView.class);
    target.ivDriverCall = Utils.findRequiredViewAsType(source, R.id.iv_driver_call, "field 'ivDriverCall'", ImageView.class);
    // rvPassenger and rvContact are bound as plain RecyclerViews; no adapter or layout manager is
    // set on them here.
    target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.llRemarkContainer = Utils.findRequiredViewAsType(source, R.id.ll_remark_container, "field 'llRemarkContainer'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    // Container and text views are bound separately, so the activity can hide a whole row while
    // still writing into its text.
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.llBookingSource = Utils.findRequiredViewAsType(source, R.id.ll_booking_source, "field 'llBookingSource'", LinearLayout.class);
    target.tvBookingSource = Utils.findRequiredViewAsType(source, R.id.tv_booking_source, "field 'tvBookingSource'", TextView.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    target.llVettingBtn = Utils.findRequiredViewAsType(source, R.id.ll_vetting_btn, "field 'llVettingBtn'", LinearLayout.class);
    target.llReasonCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_reason_code_container, "field 'llReasonCodeContainer'", LinearLayout.class);
    target.tvReasonCode = Utils.findRequiredViewAsType(source, R.id.tv_reason_code, "field 'tvReasonCode'", TextView.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    // Bound as CustomScrollView, so the activity can register a ScrollViewListener on this area.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    target.llPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_details_container, "field 'llPriceDetailsContainer'", LinearLayout.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    // vBackgroundGray is a plain View field, so the untyped findRequiredView is used and no class
    // check is made.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.llOrderBtn = Utils.findRequiredViewAsType(source, R.id.ll_order_btn, "field 'llOrderBtn'", LinearLayout.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvVettingReject = Utils.findRequiredViewAsType(source, R.id.tv_vetting_reject, "field 'tvVettingReject'", TextView.class);
    // The assignments run in order inside one constructor. If any lookup throws, the fields before
    // it are set and the ones after it are not.
    target.tvVettingPass = Utils.findRequiredViewAsType(source, R.id.tv_vetting_pass, "field 'tvVettingPass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the views are still cleared through
    // the local.
    CarOrderDetailsActivity target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they can be collected
    // together with the layout.
    target.llActionbarBack = null;
    target.slContainer = null;
    target.swipeRefreshView = null;
    target.rlContainer = null;
    target.tvTitle = null;
    target.ivRankNotice = null;
    target.tvOrderState = null;
    target.tvVettingState = null;
    target.llCarContainer = null;
    target.tvCarInfo = null;
    target.tvCarType = null;
    target.tvFromAdress = null;
    target.tvToAdress = null;
    target.tvCarTrajectory = null;
    target.llDriverContainer = null;
    target.ivDriverAvatar = null;
    target.tvDriverName = null;
    target.tvVehicleDesc = null;
    target.ivDriverCall = null;
    target.rvPassenger = null;
    target.rvContact = null;
    target.llRemarkContainer = null;
    target.tvRemark = null;
    target.llCustomItemContainer = null;
    target.tvCustomItemTitle = null;
    target.tvCustomItem = null;
    target.llPurposeContainer = null;
    target.tvPurpose = null;
    target.llAuthorizationCode = null;
    target.tvAuthorizationTitle = null;
    target.tvAuthorization = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.llBookingSource = null;
    target.tvBookingSource = null;
    target.llPayContainer = null;
    target.llBaseInfoContainer = null;
    target.llVettingContainer = null;
    target.llVettingBtn = null;
    target.llReasonCodeContainer = null;
    target.tvReasonCode = null;
    target.tvVetting = null;
    // Fields are cleared in the same order they were bound.
    target.scPriceDetailsContainer = null;
    target.llPriceShowContainer = null;
    target.llBottomPrice = null;
    target.llPriceDetailsContainer = null;
    target.ivBottomPrice = null;
    target.tvTotalPrice = null;
    target.tvPriceTitle = null;
    target.vBackgroundGray = null;
    target.llOrderBtn = null;
    target.tvToPay = null;
    target.tvCancelOrder = null;
    target.tvVettingReject = null;
    // From here on every bound field is null, so activity code that runs after unbind, such as a
    // late callback, must not read them.
    target.tvVettingPass = null;
  }
}
