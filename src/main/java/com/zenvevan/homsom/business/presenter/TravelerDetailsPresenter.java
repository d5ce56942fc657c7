/*
 * Drives the traveler detail screen: adding, changing and deleting a frequent traveler, and
 * loading the nationality list. Each write serializes its input to JSON, shows loading, and
 * reports the server result to the view or the error as a toast. Nationalities come from the local
 * NationTableUtils table first. Only an empty or null result, or a failed query, triggers the
 * network request, whose flattened list both goes to the view and replaces the local table.
 */
package com.zenvevan.homsom.business.presenter;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.ThreadUtil;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.PinYinUtil;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.TravelerDetailsContract;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.NationalityResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.db.NationTableUtils;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TravelerDetailsPresenter extends BasePresenter<TravelerDetailsContract.View> implements TravelerDetailsContract.Presenter {

    /**
     * Sends the whole entity as JSON; the view receives the traveler the server returns, not the
     * one passed in.
     */
    @Override
    public void addTraveler(TravelerEntity entity) {
        getView().showLoading();

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(entity));
        // This disposable is passed to addSubscribe, so the request is cancelled when
        // the presenter detaches.
        Disposable disposable = NetHelper.getInstance().api().addFrequentTraveler(requestBody)
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<TravelerEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelerEntity> baseResp) throws Exception {
                        getView().hideLoading();
                        getView().addTravelerSuccess(baseResp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void modifyTraveler(TravelerEntity entity) {
        getView().showLoading();

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(entity));
        Disposable disposable = NetHelper.getInstance().api().modifyFrequentTraveler(requestBody)
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> baseResp) throws Exception {
                        getView().hideLoading();
                        // The server's Boolean is passed to the view unchecked, including false or
                        // null.
                        getView().modifyTravelerSuccess(baseResp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void deleteTraveler(String travelerId) {
        getView().showLoading();

        Map<String, Object> map = new LinkedHashMap<>();
        // Only the TravelerID is sent, wrapped in a one-key map.
        map.put("TravelerID", travelerId);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map));
        Disposable disposable = NetHelper.getInstance().api().deleteFrequentTraveler(requestBody)
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> baseResp) throws Exception {
                        getView().hideLoading();
                        // As with modify, the Boolean result is forwarded without checking its
                        // value.
                        getView().deleteTravelerSuccess(baseResp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * isDisplay is not used here; it is only carried through to getNationalitySuccess on whichever
     * path answers.
     */
    @Override
    public void getNationList(boolean isDisplay) {
        getView().showLoading();
        // The emitter sends onNext without onComplete. A null result from queryAll cannot be
        // emitted in RxJava 2; that error, like a failed query, falls back to the network list.
        addSubscribe(Observable.<List<NationalityEntity>>create(emitter -> {
            //数据库查询
            emitter.onNext(NationTableUtils.queryAll());
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(list -> {
            // A null or empty local table counts as a miss. Example: when the table holds no rows,
            // the network path runs and fills it for the next call.
            if (list != null && list.size() > 0) {
                getView().hideLoading();
                getView().getNationalitySuccess(list, isDisplay);
            } else {
                // Loading stays shown; getNetworkNationList shows it again and hides it when the
                // request ends.
                getNetworkNationList(isDisplay);
            }
        }, throwable -> getNetworkNationList(isDisplay)));
    }

    /**
     * Flattens the grouped nation lists into one list, marking each entity with its group's hot
     * flag and sort key.
     */
    private void getNetworkNationList(boolean isDisplay) {
        getView().showLoading();

        addSubscribe(NetHelper.getInstance().api().getNationList()
                .compose(RxUtils.rxSchedulerHelper())//工具类处理线程
                .subscribeWith(new BaseObserver<List<NationalityResult>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<NationalityResult>> baseResp) throws Exception {
                        getView().hideLoading();
                        List<NationalityEntity> list = new ArrayList<>();
                        List<NationalityResult> results = baseResp.getResultData();
                        if (results != null && results.size() > 0) {
                            for (NationalityResult nationalityResult : results) {
                                String label = nationalityResult.getLabel();
                                // Only the group labelled 热门 is hot; every other group is not.
                                boolean isHot = StrUtil.equals(label, "热门");
                                // Groups with a null nation list add nothing.
                                if (nationalityResult.getNationList() != null) {
                                    for (NationalityEntity entity : nationalityResult.getNationList()) {
                                        entity.setHot(isHot);
                                        // Hot entries take their sort key from
                                        // PinYinUtil.getHeadCharPinYin applied to the nation
                                        // spelling; others take the group label. Example: every
                                        // entity in a group labelled B gets sort type B and hot
                                        // false.
                                        entity.setSortType(isHot ? PinYinUtil.getInstance().getHeadCharPinYin(entity.getNationSpell()) : label);
                                        list.add(entity);
                                    }
                                }
                            }
                        }

                        // The table is emptied before saving, so it ends up holding only this
                        // response; this runs through ThreadUtil while the view gets the list at
                        // once. An empty response therefore empties the table, and the next
                        // getNationList goes to the network again.
                        ThreadUtil.execute(() -> {
                            NationTableUtils.deleteAllNation();
                            NationTableUtils.saveNations(list);
                        });
                        getView().getNationalitySuccess(list, isDisplay);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        // Network failure leaves the local table untouched and gives the view no
                        // nationality callback.
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }
}
