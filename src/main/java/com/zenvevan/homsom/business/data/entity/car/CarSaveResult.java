/*
 * Carries what saving a car order returns: the order number and an H5Url string, read and written
 * through plain accessors.
 */
package com.zenvevan.homsom.business.data.entity.car;

public class CarSaveResult {
    private String OrderNo;// 订单号
    private String H5Url;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getH5Url() {
        return H5Url;
    }

    public void setH5Url(String h5Url) {
        H5Url = h5Url;
    }
}
