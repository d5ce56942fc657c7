/*
 * Holds the flight booking setup on top of BaseBookInitEntity: insurance products, charge entries
 * per departure, flight settings and limits on credential types. initSetting loads flight and
 * common settings from a SettingEntity when version is 0, or fresh defaults when version is 1, and
 * then always builds the contact notice configuration from getSetting(). isSuccessInitSetting
 * reports whether both settings are in place. setLimitTypes records the credential limits and
 * marks notBook when no set is given.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.setting.BaseBookInitEntity;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 预订模块全局对象
 */
public class FlightBookInit extends BaseBookInitEntity {

  /** 保险产品列表 */
  private List<InsuranceProductsEntity> InsuranceProducts;

  /**
   * Looked up per selected flight by departure time in getFlightToCharge.
   */
  private List<FlightToChargeEntity> FlightToCharges;
  /** 是否未预定 */
  private boolean notBook;
  /** 限制的证件 */
  private List<Integer> limitCredentialTypes;

  /** 预订相关设置 */
  private FlightNormalSettings NormalSettings;

  public FlightBookInit() {

  }

  /**
   * 初始化限制条件
   */
  public void setLimitTypes(Set<Integer> limitTypes) {
    // A null set means notBook true with an empty list; an empty but non-null set gives notBook
    // false, also with an empty list, so the two cases stay distinct.
    notBook = limitTypes == null;
    limitCredentialTypes = limitTypes != null ? new ArrayList<>(limitTypes) : new ArrayList<>();
  }

  /**
   * 获取设置(需要时get)
   */
  public FlightNormalSettings getSetting() {
    // The fallback is a new object on each call and is not stored, so changes made to it are lost
    // while NormalSettings is null.
    return NormalSettings != null ? NormalSettings : new FlightNormalSettings();
  }

  /**
   * 初始化设置
   */
  public void initSetting(SettingEntity settingEntity, int version, int flightType) {
    // A null settingEntity with version 0, or any version other than 0 or 1, leaves the settings
    // as they were; the notice configuration below is still built, from defaults if needed.
    if (settingEntity != null && version == 0) {
      NormalSettings = settingEntity.getFlightSettings(flightType);
      super.setCommonSettings(settingEntity.getCommonSettings());
    } else if (version == 1) {
      NormalSettings = new FlightNormalSettings();
      super.setCommonSettings(new CommonSettingsEntity());
    }
    ConfigureNoticeInfo info = new ConfigureNoticeInfo();
    // Runs on every call, after the branch above, so it sees the settings that branch just set.
    info.setSendMessageSettingsFlight(getSetting(), false, flightType);
    super.setSendMessageSettingContact(info);

  }

  /**
   * Stays false until initSetting has set NormalSettings; a version-0 call whose getFlightSettings
   * returns null keeps it false.
   */
  public boolean isSuccessInitSetting() {
    return NormalSettings != null && isSuccessInitCommonSetting();
  }

  public FlightToChargeEntity getFlightToCharge(SelectedFlightBean flightBean) {
    if (FlightToCharges != null && FlightToCharges.size() > 0) {
      for (FlightToChargeEntity charge : FlightToCharges) {
        // Returns the first charge whose departure time string equals the flight's departure date
        // string exactly; flightBean must not be null, and the result is null when nothing
        // matches.
        if (StrUtil.equals(flightBean.getDepartDate(), charge.getDepartDateTime())) {
          return charge;
        }
      }
    }
    return null;
  }

  /**
   * 获取保险产品列表
   */
  public List<InsuranceProductsEntity> getInsuranceList() {
    // A new list on each call, empty when there are no products.
    List<InsuranceProductsEntity> list = new ArrayList<>();
    if (InsuranceProducts != null && InsuranceProducts.size() > 0) {
      for (InsuranceProductsEntity insurance : InsuranceProducts) {
        // Each product is wrapped in a new InsuranceProductsEntity built with argument 1, not
        // returned as is.
        list.add(new InsuranceProductsEntity(insurance, 1));
      }
    }
    return list;
  }

  public List<Integer> getLimitCredentialTypes() {
    return limitCredentialTypes;
  }

  public boolean isNotBook() {
    return notBook;
  }

  public List<FlightToChargeEntity> getFlightToCharges() {
    return FlightToCharges;
  }
}
