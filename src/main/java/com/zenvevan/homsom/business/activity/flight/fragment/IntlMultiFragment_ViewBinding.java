/*
 * ButterKnife binding for IntlMultiFragment. After the base binding runs, the constructor looks up
 * three required views by id and stores them in the fragment's fields. unbind nulls those fields
 * before calling the base unbind.
 */
package com.zenvevan.homsom.business.activity.flight.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class IntlMultiFragment_ViewBinding extends BaseFlightFragment_ViewBinding {
	private IntlMultiFragment target;

	@UiThread
	public IntlMultiFragment_ViewBinding(IntlMultiFragment target, View source) {
		super(target, source);

		this.target = target;

		target.llSegmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_segment_container,
				"field 'llSegmentContainer'", LinearLayout.class);
		target.llAddSegment = Utils.findRequiredViewAsType(source, R.id.ll_add_segment,
				"field 'llAddSegment'", LinearLayout.class);
		target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search,
				"field 'tvSearch'", TextView.class);
	}

	@Override
	public void unbind() {
		IntlMultiFragment target = this.target;
		// A second unbind call throws instead of clearing the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llSegmentContainer = null;
		target.llAddSegment = null;
		target.tvSearch = null;

		super.unbind();
	}
}
