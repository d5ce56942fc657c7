/*
 * Holds a change price, a price difference and an order leg as plain fields with no checks; Route
 * stays null until setRoute is called with a value.
 */
package com.zenvevan.homsom.business.data.entity.train;

public class TrainRefundOrChangeInitEntity {
    private double ChangePrice;
    private double DiffPrice;
    private TrainOrderRouteEntity Route;

    public TrainOrderRouteEntity getRoute() {
        return Route;
    }

    public void setRoute(TrainOrderRouteEntity route) {
        Route = route;
    }

    public double getChangePrice() {
        return ChangePrice;
    }

    public double getDiffPrice() {
        return DiffPrice;
    }

    public void setDiffPrice(double diffPrice) {
        DiffPrice = diffPrice;
    }

    public void setChangePrice(double changePrice) {
        ChangePrice = changePrice;
    }
}
