/*
 * Binds KefuFragment's view fields by looking up each id in the given root view and casting it to
 * the field's type, then clears them again in unbind. The constructor needs the inflated layout as
 * source, and unbind can succeed only once per binding.
 */
package com.zenvevan.homsom.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class KefuFragment_ViewBinding implements Unbinder {
    private KefuFragment target;

    @UiThread
    public KefuFragment_ViewBinding(KefuFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // quoted string names the field in that error.
        target.ivThemeBg = Utils.findRequiredViewAsType(source, R.id.iv_theme_bg, "field 'ivThemeBg'", ImageView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
        // This id comes from the core library's R class, not the app's own.
        target.scrollView = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.ivCallKefu = Utils.findRequiredViewAsType(source, R.id.iv_call_kefu, "field 'ivCallKefu'", ImageView.class);
        target.ivCallPhone = Utils.findRequiredViewAsType(source,R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);

        target.llTraffic = Utils.findRequiredViewAsType(source,R.id.ll_traffic, "field 'llTraffic'", LinearLayout.class);
        target.rvTraffic = Utils.findRequiredViewAsType(source, R.id.rv_traffic, "field 'rvTraffic'", RecyclerView.class);

        target.llMoreConsultation = Utils.findRequiredViewAsType(source, R.id.ll_more_consultation, "field 'llMoreConsultation'", LinearLayout.class);
        target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KefuFragment target = this.target;
        // A second call throws here because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before the fields are cleared, so the binding stops referencing the
        // fragment.
        this.target = null;

        target.ivThemeBg = null;
        target.swipeRefreshView = null;
        target.scrollView = null;
        target.ivCallKefu = null;
        target.ivCallPhone = null;
        target.llTraffic = null;
        target.rvTraffic = null;
        target.llMoreConsultation = null;
        target.rvOther = null;
    }
}
