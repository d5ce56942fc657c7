/*
 * Extends the base flight view binding with the views only the flight query screen uses: city
 * labels and rows, swap icons, date labels and containers, and the search button. The super
 * constructor binds the shared views first, then this one fills FlightFragment's own fields.
 * unbind reverses that order, clearing its own fields before handing over to the base unbind.
 */
package com.zenvevan.homsom.business.activity.flight.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class FlightFragment_ViewBinding extends BaseFlightFragment_ViewBinding {
  /**
   * Kept apart from the base class's private target so each level can check and clear its own
   * reference.
   */
  private FlightFragment target;

  @UiThread
  public FlightFragment_ViewBinding(FlightFragment target, View source) {
    super(target, source);

    this.target = target;

    // Same lookup rule as the base binding: a missing id or wrong view type fails at once with the
    // quoted field name in the message.
    target.tvDepartCity = Utils.findRequiredViewAsType(source, R.id.tv_depart_city, "field 'tvDepartCity'", TextView.class);
    target.tvDepartCityEn = Utils.findRequiredViewAsType(source, R.id.tv_depart_city_en, "field 'tvDepartCityEn'", TextView.class);
    target.llDepartCity = Utils.findRequiredViewAsType(source, R.id.ll_depart_city, "field 'llDepartCity'", LinearLayout.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.ivChangeFlight = Utils.findRequiredViewAsType(source, R.id.iv_change_flight, "field 'ivChangeFlight'", ImageView.class);
    target.tvArriveCity = Utils.findRequiredViewAsType(source, R.id.tv_arrive_city, "field 'tvArriveCity'", TextView.class);
    target.tvArriveCityEn = Utils.findRequiredViewAsType(source, R.id.tv_arrive_city_en, "field 'tvArriveCityEn'", TextView.class);
    target.llArriveCity = Utils.findRequiredViewAsType(source, R.id.ll_arrive_city, "field 'llArriveCity'", LinearLayout.class);
    target.tvGoDate = Utils.findRequiredViewAsType(source, R.id.tv_go_date, "field 'tvGoDate'", TextView.class);
    target.tvGoDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_go_date_week, "field 'tvGoDateWeek'", TextView.class);
    target.tvBackDate = Utils.findRequiredViewAsType(source, R.id.tv_back_date, "field 'tvBackDate'", TextView.class);
    target.tvBackDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_back_date_week, "field 'tvBackDateWeek'", TextView.class);
    target.llBackDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_back_date_container, "field 'llBackDateContainer'", LinearLayout.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_container, "field 'llDateContainer'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightFragment target = this.target;
    // Throws on a repeated call; because this check runs before super.unbind, the base unbind is
    // reached only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartCity = null;
    target.tvDepartCityEn = null;
    target.llDepartCity = null;
    target.ivChange = null;
    target.ivChangeFlight = null;
    target.tvArriveCity = null;
    target.tvArriveCityEn = null;
    target.llArriveCity = null;
    target.tvGoDate = null;
    target.tvGoDateWeek = null;
    target.tvBackDate = null;
    target.tvBackDateWeek = null;
    target.llBackDateContainer = null;
    target.tvTotalDay = null;
    target.llDateContainer = null;
    target.tvSearch = null;

    // Called last so the shared views are cleared only after this level's target has been
    // released; the base unbind throws if its own bindings were already cleared.
    super.unbind();
  }
}
