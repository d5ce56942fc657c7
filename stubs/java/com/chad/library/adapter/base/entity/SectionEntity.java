/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x, which no registry here serves: the item base
 * class of BaseSectionQuickAdapter, written from the calls this app makes.
 */
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseSectionQuickAdapter}: either a section
 * header row carrying its header text, or an ordinary row.
 */
public abstract class SectionEntity<T> implements Serializable {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
