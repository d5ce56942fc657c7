/*
 * Holds the backend's reply to an Alipay request: when IsCanPay is true, PayInfo is handed to the
 * Alipay SDK as the order string, and when it is false, Message is shown to the user instead.
 */
package com.soldelio.homsomLive.entity;

public class AliPayEntity {
    /**
     * IsCanPay : true
     * Message : string
     * PayInfo : string
     */

    private boolean IsCanPay;
    private String Message;
    private String PayInfo;

    public boolean isCanPay() {
        return IsCanPay;
    }

    public void setCanPay(boolean canPay) {
        IsCanPay = canPay;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(String payInfo) {
        PayInfo = payInfo;
    }
}
