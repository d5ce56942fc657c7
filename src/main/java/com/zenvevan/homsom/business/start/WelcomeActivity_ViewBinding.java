/*
 * Finds WelcomeActivity's three views by id, assigns them to its fields, and sets those fields
 * back to null on unbind.
 */
package com.zenvevan.homsom.business.start;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Fails if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlEnterApp = Utils.findRequiredViewAsType(source, R.id.rl_enter_app, "field 'rlEnterApp'", RelativeLayout.class);
    target.lldots = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'lldots'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rlEnterApp = null;
    target.lldots = null;
  }
}
