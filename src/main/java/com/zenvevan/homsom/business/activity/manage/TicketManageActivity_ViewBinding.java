/*
 * Assigns TicketManageActivity's back button, refresh layout and list view from the given root, or
 * from the activity's decor view by default. A missing or wrongly typed id makes this fail. unbind
 * nulls the three fields and throws if the bindings were already cleared.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class TicketManageActivity_ViewBinding implements Unbinder {
  private TicketManageActivity target;

  @UiThread
  public TicketManageActivity_ViewBinding(TicketManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketManageActivity_ViewBinding(TicketManageActivity target, View source) {
    this.target = target;

    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    // The field name and the id name differ here, so renaming one does not rename the other.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.rvTicket = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'rvTicket'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketManageActivity target = this.target;
    // target was set to null on the first call, so a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActionbarBack = null;
    target.swipeRefreshView = null;
    target.rvTicket = null;
  }
}
