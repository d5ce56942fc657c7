/*
 * Renders approval orders in one list, with a separate layout for each order kind, chosen by the
 * item type each entity supplies. convert first fills the fields all layouts share, then branches
 * on view type. Flight and train orders get one inflated child row per segment or route, while
 * international flights and hotels fill fixed views. A booking-date header shows only on the first
 * row of each run of rows with the same booking date, found by comparing each item with the
 * previous data item. Click listeners for approve, reject and the row body are registered here for
 * whoever listens to the adapter.
 */
package com.zenvevan.homsom.business.activity.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.VettingOrderFlightEntity;
import com.zenvevan.homsom.business.data.entity.VettingOrderHotelEntity;
import com.zenvevan.homsom.business.data.entity.VettingOrderIntlFlightEntity;
import com.zenvevan.homsom.business.data.entity.VettingOrderItemEntity;
import com.zenvevan.homsom.business.data.entity.VettingOrderTrainEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.loopj.android.image.SmartImageView;

import java.util.List;

/**
 * 审批item类型封装
 */
public class VettingItemAdapter extends BaseMultiItemQuickAdapter<VettingOrderItemEntity, BaseViewHolder> {
    /**
     * All inflation and string formatting in this adapter go through this context.
     */
    private Context context;

    public VettingItemAdapter(Context context, List<VettingOrderItemEntity> data) {
        super(data);
        this.context = context;
        // The constants come from VettingViewType, and convert branches on the same constants, so
        // a new type needs both a layout here and a branch there.
        addItemType(VettingViewType.Flight, R.layout.adapter_vetting_flight_item);
        addItemType(VettingViewType.IntlFlight, R.layout.adapter_vetting_intl_flight_item);
        addItemType(VettingViewType.Hotel, R.layout.adapter_vetting_hotel_item);
        addItemType(VettingViewType.Train, R.layout.adapter_vetting_train_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VettingOrderItemEntity item) {
        // itemViewType picks the layout branch below, while orderBusinessType (for example 12 or
        // 13) decides which icons, prices and tags appear.
        int itemViewType = helper.getItemViewType();
        // setGone with true makes a view visible and false hides it. So the total price shows for
        // every business type except 12 and 13, and the approve and reject buttons show only when
        // isNeedVetting is true.
        int orderBusinessType = item.getOrderBusinessType();

        // 13: 改期, 12: 退票
        helper.setText(R.id.tv_total_price, StrUtil.showPriceToStr(item.getTotalPrice()))
                .setGone(R.id.tv_total_price, orderBusinessType != 13
                        && orderBusinessType != 12)
                .setText(R.id.tv_state, item.getVettingStatusDesc())
                .setText(R.id.tv_book_date, StrUtil.appendTo(context, R.string.order_book_time, HsUtil.getBookDateStr(item.getBookDate())))
                .setGone(R.id.tv_vetting_pass, item.isNeedVetting())
                .setGone(R.id.tv_vetting_reject, item.isNeedVetting());

        if (itemViewType == VettingViewType.Flight) {
            // One of the three plane icons is visible for types 1, 12 and 13; for any other
            // business type all three are hidden.
            helper.setGone(R.id.iv_order_plane, (orderBusinessType == 1))
                    .setGone(R.id.iv_order_refund_plane, orderBusinessType == 12)
                    .setGone(R.id.iv_order_change_plane, orderBusinessType == 13);

            LinearLayout llSegmentContainer = helper.getView(R.id.ll_segment_container);
            // Holders are recycled, so child rows left by the previous order bound to this holder
            // must be removed first, or they would pile up.
            llSegmentContainer.removeAllViews();
            // A null segment list leaves the container empty. The index is passed on so that the
            // first row can hide its v_top view.
            if (item.getSegments() != null) {
                for (int i = 0; i < item.getSegments().size(); i++) {
                    VettingOrderFlightEntity segmentEntity = item.getSegments().get(i);
                    View segmentView = getFlightSegmentView(i, segmentEntity, item);
                    llSegmentContainer.addView(segmentView);
                }
            }
        } else if (itemViewType == VettingViewType.Train) {
            LinearLayout llRouteContainer = helper.getView(R.id.ll_route_container);
            llRouteContainer.removeAllViews();
            if (item.getRoutes() != null) {
                for (int i = 0; i < item.getRoutes().size(); i++) {
                    VettingOrderTrainEntity trainEntity = item.getRoutes().get(i);
                    // Train rows receive only the names string, not the whole order, because they
                    // add no change or refund tag.
                    View segmentView = getTrainRouteView(i, trainEntity, item.getNames());
                    llRouteContainer.addView(segmentView);
                }
            }
        } else if (itemViewType == VettingViewType.IntlFlight) {
            handleIntlFlight(helper, item);
        } else if (itemViewType == VettingViewType.Hotel) {
            handleHotel(helper, item);
        }

        //审批通过
        helper.addOnClickListener(R.id.tv_vetting_pass)
                //审批驳回
                .addOnClickListener(R.id.tv_vetting_reject)
                //查看
                .addOnClickListener(R.id.ll_container);

        // Layout position counts header rows, so the header count is subtracted to get the data
        // index. Example: with one header, the third row on screen has layout position 2 and pos
        // 1, so it is compared with data item 0.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        VettingOrderItemEntity lastItem = pos > 0 ? getItem(pos - 1) : null;
        // The date header shows when this is data item 0 or when its booking date differs from the
        // previous item's. Two orders booked on the same date at pos 3 and 4 show the header only
        // above pos 3.
        boolean isSame = pos != 0 && lastItem != null && HsUtil.isBookDateSame(item.getBookDate(), lastItem.getBookDate());
        helper.setGone(R.id.ll_book_date, !isSame);
    }

    private void handleIntlFlight(BaseViewHolder helper, VettingOrderItemEntity item) {
        // Fills only the go views from the route info and always makes the go flight container
        // visible.
        VettingOrderIntlFlightEntity intlFlightRouteInfo = item.getIntlFlightRouteInfo();
        helper.setText(R.id.tv_route_go, intlFlightRouteInfo.getRoute())
                .setText(R.id.tv_date_go, intlFlightRouteInfo.getDepartDate())
                .setText(R.id.tv_flight_info_go, intlFlightRouteInfo.getFlightNo())
                .setText(R.id.tv_passenger_name_go, AndroidUtils.getStr(R.string.opportunity_person) + ":" + item.getNames())
                .setGone(R.id.tv_flight_container_go, true);
    }

    private void handleHotel(BaseViewHolder helper, VettingOrderItemEntity item) {
        helper.setText(R.id.tv_passenger_name, AndroidUtils.getStr(R.string.guest) + ":" + item.getNames());

        // set info
        VettingOrderHotelEntity hotelOrderInfo = item.getHotelOrderInfo();
        // Without hotel info the whole hotel block is hidden, and only the guest line remains.
        if (hotelOrderInfo != null) {
            // Joins getHotelTimeMD(3) and getHotelTimeMD(4) with the "to" string, then appends the
            // night and room counts formatted through night_and_room.
            StringBuilder dateInfo = new StringBuilder();
            dateInfo.append(hotelOrderInfo.getHotelTimeMD(3));
            dateInfo.append(" ");
            dateInfo.append(context.getResources().getString(R.string.to));
            dateInfo.append(" ");
            dateInfo.append(hotelOrderInfo.getHotelTimeMD(4));
            dateInfo.append(" ");

            if (context != null) {
                dateInfo.append(AndroidUtils.getTwoInt(context,
                        R.string.night_and_room, hotelOrderInfo.getNightAmount(), hotelOrderInfo.getRoomAmount()));
            }

            int orderBusinessType = item.getOrderBusinessType();
            // Type 2 shows iv_order_hotel and type 11 shows iv_order_intl_hotel; any other type
            // shows neither.
            helper.setText(R.id.tv_hotel_name, hotelOrderInfo.getHotelName())
                    .setText(R.id.tv_room_name, hotelOrderInfo.getRoomType())
                    .setText(R.id.tv_date_info, dateInfo.toString())
                    .setGone(R.id.iv_order_hotel, (orderBusinessType == 2))
                    .setGone(R.id.iv_order_intl_hotel, (orderBusinessType == 11))
                    .setGone(R.id.tv_hotel_container, true);
        } else {
            helper.setGone(R.id.tv_hotel_container, false);
        }
    }

    private View getFlightSegmentView(int position, VettingOrderFlightEntity segmentEntity, VettingOrderItemEntity orderEntity) {
        int orderBusinessType = orderEntity.getOrderBusinessType();
        // Inflated with a null parent, so the root's XML layout attributes are not applied; the
        // container gives the view default layout params when it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.view_flight_segment_item, null);

        FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_route_name);
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvFlightInfo = view.findViewById(R.id.tv_flight_info);
        TextView tvPassenger = view.findViewById(R.id.tv_passenger_name);
        SmartImageView smAir = view.findViewById(R.id.sm_air);

        tvDate.setText(segmentEntity.getDepartTimeYMDHM());
        // img_error is the fallback image passed along with the logo URL.
        smAir.setImageUrl(segmentEntity.getAirLineLogoUrl(), R.mipmap.img_error);
        // The " | " separator is passed only when the airline is non-empty, so a missing airline
        // leaves the flight number without a leading separator.
        tvFlightInfo.setText(StrUtil.appendTo(
                segmentEntity.getAirLine(),
                StrUtil.isNotEmpty(segmentEntity.getAirLine())
                        ? " | " : "",
                segmentEntity.getFlight()));
        tvPassenger.setText(StrUtil.appendTo(context,
                R.string.opportunity_person, orderEntity.getNames()));

        // The route text is laid out first, and a change or refund tag is then appended after it
        // for types 13 and 12.
        flexboxLayout.removeAllViews();
        String arrowStr = segmentEntity.getDepartureCity() + " - " + segmentEntity.getArrivalCity();
        AndroidUtils.setFlexboxStr(context, flexboxLayout, arrowStr, 2);

        //改期 退票
        if (orderBusinessType == 13) {
            flexboxLayout.addView(AndroidUtils.getTagView(context, com.lib.app.core.R.color.orange_3, R.string.change));
        } else if (orderBusinessType == 12) {
            flexboxLayout.addView(AndroidUtils.getTagView(context, com.lib.app.core.R.color.purple_1, R.string.refund));
        }

        // Only the first segment hides v_top, so every later row shows it above itself.
        view.findViewById(R.id.v_top).setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        return view;
    }

    private View getTrainRouteView(int position, VettingOrderTrainEntity entity, String names) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_train_route_item, null);
        FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_route_name);
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvPassenger = view.findViewById(R.id.tv_passenger_name);

        // Train code and departure time share one line, separated by a space.
        tvDate.setText(StrUtil.appendTo(entity.getTrainCode() + " " + entity.getDepartTimeYMDHM()));
        tvPassenger.setText(StrUtil.appendTo(context, R.string.passenger, names));

        flexboxLayout.removeAllViews();
        String arrowStr = entity.getDepartStationName() + " - " + entity.getArrivalStationName();
        AndroidUtils.setFlexboxStr(context, flexboxLayout, arrowStr, 2);

        // As with flight segments, v_top is hidden only on the first route row.
        view.findViewById(R.id.v_top).setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        return view;
    }
}
