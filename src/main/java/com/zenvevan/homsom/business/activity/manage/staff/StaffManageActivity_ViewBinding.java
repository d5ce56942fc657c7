/*
 * Binds the six view fields of StaffManageActivity by resource ID and clears them again on unbind.
 * Each lookup goes through Butterknife's findRequiredViewAsType, which fails with the quoted field
 * name if a view is missing or has the wrong type. The one-argument constructor searches the
 * activity window's decor view.
 */
package com.zenvevan.homsom.business.activity.manage.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class StaffManageActivity_ViewBinding implements Unbinder {
    private StaffManageActivity target;

    @UiThread
    public StaffManageActivity_ViewBinding(StaffManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffManageActivity_ViewBinding(StaffManageActivity target, View source) {
        this.target = target;

        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.tv_actionbar_title, "field 'tvTitle'", TextView.class);
        target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
        target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rv_traveler, "field 'rvStaff'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffManageActivity target = this.target;
        // unbind may run only once: a second call finds target already null and throws. The first
        // call nulls every bound field so the activity no longer references the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llActionbarBack = null;
        target.tvTitle = null;
        target.llDialog = null;
        target.etName = null;
        target.swipeRefreshView = null;
        target.rvStaff = null;
    }
}
