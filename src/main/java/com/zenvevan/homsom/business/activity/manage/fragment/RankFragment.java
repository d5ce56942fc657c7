/*
 * Shows a paged, searchable list of entries of one kind, where the kind comes from rankType: 1, 2,
 * 5 and 3 call the flight, hotel, international hotel and train endpoints. initData reads rankType
 * from the arguments, registers this fragment with the host TravelRankMangeActity as the
 * BindCallBack for that type, and loads the first page. onRefresh and search reset pageIndex to 1,
 * and onLoadMoreRequested advances it. loadDate then sends the request through getItems, and
 * loadSuccess merges each page into the adapter. pageIndex and searchValue are shared by all of
 * these calls. Tapping a row opens TravelRankDetailsActity with the row's Id and the rankType.
 */
package com.zenvevan.homsom.business.activity.manage.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.fragment.BaseFragment;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.activity.manage.listener.BindCallBack;
import com.zenvevan.homsom.business.activity.manage.rank.TravelRankDetailsActity;
import com.zenvevan.homsom.business.activity.manage.rank.TravelRankMangeActity;
import com.zenvevan.homsom.business.data.entity.manage.RankItemEntity;
import com.zenvevan.homsom.business.data.entity.manage.RankItemResult;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 差旅标准
 */

public class RankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, BindCallBack {

