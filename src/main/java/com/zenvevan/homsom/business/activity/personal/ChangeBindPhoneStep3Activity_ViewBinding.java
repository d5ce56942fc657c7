/*
 * Connects `ChangeBindPhoneStep3Activity` to its layout. The constructors find each of the four
 * required views by id under a root view and assign them to the activity's fields, and `unbind`
 * clears them again.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

@SuppressWarnings("ALL")
public class ChangeBindPhoneStep3Activity_ViewBinding implements Unbinder {
  private ChangeBindPhoneStep3Activity target;

  @UiThread
  public ChangeBindPhoneStep3Activity_ViewBinding(ChangeBindPhoneStep3Activity target) {
    // The default root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindPhoneStep3Activity_ViewBinding(ChangeBindPhoneStep3Activity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails at once if the id is absent or has another type; the quoted
    // name is for its error message.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBindPhoneStep3Activity target = this.target;
    // A second `unbind` throws, because `target` was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.etVerificationCode = null;
    target.llContainer = null;
    target.tvNext = null;
  }
}
