/*
 * Connects an IntlFlightSubmitActivity to the views of its layout and later disconnects them. A
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * activity field. unbind() later sets every one of those fields back to null. The activity
 * reference is the binding's only state, and it also records whether unbind may still run. So the
 * expected order is: construct once after the layout exists, then unbind at most once.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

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

public class IntlFlightSubmitActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind() clears it, so
     * null here means the bindings are already gone.
     */
    private IntlFlightSubmitActivity target;

    @UiThread
    public IntlFlightSubmitActivity_ViewBinding(IntlFlightSubmitActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be on its window before this runs; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, so a caller can search a view other than the whole
     * window.
     */
    @UiThread
    public IntlFlightSubmitActivity_ViewBinding(IntlFlightSubmitActivity target, View source) {
        // Stored first so that unbind() can reach the activity again later.
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class. The quoted text names the field in that error. One missing id stops binding
        // before the remaining fields are set.
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
        target.llFlightRoute = Utils.findRequiredViewAsType(source, R.id.ll_flight_route, "field 'llFlightRoute'", LinearLayout.class);
        target.tvFlightPrice = Utils.findRequiredViewAsType(source, R.id.tv_flight_price, "field 'tvFlightPrice'", TextView.class);
        target.tvTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_tax_price, "field 'tvTaxPrice'", TextView.class);
        target.tvSignLuggagePolicy = Utils.findRequiredViewAsType(source, R.id.tv_sign_luggage_policy, "field 'tvSignLuggagePolicy'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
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
        // A required lookup with no class check, because the field takes a plain View.
        target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
        // The layout element must be a CustomScrollView or a subclass of it for the class check to
        // pass.
        target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
        target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
        target.llScrollMore = Utils.findRequiredViewAsType(source, R.id.ll_scroll_more, "field 'llScrollMore'", LinearLayout.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
        target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    }

    /**
     * A subclass that overrides this must call through to it, as the annotation requires, or the
     * activity keeps its view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be cleared before the views are released.
        IntlFlightSubmitActivity target = this.target;
        // A second call fails at once instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes any later unbind() call hit the check
        // above.
        this.target = null;

        // Dropping every view reference lets the layout be freed even if the activity object
        // outlives it. Any code that touches these fields afterwards sees null.
        target.llActionbarBack = null;
        target.tvTitle = null;
        target.llFlightContainer = null;
        target.llFlightRoute = null;
        target.tvFlightPrice = null;
        target.tvTaxPrice = null;
        target.tvSignLuggagePolicy = null;
        target.tvOrderState = null;
        target.tvOrderNo = null;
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
