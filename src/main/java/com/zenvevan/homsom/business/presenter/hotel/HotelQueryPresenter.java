/*
 * Drives the hotel search screen. Each public method starts either a network request or a local
 * database read, runs it through RxUtils' scheduler transform, registers the subscription with
 * addSubscribe, and reports the result through a HotelQueryContract.View callback, with failures
 * shown as a toast. City and nationality lists are read from the local tables first and fetched
 * over the network only when the table returns nothing; a network fetch then rewrites the table on
 * a background thread. Filter conditions are regrouped into labelled HotelFilterBean sections
 * before they reach the view. Travel-standard queries pick a domestic or international endpoint
 * from a flag. Most paths hide the loading indicator on both outcomes, but a few leave that to the
 * view.
 */
package com.zenvevan.homsom.business.presenter.hotel;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.ThreadUtil;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.PinYinUtil;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.hotel.HotelQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.NationalityResult;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.city.CityHotelResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterConditionEntity;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerResult;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.db.CityTableUtils;
import com.zenvevan.homsom.db.NationTableUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Description: 酒店查询
 */
public class HotelQueryPresenter extends BasePresenter<HotelQueryContract.View> implements HotelQueryContract.Presenter {

    /**
     * Fetches the initial search settings and converts the raw SettingEntity into a
     * QueryInitSettingEnity, so the view never receives the unparsed response.
     */
    @Override
    public void getInitSetting() {
        getView().showLoading(true);
        addSubscribe(NetHelper.getInitSetting().compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<SettingEntity>() {
            @Override
            protected void onSuccess(BaseResp<SettingEntity> response) throws Exception {
                QueryInitSettingEnity initSettingEnity = new QueryInitSettingEnity();
                // The settings are parsed for type 2. Loading is hidden here only on failure;
                // on success the view must close it itself.
                initSettingEnity.initSetting(response.getResultData(), 2);
                getView().getInitSettingSuccess(initSettingEnity);
            }

            @Override
            protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                getView().hideLoading();
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }

    /**
     * Requests the quick or frequent traveler list, sending 1 when isQuick is true and 0
     * otherwise, plus a fixed second argument of 2; no loading indicator is shown. When the result
     * data is null the view gets no callback at all. Otherwise initFrequentTravelers runs on the
     * result before getQuickTravelers is read from that same object.
     */
    @Override
    public void quickFrequentTraveler(boolean isQuick) {
        addSubscribe(NetHelper.quickTraveler(isQuick ? 1 : 0, 2)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelerResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelerResult> response) throws Exception {
                        TravelerResult travelerResult = response.getResultData();
                        if (travelerResult != null) {
                            travelerResult.initFrequentTravelers();
                            getView().quickFrequentTravelerSuccess(travelerResult.getQuickTravelers());
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Routes to the international or domestic city loader: queryType 2 selects international, and
     * any other value (0, negative or anything else) selects domestic. Both loaders try the local
     * table first, and isHistory is passed through unchanged to the view callback.
     */
    @Override
    public void getCityList(int queryType, boolean isHistory) {
        getView().showLoading(true);
        if (queryType == 2) {//国际酒店
            getIntlCityList(isHistory);
        } else {
            getDomesticCityList(isHistory);
        }
    }

    /**
     * @Title getDomesticCityList
     * @Describe 获取国内酒店——本地城市
     */
    private void getDomesticCityList(boolean isHistory) {
        // Reads the cached domestic cities (table type 2) off the main thread; the emitter only
        // calls onNext, so the stream carries just the one query result.
        addSubscribe(Observable.create(new ObservableOnSubscribe<List<CityEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<CityEntity>> e) {
                e.onNext(CityTableUtils.query(2));
            }
        }).compose(RxUtils.<List<CityEntity>>rxSchedulerHelper()).subscribe(new Consumer<List<CityEntity>>() {
            @Override
            public void accept(List<CityEntity> cityList) throws Exception {
                // A null or empty table counts as a cache miss: the loading indicator stays up and
                // the network fetch takes over and repopulates the table. A non-empty table is
                // returned as-is, so cached cities are used whenever the table holds any rows.
                if (cityList != null && cityList.size() > 0) {
                    getView().hideLoading();
                    getView().getDomesticCityListSuccess(cityList, isHistory);
                } else {
                    getNetworkDomesticCityList(isHistory);
                }
            }
        }));
    }

    /**
     * @Title getNetworkDomesticCityList
     * @Describe 获取国内酒店——网络城市
     */
    private void getNetworkDomesticCityList(boolean isHistory) {
        getView().showLoading();
        addSubscribe(NetHelper.getInstance().api()
                .getHotleCityList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CityHotelResult>>() {

                    @Override
                    protected void onSuccess(BaseResp<List<CityHotelResult>> response) throws Exception {
                        getView().hideLoading();
                        // Flattens the grouped response into one list. Every city in every group
                        // becomes a CityEntity carrying its group's label and English label plus
                        // type 2, the same type used to read and save this table. For example, a
                        // group labelled X with three cities adds three entries, each tagged X; a
                        // group whose city list is null or empty adds none, and a null result
                        // yields an empty list.
                        List<CityEntity> list = new ArrayList<>();
                        List<CityHotelResult> resultList = response.getResultData();

                        if (resultList != null) {
                            if (resultList.size() > 0) {
                                for (CityHotelResult resultBean : resultList) {
                                    String label = resultBean.getLabel();
                                    String label_en = resultBean.getLabel_EN();

                                    if (resultBean.getCityList() != null && resultBean.getCityList().size() > 0) {
                                        for (CityHotelResult.CityListBean cityBean : resultBean.getCityList()) {
                                            CityEntity city = new CityEntity(cityBean, label, label_en, 2);
                                            list.add(city);
                                        }
                                    }
                                }
                            }
                        }
                        //清空酒店历史城市
                        Hawk.put("HistoryHotel", new ArrayList<>());
                        //保存数据库城市
                        ThreadUtil.execute(() -> CityTableUtils.saveCitys(list, 2));
                        // By this point the stored history under "HistoryHotel" has been reset to
                        // an empty list, and the database save has only been queued on ThreadUtil.
                        // The view therefore receives the new list without waiting for the write.
                        getView().getDomesticCityListSuccess(list, isHistory);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * @Title getIntlCityList
     * @Describe 获取国际酒店——本地城市
     */
    private void getIntlCityList(boolean isHistory) {
        // Follows the same cache-first flow as the domestic loader but reads table type 4; on a
        // miss it falls through to the international network fetch.
        getView().showLoading(true);
        addSubscribe(Observable.create(new ObservableOnSubscribe<List<CityEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<CityEntity>> e) {
                e.onNext(CityTableUtils.query(4));
            }
        }).compose(RxUtils.<List<CityEntity>>rxSchedulerHelper()).subscribe(new Consumer<List<CityEntity>>() {
            @Override
            public void accept(List<CityEntity> cityList) throws Exception {
                if (cityList != null && cityList.size() > 0) {
                    getView().hideLoading();
                    getView().getIntlCityListSuccess(cityList, isHistory);
                } else {
                    getNetworkIntlCityList(isHistory);
                }
            }
        }));
    }

    /**
     * @Title getNetworkIntlCityList
     * @Describe获取国际酒店——网络城市
     */
    private void getNetworkIntlCityList(boolean isHistory) {
        getView().showLoading();
        addSubscribe(NetHelper.getInstance().api()
                .getIntlHotleCityList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<CityHotelResult>>() {

                    @Override
                    protected void onSuccess(BaseResp<List<CityHotelResult>> response) throws Exception {
                        getView().hideLoading();
                        // Uses the same flattening as the domestic response, with each CityEntity
                        // tagged type 4 so it matches the table read in getIntlCityList and
                        // written below.
                        List<CityEntity> list = new ArrayList<>();
                        List<CityHotelResult> resultList = response.getResultData();

                        if (resultList != null) {
                            if (resultList.size() > 0) {
                                for (CityHotelResult resultBean : resultList) {
                                    String label = resultBean.getLabel();
                                    String label_en = resultBean.getLabel_EN();

                                    if (resultBean.getCityList() != null && resultBean.getCityList().size() > 0) {
                                        for (CityHotelResult.CityListBean cityBean : resultBean.getCityList()) {
                                            CityEntity city = new CityEntity(cityBean, label, label_en, 4);
                                            list.add(city);
                                        }
                                    }

                                }
                            }
                        }
                        //清空酒店历史城市
                        Hawk.put("HistoryIntlHotel", new ArrayList<>());
                        //保存数据库城市
                        ThreadUtil.execute(() -> CityTableUtils.saveCitys(list, 4));
                        // The "HistoryIntlHotel" history has been reset and the type 4 save only
                        // queued, so the view gets the list before the table is rewritten.
                        getView().getIntlCityListSuccess(list, isHistory);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Loads nationalities from the local table first. Unlike the city loaders, it also falls back
     * to the network when the table read throws, through the error consumer passed to subscribe.
     */
    @Override
    public void getNationList(boolean isHistory) {
        getView().showLoading();
        addSubscribe(Observable.create(new ObservableOnSubscribe<List<NationalityEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<NationalityEntity>> e) {
                e.onNext(NationTableUtils.queryAll());
            }
        }).compose(RxUtils.<List<NationalityEntity>>rxSchedulerHelper()).subscribe(new Consumer<List<NationalityEntity>>() {
            @Override
            public void accept(List<NationalityEntity> nationList) throws Exception {
                // A null or empty table is treated as a miss and triggers the network fetch with
                // the same isHistory flag; a non-empty one is shown directly.
                if (nationList != null && nationList.size() > 0) {
                    getView().hideLoading();
                    getView().getNationalitySuccess(nationList, isHistory);
                } else {
                    getNetworkNationList(isHistory);
                }
            }
        }, throwable -> getNetworkNationList(isHistory)));
    }

    /**
     * @Title getNetworkNationList
     * @Describe 获取网络国籍列表
     */
    private void getNetworkNationList(boolean isHistory) {
        getView().showLoading();
        addSubscribe(NetHelper.getInstance().api()
                .getNationList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<NationalityResult>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<NationalityResult>> response) throws Exception {
                        getView().hideLoading();
                        // Builds a flat nationality list and derives each entry's sort key.
                        // Entries in the group whose label equals "热门" are marked hot and sorted
                        // by the PinYinUtil head-character pinyin of their nation spelling. Every
                        // other entry is marked not hot and takes its group label as sort key; for
                        // example, an entry in a group labelled B gets sortType B and hot false.
                        List<NationalityEntity> list = new ArrayList<>();
                        List<NationalityResult> resultList = response.getResultData();

                        if (resultList != null && resultList.size() > 0) {
                            for (NationalityResult resultBean : resultList) {
                                String label = resultBean.getLabel();
                                boolean isHot = StrUtil.equals(label, "热门");

                                if (resultBean.getNationList() != null && resultBean.getNationList().size() > 0) {
                                    for (NationalityEntity nationalityEntity : resultBean.getNationList()) {
                                        //热门
                                        nationalityEntity.setHot(isHot);

                                        if (isHot) {
                                            String headCharPinYin = PinYinUtil.getInstance().getHeadCharPinYin(nationalityEntity.getNationSpell());
                                            nationalityEntity.setSortType(headCharPinYin);
                                        } else {
                                            nationalityEntity.setSortType(label);
                                        }

                                        list.add(nationalityEntity);
                                    }
                                }
                            }
                        }

                        // The delete and the save run inside one background task, in that order,
                        // so the table is replaced by the newly fetched nationalities rather than
                        // having them added beside old rows.
                        ThreadUtil.execute(() -> {
                            NationTableUtils.deleteAllNation();
                            NationTableUtils.saveNations(list);
                        });

                        // The view receives the list without waiting for the queued table rewrite
                        // to finish.
                        getView().getNationalitySuccess(list, isHistory);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Requests advertisement images with adType 2 in the JSON body. The result data is passed
     * straight to the view, null included, and a failure is dropped with no toast and no view
     * callback.
     */
    @Override
    public void getAdImgList() {
        Map<String, Object> map = new LinkedHashMap<>(16);
        map.put("adType", 2);

        addSubscribe(NetHelper.getInstance().api()
                .getAdImgList(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AdImgEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<AdImgEntity>> response) throws Exception {
                        getView().getAdImgListSuccess(response.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                    }
                }));
    }

    /**
     * Fetches domestic filter conditions for cityID. The result goes to dealHotelFilterData even
     * when it is null, in which case the view still gets a callback with an empty section list;
     * isSearch is only passed through.
     */
    @Override
    public void getHotelFilterCondition(String cityID, boolean isSearch) {
        getView().showLoading();
        Map<String, Object> map = new LinkedHashMap<>(16);
        map.put("cityID", cityID);

        addSubscribe(NetHelper.getInstance().api()
                .getHotelFilterCondition(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelFilterConditionEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelFilterConditionEntity> response) throws Exception {
                        getView().hideLoading();
                        dealHotelFilterData(response.getResultData(), false, isSearch);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getIntlHotelFilterCondition(String cityID, boolean isSearch) {
        getView().showLoading();
        Map<String, Object> map = new LinkedHashMap<>(16);
        map.put("cityID", cityID);

        addSubscribe(NetHelper.getInstance().api()
                .getIntlHotelFilterCondition(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelFilterConditionEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelFilterConditionEntity> response) throws Exception {
                        getView().hideLoading();

                        // For international conditions, a null result produces no view callback at
                        // all. Otherwise initInitHotelFilerCondition runs on the entity before
                        // grouping, and the grouping reads that same object again through
                        // response.getResultData().
                        HotelFilterConditionEntity resultData = response.getResultData();
                        if (resultData != null) {
                            resultData.initInitHotelFilerCondition();
                            dealHotelFilterData(response.getResultData(), true, isSearch);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Turns the condition entity into ordered sections: business zone, administrative area,
     * airport/station, subway, infrastructure, brand and characteristic theme, each titled from
     * its string resource. A category is added only when its list is non-null and non-empty, so
     * section positions shift with the data. For example, if only the district and brand lists
     * have items, the view receives two sections: administrative area at index 0 and brand at
     * index 1. A null entity yields an empty list, and the view is called in every case.
     */
    private void dealHotelFilterData(HotelFilterConditionEntity filterResultData, boolean isIntl, boolean isSearch) {
        List<HotelFilterBean> list = new ArrayList<>();

        if (filterResultData != null) {
            // 商圈
            if (filterResultData.getCommericalInfoList() != null && filterResultData.getCommericalInfoList().size() > 0) {
                HotelFilterBean bean = new HotelFilterBean(AndroidUtils.getStr(R.string.business_zone));
                bean.setItemList(filterResultData.getCommericalInfoList());
                list.add(bean);
            }

            // 行政区域
            if (filterResultData.getDistrictInfoList() != null && filterResultData.getDistrictInfoList().size() > 0) {
                HotelFilterBean bean = new HotelFilterBean(AndroidUtils.getStr(R.string.administrative_area));
                bean.setItemList(filterResultData.getDistrictInfoList());
                list.add(bean);
            }

            // 机场/车站
            if (filterResultData.getRailwayAirInfoList() != null && filterResultData.getRailwayAirInfoList().size() > 0) {
                HotelFilterBean bean = new HotelFilterBean(AndroidUtils.getStr(R.string.airport_station));
                bean.setItemList(filterResultData.getRailwayAirInfoList());
                list.add(bean);
            }

            // 地铁沿线
            if (filterResultData.getSubwayInfoList() != null && filterResultData.getSubwayInfoList().size() > 0) {
                HotelFilterBean bean = new HotelFilterBean(AndroidUtils.getStr(R.string.subway));
                bean.setItemList(filterResultData.getSubwayInfoList());
                list.add(bean);
            }

            // 基础设施
            if (filterResultData.getFacilitieInfoList() != null && filterResultData.getFacilitieInfoList().size() > 0) {
                HotelFilterBean bean = new HotelFilterBean(AndroidUtils.getStr(R.string.infrastructure));
                bean.setItemList(filterResultData.getFacilitieInfoList());
                list.add(bean);
            }

            // 品牌
            if (filterResultData.getBrandInfoList() != null && filterResultData.getBrandInfoList().size() > 0) {
                HotelFilterBean bean = new HotelFilterBean(AndroidUtils.getStr(R.string.brand));
                bean.setItemList(filterResultData.getBrandInfoList());
                list.add(bean);
            }

            // 特色主题
            if (filterResultData.getThemeList() != null && filterResultData.getThemeList().size() > 0) {
                HotelFilterBean bean = new HotelFilterBean(AndroidUtils.getStr(R.string.characteristic));
                bean.setItemList(filterResultData.getThemeList());
                list.add(bean);
            }
        }

        getView().getHotelFilterConditionSuccess(list, isIntl, isSearch);
    }

    /**
     * Serializes the travelers into a RankTravelerParams JSON body and sends it to the
     * international or domestic travel-standard endpoint chosen by isIntl. The same flag is handed
     * on so the view's callback can tell which kind of standard it received.
     */
    @Override
    public void getHotelTravelStandards(List<TravelerEntity> travelers, boolean isIntl) {
        String jsonBody = JSONTools.objectToJson(new RankTravelerParams(travelers));
        RequestBody body = HsUtil.getRequestBody(jsonBody);
        if (isIntl) {
            handleTravelStandards(NetHelper.getInstance().api().getIntlHotelTravelStandard(body), true);
        } else {
            handleTravelStandards(NetHelper.getInstance().api().getHotelTravelStandard(body), false);
        }
    }

    /**
     * 查询差标信息
     *
     * @param observable 查询国内或者国际的
     * @param isIntl     是否是国际
     */
    private void handleTravelStandards(Observable<BaseResp<TravelRankResult>> observable, boolean isIntl) {
        // Shows loading, subscribes to the prepared request and hides loading on both outcomes.
        // The result data is forwarded without a null check, so the view must accept null.
        getView().showLoading();
        addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> response) throws Exception {
                        getView().hideLoading();
                        getView().getHotelTravelStandardsSuccess(response.getResultData(), isIntl);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

}