    /**
     * Set from the layout by RankFragment_ViewBinding, and set back to null when those bindings
     * are released.
     */
    @BindView(R.id.rv_flight_rank)
    RecyclerView rvFlightRank;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    /**
     * Picks the endpoint in loadDate and is also passed to the detail screen; any value other than
     * 1, 2, 3 or 5 means no request is sent.
     */
    private int rankType;
    /**
     * One-based page number for the request in flight: set to 1 by refresh and search, raised by
     * load-more, lowered again when a request fails.
     */
    private int pageIndex;
    /**
     * Sent as KeyWord; it stays null until search is called, and a later pull-to-refresh repeats
     * the last keyword.
     */
    private String searchValue;
    private RankAdapter rankAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mg_travel_rank;
    }

    /**
     * rankType goes into the arguments Bundle rather than a field, so Android can restore it when
     * it recreates the fragment.
     */
    public static RankFragment newInstance(int rankType) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null when the fragment sits in any other activity, so every caller must check before
     * use.
     */
    protected TravelRankMangeActity getMyActivity() {
        if (getActivity() instanceof TravelRankMangeActity) {
            return (TravelRankMangeActity) getActivity();
        }
        return null;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshView.setOnRefreshListener(this);
        initSwipeRefreshStyle(swipeRefreshView);

        rankAdapter = new RankAdapter(new ArrayList<>());
        rankAdapter.setEmptyView(ViewBuild.buildEmpltyView(getActivity(), getResources().getString(R.string.not_data)));
        // The "no data" view stays off until the first successful load, so an empty list is not
        // shown as "no data" while the first request is still pending.
        rankAdapter.isUseEmpty(false);

        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            RankItemEntity item = rankAdapter.getItem(position);
            if (null != getActivity() && null != item) {
                Intent intent = new Intent();
                intent.putExtra("Id", item.getId());
                intent.putExtra("rankType", rankType);
                intent.setClass(getActivity(), TravelRankDetailsActity.class);
                startActivity(intent);
            }
        });
        rankAdapter.setOnLoadMoreListener(this, rvFlightRank);

        rvFlightRank.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFlightRank.setNestedScrollingEnabled(false);
        rvFlightRank.setAdapter(rankAdapter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // With no arguments rankType becomes 0, which matches no endpoint.
        rankType = bundle != null ? bundle.getInt("rankType", 0) : 0;

        if (getMyActivity() != null) {
            // Lets the host activity forward a typed keyword to search() on the fragment for this
            // type.
            getMyActivity().setBindCallBack(rankType, this);
        }

        onRefresh();
    }

    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        // The null check skips the reload when the fragment becomes visible before its views are
        // bound.
        if (swipeRefreshView != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Stops the pull spinner at once; progress for page 1 is shown by showLoading in getItems
        // instead.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        loadDate();
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex += 1;
        loadDate();
    }

    private void loadDate() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("KeyWord", searchValue);
        map.put("PageIndex", pageIndex);
        // The page size of 30 must match the threshold in loadSuccess that detects the last page.
        map.put("PageSize", 30);

        RequestBody requestBody = HsUtil.getRequestBody(map);
        if (rankType == 1) {
            getItems(NetHelper.getInstance().api().getFlightRanks(requestBody));
        } else if (rankType == 2) {
            getItems(NetHelper.getInstance().api().getHotelRanks(requestBody));
        } else if (rankType == 5) {
            getItems(NetHelper.getInstance().api().getIntlHotelRanks(requestBody));
        } else if (rankType == 3) {
            getItems(NetHelper.getInstance().api().getTrainRanks(requestBody));
        }
    }

    private void getItems(Observable<BaseResp<RankItemResult>> observable) {
        // Only the first page shows the blocking loader; later pages rely on the adapter's
        // load-more footer.
        if (pageIndex == 1) {
            showLoading();
        }
        addSubscribe(observable.compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<RankItemResult>() {
            @Override
            protected void onSuccess(BaseResp<RankItemResult> baseResp) throws Exception {
                hideLoading();
                loadSuccess(baseResp.getResultData().getData());
            }

            @Override
            protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                hideLoading();
                // A failed load-more switches the footer to its failure state, and the decrement
                // lets the next request fetch the same page again, e.g. page 3 fails, pageIndex
                // drops to 2, and the retry asks for 3 again.
                if (pageIndex > 1) {
                    rankAdapter.loadMoreFail();
                }
                pageIndex--;
                ToastUtils.showShort(e.getMessage());
            }
        }));
    }

    /**
     * Page 1 replaces the list. For a later page, the old rows and the new page are joined and
     * duplicates by getId are dropped, keeping the first copy: 30 rows with ids 1 to 30 plus a
     * page with ids 30 to 59 give 59 rows. A null list leaves the adapter untouched.
     */
    private void loadSuccess(List<RankItemEntity> list) {
        if (rankAdapter != null && list != null) {
            List<RankItemEntity> allList = new ArrayList<>();
            if (pageIndex > 1) {
                allList.addAll(rankAdapter.getData());
                rankAdapter.loadMoreComplete();
            }
            allList.addAll(list);
            // fromIterable with no scheduler runs synchronously, so setNewData has finished before
            // the last-page check below.
            addSubscribe(Observable.fromIterable(allList)
                    .distinct(RankItemEntity::getId)
                    .toList()
                    .subscribe(list1 -> rankAdapter.setNewData(list1)));
            // A short page, e.g. 12 rows, means the server has no more, so the footer shows the
            // end state and stops asking.
            if (list.size() < 30) {
                rankAdapter.loadMoreEnd();
            }

            rankAdapter.isUseEmpty(true);
        }
    }

    /**
     * Called through BindCallBack. It stores the keyword, even if null or empty, and restarts from
     * page 1.
     */
    @Override
    public void search(String keyWord) {
        searchValue = keyWord;
        pageIndex = 1;
        loadDate();
    }

    class RankAdapter extends BaseQuickAdapter<RankItemEntity, BaseViewHolder> {

        private RankAdapter(@Nullable List<RankItemEntity> data) {
            super(R.layout.adapter_mg_rank_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankItemEntity item) {
            // Each row shows the name and passes the description through StrUtil.getText with
            // R.string.empty.
            helper.setText(R.id.tv_rank_name, item.getName())
                    .setText(R.id.tv_rank_describe, StrUtil.getText(item.getDescription(), R.string.empty))
            ;
        }
    }
}
