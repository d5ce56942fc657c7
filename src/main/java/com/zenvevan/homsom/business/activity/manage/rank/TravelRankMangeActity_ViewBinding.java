/*
 * Binds the search field, tab layout, view pager and back button of TravelRankMangeActity by id,
 * searching the given root or the window's decor view. unbind nulls those four fields and the
 * target, and may run only once.
 */
package com.zenvevan.homsom.business.activity.manage.rank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.vp.AutoHeightViewPager;

public class TravelRankMangeActity_ViewBinding implements Unbinder {
    private TravelRankMangeActity target;

    @UiThread
    public TravelRankMangeActity_ViewBinding(TravelRankMangeActity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelRankMangeActity_ViewBinding(TravelRankMangeActity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // provide all four.
        this.target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
        this.target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        this.target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", AutoHeightViewPager.class);
        this.target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelRankMangeActity target = this.target;
        // Guards against a second unbind, since the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etKey = null;
        target.tlTabs = null;
        target.viewPager = null;
        target.llActionbarBack = null;
    }
}
