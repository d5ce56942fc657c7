/*
 * Holds a cabin's change and refund rule text and its free-baggage text, both as plain strings
 * returned unchanged.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

public class IntlFlightCabinRuleEntity {


	/**
	 * 退改签规则
	 */
	private String Rule;
	 /**
	  * 免费行李
	  */
	private String FreeBaggage;

	public String getRule() {
		return Rule;
	}

	public void setRule(String rule) {
		Rule = rule;
	}

	public String getFreeBaggage() {
		return FreeBaggage;
	}

	public void setFreeBaggage(String freeBaggage) {
		FreeBaggage = freeBaggage;
	}
}
