/*
 * Connects HomeFragment's view fields to the views in its layout. The constructor looks up each id
 * in the source view, checks its type and assigns it to the matching field. unbind sets every
 * field back to null and drops the fragment reference, so a second call fails.
 */
package com.zenvevan.homsom.business.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already
   * cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.llThemeHomeBg = Utils.findRequiredViewAsType(source, R.id.ll_theme_home_bg, "field 'llThemeHomeBg'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    // Banner.class is the raw type, so the generic Banner<AdImgEntity, ImageNetAdapter> field is
    // not checked at runtime.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvTravelType = Utils.findRequiredViewAsType(source, R.id.rv_travel_type, "field 'rvTravelType'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SuperSwipeRefreshLayout.class);
    target.vfNotice = Utils.findRequiredViewAsType(source, R.id.vf_notice, "field 'vfNotice'", ViewFlipper.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.vfAuthNotice = Utils.findRequiredViewAsType(source, R.id.vf_auth_handle, "field 'vfAuthNotice'", ViewFlipper.class);
    target.llAuthHanlde = Utils.findRequiredViewAsType(source, R.id.ll_auth_handle, "field 'llAuthHanlde'", LinearLayout.class);
    target.ivAuthtice = Utils.findRequiredViewAsType(source, R.id.iv_auth_notice, "field 'ivAuthtice'", ImageView.class);
    target.ivAuthClose = Utils.findRequiredViewAsType(source, R.id.iv_auth_close, "field 'ivAuthClose'", ImageView.class);
    target.tlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'tlMain'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so unbind cannot run twice for the
    // same fragment.
    this.target = null;

    // Every field the constructor assigned is nulled, so the fragment holds no views after unbind.
    target.llThemeHomeBg = null;
    target.tvCompanyName = null;
    target.flBanner = null;
    target.banner = null;
    target.rvTravelType = null;
    target.swipeRefreshView = null;
    target.vfNotice = null;
    target.llNotice = null;
    target.vfAuthNotice = null;
    target.llAuthHanlde = null;
    target.ivAuthtice = null;
    target.ivAuthClose = null;
    target.tlMain = null;
  }
}
