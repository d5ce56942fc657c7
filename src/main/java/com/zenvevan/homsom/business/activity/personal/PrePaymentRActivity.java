/*
 * Shows the user's advance-payment balance in a header and a paged list of payment records below
 * it. Records are fetched from `DateUtils.getTimeYMD(-12)` up to the current date, 30 per page.
 * Pull-to-refresh resets to page 1 and replaces the list, while the adapter's load-more moves to
 * the next page and appends. `pageIndex` is the page being requested and `loadedPageIndex` the
 * last one that succeeded, so a failed request can roll back.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.data.entity.PrePaymentEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 预付款记录
 */
public class PrePaymentRActivity extends BaseTopActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private PrePaymentAdapter prePaymentAdapter;
    /**
     * Page being requested, starting at 1. `onRefresh` resets it and `onLoadMoreRequested` raises
     * it before each request.
     */
    private int pageIndex;
    /**
     * Last page that loaded successfully; `onFailure` restores `pageIndex` to this value.
     */
    private int loadedPageIndex;

    @BindView(R.id.rv_pre_payment)
    RecyclerView rvPrePayment;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;

    /**
     * Stays 0 when the launching intent has no "advancePayment" extra.
     */
    private double advancePayment;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_pre_payment;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.pre_payment_my);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        // Starts with an empty list. Attaching the load-more listener to the RecyclerView makes
        // scrolling to the end call `onLoadMoreRequested`.
        prePaymentAdapter = new PrePaymentAdapter(new ArrayList<>());
        prePaymentAdapter.setOnLoadMoreListener(this, rvPrePayment);

        rvPrePayment.setLayoutManager(new LinearLayoutManager(context));
        rvPrePayment.setAdapter(prePaymentAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("advancePayment")) {
            advancePayment = intent.getDoubleExtra("advancePayment", 0);
        }

        if (prePaymentAdapter != null) {
            // The header is added only here, once. The null check means `initEvent` must run
            // first, or the header is skipped.
            prePaymentAdapter.addHeaderView(buildHead(StrUtil.doubleToStr(advancePayment)));
        }

        // The first load uses the refresh path, so it starts at page 1 with a blocking loading
        // view.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, because the blocking loading view shows progress
        // instead.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        getPrePaymentRecordDetails(false);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        getPrePaymentRecordDetails(true);
    }

    /**
     * 预付款记录明细
     */
    private void getPrePaymentRecordDetails(boolean isLoadMore) {
        // Only a refresh blocks the screen; load-more relies on the list's own footer.
        if (!isLoadMore) {
            showLoading();
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("StartDate", DateUtils.getTimeYMD(-12));
        map.put("EndDate", DateUtils.currentTimeYMD());
        map.put("PageIndex", pageIndex);
        // This page size must match the 30 checked in `onSuccess`, or the end of the data is
        // misjudged.
        map.put("PageSize", 30);
        RequestBody body = HsUtil.getRequestBody(map);

        addSubscribe(NetHelper.getInstance().api().getPrePaymentRecordDetails(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<PrePaymentEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<PrePaymentEntity> baseResp) throws Exception {
                        hideLoading();
                        PrePaymentEntity entity = baseResp.getResultData();
                        List<PrePaymentEntity.ItemsEntity> list = new ArrayList<>();
                        if (entity != null && entity.getItems() != null && prePaymentAdapter != null) {
                            // On load-more the rows already shown are copied first, then the new
                            // items are appended, and the combined list replaces the data. For
                            // example, 30 old rows plus 12 new rows give 42 rows.
                            if (isLoadMore) {
                                list.addAll(prePaymentAdapter.getData());
                                prePaymentAdapter.loadMoreComplete();
                            }
                            list.addAll(entity.getItems());
                            prePaymentAdapter.setNewData(list);
                            loadedPageIndex = pageIndex;
                            // A page shorter than 30 marks the end; with 12 new items, 12 != 30,
                            // so `loadMoreEnd` is called. When the last full page holds exactly 30
                            // records, one more request is made, and its empty result ends loading
                            // because rows already exist.
                            if (entity.getItems().size() != 30 && prePaymentAdapter.getData().size() > 0) {
                                prePaymentAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        // The page goes back to the last one shown, so a retry or the next
                        // load-more asks for the page after it.
                        pageIndex = loadedPageIndex;
                        // `loadMoreFail` leaves the footer in a state where the user can retry.
                        if (isLoadMore && prePaymentAdapter != null) {
                            prePaymentAdapter.loadMoreFail();
                        }
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Inflated with no parent, for use as the adapter's header. It shows the balance string passed
     * in.
     */
    public View buildHead(String prePayment) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pre_payment_head, null);
        TextView tvPrePayment = view.findViewById(R.id.tv_pre_payment);
        tvPrePayment.setText(prePayment);
        return view;
    }

    class PrePaymentAdapter extends BaseQuickAdapter<PrePaymentEntity.ItemsEntity, BaseViewHolder> {

        private PrePaymentAdapter(@Nullable List<PrePaymentEntity.ItemsEntity> data) {
            super(R.layout.adapter_pre_paymnet_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PrePaymentEntity.ItemsEntity entity) {
            // Amounts of zero or less count as gray, so 0 shows as "0.00" without a plus sign.
            boolean isGray = entity.getAmount() <= 0;
            // The name is the business-type name followed by the operation-type name, with the
            // business part dropped when it equals the literal "无". Positive amounts get a "+" and
            // red color, so 12.5 shows "+12.50" and -3 shows "-3.00" in `black_2`. The details
            // view is visible only when the remark is non-empty.
            helper.setText(R.id.tv_name, ( StrUtil.equals(entity.getBusinessTypeName(), "无") ? "" : entity.getBusinessTypeName()) + entity.getOperationTypeName())
                    .setText(R.id.tv_date, DateUtils.convertForStr(entity.getCreateDate(), "yyyy-MM-dd"))
                    .setText(R.id.tv_price, (isGray ? "" : "+") + String.format("%.2f",entity.getAmount()))
                    .setTextColor(R.id.tv_price, ContextCompat.getColor(PrePaymentRActivity.this.context, isGray ? com.lib.app.core.R.color.black_2 : R.color.red_0))
                    .setText(R.id.tv_details, entity.getRemark())
                    .setGone(R.id.tv_details, StrUtil.isNotEmpty(entity.getRemark()))
            ;
        }
    }
}
