/*
 * Wraps the list of fare options returned for a cabin query; the list is returned as set, so it is
 * null until set.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import java.util.List;

public class IntlCablinResult {

	private List<FareInfoEntity> FareInfos;

	public List<FareInfoEntity> getFareInfos() {
		return FareInfos;
	}

	public void setFareInfos(List<FareInfoEntity> fareInfos) {
		FareInfos = fareInfos;
	}
}
