/*
 * Feeds a list widget with one row per flight segment. getView reuses recycled row views through a
 * view holder cached in the view tag. It then fills in the departure and arrival times and
 * airports, an added-days badge, a transfer and stop summary, the first leg's airline logo and
 * description, and the fare. The segment list and the tax flag are shared state: the constructor
 * sets them, updateDate replaces both and asks the list to redraw, and every later getView reads
 * them. A stored language flag, read for each row, picks which of two transfer labels is visible.
 */
package com.zenvevan.homsom.business.activity.intlFlight.adatepr;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.intlFlight.FareInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightLegEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.SegmentEntity;
import com.loopj.android.image.SmartImageView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightAdapter extends BaseAdapter {
    /**
     * Never null after the constructor or updateDate, which swap a null argument for an empty
     * list. The caller's list is kept by reference, not copied.
     */
    private List<SegmentEntity> flightInfoList;
    /**
     * When true, prices include tax and the separate tax line is left empty.
     */
    private boolean includedTax;
    private Context context;

    public IntlFlightAdapter(Context context, List<SegmentEntity> flightInfoList, boolean includedTax) {
        this.flightInfoList = flightInfoList == null ? new ArrayList<>() : flightInfoList;
        this.includedTax = includedTax;
        this.context = context;
    }

    @Override
    public int getCount() {
        return flightInfoList != null ? flightInfoList.size() : 0;
    }

    @Override
    public SegmentEntity getItem(int position) {
        // Positions at or beyond the end return null rather than throwing. A negative position
        // still reaches List.get and throws.
        if (flightInfoList != null && flightInfoList.size() > position) {
            return flightInfoList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so after updateDate the same id can refer to a different
        // segment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and caches the holder only for a new row. A recycled row already carries its
        // holder in its tag, which saves repeated view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_intlflight_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reads the list directly, so unlike getItem this needs position to be within range.
        SegmentEntity itemFlightInfo = flightInfoList.get(position);
        viewHolder.tvGoTime.setText(itemFlightInfo.getDepartTime());
        viewHolder.tvGoAirport.setText(itemFlightInfo.getDepartAirportName());
        viewHolder.tvArriveTime.setText(itemFlightInfo.getArrivalTime());
        viewHolder.tvArriveAirport.setText(itemFlightInfo.getArrivalAirportName());
        // The badge text is formatted from the added-days count but shown only for counts above 0.
        // INVISIBLE rather than GONE keeps its space in the row either way.
        viewHolder.tvDay.setText(AndroidUtils.getInt(context, R.string.add_day, itemFlightInfo.getAddDays()));
        viewHolder.tvDay.setVisibility(itemFlightInfo.getAddDays() > 0 ? View.VISIBLE : View.INVISIBLE);

        // These are the number of legs and the number of intermediate stops. A null list counts as
        // 0, so a segment with one leg and no stops is treated as direct.
        int flightNum = itemFlightInfo.getFlightLegs() != null ? itemFlightInfo.getFlightLegs().size() : 0;
        int stopNum = itemFlightInfo.getStopInfos() != null ? itemFlightInfo.getStopInfos().size() : 0;

        // Reads the persisted language flag each time a row is bound, defaulting to false when it
        // was never stored.
        boolean isEnglish = Hawk.get("isEnglish", false);

        // Both labels stay invisible for a direct segment. Otherwise exactly one shows: this one
        // when the flag is false, the other when it is true.
        viewHolder.tvTransfer.setVisibility(!isEnglish && (flightNum > 1 || stopNum > 0) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.tvOvalTransfer.setVisibility(isEnglish && (flightNum > 1 || stopNum > 0) ? View.VISIBLE : View.INVISIBLE);

        // Builds the transfer text from the leg and stop counts. For example, 3 legs and 1 stop
        // give "2转 1停 ", 2 legs and no stops give " 转 ", and 2 legs with 1 stop give " 1转 1停 ".
        // One leg and no stops leave a single space.
        StringBuilder transferInfo = new StringBuilder();
        if (flightNum == 2) {
            transferInfo.append(stopNum > 0 ? " 1转" : " 转");
        } else if (flightNum > 2) {
            transferInfo.append(String.valueOf(flightNum - 1));
            transferInfo.append("转");
        }
        if (stopNum > 0) {
            transferInfo.append(" ");
            transferInfo.append(String.valueOf(stopNum));
            transferInfo.append("停");
        }
        transferInfo.append(" ");
        viewHolder.tvTransfer.setText(transferInfo.toString());

        // The transfer city shows only when the segment has no stops.
        viewHolder.tvTransferCity.setVisibility(stopNum == 0 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.tvTransferCity.setText(itemFlightInfo.getTransferCity());

        StringBuilder stringBuilder = new StringBuilder();
        // Only the first leg supplies the logo, airline, flight number and aircraft. With no legs,
        // the info line is set to a single space.
        if (flightNum > 0) {
            Resources resource = context.getResources();
            // The cast expects the legs list to hold IntlFlightLegEntity objects; any other
            // element type throws ClassCastException.
            IntlFlightLegEntity legEntity = (IntlFlightLegEntity) itemFlightInfo.getFlightLegs().get(0);
            viewHolder.smAir.setImageUrl(legEntity.getAirLineLogoUrl(), R.mipmap.img_error);
            // Produces the airline and flight number, then the bracketed share string if the leg
            // is code-shared, then the etc string if there are several legs. The duration and
            // aircraft follow, each after " | ".
            stringBuilder.append(legEntity.getAirLineName())
                    .append(" ")
                    .append(legEntity.getFlightNo())
                    .append(legEntity.isCodeShare() ? "(" + resource.getString(R.string.share) + ")" : "")
                    .append(itemFlightInfo.getFlightLegs().size() > 1 ? resource.getString(R.string.etc) : "")
                    .append(" | ")
                    .append(itemFlightInfo.getDuration())
                    .append(" | ")
                    .append(legEntity.getPlane());
            viewHolder.tvFlightInfo.setText(stringBuilder.toString());
        } else {
            viewHolder.tvFlightInfo.setText(" ");
        }

        // Price text comes from the fare entity using the current tax flag.
        FareInfoEntity fareEntity = itemFlightInfo.getFareInfo();
        if (fareEntity != null) {
            viewHolder.tvPrice.setText(fareEntity.getPrice(includedTax));
            // With tax included the tax line is blank. Otherwise it shows the average tax as text,
            // formatted through the tax_price resource.
            String taxMoney = includedTax ? "" : AndroidUtils.getStr(R.string.tax_price, StrUtil.doubleToStr(fareEntity.getAvgTax()));
            viewHolder.tvTax.setText(taxMoney);
        } else {
            // With no fare the row shows zero amounts. This tax line uses the tax resource and
            // appears whatever the tax flag is.
            viewHolder.tvPrice.setText("￥0");
            viewHolder.tvTax.setText(AndroidUtils.getStr(R.string.tax, "￥0"));
        }

        return convertView;
    }

    /**
     * Holds a row's child views after one lookup so that recycled rows skip the searches.
     */
    private class ViewHolder {
        TextView tvGoTime;
        TextView tvGoAirport;

        TextView tvTransfer;
        TextView tvOvalTransfer;
        TextView tvTransferCity;

        TextView tvArriveTime;
        TextView tvArriveAirport;

        TextView tvDay;

        SmartImageView smAir;
        TextView tvFlightInfo;

        TextView tvPrice;
        TextView tvTax;

        LinearLayout llShowAll;

        private ViewHolder(View view) {
            tvGoTime = view.findViewById(R.id.tv_go_time);
            tvGoAirport = view.findViewById(R.id.tv_go_airport);
            tvTransfer = view.findViewById(R.id.tv_transfer);
            tvOvalTransfer = view.findViewById(R.id.tv_oval_transfer);
            tvTransferCity = view.findViewById(R.id.tv_transfer_city);
            tvArriveTime = view.findViewById(R.id.tv_arrive_time);
            tvArriveAirport = view.findViewById(R.id.tv_arrive_airport);
            tvDay = view.findViewById(R.id.tv_day);
            smAir = view.findViewById(R.id.sm_air);
            tvFlightInfo = view.findViewById(R.id.tv_flight_info);
            tvPrice = view.findViewById(R.id.tv_price);
            tvTax = view.findViewById(R.id.tv_tax);
            llShowAll = view.findViewById(R.id.ll_show_all);
        }
    }

    /**
     * Replaces the data and the tax mode in one step. A null list becomes empty, so getCount
     * returns 0 rather than failing.
     */
    public void updateDate(List<SegmentEntity> flightInfoList, boolean includedTax) {
        flightInfoList = flightInfoList == null ? new ArrayList<>() : flightInfoList;
        this.includedTax = includedTax;
        this.flightInfoList = flightInfoList;
        // Makes the attached list call getView again for its visible rows, which picks up the new
        // list and flag.
        notifyDataSetChanged();
    }
}
