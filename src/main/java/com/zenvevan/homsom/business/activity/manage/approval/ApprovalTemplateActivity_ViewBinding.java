// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.manage.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.homsom.jingsuanpan.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the six view fields of ApprovalTemplateActivity and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and the other searches the root it is
 * given.
 */
public class ApprovalTemplateActivity_ViewBinding implements Unbinder {
  private ApprovalTemplateActivity target;

  @UiThread
  public ApprovalTemplateActivity_ViewBinding(ApprovalTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalTemplateActivity_ViewBinding(ApprovalTemplateActivity target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing or the view has another type, so the layout must
    // keep all six views.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    // The title is found by the core library's action bar ID, not this app's R, so the layout must
    // include that action bar.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.tv_actionbar_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rvTempate = Utils.findRequiredViewAsType(source, R.id.rv_tempate, "field 'rvTempate'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalTemplateActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActionbarBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.rvTempate = null;
    target.swipeRefreshView = null;
    target.llDialog = null;
  }
}
