/*
 * Binds the hotel booking screen's views onto the fields of a HotelBookActivity and clears them
 * again. The constructor first lets the base booking binding fill the shared fields. It then finds
 * each view of this screen by resource id under a root view and stores it on the activity. unbind
 * nulls those same fields and then hands off to the base unbind, and a second unbind on the same
 * instance throws.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.CustomScrollView;
import com.zenvevan.homsom.business.activity.base.BaseBookActivity_ViewBinding;

public class HotelBookActivity_ViewBinding extends BaseBookActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It is kept so unbind can reach those fields, and unbind sets
   * it to null to mark this binding as cleared.
   */
  private HotelBookActivity target;

  @UiThread
  public HotelBookActivity_ViewBinding(HotelBookActivity target) {
    // The window's decor view is the search root, so every lookup searches the whole window; the
    // activity's layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelBookActivity_ViewBinding(HotelBookActivity target, View source) {
    // The base binding runs first, so fields of the base booking screen are filled before this
    // screen's own fields.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and casts it to the given class.
    // A missing view, or one of another type, throws, and the quoted field text only names the
    // field in that error. For example, if the layout has no ll_actionbar_back, construction stops
    // here and none of the later fields is set.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    // This view is stored as a plain View with no cast, but it must still exist or the lookup
    // throws.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tvHotelType'", TextView.class);
    target.tvHotelRoomInfo = Utils.findRequiredViewAsType(source, R.id.tv_hotel_room_info, "field 'tvHotelRoomInfo'", TextView.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.tvHotelCancelRule = Utils.findRequiredViewAsType(source, R.id.tv_hotel_cancel_rule, "field 'tvHotelCancelRule'", TextView.class);
    target.tvRoomAmount = Utils.findRequiredViewAsType(source, R.id.tv_room_amount, "field 'tvRoomAmount'", TextView.class);
    target.tvRoomAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_room_amount_desc, "field 'tvRoomAmountDesc'", TextView.class);
    target.ivRoomAmount = Utils.findRequiredViewAsType(source, R.id.iv_room_amount, "field 'ivRoomAmount'", ImageView.class);
    target.llRoomAmount = Utils.findRequiredViewAsType(source, R.id.ll_room_amount, "field 'llRoomAmount'", LinearLayout.class);
    // Only the view is found here; nothing in this binding sets its adapter or layout manager.
    target.rvRoomAmount = Utils.findRequiredViewAsType(source, R.id.rv_room_amount, "field 'rvRoomAmount'", RecyclerView.class);
    target.vRoomLine = Utils.findRequiredView(source, R.id.v_room_line, "field 'vRoomLine'");
    target.tvGuestNeed = Utils.findRequiredViewAsType(source, R.id.tv_guest_need, "field 'tvGuestNeed'", TextView.class);
    target.tvBaseServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_base_service_price, "field 'tvBaseServicePrice'", TextView.class);
    target.tvTimeToShop = Utils.findRequiredViewAsType(source, R.id.tv_time_to_shop, "field 'tvTimeToShop'", TextView.class);
    target.llTimeToShopContainer = Utils.findRequiredViewAsType(source, R.id.ll_time_to_shop_container, "field 'llTimeToShopContainer'", LinearLayout.class);
    target.etSpecialNeeds = Utils.findRequiredViewAsType(source, R.id.et_special_needs, "field 'etSpecialNeeds'", EditText.class);
    target.llSpecialNeedsContainer = Utils.findRequiredViewAsType(source, R.id.ll_special_needs_container, "field 'llSpecialNeedsContainer'", LinearLayout.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.etAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.et_authorization_code, "field 'etAuthorizationCode'", EditText.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    // The field name and the layout id differ here (llVetting and ll_vetting_container), so
    // renaming either must keep this pairing; the error text uses the field name.
    target.llVetting = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVetting'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be cleared before the views are released.
    HotelBookActivity target = this.target;
    // A second unbind on the same instance finds null here and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field set in the constructor is nulled so the activity holds no view references
    // after unbinding. Any field added to the constructor needs a matching line here.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.tvTotalPrice = null;
    target.ivBottomPrice = null;
    target.tvNext = null;
    target.llBottomPrice = null;
    target.scPriceDetailsContainer = null;
    target.llPriceShowContainer = null;
    target.vBackgroundGray = null;
    target.tvHotelName = null;
    target.tvHotelType = null;
    target.tvHotelRoomInfo = null;
    target.tvCheckInDate = null;
    target.tvCheckOutDate = null;
    target.tvHotelCancelRule = null;
    target.tvRoomAmount = null;
    target.tvRoomAmountDesc = null;
    target.ivRoomAmount = null;
    target.llRoomAmount = null;
    target.rvRoomAmount = null;
    target.vRoomLine = null;
    target.tvGuestNeed = null;
    target.tvBaseServicePrice = null;
    target.tvTimeToShop = null;
    target.llTimeToShopContainer = null;
    target.etSpecialNeeds = null;
    target.llSpecialNeedsContainer = null;
    target.tvCustomItemTitle = null;
    target.tvCustomItem = null;
    target.llCustomItemContainer = null;
    target.etPurpose = null;
    target.llPurposeContainer = null;
    target.tvAuthorizationTitle = null;
    target.etAuthorizationCode = null;
    target.llAuthorizationCode = null;
    target.tvVetting = null;
    target.llVetting = null;
    target.tvPay = null;
    target.llPayContainer = null;
    target.llBaseInfoContainer = null;

    // Base fields are released last, the reverse of the constructor, where the base bound first.
    super.unbind();
  }
}
