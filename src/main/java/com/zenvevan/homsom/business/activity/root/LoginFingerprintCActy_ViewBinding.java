/*
 * ButterKnife binder for LoginFingerprintCActy: the constructor finds each of the six annotated
 * views by id under a root view and assigns them, and unbind nulls them again. The fields are
 * therefore null before binding and after unbind, and unbind may run only once.
 */
package com.zenvevan.homsom.business.activity.root;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class LoginFingerprintCActy_ViewBinding implements Unbinder {
  private LoginFingerprintCActy target;

  @UiThread
  public LoginFingerprintCActy_ViewBinding(LoginFingerprintCActy target) {
    // Uses the window's decor view as root, so all six ids must be present in the layout the
    // activity inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFingerprintCActy_ViewBinding(LoginFingerprintCActy target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails at once with the quoted field name in the
    // message.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    target.tvSwitchLogin = Utils.findRequiredViewAsType(source, R.id.tv_switch_login, "field 'tvSwitchLogin'", TextView.class);
    target.tvSwitchAccount = Utils.findRequiredViewAsType(source, R.id.tv_switch_account, "field 'tvSwitchAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFingerprintCActy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails at the check above.
    this.target = null;

    target.llActionbarBack = null;
    target.ivPerson = null;
    target.tvName = null;
    target.ivLogin = null;
    target.tvSwitchLogin = null;
    target.tvSwitchAccount = null;
  }
}
