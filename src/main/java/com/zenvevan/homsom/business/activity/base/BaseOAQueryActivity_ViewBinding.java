/*
 * Looks up rvQuickTraveler, rvTraveler and llSelectTraveler of a BaseOAQueryActivity from a source
 * view and clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails when
 * the id is absent or the view has another type.
 */
package com.zenvevan.homsom.business.activity.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class BaseOAQueryActivity_ViewBinding implements Unbinder {
    private BaseOAQueryActivity target;

    @UiThread
    public BaseOAQueryActivity_ViewBinding(BaseOAQueryActivity target) {
        // With no source view given, the lookups run against the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseOAQueryActivity_ViewBinding(BaseOAQueryActivity target, View source) {
        this.target = target;

        target.rvQuickTraveler = Utils.findRequiredViewAsType(source, R.id.rv_quick_traveler, "field 'rvQuickTraveler'", RecyclerView.class);
        target.rvTraveler = Utils.findRequiredViewAsType(source, R.id.rv_traveler, "field 'rvTraveler'", RecyclerView.class);
        target.llSelectTraveler = Utils.findRequiredViewAsType(source, R.id.ll_select_traveler, "field 'llSelectTraveler'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseOAQueryActivity target = this.target;
        // unbind works only once. Later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQuickTraveler = null;
        target.rvTraveler = null;
        target.llSelectTraveler = null;
    }
}
