/*
 * Binds six views of TravelRankDetailsActity by id into its fields, searching the given root view
 * or, by default, the window's decor view. unbind clears those fields and the stored target, and
 * works only once.
 */
package com.zenvevan.homsom.business.activity.manage.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class TravelRankDetailsActity_ViewBinding implements Unbinder {
    private TravelRankDetailsActity target;

    @UiThread
    public TravelRankDetailsActity_ViewBinding(TravelRankDetailsActity target) {
        // Uses the decor view as the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelRankDetailsActity_ViewBinding(TravelRankDetailsActity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, so the layout
        // must contain all six ids.
        this.target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        this.target.tvTitle = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.tv_actionbar_title, "field 'tvTitle'", TextView.class);
        this.target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
        this.target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        this.target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelRankDetailsActity target = this.target;
        // A second unbind throws because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llActionbarBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.tvTitleHint = null;
        target.llContainer = null;
        target.rvRank = null;
    }
}
