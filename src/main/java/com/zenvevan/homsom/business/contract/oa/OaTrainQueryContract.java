/*
 * Declares the OA train query screen. Init loads by flow number alone, travel standards are
 * requested with an OATrainQueryInit, and ad images load with no input. Each request has a success
 * callback, and the init also has a failure callback taking an HSThrowable.
 */
package com.zenvevan.homsom.business.contract.oa;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.oa.OATrainQueryInit;

import java.util.List;

public interface OaTrainQueryContract {

    interface View extends AbstractView {

        void getOaTrainQueryInitSuccess(OATrainQueryInit oaTrainQueryInit);

        void getOaTrainQueryInitFail(HSThrowable t);

        void getTrainTravelStandardSuccess(TravelRankResult travelRankResult);

        void getAdImgListSuccess(List<AdImgEntity> adImgList);

    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * Unlike the OA flight and hotel inits, takes only a flow number and no flow type id.
         */
        void getOaTrainQueryInit(String FlowNo);

        void getTrainTravelStandard(OATrainQueryInit oaTrainQueryInit);

        void getAdImgList();

    }
}
