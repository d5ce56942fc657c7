/*
 * Holds a hotel price breakdown: average and total room rate, service charge, total price, and a
 * per-night price list.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelChargeInfoEntity implements Serializable {

    /**
     * The amounts are doubles, so sums or comparisons over them can carry floating-point rounding.
     */
    private double AverageRate;
    private double TotalRate;
    private double ServiceCharge;
    private double TotalPrice;
    private List<PricePerNightEntity> PricePerNights;

    public double getAverageRate() {
        return AverageRate;
    }

    public void setAverageRate(double averageRate) {
        AverageRate = averageRate;
    }

    public double getTotalRate() {
        return TotalRate;
    }

    public void setTotalRate(double totalRate) {
        TotalRate = totalRate;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public List<PricePerNightEntity> getPricePerNights() {
        // Created on first read, so callers get an empty mutable list rather than null, and
        // additions stick.
        if (PricePerNights == null) {
            PricePerNights = new ArrayList<>();
        }
        return PricePerNights;
    }

    public void setPricePerNights(List<PricePerNightEntity> pricePerNights) {
        PricePerNights = pricePerNights;
    }
}
