/*
 * A page of tree items with the title of the current level; getData never returns null, so callers
 * can iterate it without a check.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门、成本中心、业务单元、自定义项的一页列表，Title 为当前层级的名称。
 */
public class TreeItemResult {

    private String Title;
    private List<TreeItemEntity> Data;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Creates and keeps an empty list on first access, so callers never get null.
     */
    public List<TreeItemEntity> getData() {
        if (Data == null) {
            Data = new ArrayList<>();
        }
        return Data;
    }

    /**
     * Setting null here is allowed: the next getData call replaces it with a fresh empty list.
     */
    public void setData(List<TreeItemEntity> data) {
        Data = data;
    }
}
