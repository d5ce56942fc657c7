/*
 * Drives the hotel query screen opened from an authorization. Its init call follows the flight
 * flow: query-init, initial settings and permissions are zipped, the permissions are stored in
 * HSApplication, and the settings are merged with mode 2. Other methods load a city's filter
 * conditions and regroup them into titled sections, fetch advert images of type 2, and request the
 * travel standard for a passenger list. Nationalities come from the local table first. Only when
 * that is empty or fails are they fetched from the server, marked with hot and sort fields,
 * written back to the table in the background and delivered.
 */
package com.zenvevan.homsom.business.presenter.oa;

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
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.contract.oa.OaHotelQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.NationalityResult;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterConditionEntity;
import com.zenvevan.homsom.business.data.entity.oa.OAHotelQueryInit;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.db.NationTableUtils;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OaHotelQueryPresenter extends BasePresenter<OaHotelQueryContract.View>
        implements OaHotelQueryContract.Presenter {

    @Override
    public void getOaHotelQueryInit(int hotelType, String authorizationCode) {
        getView().showLoading(true);
        // getQueryInit picks the endpoint from hotelType; the request only goes out when the zip
        // is subscribed.
        Observable<BaseResp<OAHotelQueryInit>> queryInit = getQueryInit(hotelType, authorizationCode);
        // zip needs one item from each source, and an error from any of them fails the chain and
        // reaches onFailure once.
        addSubscribe(
                Observable.zip(
                        queryInit, NetHelper.getInitSetting(), NetHelper.getPermissions(),
                        (baseResp1, baseResp2, baseResp3) -> {
                            // Permissions are stored only when present, so a null body keeps what
                            // was stored before.
                            if (baseResp3 != null && baseResp3.getResultData() != null) {
                                HSApplication.setPermissionsInfo(baseResp3.getResultData());
                            }
                            if (baseResp1 != null && baseResp1.getResultData() != null) {
                                // The settings result is folded into the init object with mode 2,
                                // where the flight presenter passes 1.
                                baseResp1.getResultData().initSetting(baseResp2.getResultData(), 2);
                            }
                            // The init response is emitted carrying the merged settings, matching
                            // the observer's OAHotelQueryInit type.
                            return baseResp1;
                        })
                        .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(
                        new BaseObserver<OAHotelQueryInit>() {
                            @Override
                            protected void onSuccess(BaseResp<OAHotelQueryInit> resp)
                                    throws Exception {
                                getView().hideLoading(true);
                                getView().getOaHotelQueryInitSuccess(resp.getResultData());
                            }

                            @Override
                            protected void onFailure(HSThrowable e, boolean isNetWorkError)
                                    throws Exception {
                                getView().hideLoading(false);
                                ToastUtils.showShort(e.getMessage());
                                getView().getOaHotelQueryInitFail(e);
                            }
                        }
                )
        );
    }

    /**
     * Only builds the request. hotelType 2 selects getOAHotelQueryInit and every other value, e.g.
     * 1, selects getOAIntlHotelQueryInit. The test here is on 2, whereas the flight presenter
     * tests flightType against 1.
     */
    private Observable<BaseResp<OAHotelQueryInit>> getQueryInit(int hotelType,
                                                                String authorizationCode) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("AuthorizationCode", authorizationCode);
        Observable<BaseResp<OAHotelQueryInit>> queryInit = null;
        if (hotelType == 2) {
            queryInit = NetHelper
                    .getInstance()
                    .api()
                    .getOAHotelQueryInit(HsUtil.getRequestBody(map));
        } else {
            queryInit = NetHelper
                    .getInstance()
                    .api()
                    .getOAIntlHotelQueryInit(HsUtil.getRequestBody(map));
        }
        return queryInit;
    }

    @Override
    public void getHotelFilterCondition(int hotelType, String cityID, boolean isOpen) {
        getView().showLoading();
        Map<String, Object> map = new LinkedHashMap<>();
        // The body holds only the city ID; isOpen is not sent and is handed back to the view with
        // the grouped result.
        map.put("cityID", cityID);
        addSubscribe(
                NetHelper
                        .getInstance()
                        .api()
                        .getHotelFilterCondition(HsUtil.getRequestBody(map))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(
                                new BaseObserver<HotelFilterConditionEntity>() {
                                    @Override
                                    protected void onSuccess(
                                            BaseResp<HotelFilterConditionEntity> resp)
                                            throws Exception {
                                        getView().hideLoading();
                                        // Result data may be null, in which case
                                        // dealHotelFilterData still reports an empty section list.
                                        dealHotelFilterData(resp.getResultData(), isOpen);
                                    }

                                    @Override
                                    protected void onFailure(HSThrowable e, boolean isNetWorkError)
                                            throws Exception {
                                        // On failure only the loading state is cleared and a toast
                                        // shown; getHotelFilterConditionSuccess is not called.
                                        getView().hideLoading();
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                }
                        )
        );
    }

    /**
     * Turns the server's separate condition lists into titled sections, in the fixed order of the
     * blocks below. A list becomes a section only when it is non-null and non-empty. For example,
     * a city returning only district and brand lists yields two sections, district first and brand
     * second. A null data object yields an empty list, which is still delivered.
     */
    private void dealHotelFilterData(HotelFilterConditionEntity data, boolean isOpen) {
        List<HotelFilterBean> filterBeanList = new ArrayList<>();
        if (data != null) {
            // 商圈
            if (data.getCommericalInfoList() != null
                    && data.getCommericalInfoList().size() > 0) {
                // Each section's title comes from a string resource, and the server list becomes
                // its items as is.
                HotelFilterBean filterBean = new HotelFilterBean(
                        AndroidUtils.getStr(R.string.business_zone));
                filterBean.setItemList(data.getCommericalInfoList());
                filterBeanList.add(filterBean);
            }

            // 行政区
            if (data.getDistrictInfoList() != null
                    && data.getDistrictInfoList().size() > 0) {
                HotelFilterBean filterBean = new HotelFilterBean(
                        AndroidUtils.getStr(R.string.administrative_area));
                filterBean.setItemList(data.getDistrictInfoList());
                filterBeanList.add(filterBean);
            }

            // 机场/车站
            if (data.getRailwayAirInfoList() != null
                    && data.getRailwayAirInfoList().size() > 0) {
                HotelFilterBean filterBean = new HotelFilterBean(
                        AndroidUtils.getStr(R.string.airport_station));
                filterBean.setItemList(data.getRailwayAirInfoList());
                filterBeanList.add(filterBean);
            }

            // 地铁站
            if (data.getSubwayInfoList() != null
                    && data.getSubwayInfoList().size() > 0) {
                HotelFilterBean filterBean = new HotelFilterBean(
                        AndroidUtils.getStr(R.string.subway));
                filterBean.setItemList(data.getSubwayInfoList());
                filterBeanList.add(filterBean);
            }

            // 基本设施
            if (data.getFacilitieInfoList() != null
                    && data.getFacilitieInfoList().size() > 0) {
                HotelFilterBean filterBean = new HotelFilterBean(
                        AndroidUtils.getStr(R.string.infrastructure));
                filterBean.setItemList(data.getFacilitieInfoList());
                filterBeanList.add(filterBean);
            }

            // 品牌
            if (data.getBrandInfoList() != null
                    && data.getBrandInfoList().size() > 0) {
                HotelFilterBean filterBean = new HotelFilterBean(
                        AndroidUtils.getStr(R.string.brand));
                filterBean.setItemList(data.getBrandInfoList());
                filterBeanList.add(filterBean);
            }

            // 特色
            if (data.getThemeList() != null && data.getThemeList().size() > 0) {
                HotelFilterBean filterBean = new HotelFilterBean(
                        AndroidUtils.getStr(R.string.characteristic));
                filterBean.setItemList(data.getThemeList());
                filterBeanList.add(filterBean);
            }
        }

        // Reached on every path, including null data, with isOpen passed back unchanged.
        getView().getHotelFilterConditionSuccess(filterBeanList, isOpen);
    }

    @Override
    public void getAdImgList() {
        Map<String, Object> map = new LinkedHashMap<>();
        // This presenter asks for adType 2, while the flight presenter asks for 1 from the same
        // endpoint.
        map.put("adType", 2);
        addSubscribe(
                NetHelper
                        .getInstance()
                        .api()
                        .getAdImgList(HsUtil.getRequestBody(map))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(
                                new BaseObserver<List<AdImgEntity>>() {
                                    @Override
                                    protected void onSuccess(BaseResp<List<AdImgEntity>> resp)
                                            throws Exception {
                                        getView().getAdImgListSuccess(resp.getResultData());
                                    }

                                    // Failures are dropped with no toast and no view callback.
                                    @Override
                                    protected void onFailure(HSThrowable e, boolean isNetWorkError)
                                            throws Exception {

                                    }
                                }
                                )
        );
    }

    @Override
    public void getHotelTravelStandard(List<TravelerEntity> passengers) {
        getView().showLoading();

        // The passenger list is wrapped in RankTravelerParams and serialized to JSON, the same
        // body shape as the flight travel-standard request.
        RequestBody requestBody = HsUtil.getRequestBody(
                JSONTools.objectToJson(
                        new RankTravelerParams(passengers)
                )
        );

        addSubscribe(
                NetHelper.getInstance().api()
                        .getHotelTravelStandard(requestBody)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(
                                new BaseObserver<TravelRankResult>() {
                                    @Override
                                    protected void onSuccess(BaseResp<TravelRankResult> resp) throws Exception {
                                        getView().hideLoading();
                                        getView().getHotelTravelStandardSuccess(resp.getResultData());
                                    }

                                    @Override
                                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                                        getView().hideLoading();
                                        // Failure clears the loading state and toasts, but the
                                        // view receives no failure callback.
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                }
                        )
        );
    }

    /**
     * Local-first lookup. A non-empty result from the table is delivered directly. A null or empty
     * result, or an error thrown while querying, falls back to getNetworkNationList. bl is not
     * interpreted here and is passed through to the view on every path.
     */
    @Override
    public void getNationList(boolean bl) {
        getView().showLoading();

        // The created observable emits the whole table as a single item and never signals
        // completion, so the subscriber below acts only on that one onNext.
        addSubscribe(
                Observable
                        .<List<NationalityEntity>>create(
                                e -> e.onNext(NationTableUtils.queryAll())
                        )
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(
                                nations -> {
                                    // hideLoading runs only on this branch; the fallback clears
                                    // the loading state in its own callbacks.
                                    if (nations != null && nations.size() > 0) {
                                        getView().hideLoading();
                                        getView().getNationalitySuccess(nations, bl);
                                    } else {
                                        getNetworkNationList(bl);
                                    }
                                },
                                throwable -> getNetworkNationList(bl)
                        )
        );
    }


    /**
     * Fetches grouped nationalities from the server and flattens them into one list. Each group's
     * label decides its entries' fields: the group whose label equals a fixed string is flagged
     * hot. Every other entry takes its group label as sortType, e.g. an entry in a group labelled
     * "A" gets hot false and sortType "A". The list then replaces the local table in the
     * background and is delivered to the view.
     */
    private void getNetworkNationList(boolean bl) {
        getView().showLoading();
        addSubscribe(
                NetHelper
                        .getInstance()
                        .api()
                        .getNationList()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(
                                new BaseObserver<List<NationalityResult>>() {
                                    @Override
                                    protected void onSuccess(
                                            BaseResp<List<NationalityResult>> resp) throws Exception {
                                        getView().hideLoading();

                                        List<NationalityEntity> list = new ArrayList<>();

                                        // A null or empty result yields an empty list, which is
                                        // still written to the table and delivered.
                                        List<NationalityResult> results = resp.getResultData();

                                        if (results != null && results.size() > 0) {

                                            for (NationalityResult result : results) {
                                                String label = result.getLabel();

                                                // Worked out once per group, so every entry in a
                                                // group shares the same hot flag.
                                                boolean hot = StrUtil.equals(label, "\u70ed\u95e8");

                                                if (result.getNationList() != null) {
                                                    for (NationalityEntity entity : result.getNationList()) {
                                                        entity.setHot(hot);
                                                        // Hot entries take the head pinyin characters of
                                                        // their getNationSpell value as sortType; all others
                                                        // reuse the group label.
                                                        String sortType = hot
                                                                ? PinYinUtil.getInstance()
                                                                .getHeadCharPinYin(entity.getNationSpell())
                                                                : label;

                                                        entity.setSortType(sortType);
                                                        list.add(entity);
                                                    }
                                                }
                                            }
                                        }

                                        // The table is cleared and then refilled on a worker
                                        // thread. Deleting first keeps old rows from mixing with
                                        // the new list, which is the same list handed to the view
                                        // below.
                                        ThreadUtil.execute(
                                                () -> {
                                                    NationTableUtils.deleteAllNation();
                                                    NationTableUtils.saveNations(list);
                                                }
                                        );

                                        // Delivery does not wait for the background save to
                                        // finish.
                                        getView().getNationalitySuccess(list, bl);
                                    }

                                    @Override
                                    protected void onFailure(HSThrowable e, boolean isNetWorkError)
                                            throws Exception {
                                        // On failure only the loading state is cleared and a toast
                                        // shown; the view gets no nationality callback.
                                        getView().hideLoading();
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                }
                        )
        );
    }

}
