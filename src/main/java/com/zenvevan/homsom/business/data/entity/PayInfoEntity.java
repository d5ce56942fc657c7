/*
 * Holds payment status as an int code, plus the payment way, number and time as strings. PayStatus
 * is 0 and the strings are null until set.
 */
package com.zenvevan.homsom.business.data.entity;

/**
 * <b>功能描述：</b>支付状态响应实体<br>
 */

public class PayInfoEntity {

    private int PayStatus;
    private String PayWay;
    private String PayNo;
    /**
     * Kept as a string and not parsed here.
     */
    private String PayTime;

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String PayWay) {
        this.PayWay = PayWay;
    }

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String PayNo) {
        this.PayNo = PayNo;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String PayTime) {
        this.PayTime = PayTime;
    }
}
