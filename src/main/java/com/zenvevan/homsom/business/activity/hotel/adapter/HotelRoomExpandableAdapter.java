/*
 * Backs an expandable list of hotel rooms in which each group is a room and its children are that
 * room's rate plans. Two parallel lists are kept: childList entry i holds the rate-plan list of
 * groupList entry i. Both are built in the constructor and rebuilt in updateList before the list
 * is told to redraw. Group and child rows reuse recycled views through holder objects kept in each
 * view's tag. Each tap on an image, details area, row or book button, unless dropped by a
 * double-click check, goes to the ExpandableClickListener given by the owner.
 */
package com.zenvevan.homsom.business.activity.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.glide.CutBitmapUtils;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelRoomInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelRoomRatePlanEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Package:     com.zenvevan.homsom.business.activity.hotel.adapter
 * ClassName:   HotelRoomExpandableAdapter
 */
public class HotelRoomExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Rooms shown as groups, in the same order as childList.
     */
    private List<HotelRoomInfoEntity> groupList;
    /**
     * Child rows per group, indexed the same way as groupList; each entry is the list that room's
     * getRatePlanList returned.
     */
    private List<List<HotelRoomRatePlanEntity>> childList;
    private ExpandableClickListener clickListener;
    /**
     * Worked out once in the constructor and never refreshed by updateList, so it stays fixed for
     * the life of this adapter.
     */
    private boolean canBook;
    /**
     * Controls only whether the avg label is shown in child rows; updateList can change it.
     */
    private boolean showAvg;


    public HotelRoomExpandableAdapter(Context context, HotelInfoEntity hotelInfoEntity
            , ExpandableClickListener listener, boolean showAvg) {
        this.context = context;
        this.groupList = hotelInfoEntity.getRoomList();
        this.childList = new ArrayList<>();
        this.clickListener = listener;
        this.showAvg = showAvg;
        canBook = HsUtil.canBook(2);
        // Filling childList in group order keeps index i of both lists on the same room, which
        // getChild and getChildView rely on.
        for (HotelRoomInfoEntity hotelRoomInfoEntity : groupList) {
            childList.add(hotelRoomInfoEntity.getRatePlanList());
        }
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires each room's rate-plan list to be non-null, since its size is read directly.
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so an id refers to a different room after updateList replaces
        // the rooms; hasStableIds reports false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params from the row's XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.hotel_expandadapter_room_group_item, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        final HotelRoomInfoEntity roomInfoEntity = groupList.get(groupPosition);

        Glide.with(context).asBitmap().load(roomInfoEntity.getImageUrl()).apply(HsUtil.getHotelGlideOptions())
                .into(new CutBitmapUtils(holder.ivRoom));
        // The agreement label shows only when the room's info source equals 1; any other value
        // hides the label and frees its space.
        holder.tvHotelAgreement.setVisibility(roomInfoEntity.getInfoSource() == 1 ? View.VISIBLE : View.GONE);
        holder.tvRoomName.setText(roomInfoEntity.getName());
        holder.tvRoomFloor.setText(StrUtil.appendTo(roomInfoEntity.getArea(), "㎡ ",
                roomInfoEntity.getFloor() + context.getResources().getString(R.string.layer)));
        holder.tvRoomArea.setText(StrUtil.appendTo(roomInfoEntity.getBroadnet(), " | ", roomInfoEntity.getBedType()));
        // The group price is the smallest rate plan under the plans' natural ordering.
        // An empty rate-plan list shows no price.
        List<HotelRoomRatePlanEntity> ratePlans = roomInfoEntity.getRatePlanList();
        holder.tvRoomPrice.setText(ratePlans.isEmpty() ? "" : StrUtil.doubleToStr(Collections.min(ratePlans).getAverageRate()));

        // Listeners are set again on every bind because a recycled row would otherwise keep a
        // lambda holding the previous room and position.
        holder.llRoomDetails.setOnClickListener(v -> {
            if (clickListener != null) {
                // isFastDoubleClick drops a tap that comes too soon after another, so a quick
                // double tap calls showDetails once.
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                clickListener.showDetails(roomInfoEntity, groupPosition);
            }
        });

        holder.ivRoom.setOnClickListener(v -> {
            if (clickListener != null) {
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                clickListener.showImgDetails(roomInfoEntity);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hotel_expandadapter_rateplan_item, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        final HotelRoomRatePlanEntity ratePlanEntity = childList.get(groupPosition).get(childPosition);
        final HotelRoomInfoEntity roomInfoEntity = groupList.get(groupPosition);

        // The separator shows above every plan except the first one in its group.
        holder.vRoomLine.setVisibility(childPosition > 0 ? View.VISIBLE : View.GONE);
        // A last-minute-sale plan gets a fixed marker appended to its name; other plans get an
        // empty suffix.
        holder.tvRatePlanName.setText(StrUtil.appendTo(ratePlanEntity.getRatePlanName(), ratePlanEntity.isLastMinuteSale() ? "((特价))" : ""));
        holder.tvRatePlanBreakfast.setText(ratePlanEntity.getBreakFastDesc());
        holder.tvHotelAgreement.setVisibility(roomInfoEntity.getInfoSource() == 1 ? View.VISIBLE : View.GONE);
        holder.tvRatePlanFloor.setText(StrUtil.appendTo(roomInfoEntity.getArea(), "㎡  ",
                roomInfoEntity.getFloor() + context.getResources().getString(R.string.layer)));
        holder.tvRatePlanCancelRule.setText(ratePlanEntity.getCancelRuleDesc());
        // 判断是否显示avg字样
        holder.tvAvg.setVisibility(showAvg ? View.VISIBLE : View.INVISIBLE);
        holder.tvRatePlanPrice.setText(StrUtil.doubleToStr(ratePlanEntity.getAverageRate()));
        holder.tvRatePlanPayType.setText(HsUtil.getHotelPaymentTypeOptions(ratePlanEntity.getPaymentType()));

        // A bookable plan shows the book button only when canBook is true; otherwise the button is
        // INVISIBLE and keeps its space. A plan that is not bookable hides the button entirely and
        // shows the booked-up label instead.
        if (ratePlanEntity.isStatus()) {
            holder.llHotelBook.setVisibility(canBook ? View.VISIBLE : View.INVISIBLE);
            holder.tvRatePlanBookedUp.setVisibility(View.GONE);
        } else {
            holder.llHotelBook.setVisibility(View.GONE);
            holder.tvRatePlanBookedUp.setVisibility(View.VISIBLE);
        }

        holder.llHotelBook.setOnClickListener(v -> {
            // Checks status again so that bookRoom is called only for a bookable plan, whatever
            // the button's visibility.
            if (ratePlanEntity.isStatus() && clickListener != null) {
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                clickListener.bookRoom(roomInfoEntity, ratePlanEntity);
            }
        });

        // A tap anywhere on the row calls showBookRoom whatever the plan's status or canBook,
        // unlike the book button.
        holder.llRoomRatePlanContainer.setOnClickListener(v -> {
            if (clickListener != null) {
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                clickListener.showBookRoom(roomInfoEntity, ratePlanEntity);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Replaces both lists and showAvg, then notifyDataSetChanged redraws every row; canBook keeps
     * its constructor value.
     */
    public void updateList(HotelInfoEntity hotelInfoEntity, boolean showAvg) {
        this.showAvg = showAvg;
        groupList = hotelInfoEntity.getRoomList();
        childList = new ArrayList<>();
        for (HotelRoomInfoEntity roomInfoEntity : groupList) {
            childList.add(roomInfoEntity.getRatePlanList());
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the group row's views so findViewById runs only when a row is first inflated.
     */
    static class GroupHolder {

        ImageView ivRoom;
        TextView tvRoomName, tvRoomFloor, tvRoomArea, tvRoomPrice, tvHotelAgreement;
        LinearLayout llRoomDetails;

        private GroupHolder(View convertView) {
            ivRoom = convertView.findViewById(R.id.iv_room);
            tvRoomName = convertView.findViewById(R.id.tv_room_name);
            llRoomDetails = convertView.findViewById(R.id.ll_room_details);
            tvRoomFloor = convertView.findViewById(R.id.tv_room_floor);
            tvRoomArea = convertView.findViewById(R.id.tv_room_area);
            tvRoomPrice = convertView.findViewById(R.id.tv_room_price);
            tvHotelAgreement = convertView.findViewById(R.id.tv_hotel_agreement);
        }
    }

    /**
     * Caches a rate-plan row's views in the same way for getChildView.
     */
    private class ChildHolder {

        View vRoomLine;
        TextView tvRatePlanName, tvRatePlanBreakfast, tvHotelAgreement, tvRatePlanFloor, tvRatePlanCancelRule, tvRatePlanPrice, tvAvg;
        TextView tvRatePlanBookType;
        TextView tvRatePlanPayType, tvRatePlanBookedUp;
        LinearLayout llHotelBook, llRoomRatePlanContainer;

        private ChildHolder(View convertView) {
            tvRatePlanName = convertView.findViewById(R.id.tv_rate_plan_name);
            tvRatePlanBreakfast = convertView.findViewById(R.id.tv_rate_plan_breakfast);
            tvHotelAgreement = convertView.findViewById(R.id.tv_hotel_agreement);
            tvRatePlanFloor = convertView.findViewById(R.id.tv_rate_plan_floor);
            tvRatePlanCancelRule = convertView.findViewById(R.id.tv_rate_plan_cancel_rule);
            tvRatePlanPrice = convertView.findViewById(R.id.tv_rate_plan_price);
            tvAvg = convertView.findViewById(R.id.tv_avg);
            tvRatePlanBookType = convertView.findViewById(R.id.tv_rate_plan_book_type);
            tvRatePlanPayType = convertView.findViewById(R.id.tv_rate_plan_pay_type);
            tvRatePlanBookedUp = convertView.findViewById(R.id.tv_rate_plan_booked_up);
            llHotelBook = convertView.findViewById(R.id.ll_hotel_book);
            llRoomRatePlanContainer = convertView.findViewById(R.id.ll_room_rate_plan_container);
            vRoomLine = convertView.findViewById(R.id.v_room_line);
        }
    }

    /**
     * Callbacks for taps on rooms and rate plans; while the listener is null, every tap does
     * nothing.
     */
    public interface ExpandableClickListener {

        void showDetails(HotelRoomInfoEntity roomInfoEntity, int index);

        void showImgDetails(HotelRoomInfoEntity roomInfoEntity);

        void showBookRoom(HotelRoomInfoEntity roomInfoEntity, HotelRoomRatePlanEntity ratePlanEntity);

        void bookRoom(HotelRoomInfoEntity roomInfoEntity, HotelRoomRatePlanEntity ratePlanEntity);
    }
}
