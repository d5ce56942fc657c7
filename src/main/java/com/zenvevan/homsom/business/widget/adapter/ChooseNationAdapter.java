/*
 * Feeds an ExpandableListView with nationality entries grouped under header strings. groupList
 * supplies one header per group and childCityList supplies that group's entries at the same index,
 * so the two lists must stay aligned in order and length. Group rows show the header and mark the
 * arrow view selected while expanded. Child rows show the country name in English or Chinese,
 * picked by the "isEnglish" flag stored in Hawk, followed by the dial code in gray. update swaps
 * both lists and asks the list view to redraw.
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
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 国籍选择Adapter
 */

public class ChooseNationAdapter extends BaseExpandableListAdapter {
    /**
     * Headers; its size is the group count, so childCityList needs an inner list at every header
     * index or getChildrenCount throws IndexOutOfBoundsException.
     */
    private List<String> groupList;
    /**
     * One inner list per group, in the same order as groupList.
     */
    private List<List<NationalityEntity>> childCityList;
    private LayoutInflater myInflater;
    private Context context;

    /**
     * Null lists are replaced with empty ones, so an adapter built before data arrives shows no
     * groups instead of failing on size(); the context is kept for TextSpanUtil's colour lookup.
     */
    public ChooseNationAdapter(List<List<NationalityEntity>> childCityList, List<String> groupList, Context context) {
        if (null == groupList) groupList = new ArrayList<>();
        if (null == childCityList) childCityList = new ArrayList<>();

        this.childCityList = childCityList;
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
        // Example: with 3 headers but only 2 inner lists, expanding the third group asks for index
        // 2 here and throws.
        return childCityList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childCityList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child ID is only the position inside its group, so two groups share the same child
        // IDs.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder groupHolder;
        // Rows are recycled: the holder is stored in the view's tag on first inflation and read
        // back afterwards, so the view lookups run once per inflated row.
        if (convertView == null) {
            convertView = myInflater.inflate(R.layout.adapter_city_group_item, null);
            groupHolder = new ViewGroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ViewGroupHolder) convertView.getTag();
        }
        groupHolder.groutpType.setText(groupList.get(groupPosition));
        // The arrow's selected state follows isExpanded, which lets a state-list drawable swap the
        // icon.
        groupHolder.iv_open.setSelected(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder childHolder;
        if (convertView == null) {
            convertView = myInflater.inflate(R.layout.adapter_city_child_item, null);
            childHolder = new ViewChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewChildHolder) convertView.getTag();
        }

        // Read from the current list, so data passed to update shows on the next bind.
        NationalityEntity nationalityEntity = childCityList.get(groupPosition).get(childPosition);
        // The flag is read on every bind with false as default, so without a stored value the
        // Chinese name is shown, and a language change shows up on the next redraw.
        if (Hawk.get("isEnglish", false)) {
            // The text is built as name, a space, then the dial code tinted gray_0 in a separate
            // span, so only the code is dimmed.
            TextSpanUtil.create(context)
                    .addSection(nationalityEntity.getNationName_EN())       //国家
                    .addSection(" ")
                    .addForeColorSection(nationalityEntity.getNationDistCode(), com.lib.app.core.R.color.gray_0)     //区号
                    .showIn(childHolder.childName);
        } else {
            TextSpanUtil.create(context)
                    .addSection(nationalityEntity.getNationName_CN())       //国家
                    .addSection(" ")
                    .addForeColorSection(nationalityEntity.getNationDistCode(), com.lib.app.core.R.color.gray_0)     //区号
                    .showIn(childHolder.childName);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /*************************************
     * 更新基础数据
     *************************************/
    public void update(List<List<NationalityEntity>> childCityList, List<String> groupList) {
        // Unlike the constructor, no empty-list substitution happens here, so callers must pass
        // non-null lists.
        this.childCityList = childCityList;
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    /**
     * Caches the header text and arrow views of one group row.
     */
    private class ViewGroupHolder {
        private TextView groutpType;
        private ImageView iv_open;

        private ViewGroupHolder(View view) {
            groutpType = view.findViewById(R.id.tv_grout_city_type);
            iv_open = view.findViewById(R.id.iv_open);
        }
    }

    /**
     * Caches the single text view of one child row.
     */
    private class ViewChildHolder {
        private TextView childName;

        private ViewChildHolder(View view) {
            childName = view.findViewById(R.id.tv_child_city_name);
        }
    }

}
