/*
 * Fills the date and filter text views of an order list screen by looking them up by id under a
 * root view, which is the window's decor view by default, and clears both fields again on unbind.
 */
package com.zenvevan.homsom.business.activity.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class BaseOrderListActivity_ViewBinding implements Unbinder {
  private BaseOrderListActivity target;

  @UiThread
  public BaseOrderListActivity_ViewBinding(BaseOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOrderListActivity_ViewBinding(BaseOrderListActivity target, View source) {
    this.target = target;

    target.tvBookDateFilter = Utils.findRequiredViewAsType(source, R.id.tv_book_date_screen, "field 'tvBookDateFilter'", TextView.class);
    target.tvOrderFilter = Utils.findRequiredViewAsType(source, R.id.tv_order_screen, "field 'tvOrderFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderListActivity target = this.target;
    // A second unbind finds no target left and fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookDateFilter = null;
    target.tvOrderFilter = null;
  }
}
