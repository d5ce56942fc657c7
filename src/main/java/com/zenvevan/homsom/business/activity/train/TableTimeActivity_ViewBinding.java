/*
 * Binds TableTimeActivity's one list view by id from a root view and releases it again. The
 * one-argument constructor uses the window's decor view as that root. unbind works once; after
 * that the target is gone and a second call throws IllegalStateException.
 */
package com.zenvevan.homsom.business.activity.train;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class TableTimeActivity_ViewBinding implements Unbinder {
  private TableTimeActivity target;

  @UiThread
  public TableTimeActivity_ViewBinding(TableTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableTimeActivity_ViewBinding(TableTimeActivity target, View source) {
    this.target = target;

    target.rvTableTime = Utils.findRequiredViewAsType(source, R.id.rv_table_time, "field 'rvTableTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableTimeActivity target = this.target;
    // Checked before any field is touched, so a repeated unbind fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTableTime = null;
  }
}
