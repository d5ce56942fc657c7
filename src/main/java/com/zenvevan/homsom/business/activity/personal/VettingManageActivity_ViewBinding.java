/*
 * Butter Knife view binding for the approval-management screen. The constructors look up each
 * required widget by its resource ID inside a root view and store it in the activity's fields.
 * unbind clears those fields again. The binding holds the activity in target between the two
 * steps, so unbind works only once per binding.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class VettingManageActivity_ViewBinding implements Unbinder {
    private VettingManageActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found; the content view must already be set.
     */
    @UiThread
    public VettingManageActivity_ViewBinding(VettingManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VettingManageActivity_ViewBinding(VettingManageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent from source or the view has another type, so a
        // layout that drops one of these IDs fails here at bind time.
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.tvVettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_vetting_title, "field 'tvVettingTitle'", TextView.class);
        target.rbWaitingApproval = Utils.findRequiredViewAsType(source, R.id.rb_waiting_approval, "field 'rbWaitingApproval'", RadioButton.class);
        target.rbFinishApproval = Utils.findRequiredViewAsType(source, R.id.rb_finish_approval, "field 'rbFinishApproval'", RadioButton.class);
        target.rgVetting = Utils.findRequiredViewAsType(source, R.id.rg_vetting, "field 'rgVetting'", RadioGroup.class);
        // viewTab is stored as a plain View, so no type check is made for it.
        target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
        target.rvVetting = Utils.findRequiredViewAsType(source, R.id.rv_vetting, "field 'rvVetting'", RecyclerView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before nulling the fields makes a second call fail with the exception
        // below.
        VettingManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llActionbarBack = null;
        target.tvVettingTitle = null;
        target.rbWaitingApproval = null;
        target.rbFinishApproval = null;
        target.rgVetting = null;
        target.viewTab = null;
        target.rvVetting = null;
        target.swipeRefreshView = null;
    }
}
