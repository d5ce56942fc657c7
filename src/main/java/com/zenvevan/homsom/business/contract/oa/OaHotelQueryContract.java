/*
 * Declares the OA hotel query screen. Its requests load init data by flow type id and flow id, the
 * nationality list, travel standards for a traveler list, hotel filter conditions by currency id
 * and key text, and ad images. Only the init has a failure callback, and it carries an
 * HSThrowable.
 */
package com.zenvevan.homsom.business.contract.oa;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.oa.OAHotelQueryInit;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public interface OaHotelQueryContract {

    interface View extends AbstractView {

        void getOaHotelQueryInitSuccess(OAHotelQueryInit oaHotelQueryInit);

        void getOaHotelQueryInitFail(HSThrowable t);

        /**
         * The flag here is named isFilter, while the flag of getNationList is named isShow.
         */
        void getNationalitySuccess(List<NationalityEntity> nationalityEntities, boolean isFilter);

        void getHotelTravelStandardSuccess(TravelRankResult result);

        /**
         * Receives the filter list with a showView flag, which sits where the isShow argument of
         * getHotelFilterCondition does.
         */
        void getHotelFilterConditionSuccess(List<HotelFilterBean> list, boolean showView);

        void getAdImgListSuccess(List<AdImgEntity> adImgEntities);

    }

    interface Presenter extends AbstractPresenter<View> {

        void getOaHotelQueryInit(int FlowTypeID, String FlowId);

        void getNationList(boolean isShow);

        /**
         * Takes a TravelerEntity list, whereas the OA flight and train contracts pass their init
         * object to get travel standards.
         */
        void getHotelTravelStandard(List<TravelerEntity> traveler);

        void getHotelFilterCondition(int currencyId, String keyText, boolean isShow);

        void getAdImgList();

    }

}
