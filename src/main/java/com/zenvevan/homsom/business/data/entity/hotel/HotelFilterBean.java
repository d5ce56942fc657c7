/*
 * A named hotel filter group holding selectable BusinessZoneEntity items. setItemList prepends a
 * selected all entry with ID -1. The two getSelect methods walk the items, skip that entry by its
 * localized name, and return the IDs or the names of the chosen items.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelFilterBean implements Serializable {

    private String name;
    private List<BusinessZoneEntity> itemList;

    public List<String> getSelectItemAll() {
        List<String> item = new ArrayList<>();
        // Returns an empty list when there are no items or none of them is selected.
        if (itemList != null && itemList.size() > 0) {
            for (BusinessZoneEntity bz : itemList){
                // Entries are skipped by comparing the name with the localized all string, not by
                // the -1 ID, so a real item with that same name is also skipped.
                if (bz.isSelect() && !StrUtil.equals(bz.getName(), AndroidUtils.getStr(R.string.all))){
                    item.add(bz.getID());
                }
            }
        }
        return item;
    }

    public List<String> getSelectItemNameAll() {
        List<String> item = new ArrayList<>();
        if (itemList != null && itemList.size() > 0) {
            for (BusinessZoneEntity bz : itemList){
                if (bz.isSelect() && !StrUtil.equals(bz.getName(), AndroidUtils.getStr(R.string.all))){
                    item.add(bz.getName());
                }
            }
        }
        return item;
    }

    public HotelFilterBean(String name){
        this.name = name;
        // This list has no all entry; only setItemList adds one.
        this.itemList = new ArrayList<>();
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BusinessZoneEntity> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    public void setItemList(List<BusinessZoneEntity> itemList) {
        // A null argument gives a new list holding just the all entry.
        if (itemList == null) {
            itemList = new ArrayList<>();
        }

        BusinessZoneEntity b = new BusinessZoneEntity();
        // The all entry starts selected, while the given items keep their own flags.
        b.setSelect(true);
        b.setName(AndroidUtils.getStr(R.string.all));
        b.setID("-1");
        // The given list is changed in place, so [A, B] becomes [all, A, B]. Passing the same list
        // again adds a second all entry.
        itemList.add(0, b);
        this.itemList = itemList;
    }
}
