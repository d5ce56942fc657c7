/*
 * Binds ForgetStepThreeActivity's two password fields and confirm button to views found by id.
 * When no root is given, it searches the window's decor view. Each lookup is required and fails
 * with an error naming the field if the view is missing or of another type. unbind clears the
 * target reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.zenvevan.homsom.business.activity.root;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class ForgetStepThreeActivity_ViewBinding implements Unbinder {
  private ForgetStepThreeActivity target;

  @UiThread
  public ForgetStepThreeActivity_ViewBinding(ForgetStepThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetStepThreeActivity_ViewBinding(ForgetStepThreeActivity target, View source) {
    this.target = target;

    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetStepThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPasswordAgain = null;
    target.tvConfirm = null;
  }
}
