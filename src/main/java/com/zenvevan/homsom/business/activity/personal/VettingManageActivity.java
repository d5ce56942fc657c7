/*
 * Lists approval orders in two tabs chosen by a radio group, either for orders waiting on the user
 * or for orders the user submitted, as set by the querySource extra. The presenter delivers pages
 * of results to getVettingListSuccess, which merges, filters and de-duplicates them into the
 * adapter and stops paging when a page is short. Tapping an order opens its detail screen
 * according to its business type, and the pass and reject buttons collect a remark and send the
 * decision to the presenter. Pull-to-refresh, tab changes, successful decisions and any event-bus
 * message all reload from page 1.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.ViewAnimationHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.personal.adapter.VettingItemAdapter;
import com.zenvevan.homsom.business.contract.WaitingVettingContract;
import com.zenvevan.homsom.business.data.entity.VettingOrderItemEntity;
import com.zenvevan.homsom.business.presenter.WaitingVettingPresenter;
import com.zenvevan.homsom.business.widget.AlertEditDialog;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VettingManageActivity extends BaseHsActivity<WaitingVettingPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, WaitingVettingContract.View {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.rv_vetting)
    RecyclerView rvVetting;
    @BindView(R.id.rb_finish_approval)
    RadioButton rbFinishApproval;
    @BindView(R.id.rb_waiting_approval)
    RadioButton rbWaitingApproval;
    @BindView(R.id.rg_vetting)
    RadioGroup rgVetting;
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_vetting_title)
    TextView tvVettingTitle;
    private VettingItemAdapter vettingItemAdapter;

    private int querySource;//查询来源 0 待审批 1 提审

    @Override
    protected int getLayoutId() {
        return R.layout.acty_vetting_manger;
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected WaitingVettingPresenter createPresenter() {
        return new WaitingVettingPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        llActionbarBack.setOnClickListener(v -> finish());

        // The checked button's index in the group becomes the status; for example, checking the
        // second child gives 1. The tab indicator animates to that index, and only a real change
        // clears the list and reloads from page 1.
        rgVetting.setOnCheckedChangeListener((group, checkedId) -> {
            int tempType = 0;
            for (int i = 0; i < rgVetting.getChildCount(); i++) {
                RadioButton button = (RadioButton) rgVetting.getChildAt(i);
                if (button.getId() == checkedId) {
                    tempType = i;
                    button.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                } else {
                    button.setTextColor(ContextCompat.getColor(context, R.color.black_1));
                }
            }
            if (viewAnimationHelper != null) {
                viewAnimationHelper.startAnimation(tempType);
            }
            if (vettingStatus != tempType) {
                vettingStatus = tempType;
                if (vettingItemAdapter != null) {
                    vettingItemAdapter.setNewData(new ArrayList<>(), false);
                }
                onRefresh();
            }
        });

        vettingItemAdapter = new VettingItemAdapter(context, new ArrayList<>());
        vettingItemAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_order)));
        vettingItemAdapter.setOnLoadMoreListener(this, rvVetting);
        // The empty view stays hidden until the first response or failure arrives, so an empty
        // list does not flash the no-order message while loading.
        vettingItemAdapter.isUseEmpty(false);
        vettingItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            VettingOrderItemEntity item = adapter.getItem(position);
            if (item != null) {
                switch (view.getId()) {
                    case R.id.ll_container:
                        switch (item.getOrderBusinessType()) {
                            case 2://酒店
                            case 11:
                                // Business types 2 and 11 both open the hotel detail, with the
                                // flag true only for 11. Every branch passes 1 when querySource is
                                // 0 and 0 otherwise, and types not listed do nothing.
                                ARouterCenter.toHotelOrderDetails(item.getOrderBusinessType() == 11, querySource==0?1:0, item.getOrderID(), 0);
                                break;
                            case 10:
                                ARouterCenter.toTraintOrderDetails(querySource==0?1:0, item.getOrderID(), 0);
                                break;
                            case 12:
                                ARouterCenter.toFlightRefundDetails(querySource==0?1:0, item.getOrderID(), 0);
                                break;
                            case 1://机票
                            case 13:
                                ARouterCenter.toFlightOrderDetails(querySource==0?1:0, item.getOrderID(), 0);
                                break;
                            case 6:
                                ARouterCenter.toIntlFlightOrderDetails(querySource==0?1:0, item.getOrderID(), 0);
                                break;
                        }
                        break;
                    case R.id.tv_vetting_pass:
                        // Pass sends 1 and reject sends 0 to the presenter, together with the
                        // remark typed in the dialog.
                        new AlertEditDialog(context, getResources().getString(R.string.vetting_pass), remark -> mPresenter.vettingHandleOrder(item, 1, remark)).build();
                        break;
                    case R.id.tv_vetting_reject:
                        new AlertEditDialog(context, getResources().getString(R.string.vetting_reject), remark -> mPresenter.vettingHandleOrder(item, 0, remark)).build();
                        break;
                }
            }
        });

        rvVetting.setLayoutManager(new LinearLayoutManager(context));
        rvVetting.setAdapter(vettingItemAdapter);
        // Colors the initial tab to match vettingStatus, since the change listener runs only on
        // later checks.
        int tempSelectType = vettingStatus;
        for (int i = 0; i < rgVetting.getChildCount(); i++) {
            RadioButton button = (RadioButton) rgVetting.getChildAt(i);
            if (i == tempSelectType) {
                button.setTextColor(ContextCompat.getColor(context, R.color.red_0));
            } else {
                button.setTextColor(ContextCompat.getColor(context, R.color.black_1));
            }
        }

        // The last argument is half the screen width, converted from pixels to dp.
        viewAnimationHelper = new ViewAnimationHelper(context, viewTab, 2F, AndroidUtils.px2dp(context, HSApplication.screenWidth / 2));
    }

    @BindView(R.id.view_tab)
    View viewTab;
    private ViewAnimationHelper viewAnimationHelper;
    /**
     * Defaults to 0, so the first tab is loaded before any tab is checked.
     */
    private int vettingStatus;//审批状态，
    private int pageIndex;

    @Override
    protected void initData() {
        querySource = getIntent().getIntExtra("querySource", 0);
        tvVettingTitle.setText(getResources().getString(querySource==0?R.string.pending_approval:R.string.launch_approval));
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when data arrives; pageIndex restarts at 1
        // and the presenter is told this is not a load-more.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        mPresenter.getVettingList(vettingStatus, querySource, pageIndex, false);
    }

    @Override
    public void onLoadMoreRequested() {
        MyLog.i("123","请求刷新="+pageIndex);
        // Requests the page held in pageIndex, which is the value last reported back through
        // getVettingListSuccess.
        mPresenter.getVettingList(vettingStatus, querySource, pageIndex, true);
    }

    @Override
    public void getVettingListSuccess(List<VettingOrderItemEntity> vettingOrderList, int tempPageIndex, boolean isLoadMore) {
        // The page number reported back is stored for the next load-more request.
        pageIndex = tempPageIndex;
        if (vettingOrderList == null) {
            vettingOrderList = new ArrayList<>();
        }
        if (vettingItemAdapter != null) {
            // On load-more the current rows are kept and the new page is appended; on refresh only
            // the new page is used. Rows of item type -1 are dropped, and later duplicates of an
            // order ID are removed. No scheduler is applied, so this runs synchronously and the
            // adapter has the new data before the load-more calls below.
            List<VettingOrderItemEntity> temroryList = new ArrayList<>();
            if (isLoadMore) {
                temroryList.addAll(vettingItemAdapter.getData());
            }
            temroryList.addAll(vettingOrderList);
            addSubscribe(Observable.fromIterable(temroryList).filter(vettingOrderEntity -> ((VettingOrderItemEntity) vettingOrderEntity).getItemType() != -1)
                    .distinct(VettingOrderItemEntity::getOrderID).toList().subscribe(orderlist -> vettingItemAdapter.setNewData(orderlist)));
            if (isLoadMore) {
                vettingItemAdapter.loadMoreComplete();
            }
            // 每页 30 条，不足一页说明已无更多数据
            if (vettingOrderList.size() != 30) {
                vettingItemAdapter.loadMoreEnd();
            }
            vettingItemAdapter.isUseEmpty(true);
        }
    }

    @Override
    public void getVettingListFailed() {
        // A failure shows the empty view and completes the load-more state; pageIndex is
        // unchanged, so scrolling can request the same page again.
        if (vettingItemAdapter != null) {
            vettingItemAdapter.isUseEmpty(true);
            vettingItemAdapter.notifyDataSetChanged();
        }
        if (vettingItemAdapter != null) {
            vettingItemAdapter.loadMoreComplete();
        }
    }

    @Override
    public void vettingHandleOrderSuccess(boolean handleSuccess) {
        // A successful decision reloads from page 1 so the list is fetched again; a failed one
        // only shows a toast.
        if (handleSuccess) {
            onRefresh();
        } else {
            ToastUtils.showShort(R.string.vetting_fail);
        }
    }

    @Override
    protected void onEventListener(MessageEvent event) {
        super.onEventListener(event);
        if(swipeRefreshView!=null){
            onRefresh();
        }
    }
}
