/*
 * A wrapper whose capitalised Data field holds one page of RankItemEntity items. The setter stores
 * the list it is given without copying it.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import java.util.List;

/**
 * 差标列表（分页）：机票、酒店、国际酒店、火车差标共用。
 */
public class RankItemResult {

    private List<RankItemEntity> Data;

    /**
     * May return null when the page carried no list.
     */
    public List<RankItemEntity> getData() {
        return Data;
    }

    public void setData(List<RankItemEntity> data) {
        Data = data;
    }
}
