/*
 * Butter Knife binding for the email recovery screen. It assigns the three input fields, the
 * container and the next button from a root view, and nulls them again in unbind.
 */
package com.zenvevan.homsom.business.activity.root;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class ForgetByEmailCActy_ViewBinding implements Unbinder {
  private ForgetByEmailCActy target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public ForgetByEmailCActy_ViewBinding(ForgetByEmailCActy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetByEmailCActy_ViewBinding(ForgetByEmailCActy target, View source) {
    this.target = target;

    // A missing ID or a wrong view type throws here, at bind time.
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetByEmailCActy target = this.target;
    // Because target is cleared on the first call, a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompany = null;
    target.etUserName = null;
    target.etEmail = null;
    target.llContainer = null;
    target.tvNext = null;
  }
}
