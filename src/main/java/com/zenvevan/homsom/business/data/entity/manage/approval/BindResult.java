/*
 * A page of bind entries whose list is passed through exactly as set, so callers must check
 * getData for null themselves.
 */
package com.zenvevan.homsom.business.data.entity.manage.approval;

import java.util.List;

/**
 * 绑定/可绑定人员（或自定义项）的一页列表。
 */
public class BindResult {

    private List<BindEntity> Data;

    /**
     * May return null when the page carried no list.
     */
    public List<BindEntity> getData() {
        return Data;
    }

    public void setData(List<BindEntity> data) {
        Data = data;
    }
}
