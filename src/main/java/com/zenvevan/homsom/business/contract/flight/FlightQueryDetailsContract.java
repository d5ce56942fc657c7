/*
 * Links the cabin detail screen for a flight to its presenter. Cabin data is fetched with filter
 * params and cabin rules for a SelectedFlightBean. The remaining-seat check sends that bean and
 * gets it back with a FlightCheckCabinResult.
 */
package com.zenvevan.homsom.business.contract.flight;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckCabinResult;
import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;
import com.zenvevan.homsom.business.data.params.flight.CabinQueryFilterParams;

public interface FlightQueryDetailsContract {

    /**
     * checkLeftSeatSuccess receives the same SelectedFlightBean type the check was made with, so
     * the view knows which selection the seat result belongs to.
     */
    interface View extends AbstractView{
        /**
         * 获取舱位数据成功
         *
         * @param entity
         */
        void getFlightCabinsSuccess(FlightCabinResult entity);

        /**
         * 显示舱位说明
         *
         * @param entity
         */
        void showFlightCabinRule(FlightCabinRuleEntity entity);

        /**
         * 飞机座位
         *  @param selectedFlightBean
         * @param checkCabinResult
         */
        void checkLeftSeatSuccess(SelectedFlightBean selectedFlightBean, FlightCheckCabinResult checkCabinResult);
    }

    /**
     * getFlightCabinRule takes a SelectedFlightBean here, while the booking and submit contracts
     * use SelectedBaseFlightParmas.
     */
    interface Presenter extends AbstractPresenter<View>{

        /**
         * 获取某个舱位的数据
         *
         * @param filterParams 筛选参数
         */
        void getFlightCabins(CabinQueryFilterParams filterParams);

        /**
         * 获取舱位说明
         *
         * @param bean
         */
        void getFlightCabinRule(SelectedFlightBean bean);
        /**
         * Requests the seat check for the chosen flight. Its result comes back through
         * View.checkLeftSeatSuccess along with the bean.
         */
        void checkLeftSeat(SelectedFlightBean selectedFlightBean);
    }
}
