// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.homsom.jingsuanpan.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the launch screen's progress bar and image in the given root view and assigns them to
 * the activity's fields; unbind clears them again.
 */
public class OALaunchActivity_ViewBinding implements Unbinder {
  private OALaunchActivity target;

  @UiThread
  public OALaunchActivity_ViewBinding(OALaunchActivity target) {
    // The window's decor view is used as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OALaunchActivity_ViewBinding(OALaunchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, naming
    // the field in its message.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OALaunchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the activity after unbind.
    this.target = null;

    target.pbLoading = null;
    target.iv = null;
  }
}
