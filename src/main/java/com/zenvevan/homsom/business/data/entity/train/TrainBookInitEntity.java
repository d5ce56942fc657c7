/*
 * Carries the data for starting a train booking: the train message settings, a charge entry for
 * each of the go and back legs, and delivery options. initSetting picks where the train settings
 * come from and stores them with the common settings in the base class. It then builds a
 * ConfigureNoticeInfo from the resulting train settings and hands it to the base class as the
 * contact message setting. isSuccessInitSetting reports whether both the train settings and the
 * base common settings are present.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.zenvevan.homsom.business.data.entity.setting.BaseBookInitEntity;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.setting.train.TrainNormalSettings;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;

import java.util.List;

public class TrainBookInitEntity extends BaseBookInitEntity {

    private TrainNormalSettings NormalSettings;
    private TrainChargeEntity GoChargeInfo;
    private TrainChargeEntity BackChargeInfo;
    /* 是否需要收件信息 */
    private boolean IsNeedDelivery;
    /* 默认收件地址 */
    private String DefaultDeliveryAddress;
    /* 收件类型集合 */
    private List<Integer> DeliveryTypes;

    /**
     * Never returns null: with no stored settings it returns a new empty TrainNormalSettings that
     * is not kept, so each call in that state gives a different object.
     */
    public TrainNormalSettings getSetting() {
        return null != NormalSettings ? NormalSettings : new TrainNormalSettings();
    }

    /**
     * 初始化默认配置
     *
     * @param normalConfig 自定义配置
     * @param type         0:自定义配置 1:平台配置
     */
    public void initSetting(SettingEntity normalConfig, int type) {
        // With type 0 and a null config, or any type other than 0 or 1, neither branch runs and
        // the earlier settings stay, while the notice step below still runs on getSetting's
        // fallback. If the config's train settings are null, the field becomes null and
        // isSuccessInitSetting returns false.
        if (normalConfig != null && type == 0) {//自定义配置
            NormalSettings = normalConfig.getTrainNormalSettings();
            super.setCommonSettings(normalConfig.getCommonSettings());
        } else if (type == 1) {//平台默认
            NormalSettings = new TrainNormalSettings();
            super.setCommonSettings(new CommonSettingsEntity());
        }

        ConfigureNoticeInfo noticeInfo = new ConfigureNoticeInfo();
        noticeInfo.setSendMessageSettingsTrain(getSetting(), false);
        setSendMessageSettingContact(noticeInfo);
    }

    public boolean isSuccessInitSetting() {
        return null != NormalSettings && isSuccessInitCommonSetting();
    }

    public TrainChargeEntity getGoChargeInfo() {
        return GoChargeInfo;
    }

    public void setGoChargeInfo(TrainChargeEntity goChargeInfo) {
        GoChargeInfo = goChargeInfo;
    }

    public TrainChargeEntity getBackChargeInfo() {
        return BackChargeInfo;
    }

    public void setBackChargeInfo(TrainChargeEntity backChargeInfo) {
        BackChargeInfo = backChargeInfo;
    }

    public boolean isNeedDelivery() {
        return IsNeedDelivery;
    }

    public void setNeedDelivery(boolean needDelivery) {
        IsNeedDelivery = needDelivery;
    }

    public String getDefaultDeliveryAddress() {
        return DefaultDeliveryAddress;
    }

    public void setDefaultDeliveryAddress(String defaultDeliveryAddress) {
        DefaultDeliveryAddress = defaultDeliveryAddress;
    }

    public List<Integer> getDeliveryTypes() {
        return DeliveryTypes;
    }

    public void setDeliveryTypes(List<Integer> deliveryTypes) {
        DeliveryTypes = deliveryTypes;
    }
}
