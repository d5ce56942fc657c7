/*
 * One page of the person picker. It loads a paged list of BindEntity from an endpoint chosen by
 * bindType, shows it with pull-to-refresh and load-more, and reports ticked rows to the hosting
 * BindSelectActity. newInstance stores the parameters as arguments; initData reads them, registers
 * the page with the activity under its searchType, and fetches page 1. queryWeb builds the request
 * and hands the reply to getQuerySuccess, which merges pages by UpID. pageIndex holds the last
 * page shown, and load-more asks for the one after it.
 */
package com.zenvevan.homsom.business.activity.manage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.fragment.BaseFragment;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.activity.manage.adapter.PersonAdapter;
import com.zenvevan.homsom.business.activity.manage.approval.BindSelectActity;
import com.zenvevan.homsom.business.activity.manage.listener.BindCallBack;
import com.zenvevan.homsom.business.activity.manage.listener.PersonListener;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindEntity;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindResult;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Des:绑定人员选择
 */
public class BindSelectFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BindCallBack {

    // 下拉刷新
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.rv_staff)
    RecyclerView rvStaff;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;

    /**
     * Created in initEvent; initData checks it for null before using it.
     */
    private PersonAdapter personAdapter;

    /**
     * Last page successfully shown. Refresh and search reset it to 1; getQuerySuccess sets it to
     * the page just loaded.
     */
    private int pageIndex;
    private int bindType; //当前页面绑定类型0审核人，1处理人 2白名单 3自定义
    /**
     * 0 for a single page, 1 or 2 for the two tabs; it is sent as UnBindSearchType and picks this
     * page's callback slot in the activity.
     */
    private int searchType; //搜索类型
    /**
     * Null until the first search. It is kept afterwards, so later refreshes and load-more calls
     * still filter by it.
     */
    private String searchValue; //搜索关键字
    private String Id;//模板id
    private int businessType; //业务类型
    /**
     * Rebuilt from scratch on every tap.
     */
    private List<BindEntity> selectBindList;

    /**
     * For example, newInstance(1, 0, businessType, Id) builds the first tab of a bindType 0
     * screen.
     */
    public static BindSelectFragment newInstance(int searchType, int bindType, int businessType, String Id) {
        BindSelectFragment fragment = new BindSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bindType", bindType);
        bundle.putInt("searchType", searchType);
        bundle.putInt("businessType", businessType);
        bundle.putString("Id", Id);
        fragment.setArguments(bundle);
        return fragment;
    }


    protected PersonListener getListener() {
        if (getActivity() instanceof PersonListener) {
            return (PersonListener) getActivity();
        } else {
            return null;
        }
    }

    /**
     * Returns null when the host is another activity; callers check for null, so the page still
     * works without registering or reporting.
     */
    protected BindSelectActity getMyActivity() {
        if (getActivity() instanceof BindSelectActity) {
            return (BindSelectActity) getActivity();
        } else {
            return null;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshView.setOnRefreshListener(this);
        initSwipeRefreshStyle(swipeRefreshView);

        /************************* recycler-start *******************************/
        PersonAdapter adapter = new PersonAdapter(new ArrayList<>());
        personAdapter = adapter;
        // The empty view stays hidden until the first reply arrives, when getQuerySuccess enables
        // it, so "no data" does not flash while loading.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(ViewBuild.buildEmpltyView(getActivity(), getResources().getString(R.string.not_data)));
        adapter.isUseEmpty(false);
        // Load-more fires when rvStaff is scrolled to its end.
        adapter.setOnLoadMoreListener(this, rvStaff);
        //toggle selection and pass all selected items to the activity
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A second quick tap is ignored so a row is not flipped twice.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            BindEntity bindEntity = (BindEntity) adapter1.getItem(position);
            bindEntity.setSelect();
            adapter1.notifyDataSetChanged();
            // The list is rebuilt from all rows, so it holds every ticked item on this page, not
            // just the tapped one.
            selectBindList = new ArrayList<>();
            for (BindEntity bindEntityTemp : personAdapter.getData()) {
                if (bindEntityTemp.isSelect()) {
                    selectBindList.add(bindEntityTemp);
                }
            }
            BindSelectActity myActivity = getMyActivity();
            if (myActivity != null) {
                // The activity merges this list with the selection from the other page.
                myActivity.setSelectBindList(selectBindList);
            }
        });

        rvStaff.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStaff.setHasFixedSize(true);
        rvStaff.setNestedScrollingEnabled(false);
        rvStaff.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_select;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Missing arguments fall back to 0 and an empty Id.
        bindType = bundle != null ? bundle.getInt("bindType", 0) : 0;
        searchType = bundle != null ? bundle.getInt("searchType", 0) : 0;
        businessType = bundle != null ? bundle.getInt("businessType", 0) : 0;
        Id = bundle != null ? bundle.getString("Id", "") : "";
        // The adapter gets bindType only if initEvent has already created it.
        if (personAdapter != null) {
            personAdapter.setBindType(bindType);
        }
        if (getMyActivity() != null) {
            // The searchType decides which callback slot in the activity this page fills.
            getMyActivity().setCallBackListener(searchType, this);
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The pull spinner is hidden at once; showLoading in queryWeb shows progress instead.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        queryWeb(pageIndex, false, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The last loaded page is passed on; queryWeb adds one to it.
        queryWeb(pageIndex, true, false);
    }

    private void getQuerySuccess(List<BindEntity> data, int index, boolean isLoadMore) {
        llDialog.setVisibility(View.GONE);
        // pageIndex advances only here, so after a failed load-more the next attempt asks for the
        // same page again.
        pageIndex = index;
        if (personAdapter != null && data != null) {
            List<BindEntity> temp = new ArrayList<>();
            // On load-more, the existing rows come first and the new page follows. On refresh or
            // search, the new page replaces the list.
            if (isLoadMore) {
                temp.addAll(personAdapter.getData());
                personAdapter.loadMoreComplete();
            }
            temp.addAll(data);
            // distinct by UpID drops rows repeated across pages. Because the chain has no
            // scheduler, setNewData runs before the check below. Example: rows with UpIDs 1–30
            // plus a page with 30–59 give 59 rows.
            addSubscribe(Observable.fromIterable(temp)
                    .distinct(BindEntity::getUpID)
                    .toList()
                    .subscribe(lists
                            -> personAdapter.setNewData(lists)));

            // Pages hold 30 items, so a shorter page, for example 12 rows, marks the end. An empty
            // list is excluded so it shows the empty view instead.
            if (data.size() != 30 && personAdapter.getData().size() > 0) {
                personAdapter.loadMoreEnd();
            }
            personAdapter.isUseEmpty(true);
        }
    }

    @Override
    public void search(String key) {
        // The keyword is kept for later refreshes. The search restarts at page 1 and shows
        // llDialog instead of the full loading view.
        searchValue = key;
        pageIndex = 1;
        queryWeb(pageIndex, false, true);
    }

    public void queryWeb(final int pageIndex, final boolean isLoadMore, final boolean isSearch) {
        // Example: pageIndex 2 with isLoadMore requests page 3, while a refresh or search requests
        // page 1.
        int mPageIndex = pageIndex;
        if (isLoadMore) {
            mPageIndex++;
        }
        // Only a plain refresh shows the blocking loading view.
        if (!isLoadMore && !isSearch) {
            showLoading(true);
        }
        llDialog.setVisibility(isSearch ? View.VISIBLE : View.GONE);

        // LinkedHashMap keeps the keys in insertion order in the request body.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("VettingBusinessType", businessType);
        map.put("UnBindSearchType", searchType);
        map.put("TemplateID", Id);
        // The keyword is null before any search.
        map.put("KeyWord", searchValue);
        map.put("PageIndex", mPageIndex);
        map.put("PageSize", 30);

        // getList returns null for a bindType outside 0–3.
        Observable<BaseResp<BindResult>> observable = getList(HsUtil.getRequestBody(map));
        if (observable != null) {
            // The requested page is captured so that a successful reply stores the page actually
            // fetched.
            int finalPageIndex = mPageIndex;
            addSubscribe((Disposable) observable.compose(RxUtils.rxSchedulerHelper()) //compose简化线程
                    .subscribeWith(new BaseObserver<BindResult>() {

                        @Override
                        protected void onSuccess(BaseResp<BindResult> resp) throws Exception {
                            hideLoading();
                            llDialog.setVisibility(View.GONE);
                            BindResult bindResult = resp.getResultData();
                            // A reply without result data leaves the list and pageIndex unchanged.
                            if (bindResult != null) {
                                getQuerySuccess(bindResult.getData(), finalPageIndex, isLoadMore);
                            }
                        }

                        @Override
                        protected void onFailure(HSThrowable t, boolean isNetWorkError)
                                throws Exception {
                            hideLoading();
                            rvStaff.setVisibility(View.VISIBLE);
                            llDialog.setVisibility(View.GONE);
                            // Marks load-more as failed in the adapter so its footer reflects the
                            // error.
                            if (personAdapter != null && isLoadMore) {
                                personAdapter.loadMoreFail();
                            }
                            ToastUtils.showShort(t.getMessage());
                        }
                    }));
        } else {
            hideLoading();
            // An unknown bindType is treated as an empty successful reply: a refresh clears the
            // list and enables the empty view.
            getQuerySuccess(new ArrayList<>(), mPageIndex, isLoadMore);
        }
    }

    /**
     * 由于对应不同的数据请求，所以在此处理
     */
    private Observable<BaseResp<BindResult>> getList(RequestBody request) {
        // bindType 0 to 3 each choose one endpoint, and all of them receive the same request body.
        if (bindType == 0) {
            return NetHelper.getInstance().api().getVettingSelectPersons(request);
        } else if (bindType == 1) {
            return NetHelper.getInstance().api().getDesigneeSelectPersons(request);
        } else if (bindType == 2) {
            return NetHelper.getInstance().api().getVettingWhiteSelectPersons(request);
        } else if (bindType == 3) {
            return NetHelper.getInstance().api().getVettingCustomSelectPersons(request);
        } else {
            return null;
        }
    }
}
