package com.zenvevan.homsom.business.contract.intlFilght;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.flight.FilterEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightQueryResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.params.intlflight.IntlQueryParams;

import java.util.List;

/**
 * @desrc: 国际查询列表
 */

public interface IntlFlightQueryListContract {
    /**
     * Presenter for international flight results; filterFlights asks the server for a page of the
     * results under the chosen filters.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 根据查询初始化获得机票
         *
         * @param params 查询条件
         */
        void queryFlights(IntlQueryParams params,QueryIntlBean queryIntlBean);

        /**
         * 筛选、分页
         *
         * @param pageIndex     页码
         * @param filters       筛选条件
         */
        void filterFlights(IntlQueryParams params,int pageIndex, List<FilterEntity> filters);
    }

    /**
     * Callbacks for the result list; failure carries no error detail.
     */
    interface View extends AbstractView {
        /**
         * 获得机票列表成功
         *
         * @param res 查询结果
         */
        void getFlightsSuccess(IntlFlightQueryResult res, int total);

        /**
         * 获得机票列表失败
         */
        void getFlightsFailed();

        /**
         * 机票查询提醒
         */
        void showRemid(RemidResult remidRs);
    }
}
