/*
 * Connects TakeCarFragment's view fields to the views in its layout. The constructor looks up each
 * id in source, casts the view to the field's type and assigns it, and unbind later sets every one
 * of those fields back to null.
 */
package com.zenvevan.homsom.business.activity.car.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.youth.banner.Banner;

public class TakeCarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TakeCarFragment target;

  /**
   * Must run on the UI thread, with source being the inflated layout that holds all eleven ids.
   */
  @UiThread
  public TakeCarFragment_ViewBinding(TakeCarFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name identifies the field in the error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.tvDepartTitle = Utils.findRequiredViewAsType(source, R.id.tv_depart_title, "field 'tvDepartTitle'", TextView.class);
    target.tvDepartAddress = Utils.findRequiredViewAsType(source, R.id.tv_depart_address, "field 'tvDepartAddress'", TextView.class);
    target.llDepartAddress = Utils.findRequiredViewAsType(source, R.id.ll_depart_address, "field 'llDepartAddress'", LinearLayout.class);
    target.tvArriveTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrive_title, "field 'tvArriveTitle'", TextView.class);
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.llArriveAddress = Utils.findRequiredViewAsType(source, R.id.ll_arrive_address, "field 'llArriveAddress'", LinearLayout.class);
    target.tvTimeCar = Utils.findRequiredViewAsType(source, R.id.tv_time_car, "field 'tvTimeCar'", TextView.class);
    target.llTimeCar = Utils.findRequiredViewAsType(source, R.id.ll_time_car, "field 'llTimeCar'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tlTabs = null;
    target.tvDepartTitle = null;
    target.tvDepartAddress = null;
    target.llDepartAddress = null;
    target.tvArriveTitle = null;
    target.tvArriveAddress = null;
    target.llArriveAddress = null;
    target.tvTimeCar = null;
    target.llTimeCar = null;
    target.tvSearch = null;
  }
}
