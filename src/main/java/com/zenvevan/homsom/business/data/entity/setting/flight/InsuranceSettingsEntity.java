/*
 * Holds the flight insurance options: two switches and the list of insurance products on offer.
 * The setter stores the given list reference as it is, so later changes to that list by the caller
 * are seen through getInsuranceProducts.
 */
package com.zenvevan.homsom.business.data.entity.setting.flight;

import com.zenvevan.homsom.business.data.entity.flight.InsuranceProductsEntity;

import java.util.List;

/**
 * Description:机票快订配置保险配置实体
 */
public class InsuranceSettingsEntity {

    private boolean IsFreeInsurance;
    private boolean IsBindAccidentInsurance;
    /**
     * Null until set. Callers iterating over the products must handle both null and an empty list.
     */
    private List<InsuranceProductsEntity> InsuranceProducts;

    public boolean isFreeInsurance() {
        return IsFreeInsurance;
    }

    public void setFreeInsurance( boolean value ) {
        this.IsFreeInsurance = value;
    }

    public boolean isBindAccidentInsurance() {
        return IsBindAccidentInsurance;
    }

    public void setBindAccidentInsurance( boolean value ) {
        this.IsBindAccidentInsurance = value;
    }

    public List<InsuranceProductsEntity> getInsuranceProducts() {
        return InsuranceProducts;
    }

    public void setInsuranceProducts( List<InsuranceProductsEntity> list ) {
        this.InsuranceProducts = list;
    }
}
