/*
 * Holds the company's settings grouped by product, each group possibly null. Lookup methods take
 * an integer type code: 1 is flight, 6 is international flight, 2 is hotel, 11 is international
 * hotel, 10 is train and 14 is car. getFlightSettings also accepts 13 for flight change settings.
 * The lookups guard against missing groups but differ on unknown codes: getBaseSetting returns a
 * new default object, while the narrower getters return null.
 */
package com.zenvevan.homsom.business.data.entity.setting;

import com.zenvevan.homsom.business.data.entity.setting.common.BaseSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightRefundSettings;
import com.zenvevan.homsom.business.data.entity.setting.train.TrainNormalSettings;

/**
 * <p>公司设置</p>
 *
 */

public class SettingEntity {

    /**
     * 通用设置
     */
    private CommonSettingsEntity CommonSettings;
    /**
     * 机票设置
     */
    private FlightSettingsEntity FlightSettings;
    /**
     * 国际机票设置
     */
    private FlightSettingsEntity IntlFlightSettings;


    /**
     * 酒店设置
     */
    private HotelSettingsEntity HotelSettings;
    /**
     * 国际酒店设置
     */
    private HotelSettingsEntity IntlHotelSettings;
    /**
     * 火车票设置
     */
    private TrainSettingsEntity TrainSettings;
    /**
     * 用车设置
     */
    private CarSettingsEntity CarSettings;

    /**
     * Each branch returns a subtype of BaseSettingsEntity. A known type with no group configured
     * yields null, while an unknown type yields a fresh default. For example, 14 with no car
     * settings gives null, and 13 falls through to a new BaseSettingsEntity because change
     * settings are not handled here.
     */
    public BaseSettingsEntity getBaseSetting(int type) {
        if (type == 1) {
            return FlightSettings != null ? FlightSettings.getNormalSettings() : null;
        } else if (type == 6) {
            return IntlFlightSettings != null ? IntlFlightSettings.getNormalSettings() : null;
        } else if (type == 2) {
            return HotelSettings;
        } else if (type == 11) {
            return IntlHotelSettings;
        } else if (type == 10) {
            return TrainSettings != null ? TrainSettings.getNormalSettings() : null;
        } else if (type == 14) {
            return CarSettings;
        } else {
            return new BaseSettingsEntity();
        }
    }

    /**
     * @return 是否展示机票票号
     */
    public boolean isDisplayFlightTicketNo() {
        // Reads only the non-international flight group; an absent group counts as not displaying.
        return FlightSettings!=null && FlightSettings.isDisplayTicketNo();
    }

    /**
     * Only the non-international flight group's refund settings are reachable here; the result may
     * be null.
     */
    public FlightRefundSettings getFlightRefundSettings() {
        return FlightSettings!=null? FlightSettings.getRefundSettings():null;
    }

    /**
     * 1 gives normal flight settings, 13 gives flight change settings and 6 gives international
     * normal settings. Every other code, and any missing group, gives null.
     */
    public FlightNormalSettings getFlightSettings(int type) {
        if (type == 1) {
            return FlightSettings!=null? FlightSettings.getNormalSettings():null;
        }else if (type == 13) {
            return FlightSettings!=null? FlightSettings.getChangeSettings():null;
        } else if (type == 6) {
            return IntlFlightSettings!=null? IntlFlightSettings.getNormalSettings():null;
        } else {
            return null;
        }
    }

    /**
     * Returns the hotel object itself, not a nested normal-settings object as for flight and
     * train. Codes other than 2 and 11 give null.
     */
    public HotelSettingsEntity getHotleSettings(int type) {
        if (type == 2) {
            return HotelSettings;
        } else if (type == 11) {
            return IntlHotelSettings;
        } else {
            return null;
        }
    }

    public TrainNormalSettings getTrainNormalSettings() {
        // Only the train group's normal settings are exposed; change and refund settings must be
        // read from getTrainSettings().
        return TrainSettings!=null? TrainSettings.getNormalSettings():null;
    }

    public CommonSettingsEntity getCommonSettings() {
        return CommonSettings;
    }

    public void setCommonSettings(CommonSettingsEntity commonSettings) {
        CommonSettings = commonSettings;
    }

    public FlightSettingsEntity getFlightSettings() {
        return FlightSettings;
    }

    public void setFlightSettings(FlightSettingsEntity flightSettings) {
        FlightSettings = flightSettings;
    }

    public FlightSettingsEntity getIntlFlightSettings() {
        return IntlFlightSettings;
    }

    public void setIntlFlightSettings(FlightSettingsEntity intlFlightSettings) {
        IntlFlightSettings = intlFlightSettings;
    }

    public HotelSettingsEntity getHotelSettings() {
        return HotelSettings;
    }

    public void setHotelSettings(HotelSettingsEntity hotelSettings) {
        HotelSettings = hotelSettings;
    }

    public HotelSettingsEntity getIntlHotelSettings() {
        return IntlHotelSettings;
    }

    public void setIntlHotelSettings(HotelSettingsEntity intlHotelSettings) {
        IntlHotelSettings = intlHotelSettings;
    }

    public TrainSettingsEntity getTrainSettings() {
        return TrainSettings;
    }

    public void setTrainSettings(TrainSettingsEntity trainSettings) {
        TrainSettings = trainSettings;
    }

    public CarSettingsEntity getCarSettings() {
        return CarSettings;
    }

    public void setCarSettings(CarSettingsEntity carSettings) {
        CarSettings = carSettings;
    }

}
