/*
 * Builds standalone flight views for query-detail and booking screens. Each builder inflates a
 * layout with no parent and fills text, airline logo and visibility from flight entities. The
 * booking-details builder chains initFlightInfoBase, an optional lowest-price section inflated
 * from a ViewStub, and initflightBottom; the two row initializers share the private ViewHolder to
 * find the common widgets. Clicks go back through optional callbacks that are null-checked first.
 * Two sections carry expand/collapse toggles whose state lives only in view visibility and arrow
 * rotation.
 */
package com.zenvevan.homsom.util.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.listener.MyCallback;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.zenvevan.homsom.business.activity.flight.listener.FlightInfoBackListener;
import com.zenvevan.homsom.business.data.entity.flight.FlightBaseSegmentBean;
import com.zenvevan.homsom.business.data.entity.flight.FlightInfoEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightStopInfoEntity;
import com.zenvevan.homsom.business.data.entity.flight.LowestPriceFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;
import com.zenvevan.homsom.util.HsUtil;
import com.loopj.android.image.SmartImageView;

/**
 * Holds only static builders and no fields, so views from separate calls share nothing.
 */
public class FlightViewBuild {

    /**
     * Builds the lower-price suggestion card for one flight: departure and arrival times, airport
     * abbreviations with terminals, a cross-day marker and cabin price, plus a book button that
     * reports clicks through onCreateListener.
     */
    @SuppressLint("InflateParams")
    public static View buildQueryDetailsLowPriceView(Context mContext, String strLowerServerName
            , FlightInfoEntity flightInfo, final MyCallback onCreateListener) {
        // Inflated without a parent, so the XML root's layout parameters are not applied; the
        // caller sets them when it adds the view to a container.
        @SuppressLint("InflateParams")
        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_query_details_low_price, null);

        TextView tvTip = mView.findViewById(R.id.tv_tip);
        TextView tvDepartTime = mView.findViewById(R.id.tv_depart_time);
        TextView tvDepartAirport = mView.findViewById(R.id.tv_depart_airport);
        TextView tvArriveTime = mView.findViewById(R.id.tv_arrive_time);
        TextView tvArriveAirport = mView.findViewById(R.id.tv_arrive_airport);
        TextView tvDay = mView.findViewById(R.id.tv_day);
        TextView tvPrice = mView.findViewById(R.id.tv_price);
        TextView tvBookLowPrice = mView.findViewById(R.id.tv_book_low_price);

        tvTip.setText(strLowerServerName);
        tvDepartTime.setText(flightInfo.getTimeHM(1));
        // The joined text is trimmed so that a blank terminal leaves no trailing space.
        tvDepartAirport.setText(StrUtil.appendTo(flightInfo.getDepartAirportAbbrName(), " ", flightInfo.getDepartTerminal()).trim());
        tvArriveTime.setText(flightInfo.getTimeHM(2));
        tvArriveAirport.setText(StrUtil.appendTo(flightInfo.getArrivalAirportAbbrName(), " ", flightInfo.getArrivalTerminal()).trim());

        // The day marker shows only when getAddDays() is positive, for example 1 shows it and 0
        // hides it. Its text is set in both cases.
        tvDay.setVisibility(flightInfo.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        tvDay.setText(AndroidUtils.getInt(mContext, R.string.add_day, flightInfo.getAddDays()));

        tvPrice.setText(StrUtil.showPriceToStr(flightInfo.getCabinPrice()));

        // The button runs the callback only when one was passed; with a null listener a click does
        // nothing.
        tvBookLowPrice.setOnClickListener(v -> {
            if (onCreateListener != null)
                onCreateListener.callback();
        });
        return mView;
    }

    /**
     * Builds the expandable detail card for one segment. pos and SegmentSize are used only to
     * build the segment title through HsUtil.getSegmentTitle.
     */
    @SuppressLint("InflateParams")
    public static View buildQueryDetailsView(Context mContext, FlightInfoEntity flightInfo, int pos, int SegmentSize) {
        @SuppressLint("InflateParams")
        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_query_details, null);

        TextView tvIndex = mView.findViewById(R.id.tv_index);
        TextView tvDepartDate = mView.findViewById(R.id.tv_depart_date);
        TextView tvFlightInfo = mView.findViewById(R.id.tv_flight_info);
        LinearLayout llOpen = mView.findViewById(R.id.ll_open);
        ImageView ivOpen = mView.findViewById(R.id.iv_open);
        LinearLayout llFlightDetails = mView.findViewById(R.id.ll_flight_details);

