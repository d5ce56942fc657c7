/*
 * Looks up the fragment's three views by resource id under the given root view, stores them in the
 * fragment's fields, and clears them on unbind. Only the two-argument constructor exists, so the
 * caller must supply the fragment's root view. unbind may run once; a second call throws.
 */
package com.zenvevan.homsom.business.activity.manage.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class BindSelectFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is null after unbind, which makes a repeated call throw.
     */
    private BindSelectFragment target;

    @UiThread
    public BindSelectFragment_ViewBinding(BindSelectFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another view class, naming the field in
        // the message.
        target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
        target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rv_staff, "field 'rvStaff'", RecyclerView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindSelectFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so the binding cannot be released twice.
        this.target = null;

        // Releasing the views lets them be collected along with the fragment's view tree.
        target.llDialog = null;
        target.rvStaff = null;
        target.swipeRefreshView = null;
    }
}
