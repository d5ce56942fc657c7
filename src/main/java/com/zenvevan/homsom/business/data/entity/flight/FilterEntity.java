/*
 * Groups filter options under a type and a name, and reports the values of the checked options,
 * leaving out the "全部" entry. The option list is created empty on first read.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.lib.app.core.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class FilterEntity {

    @Getter
    @Setter
    private int FilterType;

    @Getter
    @Setter
    private String Name;

    private List<FilterItemEntity> Items;

    //取被选中的item数据
    public List<String> getSelectItemAll(){

        List<String> list  =  new ArrayList<>();

        if(Items != null && Items.size() > 0){

            // The result keeps the item order, and a value checked on two items appears twice.
            for (FilterItemEntity item : Items) {
                //"全部"项不要
                if(item.isChecked() && !StrUtil.equals(item.getItemValue(),"全部")){
                    list.add(item.getItemValue());
                }
            }
        }

        return list;
    }

    public List<FilterItemEntity> getItems() {

        if (Items == null) {
            Items = new ArrayList<FilterItemEntity>();
        }

        return Items;
    }

    /**
     * Accepts null; the next getItems call then stores and returns an empty list.
     */
    public void setItems(List<FilterItemEntity> Items) {
        this.Items = Items;
    }
}
