/*
 * Holds whether vetting is on and which vetting type applies, each with a plain getter and setter.
 */
package com.zenvevan.homsom.business.data.entity.setting.common;

/**
 * Description:快订配置-审批类型配置实体
 */
public class VettingSettingsEntity {

    private boolean IsEnableVetting;
    /**
     * Defaults to 0. Among the shown code, only the value 3 is interpreted, by
     * BaseSettingsEntity.isDesignatorVetting, and only when vetting is enabled.
     */
    private int VettingType;

    public boolean isEnableVetting() {
        return IsEnableVetting;
    }

    public void setEnableVetting( boolean value ) {
        IsEnableVetting = value;
    }

    public int getVettingType() {
        return VettingType;
    }

    public void setVettingType( int vettingType ) {
        this.VettingType = vettingType;
    }
}
