// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.flight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.MarqueeTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of FlightQueryDetailsActivity by id into its fields, and clears them again in
 * unbind. A null target marks bindings that are already cleared.
 */
public class FlightQueryDetailsActivity_ViewBinding implements Unbinder {
  private FlightQueryDetailsActivity target;

  /**
   * Searches the window's decor view, which only holds these ids after the activity's content view
   * has been set.
   */
  @UiThread
  public FlightQueryDetailsActivity_ViewBinding(FlightQueryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view has the wrong class.
   * Fields before a failing lookup stay assigned.
   */
  @UiThread
  public FlightQueryDetailsActivity_ViewBinding(FlightQueryDetailsActivity target, View source) {
    this.target = target;

    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    // tv_title must be a MarqueeTextView in this layout. A plain TextView under that id fails the
    // class check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.llFlightContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_container, "field 'llFlightContainer'", LinearLayout.class);
    target.llFlightLowPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_low_price_container, "field 'llFlightLowPriceContainer'", LinearLayout.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbFirstClass = Utils.findRequiredViewAsType(source, R.id.rb_first_class, "field 'rbFirstClass'", RadioButton.class);
    target.rbEconomyClass = Utils.findRequiredViewAsType(source, R.id.rb_economy_class, "field 'rbEconomyClass'", RadioButton.class);
    target.rgCabin = Utils.findRequiredViewAsType(source, R.id.rg_cabin, "field 'rgCabin'", RadioGroup.class);
    // Uses findRequiredView with no class check because viewTab is a plain View field, so any view
    // type with this id is accepted.
    target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
    target.llCabin = Utils.findRequiredViewAsType(source, R.id.ll_cabin, "field 'llCabin'", LinearLayout.class);
    target.rvCabins = Utils.findRequiredViewAsType(source, R.id.rv_cabins, "field 'rvCabins'", RecyclerView.class);
    target.llNotCabin = Utils.findRequiredViewAsType(source, R.id.ll_not_cabin, "field 'llNotCabin'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightQueryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these run, any later use of these activity fields dereferences null.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.llFlightContainer = null;
    target.llFlightLowPriceContainer = null;
    target.rbAll = null;
    target.rbFirstClass = null;
    target.rbEconomyClass = null;
    target.rgCabin = null;
    target.viewTab = null;
    target.llCabin = null;
    target.rvCabins = null;
    target.llNotCabin = null;
    target.ivLoading = null;
  }
}
