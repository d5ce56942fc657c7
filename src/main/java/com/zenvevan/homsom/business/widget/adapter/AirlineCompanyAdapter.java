/*
 * Feeds an expandable list from two parallel lists: groupList holds the header strings, and
 * childList holds, at the same index, the airlines shown under each header. Counts and item
 * lookups index straight into these lists, so they must stay the same length and order for as long
 * as the adapter is in use. Row views are recycled: a holder with the looked-up child views is
 * stored in each row's tag on first inflation and read back afterwards. Item ids are simply the
 * positions.
 */
package com.zenvevan.homsom.business.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.TextSpanUtil;
import com.loopj.android.image.SmartImageView;
import com.zenvevan.homsom.business.data.entity.user.TravelCardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 航空公司选择Adapter：按首字母分组，每组下为该字母的航空公司（logo、中文名 + 灰色英文名）。
 */
public class AirlineCompanyAdapter extends BaseExpandableListAdapter {
    private List<String> groupList;
    private List<List<TravelCardEntity>> childList;
    private LayoutInflater myInflater;
    private Context context;

    /**
     * Both lists are indexed by group position, so childList must hold one inner list per entry
     * in groupList, in the same order.
     */
    public AirlineCompanyAdapter(List<List<TravelCardEntity>> childList, List<String> groupList, Context context) {
        // Null lists become empty ones, so getGroupCount returns 0 instead of throwing.
        if (null == groupList) groupList = new ArrayList<>();
        if (null == childList) childList = new ArrayList<>();

        this.childList = childList;
        this.groupList = groupList;
        this.context = context;
        this.myInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if childList has no entry for this group, which is why both lists must line up.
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
        // Positions are used as ids, so an id changes whenever the lists are reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder groupHolder;
        // Only a new row is inflated and gets a holder; a recycled row already carries its holder
        // in the tag.
        if (convertView == null) {
            convertView = myInflater.inflate(R.layout.adapter_city_group_item, null);
            groupHolder = new ViewGroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ViewGroupHolder) convertView.getTag();
        }
        // The header text is always reset, because a recycled row may still show another group's
        // text.
        groupHolder.groupName.setText(groupList.get(groupPosition));
        // Selected state tracks expansion so the arrow drawable can switch between open and
        // closed.
        groupHolder.ivOpen.setSelected(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder childHolder;
        if (convertView == null) {
            // Child rows use their own layout, so their tags always hold a ViewChildHolder and
            // never a group holder.
            convertView = myInflater.inflate(R.layout.adapter_airline_company_child_item, null);
            childHolder = new ViewChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewChildHolder) convertView.getTag();
        }

        TravelCardEntity airline = childList.get(groupPosition).get(childPosition);
        // img_error is given to SmartImageView as the fallback image for when the logo cannot be
        // loaded.
        childHolder.smAir.setImageUrl(airline.getAirLineLogoUrl(), R.mipmap.img_error);
        // The last airline of a group hides its divider line.
        childHolder.vLine.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        // 中文名 + 灰色英文名
        TextSpanUtil.create(context).addSection(airline.getAirLineName() + " ")
                .addForeColorSection(airline.getAirLineName_EN(), com.lib.app.core.R.color.gray_9)
                .showIn(childHolder.childName);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on an airline reach the list's child-click listener.
        return true;
    }

    /**
     * Caches the header text and arrow views of one group row.
     */
    private class ViewGroupHolder {
        private TextView groupName;
        private ImageView ivOpen;

        private ViewGroupHolder(View view) {
            // The text view id is tv_grout_city_type; it must match the ids in
            // adapter_city_group_item.
            groupName = view.findViewById(R.id.tv_grout_city_type);
            ivOpen = view.findViewById(R.id.iv_open);
        }
    }

    /**
     * Caches the divider, name text and logo of one airline row.
     */
    private class ViewChildHolder {
        private View vLine;
        private TextView childName;
        private SmartImageView smAir;

        private ViewChildHolder(View view) {
            vLine = view.findViewById(R.id.v_line);
            // The name view id is tv_chile_name in adapter_airline_company_child_item.
            childName = view.findViewById(R.id.tv_chile_name);
            smAir = view.findViewById(R.id.sm_air);
        }
    }
}
