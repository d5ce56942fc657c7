package com.zenvevan.homsom.business.options;

/**
 * 操作
 *
 */
public interface HandleOptions {

    /**
     * 编辑
     */
    int isEdit = 1;

    /**
     * 新增
     */
    int isAdd = 2;

    /**
     * 删除
     */
    int isDelete = 3;
}
