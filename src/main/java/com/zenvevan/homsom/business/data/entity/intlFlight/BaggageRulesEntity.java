/*
 * Holds one baggage allowance rule as plain text, paired with the city pair it covers;
 * FareInfoEntity keeps a list of these for each fare.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

public class BaggageRulesEntity {

	/**
	 * 航段
	 */
	private String CityPair;
	/**
	 * 规则
	 */
	private String BaggageRuleDesc;

	public String getCityPair() {
		return CityPair;
	}

	public void setCityPair(String cityPair) {
		CityPair = cityPair;
	}

	public String getBaggageRuleDesc() {
		return BaggageRuleDesc;
	}

	public void setBaggageRuleDesc(String baggageRuleDesc) {
		BaggageRuleDesc = baggageRuleDesc;
	}
}