        TextView tvDepartTime = mView.findViewById(R.id.tv_depart_time);
        TextView tvDepartAirport = mView.findViewById(R.id.tv_depart_airport);
        TextView tvSpendTime = mView.findViewById(R.id.tv_spend_time);

        SmartImageView smAir = mView.findViewById(R.id.sm_air);
        TextView tvLegName = mView.findViewById(R.id.tv_leg_name);
        TextView tvLegDesc = mView.findViewById(R.id.tv_leg_desc);
        LinearLayout llActualCarryLegInfo = mView.findViewById(R.id.ll_actual_carry_leg_info);
        TextView tvActualCarryLegInfo = mView.findViewById(R.id.tv_actual_carry_leg_info);

        TextView tvArriveDate = mView.findViewById(R.id.tv_arrive_date);
        TextView tvArriveTime = mView.findViewById(R.id.tv_arrive_time);
        TextView tvArriveAirport = mView.findViewById(R.id.tv_arrive_airport);

        LinearLayout llStopInfoContaienr = mView.findViewById(R.id.ll_stop_info_contaienr);

        Resources resources = mContext.getResources();

        // tvFlightInfo is the one-line collapsed summary: the route with terminals, then the
        // departure and arrival times separated by " | ".
        tvFlightInfo.setText(StrUtil.appendTo(flightInfo.getDepartAirportAbbrName(), " ", flightInfo.getDepartTerminal()
                , " - ", flightInfo.getArrivalAirportAbbrName(), " ", flightInfo.getArrivalTerminal()
                , " | ", flightInfo.getTimeHM(1)
                , " - ", flightInfo.getTimeHM(2)));

        tvIndex.setText(HsUtil.getSegmentTitle(mContext, pos, SegmentSize, true));

        tvDepartDate.setText(flightInfo.getTimeCMDE(1, true));
        tvDepartTime.setText(flightInfo.getTimeHM(1));
        tvDepartAirport.setText(StrUtil.appendTo(flightInfo.getDepartAirportCode(), " ", flightInfo.getDepartCityName()
                , " ", flightInfo.getDepartAirportAbbrName(), " ", flightInfo.getDepartTerminal()));
        // INVISIBLE rather than GONE keeps the view's space, so the views laid out around it do
        // not shift.
        tvSpendTime.setVisibility(View.INVISIBLE);//隐藏花费时间

        smAir.setImageUrl(flightInfo.getAirLineLogoUrl());

        // The code-share tag is added in red only when isCodeShare() is true. Otherwise an empty
        // section is added and the line reads airline name followed by flight number.
        TextSpanUtil.create(mContext)
                .addSection(flightInfo.getAirLineName() + " ")
                .addForeColorSection(flightInfo.isCodeShare() ? mContext.getResources().getString(R.string.share) + " " : "", R.color.red_0)
                .addSection(flightInfo.getFlightNo()).showIn(tvLegName);

        tvLegDesc.setText(StrUtil.appendTo(flightInfo.getPlaneName(), " ", flightInfo.getPlaneType(), "\n"
                , flightInfo.isHasMeal() ? resources.getString(R.string.have_meal) : resources.getString(R.string.no_meals)));

        // The actual-carrier row is visible only for code-share flights, but its text is filled
        // every time.
        llActualCarryLegInfo.setVisibility(flightInfo.isCodeShare() ? View.VISIBLE : View.GONE);
        tvActualCarryLegInfo.setText(StrUtil.appendTo(resources.getString(R.string.actual_carry_airline) + " "
                , flightInfo.getActualCarryAirLineName(), " " + flightInfo.getActualCarryFlightNo()));

