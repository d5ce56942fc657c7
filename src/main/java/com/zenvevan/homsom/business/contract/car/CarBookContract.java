/*
 * Extends the shared booking contract for car booking. The car view also inherits the frequent
 * traveler callback, and the presenter binds the generic view type to this View.
 */
package com.zenvevan.homsom.business.contract.car;

import com.lib.app.core.net.base.HSThrowable;
import com.zenvevan.homsom.business.contract.BaseBookContract;
import com.zenvevan.homsom.business.data.entity.car.CarBookInitEntity;
import com.zenvevan.homsom.business.data.entity.car.CarQueryBean;

public interface CarBookContract {

    interface View extends BaseBookContract.View {

        void getBookInitSuccess(CarBookInitEntity carBookInitEntity); // 获取预订初始化信息

        /**
         * The failure carries the network library's throwable, so the view can present its error.
         */
        void getBookInitFailure(HSThrowable hsThrowable);

    }

    interface Presenter extends BaseBookContract.Presenter<View> {

        void getBookInit(CarQueryBean carQueryBean, boolean showLoading);

    }

}
