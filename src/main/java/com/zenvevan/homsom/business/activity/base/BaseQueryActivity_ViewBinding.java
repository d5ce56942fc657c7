/*
 * Looks up the quick-traveler grid, the selected-traveler list and the traveler section layout by
 * id under a root view, the window's decor view by default, and stores them in the query screen's
 * fields; unbind empties those fields again.
 */
package com.zenvevan.homsom.business.activity.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class BaseQueryActivity_ViewBinding implements Unbinder {
  private BaseQueryActivity target;

  @UiThread
  public BaseQueryActivity_ViewBinding(BaseQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseQueryActivity_ViewBinding(BaseQueryActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an error
    // naming the field.
    target.rvQuickTraveler = Utils.findRequiredViewAsType(source, R.id.rv_quick_traveler, "field 'rvQuickTraveler'", RecyclerView.class);
    target.rvTraveler = Utils.findRequiredViewAsType(source, R.id.rv_traveler, "field 'rvTraveler'", RecyclerView.class);
    target.llSelectTraveler = Utils.findRequiredViewAsType(source, R.id.ll_select_traveler, "field 'llSelectTraveler'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseQueryActivity target = this.target;
    // Unbinding twice fails here, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuickTraveler = null;
    target.rvTraveler = null;
    target.llSelectTraveler = null;
  }
}
