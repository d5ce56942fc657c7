/*
 * Uses ButterKnife helpers to bind each view field of TrainChangeActivity to the view with the
 * matching ID under a root view. The root defaults to the window's decor view. unbind clears the
 * target reference and then every bound field.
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

public class TrainChangeActivity_ViewBinding implements Unbinder {
  private TrainChangeActivity target;

  @UiThread
  public TrainChangeActivity_ViewBinding(TrainChangeActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainChangeActivity_ViewBinding(TrainChangeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the ID is missing or the view is not
    // of the given type.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTrainContainer = Utils.findRequiredViewAsType(source, R.id.ll_train_container, "field 'llTrainContainer'", LinearLayout.class);
    target.tvOriginTrip = Utils.findRequiredViewAsType(source, R.id.tv_origin_trip, "field 'tvOriginTrip'", TextView.class);
    target.llOriginTripContainer = Utils.findRequiredViewAsType(source, R.id.ll_origin_trip_container, "field 'llOriginTripContainer'", LinearLayout.class);
    // The field only needs a plain View, so no type check is made.
    target.vOriginLine = Utils.findRequiredView(source, R.id.v_origin_line, "field 'vOriginLine'");
    target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
    target.tvConfirmChange = Utils.findRequiredViewAsType(source, R.id.tv_confirm_change, "field 'tvConfirmChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainChangeActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind call fails at the
    // check above.
    this.target = null;

    target.llActionbarBack = null;
    target.tvTitle = null;
    target.llTrainContainer = null;
    target.tvOriginTrip = null;
    target.llOriginTripContainer = null;
    target.vOriginLine = null;
    target.rvPassenger = null;
    target.slContainer = null;
    target.tvConfirmChange = null;
  }
}
