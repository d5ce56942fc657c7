// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.hotel;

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
 * Looks up each view of a HotelOrderDetailsActivity by id, casts it and stores it in the matching
 * field of the activity, then clears all of those fields in unbind. The fields it writes must be
 * visible to this class, so they cannot be private. The field list has to match both the activity
 * and the layout: an id missing from the inflated layout, or a view of another class, makes
 * binding throw at once instead of leaving a null field.
 */
public class HotelOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind sets it back to null, which is
   * how a repeated unbind is detected.
   */
  private HotelOrderDetailsActivity target;

  /**
   * Searches from the window's decor view, so every view the activity has set as its content can
   * be found. The content has to be in place before this constructor runs, or the first required
   * lookup throws.
   */
  @UiThread
  public HotelOrderDetailsActivity_ViewBinding(HotelOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelOrderDetailsActivity_ViewBinding(HotelOrderDetailsActivity target, View source) {
    // Each lookup below searches source and its descendants by id, independently of the others, so
    // their order has no effect. The quoted text only names the field in the exception thrown when
    // the view is absent or has the wrong class; a missing tv_order_no, for example, fails with a
    // message naming 'tvOrderNo'.
    this.target = target;

    // Looked up as a plain View with no cast, so any view class may carry this id. The typed
    // lookups that follow also check that the view is an instance of the given class, subclasses
    // included.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    // RecyclerView fields such as this one and rvContact are only found here; nothing in this
    // class sets an adapter or layout manager on them.
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    target.ivRankNotice = Utils.findRequiredViewAsType(source, R.id.iv_rank_notice, "field 'ivRankNotice'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvVettingState = Utils.findRequiredViewAsType(source, R.id.tv_vetting_state, "field 'tvVettingState'", TextView.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tvHotelType'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvHotelRoomInfo = Utils.findRequiredViewAsType(source, R.id.tv_hotel_room_info, "field 'tvHotelRoomInfo'", TextView.class);
    target.tvHotelCancelRule = Utils.findRequiredViewAsType(source, R.id.tv_hotel_cancel_rule, "field 'tvHotelCancelRule'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.ivCallMobile = Utils.findRequiredViewAsType(source, R.id.iv_call_mobile, "field 'ivCallMobile'", ImageView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    target.tvHotelMobile = Utils.findRequiredViewAsType(source, R.id.tv_hotel_mobile, "field 'tvHotelMobile'", TextView.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.llOrderBtn = Utils.findRequiredViewAsType(source, R.id.ll_order_btn, "field 'llOrderBtn'", LinearLayout.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
    // The id is refreshLayout while the field is swipeRefreshView, so renaming either side means
    // changing this line. The view must be a VerticalSwipeRefreshLayout or a subclass of it.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", VerticalSwipeRefreshLayout.class);
    target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
    // Library view classes such as CustomScrollView are cast like platform ones, so the layout
    // must declare that class, or a subclass, at this id.
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.llVettingBtn = Utils.findRequiredViewAsType(source, R.id.ll_vetting_btn, "field 'llVettingBtn'", LinearLayout.class);
    target.llMobileContainer = Utils.findRequiredViewAsType(source, R.id.ll_mobile_container, "field 'llMobileContainer'", LinearLayout.class);
    target.tvVettingPass = Utils.findRequiredViewAsType(source, R.id.tv_vetting_pass, "field 'tvVettingPass'", TextView.class);
    target.tvVettingReject = Utils.findRequiredViewAsType(source, R.id.tv_vetting_reject, "field 'tvVettingReject'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    // Another field whose name differs from its id (vLineSpecialNeeds against
    // v_special_needs_line), and the second one bound as a plain View.
    target.vLineSpecialNeeds = Utils.findRequiredView(source, R.id.v_special_needs_line, "field 'vLineSpecialNeeds'");
    // Like every lookup here, this one is required. A layout that left out a section such as
    // special needs, booking source or reason code would make binding throw instead of leaving the
    // field null.
    target.llSpecialNeedsContainer = Utils.findRequiredViewAsType(source, R.id.ll_special_needs_container, "field 'llSpecialNeedsContainer'", LinearLayout.class);
    target.tvSpecialNeeds = Utils.findRequiredViewAsType(source, R.id.tv_special_needs, "field 'tvSpecialNeeds'", TextView.class);
    target.llBookingSource = Utils.findRequiredViewAsType(source, R.id.ll_booking_source, "field 'llBookingSource'", LinearLayout.class);
    target.tvBookingSource = Utils.findRequiredViewAsType(source, R.id.tv_booking_source, "field 'tvBookingSource'", TextView.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.llReasonCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_reason_code_container, "field 'llReasonCodeContainer'", LinearLayout.class);
    target.tvReasonCode = Utils.findRequiredViewAsType(source, R.id.tv_reason_code, "field 'tvReasonCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and the field is reset before any view is cleared, so a
    // second call finds null and throws instead of clearing twice.
    this.target = null;

    // Every field the constructor assigned is set to null here so the activity stops holding its
    // views. A field added to the constructor needs its own line in this list, or its view stays
    // referenced after unbind.
    target.vBackgroundGray = null;
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.llBaseInfoContainer = null;
    target.rlContainer = null;
    target.rvCustomer = null;
    target.ivRankNotice = null;
    target.tvOrderState = null;
    target.tvVettingState = null;
    target.tvVetting = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvHotelName = null;
    target.tvHotelType = null;
    target.tvArriveTime = null;
    target.tvHotelRoomInfo = null;
    target.tvHotelCancelRule = null;
    target.tvTotalPrice = null;
    target.tvCheckInDate = null;
    target.tvCheckOutDate = null;
    target.ivCallMobile = null;
    target.tvHotelAddress = null;
    target.tvHotelMobile = null;
    target.rvContact = null;
    target.llOrderBtn = null;
    target.tvCancelOrder = null;
    target.tvToPay = null;
    target.slContainer = null;
    target.swipeRefreshView = null;
    target.llVettingContainer = null;
    target.scPriceDetailsContainer = null;
    target.llPriceShowContainer = null;
    target.llBottomPrice = null;
    target.ivBottomPrice = null;
    target.llVettingBtn = null;
    target.llMobileContainer = null;
    target.tvVettingPass = null;
    target.tvVettingReject = null;
    target.ivAddress = null;
    target.vLineSpecialNeeds = null;
    target.llSpecialNeedsContainer = null;
    target.tvSpecialNeeds = null;
    target.llBookingSource = null;
    target.tvBookingSource = null;
    target.llAuthorizationCode = null;
    target.tvAuthorization = null;
    target.llPayContainer = null;
    target.llCustomItemContainer = null;
    target.tvCustomItem = null;
    target.tvCustomItemTitle = null;
    target.llPurposeContainer = null;
    target.tvPurpose = null;
    target.tvAuthorizationTitle = null;
    target.llReasonCodeContainer = null;
    target.tvReasonCode = null;
  }
}
