/*
 * One labelled row of travel-rank details: a name plus a list of description strings. The
 * constructor stores the given list reference as is, and TravelRankEntity builds its first row
 * this way.
 */
package com.zenvevan.homsom.business.data.entity;

import java.util.List;

public class TravelRankItemEntity {
    private String ItemName;
    private List<String> ItemDescs;

    public TravelRankItemEntity(String itemName, List<String> itemDesc) {
        this.ItemName = itemName;
        this.ItemDescs = itemDesc;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public List<String> getItemDescs() {
        return ItemDescs;
    }

    public void setItemDescs(List<String> itemDescs) {
        this.ItemDescs = itemDescs;
    }
}
