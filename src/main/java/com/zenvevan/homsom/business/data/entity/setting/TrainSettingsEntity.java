/*
 * Holds the train settings group: separate settings for normal booking, changes and refunds.
 * SettingEntity reads only the normal settings, through getTrainNormalSettings and
 * getBaseSetting(10).
 */
package com.zenvevan.homsom.business.data.entity.setting;

import com.zenvevan.homsom.business.data.entity.setting.train.TrainNormalSettings;
import com.zenvevan.homsom.business.data.entity.setting.train.TrainRefundSettings;

/**
 * <p>火车票设置</p>
 *
 */

public class TrainSettingsEntity {


    /**
     * 普通火车票配置
     */
    private TrainNormalSettings NormalSettings;

    /**
     * 火车票改签配置
     */
    private TrainNormalSettings ChangeSettings;

    /**
     * 火车票退票配置
     */
    private TrainRefundSettings RefundSettings;

    public TrainNormalSettings getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(TrainNormalSettings normalSettings) {
        NormalSettings = normalSettings;
    }

    /**
     * Uses the same type as the normal settings. No SettingEntity lookup returns it, so callers
     * reach it only through getTrainSettings().
     */
    public TrainNormalSettings getChangeSettings() {
        return ChangeSettings;
    }

    public void setChangeSettings(TrainNormalSettings changeSettings) {
        ChangeSettings = changeSettings;
    }

    public TrainRefundSettings getRefundSettings() {
        return RefundSettings;
    }

    public void setRefundSettings(TrainRefundSettings refundSettings) {
        RefundSettings = refundSettings;
    }
}
