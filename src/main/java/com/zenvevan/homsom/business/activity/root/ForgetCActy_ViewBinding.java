/*
 * Butter Knife binding that assigns ForgetCActy's phone and email option layouts from a root view
 * and nulls them in unbind, which may run only once.
 */
package com.zenvevan.homsom.business.activity.root;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class ForgetCActy_ViewBinding implements Unbinder {
  private ForgetCActy target;

  /**
   * Uses the decor view as the root, so the content view must be set first.
   */
  @UiThread
  public ForgetCActy_ViewBinding(ForgetCActy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetCActy_ViewBinding(ForgetCActy target, View source) {
    this.target = target;

    // Throws if either ID is missing or is not a LinearLayout.
    target.llByPhone = Utils.findRequiredViewAsType(source, R.id.ll_by_phone, "field 'llByPhone'", LinearLayout.class);
    target.llByEmail = Utils.findRequiredViewAsType(source, R.id.ll_by_email, "field 'llByEmail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetCActy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llByPhone = null;
    target.llByEmail = null;
  }
}
