/*
 * Declares the OA flight query screen. Init data loads by flow type id and flow number, travel
 * standards are requested with an OAFlightQueryInit, and an ad image list loads with no input.
 * Each request has a success callback, and only the init also has a failure callback.
 */
package com.zenvevan.homsom.business.contract.oa;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.oa.OAFlightQueryInit;

import java.util.List;

public interface OaFlightQueryContract {

    interface View extends AbstractView {

        void getOaFlgihtQueryInitSuccess(OAFlightQueryInit oaFlightQueryInit);

        void getOaFlgihtQueryInitFail(HSThrowable t);

        void getFlightTravelStandardSuccess(TravelRankResult result);

        void getAdImgListSuccess(List<AdImgEntity> adImgEntities);


    }

    interface Presenter extends AbstractPresenter<View> {

        void getOaFlgihtQueryInit(int FlowTypeID, String FlowNo);

        /**
         * Takes the init object itself, so the caller needs an OAFlightQueryInit in hand, such as
         * the one the init success callback receives.
         */
        void getFlightTravelStandard(OAFlightQueryInit oaFlightQueryInit);

        void getAdImgList();

    }

}
