/*
 * Common base for list items; getType maps a flight leg to 1, a fare to 2, and anything else,
 * including null, to 0.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

public class ChildEntity {

	/**
	 * 1 航段，2 舱位价格，其他 0
	 */
	public   int getType(ChildEntity item){
		if(item instanceof IntlFlightLegEntity){
			return 1;
		}
		if(item instanceof FareInfoEntity){
			return 2;
		}
		return 0;
	}
}
