/*
 * Fills the activity's four @BindView fields by looking up each ID in a root view, failing if a
 * view is missing or has the wrong type, and unbind sets them back to null.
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

public class ContactHandleActivity_ViewBinding implements Unbinder {
  private ContactHandleActivity target;

  @UiThread
  public ContactHandleActivity_ViewBinding(ContactHandleActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactHandleActivity_ViewBinding(ContactHandleActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHandleActivity target = this.target;
    // unbind works only once; after the first call target is null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rvContact = null;
    target.swipeRefreshView = null;
    target.llDialog = null;
  }
}
