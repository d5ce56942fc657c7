// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.webview.X5WebView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NameExplainWebActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private NameExplainWebActivity target;

  @UiThread
  public NameExplainWebActivity_ViewBinding(NameExplainWebActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameExplainWebActivity_ViewBinding(NameExplainWebActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // A required lookup: the view with this id must exist under source and be a LinearLayout.
    // Otherwise binding fails with a message naming the field llActionbarBack.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    // The webview id must resolve to an X5WebView, or the lookup fails as above.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameExplainWebActivity target = this.target;
    // Only one unbind is allowed per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are cleared, the activity must not use these view fields until it is bound
    // again.
    target.llActionbarBack = null;
    target.webView = null;
  }
}