        // The arrival date appears only for flights that land on a later day, while the departure
        // date is always shown.
        tvArriveDate.setVisibility(flightInfo.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        tvArriveDate.setText(flightInfo.getTimeCMDE(2, false));

        tvArriveTime.setText(flightInfo.getTimeHM(2));
        tvArriveAirport.setText(StrUtil.appendTo(flightInfo.getArrivalAirportCode(), " ", flightInfo.getArrivalCityName()
                , " ", flightInfo.getArrivalAirportAbbrName(), " ", flightInfo.getArrivalTerminal()));

        //清除经停容器的数据
        llStopInfoContaienr.removeAllViews();
        // Clearing first means the container holds only this flight's stopovers. Each stopover
        // adds one row from buildStopInfoView, and a null or empty list leaves the container
        // empty.
        if (flightInfo.getStopOvers() != null && flightInfo.getStopOvers().size() > 0) {
            //添加经停View到航班View中
            for (FlightStopInfoEntity stopOver : flightInfo.getStopOvers()) {
                llStopInfoContaienr.addView(buildStopInfoView(mContext, stopOver.getStopInfo(mContext)));
            }
        }

        //默认展开详细航班信息
        final LinearLayout finalLlFlightDetails = llFlightDetails;
        // Starts expanded: details visible, summary line hidden, arrow at 0 degrees. The click
        // handler below reads the details visibility alone, so these three must start in this
        // matching state.
        finalLlFlightDetails.setVisibility(View.VISIBLE);
        final TextView finalTvFlightInfo = tvFlightInfo;
        finalTvFlightInfo.setVisibility(View.GONE);
        final ImageView finalIvOpen = ivOpen;
        finalIvOpen.setRotation(0);

        // The flag is true when the details are hidden. A click then shows them, hides the summary
        // and sets the arrow to 0; otherwise it collapses the details, shows the summary and turns
        // the arrow to 180.
        llOpen.setOnClickListener(v -> {
            //展开收起航班行程
            boolean llFlightDetailsIsOpen = finalLlFlightDetails.getVisibility() == View.GONE;
            finalLlFlightDetails.setVisibility(llFlightDetailsIsOpen ? View.VISIBLE : View.GONE);
            finalTvFlightInfo.setVisibility(llFlightDetailsIsOpen ? View.GONE : View.VISIBLE);
            finalIvOpen.setRotation(llFlightDetailsIsOpen ? 0 : 180);
        });

        return mView;
    }

