/*
 * Booking-init data for hotels: extends the shared init entity with hotel charge info and hotel
 * settings. When result is 0, initSetting takes the hotel and common settings from a
 * SettingEntity. When result is 1, it uses blank defaults. In every case it then builds the
 * send-message contact config from the current hotel settings. isSuccessInitSetting reports
 * whether both setting parts are in place.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import com.zenvevan.homsom.business.data.entity.setting.BaseBookInitEntity;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.HotelSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;

public class HotelBookInitEntity extends BaseBookInitEntity {

    private HotelChargeInfoEntity ChargeInfo;
    private HotelSettingsEntity NormalSettings;

    public HotelSettingsEntity getSetting() {
        // With no settings held, this returns a new empty object that is not stored.
        return NormalSettings != null ? NormalSettings : new HotelSettingsEntity();
    }

    public void initSetting(SettingEntity setting, int result, int channelType) {
        // Result 0 with a null setting, or any result other than 0 or 1, leaves both settings as
        // they were, so isSuccessInitSetting can stay false.
        if (setting != null && result == 0) {
            this.NormalSettings = setting.getHotleSettings(channelType);
            super.setCommonSettings(setting.getCommonSettings());
        } else if (result == 1) {
            this.NormalSettings = new HotelSettingsEntity();
            super.setCommonSettings(new CommonSettingsEntity());
        }

        // This step runs for every result. If no hotel settings are held, getSetting supplies an
        // empty one, so the contact is still built.
        ConfigureNoticeInfo sendMessageSettingContact = new ConfigureNoticeInfo();
        sendMessageSettingContact.setSendMessageSettingsHotel(getSetting(), false);
        super.setSendMessageSettingContact(sendMessageSettingContact);

    }

    public boolean isSuccessInitSetting() {
        return NormalSettings != null && isSuccessInitCommonSetting();
    }


    public HotelChargeInfoEntity getChargeInfo() {
        return ChargeInfo;
    }

    public void setChargeInfo(HotelChargeInfoEntity chargeInfo) {
        ChargeInfo = chargeInfo;
    }

}
