/*
 * Shows the segments and legs of an ordered international flight in the same dialog_segment_leg
 * layout, building every row itself. initData adds one view per OrderSegmentEntity through
 * buildSegmentDetailsView. That view adds one view per leg through buildLegView, which binds
 * times, airports, airline, code-share, stop and transfer rows via a ChildHolderLeg. Tapping the
 * outer container dismisses the dialog, and setHeight uses the same more-than-two-segments rule as
 * the search dialog.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.intlFlight.OrderLegEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.OrderSegmentEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.StopInfoEntity;
import com.zenvevan.homsom.util.view.IntlFlightViewBuild;
import com.loopj.android.image.SmartImageView;

import java.util.List;

/**
 * 航段经停信息
 */
public class SegmentLegOrderDialog extends BaseDialog {

    private LinearLayout llSegmentContainer;
    /**
     * Caller-supplied segments, read by initData for the rows and by setHeight for the sheet size.
     */
    private List<OrderSegmentEntity> segmentList;
    private RelativeLayout rlContainer;


    public void build() {
        setContentView(R.layout.dialog_segment_leg);
        show();
    }

    public SegmentLegOrderDialog(@NonNull Activity activity, List<OrderSegmentEntity> segmentList) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.segmentList = segmentList;
    }

    @Override
    public void initView() {
        llSegmentContainer = findViewById(R.id.ll_segment_container);
        rlContainer = findViewById(R.id.rl_container);
        // A tap anywhere on the outer container closes the dialog.
        rlContainer.setOnClickListener((v) -> {
            dismiss();
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Clears the container before adding rows so a second initData call starts from an empty
        // container.
        llSegmentContainer.removeAllViews();
        if (segmentList != null && segmentList.size() > 0) {
            for (int i = 0; i < segmentList.size(); i++) {
                OrderSegmentEntity segment = segmentList.get(i);
                // Marks only the final segment as last so its bottom divider is hidden.
                llSegmentContainer.addView(buildSegmentDetailsView(context,
                        segment, i == segmentList.size() - 1));
            }
        }
    }

    /**
     * Builds one segment block: its time and city header, its name and a divider that is hidden
     * for the last segment. It then appends the legs in list order, passing each leg's index
     * within the segment.
     */
    private static View buildSegmentDetailsView(Context context, OrderSegmentEntity segment, boolean last) {
        // Inflated without a parent; the caller adds the returned view to the container.
        View viewContainer = LayoutInflater.from(context).inflate(R.layout.view_intl_segment_details, null);
        TextView tvIndex = viewContainer.findViewById(R.id.tv_index);
        TextView tvSegmentInfo = viewContainer.findViewById(R.id.tv_segment_info);
        LinearLayout llLegContainer = viewContainer.findViewById(R.id.ll_leg_container);
        View vLine = viewContainer.findViewById(R.id.v_line);

        tvSegmentInfo.setText(segment.getSegmentTimeAndCity());
        tvIndex.setText(segment.getSegementName());

        vLine.setVisibility(last ? View.GONE : View.VISIBLE);

        llLegContainer.removeAllViews();
        if (segment.getLegs() != null && segment.getLegs().size() > 0) {
            for (int i = 0; i < segment.getLegs().size(); i++) {
                // Each element of getLegs() is cast to OrderLegEntity, so an element of another
                // type throws ClassCastException here.
                OrderLegEntity leg = (OrderLegEntity) segment.getLegs().get(i);
                llLegContainer.addView(buildLegView(context, i, leg));
            }
        }

        return viewContainer;
    }

    private static View buildLegView(Context context, int i, OrderLegEntity leg) {
        View viewContainer = LayoutInflater.from(context).inflate(R.layout.intlflight_adapter_leg, null);
        ChildHolderLeg holder = new ChildHolderLeg(viewContainer);

        // The index is within this segment only, so the first leg of every segment counts as
        // first.
        boolean first = i == 0;

        // The first leg shows the top marker and hides the departure header and the upper
        // connector. Later legs show the header and the connector. INVISIBLE keeps the connector's
        // space so the rows stay aligned.
        holder.llDepartTop.setVisibility(first ? View.GONE : View.VISIBLE);
        holder.vTop.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.vLineTop.setVisibility(first ? View.INVISIBLE : View.VISIBLE);

        holder.tvDepartDate.setText(leg.getDepartureTime());
        holder.tvDepartTime.setText(leg.getDepartureShortTime());
        holder.tvDepartAirport.setText(leg.getDepartAirportShow());

        holder.tvSpendTime.setText(AndroidUtils.getStr(R.string.flying_time, leg.getFlightTime()));
        // Falls back to R.mipmap.img_error for the airline logo.
        holder.smAir.setImageUrl(leg.getAirLineLogoUrl(), R.mipmap.img_error);
        holder.tvLegInfo.setText(leg.getAirLineInfo(context));
        // The actual-carrier row shows only for code-share legs, but its text is set either way.
        holder.llActualCarryLegInfo.setVisibility(leg.isCodeShare() ? View.VISIBLE : View.GONE);
        holder.tvActualCarryLegInfo.setText(leg.getActualCarryAirLineInfo(context));

        holder.tvArriveDate.setText(leg.getArrivalTime());
        holder.tvArriveTime.setText(leg.getArrivalShortTime());
        holder.tvArriveAirport.setText(leg.getArrivalAirportShow());

        // Adds one stop row per StopInfoEntity, after clearing the container. A null or empty list
        // adds none.
        holder.llStopInfoContaienr.removeAllViews();
        if (leg.getStopInfoList() != null && leg.getStopInfoList().size() > 0) {
            for (StopInfoEntity stopInfo : leg.getStopInfoList()) {
                holder.llStopInfoContaienr.addView(IntlFlightViewBuild.buildStopInfoView(context, stopInfo.getStopInfoStr()));
            }
        }

        holder.llTransferContaienr.removeAllViews();
        // A non-empty transfer time means a further leg follows. The lower connector is shown, the
        // end marker hidden and a transfer row added. Otherwise the connector becomes INVISIBLE,
        // keeping its space, and the end marker shows.
        if (StrUtil.isNotEmpty(leg.getTransferTime())) {
            holder.vLineBottom.setVisibility(View.VISIBLE);
            holder.vBottom.setVisibility(View.GONE);
            holder.llTransferContaienr.addView(IntlFlightViewBuild.buildTransfetView(context, leg.getTrainsferInfoStr()));
        } else {
            holder.vLineBottom.setVisibility(View.INVISIBLE);
            holder.vBottom.setVisibility(View.VISIBLE);
        }


        return viewContainer;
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
        // More than two segments give 0.7 × screen height, so 1000 gives 700. Anything else,
        // including a null list, wraps the content.
        if (segmentList != null && segmentList.size() > 2) {
            return (int) (0.7 * HSApplication.screenHeight);
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Holds the leg row's views, looked up once per inflated row. A new holder is created for each
     * leg and is never reused.
     */
    private static class ChildHolderLeg {
        LinearLayout llDepartTop;
        View vTop;
        View vLineTop;
        TextView tvDepartDate;
        TextView tvDepartTime;
        TextView tvDepartAirport;
        TextView tvSpendTime;
        SmartImageView smAir;
        TextView tvLegInfo;
        LinearLayout llActualCarryLegInfo;
        TextView tvActualCarryLegInfo;
        TextView tvArriveDate;
        TextView tvArriveTime;
        TextView tvArriveAirport;
        View vBottom;
        View vLineBottom;
        LinearLayout llStopInfoContaienr;
        LinearLayout llTransferContaienr;

        private ChildHolderLeg(View viewContainer) {

            llDepartTop = viewContainer.findViewById(R.id.ll_depart_top);
            vTop = viewContainer.findViewById(R.id.v_top);
            vLineTop = viewContainer.findViewById(R.id.v_line_top);
            tvDepartDate = viewContainer.findViewById(R.id.tv_depart_date);
            tvDepartTime = viewContainer.findViewById(R.id.tv_depart_time);
            tvDepartAirport = viewContainer.findViewById(R.id.tv_depart_airport);
            tvSpendTime = viewContainer.findViewById(R.id.tv_spend_time);
            smAir = viewContainer.findViewById(R.id.sm_air);
            tvLegInfo = viewContainer.findViewById(R.id.tv_leg_info);
            llActualCarryLegInfo = viewContainer.findViewById(R.id.ll_actual_carry_leg_info);
            tvActualCarryLegInfo = viewContainer.findViewById(R.id.tv_actual_carry_leg_info);
            tvArriveDate = viewContainer.findViewById(R.id.tv_arrive_date);
            tvArriveTime = viewContainer.findViewById(R.id.tv_arrive_time);
            tvArriveAirport = viewContainer.findViewById(R.id.tv_arrive_airport);
            vBottom = viewContainer.findViewById(R.id.v_bottom);
            vLineBottom = viewContainer.findViewById(R.id.v_line_bottom);
            llStopInfoContaienr = viewContainer.findViewById(R.id.ll_stop_info_contaienr);
            llTransferContaienr = viewContainer.findViewById(R.id.ll_transfer_contaienr);

        }
    }

}
