/*
 * Connects ForgetStepOneActivity's view fields to the views in its layout and later clears them.
 * The one-argument constructor searches the window's decor view, while the two-argument form
 * searches any given root. Each lookup is required, so a missing id or a view of another type
 * fails at bind time with an error naming the field. unbind can run only once: it drops the target
 * reference before nulling the fields, and a second call throws IllegalStateException.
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

public class ForgetStepOneActivity_ViewBinding implements Unbinder {
  private ForgetStepOneActivity target;

  @UiThread
  public ForgetStepOneActivity_ViewBinding(ForgetStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetStepOneActivity_ViewBinding(ForgetStepOneActivity target, View source) {
    this.target = target;

    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetStepOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompany = null;
    target.etUserName = null;
    target.etPhone = null;
    target.llContainer = null;
    target.tvNext = null;
  }
}
