/*
 * Presenter for an OA train query screen. It loads the screen's initial data, an ad image list and
 * the travel standard for a set of passengers, and hands each result to a matching view callback.
 * Each request body is built from a map or a params object and sent through NetHelper. Each call
 * is passed through RxUtils.rxSchedulerHelper and registered with addSubscribe. The methods share
 * no state. getTrainTravelStandard takes an OATrainQueryInit, such as the one delivered to
 * getOaTrainQueryInitSuccess.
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
import com.zenvevan.homsom.business.contract.oa.OaTrainQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.oa.OATrainQueryInit;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OaTrainQueryPresenter extends BasePresenter<OaTrainQueryContract.View> implements OaTrainQueryContract.Presenter {

    @Override
    public void getOaTrainQueryInit(String authorizationCode) {
        getView().showLoading(true);

        Map<String, Object> map = new LinkedHashMap<>();

        map.put("AuthorizationCode", authorizationCode);

        // Zip waits for one item from each of the three requests (query init, init settings,
        // permissions) and combines them into a single emission. If any one of them errors, the
        // zipped stream errors and no combined item is produced, so the screen never gets partial
        // data.
        addSubscribe(Observable.zip(NetHelper.getInstance().api().getOATrianQueryInit(HsUtil.getRequestBody(map)),
                NetHelper.getInitSetting(), NetHelper.getPermissions(), (trainEntityResp, initSettingResp, permissionsEntityResp) -> {
                    //处理权限
                    if (permissionsEntityResp != null && permissionsEntityResp.getResultData() != null) {
                        // Permissions are stored application-wide as a side effect inside the
                        // combiner, before the init result reaches the view. The stored value is
                        // therefore already in place when onSuccess runs, even though the combiner
                        // returns only the train response.
                        HSApplication.setPermissionsInfo(permissionsEntityResp.getResultData());
                    }

                    //处理配置项
                    if (trainEntityResp != null && trainEntityResp.getResultData() != null) {
                        // Settings are applied to the init object inside the zip, so the view
                        // receives one object that is already configured. The settings step is
                        // skipped when the train response or its data is null, and the response is
                        // then returned as it stands.
                        trainEntityResp.getResultData().initSetting(initSettingResp.getResultData(), 10);
                    }

                    return trainEntityResp;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<OATrainQueryInit>() {
                    @Override
                    protected void onSuccess(BaseResp<OATrainQueryInit> resp) throws Exception {
                        getView().hideLoading(true);

                        getView().getOaTrainQueryInitSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {
                        getView().hideLoading(false);
                        // The error message is toasted first; the view then also receives the
                        // throwable through getOaTrainQueryInitFail.
                        ToastUtils.showShort(t.getMessage());

                        getView().getOaTrainQueryInitFail(t);
                    }
                }));
    }

    @Override
    public void getAdImgList() {
        Map<String, Object> map = new LinkedHashMap<>();

        // The request carries only adType, fixed at 3 for this screen and sent as an integer.
        // Unlike the other two requests, no loading indicator is shown or hidden here.
        map.put("adType", 3);

        addSubscribe(NetHelper.getInstance()
                .api().getAdImgList(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AdImgEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<AdImgEntity>> resp) throws Exception {
                        getView().getAdImgListSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {

                    }
                }));
    }

    @Override
    public void getTrainTravelStandard(OATrainQueryInit beanInit) {
        getView().showLoading();

        // The passenger list from the init object is wrapped in RankTravelerParams and serialized
        // to JSON. beanInit must be non-null, because getPassengers is called on it directly.
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(new RankTravelerParams(beanInit.getPassengers())));

        addSubscribe(NetHelper.getInstance().api().getTrainTravelStandard(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> resp) throws Exception {
                        getView().hideLoading();

                        getView().getTrainTravelStandardSuccess(resp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isBusinessError) throws Exception {
                        getView().hideLoading();

                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }
}
