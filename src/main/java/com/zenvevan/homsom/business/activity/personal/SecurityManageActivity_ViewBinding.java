/*
 * Binds the fingerprint switch of SecurityManageActivity from its layout and clears that reference
 * on unbind; the one-argument constructor searches the window's decor view.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class SecurityManageActivity_ViewBinding implements Unbinder {
  private SecurityManageActivity target;

  @UiThread
  public SecurityManageActivity_ViewBinding(SecurityManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityManageActivity_ViewBinding(SecurityManageActivity target, View source) {
    this.target = target;

    target.swFingerprintLogin = Utils.findRequiredViewAsType(source, R.id.sw_fingerprint_login, "field 'swFingerprintLogin'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityManageActivity target = this.target;
    // The target is cleared after the first unbind, so a second call throws and each binding can
    // be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swFingerprintLogin = null;
  }
}
