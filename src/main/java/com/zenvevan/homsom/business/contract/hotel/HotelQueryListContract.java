/*
 * Defines the presenter and view for the hotel search results. getHotelList asks for one page of
 * hotels for a stay and a filter set, and the view receives the result, a total and the isLoadMore
 * flag.
 */
package com.zenvevan.homsom.business.contract.hotel;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.FilterStarPriceEntity;
import com.zenvevan.homsom.business.data.entity.hotel.GetHotelInfoResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;

import java.util.List;

/**
 * @desrc: 酒店query列表
 */

public interface HotelQueryListContract {
    interface Presenter extends AbstractPresenter<View> {
        /**
         * The stay dates are passed as long values and the filters as two lists, hotel filter
         * beans and star or price entries. isLoadMore comes back in both the success and the
         * failure callback.
         */
        void getHotelList(long checkInTime, long checkOutTime, int locationType, List<HotelFilterBean> hotelFilterBeanList, List<FilterStarPriceEntity> filterStarPriceEntityList, String sortType, int page, boolean isLoadMore);

        void getHotelTravelStandards(boolean isLocal);
    }

    interface View extends AbstractView {
        void getHotelListSuccess(GetHotelInfoResult getHotelInfoResult, int total, boolean isLoadMore);

        void getHotelFailed(boolean isLoadMore);

        void getHotelTravelStandardsSuccess(TravelRankResult rankRs, boolean isLisLocallist);

        /**
         * Has no presenter method of its own in this contract.
         */
        void showRemid(RemidResult rs);
    }
}
