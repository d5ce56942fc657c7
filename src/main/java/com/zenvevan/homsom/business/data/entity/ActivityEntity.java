/*
 * A plain holder for one booking menu item, with Lombok generating getters and setters for all
 * five fields. The constructor sets four of them, so the item is usable before bookType is set.
 */
package com.zenvevan.homsom.business.data.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * 首页预订菜单项（机票、酒店、火车、用车）。
 * menuType picks the screen a tap opens (1 flight, 2 hotel, 5 train, 999 car); drawable holds a
 * resource id; bookType is handed to the booking screen (0 no restriction, 1 domestic only,
 * 2 international only).
 */
@Getter
@Setter
public class ActivityEntity {

    private int menuType;
    private String name;
    private String describe;
    /**
     * An int resource id, passed on as it is rather than as a loaded Drawable.
     */
    private int drawable;
    private int bookType;

    /**
     * bookType starts at 0 and is set afterwards by the permission that built the item.
     */
    public ActivityEntity(int menuType, String name, String describe, int drawable) {
        this.menuType = menuType;
        this.name = name;
        this.describe = describe;
        this.drawable = drawable;
    }
}
