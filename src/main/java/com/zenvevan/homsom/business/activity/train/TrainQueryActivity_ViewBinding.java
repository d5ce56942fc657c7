// Generated code from Butter Knife. Do not modify!
package com.zenvevan.homsom.business.activity.train;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.base.BaseQueryActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TrainQueryActivity_ViewBinding extends BaseQueryActivity_ViewBinding {
  /**
   * Held only from construction until unbind. It is null after unbind, which is how a second call
   * to unbind is caught.
   */
  private TrainQueryActivity target;

  /**
   * Binds against the window's decor view, so each id is searched for in the whole activity
   * layout. The layout must already be set, or the required lookups below find nothing and throw.
   */
  @UiThread
  public TrainQueryActivity_ViewBinding(TrainQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. The base query binding runs first through super, so its fields
   * are filled before the ones below.
   */
  @UiThread
  public TrainQueryActivity_ViewBinding(TrainQueryActivity target, View source) {
    // The base binding does its own lookups here. If one of its required views is missing, it
    // throws before any field of this class is set.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException when the id is absent from source or the
    // view is not of the given class. The quoted field text is used in that message. One missing
    // view ends the binding, so the fields after it stay unset.
    target.rbSingleTrip = Utils.findRequiredViewAsType(source, R.id.rb_single_trip, "field 'rbSingleTrip'", RadioButton.class);
    target.rbRoundTrip = Utils.findRequiredViewAsType(source, R.id.rb_round_trip, "field 'rbRoundTrip'", RadioButton.class);
    target.rgTrain = Utils.findRequiredViewAsType(source, R.id.rg_train, "field 'rgTrain'", RadioGroup.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvDepartCity = Utils.findRequiredViewAsType(source, R.id.tv_depart_city, "field 'tvDepartCity'", TextView.class);
    target.tvDepartCityEn = Utils.findRequiredViewAsType(source, R.id.tv_depart_city_en, "field 'tvDepartCityEn'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvArriveCity = Utils.findRequiredViewAsType(source, R.id.tv_arrive_city, "field 'tvArriveCity'", TextView.class);
    target.tvArriveCityEn = Utils.findRequiredViewAsType(source, R.id.tv_arrive_city_en, "field 'tvArriveCityEn'", TextView.class);
    // viewTab is bound as a plain View, so no type check is made for it.
    target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.tvGoDate = Utils.findRequiredViewAsType(source, R.id.tv_go_date, "field 'tvGoDate'", TextView.class);
    target.tvGoDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_go_date_week, "field 'tvGoDateWeek'", TextView.class);
    target.tvBackDate = Utils.findRequiredViewAsType(source, R.id.tv_back_date, "field 'tvBackDate'", TextView.class);
    target.tvBackDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_back_date_week, "field 'tvBackDateWeek'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvQuickTraveler = Utils.findRequiredViewAsType(source, R.id.rv_quick_traveler, "field 'rvQuickTraveler'", RecyclerView.class);
    target.rvTraveler = Utils.findRequiredViewAsType(source, R.id.rv_traveler, "field 'rvTraveler'", RecyclerView.class);
    target.cbHighSpeedRail = Utils.findRequiredViewAsType(source, R.id.cb_high_speed_rail, "field 'cbHighSpeedRail'", CheckBox.class);
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.llDepartCity = Utils.findRequiredViewAsType(source, R.id.ll_depart_city, "field 'llDepartCity'", LinearLayout.class);
    target.llArriveCity = Utils.findRequiredViewAsType(source, R.id.ll_arrive_city, "field 'llArriveCity'", LinearLayout.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_container, "field 'llDateContainer'", LinearLayout.class);
    target.llBackDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_back_date_container, "field 'llBackDateContainer'", LinearLayout.class);
    target.ivChangeTrain = Utils.findRequiredViewAsType(source, R.id.iv_change_train, "field 'ivChangeTrain'", ImageView.class);
    target.llHighSpeedRail = Utils.findRequiredViewAsType(source, R.id.ll_high_speed_rail, "field 'llHighSpeedRail'", LinearLayout.class);
    target.llSelectTraveler = Utils.findRequiredViewAsType(source, R.id.ll_select_traveler, "field 'llSelectTraveler'", LinearLayout.class);
  }

  /**
   * Clears in the opposite order to binding: this class's views first, then the base fields
   * through super.unbind.
   */
  @Override
  public void unbind() {
    TrainQueryActivity target = this.target;
    // A repeated call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later call fails at the check above, even if clearing
    // below were to stop partway.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not kept alive
    // through the activity after unbind.
    target.rbSingleTrip = null;
    target.rbRoundTrip = null;
    target.rgTrain = null;
    target.tvBusinessType = null;
    target.tvStandard = null;
    target.tvDepartCity = null;
    target.tvDepartCityEn = null;
    target.ivChange = null;
    target.tvArriveCity = null;
    target.tvArriveCityEn = null;
    target.viewTab = null;
    target.tvTotalDay = null;
    target.flBanner = null;
    target.tvGoDate = null;
    target.tvGoDateWeek = null;
    target.tvBackDate = null;
    target.tvBackDateWeek = null;
    target.tvSearch = null;
    target.rvQuickTraveler = null;
    target.rvTraveler = null;
    target.cbHighSpeedRail = null;
    target.llActionbarBack = null;
    target.llDepartCity = null;
    target.llArriveCity = null;
    target.llDateContainer = null;
    target.llBackDateContainer = null;
    target.ivChangeTrain = null;
    target.llHighSpeedRail = null;
    target.llSelectTraveler = null;

    // Runs last, so the base binding's fields are cleared only after every field of this class.
    super.unbind();
  }
}
