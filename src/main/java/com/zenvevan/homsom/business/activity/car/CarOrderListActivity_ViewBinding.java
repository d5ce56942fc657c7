/*
 * Binds the car order list screen's views to the activity's fields and clears them again, on top
 * of the base order-list binding. The constructors look up each view by id under a root view and
 * throw if one is missing or has the wrong type. The base binding sets its fields before this
 * class sets its own, and unbind clears this class's fields before the base clears its own. unbind
 * may run only once per instance; a second call throws.
 */
package com.zenvevan.homsom.business.activity.car;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity_ViewBinding;

public class CarOrderListActivity_ViewBinding extends BaseOrderListActivity_ViewBinding {
  /**
   * Held only until unbind, which sets it to null so that a repeated unbind can tell the bindings
   * are already gone.
   */
  private CarOrderListActivity target;

  @UiThread
  public CarOrderListActivity_ViewBinding(CarOrderListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarOrderListActivity_ViewBinding(CarOrderListActivity target, View source) {
    // The base binding runs first, so the fields it binds are in place before the ones below.
    super(target, source);

    this.target = target;

    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.swTravel = Utils.findRequiredViewAsType(source, R.id.sw_travel, "field 'swTravel'", Switch.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbOrderAll = Utils.findRequiredViewAsType(source, R.id.rb_order_all, "field 'rbOrderAll'", RadioButton.class);
    target.rbOrderPendingConfirm = Utils.findRequiredViewAsType(source, R.id.rb_order_pending_confirm, "field 'rbOrderPendingConfirm'", RadioButton.class);
    target.rbOrderPendingTrip = Utils.findRequiredViewAsType(source, R.id.rb_order_pending_trip, "field 'rbOrderPendingTrip'", RadioButton.class);
    target.rbOrderInTrip = Utils.findRequiredViewAsType(source, R.id.rb_order_in_trip, "field 'rbOrderInTrip'", RadioButton.class);
    target.rbOrderComplete = Utils.findRequiredViewAsType(source, R.id.rb_order_complete, "field 'rbOrderComplete'", RadioButton.class);
    target.rbOrderCancel = Utils.findRequiredViewAsType(source, R.id.rb_order_cancel, "field 'rbOrderCancel'", RadioButton.class);
    target.rgTravel = Utils.findRequiredViewAsType(source, R.id.rg_travel, "field 'rgTravel'", RadioGroup.class);
    // Bound as a plain View, so no type check is made for this field.
    target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
    target.rvCarOrder = Utils.findRequiredViewAsType(source, R.id.rv_car_order, "field 'rvCarOrder'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarOrderListActivity target = this.target;
    // Throws on a second unbind, since the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so this binding no longer refers to the activity even
    // if a later step fails.
    this.target = null;

    target.llActionbarBack = null;
    target.swTravel = null;
    target.etName = null;
    target.rbOrderAll = null;
    target.rbOrderPendingConfirm = null;
    target.rbOrderPendingTrip = null;
    target.rbOrderInTrip = null;
    target.rbOrderComplete = null;
    target.rbOrderCancel = null;
    target.rgTravel = null;
    target.viewTab = null;
    target.rvCarOrder = null;
    target.swipeRefreshView = null;

    // The base fields are released last, which reverses the order in which the constructor bound
    // them.
    super.unbind();
  }
}
