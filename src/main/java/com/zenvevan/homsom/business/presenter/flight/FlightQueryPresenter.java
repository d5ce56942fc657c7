/*
 * Feeds the flight search form: frequent travellers, the domestic and international city lists,
 * the form's initial settings, and advertisement images. City lists are read from the local table
 * first and fetched from the network only when the table query returns nothing. International
 * cities are only ever loaded after the domestic list is ready. getFlightQueryInitInfo merges
 * three init responses into one FlightQueryInit, and when any of them fails it offers a retry
 * through the view's error screen. Every request is registered through addSubscribe and reports
 * back only through the view; the presenter keeps no fields.
 */
package com.zenvevan.homsom.business.presenter.flight;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.flight.FlightQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.city.CityFlightResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryInit;
import com.zenvevan.homsom.business.data.entity.user.TravelerResult;
import com.zenvevan.homsom.db.CityTableUtils;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FlightQueryPresenter extends BasePresenter<FlightQueryContract.View>
        implements FlightQueryContract.Presenter {

    /**
     * Sends two traveller requests at once, told apart by the second argument 1 or 6 and reported
     * to the view with false and true respectively. isRefresh becomes 1 or 0 for the first
     * argument. A null result is dropped silently, failures only toast, and no loader is involved.
     */
    @Override
    public void quickFrequentTraveler(boolean isRefresh) {
        addSubscribe(NetHelper.quickTraveler(isRefresh ? 1 : 0, 1)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelerResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelerResult> model) throws Exception {
                        TravelerResult result = model.getResultData();
                        if (result != null) {
                            result.initFrequentTravelers();
                            getView().quickFrequentTravelerSuccess(result.getQuickTravelers(), false);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        ToastUtils.showShort(e.getMessage());
                    }
                }));

        addSubscribe(NetHelper.quickTraveler(isRefresh ? 1 : 0, 6)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelerResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelerResult> model) throws Exception {
                        TravelerResult result = model.getResultData();
                        if (result != null) {
                            result.initFrequentTravelers();
                            getView().quickFrequentTravelerSuccess(result.getQuickTravelers(), true);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public void getCityList(final int requestType) {
        getView().showLoading(true);
        getDomesticCityList(requestType);
    }

    /**
     * 获取国内机票始发地、目的地
     */
    private void getDomesticCityList(final int requestType) {
        // Queries the local table with key 1 for domestic cities. A null or empty list falls back
        // to the network; otherwise the table data is used as it is.
        addSubscribe(Observable
                .create((ObservableOnSubscribe<List<CityEntity>>) e -> e.onNext(CityTableUtils.query(1)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(domesticCities -> {
                    JSONTools.objectToJson(domesticCities);
                    if (domesticCities != null && domesticCities.size() > 0) {
                        dealDomesticCityResult(requestType, domesticCities, false);
                    } else {
                        getNetworkDomesticCityList(requestType);
                    }
                }));
    }

    /**
     * Shows the loader again because this path is entered from the local-table callback after an
     * empty query.
     */
    private void getNetworkDomesticCityList(final int requestType) {
        getView().showLoading(true);
        addSubscribe(NetHelper.getInstance().api().getFlightCityList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CityFlightResult>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<CityFlightResult>> model) throws Exception {
                        getView().hideLoading();
                        List<CityEntity> domesticCities = new ArrayList<>();
                        List<CityFlightResult> results = model.getResultData();
                        if (results != null && results.size() > 0) {
                            // Network groups are flattened into one list. Each city is built with
                            // its group's label, English label and label type, and tagged 1, the
                            // same key used for the domestic table query.
                            for (CityFlightResult result : results) {
                                String label = result.getLabel();
                                String labelEn = result.getLabel_EN();
                                int labelType = result.getLabelType();
                                if (result.getCityList() != null) {
                                    for (CityFlightResult.CityListBean city : result.getCityList()) {
                                        CityEntity cityEntity = new CityEntity(city, label, labelEn, labelType, 1);
                                        domesticCities.add(cityEntity);
                                    }
                                }
                            }
                        }
                        // A null or empty response still reaches dealDomesticCityResult, as an
                        // empty list marked as coming from the network.
                        dealDomesticCityResult(requestType, domesticCities, true);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * For requestType 1 the view gets null as the international list. Otherwise the domestic list
     * is carried along until the international one is available.
     */
    private void dealDomesticCityResult(int requestType, List<CityEntity> domesticCities, boolean isFromNetwork) {
        if (requestType == 1) {
            getView().hideLoading();
            getView().getFlightCityListSuccess(domesticCities, null, isFromNetwork);
        } else {
            getIntlCityList(domesticCities);
        }
    }

    /**
     * 获取国际航班可飞城市
     */
    private void getIntlCityList(List<CityEntity> domesticCities) {
        getView().showLoading(true);
        // Same table-then-network fallback as the domestic list, using table key 5.
        addSubscribe(Observable
                .create((ObservableOnSubscribe<List<CityEntity>>) e -> e.onNext(CityTableUtils.query(5)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(intlCities -> {
                    if (intlCities != null && intlCities.size() > 0) {
                        getView().hideLoading();
                        // Here the flag given to the view reflects only the international source:
                        // it is false even if the domestic list came from the network.
                        getView().getFlightCityListSuccess(domesticCities, intlCities, false);
                    } else {
                        getNetworkIntlCityList(domesticCities);
                    }
                }));
    }

    /**
     * Shows the loader again, because an empty international table query leads here without hiding
     * the loader in between.
     */
    private void getNetworkIntlCityList(List<CityEntity> domesticCities) {
        getView().showLoading(true);
        addSubscribe(NetHelper.getInstance().api().getIntlFlightCityList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CityFlightResult>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<CityFlightResult>> model) throws Exception {
                        getView().hideLoading();
                        List<CityEntity> intlCityList = new ArrayList<>();
                        List<CityFlightResult> results = model.getResultData();
                        if (results != null && results.size() > 0) {
                            for (CityFlightResult result : results) {
                                String label = result.getLabel();
                                String labelEn = result.getLabel_EN();
                                int labelType = result.getLabelType();
                                if (result.getCityList() != null) {
                                    for (CityFlightResult.CityListBean city : result.getCityList()) {
                                        // International cities are tagged 5, matching the table
                                        // key used in getIntlCityList.
                                        CityEntity flightCityEntity = new CityEntity(city, label, labelEn, labelType, 5);
                                        intlCityList.add(flightCityEntity);
                                    }
                                }
                            }
                        }
                        getView().getFlightCityListSuccess(domesticCities, intlCityList, true);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Zips the common init setting with the international and domestic init requests, the latter
     * two each subscribed on the io scheduler. The combiner lets the domestic FlightQueryInit take
     * in the other two responses through initQuery and passes on only the domestic response.
     */
    @Override
    public void getFlightQueryInitInfo() {
        getView().showLoading(true);

        Observable flightQueryInitRx = NetHelper.getInstance().api().getFlightIndexInitInfo();
        Observable flightIntlQueryInitRx = NetHelper.getInstance().api().getIntlFlightQueryInit();
        addSubscribe((Disposable) Observable
                .zip(NetHelper.getInitSetting(), flightIntlQueryInitRx.subscribeOn(Schedulers.io()), flightQueryInitRx.subscribeOn(Schedulers.io()), (BaseResp initSettingResultBaseResp, BaseResp intInitResultBaseResp, BaseResp<FlightQueryInit> flightQueryInitBaseResp) -> {
                    if (flightQueryInitBaseResp.getResultData() != null) {
                        flightQueryInitBaseResp.getResultData().initQuery(initSettingResultBaseResp, intInitResultBaseResp);
                    }
                    return flightQueryInitBaseResp;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightQueryInit>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightQueryInit> model) throws Exception {
                        // hideLoading(true) runs on every success. A null result also calls the
                        // no-argument hideLoading and gives the view no init data.
                        getView().hideLoading(true);
                        if (model.getResultData() != null) {
                            FlightQueryInit result = model.getResultData();
                            getView().getFlightQueryInitSuccess(result);
                        } else {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        // A failure of any of the three zipped requests ends here. The error
                        // view's retry action restarts the whole method, loader included.
                        ToastUtils.showShort(e.getMessage());
                        getView().showErrorView(e, () -> getFlightQueryInitInfo());
                    }
                }));
    }

    /**
     * Requests ad images with a single adType of 1 in the body. The list goes to the view without
     * a null check, and failures are ignored.
     */
    @Override
    public void getAdImgList() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("adType", 1);
        RequestBody body = HsUtil.getRequestBody(map);

        addSubscribe(NetHelper.getInstance().api()
                .getAdImgList(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AdImgEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<AdImgEntity>> model) throws Exception {
                        getView().getAdImgListSuccess(model.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        //do nothing
                    }
                }));
    }
}
