/*
 * Loads one 30-row page of tree items from one of four list endpoints, selected by type, sending
 * the id, keyword and page index as a JSON body. getSearchItemMange runs a keyword search from
 * page 1 with an empty id. A search hands the view only the inner data list. A paged browse hands
 * the view the whole result plus the page index. Failures and unsupported types hide loading and
 * report failure to the view with the search flag.
 */
package com.zenvevan.homsom.business.presenter.manage;

import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.manage.ItemMangeContract;
import com.zenvevan.homsom.business.data.entity.manage.TreeItemResult;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ItemManagePresenter extends BasePresenter<ItemMangeContract.View> implements ItemMangeContract.Presenter {

    @Override
    public void getSearchItemMange(int type, String str) {
        // Starting every search at page 1 with an empty id means a non-empty keyword skips the
        // loading indicator at the check below.
        getItemMange(true, type, str, 1, "");
    }

    @Override
    public void getItemMange(boolean isSearch, int type, String str, int pageIndex, String id) {

        // The loading indicator appears only for a first-page request with no keyword. For
        // example, pageIndex 2, or keyword "abc" on page 1, runs with no indicator.
        if (pageIndex == 1 && StrUtil.isEmpty(str)) {
            getView().showLoading();
        }

        // LinkedHashMap keeps the keys in insertion order when iterated, so the serialized JSON
        // lists them in this order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Id", id);
        params.put("KeyWord", str);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 30);

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        Observable<BaseResp<TreeItemResult>> observable = null;

        //1部门 2成本中心 3业务单元 4自定义分段
        if (type == 1) {
            observable = NetHelper.getInstance().api().getMgDepartments(body);
        } else if (type == 3) {
            observable = NetHelper.getInstance().api().getMgBus(body);
        } else if (type == 2) {
            observable = NetHelper.getInstance().api().getMgCostCenters(body);
        } else if (type == 4) {
            observable = NetHelper.getInstance().api().getMgCustomizations(body);
        }
        // observable stays null when type is outside 1 to 4, and that case falls through to the
        // failure branch below.
        if (observable != null) {
            addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(new BaseObserver<TreeItemResult>() {
                        @Override
                        protected void onSuccess(BaseResp<TreeItemResult> response) throws Exception {
                            getView().hideLoading();
                            if (isSearch) {
                                // A search result passes only the data list and no page index,
                                // because search always starts at page 1.
                                getView().getSearchItemMangeSuccess(response.getResultData().getData());
                            } else {
                                getView().getItemMangeSuccess(response.getResultData(), pageIndex);
                            }
                        }

                        @Override
                        protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            ToastUtils.showShort(e.getMessage());
                            // The flag tells the view whether the failure came from the global
                            // search rather than the paged list.
                            getView().getItemMangeFailure(isSearch);
                        }
                    }));
        } else {
            // An unsupported type sends no request. It ends as a failure at once, and hides any
            // indicator that was shown above.
            getView().hideLoading();
            getView().getItemMangeFailure(isSearch);
        }
    }
}
