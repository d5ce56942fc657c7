/*
 * Defines a car query screen. The presenter loads ads by type and resolves cities from a map
 * location. The view receives either the ads or the cities together with a map address.
 */
package com.zenvevan.homsom.business.contract.car;

import com.amap.api.location.AMapLocation;
import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.car.MapAddressEntity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;

import java.util.List;

public interface CarQueryContract {

    interface View extends AbstractView {

        void getAdImgListSuccess(List<AdImgEntity> adImgEntities); // 获取广告图

        void getCitySucces(List<CityEntity> cities, MapAddressEntity mapAddressEntity);

    }

    interface Presenter extends AbstractPresenter<View> {

        // 获取广告图
        void getAdImgList(int type);


        /**
         * Takes a location result from the AMap location library.
         */
        void getCity(AMapLocation mapLocation);

    }

}
