/*
 * Binds the activity's view fields by id from a source view, which defaults to the window's decor
 * view, and sets them back to null on unbind. Each lookup goes through findRequiredViewAsType with
 * the field's name, so a missing or mistyped view fails while binding.
 */
package com.zenvevan.homsom.business.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;

public class TravelerManageActivity_ViewBinding implements Unbinder {
  private TravelerManageActivity target;

  @UiThread
  public TravelerManageActivity_ViewBinding(TravelerManageActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelerManageActivity_ViewBinding(TravelerManageActivity target, View source) {
    this.target = target;

    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.ivAddTraveler = Utils.findRequiredViewAsType(source, R.id.iv_add_traveler, "field 'ivAddTraveler'", ImageView.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'tlMain'", TabLayout.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.rvTraveler = Utils.findRequiredViewAsType(source, R.id.rv_traveler, "field 'rvTraveler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelerManageActivity target = this.target;
    // Unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActionbarBack = null;
    target.ivAddTraveler = null;
    target.llDialog = null;
    target.etName = null;
    target.tlMain = null;
    target.swipeRefreshView = null;
    target.rvTraveler = null;
  }
}
