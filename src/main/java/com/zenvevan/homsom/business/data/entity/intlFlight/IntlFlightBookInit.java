/*
 * Carries the settings, passenger fares and insurance products needed to start filling in an
 * international flight booking. initSetting fills NormalSettings and the common settings, either
 * from a SettingEntity for travel type 0 or with empty defaults for type 1, then builds the
 * message-notice config from the result. isSuccessInitSetting reports whether both settings are
 * present, and the three charge getters pick a fare from ChargeInfoList by passenger type.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.zenvevan.homsom.business.data.entity.flight.InsuranceProductsEntity;
import com.zenvevan.homsom.business.data.entity.setting.BaseBookInitEntity;
import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.setting.flight.FlightNormalSettings;
import com.zenvevan.homsom.business.data.entity.user.ConfigureNoticeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际 填写订单初始化配置
 */
public class IntlFlightBookInit extends BaseBookInitEntity { //国际机票配置需要

	private FlightNormalSettings NormalSettings;   	//国际差旅设置
	private  List<IntlFlightChargeEntity> ChargeInfoList; //机票价格列表
	private List<InsuranceProductsEntity> InsuranceProducts;

	/**
	 * Falls back to a new FlightNormalSettings when none is set; the fallback is not stored, so
	 * each such call returns a fresh object.
	 */
	public FlightNormalSettings getSetting(){
		return NormalSettings!=null?NormalSettings:new FlightNormalSettings();
	}

	/**
	 * 初始化配置信息
	 * @param settings
	 * @param travelType
	 */
	public void initSetting(SettingEntity settings, int travelType){

		// Type 0 with non-null settings copies the flight and common settings, and type 1 installs
		// empty defaults; any other case, such as type 0 with null settings, leaves both fields
		// unchanged.
		if(settings!=null&&travelType==0){
			NormalSettings=settings.getFlightSettings(6);
			super.setCommonSettings(settings.getCommonSettings());
		}else if(travelType==1){
			NormalSettings=new FlightNormalSettings();
			super.setCommonSettings(new CommonSettingsEntity());
		}

		// Runs in every case and reads through getSetting, so the notice config is still built
		// when no flight settings were set.
		ConfigureNoticeInfo config = new ConfigureNoticeInfo();
		config.setSendMessageSettingsIntlFlight(getSetting(),false);
		super.setSendMessageSettingContact(config);
	}

	public boolean isSuccessInitSetting() {
		if(NormalSettings!=null&&isSuccessInitCommonSetting()){
			return true;
		}else
			return false;
	}

	/**
	 * 成人机票
	 * @return
	 */
	public IntlFlightChargeEntity getAdultChargePrice(){

		// Returns the first entry whose PassengerType is 1, or null when the list is null, empty
		// or has no match; the child and infant getters work the same way with 2 and 3.
		if(ChargeInfoList!=null&&ChargeInfoList.size()>0){
			for(IntlFlightChargeEntity charge:ChargeInfoList){
				 if(charge.getPassengerType()==1){
					 return charge;
				 }
			}
		}

		return null;
	}

	/**
	 * 儿童机票
	 * @return
	 */
	public IntlFlightChargeEntity getChildChargePrice(){

		if(ChargeInfoList!=null&&ChargeInfoList.size()>0){
			for(IntlFlightChargeEntity charge:ChargeInfoList){
				if(charge.getPassengerType()==2){
					return charge;
				}
			}
		}

		return null;
	}

	/**
	 * 婴儿机票
	 * @return
	 */
	public IntlFlightChargeEntity getInfantChargePrice(){

		if(ChargeInfoList!=null&&ChargeInfoList.size()>0){
			for(IntlFlightChargeEntity charge:ChargeInfoList){
				if(charge.getPassengerType()==3){
					return charge;
				}
			}
		}

		return null;
	}

	public List<InsuranceProductsEntity> getInsuranceProducts() {
		if(InsuranceProducts==null){
			InsuranceProducts=new ArrayList<>();
		}
		return InsuranceProducts;
	}

	public void setInsuranceProducts(List<InsuranceProductsEntity> insuranceProducts) {
		InsuranceProducts = insuranceProducts;
	}

	public List<IntlFlightChargeEntity> getChargeInfoList() {
		return ChargeInfoList;
	}

	public void setChargeInfoList(List<IntlFlightChargeEntity> chargeInfoList) {
		ChargeInfoList = chargeInfoList;
	}
}
