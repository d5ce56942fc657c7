/*
 * Looks up the flight query list screen's views by resource id and stores each one in a field of
 * the activity, then clears those fields again on unbind. A binder is made once per activity
 * instance: the constructor fills every field, and unbind nulls them all and releases the binder's
 * own hold on the activity. The activity's fields are the only state the two share, so the views
 * must be in place before construction, and unbind may run only once.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.MarqueeTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FlightQueryListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind, and that null marks the
     * bindings as cleared.
     */
    private FlightQueryListActivity target;

    @UiThread
    public FlightQueryListActivity_ViewBinding(FlightQueryListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlightQueryListActivity_ViewBinding(FlightQueryListActivity target, View source) {
        // Kept so unbind can reach the same activity later without the caller passing it again.
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted field name is used in that error message.
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
        target.tvCabinTotal = Utils.findRequiredViewAsType(source, R.id.tv_cabin_total, "field 'tvCabinTotal'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        // Typed as the refresh library's RefreshLayout interface rather than a concrete widget, so
        // the layout's view must implement it.
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", RefreshLayout.class);
        target.lvFlights = Utils.findRequiredViewAsType(source, R.id.lv_flights, "field 'lvFlights'", ListView.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightQueryListActivity target = this.target;
        // A second unbind call lands here because the first one already nulled the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binder itself stops referencing the activity.
        this.target = null;

        // Nulling every view field releases the views; any activity code that reads these fields
        // after unbind will see null.
        target.llActionbarBack = null;
        target.tvTitle = null;
        target.tvCabinTotal = null;
        target.tvStandard = null;
        target.swipeRefreshView = null;
        target.lvFlights = null;
        target.llBottomContainer = null;
        target.ivTime = null;
        target.tvTime = null;
        target.llTime = null;
        target.ivPrice = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.ivScreen = null;
        target.tvScreen = null;
        target.llScreen = null;
        target.llEmpty = null;
    }
}
