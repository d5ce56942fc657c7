/*
 * Dialog that lists every segment of an international flight search result, one view per segment
 * built by IntlFlightViewBuild, with a close bar that dismisses it. build() sets the shared
 * dialog_segment_leg layout and shows it, initData fills the container, and setHeight caps the
 * sheet at 70% of the screen when there are more than two segments.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlSegmentBean;
import com.zenvevan.homsom.util.view.IntlFlightViewBuild;

import java.util.List;

/**
 * 航段经停信息
 */
public class SegmentLegDialog extends BaseDialog {

    private LinearLayout llSegmentContainer;
    private QueryIntlBean intlFlightQuery;
    private LinearLayout llActionbarClose;


    public void build() {
        setContentView(R.layout.dialog_segment_leg);
        show();
    }

    public SegmentLegDialog(@NonNull Activity activity, QueryIntlBean intlFlightQuery) {
        // Uses the full-screen style, but setGravity and setHeight below still pin it to the
        // bottom at a computed height.
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.intlFlightQuery = intlFlightQuery;
    }

    @Override
    public void initView() {
        llSegmentContainer = findViewById(R.id.ll_segment_container);
        llActionbarClose = findViewById(R.id.ll_actionbar_close);
        // The close bar's listener is set here, while the views are being looked up, because
        // initEvent is left empty.
        llActionbarClose.setOnClickListener((v) -> {
            dismiss();
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Clears the container first so that running initData again does not duplicate the segment
        // rows.
        llSegmentContainer.removeAllViews();
        if (intlFlightQuery != null && intlFlightQuery.getQuerySegmentList() != null) {
            List<QueryIntlSegmentBean> segmentList = intlFlightQuery.getQuerySegmentList();
            for (int i = 0; i < segmentList.size(); i++) {
                QueryIntlSegmentBean segment = segmentList.get(i);
                // Only the final index passes true. With three segments, indices 0 and 1 pass
                // false and index 2 passes true.
                llSegmentContainer.addView(IntlFlightViewBuild.buildSegmentDetailsView(context,
                        intlFlightQuery.getSegmentType(), segment, i == segmentList.size() - 1));
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        // Computes the sheet height from the segment count. More than two segments give 0.7 ×
        // screen height, truncated, so a screen height of 2000 gives 1400. A null list or up to
        // two segments wraps the content.
        if (intlFlightQuery != null && intlFlightQuery.getQuerySegmentList() != null
                && intlFlightQuery.getQuerySegmentList().size() > 2) {
            return (int) (0.7 * HSApplication.screenHeight);
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
