/*
 * Binds the flight refund screen's views to fields of its activity, covering the refresh
 * container, the passenger and contact lists, the voluntary and involuntary refund choices, the
 * vetting rows, the price details panel and the confirm button. The constructor resolves each id
 * under a root view and assigns it, and unbind reverses this by nulling the same fields in the
 * same order. The activity's fields are the only state shared between the two methods. The
 * expected order is one construction after the layout exists, then at most one unbind; a second
 * unbind throws.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class FlightRefundActivity_ViewBinding implements Unbinder {
    /**
     * Points to the bound activity until unbind runs, and then becomes null.
     */
    private FlightRefundActivity target;

    @UiThread
    public FlightRefundActivity_ViewBinding(FlightRefundActivity target) {
        // Searches from the window's decor view, so it only works after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlightRefundActivity_ViewBinding(FlightRefundActivity target, View source) {
        // Stored first so that unbind can clear the same instance even if the caller drops its own
        // reference.
        this.target = target;

        // Each call throws when the id is missing or the found view cannot be cast to the named
        // class. Here the refresh container must be a VerticalSwipeRefreshLayout.
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", VerticalSwipeRefreshLayout.class);
        target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
        // The passenger and contact lists are RecyclerViews; this binder only finds them, and
        // adapters and layout managers must be set elsewhere before they show anything.
        target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
        target.llAddContact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
        // Each refund type has both a CheckBox and its surrounding LinearLayout bound, so the
        // container and the box can be handled apart.
        target.cbVoluntaryRefund = Utils.findRequiredViewAsType(source, R.id.cb_voluntary_refund, "field 'cbVoluntaryRefund'", CheckBox.class);
        target.llVoluntaryRefund = Utils.findRequiredViewAsType(source, R.id.ll_voluntary_refund, "field 'llVoluntaryRefund'", LinearLayout.class);
        target.cbInvoluntaryRefund = Utils.findRequiredViewAsType(source, R.id.cb_involuntary_refund, "field 'cbInvoluntaryRefund'", CheckBox.class);
        target.llInvoluntaryRefund = Utils.findRequiredViewAsType(source, R.id.ll_involuntary_refund, "field 'llInvoluntaryRefund'", LinearLayout.class);
        target.llRefundReasonContainer = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason_container, "field 'llRefundReasonContainer'", LinearLayout.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.llVettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVettingContainer'", LinearLayout.class);
        target.tvVettingPerson = Utils.findRequiredViewAsType(source, R.id.tv_vetting_person, "field 'tvVettingPerson'", TextView.class);
        target.llVettingPersonContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_person_container, "field 'llVettingPersonContainer'", LinearLayout.class);
        target.tvVettingInfo = Utils.findRequiredViewAsType(source, R.id.tv_vetting_info, "field 'tvVettingInfo'", TextView.class);
        target.ivVetting = Utils.findRequiredViewAsType(source, R.id.iv_vetting, "field 'ivVetting'", ImageView.class);
        target.llVettingInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_vetting_info_container, "field 'llVettingInfoContainer'", LinearLayout.class);
        // Uses findRequiredView with no class argument, so this field holds a plain View and no
        // cast is checked.
        target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
        // The price details panel must be the app's CustomScrollView, not a plain ScrollView, or
        // this lookup fails.
        target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
        target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
        target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
        target.tvConfirmRefund = Utils.findRequiredViewAsType(source, R.id.tv_confirm_refund, "field 'tvConfirmRefund'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightRefundActivity target = this.target;
        // Repeated unbind calls end here with an IllegalStateException instead of silently nulling
        // fields on an activity that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the view fields so this binder keeps no link to the activity once unbind
        // returns.
        this.target = null;

        // Every field set in the constructor is cleared here. A new field added there needs a
        // matching line here, or that view stays referenced after unbind.
        target.swipeRefreshView = null;
        target.slContainer = null;
        target.llActionbarBack = null;
        target.llContainer = null;
        target.llFlightContainer = null;
        target.rvPassenger = null;
        target.llAddContact = null;
        target.rvContact = null;
        target.cbVoluntaryRefund = null;
        target.llVoluntaryRefund = null;
        target.cbInvoluntaryRefund = null;
        target.llInvoluntaryRefund = null;
        target.llRefundReasonContainer = null;
        target.tvRefundReason = null;
        target.llVettingContainer = null;
        target.tvVettingPerson = null;
        target.llVettingPersonContainer = null;
        target.tvVettingInfo = null;
        target.ivVetting = null;
        target.llVettingInfoContainer = null;
        target.vBackgroundGray = null;
        target.scPriceDetailsContainer = null;
        target.llPriceShowContainer = null;
        target.tvTotalPrice = null;
        target.ivBottomPrice = null;
        target.llBottomPrice = null;
        target.tvConfirmRefund = null;
    }
}
