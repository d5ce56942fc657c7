/*
 * Declares the international hotel list screen, with the Presenter bound to this View by its
 * generic type. Each getHotelList call passes the whole search state: stay dates as long values,
 * city id, star and price filter lists, keyword, city type, and whether to show loading.
 */
package com.zenvevan.homsom.business.contract.intlHotel;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.FilterStarPriceEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.intlHotel.GetIntlHotelInfoResult;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;

import java.util.List;

/**
 * 查询 -> 国际酒店
 */
public interface IntlHotelQueryListContract {

    interface View extends AbstractView {
        /**
         * Receives the list result with a separate total and a showLocation flag. The failure
         * callback likewise carries only a hasLocation flag and no error object.
         */
        void getHotelListSuccess(GetIntlHotelInfoResult result, int total, boolean showLocation);

        void getHotelFailed(boolean hasLocation);

        void showRemid(RemidResult remidResult);

        void getHotelTravelStandardsSuccess(TravelRankResult result, boolean goHotelList);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getHotelList(long checkInTime, long checkOutTime, int cityId,
                          List<HotelFilterBean> starList,
                          List<FilterStarPriceEntity> priceList,
                          String keyword, int cityType, boolean showLoading);

        /**
         * The goHotelList flag has the same name as the flag that getHotelTravelStandardsSuccess
         * receives.
         */
        void getHotelTravelStandards(boolean goHotelList);
    }
}
