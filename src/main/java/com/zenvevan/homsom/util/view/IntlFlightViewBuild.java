/*
 * Builds the Android views that show international flight segments: a compact query summary, a
 * one-line segment row for a search or an order, and a detailed card with one row per flight leg.
 * buildSegmentDetailsView fills its leg container through buildLegView, which in turn adds stop
 * and transfer rows through buildStopInfoView and buildTransfetView. Each method inflates a fresh
 * layout with a null root and returns it without attaching it, so the caller adds it to a parent
 * and the root's XML layout_* attributes are not applied. No state is shared between calls.
 */
package com.zenvevan.homsom.util.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightLegEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.OrderSegmentEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlSegmentBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.SegmentEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.StopInfoEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.loopj.android.image.SmartImageView;

public class IntlFlightViewBuild {

    /**
     * Returns a summary row with two lines. The title is the segment title from HsUtil, a colon
     * and the city title. The date line is the departure day formatted as "MM-dd (EE)". The
     * airline logo stays unset unless the segment carries flight data.
     */
    public static View buildSegmentQueryView(Context context, int index, QueryIntlSegmentBean e) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_intl_segment_query, null);
        SmartImageView smAir = view.findViewById(R.id.sm_air);
        TextView tvSegmentInfo = view.findViewById(R.id.tv_segment_info);
        TextView tvSegmentDate = view.findViewById(R.id.tv_segment_date);
        StringBuilder dateStr = new StringBuilder();
        dateStr.append(DateUtils.convertToStr(e.getDepartDay(), "MM-dd (EE)"));
        StringBuilder titleStr = new StringBuilder();
        titleStr.append(HsUtil.getSegmentTitle(context, index, e.getSegmentIndex(), true)).append(":").append(e.getCityNameTitle());

        // With at least one leg, only the first leg supplies the logo and the bracketed airline
        // name, and the segment's own depart and arrival times are appended to the date. For
        // example, "05-01 (Wed)" becomes "05-01 (Wed) 08:00-12:30".
        SegmentEntity flightInfo = e.getSegmentInfo();
        // Only the segment info is null-checked here; getFlightLegs never returns null.
        if (flightInfo != null && flightInfo.getFlightLegs().size() > 0) {
            IntlFlightLegEntity legEntity = flightInfo.getFlightLegs().get(0);
            smAir.setImageUrl(legEntity.getAirLineLogoUrl(), R.mipmap.img_error);
            titleStr.append("(").append(legEntity.getAirLineName()).append(")");
            dateStr.append(" ").append(flightInfo.getDepartTime()).append("-").append(flightInfo.getArrivalTime());
        }
        tvSegmentInfo.setText(titleStr.toString());
        tvSegmentDate.setText(dateStr.toString());
        return view;
    }

    /**
     * Builds a search-side segment row from view_intl_segment_info. The label comes from HsUtil
     * using the list position and the segment index, and the text is the segment's time-and-city
     * string. Passing isLast hides the v_line connector so the final row ends without a trailing
     * line.
     */
    public static View buildSegmentView(Context context, int index, QueryIntlSegmentBean e, boolean isLast) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_intl_segment_info, null);
        TextView tvIndex = view.findViewById(R.id.tv_index);
        TextView tvSegmentInfo = view.findViewById(R.id.tv_segment_info);
        View vLine = view.findViewById(R.id.v_line);
        tvSegmentInfo.setText(e.getSegmentTimeAndCity());
        tvIndex.setText(HsUtil.getSegmentTitle(context, index, e.getSegmentIndex(), true));
        vLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * Builds the order-side version of the same row layout. The label comes from the order
     * entity's getSegementName instead of HsUtil, so it needs no list position.
     */
    public static View buildSegmentOrderView(Context context, OrderSegmentEntity e, boolean isLast) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_intl_segment_info, null);
        TextView tvIndex = view.findViewById(R.id.tv_index);
        TextView tvSegmentInfo = view.findViewById(R.id.tv_segment_info);
        View vLine = view.findViewById(R.id.v_line);
        tvSegmentInfo.setText(e.getSegmentTimeAndCity());
        tvIndex.setText(e.getSegementName());
        vLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        return view;
    }


    /**
     * Builds the segment header plus one buildLegView row per flight leg, in list order. Each leg
     * gets its position, so only the first leg is drawn as the top of the timeline.
     */
    public static View buildSegmentDetailsView(Context context, int index, QueryIntlSegmentBean e, boolean isLast) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_intl_segment_details, null);
        TextView tvIndex = view.findViewById(R.id.tv_index);
        TextView tvSegmentInfo = view.findViewById(R.id.tv_segment_info);
        LinearLayout llContainer = view.findViewById(R.id.ll_leg_container);
        View vLine = view.findViewById(R.id.v_line);
        tvSegmentInfo.setText(e.getSegmentTimeAndCity());
        tvIndex.setText(HsUtil.getSegmentTitle(context, index, e.getSegmentIndex(), true));
        vLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        // The container is cleared before legs are added, and it stays empty when the segment info
        // or its leg list is null.
        llContainer.removeAllViews();
        if (e.getSegmentInfo() != null && e.getSegmentInfo().getFlightLegs() != null) {
            for (int i = 0; i < e.getSegmentInfo().getFlightLegs().size(); i++) {
                llContainer.addView(buildLegView(context, i, e.getSegmentInfo().getFlightLegs().get(i)));
            }
        }
        return view;
    }

    /**
     * Fills one leg row of the timeline. Its shape depends on whether it is the first leg
     * (position 0) and whether the leg has transfer info after it.
     */
    private static View buildLegView(Context context, int i, IntlFlightLegEntity e) {
        View view = LayoutInflater.from(context).inflate(R.layout.intlflight_adapter_leg, null);
        ChildHolderLeg holder = new ChildHolderLeg(view);
        // For the first leg the extra departure block is hidden, and the top cap vTop is shown.
        // The upper connector is set INVISIBLE rather than GONE so it keeps its space and the
        // columns stay aligned. Later legs show the departure block and the connector.
        boolean isTop = i == 0;
        holder.llDepartTop.setVisibility(isTop ? View.GONE : View.VISIBLE);
        holder.vTop.setVisibility(isTop ? View.VISIBLE : View.GONE);
        holder.vLineTop.setVisibility(isTop? View.INVISIBLE :View.VISIBLE);
        holder.tvDepartDate.setText(StrUtil.appendTo(e.getDepartDate(), " ", e.getDepartDayOfWeek()));
        holder.tvDepartTime.setText(e.getDepartTime());
        holder.tvDepartAirport.setText(e.getDepartAirportShow());

        holder.tvSpendTime.setText(AndroidUtils.getStr(R.string.flying_time, e.getDuration()));

        holder.smAir.setImageUrl(e.getAirLineLogoUrl(), R.mipmap.img_error);
        holder.tvArriveDate.setText(StrUtil.appendTo(e.getArrivalDate(), " ", e.getArrivalDayOfWeek()));
        holder.tvArriveTime.setText(e.getArrivalTime());
        holder.tvArriveAirport.setText(e.getArrivalAirportShow());
        holder.tvLegInfo.setText(e.getAirLineInfo(context));

        // The actual-carrier row is shown only for code-share legs, but its text is set in every
        // case.
        holder.llActualCarryLegInfo.setVisibility(e.isCodeShare() ? View.VISIBLE : View.GONE);
        holder.tvActualCarryLegInfo.setText(e.getActualCarryAirLineInfo(context));

        // Each stop contributes one row built from its stop-info string. A null or empty stop list
        // leaves the container cleared.
        holder.llStopInfoContaienr.removeAllViews();
        if (e.getStopInfos() != null && e.getStopInfos().size() > 0) {
            for (StopInfoEntity stopInfoEntity : e.getStopInfos()) {
                holder.llStopInfoContaienr.addView(buildStopInfoView(context, stopInfoEntity.getStopInfoStr()));
            }
        }

        holder.llTransferContaienr.removeAllViews();
        // With transfer info, the arrival date and lower connector are shown, the bottom cap is
        // removed and a single transfer row is added. Without it, the arrival date and connector
        // become INVISIBLE, which keeps their space, and the bottom cap vBottom closes the
        // timeline.
        if (e.getTransferInfo() != null) {
            holder.tvArriveDate.setVisibility(View.VISIBLE);
            holder.vLineBottom.setVisibility(View.VISIBLE);
            holder.vBottom.setVisibility(View.GONE);
            holder.llTransferContaienr.addView(buildTransfetView(context, e.getTransferInfo().getTrainsferInfoStr()));
        } else {
            holder.tvArriveDate.setVisibility(View.INVISIBLE);
            holder.vLineBottom.setVisibility(View.INVISIBLE);
            holder.vBottom.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Inflates one transfer row holding the given text. buildLegView adds it below a leg that has
     * transfer info.
     */
    public static View buildTransfetView(Context context, String transferInfoStr) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_transfer_item, null);
        TextView tvTransferInfo = view.findViewById(R.id.tv_transfer_info);
        tvTransferInfo.setText(transferInfoStr);
        return view;
    }

    /**
     * Inflates one stop row holding the given text. buildLegView adds one per StopInfoEntity of a
     * leg.
     */
    public static View buildStopInfoView(Context context, String stopInfoStr) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_intl_stop_item, null);
        TextView tvStopInfo = view.findViewById(R.id.tv_stop_info);
        tvStopInfo.setText(stopInfoStr);
        return view;
    }

    /**
     * Holds the child views looked up from one inflated intlflight_adapter_leg layout.
     * buildLegView creates a new holder for every leg view and does not reuse it.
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

        private ChildHolderLeg(View view) {
            llDepartTop = view.findViewById(R.id.ll_depart_top);
            vTop = view.findViewById(R.id.v_top);
            vLineTop = view.findViewById(R.id.v_line_top);
            tvDepartDate = view.findViewById(R.id.tv_depart_date);
            tvDepartTime = view.findViewById(R.id.tv_depart_time);
            tvDepartAirport = view.findViewById(R.id.tv_depart_airport);
            tvSpendTime = view.findViewById(R.id.tv_spend_time);
            smAir = view.findViewById(R.id.sm_air);
            tvLegInfo = view.findViewById(R.id.tv_leg_info);
            llActualCarryLegInfo = view.findViewById(R.id.ll_actual_carry_leg_info);
            tvActualCarryLegInfo = view.findViewById(R.id.tv_actual_carry_leg_info);
            tvArriveDate = view.findViewById(R.id.tv_arrive_date);
            tvArriveTime = view.findViewById(R.id.tv_arrive_time);
            tvArriveAirport = view.findViewById(R.id.tv_arrive_airport);
            vBottom = view.findViewById(R.id.v_bottom);
            vLineBottom = view.findViewById(R.id.v_line_bottom);
            llStopInfoContaienr = view.findViewById(R.id.ll_stop_info_contaienr);
            llTransferContaienr = view.findViewById(R.id.ll_transfer_contaienr);
        }
    }
}
