/*
 * Looks up six views of the flight query screen under a root view, stores them in the activity's
 * fields, and nulls those fields on unbind. It implements Unbinder directly, with no base binding
 * to chain to. Each lookup is required, so a missing or mistyped view makes construction fail, and
 * the quoted field name appears in that error.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.vp.AutoHeightViewPager;

/**
 * 功    能：机票查询
 */
public class FlightQueryActivity_ViewBinding implements Unbinder {

    @UiThread
    public FlightQueryActivity_ViewBinding(FlightQueryActivity target) {
        // Uses the window's decor view as the root, so the content view must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlightQueryActivity_ViewBinding(FlightQueryActivity target, View view) {
        this.target = target;

        target.llActionbarBack = Utils.findRequiredViewAsType(view, R.id.ll_actionbar_back, "field 'llActionbarBack'",
                LinearLayout.class);
        target.tvBusinessType = Utils.findRequiredViewAsType(view, R.id.tv_business_type, "field 'tvBusinessType'",
                TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(view, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.flBanner = Utils.findRequiredViewAsType(view, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
        target.tlTabs = Utils.findRequiredViewAsType(view, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.vp_content, "field 'viewPager'",
                AutoHeightViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FlightQueryActivity target = this.target;
        // Unbinding works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.llActionbarBack = null;
        target.tvBusinessType = null;
        target.tvStandard = null;
        target.flBanner = null;
        target.tlTabs = null;
        target.viewPager = null;
    }

    /**
     * Cleared by unbind before the view fields are nulled, which marks the binding as spent.
     */
    private FlightQueryActivity target;
}
