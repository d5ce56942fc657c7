/*
 * Connects `PrePaymentRActivity` to its layout. The constructors find the records RecyclerView and
 * the swipe-refresh container under a root view and assign them, and `unbind` clears both fields.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

@SuppressWarnings("ALL")
public class PrePaymentRActivity_ViewBinding implements Unbinder {
  private PrePaymentRActivity target;

  @UiThread
  public PrePaymentRActivity_ViewBinding(PrePaymentRActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrePaymentRActivity_ViewBinding(PrePaymentRActivity target, View source) {
    this.target = target;

    // Either lookup fails right away if the id is missing or has another view type.
    target.rvPrePayment = Utils.findRequiredViewAsType(source, R.id.rv_pre_payment, "field 'rvPrePayment'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrePaymentRActivity target = this.target;
    // Only one `unbind` is allowed; after the first call `target` is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrePayment = null;
    target.swipeRefreshView = null;
  }
}
