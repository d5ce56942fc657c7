/*
 * Route path constants shared by the navigation helpers and the target screens; each value must
 * equal the path declared on its screen, and ARouter groups routes by the first path segment.
 */
package com.lib.app.core.arouter;

public interface RouterPath {
    String Launch = "/homsom/Launch";
    String Main = "/homsom/home";
    String WEB = "/skip/web";
    String SDK_PAY = "/sdk/pay";
    String TravelerDetails = "/traveler/TravelerDetails";


    String Flight_RefundDetails = "/flight/refunddetails";//机票退款
    String Flight_OrderDetails = "/flight/orderdetails";//机票订单


    String Train_OrderDetails = "/train/orderdetails";//火车票订单


    String IntlFlight_OrderDetails = "/intlflight/orderdetails";//国际机票订单


    String Hotel_OrderDetails = "/hotel/orderdetails";//酒店订单


    //接送站
    String Car_OrderDetails = "/car/orderdetails";


    //订单
    String OrderSuccess = "/order/success"; //订单成功
}
