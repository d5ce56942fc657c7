// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.amap.api.maps2d.MapView;
import com.homsom.jingsuanpan.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for MapCarActivity. The constructor finds each view by id in the source
 * view and assigns it to the matching activity field; unbind clears those fields again.
 */
public class MapCarActivity_ViewBinding implements Unbinder {
  private MapCarActivity target;

  @UiThread
  public MapCarActivity_ViewBinding(MapCarActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapCarActivity_ViewBinding(MapCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.gdmap_view, "field 'mMapView'", MapView.class);
    // This id comes from the library module's R class, not the app's.
    target.llBottomSheet = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.design_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.rvCarType = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'rvCarType'", RecyclerView.class);
    target.rvCarPrice = Utils.findRequiredViewAsType(source, R.id.rv_car_price, "field 'rvCarPrice'", RecyclerView.class);
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapCarActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity holding view references after unbinding.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.tvNext = null;
    target.mMapView = null;
    target.llBottomSheet = null;
    target.rvCarType = null;
    target.rvCarPrice = null;
    target.llNoResult = null;
    target.tvBack = null;
  }
}
