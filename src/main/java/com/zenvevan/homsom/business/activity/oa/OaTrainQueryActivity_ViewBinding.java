/*
 * Fills the train-query activity's view fields by looking up each view by resource id under a
 * source view, then clears them again in unbind. The constructor calls the base binding's
 * constructor before it does its own lookups. unbind clears this class's fields first and calls
 * the base unbind last, so teardown runs in the reverse order of setup. The target field is set
 * while bindings are live and null once they are cleared, and unbind relies on it to refuse a
 * second call.
 */
package com.zenvevan.homsom.business.activity.oa;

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
import com.zenvevan.homsom.business.activity.base.BaseOAQueryActivity_ViewBinding;

public class OaTrainQueryActivity_ViewBinding extends BaseOAQueryActivity_ViewBinding {
    /**
     * The activity whose fields are filled. It is set by the constructor and set back to null by
     * unbind, so null means the bindings are already cleared.
     */
    private OaTrainQueryActivity target;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's content can be
     * found. The content view must already be set, or the required lookups below throw.
     */
    @UiThread
    public OaTrainQueryActivity_ViewBinding(OaTrainQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OaTrainQueryActivity_ViewBinding(OaTrainQueryActivity target, View source) {
        // Java requires the base constructor to run first, so the base binding does its lookups
        // before any of this class's fields are assigned.
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing under the source view or the view is
        // not of the given class. The quoted field description appears in that error, so the
        // layout and the field types must stay in step.
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
        target.rbSingleTrip = Utils.findRequiredViewAsType(source, R.id.rb_single_trip, "field 'rbSingleTrip'", RadioButton.class);
        target.rbRoundTrip = Utils.findRequiredViewAsType(source, R.id.rb_round_trip, "field 'rbRoundTrip'", RadioButton.class);
        target.rgTrain = Utils.findRequiredViewAsType(source, R.id.rg_train, "field 'rgTrain'", RadioGroup.class);
        // This lookup does no cast, so the field is a plain View and any view class in the layout
        // fits it.
        target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
        target.tvDepartCity = Utils.findRequiredViewAsType(source, R.id.tv_depart_city, "field 'tvDepartCity'", TextView.class);
        target.tvDepartCityEn = Utils.findRequiredViewAsType(source, R.id.tv_depart_city_en, "field 'tvDepartCityEn'", TextView.class);
        target.llDepartCity = Utils.findRequiredViewAsType(source, R.id.ll_depart_city, "field 'llDepartCity'", LinearLayout.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.ivChangeTrain = Utils.findRequiredViewAsType(source, R.id.iv_change_train, "field 'ivChangeTrain'", ImageView.class);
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
        target.llHighSpeedRail = Utils.findRequiredViewAsType(source, R.id.ll_high_speed_rail, "field 'llHighSpeedRail'", LinearLayout.class);
        target.cbHighSpeedRail = Utils.findRequiredViewAsType(source, R.id.cb_high_speed_rail, "field 'cbHighSpeedRail'", CheckBox.class);
        // Only the two RecyclerView references are bound here. Adapters and layout managers are
        // not set here.
        target.rvQuickTraveler = Utils.findRequiredViewAsType(source, R.id.rv_quick_traveler, "field 'rvQuickTraveler'", RecyclerView.class);
        target.rvTraveler = Utils.findRequiredViewAsType(source, R.id.rv_traveler, "field 'rvTraveler'", RecyclerView.class);
        target.llSelectTraveler = Utils.findRequiredViewAsType(source, R.id.ll_select_traveler, "field 'llSelectTraveler'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local before clearing it, so the nulling below still has the
        // activity to work on.
        OaTrainQueryActivity target = this.target;
        // A second unbind on the same binding fails here, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every view bound above, so the fields no longer point
        // into a hierarchy that is being torn down.
        target.llActionbarBack = null;
        target.tvBusinessType = null;
        target.tvStandard = null;
        target.llContainer = null;
        target.flBanner = null;
        target.rbSingleTrip = null;
        target.rbRoundTrip = null;
        target.rgTrain = null;
        target.viewTab = null;
        target.tvDepartCity = null;
        target.tvDepartCityEn = null;
        target.llDepartCity = null;
        target.ivChange = null;
        target.ivChangeTrain = null;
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
        target.llHighSpeedRail = null;
        target.cbHighSpeedRail = null;
        target.rvQuickTraveler = null;
        target.rvTraveler = null;
        target.llSelectTraveler = null;
        target.tvSearch = null;

        // Runs last, so the base binding clears its own fields after this class's fields are gone.
        super.unbind();
    }
}
