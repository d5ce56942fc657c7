package com.zenvevan.homsom.business.contract.flight;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightInfoEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryResult;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.params.flight.FlightQueryFilterParams;

import java.util.List;

/**
 * Description  航班查询列表结果契约类<><br>
 */

public interface FlightQueryListContract {

    /**
     * Flight search results screen; getFlightsSuccess carries the page index so later pages can be
     * told apart from the first.
     */
    interface View extends AbstractView {
        /**
         * 获取机票查询列表失败
         */
        void getFlightsFailed();

        /**
         * 跳转到舱位详情
         *
         * @param flightInfoEntity
         */
        void skipCabinDetail(FlightInfoEntity flightInfoEntity);

        /**
         * 获取机票查询列表成功
         *
         * @param flightQueryResult 机票数据
         * @param pageIndex         分页标记
         */
        void getFlightsSuccess(FlightQueryResult flightQueryResult, int pageIndex);

        /**
         * 提醒
         * @param remidResult
         */
        void showRemid(RemidResult remidResult);

        /**
         * 获取差标信息
         * @param result
         */
        void getFlightTravelStandardSuccess(TravelRankResult result, boolean isInternational);
        /**
         * 设置日历
         *
         * @param dateList
         * @param currentPosition
         */
        void setDateSuccess(List<Long> dateList, int currentPosition);
    }

    /**
     * Presenter for search results; sortType holds a FlightSortType value and dataType an
     * InteractionDateType value.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 查询机票
         *  @param params        机票查询参数
         * @param flightFilter  筛选条件
         * @param sortType      排序方式 (FlightSortType)
         */
        void filterFlights(QueryFlightSegmentBean params,
                           FlightQueryFilterParams flightFilter, int sortType);

        /**
         * 获取机票查询结果
         *
         * @param queryFlightBean 机票查询参数
         * @param dataType        数据类型   （InteractionDateType）
         */
        void queryFlights(QueryFlightBean queryFlightBean, int dataType);
        /**
         * Builds the date bar around the given timestamp; the View gets the list and the selected
         * position through setDateSuccess.
         */
        void setDateList(long timestamp);

        /**
         * 获取航班差旅标准
         * @param isInternational
         */
        void getFlightTravelStandard(boolean isInternational);
    }
}
