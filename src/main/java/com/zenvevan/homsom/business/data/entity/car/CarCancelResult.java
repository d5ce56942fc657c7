/*
 * Carries the cancellation fee of a car order as one double with plain accessors.
 */
package com.zenvevan.homsom.business.data.entity.car;

public class CarCancelResult {
    private double CancelFee;//取消费用 取消金额

    public double getCancelFee() {
        return CancelFee;
    }

    public void setCancelFee(double cancelFee) {
        CancelFee = cancelFee;
    }
}
