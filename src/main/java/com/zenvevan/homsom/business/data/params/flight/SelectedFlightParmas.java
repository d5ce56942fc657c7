/*
 * Extends the base flight selection with lowest-price flight details and a cabin-rank violation
 * name and reason. The constructor fills the base fields and wraps the bean's lowest-price
 * details. The violation fields are set only through their setters.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;

public class SelectedFlightParmas extends SelectedBaseFlightParmas {

    private LowestPriceFlightParams LowestPriceFlight;
    private String ViolationCabinRankName;
    private String ViolationCabinRankReason;

    public SelectedFlightParmas(SelectedFlightBean selectedFlightParmas) {
        super(selectedFlightParmas);
        // A null bean, or one without lowest-price details, leaves LowestPriceFlight null.
        if(selectedFlightParmas!=null&&selectedFlightParmas.getLowestPriceFlightDetails()!=null){
            LowestPriceFlight=new LowestPriceFlightParams(selectedFlightParmas.getLowestPriceFlightDetails());
        }
    }

    public LowestPriceFlightParams getLowestPriceFlight() {
        return LowestPriceFlight;
    }

    public void setLowestPriceFlight(LowestPriceFlightParams lowestPriceFlight) {
        LowestPriceFlight = lowestPriceFlight;
    }

    public String getViolationCabinRankName() {
        return ViolationCabinRankName;
    }

    public void setViolationCabinRankName(String violationCabinRankName) {
        ViolationCabinRankName = violationCabinRankName;
    }

    public String getViolationCabinRankReason() {
        return ViolationCabinRankReason;
    }

    public void setViolationCabinRankReason(String violationCabinRankReason) {
        ViolationCabinRankReason = violationCabinRankReason;
    }
}
