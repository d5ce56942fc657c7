/*
 * Represents one option in a filter list, with a key, a value, a title and a checked flag. It
 * reports its type to the adapter library through MultiItemEntity, so a single list can mix items
 * of different layouts.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TrainFilterItemEntity implements MultiItemEntity {

    private String Key;
    private String Value;

    private int type;
    private String title;
    private boolean IsChecked;

    /**
     * getItemType and getType read the same field, so setType also changes the view type the
     * adapter sees.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public TrainFilterItemEntity() {
    }

    public TrainFilterItemEntity(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }
}
