/*
 * One filter option: a display name, a value, a lowest price and a checked flag whose accessors
 * are written by hand as isChecked and setChecked.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import lombok.Getter;
import lombok.Setter;

public class FilterItemEntity {

    @Getter
    @Setter
    private String ItemName;

    @Getter
    @Setter
    private String ItemValue;

    @Getter
    @Setter
    private int LowestPrice;

    private boolean IsChecked;

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        this.IsChecked = checked;
    }
}
