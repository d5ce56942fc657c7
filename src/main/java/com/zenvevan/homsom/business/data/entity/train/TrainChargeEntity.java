/*
 * Holds a seat price and a service charge as doubles, both 0.0 until set. TrainBookInitEntity
 * keeps one as GoChargeInfo and one as BackChargeInfo.
 */
package com.zenvevan.homsom.business.data.entity.train;

public class TrainChargeEntity {

    private double ServiceCharge;
    private double SeatPrice;

    public double getSeatPrice() {
        return SeatPrice;
    }

    public void setSeatPrice(double seatPrice) {
        SeatPrice = seatPrice;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }
}
