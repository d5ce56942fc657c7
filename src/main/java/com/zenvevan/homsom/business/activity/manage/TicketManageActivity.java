/*
 * Shows the invoice records fetched from the server in a list with pull-to-refresh. initEvent
 * wires the views and creates the adapter with an empty list and the empty view turned off.
 * initData then starts the first load through onRefresh, the same path a pull gesture takes.
 * queryTicket replaces the whole list with the server's result, turns the empty view on, and adds
 * an end footer only when there are rows. Each row shows seven invoice fields, with a fallback
 * string for blank values.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.manage.InvoiceEntity;
import com.zenvevan.homsom.business.data.entity.manage.InvoiceResult;
import com.zenvevan.homsom.util.view.ViewBuild;

import java.util.ArrayList;
import java.util.List;

public class TicketManageActivity extends BaseHsActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    //控件区域
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;//返回
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;//刷新
    @BindView(R.id.rv_ticket)
    RecyclerView rvTicket;

    //数据变量

    private TicketAdapter ticketAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_manage_ticket;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);
        //初始化票信息的适配器
        ticketAdapter = new TicketAdapter(new ArrayList<>());
        // With true, a header can stay visible alongside the empty view instead of being hidden by
        // it.
        ticketAdapter.setHeaderAndEmpty(true);
        ticketAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        //首次加载完成前不显示空布局
        ticketAdapter.isUseEmpty(false);

        rvTicket.setLayoutManager(new LinearLayoutManager(context));
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // data changes do not force it to re-measure itself.
        rvTicket.setHasFixedSize(true);
        rvTicket.setNestedScrollingEnabled(false);
        rvTicket.setAdapter(ticketAdapter);
    }

    @Override
    protected void initData() {
        // The first load goes through the refresh path, so startup and pull-to-refresh behave the
        // same way.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once; showLoading in queryTicket shows progress instead.
        swipeRefreshView.setRefreshing(false);
        queryTicket();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
        }
    }

    /**
     * 查询票信息
     */
    public void queryTicket() {
        // Every query, initial or refresh, shows the loading indicator; both callbacks below hide
        // it again.
        showLoading(true);
        addSubscribe(
                NetHelper.getInstance()
                        .api()
                        .getInvoices()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseObserver<InvoiceResult>() {
                            @Override
                            protected void onSuccess(BaseResp<InvoiceResult> resp) throws Exception {
                                hideLoading();
                                InvoiceResult result = resp.getResultData();
                                // A null result leaves the rows, footer and empty-view setting
                                // exactly as they were.
                                if (result != null && ticketAdapter != null) {
                                    //添加数据
                                    ticketAdapter.setNewData(result.getInvoiceList());
                                    // The empty view is enabled only after the first response, so
                                    // the list shows nothing before loading rather than the
                                    // no-data view.
                                    ticketAdapter.isUseEmpty(true);
                                    //清除添加的end
                                    ticketAdapter.removeAllFooterView();
                                    // Footers are cleared first so repeated refreshes never stack
                                    // end footers. For example, three rows get one end footer,
                                    // while zero rows show only the empty view.
                                    if (ticketAdapter.getData().size() > 0) {
                                        ticketAdapter.addFooterView(ViewBuild.buildFootEmpltyView(context, getResources().getString(com.lib.app.core.R.string.load_end)));
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                                // On failure the earlier rows stay, and the empty view keeps
                                // whatever setting it had.
                                hideLoading();
                                ToastUtils.showShort(e.getMessage());
                            }
                        })
        );
    }

    /**
     * 票信息适配器
     */
    class TicketAdapter extends BaseQuickAdapter<InvoiceEntity, BaseViewHolder> {
        /**
         * Starts with the list passed in; setNewData later replaces it on each successful query.
         */
        private TicketAdapter(@Nullable List<InvoiceEntity> data) {
            super(R.layout.adapter_ticket_manager_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceEntity item) {
            // Each of the seven TextViews gets its field's value or the fallback text.
            helper.setText(R.id.tv_invoices_title, getTextOrEmpty(item.getInvoicesTitle()))
                    .setText(R.id.tv_invoices_title_type, getTextOrEmpty(item.getInvoicesTitleType()))
                    .setText(R.id.tv_tax_identi_num, getTextOrEmpty(item.getTaxIdentiNum()))
                    .setText(R.id.tv_tax_reg_addr, getTextOrEmpty(item.getTaxRegAddr()))
                    .setText(R.id.tv_contact_tel, getTextOrEmpty(item.getContactTel()))
                    .setText(R.id.tv_bank_name, getTextOrEmpty(item.getBankName()))
                    .setText(R.id.tv_bank_account, getTextOrEmpty(item.getBankAccount()));
        }

        //数据不为空则返回数据，为空则返回R.string.empty的文本
        private String getTextOrEmpty(String text) {
            return StrUtil.isNotEmpty(text) ? text : getResources().getString(R.string.empty);
        }
    }
}
