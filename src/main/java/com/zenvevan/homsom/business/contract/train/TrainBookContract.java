/*
 * Declares the train booking screen on top of BaseBookContract, so the View and Presenter inherit
 * that contract's members along with those here. Init info loads from TrainBookInitParams. Seat
 * rows load for an outbound and a return route with a currency id. Passenger verification and
 * travel standards both take a traveler list.
 */
package com.zenvevan.homsom.business.contract.train;

import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.contract.BaseBookContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.VettingAndReasonResult;
import com.zenvevan.homsom.business.data.entity.train.TrainBookInitEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.train.TrainSeatRowEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainVerifyPassengerResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.train.TrainBookInitParams;

import java.util.List;

public interface TrainBookContract {
    interface View extends BaseBookContract.View {

        void getTrainInitInfoSuccess(TrainBookInitEntity entity);

        void getTrainInitInfoFailure(HSThrowable throwable);

        void getSeatRowListSuccess(List<TrainSeatRowEntity> seatRows);

        void verifyPassengerSuccess(TrainVerifyPassengerResult result);

        void getTrainTravelStandardSuccess(TravelRankResult result);

        void checkReasonCodeSuccess(VettingAndReasonResult result);

    }

    /**
     * BaseBookContract.Presenter is generic, and this binds it to the train View above.
     */
    interface Presenter extends BaseBookContract.Presenter<View> {

        void getTrainInitInfo(TrainBookInitParams params);

        void getSeatRowList(TrainRouteBean trainRouteInfo, TrainRouteBean trainRouteReturn, int currencyId);

        void verifyPassenger(List<TravelerEntity> travelerList);

        void getTrainTravelStandard(List<TravelerEntity> travelerList);


        /**
         * Takes the whole TrainBookInitParams, not a traveler list as verifyPassenger and
         * getTrainTravelStandard do, and is answered with a VettingAndReasonResult.
         */
        void checkReasonCode(TrainBookInitParams params);
    }
}
