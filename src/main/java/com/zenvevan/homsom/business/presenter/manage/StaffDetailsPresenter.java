/*
 * Drives the staff details screen. It loads the initial form data merged with shared settings, and
 * creates, edits and deletes staff. Each create, edit and delete picks its endpoint by manageType:
 * 0 uses the staff endpoint, and any other value uses the UnStaff one. Nationalities come first
 * from the local table, and fall back to a network fetch that refills the table when the table is
 * empty or the read fails. On success a call hides loading and passes the result data to the view.
 * On failure it toasts the message, except the initial load, which shows an error view with retry.
 */
package com.zenvevan.homsom.business.presenter.manage;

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
import com.zenvevan.homsom.business.contract.manage.StaffDetailsContract;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.NationalityResult;
import com.zenvevan.homsom.business.data.entity.manage.InitStaffDetailsEntity;
import com.zenvevan.homsom.business.data.entity.manage.StaffAddResult;
import com.zenvevan.homsom.business.data.entity.manage.StaffEntity;
import com.zenvevan.homsom.db.NationTableUtils;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StaffDetailsPresenter extends BasePresenter<StaffDetailsContract.View> implements StaffDetailsContract.Presenter {

    @Override
    public void getInitStaffDetails(String employeeId) {
        getView().showLoading(true);

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("EmployeeId", employeeId);
        // IsEdit is true exactly when employeeId is non-empty, so an empty string sends false.
        params.put("IsEdit", StrUtil.isNotEmpty(employeeId));
        Observable<BaseResp<InitStaffDetailsEntity>> detailsInit = NetHelper.getInstance().api().getStaffDetailsInit
                (HsUtil.getRequestBody(params));

        // zip emits only after both the settings and details responses arrive, and the details
        // request is subscribed on the io scheduler. If either fails, the zipped stream fails and
        // onFailure runs. The settings are attached to the details entity, then the details
        // response is emitted alone. Null details data drops the settings.
        addSubscribe(Observable.zip(NetHelper.getInitSetting(), detailsInit.subscribeOn(Schedulers.io()), (settingResp, detailsResp) -> {
            if (detailsResp.getResultData() != null) {
                InitStaffDetailsEntity dataResult= detailsResp.getResultData();
                dataResult.getInitSetting(settingResp.getResultData());
            }
            return detailsResp;
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<InitStaffDetailsEntity>() {
            @Override
            protected void onSuccess(BaseResp<InitStaffDetailsEntity> response) throws Exception {
                getView().hideLoading(true);
                getView().initStaffDetails(response.getResultData());
            }

            @Override
            protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                getView().hideLoading();
                // The retry action reruns the whole combined load with the same employeeId.
                getView().showErrorView(e, () -> getInitStaffDetails(employeeId));
            }
        }));
    }

    @Override
    public void addStaff(int manageType, StaffEntity staffEntity) {
        getView().showLoading();

        Observable<BaseResp<StaffAddResult>> observable = addStaff(manageType, HsUtil.getRequestBody(JSONTools.objectToJson
                (staffEntity)));
        addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<StaffAddResult>() {
                    @Override
                    protected void onSuccess(BaseResp<StaffAddResult> response) throws Exception {
                        getView().hideLoading();
                        getView().addStaffSuccess(response.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Only manageType 0 maps to addStaff and every other value maps to addUnStaff, so this never
     * returns null and the caller needs no null check.
     */
    private Observable<BaseResp<StaffAddResult>> addStaff(int manageType, RequestBody requestBody) {
        if (manageType == 0) {
            return NetHelper.getInstance().api().addStaff(requestBody);
        }
        return NetHelper.getInstance().api().addUnStaff(requestBody);
    }

    @Override
    public void modifyStaff(int manageType, StaffEntity staffEntity) {
        getView().showLoading();

        Observable<BaseResp<Boolean>> observable = editStaff(manageType, HsUtil.getRequestBody(JSONTools.objectToJson
                (staffEntity)));
        addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> response) throws Exception {
                        getView().hideLoading();
                        getView().modifyStaffSuccess(response.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    private Observable<BaseResp<Boolean>> editStaff(int manageType, RequestBody requestBody) {
        if (manageType == 0) {
            return NetHelper.getInstance().api().editStaff(requestBody);
        }
        return NetHelper.getInstance().api().editUnStaff(requestBody);
    }

    @Override
    public void deleteStaff(int manageType, String employeeId) {
        getView().showLoading();

        Map<String, Object> params = new LinkedHashMap<>();
        // The id key follows the same manageType split as the endpoint: EmployeeId for 0,
        // NupEmployeeId for any other value.
        if (manageType == 0) {
            params.put("EmployeeId", employeeId);
        } else {
            params.put("NupEmployeeId", employeeId);
        }
        Observable<BaseResp<Boolean>> observable = deleteStaff(manageType, HsUtil.getRequestBody(JSONTools
                .objectToJson(params)));
        addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> response) throws Exception {
                        getView().hideLoading();
                        getView().deleteStaffSuccess(response.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    private Observable<BaseResp<Boolean>> deleteStaff(int manageType, RequestBody requestBody) {
        if (manageType == 0) {
            return NetHelper.getInstance().api().deleteStaff(requestBody);
        }
        return NetHelper.getInstance().api().deleteUnStaff(requestBody);
    }

    @Override
    public void getNationList(boolean isDisplay) {
        if (isDisplay) {
            getView().showLoading();
        }

        // Reads every row from the local nationality table and emits it as one list.
        addSubscribe(Observable.create((ObservableEmitter<List<NationalityEntity>> e) -> {
            List<NationalityEntity> nationEntities = NationTableUtils.queryAll();
            e.onNext(nationEntities);
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(nationalityEntities -> {
            // A null or empty local list falls through to the network path, and so does a read
            // error in the error handler below.
            if (nationalityEntities != null && nationalityEntities.size() > 0) {
                if (isDisplay) {
                    getView().hideLoading();
                }
                getView().getNationalitySuccess(nationalityEntities, isDisplay);
            } else {
                getNetworkNationList(isDisplay);
            }
        }, throwable -> getNetworkNationList(isDisplay)));
    }

    private void getNetworkNationList(boolean isDisplay) {
        // The network path shows loading whether or not isDisplay is set.
        getView().showLoading();
        addSubscribe(NetHelper.getInstance().api().getNationList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<NationalityResult>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<NationalityResult>> response) throws Exception {
                        getView().hideLoading();

                        List<NationalityEntity> nationalityEntities = new ArrayList<>();

                        List<NationalityResult> result = response.getResultData();
                        if (result != null && result.size() > 0) {
                            for (NationalityResult nationalityResult : result) {
                                String label = nationalityResult.getLabel();
                                // Groups whose label equals the hot label mark their entries as
                                // hot. Hot entries take the pinyin head character of their
                                // spelling as the sort key, and all others take their group label.
                                boolean isHot = StrUtil.equals(label, "热门");
                                if (nationalityResult.getNationList() != null) {
                                    for (NationalityEntity nationalityEntity : nationalityResult.getNationList()) {
                                        nationalityEntity.setHot(isHot);
                                        nationalityEntity.setSortType(isHot ? PinYinUtil.getInstance()
                                                .getHeadCharPinYin(nationalityEntity.getNationSpell()) : label);
                                        nationalityEntities.add(nationalityEntity);
                                    }
                                }
                            }
                        }
                        // The table is cleared and refilled on a background thread through
                        // ThreadUtil, and the view gets the list without waiting for the write. An
                        // empty response still clears the table.
                        ThreadUtil.execute(() -> {
                            NationTableUtils.deleteAllNation();
                            NationTableUtils.saveNations(nationalityEntities);
                        });

                        getView().getNationalitySuccess(nationalityEntities, isDisplay);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }
}
