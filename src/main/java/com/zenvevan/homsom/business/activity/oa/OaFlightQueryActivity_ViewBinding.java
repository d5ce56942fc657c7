/*
 * Attaches the flight query screen's view fields to the views with matching ids under a root view,
 * and detaches them again. The constructor first lets the base binding set its own fields, then
 * looks up each field of this screen by id and type. unbind reverses this: it nulls every field
 * set here and then hands over to the base unbind. Each binding can be unbound once; a second call
 * fails.
 */
package com.zenvevan.homsom.business.activity.oa;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.base.BaseOAQueryActivity_ViewBinding;

public class OaFlightQueryActivity_ViewBinding extends BaseOAQueryActivity_ViewBinding {
  /**
   * The activity whose fields were set; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private OaFlightQueryActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * window's view tree rather than one subtree.
   */
  @UiThread
  public OaFlightQueryActivity_ViewBinding(OaFlightQueryActivity target) {
    // Delegates to the two-argument constructor, which does all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OaFlightQueryActivity_ViewBinding(OaFlightQueryActivity target, View source) {
    // Runs first so the base class's bindings exist before this class adds its own fields.
    super(target, source);

    // Keeps the target so unbind can later clear the same fields.
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class, naming the quoted field in the message. A layout change that drops or retypes one of
    // these views therefore fails as soon as the screen binds, not later at first use.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.llSingleContainer = Utils.findRequiredViewAsType(source, R.id.ll_single_container, "field 'llSingleContainer'", LinearLayout.class);
    target.llMultiContainer = Utils.findRequiredViewAsType(source, R.id.ll_multi_container, "field 'llMultiContainer'", LinearLayout.class);
    target.tvFromCity = Utils.findRequiredViewAsType(source, R.id.tv_from_city, "field 'tvFromCity'", TextView.class);
    target.tvFromCityEn = Utils.findRequiredViewAsType(source, R.id.tv_from_city_en, "field 'tvFromCityEn'", TextView.class);
    target.llFromCity = Utils.findRequiredViewAsType(source, R.id.ll_from_city, "field 'llFromCity'", LinearLayout.class);
    target.ivChangeSingle = Utils.findRequiredViewAsType(source, R.id.iv_change_single, "field 'ivChangeSingle'", ImageView.class);
    target.ivChangeFlightSingle = Utils.findRequiredViewAsType(source, R.id.iv_change_flight_single, "field 'ivChangeFlightSingle'", ImageView.class);
    target.tvToCity = Utils.findRequiredViewAsType(source, R.id.tv_to_city, "field 'tvToCity'", TextView.class);
    target.tvToCityEn = Utils.findRequiredViewAsType(source, R.id.tv_to_city_en, "field 'tvToCityEn'", TextView.class);
    target.llToCity = Utils.findRequiredViewAsType(source, R.id.ll_to_city, "field 'llToCity'", LinearLayout.class);
    target.tvDepartDate = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tvDepartDate'", TextView.class);
    target.tvDepartDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_depart_date_week, "field 'tvDepartDateWeek'", TextView.class);
    target.tvBackDate = Utils.findRequiredViewAsType(source, R.id.tv_back_date, "field 'tvBackDate'", TextView.class);
    target.tvBackDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_back_date_week, "field 'tvBackDateWeek'", TextView.class);
    target.llBackDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_back_date_container, "field 'llBackDateContainer'", LinearLayout.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_container, "field 'llDateContainer'", LinearLayout.class);
    target.llSegmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_segment_container, "field 'llSegmentContainer'", LinearLayout.class);
    target.llAddSegment = Utils.findRequiredViewAsType(source, R.id.ll_add_segment, "field 'llAddSegment'", LinearLayout.class);
    // Both traveller lists must be RecyclerViews; any other view type under these ids makes the
    // lookup throw.
    target.rvQuickTraveler = Utils.findRequiredViewAsType(source, R.id.rv_quick_traveler, "field 'rvQuickTraveler'", RecyclerView.class);
    target.rvTraveler = Utils.findRequiredViewAsType(source, R.id.rv_traveler, "field 'rvTraveler'", RecyclerView.class);
    target.llSelectTraveler = Utils.findRequiredViewAsType(source, R.id.ll_select_traveler, "field 'llSelectTraveler'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has a
    // reference to work on.
    OaFlightQueryActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set, so the activity no longer holds these views
    // after unbinding.
    target.llActionbarBack = null;
    target.flBanner = null;
    target.tvStandard = null;
    target.llContainer = null;
    target.tlTabs = null;
    target.llSingleContainer = null;
    target.llMultiContainer = null;
    target.tvFromCity = null;
    target.tvFromCityEn = null;
    target.llFromCity = null;
    target.ivChangeSingle = null;
    target.ivChangeFlightSingle = null;
    target.tvToCity = null;
    target.tvToCityEn = null;
    target.llToCity = null;
    target.tvDepartDate = null;
    target.tvDepartDateWeek = null;
    target.tvBackDate = null;
    target.tvBackDateWeek = null;
    target.llBackDateContainer = null;
    target.tvTotalDay = null;
    target.llDateContainer = null;
    target.llSegmentContainer = null;
    target.llAddSegment = null;
    target.rvQuickTraveler = null;
    target.rvTraveler = null;
    target.llSelectTraveler = null;
    target.tvSearch = null;

    // Runs last, so the base class clears its own fields only after this class's fields are gone,
    // the reverse of construction order.
    super.unbind();
  }
}
