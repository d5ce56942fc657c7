/*
 * Looks up each required view of a hotel order screen by its layout id and stores it in the
 * matching field of a HotelSubmitActivity, then nulls those same fields when unbind is called. The
 * one-argument constructor searches the activity's whole window, and the two-argument one searches
 * any root view it is given. A lookup that finds no view, or finds a view of the wrong class,
 * fails at once. So the layout and the activity's fields must stay in step with this class.
 */
package com.zenvevan.homsom.business.activity.hotel;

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

/**
 * Each field that the constructor assigns has a matching null assignment in unbind, so a newly
 * bound view needs an entry in both places.
 */
public class HotelSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null after that marks the bindings as cleared.
   */
  private HotelSubmitActivity target;

  /**
   * Searches from the window's decor view, so this can only succeed after setContentView has put
   * the screen's layout into the window; if called earlier, the first required lookup throws.
   */
  @UiThread
  public HotelSubmitActivity_ViewBinding(HotelSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is searched for in the subtree under source, so source must contain the whole
   * screen layout.
   */
  @UiThread
  public HotelSubmitActivity_ViewBinding(HotelSubmitActivity target, View source) {
    this.target = target;

    // If the id is absent or the view is not of the given class, findRequiredViewAsType throws
    // IllegalStateException naming the quoted field. A layout edit that drops or retypes one of
    // these views therefore fails here, not later as a null field.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tvHotelType'", TextView.class);
    target.tvHotelRoomInfo = Utils.findRequiredViewAsType(source, R.id.tv_hotel_room_info, "field 'tvHotelRoomInfo'", TextView.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvHotelCancelRule = Utils.findRequiredViewAsType(source, R.id.tv_hotel_cancel_rule, "field 'tvHotelCancelRule'", TextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvHotelMobile = Utils.findRequiredViewAsType(source, R.id.tv_hotel_mobile, "field 'tvHotelMobile'", TextView.class);
    target.ivCallMobile = Utils.findRequiredViewAsType(source, R.id.iv_call_mobile, "field 'ivCallMobile'", ImageView.class);
    target.llMobileContainer = Utils.findRequiredViewAsType(source, R.id.ll_mobile_container, "field 'llMobileContainer'", LinearLayout.class);
    // This only finds the RecyclerView; nothing here gives it an adapter or a layout manager.
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
    target.tvSpecialNeeds = Utils.findRequiredViewAsType(source, R.id.tv_special_needs, "field 'tvSpecialNeeds'", TextView.class);
    target.llSpecialNeedsContainer = Utils.findRequiredViewAsType(source, R.id.ll_special_needs_container, "field 'llSpecialNeedsContainer'", LinearLayout.class);
    // findRequiredView does no cast, so this field may hold any View type; only the view's
    // presence is checked.
    target.vLineSpecialNeeds = Utils.findRequiredView(source, R.id.v_special_needs_line, "field 'vLineSpecialNeeds'");
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.ivVetting = Utils.findRequiredViewAsType(source, R.id.iv_vetting, "field 'ivVetting'", ImageView.class);
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.ivRankNotice = Utils.findRequiredViewAsType(source, R.id.iv_rank_notice, "field 'ivRankNotice'", ImageView.class);
    target.tvReasonCode = Utils.findRequiredViewAsType(source, R.id.tv_reason_code, "field 'tvReasonCode'", TextView.class);
    target.llReasonCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_reason_code_container, "field 'llReasonCodeContainer'", LinearLayout.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    // Like vLineSpecialNeeds, this view is only checked for presence and stays typed as a plain
    // View.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.llPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_details_container, "field 'llPriceDetailsContainer'", LinearLayout.class);
    // The layout must hold the library CustomScrollView at this id, not a plain ScrollView, or the
    // typed lookup throws.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
  }

  /**
   * Ends the binding. A second call throws IllegalStateException because the target reference was
   * already cleared by the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be nulled first and the views can still be
    // released through the local.
    HotelSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its views. Any access to these
    // fields from the activity after this point sees null.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.tvOrderState = null;
    target.tvOrderDate = null;
    target.tvSubmit = null;
    target.tvHotelName = null;
    target.tvHotelType = null;
    target.tvHotelRoomInfo = null;
    target.tvCheckInDate = null;
    target.tvCheckOutDate = null;
    target.tvArriveTime = null;
    target.tvHotelCancelRule = null;
    target.tvHotelAddress = null;
    target.ivAddress = null;
    target.tvHotelMobile = null;
    target.ivCallMobile = null;
    target.llMobileContainer = null;
    target.rvCustomer = null;
    target.llBaseInfoContainer = null;
    target.tvSpecialNeeds = null;
    target.llSpecialNeedsContainer = null;
    target.vLineSpecialNeeds = null;
    target.tvCustomItemTitle = null;
    target.tvCustomItem = null;
    target.llCustomItemContainer = null;
    target.tvPurpose = null;
    target.llPurposeContainer = null;
    target.llAuthorizationCode = null;
    target.tvAuthorizationTitle = null;
    target.tvAuthorization = null;
    target.tvVetting = null;
    target.ivVetting = null;
    target.llVettingContainer = null;
    target.tvPay = null;
    target.llPayContainer = null;
    target.ivRankNotice = null;
    target.tvReasonCode = null;
    target.llReasonCodeContainer = null;
    target.rvContact = null;
    target.vBackgroundGray = null;
    target.llPriceShowContainer = null;
    target.llPriceDetailsContainer = null;
    target.scPriceDetailsContainer = null;
    target.tvTotalPrice = null;
    target.ivBottomPrice = null;
    target.llBottomPrice = null;
  }
}
