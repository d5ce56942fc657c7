/*
 * A menu item with an int type, a name, an int drawable value and a clickable flag. There are no
 * setters, so the values cannot change after construction.
 */
package com.zenvevan.homsom.business.data.entity;

/**
 * <b>功能描述：</b>订单菜单Entity<br>
 */

public class OrderMenuEntity {

    private int type;
    private String name;
    private int drawable;
    private boolean isClick;

    public OrderMenuEntity(int type, String name, int drawable, boolean isClick) {
        this.type = type;
        this.name = name;
        this.drawable = drawable;
        this.isClick = isClick;
    }

    /**
     * Same as the four-argument form with isClick true.
     */
    public OrderMenuEntity(int type, String name, int drawable) {
        this.type = type;
        this.name = name;
        this.drawable = drawable;
        this.isClick = true;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }

    public boolean isClick() {
        return isClick;
    }
}
