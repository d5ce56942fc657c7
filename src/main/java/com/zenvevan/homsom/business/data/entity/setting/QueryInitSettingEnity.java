/*
 * Builds, for one product type, the permission config and the booking-reminder settings, each in a
 * normal and an international variant. initSetting builds a ConfigureEntity from the company's
 * common settings and fresh notice objects. It then fills those objects and the traveler-reminder
 * flags from the product's settings in SettingEntity. Callers read the results through
 * isBeforeTraveler(boolean) and getNoticeInfo(boolean), which pick the international or normal
 * value.
 */
package com.zenvevan.homsom.business.data.entity.setting;

import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;
import com.zenvevan.homsom.business.data.entity.setting.train.TrainNormalSettings;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;

public class QueryInitSettingEnity {
    /**
     * 权限信息
     */
    private ConfigureEntity configureInfo;

    /**
     * 预订提醒设置
     */
    private ConfigureNoticeInfo noticeInfo;
    /**
     * 预订提醒设置(国际)
     */
    private ConfigureNoticeInfo noticeInfoIntl;


    /**
     * 出行人提醒（国际）是否开启
     */
    private boolean isBeforeIntlTraveler;

    /**
     * 出行人提醒是否开启
     */
    private boolean isBeforeTraveler;

    /**
     * The type codes match SettingEntity's getters: 1 is flight, 2 is hotel and 10 is train. A
     * null setting leaves all fields as they were. Any other type still replaces configureInfo and
     * both notice objects, leaving them unfilled.
     */
    public void initSetting(SettingEntity setting, int type) {
        if (setting != null) {
            configureInfo = new ConfigureEntity(setting.getCommonSettings());
            noticeInfo = new ConfigureNoticeInfo();
            noticeInfoIntl = new ConfigureNoticeInfo();

            if (type == 1) {//机票
                // This may be null when the company has no flight settings; the flag below guards
                // against that and becomes false.
                FlightNormalSettings flight = setting.getFlightSettings(1);

                noticeInfo.setSendMessageSettingsFlight(flight, true,type);
                isBeforeTraveler = flight!=null && flight.isBeforeTraveler();

                // Type 6 selects the international flight group in SettingEntity.
                FlightNormalSettings intlFlight = setting.getFlightSettings(6);
                noticeInfoIntl.setSendMessageSettingsIntlFlight(intlFlight, true);
                isBeforeIntlTraveler = intlFlight!=null && intlFlight.isBeforeTraveler();
            } else if (type == 2) {//酒店
                HotelSettingsEntity hotel = setting.getHotleSettings(2);
                noticeInfo.setSendMessageSettingsHotel(hotel, true);
                isBeforeTraveler = hotel!=null && hotel.isBeforeTraveler();

                // Type 11 selects the international hotel settings; a missing group leaves
                // isBeforeIntlTraveler false.
                HotelSettingsEntity hotelIntl = setting.getHotleSettings(11);
                noticeInfoIntl.setSendMessageSettingsHotel(hotelIntl, true);
                isBeforeIntlTraveler = hotelIntl!=null && hotelIntl.isBeforeTraveler();
            }
            else if (type == 10) {//火车
                // Train has no international variant, so noticeInfoIntl stays empty and
                // isBeforeIntlTraveler keeps its previous value.
                TrainNormalSettings train = setting.getTrainNormalSettings();
                noticeInfo.setSendMessageSettingsTrain(train, true);
                isBeforeTraveler = train!=null && train.isBeforeTraveler();
            }
        }
    }

    public boolean isBeforeTraveler(boolean isIntl) {
        return isIntl ? isBeforeIntlTraveler : isBeforeTraveler;
    }

    public ConfigureNoticeInfo getNoticeInfo(boolean isIntl) {
        // Creating both objects on demand means this method never returns null, even before
        // initSetting runs or after setNoticeInfo(null).
        if (noticeInfo == null) noticeInfo = new ConfigureNoticeInfo();
        if (noticeInfoIntl == null) noticeInfoIntl = new ConfigureNoticeInfo();
        return isIntl ? noticeInfoIntl : noticeInfo;
    }

    public ConfigureEntity getConfigureInfo() {
        return configureInfo;
    }

    public void setConfigureInfo(ConfigureEntity configureInfo) {
        this.configureInfo = configureInfo;
    }

    /**
     * Unlike getNoticeInfo(boolean), this returns the raw field and may be null.
     */
    public ConfigureNoticeInfo getNoticeInfo() {
        return noticeInfo;
    }


    public void setNoticeInfo(ConfigureNoticeInfo noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    /**
     * Only the normal flag has a setter; the international flag is set only by initSetting.
     */
    public void setBeforeTraveler(boolean beforeTraveler) {
        isBeforeTraveler = beforeTraveler;
    }

}
