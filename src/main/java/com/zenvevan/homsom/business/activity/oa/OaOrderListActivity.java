/*
 * Shows a paged, searchable list of approval orders and opens the detail screen for a tapped row.
 * initEvent wires the back button, the search box, pull-to-refresh and the adapter, and initData
 * runs the first refresh. Refresh, load-more, debounced typing and any event-bus message all call
 * the presenter with a page, the name text and a load-more flag. The presenter answers through the
 * success or failure callback, which replaces or extends the adapter data and stores the page for
 * the next load-more. A page of 30 rows is taken to mean more may follow.
 */
package com.zenvevan.homsom.business.activity.oa;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.util.AndroidUtils;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.contract.oa.AuthOrderListContract;
import com.zenvevan.homsom.business.data.entity.oa.AuthOrderItemEntity;
import com.zenvevan.homsom.business.data.entity.oa.AuthOrderListResult;
import com.zenvevan.homsom.business.presenter.oa.AuthOrderListPresenter;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * description 审批单查询界面
 */
public class OaOrderListActivity extends BaseHsActivity<AuthOrderListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AuthOrderListContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_auth_order)
    RecyclerView rvAuthOrder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;

    private AuthOrderItemAdapter orderItemAdapter;

    /**
     * Page number sent by the next load-more; it is only set by the success callback, so it stays
     * 0 until the first result arrives.
     */
    private int pageIndex;

    @Override
    protected AuthOrderListPresenter createPresenter() {
        return new AuthOrderListPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(view -> finish());

        // Typing reruns the search only after an 800 ms pause; skip(1) drops the value textChanges
        // emits on subscribe, so startup does not query a second time after initData.
        addSubscribe(RxTextView.textChanges(etName)
                .debounce(800, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(key -> OaOrderListActivity.this.onRefresh()));

        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        orderItemAdapter = new AuthOrderItemAdapter(new ArrayList<>());
        orderItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores clicks whose position is at or beyond the size of the data list.
            if (adapter.getData().size() > position) {
                AuthOrderItemEntity orderEntity = (AuthOrderItemEntity) adapter.getData().get(position);
                Intent intent = new Intent(context, OaDetailsActivity.class);
                // The detail screen gets the order's code under the "oaAuthCode" extra.
                intent.putExtra("oaAuthCode", orderEntity.getCode());
                startActivity(intent);
            }
        });

        orderItemAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.nearly_months_six_order)));
        orderItemAdapter.setOnLoadMoreListener(this, rvAuthOrder);
        // The empty view stays hidden until a response arrives, so "no orders" is not shown before
        // the first query finishes; both callbacks turn it back on.
        orderItemAdapter.isUseEmpty(false);

        rvAuthOrder.setLayoutManager(new LinearLayoutManager(context));
        rvAuthOrder.setAdapter(orderItemAdapter);
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once; with the load-more flag false, the result replaces the whole
        // list.
        swipeRefreshView.setRefreshing(false);
        // A refresh always restarts at page 1; the presenter's callback then sets the page to use
        // for the next load.
        //查询
        mPresenter.getAuthorizationOrderList(1, AndroidUtils.getText(etName), false);
    }

    @Override
    public void onLoadMoreRequested() {
        //查询
        mPresenter.getAuthorizationOrderList(pageIndex, AndroidUtils.getText(etName), true);
    }


    @Override
    public void getAuthorizationOrderListSuccess(AuthOrderListResult result, int pageIndex, boolean isLoadMore) {
        // The page comes from the presenter, so this class never computes the next page number
        // itself.
        this.pageIndex = pageIndex;
        if (orderItemAdapter != null) {
            // A new list is built on every call: for load-more it is the current rows followed by
            // the new ones, for a refresh only the new rows, and setNewData then replaces the
            // adapter's list.
            List<AuthOrderItemEntity> data = new ArrayList<>();
            if (isLoadMore) {
                data.addAll(orderItemAdapter.getData());
                orderItemAdapter.loadMoreComplete();
            }
            data.addAll(result.getAuthCodeInfos());
            orderItemAdapter.setNewData(data);

            // For example, a page of 30 rows keeps load-more on with no footer, while a page of 12
            // turns it off and adds the end footer; a full last page costs one more request, which
            // returns fewer than 30 rows.
            orderItemAdapter.setEnableLoadMore(result.getAuthCodeInfos().size() == 30);
            // Removing old footers first keeps at most one end-of-list footer after repeated
            // loads.
            orderItemAdapter.removeAllFooterView();
            if (result.getAuthCodeInfos().size() < 30) {
                //每页条数不够，到达底了
                orderItemAdapter.addFooterView(
                        ViewBuild.buildFootEmpltyView(context, getResources().getString(R.string.nearly_months_six_order))
                );
            }
            orderItemAdapter.isUseEmpty(true);
        }
    }

    @Override
    public void getAuthorizationOrderListFailed(boolean isLoadMore) {
        // After a failure the empty view is enabled. A failed load-more ends the loading state
        // with loadMoreFail, so paging can be retried.
        if (orderItemAdapter != null) {
            if (isLoadMore) {
                orderItemAdapter.loadMoreFail();
            }
            orderItemAdapter.isUseEmpty(true);
        }
    }

    @Override
    protected void onEventListener(MessageEvent messageEvent) {
        super.onEventListener(messageEvent);
        // Messages may arrive when the views are no longer bound; the null check skips the refresh
        // then.
        if (swipeRefreshView != null) {
            onRefresh();
        }
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_oa_auth_order_list;
    }

    class AuthOrderItemAdapter extends BaseQuickAdapter<AuthOrderItemEntity, BaseViewHolder> {


        private AuthOrderItemAdapter(@Nullable List<AuthOrderItemEntity> data) {
            super(R.layout.adapter_order_auth_item, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, AuthOrderItemEntity item) {
            // Status 4 shows the invalid icon, status 5 the expired icon, and any other status
            // hides the icon.
            helper.setText(R.id.tv_code, getResources().getString(R.string.application_number) + " " + item.getCode())
                    .setText(R.id.tv_book_date, getResources().getString(R.string.order_syn_time) + "：" + HsUtil.getBookDateStr(item.getCreateDate()))
                    .setText(R.id.tv_passenger_name, getResources().getString(R.string.travel_personnel) + "：" + item.getNameStr())
                    .setText(R.id.tv_content, getResources().getString(R.string.application_content) + "：" + item.getBusinessStr())
                    .setImageResource(R.id.iv_state, item.getStatus() == 4 ? R.mipmap.invalid : R.mipmap.expired)
                    .setGone(R.id.iv_state, item.getStatus() == 4 || item.getStatus() == 5);

            // With no header views added, the layout position equals the data index, so the row
            // above is position - 1; row 0 has none and always shows its date.
            AuthOrderItemEntity lastItem = null;
            int position = helper.getLayoutPosition();
            if (position > 0) {
                lastItem = getItem(position - 1);
            }
            // The date bar shows only on the first row of each date: for dates A, A, B it shows on
            // rows 0 and 2 and is hidden on row 1.
            if (lastItem != null && HsUtil.isBookDateSame(item.getCreateDate(), lastItem.getCreateDate())) {
                helper.setGone(R.id.ll_book_date, false);

            } else {
                helper.setGone(R.id.ll_book_date, true);
            }
        }
    }
}
