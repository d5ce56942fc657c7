/*
 * Binds ForgetStepTwoActivity's info text, code input, send button, container and next button to
 * views found by id. It searches the given root, or the window's decor view for the one-argument
 * constructor. Every lookup is required and fails with an error naming the field when the view is
 * absent or of another type. unbind nulls the target first and then each field. The cleared tvSend
 * is what TimeCount's null checks guard against, and a second unbind throws IllegalStateException.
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

public class ForgetStepTwoActivity_ViewBinding implements Unbinder {
  private ForgetStepTwoActivity target;

  @UiThread
  public ForgetStepTwoActivity_ViewBinding(ForgetStepTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetStepTwoActivity_ViewBinding(ForgetStepTwoActivity target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetStepTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.etVerificationCode = null;
    target.tvSend = null;
    target.llContainer = null;
    target.tvNext = null;
  }
}
