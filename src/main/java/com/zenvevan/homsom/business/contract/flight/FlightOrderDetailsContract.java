package com.zenvevan.homsom.business.contract.flight;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.flight.AirFlightSeatEntity;
import com.zenvevan.homsom.business.data.entity.flight.AirOnlineEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderDetails;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryInit;

import java.util.List;

/**
 * Description  航班订单详情契约类
 */

public interface FlightOrderDetailsContract {

    /**
     * Order details screen; cancel and vetting results arrive as a boolean flag, so success and
     * failure share one callback.
     */
    interface View extends AbstractView {

        /**
         * 获取订单详情失败
         */
        void getOrderDetailFailure();

        /**
         * 获取订单详情成功
         * @param flightOrderDetails
         */
        void getOrderDetailSuccess(FlightOrderDetails flightOrderDetails);

        /**
         * 获取订单座位图初始化信息成功
         * @param airFlightSeatEntity
         */
        void getChooseSeatMapInitInfoSuccess(AirFlightSeatEntity airFlightSeatEntity);

        /**
         * 在线选座成功
         * @param airOnlineEntity
         */
        void checkInOnlineSuccess(AirOnlineEntity airOnlineEntity);

        /**
         * 取消订单成功
         * @param isSuccess
         */
        void cancelOrderSuccess(boolean isSuccess);

        /**
         * 订单审批成功
         * @param isSuccess
         */
        void vettingHandleOrderSuccess(boolean isSuccess);

        /**
         * 获取差旅标准信息
         *
         * @param queryInit
         */
        void getFlightTravelStandardSuccess(FlightQueryInit queryInit);
    }

    /**
     * Presenter for order details; seat map, online check-in and cancel all key on order or
     * segment numbers passed as strings.
     */
    interface Presenter extends AbstractPresenter<View> {

        /**
         * 获取订单详情
         * @param orderNo
         * @param type
         */
        void getOrderDetail(String orderNo, int type);

        /**
         * 请求在线选座初始化信息
         * @param airline
         * @param orderSegNo
         */
        void getChooseSeatMapInitInfo(String airline, String orderSegNo);

        /**
         * 请求在线选座
         * @param orderSegNo
         * @param airline
         * @param userList
         */
        void checkInOnline(String orderSegNo, String airline, List<String> userList);

        /**
         * 取消订单
         * @param orderNo
         */
        void cancelOrder(String orderNo);

        /**
         * 审核
         *
         * @param bean
         * @param vettingResultType
         * @param vettingDescribe
         */
        void vettingHandleOrder(final FlightOrderDetails bean, int vettingResultType, String vettingDescribe);

        //region 机票差标费
        /**
         * 获取差旅标准下拉列表
         */
        void getFlightTravelStandard();
        //endregion
    }
}
