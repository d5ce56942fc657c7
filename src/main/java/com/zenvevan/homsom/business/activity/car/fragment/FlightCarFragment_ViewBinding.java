/*
 * Connects FlightCarFragment's eleven view fields to the views of its inflated layout and releases
 * them again. The constructor looks up each id in the source view and casts it to the field's
 * type, and unbind clears the same fields. The two lists must change together whenever a bound
 * view is added or removed, or a field will stay set or never be filled.
 */
package com.zenvevan.homsom.business.activity.car.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.youth.banner.Banner;

public class FlightCarFragment_ViewBinding implements Unbinder {
    private FlightCarFragment target;

    @UiThread
    public FlightCarFragment_ViewBinding(FlightCarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type. A layout mismatch therefore fails at bind time rather than as
        // a null later on.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        target.tvDepartTitle = Utils.findRequiredViewAsType(source, R.id.tv_depart_title, "field 'tvDepartTitle'", TextView.class);
        target.tvDepartAddress = Utils.findRequiredViewAsType(source, R.id.tv_depart_address, "field 'tvDepartAddress'", TextView.class);
        target.llDepartAddress = Utils.findRequiredViewAsType(source, R.id.ll_depart_address, "field 'llDepartAddress'", LinearLayout.class);
        target.tvArriveTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrive_title, "field 'tvArriveTitle'", TextView.class);
        target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
        target.llArriveAddress = Utils.findRequiredViewAsType(source, R.id.ll_arrive_address, "field 'llArriveAddress'", LinearLayout.class);
        target.tvTimeCar = Utils.findRequiredViewAsType(source, R.id.tv_time_car, "field 'tvTimeCar'", TextView.class);
        target.llTimeCar = Utils.findRequiredViewAsType(source, R.id.ll_time_car, "field 'llTimeCar'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightCarFragment target = this.target;
        // Clearing target before the fields makes a second unbind call fail with this exception
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the fragment outlive its views without holding them.
        target.banner = null;
        target.tlTabs = null;
        target.tvDepartTitle = null;
        target.tvDepartAddress = null;
        target.llDepartAddress = null;
        target.tvArriveTitle = null;
        target.tvArriveAddress = null;
        target.llArriveAddress = null;
        target.tvTimeCar = null;
        target.llTimeCar = null;
        target.tvSearch = null;
    }
}
