/*
 * Holds the custom-item options of the booking settings: display and required switches plus a
 * label, each with a plain getter and setter. The booleans default to false, and
 * BaseSettingsEntity exposes them with null checks.
 */
package com.zenvevan.homsom.business.data.entity.setting.common;

/**
 * Description:快订配置-自定义项配置实体
 */
public class CustomItemSettingsEntity {

    private boolean IsDisplayCustomItem;
    private boolean IsRequiredCustomItem;
    /**
     * Null until set, and BaseSettingsEntity.getCustomItemName returns that null unchanged when
     * the section exists.
     */
    private String CustomItemName;

    public boolean isDisplayCustomItem() {
        return IsDisplayCustomItem;
    }

    public void setDisplayCustomItem( boolean value ) {
        this.IsDisplayCustomItem = value;
    }

    public boolean isRequiredCustomItem() {
        return IsRequiredCustomItem;
    }

    public void setRequiredCustomItem( boolean value ) {
        this.IsRequiredCustomItem = value;
    }

    public String getCustomItemName() {
        return CustomItemName;
    }

    public void setCustomItemName( String name ) {
        this.CustomItemName = name;
    }
}