    /**
     * Inflates one stopover row with no parent; the stop container supplies layout parameters when
     * the row is added.
     */
    private static View buildStopInfoView(Context mContext, String stopInfo) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_flight_stop_item, null);
        TextView tvStopInfo = mView.findViewById(R.id.tv_stop_info);
        tvStopInfo.setText(stopInfo);
        return mView;
    }

    /**
     * Builds one compact route row for multi-segment booking. A null getFlightDetasils() gives
     * empty route time, logo URL and route info, and isLast hides the divider under the final row.
     */
    public static View buildRouteForMultiBookView(Context context, int pos, QueryFlightSegmentBean queryFlightSegmentBean, boolean isLast) {
        View routeForMultiBookView = LayoutInflater.from(context).inflate(R.layout.view_route_info_for_book, null);
        TextView tvIndex = routeForMultiBookView.findViewById(R.id.tv_index);
        TextView tvRouteTime = routeForMultiBookView.findViewById(R.id.tv_route_time);
        SmartImageView smAir = routeForMultiBookView.findViewById(R.id.sm_air);
        TextView tvRouteInfo = routeForMultiBookView.findViewById(R.id.tv_route_info);
        View vLine = routeForMultiBookView.findViewById(R.id.v_line);

        tvIndex.setText(HsUtil.getSegmentTitle(context, pos, queryFlightSegmentBean.getSegmentIndex(), true));

        FlightBaseSegmentBean flightDetails = queryFlightSegmentBean.getFlightDetasils();
        tvRouteTime.setText(flightDetails != null ? flightDetails.getRouteTime() : "");
        smAir.setImageUrl(flightDetails != null ? flightDetails.getAirLineLogoUrl() : "");
        tvRouteInfo.setText(flightDetails != null ? flightDetails.getRouteBaseInfo() : "");
        vLine.setVisibility(isLast ? View.GONE : View.VISIBLE);

        return routeForMultiBookView;
    }

    /**
     * Assembles the booking-detail block for a selected flight: route time and title header, main
     * flight row, optional lowest-price section, and price footer. The footer's policy link passes
     * the whole selectedFlightBean to onCreateListener when one is given.
     */
    public static View buildRouteForBookDetailsView(Activity context, String routeTime, SelectedFlightBean selectedFlightBean,
                                                    final FlightInfoBackListener onCreateListener) {
        View routeForBookDetailsView = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_book_details, null);

        FlightBaseSegmentBean flightSegmentsBean = selectedFlightBean.getFlightDetails();
        LowestPriceFlightBean lowestPriceFlightDetails = selectedFlightBean.getLowestPriceFlightDetails();

        TextView tvRouteTime = routeForBookDetailsView.findViewById(R.id.tv_trip);
        TextView tvDateInfo = routeForBookDetailsView.findViewById(R.id.tv_date_info);

        tvRouteTime.setText(routeTime);
        tvDateInfo.setText(flightSegmentsBean.getRouteTitle());

        LinearLayout llFlightBaseContianer = routeForBookDetailsView.findViewById(R.id.ll_flight_base_contianer);
        //初始化航班信息行
        initFlightInfoBase(context, llFlightBaseContianer, flightSegmentsBean);

        // The stub is inflated only when a lowest-price entry exists; otherwise it stays unloaded
        // and takes no layout space. A ViewStub can be inflated only once, and each call here uses
        // a freshly inflated layout.
        ViewStub viewStubLowPrice = routeForBookDetailsView.findViewById(R.id.view_stub_low_price);
        //如果有低价服务信息，则加载
        if (lowestPriceFlightDetails != null) {
            View lowerFlightDetailsView = viewStubLowPrice.inflate();
            //初始化低价航班信息主体
            initLowPriceFlightInfo(context, lowerFlightDetailsView, lowestPriceFlightDetails);
        }

        //初始化底部
        LinearLayout llFlightBottomContianer = routeForBookDetailsView.findViewById(R.id.ll_flight_bottom_contianer);
        // The lambda adapts the footer's no-argument MyCallback to FlightInfoBackListener by
        // handing back the selected flight.
        initflightBottom(llFlightBottomContianer, flightSegmentsBean, () -> {
            if (onCreateListener != null) {
                onCreateListener.callback(selectedFlightBean);
            }
        });

        return routeForBookDetailsView;
    }

    /**
     * 初始化航班信息底部
     */
    public static void initflightBottom(View view, FlightBaseSegmentBean flightDetails, final MyCallback onCreateListener) {
        // view must contain the three footer widgets, since they are looked up by id in it.
        TextView tvFlightPrice = view.findViewById(R.id.tv_flight_price);//票面价
        TextView tvConstructionFuelPrice = view.findViewById(R.id.tv_construction_fuel_price);//建燃费
        TextView tvWithdrawalPolicy = view.findViewById(R.id.tv_withdrawal_policy);//改签退票政策
        tvFlightPrice.setText(StrUtil.showPriceToStr(flightDetails.getSalePrice()));//票面价
        // Fuel tax and airport tax are summed before formatting, so fuel 60 plus airport 50 shows
        // a single 110.
        tvConstructionFuelPrice.setText(StrUtil.showPriceToStr(flightDetails.getFuelOilTax() + flightDetails.getAirportTax()));//建燃费
        // The policy link only forwards the click. A null listener leaves it inert.
        tvWithdrawalPolicy.setOnClickListener(v -> {
            if (onCreateListener != null)
                onCreateListener.callback();
        });
    }

    /**
     * 初始化航班信息行
     */
    public static void initFlightInfoBase(Activity context, View view, FlightBaseSegmentBean flightDetails) {
        // A new ViewHolder looks up the row widgets in the given container on each call, so
        // nothing is cached between calls.
        ViewHolder holder = new ViewHolder(view);
        holder.smAir.setImageUrl(flightDetails.getAirLineLogoUrl());

        //航班信息(共享航班、航空公司、航班号
        flightDetails.setFlightInfoShow(context, holder.tvFlightInfo);

        // Uses the full airport names with terminals, where the query cards use abbreviated names.
        holder.tvDepartAddress.setText(StrUtil.composeTo(flightDetails.getDepartAirportName(), flightDetails.getDepartTerminal()));
        holder.tvDepartTime.setText(flightDetails.getTimeHM(1));

        holder.tvArriveAddress.setText(StrUtil.composeTo(flightDetails.getArrivalAirportName(), flightDetails.getArrivalTerminal()));
        holder.tvArriveTime.setText(flightDetails.getTimeHM(2));

        //是否有跨天标识 tvDepartDay 与 tvDay
        holder.tvDepartDay.setVisibility(flightDetails.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        // Both cross-day markers use the same getAddDays() > 0 test, so they appear and hide
        // together; only tvDay receives the day count.
        holder.tvDay.setVisibility(flightDetails.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        holder.tvDay.setText(AndroidUtils.getInt(context, R.string.add_day, flightDetails.getAddDays()));

        //initMiddle 可能是 经停、中转信息或两个都有
        flightDetails.initMiddle(context, holder.tvMiddleAir, holder.ivMiddleAir);
    }

    /**
     * 初始化低价航班信息行
     */
    private static void initLowPriceFlightInfoBase(Activity context, View view, LowestPriceFlightBean flightDetails) {
        // Fills the same row widgets as initFlightInfoBase, but from a LowestPriceFlightBean.
        // Airports come from getDepartAirport and getArrivalAirport with no terminal, and
        // initMiddle runs first instead of last.
        ViewHolder holder = new ViewHolder(view);

        //可能是 经停、中转信息或两个都有
        flightDetails.initMiddle(context, holder.tvMiddleAir, holder.ivMiddleAir);

        holder.smAir.setImageUrl(flightDetails.getAirLineLogoUrl());

        //航班信息(共享航班、航空公司、航班号
        flightDetails.setFlightInfoShow(context, holder.tvFlightInfo);

        holder.tvDepartAddress.setText(flightDetails.getDepartAirport());
        holder.tvDepartTime.setText(flightDetails.getTimeHM(1));

        holder.tvArriveAddress.setText(flightDetails.getArrivalAirport());
        holder.tvArriveTime.setText(flightDetails.getTimeHM(2));

        //是否有跨天标识 tvDepartDay 与 tvDay
        holder.tvDepartDay.setVisibility(flightDetails.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        holder.tvDay.setVisibility(flightDetails.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        holder.tvDay.setText(AndroidUtils.getInt(context, R.string.add_day, flightDetails.getAddDays()));
    }

    /**
     * Holds the widget lookups shared by the main and lowest-price flight rows. Both row layouts
     * are read through these ids, so any change to the ids must be made in both layouts.
     */
    private static class ViewHolder {
        SmartImageView smAir;
        TextView tvFlightInfo;
        TextView tvDepartTime;
        TextView tvDepartAddress;
        TextView tvDepartDay;
        TextView tvMiddleAir;
        ImageView ivMiddleAir;

        TextView tvArriveTime;
        TextView tvArriveAddress;
        TextView tvDay;

        /**
         * Each field is found by id in the view passed in, so the holder works for any container
         * that has these ids.
         */
        private ViewHolder(View view) {
            smAir = view.findViewById(R.id.sm_air);
            tvFlightInfo = view.findViewById(R.id.tv_flight_info);
            tvDepartTime = view.findViewById(R.id.tv_depart_time);
            tvDepartAddress = view.findViewById(R.id.tv_depart_address);
            tvDepartDay = view.findViewById(R.id.tv_depart_day);
            ivMiddleAir = view.findViewById(R.id.iv_middle_air);
            tvMiddleAir = view.findViewById(R.id.tv_middle_air);

            tvArriveTime = view.findViewById(R.id.tv_arrive_time);
            tvArriveAddress = view.findViewById(R.id.tv_arrive_address);
            tvDay = view.findViewById(R.id.tv_day);
        }
    }

    /**
     * 初始化低价航班信息主体
     */
    public static void initLowPriceFlightInfo(Activity context, View view, LowestPriceFlightBean lowestPriceFlightBean) {
        // Fills the lowest-price block: the flight row, a headline built from the floor time range
        // and the lowest price, and the reason with its value in bold. The details start collapsed
        // behind a toggle.
        LinearLayout llLowPrice = view.findViewById(R.id.ll_low_price);
        TextView tvLowPriceTime = view.findViewById(R.id.tv_low_price_time);
        ImageView ivLowPrice = view.findViewById(R.id.iv_low_price);
        TextView tvLowPriceReason = view.findViewById(R.id.tv_low_price_reason);
        LinearLayout llLowPriceDetails = view.findViewById(R.id.ll_low_price_details);

        LinearLayout llFlightBaseContianer = view.findViewById(R.id.ll_flight_base_contianer);
        //初始化航班信息行
        initLowPriceFlightInfoBase(context, llFlightBaseContianer, lowestPriceFlightBean);

        // hours_lowest_price takes two string arguments: the time range passed through
        // String.valueOf, and the lowest price formatted by StrUtil.doubleToStr.
        tvLowPriceTime.setText(AndroidUtils.getTwoStr(context, R.string.hours_lowest_price
                , String.valueOf(lowestPriceFlightBean.getFloorTimeRange()), StrUtil.doubleToStr(lowestPriceFlightBean.getLowestPrice())));

        // Builds the reason line from plain sections and a bold section, so only the reason itself
        // is emphasised.
        TextSpanUtil.create(context)
                .addSection(context.getResources().getString(R.string.cheapest_flight_reason)).addSection(": ")
                .addStyleSection(lowestPriceFlightBean.getViolationFloorPirceReason(), Typeface.BOLD)
                .showIn(tvLowPriceReason);

        // Details start hidden. The initial arrow rotation is left to the layout, and the handler
        // below sets it on the first click.
        llLowPriceDetails.setVisibility(View.GONE);

        // The toggle reads the current visibility: visible collapses the details and turns the
        // arrow to 270, and anything else expands them with the arrow at 90.
        llLowPrice.setOnClickListener(v -> {
            //展开收起低价航班详情
            if (llLowPriceDetails.getVisibility() == View.VISIBLE) {
                llLowPriceDetails.setVisibility(View.GONE);
                ivLowPrice.setRotation(270);
            } else {
                llLowPriceDetails.setVisibility(View.VISIBLE);
                ivLowPrice.setRotation(90);
            }
        });
    }
}
