/*
 * Shows a hotel's rooms as expandable groups, each with its rate plans as children. The
 * constructor and updateList() both build childList in step with groupList, so index i in each
 * refers to the same room. getGroupView and getChildView reuse rows through a holder stored as the
 * view tag and rebind every field on each call. Taps are debounced and passed to
 * ExpandableClickListener; a null listener makes them do nothing.
 */
package com.zenvevan.homsom.business.activity.intlHotel.adapter;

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
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelRoomEntity;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlRatePlanEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 国际酒店房间适配器
 */

public class IntlHotelRoomExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Rooms taken straight from IntlHotelInfoEntity.getRooms(); position i here matches
     * childList.get(i).
     */
    private List<IntlHotelRoomEntity> groupList;
    /**
     * childList.get(i) is the rate-plan list of groupList.get(i), filled in the same order as the
     * rooms.
     */
    private List<List<IntlRatePlanEntity>> childList;
    /** 点击回调 */
    private ExpandableClickListener clickListener;
    // 是否展示日均价
    private boolean showAvg;
    /**
     * Set only in the constructor and read by every child row to decide whether the book button
     * shows.
     */
    private boolean canBook;

    /**
     * dataList and its room list must be non-null, because the loop walks the rooms at once.
     */
    public IntlHotelRoomExpandableAdapter(Context context,
                                      IntlHotelInfoEntity dataList,
                                      ExpandableClickListener clickListener,
                                      boolean showAvg) {
        super();
        this.context = context;

        groupList = dataList.getRooms();
        childList = new ArrayList<>();
        for (IntlHotelRoomEntity entity : groupList) {
            childList.add(entity.getRatePlans());
        }
        this.clickListener = clickListener;
        this.showAvg = showAvg;
        canBook = HsUtil.canBook(11);
    }


    /**
     * Three callbacks: the room image was tapped, a rate-plan row was tapped, or a rate plan's
     * book button was tapped.
     */
    public interface ExpandableClickListener {
        void showImgDetails(IntlHotelRoomEntity roomEntity);

        void showBookRoom(IntlHotelRoomEntity roomEntity, IntlRatePlanEntity ratePlanEntity);

        void bookRoom(IntlHotelRoomEntity roomEntity, IntlRatePlanEntity ratePlanEntity);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Reads the list stored for group i, so a room whose getRatePlans() returned null fails
        // here.
        return childList.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return groupList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return childList.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are just positions; hasStableIds() returns false, so the list does not rely on them
        // staying fixed after a data change.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is only its index within the group, so the same id repeats across groups.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        GroupHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.intlhotel_expandadapter_room_group_item, null);
            holder = new GroupHolder(convertView);
            // 把该holder存放到item视图中
            convertView.setTag(holder);
        } else {
            // 直接获取组中的holder
            holder = (GroupHolder) convertView.getTag();
        }
        // The entity is captured by the click lambda below. The listener is set again on every
        // bind, so a recycled view always reports the room it now shows.
        IntlHotelRoomEntity entity = groupList.get(i);
        Glide.with(context).load(entity.getImageURl()).apply(HsUtil.getHotelGlideOptions()).into(holder.ivRoom);
        holder.tvRoomName.setText(entity.getRoomNameChn());
        // The group price is the smallest rate plan by the entity's own ordering; an empty
        // rate-plan list shows no price.
        List<IntlRatePlanEntity> ratePlans = entity.getRatePlans();
        // An empty rate-plan list yields "" instead of calling Collections.min, which would throw
        // on an empty collection; it also clears any price left from a recycled view.
        holder.tvRoomPrice.setText(ratePlans.isEmpty() ? "" : StrUtil.doubleToStr(Collections.min(ratePlans).getAverageRate()));
        holder.ivRoom.setOnClickListener(v -> {
            if (null != clickListener) {
                // 防止重复点击
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                clickListener.showImgDetails(entity);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView,
                             ViewGroup viewGroup) {
        ChildHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hotel_expandadapter_rateplan_item, null);
            holder = new ChildHolder(convertView);
            // 把该holder存放到item视图中
            convertView.setTag(holder);
        } else {
            // 直接获取组中的holder
            holder = (ChildHolder) convertView.getTag();
        }
        // Both lookups use the same group index i, which relies on childList being built in step
        // with groupList.
        IntlRatePlanEntity rateplanEntity = childList.get(i).get(i1);
        IntlHotelRoomEntity roomEntity = groupList.get(i);
        // The separator line shows only above the second and later rate plans: i1 = 0 has none and
        // i1 = 1 has one.
        holder.vRoomLine.setVisibility(i1 > 0 ? View.VISIBLE : View.GONE);
        holder.tvRatePlanName.setText(rateplanEntity.getRoomNameChn());
        holder.tvRatePlanBreakfast.setText(StrUtil.appendTo(rateplanEntity.getBreadFast(), " ", rateplanEntity.getBedType()));
        // Always hidden, but set on every bind so that a recycled view cannot show it.
        holder.tvHotelAgreement.setVisibility(View.GONE);
        // The view named for the floor shows the rate plan's internet text.
        holder.tvRatePlanFloor.setText(rateplanEntity.getInternet());
        holder.tvRatePlanCancelRule.setText(rateplanEntity.getCancelRuleDesc());
        holder.tvRatePlanPrice.setText(StrUtil.doubleToStr(rateplanEntity.getAverageRate()));
        // INVISIBLE rather than GONE keeps the label's space, so prices line up whether or not the
        // daily-average label shows.
        holder.tvAvg.setVisibility(showAvg ? View.VISIBLE : View.INVISIBLE);
        // The language flag is read from Hawk storage on every bind, and it defaults to false, so
        // the Chinese label shows when no value has been saved.
        holder.tvRatePlanPayType.setText(Hawk.get("isEnglish", false) ? "Prepay" : "预付");
        // INVISIBLE keeps the row's layout the same when booking is not allowed, and the button
        // cannot be tapped while hidden.
        holder.llHotelBook.setVisibility(canBook ? View.VISIBLE : View.INVISIBLE);

        holder.tvRatePlanBookedUp.setVisibility(View.GONE);


        // The book button calls bookRoom, while a tap elsewhere on the row container calls
        // showBookRoom. Both pass the room and the rate plan captured for this bind.
        holder.llHotelBook.setOnClickListener(v -> {
            if (null != clickListener) {
                // 防止重复点击
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                clickListener.bookRoom(roomEntity, rateplanEntity);
            }
        });

        holder.llRoomRatePlanContainer.setOnClickListener(v -> {
            if (null != clickListener) {
                // 防止重复点击
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                clickListener.showBookRoom(roomEntity, rateplanEntity);
            }
        });

        return convertView;
    }

    /**
     * Replaces the rooms and the average-price flag, rebuilds childList in step with the new
     * rooms, and then redraws through notifyDataSetChanged.
     */
    public void updateList(IntlHotelInfoEntity dataList, boolean showAvg) {
        this.showAvg = showAvg;

        groupList = dataList.getRooms();
        childList = new ArrayList<>();
        for (IntlHotelRoomEntity entity : groupList) {
            childList.add(entity.getRatePlans());
        }

        notifyDataSetChanged();
    }

    /**
     * Holds the looked-up group views so that findViewById runs once per inflated row instead of
     * on every bind.
     */
    static class GroupHolder {
        TextView tvRoomName;
        TextView tvRoomPrice;
        ImageView ivRoom;

        private GroupHolder(View view) {
            this.ivRoom = view.findViewById(R.id.iv_room);
            this.tvRoomName = view.findViewById(R.id.tv_room_name);
            this.tvRoomPrice = view.findViewById(R.id.tv_room_price);
        }
    }

    /**
     * Child-row counterpart of GroupHolder, created once per inflated rate-plan view and read back
     * from its tag.
     */
    private class ChildHolder {
        TextView tvRatePlanName;
        TextView tvRatePlanBreakfast;
        TextView tvHotelAgreement;
        TextView tvRatePlanFloor;
        TextView tvRatePlanCancelRule;
        TextView tvRatePlanPrice;
        TextView tvAvg;
        TextView tvRatePlanBookType;
        TextView tvRatePlanPayType;
        TextView tvRatePlanBookedUp;
        LinearLayout llHotelBook;
        LinearLayout llRoomRatePlanContainer;
        View vRoomLine;

        private ChildHolder(View view) {
            this.tvRatePlanName = view.findViewById(R.id.tv_rate_plan_name);
            this.tvRatePlanBreakfast = view.findViewById(R.id.tv_rate_plan_breakfast);
            this.tvHotelAgreement = view.findViewById(R.id.tv_hotel_agreement);
            this.tvRatePlanFloor = view.findViewById(R.id.tv_rate_plan_floor);
            this.tvRatePlanCancelRule = view.findViewById(R.id.tv_rate_plan_cancel_rule);
            this.tvRatePlanPrice = view.findViewById(R.id.tv_rate_plan_price);
            this.tvAvg = view.findViewById(R.id.tv_avg);
            this.tvRatePlanBookType = view.findViewById(R.id.tv_rate_plan_book_type);
            this.tvRatePlanPayType = view.findViewById(R.id.tv_rate_plan_pay_type);
            this.tvRatePlanBookedUp = view.findViewById(R.id.tv_rate_plan_booked_up);
            this.llHotelBook = view.findViewById(R.id.ll_hotel_book);
            this.llRoomRatePlanContainer = view.findViewById(R.id.ll_room_rate_plan_container);
            this.vRoomLine = view.findViewById(R.id.v_room_line);
        }
    }
}
