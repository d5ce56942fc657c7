/*
 * Static helpers that open screens through ARouter by the paths in RouterPath and pack each
 * screen's arguments as named extras. The receiving screens must read exactly the same keys. The
 * six order-detail helpers share toDetails, which adds fromType, travelType and orderID and then
 * navigates.
 */
package com.lib.app.core.arouter;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.app.core.R;

import java.io.Serializable;

public class ARouterCenter {
    /**
     * title and url are passed through unchanged, and isToHome travels under the key "toHome".
     */
    public static void toWeb(String title, String url, boolean isToHome) {
        ARouter.getInstance().build(RouterPath.WEB)
                .withString("title", title)
                .withString("url", url)
                .withBoolean("toHome", isToHome)//从首页进入
                .navigation();
    }

    public static void toLaunch() {
        ARouter.getInstance().build(RouterPath.Launch)
                .withTransition(R.anim.scale_enter, R.anim.slide_still)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }


    public static void toHome() {
        ARouter.getInstance().build(RouterPath.Main)
                .withTransition(R.anim.scale_enter, R.anim.slide_still)
                .navigation();
    }

    /**
     * bookSuccess must be Serializable because it travels as an extra, and the receiving screen
     * reads it under the key "bookSuccess".
     */
    public static void toBookSuccess(Serializable bookSuccess) {
        ARouter.getInstance().build(RouterPath.OrderSuccess)
                .withSerializable("bookSuccess", bookSuccess)
                .navigation();
    }

    /**
     * entryType is derived from bookSuccess: it is 0 when bookSuccess is given and 1 when it is
     * null. For example, a call with a null bookSuccess sends entryType 1 together with a null
     * "bookSuccess" extra.
     */
    public static void toSDKPay(int businessType, String orderID, double totalPrice, boolean isHotel, Serializable bookSuccess) {
        ARouter.getInstance().build(RouterPath.SDK_PAY)
                .withInt("businessType", businessType)
                .withString("orderID", orderID)
                .withDouble("totalPrice", totalPrice)
                .withBoolean("isHotel", isHotel)
                .withSerializable("bookSuccess", bookSuccess)
                .withInt("entryType", bookSuccess == null ? 1 : 0) //无bookSuccess时为1
                .navigation();
    }

    /**
     * 机票订单详情
     */
    public static void toFlightOrderDetails(int fromType, String orderID, int travelType) {
        toDetails(ARouter.getInstance().build(RouterPath.Flight_OrderDetails), fromType, orderID, travelType);

    }

    /**
     * 机票退款详情
     */
    public static void toFlightRefundDetails(int fromType, String orderID, int travelType) {
        toDetails(ARouter.getInstance().build(RouterPath.Flight_RefundDetails), fromType, orderID, travelType);

    }

    /**
     * 国际航班订单详情
     */
    public static void toIntlFlightOrderDetails(int fromType, String orderID, int travelType) {
        toDetails(ARouter.getInstance().build(RouterPath.IntlFlight_OrderDetails), fromType, orderID, travelType);

    }

    /**
     * 酒店订单详情
     */
    public static void toHotelOrderDetails(boolean isInternational, int fromType, String orderID, int travelType) {
        // Hotel details differ from the other detail screens only by the isInternational flag,
        // which is added before the shared extras.
        toDetails(ARouter.getInstance().build(RouterPath.Hotel_OrderDetails)
                .withBoolean("isInternational", isInternational), fromType, orderID, travelType);
    }

    /**
     * 火车订单详情
     */

    public static void toTraintOrderDetails(int fromType, String orderID, int travelType) {
        toDetails(ARouter.getInstance().build(RouterPath.Train_OrderDetails), fromType, orderID, travelType);
    }

    /**
     * 接送机订单详情
     */

    public static void toCarOrderDetails(int fromType, String orderID, int travelType) {
        toDetails(ARouter.getInstance().build(RouterPath.Car_OrderDetails), fromType, orderID, travelType);
    }

    /**
     * Accepts a postcard that may already hold extra keys, as the hotel variant shows, and
     * navigates without passing a context.
     */
    private static void toDetails(Postcard postcard, int fromType, String orderID, int travelType) {
        postcard
                .withInt("fromType", fromType)
                .withInt("travelType", travelType)
                .withString("orderID", orderID)
                .navigation();
    }
}
