/*
 * Binds the car search screen's back button, title, tab bar and fragment container to the
 * activity's fields, and nulls them again in unbind, which may run only once per instance.
 */
package com.zenvevan.homsom.business.activity.car;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;

public class CarQueryActivity_ViewBinding implements Unbinder {
  private CarQueryActivity target;

  @UiThread
  public CarQueryActivity_ViewBinding(CarQueryActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarQueryActivity_ViewBinding(CarQueryActivity target, View source) {
    this.target = target;

    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.mainFl = Utils.findRequiredViewAsType(source, R.id.main_fl, "field 'mainFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarQueryActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActionbarBack = null;
    target.tvTitle = null;
    target.tlTabs = null;
    target.mainFl = null;
  }
}
