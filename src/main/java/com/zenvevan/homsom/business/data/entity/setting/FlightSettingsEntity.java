/*
 * Holds one flight settings group: whether ticket numbers are shown, plus separate settings for
 * normal booking, changes and refunds. SettingEntity keeps one instance for flights and one for
 * international flights.
 */
package com.zenvevan.homsom.business.data.entity.setting;

import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightRefundSettings;

/**
 * <p>机票设置</p>
 *
 */

public class FlightSettingsEntity {

    /**
     * 是否显示票号
     */
    private boolean IsDisplayTicketNo;

    /**
     * 普通机票设置
     */
    private FlightNormalSettings NormalSettings;

    /**
     * 机票改期设置
     */
    private FlightNormalSettings ChangeSettings;

    /**
     * 机票退票设置
     */
    private FlightRefundSettings RefundSettings;

    public FlightNormalSettings getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(FlightNormalSettings normalSettings) {
        NormalSettings = normalSettings;
    }

    /**
     * Uses the same type as the normal settings. SettingEntity exposes it through
     * getFlightSettings(13), and only for the non-international group.
     */
    public FlightNormalSettings getChangeSettings() {
        return ChangeSettings;
    }

    public void setChangeSettings(FlightNormalSettings changeSettings) {
        ChangeSettings = changeSettings;
    }

    public FlightRefundSettings getRefundSettings() {
        return RefundSettings;
    }

    public void setRefundSettings(FlightRefundSettings refundSettings) {
        RefundSettings = refundSettings;
    }

    /**
     * Defaults to false when never set. SettingEntity reads this only from its non-international
     * flight group.
     */
    public boolean isDisplayTicketNo() {
        return IsDisplayTicketNo;
    }

    public void setDisplayTicketNo(boolean displayTicketNo) {
        IsDisplayTicketNo = displayTicketNo;
    }
}
