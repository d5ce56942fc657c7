/*
 * Binds the theme background container, the tab strip and the auto-height pager of a MgFragment
 * from its inflated layout. unbind clears those three fields and throws if it is called a second
 * time.
 */
package com.zenvevan.homsom.business.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.vp.AutoHeightViewPager;

public class MgFragment_ViewBinding implements Unbinder {
  private MgFragment target;

  @UiThread
  public MgFragment_ViewBinding(MgFragment target, View source) {
    this.target = target;

    // Each view is required and cast to its field's type; a missing id or a wrong type makes Utils
    // throw with the quoted field name.
    target.llThemeMgBg = Utils.findRequiredViewAsType(source, R.id.ll_theme_mg_bg, "field 'llThemeMgBg'", LinearLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", AutoHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llThemeMgBg = null;
    target.tlTabs = null;
    target.viewPager = null;
  }
}
