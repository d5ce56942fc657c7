/*
 * An item holding a type code, a name, an int drawable value and a clickable flag. Fields are set
 * only through the constructors, and no setters exist.
 */
package com.zenvevan.homsom.business.data.entity.qa;

public class OtherEntity {

    private int type;
    private String name;
    private int drawable;
    private boolean isClick;

    public OtherEntity(int type, String name, int drawable, boolean isClick) {
        this.type = type;
        this.name = name;
        this.drawable = drawable;
        this.isClick = isClick;
    }

    /**
     * This form defaults isClick to true, so only the four-argument constructor can make an item
     * unclickable.
     */
    public OtherEntity(int type, String name, int drawable) {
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
