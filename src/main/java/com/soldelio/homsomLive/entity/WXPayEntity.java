/*
 * Holds the backend's reply to a WeChat pay request: whether payment may proceed, a message for
 * the refusal case, and the signed parameters that are copied into the SDK's PayReq. The only
 * constructor takes IsCanPay, so each instance starts with that flag set and every other field
 * null or 0 until its setter runs.
 */
package com.soldelio.homsomLive.entity;

public class WXPayEntity {


    /**
     * IsCanPay : true
     * Message : string
     * AppId : string
     * PartnerId : string
     * PrepayId : string
     * Package : string
     * NonceStr : string
     * Timestamp : string
     * PaySign : string
     * WebUrl : string
     */

    private boolean IsCanPay;
    /**
     * Shown to the user as a toast when IsCanPay is false, and no request is sent to WeChat in
     * that case.
     */
    private String Message;
    private int MyProperty;
    private String AppId;
    private String Timestamp;
    private String NonceStr;
    /**
     * Becomes PayReq.sign unchanged, so the other signed values copied next to it must also reach
     * the SDK exactly as the backend sent them.
     */
    private String PaySign;
    /**
     * Copied into PayReq.packageValue, the SDK field name, not a field called package.
     */
    private String Package;
    private String WebUrl;
    private String PartnerId;
    private String PrepayId;

    public WXPayEntity(boolean isCanPay) {
        IsCanPay = isCanPay;
    }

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

    public int getMyProperty() {
        return MyProperty;
    }

    public void setMyProperty(int myProperty) {
        MyProperty = myProperty;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public void setNonceStr(String nonceStr) {
        NonceStr = nonceStr;
    }

    public String getPaySign() {
        return PaySign;
    }

    public void setPaySign(String paySign) {
        PaySign = paySign;
    }

    public String getPackage() {
        return Package;
    }

    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public void setPartnerId(String partnerId) {
        PartnerId = partnerId;
    }

    public String getPrepayId() {
        return PrepayId;
    }

    public void setPrepayId(String prepayId) {
        PrepayId = prepayId;
    }
}
