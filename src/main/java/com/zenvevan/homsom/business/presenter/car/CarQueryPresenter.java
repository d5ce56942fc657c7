/*
 * Loads the car-service city list and advertising images for the car query screen and passes them
 * to the view. getCity first reads cities of type 6 from the local city table. It goes to the
 * network only when that read yields nothing. The network path flattens the grouped server
 * response into city rows, stores them, and clears the saved car history. Both paths end in
 * handleResult, which matches the device location against the list before calling the view.
 */
package com.zenvevan.homsom.business.presenter.car;

import com.amap.api.location.AMapLocation;
import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.car.CarQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.car.MapAddressEntity;
import com.zenvevan.homsom.business.data.entity.city.CityBaseEntity;
import com.zenvevan.homsom.business.data.entity.city.CityCarResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.db.CityTableUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarQueryPresenter extends BasePresenter<CarQueryContract.View>
        implements CarQueryContract.Presenter {

    /**
     * Loading is shown here and hidden only in handleResult or in the network failure callback. A
     * cache hit never touches the network, so cached rows are used until something else replaces
     * them.
     */
    @Override
    public void getCity(AMapLocation location) {
        getView().showLoading(true);
        // 6 is the car city type; fall back to the network when nothing is cached
        addSubscribe(Observable.create((ObservableOnSubscribe<List<CityEntity>>) e -> e
                .onNext(CityTableUtils.query(6)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(resultList -> {
                    // A null or empty cache counts as a miss, so an empty table always triggers
                    // the download.
                    if (resultList != null && resultList.size() > 0) {
                        handleResult(resultList, location);
                    } else {
                        getNetCarCitty(location);
                    }
                }));
    }

    private void getNetCarCitty(AMapLocation location) {
        addSubscribe(NetHelper.getInstance().api()
                .getCarCity()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CityCarResult>>() {

                    // The server returns groups, each with a label and a city list. For example,
                    // one group with 3 cities and one with the fixed hot label and 2 cities become
                    // 5 rows, and only those 2 are marked hot.
                    @Override
                    protected void onSuccess(BaseResp<List<CityCarResult>> resp) throws Exception {
                        getView().hideLoading();
                        List<CityEntity> cityEntities = new ArrayList<>();
                        List<CityCarResult> cityCarResults = resp.getResultData();
                        if (cityCarResults != null && cityCarResults.size() > 0) {
                            for (CityCarResult carResult : cityCarResults) {
                                String label = carResult.getLabel();
                                if (carResult.getCityList() != null) {
                                    for (CityEntity entity : carResult.getCityList()) {
                                        // Each row is built as a new entity from the server one,
                                        // and the group's label and type are set on that entity.
                                        CityEntity cityEntity = new CityEntity(entity);
                                        cityEntity.setHot(StrUtil.equals(label, "热门"));
                                        cityEntity.setSortType(label);
                                        cityEntity.setCityType(6);
                                        cityEntities.add(cityEntity);
                                    }
                                }
                            }
                        }

                        // The stored car city history is replaced with an empty list whenever
                        // fresh city data is downloaded.
                        Hawk.put("HistoryCar", new ArrayList<CityEntity>());
                        // Saving runs as its own subscription and is not awaited, so handleResult
                        // may use the list before it reaches the table.
                        addSubscribe(RxUtils.saveData(() -> CityTableUtils.saveCitys(cityEntities, 6)));
                        // This call is made even when the response was empty, so the view still
                        // receives an empty list and the location.
                        handleResult(cityEntities, location);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                    }
                }));

    }

    /**
     * MapAddressEntity is always built from the location. Its city name is set here only when a
     * listed city's name equals the located city exactly, so an unmatched or null location leaves
     * whatever the constructor produced.
     */
    private void handleResult(List<CityEntity> cityEntities, AMapLocation mLocation) {
        getView().hideLoading();
        MapAddressEntity mapAddress = new MapAddressEntity(mLocation);
        CityBaseEntity cityBaseEntity = new CityBaseEntity();
        if (cityEntities != null && mLocation != null) {
            cityBaseEntity.setCityName(mLocation.getCity());
            for (CityEntity cityEntity : cityEntities) {
                if (StrUtil.equals(cityEntity.getCityName(), mLocation.getCity())) {
                    mapAddress.setCityName(cityEntity.getCityName());
                }
            }
        }
        // The view gets the full city list, not just the matching city.
        getView().getCitySucces(cityEntities, mapAddress);
    }

    @Override
    public void getAdImgList(int adType) {
        // The map holds the single adType field, and it is turned into the request body by
        // HsUtil.getRequestBody.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("adType", adType);
        addSubscribe(NetHelper.getInstance().api()
                .getAdImgList(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AdImgEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<AdImgEntity>> resp) throws Exception {
                        // The result data goes to the view unchecked, so it may be null.
                        getView().getAdImgListSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                    }
                }));

    }

}
