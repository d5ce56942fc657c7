/*
 * Butter Knife binding for the flight query dialog: the constructor looks up each bound field's
 * view by id under a root view and assigns it to the dialog. A view that is missing or of the
 * wrong type makes the lookup throw, and the error message names the field. unbind nulls every
 * field and can run only once.
 */
package com.zenvevan.homsom.business.widget.dialog.car;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;

public class CarFlightQueryDialog_ViewBinding implements Unbinder {
  private CarFlightQueryDialog target;

  @UiThread
  public CarFlightQueryDialog_ViewBinding(CarFlightQueryDialog target) {
    // Uses the dialog window's decor view as the root, so the window and its content must exist
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarFlightQueryDialog_ViewBinding(CarFlightQueryDialog target, View source) {
    this.target = target;

    // Each lookup is required; the quoted field name appears in the exception if the id is absent
    // or the view has another type.
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.tvFromCity = Utils.findRequiredViewAsType(source, R.id.tv_from_city, "field 'tvFromCity'", TextView.class);
    target.tvFromCityEn = Utils.findRequiredViewAsType(source, R.id.tv_from_city_en, "field 'tvFromCityEn'", TextView.class);
    target.llFromCity = Utils.findRequiredViewAsType(source, R.id.ll_from_city, "field 'llFromCity'", LinearLayout.class);
    target.tvToCity = Utils.findRequiredViewAsType(source, R.id.tv_to_city, "field 'tvToCity'", TextView.class);
    target.tvToCityEn = Utils.findRequiredViewAsType(source, R.id.tv_to_city_en, "field 'tvToCityEn'", TextView.class);
    target.llToCity = Utils.findRequiredViewAsType(source, R.id.ll_to_city, "field 'llToCity'", LinearLayout.class);
    target.ivChangeFlight = Utils.findRequiredViewAsType(source, R.id.iv_change_flight, "field 'ivChangeFlight'", ImageView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.llFlightCityContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_city_container, "field 'llFlightCityContainer'", LinearLayout.class);
    target.etFlightNo = Utils.findRequiredViewAsType(source, R.id.et_flight_no, "field 'etFlightNo'", EditText.class);
    target.llFlightNoContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_no_container, "field 'llFlightNoContainer'", LinearLayout.class);
    target.llQueryContainer = Utils.findRequiredViewAsType(source, R.id.ll_query_container, "field 'llQueryContainer'", LinearLayout.class);
    target.llFlightNo = Utils.findRequiredViewAsType(source, R.id.ll_flight_no, "field 'llFlightNo'", LinearLayout.class);
    target.rvFlightNo = Utils.findRequiredViewAsType(source, R.id.rv_flight_no, "field 'rvFlightNo'", RecyclerView.class);
    target.tvDepartDate = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tvDepartDate'", TextView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_container, "field 'llDateContainer'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFlightQueryDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    // Drops each view reference held by the dialog once the bindings are released.
    target.llCancel = null;
    target.tlTabs = null;
    target.tvFromCity = null;
    target.tvFromCityEn = null;
    target.llFromCity = null;
    target.tvToCity = null;
    target.tvToCityEn = null;
    target.llToCity = null;
    target.ivChangeFlight = null;
    target.ivChange = null;
    target.llFlightCityContainer = null;
    target.etFlightNo = null;
    target.llFlightNoContainer = null;
    target.llQueryContainer = null;
    target.llFlightNo = null;
    target.rvFlightNo = null;
    target.tvDepartDate = null;
    target.llDateContainer = null;
    target.tvSearch = null;
  }
}
