/*
 * Butter Knife binding for TravelerListActivity. It looks up the eight annotated views by ID on
 * construction and clears them in unbind.
 */
package com.zenvevan.homsom.business.activity.user;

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

public class TravelerListActivity_ViewBinding implements Unbinder {
	private TravelerListActivity target;

	@UiThread
	public TravelerListActivity_ViewBinding(TravelerListActivity target) {
		// Without an explicit root, views are searched under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TravelerListActivity_ViewBinding(TravelerListActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if a view is missing from the layout or has the wrong type;
		// the quoted field name identifies it in the error.
		target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
		target.tvActionbarTitle = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
		target.tvTotalSelected = Utils.findRequiredViewAsType(source, R.id.tv_total_selected, "field 'tvTotalSelected'", TextView.class);
		target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
		target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		target.rvTraveler = Utils.findRequiredViewAsType(source, R.id.rv_traveler, "field 'rvTraveler'", RecyclerView.class);
		target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TravelerListActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields releases the view references; the activity must not touch them after
		// unbinding.
		target.llCancel = null;
		target.tvActionbarTitle = null;
		target.tvTotalSelected = null;
		target.tvConfirm = null;
		target.llDialog = null;
		target.etName = null;
		target.rvTraveler = null;
		target.swipeRefreshView = null;
	}
}
