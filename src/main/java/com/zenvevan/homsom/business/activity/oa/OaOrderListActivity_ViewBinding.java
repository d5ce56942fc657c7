/*
 * Binds the order list screen's back button, name box, list and refresh layout into
 * OaOrderListActivity's fields, and releases them. Given only the activity, it searches the
 * window's decor view. unbind clears the four fields and works only once.
 */
package com.zenvevan.homsom.business.activity.oa;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class OaOrderListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as released.
     */
    private OaOrderListActivity target;

    @UiThread
    public OaOrderListActivity_ViewBinding(OaOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OaOrderListActivity_ViewBinding(OaOrderListActivity target, View source) {
        this.target = target;

        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.rvAuthOrder = Utils.findRequiredViewAsType(source, R.id.rv_auth_order, "field 'rvAuthOrder'", RecyclerView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OaOrderListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields means the activity no longer refers to the released views.
        target.llActionbarBack = null;
        target.etName = null;
        target.rvAuthOrder = null;
        target.swipeRefreshView = null;
    }
}
