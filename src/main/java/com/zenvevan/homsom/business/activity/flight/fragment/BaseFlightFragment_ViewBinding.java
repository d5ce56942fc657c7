/*
 * Connects a BaseFlightFragment to the views of its inflated layout and later detaches them. The
 * constructor looks up each required view by resource id in the source view and stores it in the
 * matching fragment field. unbind clears those fields again, and one binding instance can be
 * unbound only once.
 */
package com.zenvevan.homsom.business.activity.flight.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class BaseFlightFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private BaseFlightFragment target;

  @UiThread
  public BaseFlightFragment_ViewBinding(BaseFlightFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so the layout must contain all of these views.
    target.tvCabinDomestic = Utils.findRequiredViewAsType(source, R.id.tv_cabin_domestic, "field 'tvCabinDomestic'", TextView.class);
    target.llCabinDomestic = Utils.findRequiredViewAsType(source, R.id.ll_cabin_domestic, "field 'llCabinDomestic'", LinearLayout.class);
    target.vCabinLine = Utils.findRequiredView(source, R.id.v_cabin_line, "field 'vCabinLine'");
    target.tvCabinIntl = Utils.findRequiredViewAsType(source, R.id.tv_cabin_intl, "field 'tvCabinIntl'", TextView.class);
    target.llCabinIntl = Utils.findRequiredViewAsType(source, R.id.ll_cabin_intl, "field 'llCabinIntl'", LinearLayout.class);
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tv_adult_count, "field 'tvAdultCount'", TextView.class);
    target.llAdultCount = Utils.findRequiredViewAsType(source, R.id.ll_adult_count, "field 'llAdultCount'", LinearLayout.class);
    target.rvQuickTraveler = Utils.findRequiredViewAsType(source, R.id.rv_quick_traveler, "field 'rvQuickTraveler'", RecyclerView.class);
    target.rvTraveler = Utils.findRequiredViewAsType(source, R.id.rv_traveler, "field 'rvTraveler'", RecyclerView.class);
    target.llSelectTraveler = Utils.findRequiredViewAsType(source, R.id.ll_select_traveler, "field 'llSelectTraveler'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFlightFragment target = this.target;
    // A second unbind call throws here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the fragment object itself
    // lives on.
    target.tvCabinDomestic = null;
    target.llCabinDomestic = null;
    target.vCabinLine = null;
    target.tvCabinIntl = null;
    target.llCabinIntl = null;
    target.tvAdultCount = null;
    target.llAdultCount = null;
    target.rvQuickTraveler = null;
    target.rvTraveler = null;
    target.llSelectTraveler = null;
  }
}
