/*
 * A wrapper whose capitalised Data field holds one page of RcItemEntity items. The setter stores
 * the given list without copying it.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import java.util.List;

/**
 * 原因代码列表（分页）。
 */
public class RcItemResult {

    private List<RcItemEntity> Data;

    /**
     * May return null when the page carried no list.
     */
    public List<RcItemEntity> getData() {
        return Data;
    }

    public void setData(List<RcItemEntity> data) {
        Data = data;
    }
}
