/*
 * Holds the price parts of one flight as doubles and turns them into displayed price rows.
 * getPriceDetailsList lists the sale price, fuel tax and airport tax, then any selected insurance.
 * ServiceCharge and Rebate never become rows there; FlightChangeBookInit reads ServiceCharge
 * separately in getChangeBaseService.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.zenvevan.homsom.business.data.entity.PriceDetailsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * [ 机票价格信息 ]
 */
public class FlightChargeInfoEntity {

    private double SalePrice;
    private double FuelOilTax;
    private double AirportTax;
    private double ServiceCharge;
    /**
     * Stored and read only through its getter; nothing here adds it to any row or total.
     */
    private double Rebate;

    /**
     * Always returns the three fare rows, even for zero amounts, so a null or empty productList
     * gives exactly three rows. Each selected insurance product adds one more row, passing 1 as
     * the last argument where fare rows pass 0.
     */
    public List<PriceDetailsEntity> getPriceDetailsList(int flightCount, List<InsuranceProductsEntity> productList) {
        List<PriceDetailsEntity> list = new ArrayList<>();
        list.add(new PriceDetailsEntity(AndroidUtils.getStr(R.string.flight_price),
                SalePrice, flightCount, 0));
        list.add(new PriceDetailsEntity(AndroidUtils.getStr(R.string.fuel_price),
                FuelOilTax, flightCount, 0));
        list.add(new PriceDetailsEntity(AndroidUtils.getStr(R.string.construction_price),
                AirportTax, flightCount, 0));

        if (productList != null && productList.size() > 0) {
            for (InsuranceProductsEntity entity : productList) {
                if (entity.isSelect()) {
                    list.add(new PriceDetailsEntity(entity.getClientShowName(), entity.getSalePrice(),
                            flightCount, 1));
                }
            }
        }
        return list;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public void setFuelOilTax(double fuelOilTax) {
        FuelOilTax = fuelOilTax;
    }

    public void setAirportTax(double airportTax) {
        AirportTax = airportTax;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public void setRebate(double rebate) {
        Rebate = rebate;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public double getFuelOilTax() {
        return FuelOilTax;
    }

    public double getAirportTax() {
        return AirportTax;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public double getRebate() {
        return Rebate;
    }

}
