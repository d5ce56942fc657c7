/*
 * Binds the views of the international hotel query list screen to fields of
 * IntlHotelQueryListActivity, in the ButterKnife generated-binding style. A constructor looks up
 * each required view by id under a source view and stores it in the matching activity field.
 * unbind() later sets every one of those fields to null and forgets the activity. The two calls
 * must come in that order, and unbind can succeed only once.
 */
package com.zenvevan.homsom.business.activity.intlHotel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

/**
 * Owns the link between one activity instance and its views, from construction until unbind() is
 * called.
 */
public class IntlHotelQueryListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and it also serves as the "already unbound" marker
   * that unbind() checks.
   */
  private IntlHotelQueryListActivity target;

  @UiThread
  public IntlHotelQueryListActivity_ViewBinding(IntlHotelQueryListActivity target) {
    // Searches the window's decor view, so it covers the whole window, including the content set
    // by setContentView; the content must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntlHotelQueryListActivity_ViewBinding(IntlHotelQueryListActivity target, View source) {
    // Stored before the lookups so that unbind() has something to clear even though every lookup
    // writes into the same object.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id and casts it to the given class,
    // failing with an exception if the view is absent. The quoted description names the field in
    // that error.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHotelInfo = Utils.findRequiredViewAsType(source, R.id.tv_hotel_info, "field 'tvHotelInfo'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_container, "field 'llDateContainer'", LinearLayout.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.etHotelKey = Utils.findRequiredViewAsType(source, R.id.et_hotel_key, "field 'etHotelKey'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The field name and the layout id differ here: swipeRefreshView is bound to
    // R.id.refreshLayout, so renaming either one must keep this line in step.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.rvHotels = Utils.findRequiredViewAsType(source, R.id.rv_hotels, "field 'rvHotels'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivSortDown = Utils.findRequiredViewAsType(source, R.id.iv_sort_down, "field 'ivSortDown'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.ivStarPrice = Utils.findRequiredViewAsType(source, R.id.iv_star_price, "field 'ivStarPrice'", ImageView.class);
    target.tvStarPrice = Utils.findRequiredViewAsType(source, R.id.tv_star_price, "field 'tvStarPrice'", TextView.class);
    target.llStarPrice = Utils.findRequiredViewAsType(source, R.id.ll_star_price, "field 'llStarPrice'", LinearLayout.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is read into a local and then cleared, so a second unbind() call finds null and
    // throws instead of nulling fields twice.
    IntlHotelQueryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a field added there needs a
    // matching line, or the activity keeps a reference to that view.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.tvHotelInfo = null;
    target.tvStandard = null;
    target.llDateContainer = null;
    target.tvCheckInDate = null;
    target.tvCheckOutDate = null;
    target.etHotelKey = null;
    target.tvSearch = null;
    target.swipeRefreshView = null;
    target.rvHotels = null;
    target.llEmpty = null;
    target.ivSortDown = null;
    target.tvSort = null;
    target.llSort = null;
    target.ivStarPrice = null;
    target.tvStarPrice = null;
    target.llStarPrice = null;
    target.ivScreen = null;
    target.tvScreen = null;
    target.llScreen = null;
    target.llBottomContainer = null;
  }
}
