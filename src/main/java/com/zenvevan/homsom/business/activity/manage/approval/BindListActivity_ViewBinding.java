/*
 * Looks up the views of BindListActivity in a view tree by resource id, stores them in the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor
 * searches the whole window, so it can only run after the activity's content view has been set.
 * unbind may be called once per binding; a second call throws.
 */
package com.zenvevan.homsom.business.activity.manage.approval;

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

public class BindListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private BindListActivity target;

    @UiThread
    public BindListActivity_ViewBinding(BindListActivity target) {
        // The decor view is the root of the whole window, so both the action bar ids and the
        // content ids are found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindListActivity_ViewBinding(BindListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error message.
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        // The title id comes from the core library's R class rather than the app's R.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.tv_actionbar_title, "field 'tvTitle'", TextView.class);
        target.tvWhiteNotice = Utils.findRequiredViewAsType(source, R.id.tv_white_notice, "field 'tvWhiteNotice'", TextView.class);
        target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
        target.rvPersonBind = Utils.findRequiredViewAsType(source, R.id.rv_person_bind, "field 'rvPersonBind'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind throws even if the code
        // below were to fail.
        this.target = null;

        // Dropping these references lets the views be collected once the activity's view tree is
        // gone.
        target.llActionbarBack = null;
        target.tvTitle = null;
        target.tvWhiteNotice = null;
        target.llDialog = null;
        target.etName = null;
        target.swipeRefreshView = null;
        target.rvPersonBind = null;
    }
}
