/*
 * Fills the hotel query list screen's view fields from its layout and later clears them. Each
 * constructor looks up every view by resource id under a root view and writes it into the matching
 * field of the target activity. unbind() reverses this by setting all those fields to null, and it
 * can be called only once per binding. A binding must be built before the activity reads any of
 * these fields.
 */
package com.zenvevan.homsom.business.activity.hotel;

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

public class HotelQueryListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound until unbind() runs; its being null is the sign that the
   * binding has already been cleared.
   */
  private HotelQueryListActivity target;

  @UiThread
  public HotelQueryListActivity_ViewBinding(HotelQueryListActivity target) {
    // Searches the whole window from the decor view, so this constructor only works after the
    // activity's content view is set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelQueryListActivity_ViewBinding(HotelQueryListActivity target, View source) {
    // Keeping the target lets unbind() clear exactly the fields filled here.
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field in that error; so layout and field types must stay in step.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHotelInfo = Utils.findRequiredViewAsType(source, R.id.tv_hotel_info, "field 'tvHotelInfo'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_container, "field 'llDateContainer'", LinearLayout.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.etHotelKey = Utils.findRequiredViewAsType(source, R.id.et_hotel_key, "field 'etHotelKey'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // This field is bound to the id refreshLayout, not an id shaped like the field name, so
    // renaming that layout id means changing this line.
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
    HotelQueryListActivity target = this.target;
    // Guards against double unbinding: the first call clears the target, so a second call reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself no longer refers to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to the views; code that reads these
    // fields after unbinding gets null.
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
