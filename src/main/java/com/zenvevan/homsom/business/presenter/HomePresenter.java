/*
 * Loads the home screen's data through five independent requests, each registered with
 * addSubscribe and ending in a view callback or, for the calendar, in CalendarPicker. The
 * initial-info call zips permissions with home data. It stores the permissions application-wide
 * and writes loading tips and city version numbers to Hawk before handing the entity to the view.
 * The notice and pending-approval calls compare each response with the one kept in a field map, so
 * the flag they report depends on earlier calls.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.ThreadUtil;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.contract.HomeContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.CalendarInfoEntity;
import com.zenvevan.homsom.business.data.entity.HomeEntity;
import com.zenvevan.homsom.business.data.entity.NoticeEntity;
import com.zenvevan.homsom.business.data.entity.oa.AuthHandleEntity;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * T is bounded by HomeContract.View, so any view extending that contract can be attached; the two
 * maps below are the only state kept between calls.
 */
public class HomePresenter<T extends HomeContract.View> extends BasePresenter<T> implements HomeContract.Presenter<T> {

    //公告
    private Map<String, String> mapNotice = new HashMap<>();

    //待审批
    private Map<String, String> mapAuth = new HashMap<>();

    @Override
    public void getHomeInitInfo() {
        // subscribeOn moves this request onto the RxJava IO scheduler.
        Observable<BaseResp<HomeEntity>> homeInitInfo = NetHelper.getInstance().api().getHomeInitInfo();
        // zip combines the first item of each source; if either request fails, the zipped stream
        // fails and onFailure runs, so the home data never arrives without the permissions call
        // having returned.
        Disposable disposable = Observable.zip(NetHelper.getPermissions(),
                homeInitInfo.subscribeOn(Schedulers.io()),
                (rp1, rp2) -> {
                    // Permissions are saved only when present; the combiner always forwards the
                    // home response, so empty permissions do not block the home screen.
                    if (rp1 != null && rp1.getResultData() != null) {
                        HSApplication.setPermissionsInfo(rp1.getResultData());
                    }
                    return rp2;
                })
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<HomeEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<HomeEntity> baseResp) throws Exception {
                        getView().hideLoading();
                        // The entity may be null; the view is still called with it, but nothing is
                        // written to Hawk.
                        HomeEntity entity = baseResp.getResultData();

                        if (entity != null) {
                            // Tips are read per business code and stored under fixed keys: code 1
                            // to FlightLoadingTips, 4 to IntlFlightLoadingTips, 2 to
                            // HotelLoadingTips, 5 to IntlHotelLoadingTips and 3 to
                            // TrainLoadingTips.
                            Hawk.put("FlightLoadingTips", entity.getLoadingTips(1));
                            Hawk.put("IntlFlightLoadingTips", entity.getLoadingTips(4));//国际机票loading语
                            Hawk.put("HotelLoadingTips", entity.getLoadingTips(2));
                            Hawk.put("IntlHotelLoadingTips", entity.getLoadingTips(5));//国际酒店loading语
                            Hawk.put("TrainLoadingTips", entity.getLoadingTips(3));//火车票loading语
                            HomeEntity.CityVersionEntity cityVersion = entity.getCityVersion();

                            // Without a city version block the version numbers already in Hawk
                            // stay as they were.
                            if (cityVersion != null) {

                                //请求机票,传入用户当前城市版本号
                                Hawk.put("CurFlightVersion", cityVersion.getFlightCityVersion());
                                //请求国际机票,传入用户当前城市版本号
                                Hawk.put("CurIntlFlightVersion", cityVersion.getIntlFlightCityVersion());
                                //请求酒店,传入用户当前城市版本号
                                Hawk.put("CurHotelVersion", cityVersion.getHotelCityVersion());
                                //请求国际酒店,传入用户当前城市版本号
                                Hawk.put("CurIntlHotelVersion", cityVersion.getIntlHotelCityVersion());
                                //请求火车票,传入用户当前城市版本号
                                Hawk.put("CurTrainVersion", cityVersion.getTrainCityVersion());
                                //国家版本号
                                Hawk.put("CurNationVersion", cityVersion.getNationVersion());
                            }
                        }

                        getView().getHomeInitInfoSuccess(entity);

                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        // This is the only request in this class whose failure is shown to the
                        // user as a toast.
                        ToastUtils.showShort(e.getMessage());
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void getAdImgList() {
        Map<String, Object> map = new LinkedHashMap<>();
        // The request body carries only adType set to 0.
        map.put("adType", 0);

        addSubscribe(NetHelper.getInstance().api().getAdImgList(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<List<AdImgEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<AdImgEntity>> baseResp) throws Exception {
                        // A fresh list is always passed, so the view gets an empty list rather
                        // than null when the server returns no data.
                        List<AdImgEntity> data = new ArrayList<>();

                        if (baseResp.getResultData() != null) {
                            data.addAll(baseResp.getResultData());
                        }

                        //返回轮播图数据
                        getView().getAdImgListSuccess(data);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                    }
                }));
    }

    @Override
    public void getNoticeList() {
        Map<String, Object> map = new LinkedHashMap<>();
        // Always asks for the first page of 30 notices with Source 0; no later page is requested.
        map.put("PageIndex", 1);
        map.put("PageSize", 30);
        map.put("Source", 0);

        addSubscribe(NetHelper.getInstance().api().getNoticeList(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<NoticeEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<NoticeEntity> baseResp) throws Exception {
                        if (mapNotice == null) {
                            mapNotice = new HashMap<>();
                        }

                        // dataMap holds only this response, so notices missing from it are dropped
                        // when it replaces mapNotice.
                        Map<String, String> dataMap = new HashMap<>();//新数据map

                        // The flag starts true and turns false once a title absent from mapNotice
                        // appears. Example: mapNotice holds {A}; a response with A and B finds B
                        // missing, sets false and ends with {A, B}; a later response with only A
                        // keeps true and shrinks the map to {A}.
                        boolean hasNewMessage = true;//有无新数据
                        if (baseResp.getResultData() != null) {
                            for (NoticeEntity.NoticesBean b : baseResp.getResultData().getNotices()) {
                                // Empty titles are skipped; for a repeated title the later URL
                                // wins in dataMap.
                                if (StrUtil.isNotEmpty(b.getTitle())) {
                                    dataMap.put(b.getTitle(), b.getNoticeDetailUrl());
                                    if (!mapNotice.containsKey(b.getTitle())) {//mapNotice不包括
                                        hasNewMessage = false;
                                        mapNotice.put(b.getTitle(), b.getNoticeDetailUrl());
                                    }
                                }
                            }
                        }

                        //更新的数据
                        mapNotice.clear();
                        // Clearing and refilling keeps the same instance, so the map already
                        // handed to the view changes on the next successful call.
                        mapNotice.putAll(dataMap);

                        // RecommendAd is null when the response has no data, while the notice map
                        // passed is never null.
                        getView().getNoticeListSuccess(hasNewMessage, mapNotice,
                                baseResp.getResultData() != null ? baseResp.getResultData().getRecommendAd() : null);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                    }
                }));
    }

    @Override
    public void getAuthUnHandleList() {
        addSubscribe(NetHelper.getInstance().api().getAuthUnHandleList()
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<List<AuthHandleEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<AuthHandleEntity>> baseResp) throws Exception {
                        if (mapAuth == null) {
                            mapAuth = new HashMap<>();
                        }

                        // Same comparison as for notices, keyed by authorization code: an empty
                        // response keeps the flag true and empties mapAuth, while any unseen code
                        // sets it false.
                        Map<String, String> dataMap = new HashMap<>();//新数据map

                        boolean hasNewMessage = true;//有无新数据
                        if (baseResp.getResultData() != null) {
                            for (AuthHandleEntity b : baseResp.getResultData()) {
                                if (StrUtil.isNotEmpty(b.getAuthorizationCode())) {
                                    dataMap.put(b.getAuthorizationCode(), b.getAuthorizationCode());

                                    if (!mapAuth.containsKey(b.getAuthorizationCode())) {//mapAuth不包括
                                        hasNewMessage = false;
                                        mapAuth.put(b.getAuthorizationCode(), b.getAuthorizationCode());
                                    }
                                }
                            }
                        }

                        //更新的数据
                        mapAuth.clear();
                        mapAuth.putAll(dataMap);

                        // The view receives the live mapAuth field, which the next successful call
                        // clears and refills.
                        getView().getAuthUnHandleListSuccess(hasNewMessage, mapAuth);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * 获取日历
     */
    @Override
    public void getCalendar() {

        // The range is given by DateUtils.getTimeYMD with offsets -12 and 12.
        Map<String, Object> map2 = new LinkedHashMap<>();
        map2.put("StartDate", DateUtils.getTimeYMD(-12));
        map2.put("EndDate", DateUtils.getTimeYMD(12));

        addSubscribe(NetHelper.getInstance().api().getCalendar(HsUtil.getRequestBody(map2))
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<List<CalendarInfoEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<CalendarInfoEntity>> resp) throws Exception {
                        // The view is not called on success; festival data goes only to the
                        // CalendarPicker singleton, handed over through ThreadUtil.execute, and a
                        // null list leaves it unchanged.
                        List<CalendarInfoEntity> festivalList = resp.getResultData();
                        if (festivalList != null) {
                            //设置日历节日数据
                            ThreadUtil.execute(() ->
                                    CalendarPicker.getInstance().setFestivalList(festivalList));
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        // Failure only hides loading, so CalendarPicker keeps whatever festival
                        // list it had.
                        getView().hideLoading();
                    }
                }));
    }

}
