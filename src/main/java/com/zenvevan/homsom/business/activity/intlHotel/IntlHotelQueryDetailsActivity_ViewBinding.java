// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.intlHotel;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.homsom.jingsuanpan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the view fields of IntlHotelQueryDetailsActivity to their views in the layout and clears
 * them again. The one-argument constructor passes the window's decor view to the two-argument one,
 * which does the lookups. unbind nulls the same fields and the stored target.
 */
public class IntlHotelQueryDetailsActivity_ViewBinding implements Unbinder {
  private IntlHotelQueryDetailsActivity target;

  @UiThread
  public IntlHotelQueryDetailsActivity_ViewBinding(IntlHotelQueryDetailsActivity target) {
    // The decor view is the root of the whole window, so every ID in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntlHotelQueryDetailsActivity_ViewBinding(IntlHotelQueryDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing under source or the view has another type, so the
    // layout must carry all seven views.
    target.exHotelView = Utils.findRequiredViewAsType(source, R.id.ex_hotel_view, "field 'exHotelView'", ExpandableListView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntlHotelQueryDetailsActivity target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exHotelView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llTopBack = null;
    target.llTopContainer = null;
    target.llActionbarBack = null;
    target.swipeRefreshView = null;
  }
}
