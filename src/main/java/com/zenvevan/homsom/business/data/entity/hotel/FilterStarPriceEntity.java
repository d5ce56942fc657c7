/*
 * One row of the star and price filter list. Each constructor fills only the fields of its kind
 * and leaves the rest at 0 or false, so a title has no star or prices and a star item has no
 * prices. Lombok adds accessors for all six fields.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * 酒店星级/价格筛选项。type is also the list's view type: 0 group title, 1 star level, 2 price
 * range (see StarPriceDialog.MultiViewType). A star item carries its star level, a price item
 * its low and high bounds; a bound of 0 or less means no limit on that side.
 */
@Getter
@Setter
public class FilterStarPriceEntity implements MultiItemEntity {

    /**
     * Returned by getItemType, so it must match a view type the list adapter knows.
     */
    private int type;
    private String name;
    private boolean select;

    /**
     * Stays 0 for title and price items.
     */
    private int star;
    private int lowPrice;
    private int highPrice;

    /**
     * A group title.
     */
    public FilterStarPriceEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * A star level.
     */
    public FilterStarPriceEntity(int type, String name, int star, boolean select) {
        this.type = type;
        this.name = name;
        this.star = star;
        this.select = select;
    }

    /**
     * A price range from lowPrice to highPrice.
     */
    public FilterStarPriceEntity(int type, String name, int lowPrice, int highPrice, boolean select) {
        this.type = type;
        this.name = name;
        this.lowPrice = lowPrice;
        // Example: lowPrice 0 and highPrice 300 mean up to 300 with no lower limit.
        this.highPrice = highPrice;
        this.select = select;
    }

    @Override
    public int getItemType() {
        // The adapter reads the row's view type straight from type, with no mapping.
        return type;
    }
}
