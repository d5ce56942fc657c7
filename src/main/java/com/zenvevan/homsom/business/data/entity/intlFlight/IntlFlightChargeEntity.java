/*
 * Holds the price parts for one passenger type (1 adult, 2 child, 3 infant); IntlFlightBookInit
 * picks entries by that type, and getTotalPrice sums the payable amount.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

public class IntlFlightChargeEntity { //机票价格

     /**
     * 价格
     */
    private	double Price;

    /**
     * 税
     */
    private	double  Tax;//机场税

    /**
     * 服务费
     */
    private	double  ServicePrice;

    /**
     * 优惠
     */
    private	double  Rebate;

    /**
     * 旅客类型：1 成人，2 儿童，3 婴儿
     */
    private	int  PassengerType;


    /**
     * Adds fare, tax and service fee but leaves out Rebate; for example 1000 + 200 + 50 gives
     * 1250, whatever Rebate holds.
     */
    public double getTotalPrice(){
        return Price+Tax+ServicePrice;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public double getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(double servicePrice) {
        ServicePrice = servicePrice;
    }

    public double getRebate() {
        return Rebate;
    }

    public void setRebate(double rebate) {
        Rebate = rebate;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }
}
