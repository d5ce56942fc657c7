/*
 * Defines car order submission. The same submit bean is used both to fetch the travel standard and
 * to submit the order, and each call is answered by its own view callback.
 */
package com.zenvevan.homsom.business.contract.car;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.car.CarSaveResult;
import com.zenvevan.homsom.business.data.entity.car.CarSubmitBean;

public interface CarSubmitContract {

    interface View extends AbstractView {

        void submitOrderSuccess(CarSaveResult carSaveResult);

        void getCarTravelStandardSuccess(TravelRankResult carTravelStandardResult);
    }

    interface Presenter extends AbstractPresenter<View> {

        void submitOrder(CarSubmitBean carSubmitBean);

        /**
         * The standard comes back as a travel rank result.
         */
        void getCarTravelStandard(CarSubmitBean carSubmitBean);

    }

}
