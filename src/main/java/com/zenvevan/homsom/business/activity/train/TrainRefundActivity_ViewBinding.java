/*
 * Attaches the views of the train refund screen to the activity's fields, then detaches them
 * later. The constructor looks up each view by resource id under a root view and assigns it, cast
 * to the field's type. Butter Knife's Utils.findRequiredViewAsType throws if an id is missing or
 * has the wrong type. unbind() clears every field and the stored activity, and a second call
 * fails.
 */
package com.zenvevan.homsom.business.activity.train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;

public class TrainRefundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); null means the bindings are cleared.
   */
  private TrainRefundActivity target;

  /**
   * Searches the activity's window decor view, so the content view must already be set.
   */
  @UiThread
  public TrainRefundActivity_ViewBinding(TrainRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against the given root view instead of the decor view.
   */
  @UiThread
  public TrainRefundActivity_ViewBinding(TrainRefundActivity target, View source) {
    this.target = target;

    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTrainContainer = Utils.findRequiredViewAsType(source, R.id.ll_train_container, "field 'llTrainContainer'", LinearLayout.class);
    target.tvDepartAddress = Utils.findRequiredViewAsType(source, R.id.tv_depart_address, "field 'tvDepartAddress'", TextView.class);
    target.tvDepartTime = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tvDepartTime'", TextView.class);
    target.tvDepartDate = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tvDepartDate'", TextView.class);
    target.tvTrainCode = Utils.findRequiredViewAsType(source, R.id.tv_train_code, "field 'tvTrainCode'", TextView.class);
    target.tvRunTime = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tvRunTime'", TextView.class);
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvArriveDate = Utils.findRequiredViewAsType(source, R.id.tv_arrive_date, "field 'tvArriveDate'", TextView.class);
    target.tvSeatName = Utils.findRequiredViewAsType(source, R.id.tv_seat_name, "field 'tvSeatName'", TextView.class);
    target.tvRefundRule = Utils.findRequiredViewAsType(source, R.id.tv_refund_rule, "field 'tvRefundRule'", TextView.class);
    // The activity hides this view at setup and shows it once refund data loads.
    target.tvPriceDescription = Utils.findRequiredViewAsType(source, R.id.tv_price_description, "field 'tvPriceDescription'", TextView.class);
    target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
    // The field name differs from its id, refreshLayout, and the view is cast to the library's
    // VerticalSwipeRefreshLayout.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", VerticalSwipeRefreshLayout.class);
    target.tvConfirmRefund = Utils.findRequiredViewAsType(source, R.id.tv_confirm_refund, "field 'tvConfirmRefund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored activity is cleared before its views, so a repeat call stops at the check above.
    this.target = null;

    // Releases the activity's references to each view bound in the constructor.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.llTrainContainer = null;
    target.tvDepartAddress = null;
    target.tvDepartTime = null;
    target.tvDepartDate = null;
    target.tvTrainCode = null;
    target.tvRunTime = null;
    target.tvArriveAddress = null;
    target.tvArriveTime = null;
    target.tvArriveDate = null;
    target.tvSeatName = null;
    target.tvRefundRule = null;
    target.tvPriceDescription = null;
    target.rvPassenger = null;
    target.slContainer = null;
    target.swipeRefreshView = null;
    target.tvConfirmRefund = null;
  }
}
