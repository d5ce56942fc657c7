/*
 * Declares a shared booking contract whose presenter is generic in its view type, so booking
 * contracts such as the car one can extend both halves and add their own calls.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public interface BaseBookContract {

    interface View extends AbstractView {

        /**
         * The traveler list is the reply to quickFrequentTraveler below.
         */
        void quickFrequentTravelerSuccess(List<TravelerEntity> travelerEntities);

    }

    interface Presenter<T extends AbstractView> extends AbstractPresenter<T> {

        // 查询常用出行人
        void quickFrequentTraveler(boolean showLoading, int frequentType);

    }
}
