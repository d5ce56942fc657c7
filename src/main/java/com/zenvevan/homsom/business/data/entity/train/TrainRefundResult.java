/*
 * Holds one success flag, which is false until setSuccess(true) is called.
 */
package com.zenvevan.homsom.business.data.entity.train;

public class TrainRefundResult {
    private boolean IsSuccess;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }
}
