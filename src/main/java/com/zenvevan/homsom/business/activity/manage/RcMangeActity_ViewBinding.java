/*
 * Finds the four views that RcMangeActity uses and assigns them to its fields: a TabLayout, a
 * ViewPager, the back-button row and the add icon. It searches a given root view, or the
 * activity's decor view by default. unbind clears the fields again and may run only once.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;

public class RcMangeActity_ViewBinding implements Unbinder {
  private RcMangeActity target;

  @UiThread
  public RcMangeActity_ViewBinding(RcMangeActity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RcMangeActity_ViewBinding(RcMangeActity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // class; the quoted field name goes into that error message.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.ivAddRc = Utils.findRequiredViewAsType(source, R.id.iv_add_rc, "field 'ivAddRc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcMangeActity target = this.target;
    // target was set to null by the first call, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.viewPager = null;
    target.llActionbarBack = null;
    target.ivAddRc = null;
  }
}
