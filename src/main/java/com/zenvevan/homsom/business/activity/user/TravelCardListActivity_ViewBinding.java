/*
 * Binds the activity's four view fields by id and clears them again on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.zenvevan.homsom.business.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class TravelCardListActivity_ViewBinding implements Unbinder {
  private TravelCardListActivity target;

  @UiThread
  public TravelCardListActivity_ViewBinding(TravelCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelCardListActivity_ViewBinding(TravelCardListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view is not
    // of the expected type.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rvTravelCard = Utils.findRequiredViewAsType(source, R.id.rv_travel_card, "field 'rvTravelCard'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelCardListActivity target = this.target;
    // Unbinding a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActionbarBack = null;
    target.tvConfirm = null;
    target.rvTravelCard = null;
    target.llEmpty = null;
  }
}
