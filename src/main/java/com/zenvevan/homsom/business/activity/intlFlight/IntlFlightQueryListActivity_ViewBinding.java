/*
 * Connects the flight list screen's Activity to its views: each field on the Activity is set to
 * the view found under a matching layout id. The one-argument constructor searches the whole
 * window, and the two-argument one searches a given root view. The binding holds the Activity
 * until unbind() is called. unbind() clears every field it set and may run only once per binding.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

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

public class IntlFlightQueryListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value is how unbind() detects that the
   * bindings were already cleared.
   */
  private IntlFlightQueryListActivity target;

  @UiThread
  public IntlFlightQueryListActivity_ViewBinding(IntlFlightQueryListActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the Activity, or
    // the first required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntlFlightQueryListActivity_ViewBinding(IntlFlightQueryListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name appears in that error. If a lookup fails partway, fields assigned before it stay set.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.tvCabinTotal = Utils.findRequiredViewAsType(source, R.id.tv_cabin_total, "field 'tvCabinTotal'", TextView.class);
    // The view found under refreshLayout is cast to the RefreshLayout interface, so the layout
    // must use a view class that implements it.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", RefreshLayout.class);
    target.lvFlight = Utils.findRequiredViewAsType(source, R.id.lv_flights, "field 'lvFlight'", ListView.class);
    target.llSegmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_segment_container, "field 'llSegmentContainer'", LinearLayout.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tvRouteName'", TextView.class);
    target.tvRouteTime = Utils.findRequiredViewAsType(source, R.id.tv_route_time, "field 'tvRouteTime'", TextView.class);
    target.llCurRouteContainer = Utils.findRequiredViewAsType(source, R.id.ll_cur_route_container, "field 'llCurRouteContainer'", LinearLayout.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
    // Sort and filter controls come in groups of three: icon, label and the LinearLayout that
    // holds them.
    target.ivDirectFlight = Utils.findRequiredViewAsType(source, R.id.iv_direct_flight, "field 'ivDirectFlight'", ImageView.class);
    target.tvDirectFlight = Utils.findRequiredViewAsType(source, R.id.tv_direct_flight, "field 'tvDirectFlight'", TextView.class);
    target.llDirectFlight = Utils.findRequiredViewAsType(source, R.id.ll_direct_flight, "field 'llDirectFlight'", LinearLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    // Fields not listed here are left untouched by both binding and unbind().
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntlFlightQueryListActivity target = this.target;
    // A second call, or a call on a binding that has already been released, ends here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops referring to
    // the Activity even though the rest of the method only writes through the local copy.
    this.target = null;

    // Setting every view field back to null means the Activity no longer references these views
    // after unbinding; any later use of a field must check for null.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.tvCabinTotal = null;
    target.swipeRefreshView = null;
    target.lvFlight = null;
    target.llSegmentContainer = null;
    target.tvIndex = null;
    target.tvRouteName = null;
    target.tvRouteTime = null;
    target.llCurRouteContainer = null;
    target.tvPriceTitle = null;
    target.llTopContainer = null;
    target.ivDirectFlight = null;
    target.tvDirectFlight = null;
    target.llDirectFlight = null;
    target.ivTime = null;
    target.tvTime = null;
    target.llTime = null;
    target.ivPrice = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.ivScreen = null;
    target.tvScreen = null;
    target.llScreen = null;
    target.llBottomContainer = null;
    target.llEmpty = null;
  }
}
