/*
 * Describes a travel-policy rank by name, description and detail items, and exposes them together
 * as one display list.
 */
package com.zenvevan.homsom.business.data.entity;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TravelRankEntity {

    private String Name;
    private String Description;
    private List<TravelRankItemEntity> RankItems;

    /**
     * Builds a fresh list on each call. First comes an item labelled with the rank_name string
     * whose only value is Name, then each stored item in order. Name "A" with two items gives
     * three entries; with RankItems null the list still holds the first item.
     */
    public List<TravelRankItemEntity> getRankItems() {
        List<TravelRankItemEntity> travelRankItemList = new ArrayList<>();
        travelRankItemList.add(new TravelRankItemEntity(AndroidUtils.getStr(R.string.rank_name), Arrays.asList(Name)));

        if (RankItems != null) {
            travelRankItemList.addAll(RankItems);
        }
        return travelRankItemList;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setRankItems(List<TravelRankItemEntity> rankItems) {
        this.RankItems = rankItems;
    }
}
