/*
 * Connects the views of a SuccessActivity layout to that activity's fields, and later disconnects
 * them. A constructor looks up each of thirteen view IDs under a root view and stores the typed
 * result in the matching activity field. unbind then nulls the same fields and drops the activity
 * reference, so the binding can be cleared only once.
 */
package com.zenvevan.homsom.business.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.youth.banner.Banner;

public class SuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SuccessActivity target;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // The window's decor view is the top of the activity's view tree, so every view the activity
    // has set as content can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the ID is missing under source or
    // the view is not of the given class. A layout change that drops one of these views therefore
    // fails here rather than later.
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details, "field 'tvOrderDetails'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvBookSuccess = Utils.findRequiredViewAsType(source, R.id.tv_book_success, "field 'tvBookSuccess'", TextView.class);
    target.llOrderContaienr = Utils.findRequiredViewAsType(source, R.id.ll_order_contaienr, "field 'llOrderContaienr'", LinearLayout.class);
    target.llOrderNumberContaienr = Utils.findRequiredViewAsType(source, R.id.ll_order_number_contaienr, "field 'llOrderNumberContaienr'", LinearLayout.class);
    target.llOriginContaienr = Utils.findRequiredViewAsType(source, R.id.ll_origin_contaienr, "field 'llOriginContaienr'", LinearLayout.class);
    target.llOriginRouteContainer = Utils.findRequiredViewAsType(source, R.id.ll_origin_route_container, "field 'llOriginRouteContainer'", LinearLayout.class);
    target.tvRouteTitle = Utils.findRequiredViewAsType(source, R.id.tv_route_title, "field 'tvRouteTitle'", TextView.class);
    target.llRouteContainer = Utils.findRequiredViewAsType(source, R.id.ll_route_container, "field 'llRouteContainer'", LinearLayout.class);
    target.tvTravelerTitle = Utils.findRequiredViewAsType(source, R.id.tv_traveler_title, "field 'tvTravelerTitle'", TextView.class);
    target.tvTravelerName = Utils.findRequiredViewAsType(source, R.id.tv_traveler_name, "field 'tvTravelerName'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any later use of them by the activity throws
    // NullPointerException.
    target.tvOrderDetails = null;
    target.tvComplete = null;
    target.tvBookSuccess = null;
    target.llOrderContaienr = null;
    target.llOrderNumberContaienr = null;
    target.llOriginContaienr = null;
    target.llOriginRouteContainer = null;
    target.tvRouteTitle = null;
    target.llRouteContainer = null;
    target.tvTravelerTitle = null;
    target.tvTravelerName = null;
    target.flBanner = null;
    target.banner = null;
  }
}
