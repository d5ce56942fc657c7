/*
 * Fills a full-screen dialog with one card per flight leg of an AirFlightSeatShowInfo. Each card
 * shows the airline logo, flight number, departure and arrival date, time, airport and terminal,
 * and the passenger name, cabin and seat. A caller constructs the dialog with the data and then
 * calls build, which sets the layout and shows it. initView must run before initEvent and
 * initData, since both use the views it looks up. initData walks the leg list and adds each card
 * built by buildSeatInfo to the container, and the back bar dismisses the dialog.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.flight.AirFlightSeatShowInfo;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderSegmentsEntity;
import com.loopj.android.image.SmartImageView;

public class FlightSeatInfoShowDialog extends BaseDialog {
    
    private LinearLayout llActionbarBack;
    private LinearLayout llSeatInfoContainer;
    
    /**
     * Source data; when it is null or its leg list is empty, initData adds no cards and the
     * container stays empty.
     */
    private AirFlightSeatShowInfo seatShowInfo;
    
    public void build() {
        setContentView(R.layout.dialog_flight_seat_info_show);
        show();
    }
    
    public FlightSeatInfoShowDialog(@NonNull Activity context, AirFlightSeatShowInfo seatShowInfo) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.seatShowInfo = seatShowInfo;
    }
    
    @Override
    public void initView() {
        llActionbarBack = (LinearLayout) findView(R.id.ll_actionbar_back);
        llSeatInfoContainer = (LinearLayout) findView(R.id.ll_seat_info_container);
    }
    
    @Override
    public void initEvent() {
        llActionbarBack.setOnClickListener(this);
    }
    
    @Override
    public void initData() {
        if(seatShowInfo != null && seatShowInfo.getSeatFlightInfoList() != null && seatShowInfo.getSeatFlightInfoList().size() > 0) {

            for (int i = 0; i < seatShowInfo.getSeatFlightInfoList().size(); i++) {
                AirFlightSeatShowInfo.SeatFlightInfo seatFlightInfo = seatShowInfo.getSeatFlightInfoList().get(i);
                // The first leg is labelled outbound (去程) when there are several legs and one-way
                // (单程) when it is the only one; every later leg is labelled return (返程). With
                // three legs the labels are outbound, return, return.
                String segment = i == 0 ? seatShowInfo.getSeatFlightInfoList().size() > 1 ? "去程" : "单程" : "返程";
                // Legs without segment data are skipped, but labels still follow the list index,
                // so a skipped first leg leaves no outbound card.
                if(seatFlightInfo.getSegment() != null) {
                    llSeatInfoContainer.addView(buildSeatInfo(seatFlightInfo.getSegment(), segment , seatFlightInfo.getName(), seatFlightInfo.getSeatName()));
                }
            }
        }
    }
    
    private View buildSeatInfo(FlightOrderSegmentsEntity segments, String segment, String name, String seatName) {
        // Inflating with a null parent means the item layout's root layout attributes are not
        // applied; the container's default layout params are used when the card is added.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_seat_show, null);
        TextView tvRouteTitle= v.findViewById(R.id.tv_trip);
        SmartImageView smAir = v.findViewById(R.id.sm_air);
        TextView tvFlightInfo = v.findViewById(R.id.tv_flight_info);
        TextView tvDepartDate = v.findViewById(R.id.tv_depart_date);
        TextView tvDepartTime = v.findViewById(R.id.tv_depart_time);
        TextView tvDepartAddress = v.findViewById(R.id.tv_depart_address);
        TextView tvArriveDate = v.findViewById(R.id.tv_arrive_date);
        TextView tvArriveTime = v.findViewById(R.id.tv_arrive_time);
        TextView tvArriveAddress = v.findViewById(R.id.tv_arrive_address);
        //到达跨天时显示“+N天”
        TextView tvDay = v.findViewById(R.id.tv_day);
        TextView tvName = v.findViewById(R.id.tv_name);//乘机人名字
        TextView tvCabinClass = v.findViewById(R.id.tv_cabin_class);//仓等级
        TextView tvSeatNumber = v.findViewById(R.id.tv_seat_number);//座位号

        tvRouteTitle.setText(segment);

        smAir.setImageUrl(segments.getAirLineLogoUrl());
        tvFlightInfo.setText(segments.getFlightNo());
        // Argument 1 selects departure and 2 selects arrival, for both the date getter and the
        // hour-minute getter.
        tvDepartDate.setText(segments.getTimeMDE(1));
        // Airport name and terminal are joined with no separator before being passed on.
        tvDepartAddress.setText(StrUtil.appendTo(segments.getDepartAirportName()+segments.getDepartTerminal()));
        tvDepartTime.setText(segments.getTimeHM(1));
        tvArriveDate.setText(segments.getTimeMDE(2));
        tvArriveAddress.setText(StrUtil.appendTo(segments.getArrivalAirportName() + segments.getArrivalTerminal()));
        tvArriveTime.setText(segments.getTimeHM(2));
        // The "+N days" badge shows only when arrival is at least one day after departure. For
        // addDays 1 it is visible with add_day formatted with 1; for 0 or less it is gone, though
        // its text is still set.
        tvDay.setVisibility(segments.getAddDays() <= 0 ? View.GONE : View.VISIBLE);
        tvDay.setText(AndroidUtils.getInt(context, R.string.add_day, segments.getAddDays()));

        tvName.setText(name);
        tvCabinClass.setText(segments.getCabin());
        tvSeatNumber.setText(seatName);
        return v;
    }
    
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the back bar is registered with this listener, so any other id does nothing.
        if (i == R.id.ll_actionbar_back) {// 返回
            dismiss();
        }
    }
    
    @Override
    public int setAnimation() {
        return R.style.animation_popup_right;
    }
}
