/*
 * Shows a paged list of reason codes for the business type given by fromType, with a notice text
 * above the list. Paging works as in RankFragment: onRefresh resets pageIndex to 1 and load-more
 * raises it. loadDate builds the request, and loadSuccess merges pages with duplicates by id
 * removed. Tapping a row opens RcEditDialog for that code, and the dialog's callback reloads the
 * list. A FragEvent whose type equals fromType also triggers a reload.
 */
package com.zenvevan.homsom.business.activity.manage.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.fragment.BaseFragment;
import com.lib.app.core.event.FragEvent;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.data.entity.manage.RcItemEntity;
import com.zenvevan.homsom.business.data.entity.manage.RcItemResult;
import com.zenvevan.homsom.business.widget.dialog.RcEditDialog;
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
 * 原因代码列表
 */

public class RcFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rv_flight_rank)
    RecyclerView rvFlightRank;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    /**
     * Drives both request fields in loadDate and is matched against incoming FragEvent types.
     */
    private int fromType;
    private int pageIndex;
    private RcAdapter rcAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mg_rc;
    }

    /**
     * Both values go into the arguments Bundle, so they are read back in initData after the
     * fragment is recreated.
     */
    public static RcFragment newInstance(int fromType, String notice) {
        RcFragment fragment = new RcFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        bundle.putString("notice", notice);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshView.setOnRefreshListener(this);
        initSwipeRefreshStyle(swipeRefreshView);

        rcAdapter = new RcAdapter(new ArrayList<>());
        rcAdapter.setEmptyView(ViewBuild.buildEmpltyView(getActivity(), getResources().getString(R.string.not_data)));
        rcAdapter.isUseEmpty(false);

        rcAdapter.setOnItemClickListener((adapter, view, position) -> {
            RcItemEntity item = rcAdapter.getItem(position);
            // The callback ignores its arguments and always reloads from page 1, so any edit made
            // in the dialog shows up.
            new RcEditDialog(getActivity(), ((index, item1) -> {
                onRefresh();
            })).build(item);
        });
        rcAdapter.setOnLoadMoreListener(this, rvFlightRank);

        rvFlightRank.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFlightRank.setAdapter(rcAdapter);
    }


    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        fromType = bundle != null ? bundle.getInt("fromType", 0) : 0;
        // With no arguments the notice is set to an empty string.
        tvNotice.setText(bundle != null ? bundle.getString("notice", "") : "");

        onRefresh();
    }

    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        // Skips the reload if the views are not bound yet.
        if (swipeRefreshView != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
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
        // fromType 0 sends BusinessType 1 and ReasonCodeType 1; any other value n sends
        // BusinessType n and ReasonCodeType 2, e.g. 3 gives 3 and 2.
        map.put("BusinessType", fromType == 0 ? 1 : fromType);
        map.put("ReasonCodeType", fromType == 0 ? 1 : 2);
        // This list has no search, so the keyword is always empty.
        map.put("KeyWord", "");
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 30);

        RequestBody requestBody = HsUtil.getRequestBody(map);
        // Only page 1 shows the blocking loader; later pages use the load-more footer.
        if (pageIndex == 1) {
            showLoading();
        }
        addSubscribe(NetHelper.getInstance().api().getReasonCodes(requestBody)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<RcItemResult>() {
            @Override
            protected void onSuccess(BaseResp<RcItemResult> baseResp) throws Exception {
                hideLoading();
                loadSuccess(baseResp.getResultData().getData());
            }

            @Override
            protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                hideLoading();
                // On a failed load-more the footer shows its failure state, and the decrement
                // makes the retry request the same page again.
                if (pageIndex > 1) {
                    rcAdapter.loadMoreFail();
                }
                pageIndex--;
                ToastUtils.showShort(e.getMessage());
            }
        }));
    }

    /**
     * Page 1 replaces the rows, while later pages are appended to the current rows, with later
     * duplicates of an id dropped. A null list changes nothing.
     */
    private void loadSuccess(List<RcItemEntity> list) {
        if (rcAdapter != null && list != null) {
            List<RcItemEntity> allList = new ArrayList<>();
            if (pageIndex > 1) {
                allList.addAll(rcAdapter.getData());
                rcAdapter.loadMoreComplete();
            }
            allList.addAll(list);
            addSubscribe(Observable.fromIterable(allList)
                    .distinct(RcItemEntity::getId)
                    .toList()
                    .subscribe(list1 -> rcAdapter.setNewData(list1)));
            // Fewer than the 30 requested rows marks the last page and stops further load-more
            // calls.
            if (list.size() < 30) {
                rcAdapter.loadMoreEnd();
            }
            rcAdapter.isUseEmpty(true);
        }
    }

    @Override
    protected void onEventListener(FragEvent event) {
        super.onEventListener(event);
        // Reloads only for events of this fragment's own type, and only once its views are bound.
        if (fromType == event.getType() && swipeRefreshView != null) {
            onRefresh();
        }
    }

    class RcAdapter extends BaseQuickAdapter<RcItemEntity, BaseViewHolder> {

        private RcAdapter(@Nullable List<RcItemEntity> data) {
            super(R.layout.adapter_mg_rc_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RcItemEntity item) {
            helper.setText(R.id.tv_rc_name, item.getReasonDescription());
            // The divider's visibility depends on the row's adapter position: position 0 is
            // treated differently from every later row.
            helper.setGone(R.id.v_line, helper.getBindingAdapterPosition() > 0);
        }
    }
}
