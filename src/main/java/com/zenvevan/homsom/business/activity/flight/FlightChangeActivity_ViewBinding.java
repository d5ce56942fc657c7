/*
 * Binds FlightChangeActivity's annotated view fields by looking up each id in a view tree, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as that tree.
 * findRequiredViewAsType throws, naming the quoted field, when an id is missing or its view has
 * another type. unbind nulls the same nine fields and may run only once.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;

public class FlightChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here marks the bindings as already
   * cleared.
   */
  private FlightChangeActivity target;

  @UiThread
  public FlightChangeActivity_ViewBinding(FlightChangeActivity target) {
    // Looks up views in the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightChangeActivity_ViewBinding(FlightChangeActivity target, View source) {
    this.target = target;

    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", VerticalSwipeRefreshLayout.class);
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
    target.llGoTimeContainer = Utils.findRequiredViewAsType(source, R.id.ll_go_time_container, "field 'llGoTimeContainer'", LinearLayout.class);
    target.tvGoDate = Utils.findRequiredViewAsType(source, R.id.tv_go_date, "field 'tvGoDate'", TextView.class);
    target.llBackTimeContaner = Utils.findRequiredViewAsType(source, R.id.ll_back_time_container, "field 'llBackTimeContaner'", LinearLayout.class);
    target.tvBackDate = Utils.findRequiredViewAsType(source, R.id.tv_back_date, "field 'tvBackDate'", TextView.class);
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy and clears this.target before nulling the fields. A second unbind then
    // finds null and throws IllegalStateException.
    FlightChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshView = null;
    target.slContainer = null;
    target.llActionbarBack = null;
    target.llFlightContainer = null;
    target.llGoTimeContainer = null;
    target.tvGoDate = null;
    target.llBackTimeContaner = null;
    target.tvBackDate = null;
    target.tvQuery = null;
  }
}
