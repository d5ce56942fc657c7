/*
 * Attaches the views of the train query list screen to the activity's fields, then detaches them
 * later. The constructor looks up each view by its resource id under a root view, casts it to the
 * field's type and assigns it. Butter Knife's Utils.findRequiredViewAsType does the lookup and
 * throws if a view is missing or has the wrong type, so the layout must contain every id below.
 * unbind() clears all of those fields and the stored activity, and it may run only once per
 * binding.
 */
package com.zenvevan.homsom.business.activity.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TrainQueryListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; a null value here marks the bindings as already
   * cleared.
   */
  private TrainQueryListActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found;
   * the content view must be set before this runs.
   */
  @UiThread
  public TrainQueryListActivity_ViewBinding(TrainQueryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same lookups can run against a view other than the decor
   * view.
   */
  @UiThread
  public TrainQueryListActivity_ViewBinding(TrainQueryListActivity target, View source) {
    this.target = target;

    // The quoted text names the field and appears in the exception message when the id is missing
    // or has an unexpected type.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRouteTotal = Utils.findRequiredViewAsType(source, R.id.tv_route_total, "field 'tvRouteTotal'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvChangeArriveCity = Utils.findRequiredViewAsType(source, R.id.tv_change_arrive_city, "field 'tvChangeArriveCity'", TextView.class);
    target.lvTrains = Utils.findRequiredViewAsType(source, R.id.lv_trains, "field 'lvTrains'", ListView.class);
    // The field name differs from its id, refreshLayout, and the view is cast to the
    // SmartRefreshLayout RefreshLayout interface rather than to a concrete class.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", RefreshLayout.class);
    target.tvTrainInfoGo = Utils.findRequiredViewAsType(source, R.id.tv_train_info_go, "field 'tvTrainInfoGo'", TextView.class);
    target.llTrainGoInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_train_go_info_container, "field 'llTrainGoInfoContainer'", LinearLayout.class);
    target.ivSortDepart = Utils.findRequiredViewAsType(source, R.id.iv_sort_depart, "field 'ivSortDepart'", ImageView.class);
    target.tvSortDepart = Utils.findRequiredViewAsType(source, R.id.tv_sort_depart, "field 'tvSortDepart'", TextView.class);
    target.llSortDepart = Utils.findRequiredViewAsType(source, R.id.ll_sort_depart, "field 'llSortDepart'", LinearLayout.class);
    target.ivSortArrive = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrive, "field 'ivSortArrive'", ImageView.class);
    target.tvSortArrive = Utils.findRequiredViewAsType(source, R.id.tv_sort_arrive, "field 'tvSortArrive'", TextView.class);
    target.llSortArrive = Utils.findRequiredViewAsType(source, R.id.ll_sort_arrive, "field 'llSortArrive'", LinearLayout.class);
    target.ivSortTime = Utils.findRequiredViewAsType(source, R.id.iv_sort_time, "field 'ivSortTime'", ImageView.class);
    target.tvSortTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_time, "field 'tvSortTime'", TextView.class);
    target.llSortTime = Utils.findRequiredViewAsType(source, R.id.ll_sort_time, "field 'llSortTime'", LinearLayout.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local first so the field can be cleared before the views are
    // released.
    TrainQueryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views makes any later call fail at the null check above.
    this.target = null;

    // Drops the activity's references to its views, one per field bound in the constructor.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.tvRouteTotal = null;
    target.tvStandard = null;
    target.tvChangeArriveCity = null;
    target.lvTrains = null;
    target.swipeRefreshView = null;
    target.tvTrainInfoGo = null;
    target.llTrainGoInfoContainer = null;
    target.ivSortDepart = null;
    target.tvSortDepart = null;
    target.llSortDepart = null;
    target.ivSortArrive = null;
    target.tvSortArrive = null;
    target.llSortArrive = null;
    target.ivSortTime = null;
    target.tvSortTime = null;
    target.llSortTime = null;
    target.ivScreen = null;
    target.tvScreen = null;
    target.llScreen = null;
    target.llBottomContainer = null;
    target.llEmpty = null;
  }
}
