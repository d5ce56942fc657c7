/*
 * A key, a value and a checked flag, read from JSON by Gson.
 */
package com.zenvevan.homsom.business.data.entity;

import com.google.gson.annotations.SerializedName;

public class MapEntity {

    @SerializedName(value = "Key")
    private String Key;
    /**
     * Gson reads "Value", or "Name" when that key is present instead; it always writes "Value".
     */
    @SerializedName(alternate = {"Name"}, value = "Value")
    private String Value;
    /**
     * Also reads "IsAllowSeat"; if neither key is present, the flag stays false.
     */
    @SerializedName(alternate = {"IsAllowSeat"}, value = "IsChecked")
    private boolean IsChecked;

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

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }
}
