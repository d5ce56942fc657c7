/*
 * Prepares the flight query screen for an authorization by loading the query-init data, the
 * initial settings and the permissions in parallel and merging them before the view sees anything.
 * As a side effect of the merge the permissions are stored globally in HSApplication, and the
 * settings are folded into the init object with mode 1. Other methods fetch advert images of type
 * 1 and the travel standard for the passengers of an init result. getFlightTravelStandard
 * therefore needs an OAFlightQueryInit that an earlier getOaFlgihtQueryInit delivered.
 */
package com.zenvevan.homsom.business.presenter.oa;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.contract.oa.OaFlightQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.oa.OAFlightQueryInit;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OaFlightQueryPresenter extends BasePresenter<OaFlightQueryContract.View>
        implements OaFlightQueryContract.Presenter {
    @Override
    public void getOaFlgihtQueryInit(int flightType, String authorizationCode) {
        getView().showLoading(true);
        // The endpoint is chosen from flightType in getQueryInit; nothing is sent until the zip
        // below is subscribed.
        Observable<BaseResp<OAFlightQueryInit>> queryInit = getQueryInit(flightType, authorizationCode);
        // zip waits for one emission from each of the three sources before combining them. An
        // error from any source fails the whole chain and reaches onFailure once, so a permissions
        // failure also withholds the init result.
        addSubscribe(
                Observable.zip(
                        queryInit, NetHelper.getInitSetting(), NetHelper.getPermissions(),
                        (resp, baseResp, permissionsInfoBaseResp) -> {
                            // Permissions are stored only when present, so a missing body leaves
                            // whatever HSApplication held before.
                            if (permissionsInfoBaseResp != null
                                    && permissionsInfoBaseResp.getResultData() != null) {
                                HSApplication.setPermissionsInfo(permissionsInfoBaseResp.getResultData());
                            }
                            if (resp != null && resp.getResultData() != null) {
                                // The settings result and the mode flag 1 are folded into the init
                                // object; the hotel presenter makes the same call with 2.
                                resp.getResultData().initSetting(baseResp.getResultData(), 1);
                            }
                            // The init response itself is emitted, now carrying the merged
                            // settings, which is why the observer is typed on OAFlightQueryInit.
                            return resp;
                        })
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(
                                new BaseObserver<OAFlightQueryInit>() {
                                    @Override
                                    protected void onSuccess(BaseResp<OAFlightQueryInit> resp)
                                            throws Exception {
                                        getView().hideLoading(true);
                                        getView()
                                                .getOaFlgihtQueryInitSuccess(resp.getResultData());
                                    }

                                    @Override
                                    protected void onFailure(HSThrowable e, boolean isNetWorkError)
                                            throws Exception {
                                        getView().hideLoading(false);
                                        ToastUtils.showShort(e.getMessage());
                                        getView().getOaFlgihtQueryInitFail(e);
                                    }
                                }
                        )
        );
    }

    /**
     * Builds the init request without subscribing to it. flightType 1 selects getOAFlightQueryInit
     * and any other value, e.g. 2, selects getOAIntlFlightQueryInit; both send the same body
     * holding only AuthorizationCode.
     */
    private Observable<BaseResp<OAFlightQueryInit>>
    getQueryInit(int flightType, String authorizationCode) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("AuthorizationCode", authorizationCode);
        Observable<BaseResp<OAFlightQueryInit>> queryInit = null;
        if (flightType == 1) {
            queryInit = NetHelper
                    .getInstance()
                    .api()
                    .getOAFlightQueryInit(HsUtil.getRequestBody(map));
        } else {
            queryInit = NetHelper
                    .getInstance()
                    .api()
                    .getOAIntlFlightQueryInit(HsUtil.getRequestBody(map));
        }
        return queryInit;
    }

    @Override
    public void getAdImgList() {
        Map<String, Object> map = new LinkedHashMap<>();
        // This presenter asks for adType 1, while the hotel presenter asks for 2 from the same
        // endpoint.
        map.put("adType", 1);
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

                                    // Failures are dropped: the view gets no callback and no toast
                                    // is shown.
                                    @Override
                                    protected void onFailure(HSThrowable e, boolean isNetWorkError)
                                            throws Exception {

                                    }
                                }
                                )
        );
    }

    @Override
    public void getFlightTravelStandard(OAFlightQueryInit result) {
        getView().showLoading();

        // The passengers of the given init result are wrapped in RankTravelerParams and serialized
        // to JSON, instead of the map-based bodies used by the other requests.
        RequestBody requestBody = HsUtil.getRequestBody(
                JSONTools.objectToJson(
                        new RankTravelerParams(result.getPassengers())
                )
        );
        addSubscribe(
                NetHelper.getInstance().api()
                        .getFlightTravelStandard(requestBody)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(
                                new BaseObserver<TravelRankResult>() {
                                    @Override
                                    protected void onSuccess(BaseResp<TravelRankResult> resp) throws Exception {
                                        getView().hideLoading();
                                        getView().getFlightTravelStandardSuccess(resp.getResultData());
                                    }

                                    @Override
                                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                                        // On failure the loading state is cleared and a toast
                                        // shown, but the view receives no failure callback.
                                        getView().hideLoading();
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                }
                        )
        );
    }
}
