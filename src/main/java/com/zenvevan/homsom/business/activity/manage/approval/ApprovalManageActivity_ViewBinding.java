/*
 * Finds the four views that ApprovalManageActivity marks with @BindView and assigns them to its
 * fields. Lookup fails if an id is missing or the view has the wrong type. unbind clears those
 * fields and may be called only once.
 */
package com.zenvevan.homsom.business.activity.manage.approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class ApprovalManageActivity_ViewBinding implements Unbinder {
    private ApprovalManageActivity target;

    @UiThread
    public ApprovalManageActivity_ViewBinding(ApprovalManageActivity target) {
        // Binding to the activity searches its whole window through the decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApprovalManageActivity_ViewBinding(ApprovalManageActivity target, View source) {
        this.target = target;

        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.tvApprovalOutTime = Utils.findRequiredViewAsType(source, R.id.tv_approval_out_time, "field 'tvApprovalOutTime'", TextView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
        target.rvApproval = Utils.findRequiredViewAsType(source, R.id.rv_approval, "field 'rvApproval'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalManageActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        // After unbind the activity no longer holds these views; using the fields afterwards
        // causes a NullPointerException.
        target.llActionbarBack = null;
        target.tvApprovalOutTime = null;
        target.swipeRefreshView = null;
        target.rvApproval = null;
    }
}
