/*
 * ButterKnife binding that fills EmployeeHandleActivity's four @BindView fields from a source
 * view, and clears them again on unbind.
 */
package com.zenvevan.homsom.business.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class EmployeeHandleActivity_ViewBinding implements Unbinder {
  private EmployeeHandleActivity target;

  @UiThread
  public EmployeeHandleActivity_ViewBinding(EmployeeHandleActivity target) {
    // With no source given, it binds against the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeHandleActivity_ViewBinding(EmployeeHandleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and names the quoted
    // field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rvEmployee = Utils.findRequiredViewAsType(source, R.id.rv_employee, "field 'rvEmployee'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeHandleActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so the binder no longer holds
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rvEmployee = null;
    target.swipeRefreshView = null;
    target.llDialog = null;
  }
}
