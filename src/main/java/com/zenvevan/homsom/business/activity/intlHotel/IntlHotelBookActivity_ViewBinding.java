/*
 * Binds the booking screen's views to the fields of an IntlHotelBookActivity and clears them
 * again, through ButterKnife's Unbinder contract. A constructor looks up each required view by id
 * under a root view, by default the activity window's decor view, and stores it in the matching
 * activity field. unbind() nulls the same fields so the activity no longer holds those views. The
 * target field is the only state: it is set once in the constructor and cleared by the first
 * unbind(), so a second unbind() fails.
 */
package com.zenvevan.homsom.business.activity.intlHotel;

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

public class IntlHotelBookActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; kept only so unbind() can reach them, and null once
     * unbind() has run, which is how a repeated unbind() is detected.
     */
    private IntlHotelBookActivity target;

    @UiThread
    public IntlHotelBookActivity_ViewBinding(IntlHotelBookActivity target) {
        // Delegates with the window's decor view as the lookup root, so each id is searched across
        // the whole activity window; the activity's content must already be in place, or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the bindings can be resolved against any view hierarchy that holds
     * these ids; each lookup happens once, here, and the fields are not refreshed if the layout
     * changes later.
     */
    @UiThread
    public IntlHotelBookActivity_ViewBinding(IntlHotelBookActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source for the id and throws IllegalStateException if
        // the view is absent or not of the given class; the quoted text names the field in that
        // error. Every binding here is required, so one missing id stops construction before the
        // later fields are assigned.
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
        target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
        target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
        // No class is passed for this lookup, so the found view is stored without a type check.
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
        // rvRoomAmount, rvPassenger and rvContact are only bound here; their layout managers and
        // adapters are not set by this class.
        target.rvRoomAmount = Utils.findRequiredViewAsType(source, R.id.rv_room_amount, "field 'rvRoomAmount'", RecyclerView.class);
        target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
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
        // The field name and the id differ here (llVetting against ll_vetting_container); the
        // quoted name in the error message follows the field, not the id.
        target.llVetting = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVetting'", LinearLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
        target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
        target.llAddContact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before the field is cleared, so the view fields can still be
        // nulled after this.target is reset.
        IntlHotelBookActivity target = this.target;
        // After the first unbind() target is null, so a repeated call throws here instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the activity keeps no view
        // references once unbound; any binding added to the constructor needs a matching line
        // here.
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
        target.rvPassenger = null;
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
        target.llAddContact = null;
        target.rvContact = null;
    }
}
