/*
 * Holds the initial data for a car booking: the car settings and a service charge, on top of the
 * common settings kept by the base class. initSetting picks the settings by travel type. It then
 * builds a notice configuration from whatever getSetting returns and hands it to the base class,
 * and finally leaves NormalSettings non-null. isSuccessInitSetting reports whether both the car
 * settings and the common settings are present, so it is meant to be read after initSetting.
 */
package com.zenvevan.homsom.business.data.entity.car;

import com.zenvevan.homsom.business.data.entity.setting.BaseBookInitEntity;
import com.zenvevan.homsom.business.data.entity.setting.CarSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;

public class CarBookInitEntity extends BaseBookInitEntity {

    /**
     * Null until initSetting or setNormalSettings runs; getSetting hides that null,
     * getNormalSettings does not.
     */
    private CarSettingsEntity NormalSettings;

    private double ServiceCharge;

    public CarSettingsEntity getSetting() {
        // When unset, a fresh empty object is returned but not stored, so changes made to it are
        // lost on the next call.
        return NormalSettings != null ? NormalSettings : new CarSettingsEntity();
    }

    /**
     * 初始化公/私订设置
     */
    public void initSetting(SettingEntity setting, int travelType) {
        // travelType 0 with a non-null setting copies both settings from it, and travelType 1
        // swaps both for empty objects whatever setting is. Any other case, such as 0 with a null
        // setting or a travelType of 2, leaves both fields as they were; getCarSettings may also
        // yield null here.
        if (setting != null && travelType == 0) {// 公务
            NormalSettings = setting.getCarSettings();
            super.setCommonSettings(setting.getCommonSettings());
        } else if (travelType == 1) {
            NormalSettings = new CarSettingsEntity();
            super.setCommonSettings(new CommonSettingsEntity());
        }

        // The notice configuration is built before the null check below, so when NormalSettings is
        // still null it receives a throwaway empty CarSettingsEntity from getSetting.
        ConfigureNoticeInfo configureNoticeInfo = new ConfigureNoticeInfo();
        configureNoticeInfo.setSendMessageSettingsCar(getSetting(), false);
        setSendMessageSettingContact(configureNoticeInfo);

        // After this, NormalSettings is non-null whichever branch ran, so isSuccessInitSetting
        // then turns only on the common settings.
        if (NormalSettings == null) {
            NormalSettings = new CarSettingsEntity();
        }
    }

    public boolean isSuccessInitSetting() {
        return NormalSettings != null && isSuccessInitCommonSetting();
    }

    public CarSettingsEntity getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(CarSettingsEntity normalSettings) {
        NormalSettings = normalSettings;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }
}
