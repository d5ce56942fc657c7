/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x, which no registry here serves: the item
 * interface of BaseMultiItemQuickAdapter, written from the calls this app makes.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter} which
 * of its registered layouts to use.
 */
public interface MultiItemEntity {

    /**
     * The view type, as registered with addItemType.
     */
    int getItemType();
}
