/*
 * Copies CarFlightDialog's four annotated view fields out of a view tree and clears them again on
 * unbind.
 */
package com.zenvevan.homsom.business.widget.dialog.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class CarFlightDialog_ViewBinding implements Unbinder {
	private CarFlightDialog target;

	@UiThread
	public CarFlightDialog_ViewBinding(CarFlightDialog target) {
		// With no view given, lookups run on the dialog window's decor view, so the content view
		// must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CarFlightDialog_ViewBinding(CarFlightDialog target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, naming the field
		// in the message.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
		target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CarFlightDialog target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvDate = null;
		target.llClose = null;
		target.rvContainer = null;
	}
}
