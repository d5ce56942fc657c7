package com.zenvevan.homsom.business.activity.base;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.anim.ViewAnimationHelper;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.widget.dialog.FliterOrderDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description:订单列表
 */
public abstract class BaseOrderListActivity<T extends AbstractPresenter>
        extends BaseHsActivity<T> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Kept so the filter dialog and the date label can branch on it; stays 0 until a subclass
     * calls initFilter(int).
     */
    private int businessType;//业务类型

    //列表筛选
    @BindView(R.id.tv_book_date_screen)
    TextView tvBookDateFilter;//预订日期
    @BindView(R.id.tv_order_screen)
    TextView tvOrderFilter;//筛选按钮


    protected int orderStateType = 0;//订单类型

    protected int pageIndex;//当前页码
    //筛选
    protected OrderFilterEntity filter;
    protected boolean isPrivate;//个人差旅

    private SwipeRefreshLayout refreshView;//下拉刷新（initOrderList 之后才有）
    private BaseQuickAdapter<?, ?> orderAdapter;//订单列表

    protected void initFilter(int businessType) {
        this.businessType = businessType;
    }

    @Override
    protected void initView() {
        super.initView();
        HsUtil.setCompoundDrawables(context, tvBookDateFilter, false);
        HsUtil.setCompoundDrawables(context, tvOrderFilter, false);

        //预订日期选择
        tvBookDateFilter.setOnClickListener(cVIew -> {
            // Rebuilds the filter first so the calendar never reads a null filter on the first
            // tap.
            initFilter(filter);
            //显示日历控件
            CalendarPicker.getInstance().initCalendar().setStartMonth(-(12))
                    .setEndDate(Calendar.getInstance().getTimeInMillis()).setCurDate(filter.getFilterDate(true,true))
                    .setLeaveDate(filter.getFilterDate(true,false)).setTitle(getResources().getString(R.string.select_date))
                    .setNeedPrice(false).setOnCalendarRangeChooseListener((start, end) -> {
                        // The chosen range is written into the filter before refreshing, so
                        // onRefresh redraws the label with the new dates.
                        filter.setDateRange(true,start, end);
                        onRefresh();
                    }).show(this, 4);
        });
        //筛选
        tvOrderFilter.setOnClickListener(cVIew -> new FliterOrderDialog(context,filter,data -> {
            // The dialog's result replaces the whole filter object rather than merging into it.
            filter = data;
            onRefresh();
        }).build(businessType));
    }

    /**
     * 筛选信息
     *
     * @param data 筛选条件
     */
    private void initFilter(OrderFilterEntity data) {
        // On a null filter a fresh one is created for the current isPrivate value, so every later
        // caller can rely on filter being non-null.
        if (data == null) {
            data = new OrderFilterEntity(isPrivate);
        }
        //个人差旅
        data.setTravelType(isPrivate ? 1 : 0);
        filter = data;
        //预订时间（业务类型 12 显示申请时间）
        int id =  businessType == 12?R.string.apply_time:R.string.order_book_time;
        tvBookDateFilter.setText(StrUtil.appendTo(getResources().getString(id), "：", data.getDateRange(true)));
        //筛选
        tvOrderFilter.setTextColor(ContextCompat.getColor(context, data.isNotEmpty() ? R.color.red_0 : R.color.black_4));
        tvOrderFilter.setBackgroundResource(data.isNotEmpty() ? R.drawable.bg_order_filter_select : R.drawable.bg_order_filter);
        HsUtil.setCompoundDrawables(context, tvOrderFilter, data.isNotEmpty());

    }

    @Override
    public void onRefresh() {
        // Here refresh only re-applies the filter and redraws the header; a subclass must override
        // and call super to also reload data.
        initFilter(filter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more re-applies the filter the same way; pageIndex is not touched here.
        initFilter(filter);
    }


    /**
     * Wires what the order lists share: back, the private-travel switch, the status tabs (the
     * checked tab's position is sent as the status) with their sliding marker, the keyword box,
     * pull-to-refresh and the paged adapter, whose "no orders" view stays off until the first answer.
     */
    protected void initOrderList(View back, Switch swTravel, RadioGroup rgTravel, View viewTab, EditText etName,
                                 SwipeRefreshLayout refresh, RecyclerView list, BaseQuickAdapter<?, ?> adapter) {
        refreshView = refresh;
        orderAdapter = adapter;
        back.setOnClickListener(view -> finish());

        // Switching between private and business travel empties the list at once so rows of the
        // other kind are not shown while the reload runs.
        swTravel.setOnCheckedChangeListener((compoundButton, b) -> {
            isPrivate = b;
            adapter.setNewData(new ArrayList<>());
            onRefresh();
        });

        // One slot per tab, each an equal share of the screen width.
        int tabs = rgTravel.getChildCount();
        ViewAnimationHelper viewAnimationHelper = new ViewAnimationHelper(context, viewTab, tabs,
                AndroidUtils.px2dp(context, HSApplication.screenWidth / tabs));
        rgTravel.setOnCheckedChangeListener((radioGroup, i) -> {
            int position = colorTabs(rgTravel, i);
            viewAnimationHelper.startAnimation(position);
            if (position != orderStateType) {
                orderStateType = position;
                adapter.setNewData(new ArrayList<>());
                onRefresh();
            }
        });
        colorTabs(rgTravel, rgTravel.getChildAt(orderStateType).getId());

        // Reloads with the typed name 800 ms after typing stops; skip(1) drops the value emitted
        // on subscribe.
        addSubscribe(RxTextView.textChanges(etName)
                .debounce(800, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    filter.setPsgName(s.toString().trim());
                    onRefresh();
                })
        );

        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.red_0);
        refresh.setProgressBackgroundColorSchemeResource(R.color.white);
        refresh.setSize(SwipeRefreshLayout.DEFAULT);

        adapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_order)));
        adapter.setOnLoadMoreListener(this, list);
        adapter.isUseEmpty(false);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    /**
     * Colours the tab with the given id red and the others black.
     *
     * @return the position of that tab
     */
    private int colorTabs(RadioGroup rgTravel, int checkedId) {
        int position = 0;
        for (int j = 0; j < rgTravel.getChildCount(); j++) {
            RadioButton radioButton = (RadioButton) rgTravel.getChildAt(j);
            if (radioButton.getId() == checkedId) {
                radioButton.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                position = j;
            } else {
                radioButton.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_1));
            }
        }
        return position;
    }

    /**
     * Loads the first page for the business type. The private-travel switch only shows when the
     * stored EnablePrivate flag is set, and then starts as the intent's "isPrivate" asks.
     */
    protected void loadOrders(int businessType, Switch swTravel) {
        initFilter(businessType);
        boolean enablePrivate = Hawk.get("EnablePrivate", false);
        swTravel.setVisibility(enablePrivate ? View.VISIBLE : View.GONE);
        isPrivate = enablePrivate && getIntent().getBooleanExtra("isPrivate", false);
        swTravel.setChecked(isPrivate);
        onRefresh();
    }

    /**
     * Shows a page the server answered: a load-more page is added to the orders shown, each order
     * once (the first time its id appears), and a page shorter than 30 ends loading. The page
     * index the presenter returns is where the next load-more continues.
     */
    @SuppressWarnings("unchecked")
    protected <E> void showOrders(List<E> list, int pageIndex, boolean isLoadMore, Function<E, String> id) {
        this.pageIndex = pageIndex;
        BaseQuickAdapter<E, ?> adapter = (BaseQuickAdapter<E, ?>) orderAdapter;
        List<E> orders = new ArrayList<>();
        if (isLoadMore) {
            orders.addAll(adapter.getData());
            adapter.loadMoreComplete();
        }
        if (list != null) {
            orders.addAll(list);
        }
        addSubscribe(Observable.fromIterable(orders).distinct(entity -> id.apply(entity) != null ? id.apply(entity) : "")
                .toList().subscribe(ordersList -> adapter.setNewData(ordersList)));
        if (list == null || list.size() < 30) {
            adapter.loadMoreEnd();
        }
        adapter.isUseEmpty(true);
    }

    /**
     * After a failed page the "no orders" view may show; a failed load-more can be retried.
     */
    protected void showOrdersFailed(boolean isLoadMore) {
        orderAdapter.isUseEmpty(true);
        orderAdapter.notifyDataSetChanged();
        if (isLoadMore) {
            orderAdapter.loadMoreFail();
        }
    }

    /**
     * Any posted event (a payment, a cancel on a details screen) reloads a list that is set up.
     */
    @Override
    protected void onEventListener(MessageEvent event) {
        super.onEventListener(event);
        if (refreshView != null) {
            onRefresh();
        }
    }
}
