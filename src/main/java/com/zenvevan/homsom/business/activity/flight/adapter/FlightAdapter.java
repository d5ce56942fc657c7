/*
 * Fills a ListView-style list with one row per flight. Each row shows departure and arrival times
 * and airports, a day offset, the stop city or direct-flight marker, and remaining tickets. It
 * also shows price, cabin, several flags, the airline logo and a composed flight-description line.
 * Rows are recycled through a ViewHolder stored as the view tag. Every field is rewritten on each
 * bind so a reused row never keeps an older flight's state. The backing list is held by reference
 * and swapped wholesale by updateDate.
 */
package com.zenvevan.homsom.business.activity.flight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.zenvevan.homsom.business.data.entity.flight.FlightInfoEntity;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public class FlightAdapter extends BaseAdapter {
    private Context context;
    /**
     * Never null after construction, because both the constructor and updateDate replace a null
     * argument with an empty list.
     */
    private List<FlightInfoEntity> flightInfoList;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * after notifyDataSetChanged.
     */
    public FlightAdapter(Context context, List<FlightInfoEntity> flightInfoList) {
        if (null == flightInfoList) {
            flightInfoList = new ArrayList<>();
        }

        this.context = context;
        this.flightInfoList = flightInfoList;
    }

    @Override
    public int getCount() {
        return flightInfoList != null ? flightInfoList.size() : 0;
    }

    @Override
    public FlightInfoEntity getItem(int position) {
        if (flightInfoList != null) {
            if (position >= 0 && flightInfoList.size() > position) {
                return flightInfoList.get(position);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a flight when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up child views only when no recycled row is supplied; otherwise the
        // holder is read back from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_flight_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads the list directly, so position must lie within the current list or this throws.
        FlightInfoEntity flightInfo = flightInfoList.get(position);

        // getTimeHM is passed 1 here and 2 for the arrival time below.
        holder.tvDepartTime.setText(flightInfo.getTimeHM(1));
        holder.tvDepartAddress.setText(StrUtil.composeTo(flightInfo.getDepartAirportAbbrName(), flightInfo.getDepartTerminal()));

        holder.tvArriveTime.setText(flightInfo.getTimeHM(2));
        holder.tvArriveAddress.setText(StrUtil.composeTo(flightInfo.getArrivalAirportAbbrName(), flightInfo.getArrivalTerminal()));

        holder.tvDay.setText(AndroidUtils.getInt(context, R.string.add_day, flightInfo.getAddDays()));
        // INVISIBLE rather than GONE keeps the day label's space, so times stay aligned when
        // addDays is 0.
        holder.tvDay.setVisibility(flightInfo.getAddDays() > 0 ? View.VISIBLE : View.INVISIBLE);

        // A non-empty stop city swaps the plain line image for the stop label. The text is set in
        // both cases so a recycled row's old city is overwritten.
        String stopCity = flightInfo.getStopCityInfo();
        holder.ivMiddleAir.setVisibility(StrUtil.isNotEmpty(stopCity) ? View.GONE : View.VISIBLE);
        holder.tvMiddleAir.setVisibility(StrUtil.isNotEmpty(stopCity) ? View.VISIBLE : View.GONE);
        holder.tvStopCity.setText(stopCity);

        // The count shows only when it is non-empty and parses below 9, e.g. "5" shows and "9" or
        // "12" hides. The else branch also blanks the text for recycled rows.
        if (StrUtil.isNotEmpty(flightInfo.getTicketsCount()) && StrUtil.strToInt(flightInfo.getTicketsCount()) < 9) {
            holder.tvTicketCount.setVisibility(View.VISIBLE);

            holder.tvTicketCount.setText(AndroidUtils.getStr(context, R.string.over_ticket_count, flightInfo.getTicketsCount()));
            AndroidUtils.setShapeBackground(context, holder.tvTicketCount, 2, R.color.white, com.lib.app.core.R.color.gray_10);
        } else {
            holder.tvTicketCount.setVisibility(View.GONE);
            holder.tvTicketCount.setText("");
        }

        holder.tvPrice.setText(StrUtil.doubleToStr(flightInfo.getCabinPrice()));
        // INVISIBLE here, and for the near-departure flag, keeps layout space; the lowest-price
        // tag uses GONE and collapses.
        holder.tvNegotiatedRate.setVisibility(flightInfo.isHasAgreementPrice() ? View.VISIBLE : View.INVISIBLE);
        holder.tvCabinType.setText(flightInfo.getCabinName());

        holder.tvMustPrice.setVisibility(flightInfo.isLowestPrice() ? View.VISIBLE : View.GONE);
        // The argument 2 is passed to the entity's near-departure check.
        holder.tvNearDepart.setVisibility(flightInfo.isNearDepartHour(2) ? View.VISIBLE : View.INVISIBLE);
        // img_error is passed to the image loader alongside the logo URL.
        holder.smAir.setImageUrl(flightInfo.getAirLineLogoUrl(), R.mipmap.img_error);

        // The actual carrier name and flight number are appended on every row, not only for
        // code-share flights; only the label and line break depend on isCodeShare.
        StringBuilder flightInfoBuilder = new StringBuilder(flightInfo.getFlightNo())
                .append(" | ")
                .append(flightInfo.getPlaneName())
                .append(flightInfo.getPlaneType());

        //航空公司，共享航班时标注并显示实际承运
        TextSpanUtil.create(context)
                .addSection(flightInfo.getAirLineName())

                .addForeColorSection(flightInfo.isCodeShare() ? " " + context.getResources().getString(R.string.share) + " " : " ", R.color.red_0)
                .addSection(StrUtil.toDBC(flightInfoBuilder.toString()))

                .addSection(flightInfo.isCodeShare() ? "\n" + context.getResources().getString(R.string.actual_carry_airline) : "")
                .addSection(" " + flightInfo.getActualCarryAirLineName())
                .addSection(" " + flightInfo.getActualCarryFlightNo())
                .showIn(holder.tvFlightInfo);

        return convertView;
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void updateDate(List<FlightInfoEntity> flightInfo) {
        if (flightInfo == null) {
            flightInfo = new ArrayList<>();
        }

        this.flightInfoList = flightInfo;
        notifyDataSetChanged();
    }

    /**
     * Caches the child views of one inflated row so getView avoids findViewById on reuse.
     */
    class ViewHolder {
        private TextView tvDepartTime;//起飞时间
        private TextView tvDepartAddress;//起飞地点
        private TextView tvStopCity;//中转
        private ImageView ivMiddleAir;//线
        private TextView tvMiddleAir;//直飞
        private TextView tvArriveTime;//到达时间
        private TextView tvArriveAddress;//到达地点
        private TextView tvDay;//+1 +2
        private SmartImageView smAir;//航空公司icon
        private TextView tvFlightInfo;//CA3280 | 空客319
        private TextView tvTicketCount; //仅剩5张
        private TextView tvNegotiatedRate;
        private TextView tvMustPrice;//必选的
        private TextView tvNearDepart;//注意时间
        private TextView tvPrice;//价格
        private TextView tvCabinType;//舱等名称

        ViewHolder(View view) {
            tvDepartTime = view.findViewById(R.id.tv_depart_time);
            tvDepartAddress = view.findViewById(R.id.tv_depart_address);
            tvStopCity = view.findViewById(R.id.tv_stop_city);
            ivMiddleAir = view.findViewById(R.id.iv_middle_air);
            tvMiddleAir = view.findViewById(R.id.tv_middle_air);
            tvArriveTime = view.findViewById(R.id.tv_arrive_time);
            tvArriveAddress = view.findViewById(R.id.tv_arrive_address);
            tvDay = view.findViewById(R.id.tv_day);
            smAir = view.findViewById(R.id.sm_air);
            tvFlightInfo = view.findViewById(R.id.tv_flight_info);
            tvTicketCount = view.findViewById(R.id.tv_ticket_count);
            tvMustPrice = view.findViewById(R.id.tv_must_price);
            tvNearDepart = view.findViewById(R.id.tv_near_depart);
            tvPrice = view.findViewById(R.id.tv_price);
            tvNegotiatedRate = view.findViewById(R.id.tv_negotiated_rate);
            tvCabinType = view.findViewById(R.id.tv_cabin_type);
        }
    }
}
