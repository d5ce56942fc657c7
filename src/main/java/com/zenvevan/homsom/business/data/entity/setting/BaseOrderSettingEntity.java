/*
 * Builds and keeps a DisplayConfigEntity that decides which order fields to show: custom item,
 * change reason, purpose and authorization code. One of the initSetting overloads must run first;
 * until then every accessor returns false or "".
 */
package com.zenvevan.homsom.business.data.entity.setting;

import com.zenvevan.homsom.business.data.entity.setting.common.BaseSettingsEntity;
import com.zenvevan.homsom.business.data.entity.user.DisplayConfigEntity;

import java.io.Serializable;

public class BaseOrderSettingEntity implements Serializable {

    private DisplayConfigEntity DisplayConfig;

    /**
     * 初始化数据，仅当 supplier 为 0 时使用设置项
     */
    public void initSetting(SettingEntity settingsEntity, int type, int supplier) {
        // Settings apply only for supplier 0 with non-null settings. Any other supplier, for
        // example 1, builds the config from two nulls.
        if(supplier == 0 && settingsEntity != null){
            BaseSettingsEntity tempConfig = settingsEntity.getBaseSetting(type);
            CommonSettingsEntity commonSettingsEntity = settingsEntity.getCommonSettings();
            DisplayConfig = new DisplayConfigEntity(tempConfig, commonSettingsEntity);
        }else{
            DisplayConfig = new DisplayConfigEntity(null, null);
        }
        // Applied after the branch above and regardless of supplier, so whenever flight change
        // settings exist this flag overrides what the config constructor chose.
        if(settingsEntity != null && settingsEntity.getFlightSettings() != null && settingsEntity.getFlightSettings().getChangeSettings() != null) {
            DisplayConfig.setDisplayChangeReason(settingsEntity.getFlightSettings().getChangeSettings().isDisplayChangeReason());
        }

    }

    public void initSetting(BaseSettingsEntity baseSettingsEntity, BaseBookInitEntity baseBookInitEntity) {
        // Requires a non-null baseBookInitEntity; baseSettingsEntity is passed on unchecked.
        DisplayConfig = new DisplayConfigEntity(baseSettingsEntity, baseBookInitEntity.getCommonSettings());
    }

    public String getCustomItemTitle() {
        // Returns "" only when no config has been built yet; otherwise it returns whatever the
        // config gives, including null.
        return DisplayConfig != null ? DisplayConfig.getCustomItemTitle() : "";
    }

    public boolean isDisplayCustomItem() {
        return DisplayConfig != null && DisplayConfig.isDisplayCustomItem();
    }

    public boolean isDisplayChangeReason() {
        return DisplayConfig != null && DisplayConfig.isDisplayChangeReason();
    }

    public boolean isDisplayPurpose() {
        return DisplayConfig != null && DisplayConfig.isDisplayPurpose();
    }

    public String getAuthorizationCodeTitle() {
        return DisplayConfig != null ? DisplayConfig.getAuthorizationCodeTitle() : "";
    }

    public boolean isDisplayAuthorizationCode() {
        return DisplayConfig != null && DisplayConfig.isDisplayAuthorizationCode();
    }


    /**
     * Null until one of the initSetting overloads has run.
     */
    public DisplayConfigEntity getDisplayConfig() {
        return DisplayConfig;
    }
}
