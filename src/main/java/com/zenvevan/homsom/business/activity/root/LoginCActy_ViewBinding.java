/*
 * ButterKnife binder that looks up each of LoginCActy's annotated views by id under a root view
 * and assigns them to its fields, then nulls them all in unbind. The fields are null until the
 * constructor runs and again after unbind, which may run only once.
 */
package com.zenvevan.homsom.business.activity.root;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class LoginCActy_ViewBinding implements Unbinder {
  private LoginCActy target;

  @UiThread
  public LoginCActy_ViewBinding(LoginCActy target) {
    // With no explicit root, the window's whole decor view is searched, so every id must exist in
    // the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCActy_ViewBinding(LoginCActy target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is not of the given class.
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llPasswordEye = Utils.findRequiredViewAsType(source, R.id.ll_password_eye, "field 'llPasswordEye'", LinearLayout.class);
    target.cbPasswordEye = Utils.findRequiredViewAsType(source, R.id.cb_password_eye, "field 'cbPasswordEye'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCActy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw, instead of
    // repeating silently.
    this.target = null;

    target.etCompany = null;
    target.etName = null;
    target.etPassword = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.tvVersion = null;
    target.llPasswordEye = null;
    target.cbPasswordEye = null;
  }
}
