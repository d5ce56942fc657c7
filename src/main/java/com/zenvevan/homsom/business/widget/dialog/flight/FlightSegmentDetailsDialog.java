/*
 * Shows the chosen flights of a multi-segment query in a bottom-anchored dialog, one route view
 * per segment. Each view is built by FlightViewBuild with a title from HsUtil, and the caller's
 * FlightInfoBackListener is passed through to it. The constructor stores the query and listener,
 * setTitle optionally stores a title that replaces the layout's default, and build sets the layout
 * and shows the dialog. initData clears the container before adding rows. The height grows to a
 * fixed share of the screen once more than two segments are queried.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.flight.listener.FlightInfoBackListener;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.FlightViewBuild;

import java.util.List;

public class FlightSegmentDetailsDialog extends BaseDialog {
    
    private QueryFlightBean queryInfo;
    
    private LinearLayout llRouteContainer;
    
    private TextView tvTitle;
    
    private String title;

    /**
     * Not used by the dialog itself; it is handed to every route view so that view can report back
     * to the caller.
     */
    private FlightInfoBackListener flightInfoBack;
    
    public void build() {
        setContentView(R.layout.dialog_flight_segment_details);
        show();
    }

    /**
     * Only stores the title and returns this for chaining; initData is where it is written to the
     * view.
     */
    public FlightSegmentDetailsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FlightSegmentDetailsDialog(@NonNull Activity context, QueryFlightBean queryInfo, FlightInfoBackListener flightInfoBack) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.queryInfo = queryInfo;
        this.flightInfoBack = flightInfoBack;
    }
    
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }
    
    @Override
    public int setHeight() {
        // More than two segments cap the height at 70% of the screen, truncated to whole pixels:
        // with a screen height of 2000 and three segments that is 1400. Otherwise the dialog wraps
        // its content.
        return queryInfo != null && queryInfo.getSegmentCount() > 2 ?
                (int) (HSApplication.screenHeight * 0.7) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    
    @Override
    public void initView() {
        llRouteContainer = findViewById(R.id.ll_route_container);
        tvTitle = findViewById(R.id.tv_title);
    }
    
    @Override
    public void initEvent() {
        // The close bar dismisses through its own lambda, which is why onClick is left empty.
        findViewById(R.id.ll_actionbar_close).setOnClickListener(view -> dismiss());
    }
    
    @Override
    public void initData() {
        // A null or empty title keeps whatever text the layout defines.
        if(StrUtil.isNotEmpty(title)) {
            tvTitle.setText(title);
        }

        // Clearing first keeps rows from doubling if initData runs again.
        llRouteContainer.removeAllViews();
        if (queryInfo != null) {
            List<QueryFlightSegmentBean>  querySegmentList = queryInfo.getQuerySegmentList();
            for (int i = 0; i < querySegmentList.size(); i++) {
                QueryFlightSegmentBean querySegmentBean =querySegmentList.get(i);
                if(querySegmentBean != null) {
                    // The local title shadows the field. It comes from the segment type and this
                    // segment's own index, not from the loop counter.
                    String title = HsUtil.getSegmentTitle(context, queryInfo.getSegmentType(), querySegmentBean.getSegmentIndex(), true);

                    SelectedFlightBean selectedFlight = querySegmentBean.getSelectedFlight();
                    // A segment without a selected flight or its details gets no row at all.
                    if(selectedFlight != null && selectedFlight.getFlightDetails() != null) {
                        llRouteContainer.addView(FlightViewBuild.buildRouteForBookDetailsView(context, title, selectedFlight,flightInfoBack));
                    }
                }
                
            }
        }
    }
    
    @Override
    public void onClick(View v) {
    
    }
    
}
