/*
 * Looks up the four views of a BaseBookActivity from a source view and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which fails when the id is missing or the view
 * has another type.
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

public class BaseBookActivity_ViewBinding implements Unbinder {
    private BaseBookActivity target;

    @UiThread
    public BaseBookActivity_ViewBinding(BaseBookActivity target) {
        // With no source view given, the lookups run against the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseBookActivity_ViewBinding(BaseBookActivity target, View source) {
        this.target = target;

        target.rvQuickTraveler = Utils.findRequiredViewAsType(source, R.id.rv_quick_traveler, "field 'rvQuickTraveler'", RecyclerView.class);
        target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
        target.llAddContact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseBookActivity target = this.target;
        // unbind works only once. A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQuickTraveler = null;
        target.rvPassenger = null;
        target.llAddContact = null;
        target.rvContact = null;
    }
}
