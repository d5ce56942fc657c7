package com.zenvevan.homsom.business.activity.intlFlight;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.ViewAnimationHelper;
import com.lib.app.core.widget.AlertDialog;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity;
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightOrderListContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightOrderItemEntity;
import com.zenvevan.homsom.business.presenter.intlFlight.IntlFlightOrderListPresenter;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 国际机票订单列表
 * <p>
 * Paged list of international flight orders with five status tabs. Rows open the order details
 * (/intlflight/orderdetails) and, as the details screen does, can cancel, submit, submit and pay,
 * or pay. This screen has no generated view binding, so its own views are looked up in initView;
 * the filter views of the base class are bound by BaseOrderListActivity_ViewBinding.
 */
public class IntlFlightOrderListActivity extends BaseOrderListActivity<IntlFlightOrderListPresenter>
        implements IntlFlightOrderListContract.View {

    LinearLayout llActionbarBack;
    Switch swTravel;
    EditText etName;
    RadioGroup rgTravel;
    View viewTab;
    RecyclerView rvIntlFlightOrder;
    SwipeRefreshLayout swipeRefreshView;

    private ViewAnimationHelper viewAnimationHelper;

    private IntlFlightOrderItemAdapter orderItemAdapter;

    @Override
    protected IntlFlightOrderListPresenter createPresenter() {
        return new IntlFlightOrderListPresenter();
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_intl_flight_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        llActionbarBack = (LinearLayout) findView(R.id.ll_actionbar_back);
        swTravel = (Switch) findView(R.id.sw_travel);
        etName = (EditText) findView(R.id.et_name);
        rgTravel = (RadioGroup) findView(R.id.rg_travel);
        viewTab = findView(R.id.view_tab);
        rvIntlFlightOrder = (RecyclerView) findView(R.id.rv_intl_flight_order);
        swipeRefreshView = (SwipeRefreshLayout) findView(R.id.refreshLayout);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(view -> finish());

        swTravel.setOnCheckedChangeListener((compoundButton, b) -> {
            isPrivate = b;
            orderItemAdapter.setNewData(new ArrayList<>());
            onRefresh();
        });

        // The tab index is the radio button's position in rgTravel and is sent as the status.
        rgTravel.setOnCheckedChangeListener((radioGroup, i) -> {
            int position = 0;
            for (int j = 0; j < rgTravel.getChildCount(); j++) {
                RadioButton radioButton = (RadioButton) rgTravel.getChildAt(j);
                if (radioButton.getId() == i) {
                    radioButton.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                    position = j;
                } else {
                    radioButton.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_1));
                }
            }
            viewAnimationHelper.startAnimation(position);
            if (position != orderStateType) {
                orderStateType = position;
                orderItemAdapter.setNewData(new ArrayList<>());
                onRefresh();
            }
        });
        for (int j = 0; j < rgTravel.getChildCount(); j++) {
            RadioButton radioButton = (RadioButton) rgTravel.getChildAt(j);
            radioButton.setTextColor(ContextCompat.getColor(context, j == orderStateType
                    ? R.color.red_0 : com.lib.app.core.R.color.black_1));
        }
        viewAnimationHelper = new ViewAnimationHelper(context, viewTab, 5f, AndroidUtils.px2dp(context, HSApplication.screenWidth / 5));

        // Reloads 800 ms after typing stops; skip(1) drops the value emitted on subscribe.
        addSubscribe(RxTextView.textChanges(etName)
                .debounce(800, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> onRefresh())
        );

        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        orderItemAdapter = new IntlFlightOrderItemAdapter(new ArrayList<>());
        orderItemAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_order)));
        orderItemAdapter.setOnLoadMoreListener(this, rvIntlFlightOrder);
        orderItemAdapter.isUseEmpty(false);
        orderItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            IntlFlightOrderItemEntity item = (IntlFlightOrderItemEntity) adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_container:
                    ARouterCenter.toIntlFlightOrderDetails(0, item.getID(), isPrivate ? 1 : 0);
                    break;
                case R.id.tv_cancel:
                    new AlertDialog(context, R.string.alert_cancel_order)
                            .setListener(() -> mPresenter.cancelOrder(item.getID()))
                            .build();
                    break;
                case R.id.tv_submit:
                    new AlertDialog(context, R.string.alert_submit_order)
                            .setListener(() -> mPresenter.submitOrder(item, false))
                            .build();
                    break;
                case R.id.tv_submit_pay:
                    new AlertDialog(context, R.string.alert_submit_order)
                            .setListener(() -> mPresenter.submitOrder(item, true))
                            .build();
                    break;
                case R.id.tv_pay:
                    skipToPay(item);
                    break;
                default:
                    break;
            }
        });

        rvIntlFlightOrder.setLayoutManager(new LinearLayoutManager(context));
        rvIntlFlightOrder.setAdapter(orderItemAdapter);
    }

    @Override
    protected void initData() {
        initFilter(6);
        boolean enablePrivate = Hawk.get("EnablePrivate", false);
        swTravel.setVisibility(enablePrivate ? View.VISIBLE : View.GONE);
        isPrivate = enablePrivate && getIntent().getBooleanExtra("isPrivate", false);
        swTravel.setChecked(isPrivate);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        mPresenter.getFlightOrderList(orderStateType, pageIndex, filter, false);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        mPresenter.getFlightOrderList(orderStateType, pageIndex, filter, true);
    }

    @Override
    public void getFlightOrderListSuccess(List<IntlFlightOrderItemEntity> list, int pageIndex, boolean isLoadMore) {
        this.pageIndex = pageIndex;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (orderItemAdapter != null) {
            List<IntlFlightOrderItemEntity> orders = new ArrayList<>();
            if (isLoadMore) {
                orders.addAll(orderItemAdapter.getData());
                orderItemAdapter.loadMoreComplete();
            }
            orders.addAll(list);
            // An order already shown on an earlier page is kept once, the first time it appears.
            addSubscribe(Observable.fromIterable(orders).distinct(entity -> entity.getID() != null ? entity.getID() : "")
                    .toList().subscribe(ordersList -> orderItemAdapter.setNewData(ordersList)));
            // a page shorter than 30 items means there is nothing more to load
            if (list.size() < 30) {
                orderItemAdapter.loadMoreEnd();
            }
            orderItemAdapter.isUseEmpty(true);
        }
    }

    @Override
    public void getFlightOrderListFailed(boolean isLoadMore) {
        if (orderItemAdapter != null) {
            orderItemAdapter.isUseEmpty(true);
            orderItemAdapter.notifyDataSetChanged();
            if (isLoadMore) {
                orderItemAdapter.loadMoreFail();
            }
        }
    }

    /**
     * After a successful submit the list reloads; "submit and pay" then goes on to payment with
     * the row's total.
     */
    @Override
    public void submitOrderSuccess(boolean isSubmit, IntlFlightOrderItemEntity item, boolean isPay) {
        if (isSubmit) {
            onRefresh();
            if (isPay) {
                skipToPay(item);
            }
        } else {
            ToastUtils.showShort(R.string.show_submit_fail);
        }
    }

    @Override
    public void cancelOrderSuccess(boolean isSuccess) {
        if (isSuccess) {
            onRefresh();
        } else {
            ToastUtils.showShort(R.string.show_cancel_fail);
        }
    }

    private void skipToPay(IntlFlightOrderItemEntity item) {
        ARouterCenter.toSDKPay(6, item.getID(), item.getTotalPrice(), false, null);
    }

    /**
     * Any posted event (a payment, a change on the details screen) reloads the list.
     */
    @Override
    protected void onEventListener(MessageEvent event) {
        super.onEventListener(event);
        if (swipeRefreshView != null) {
            onRefresh();
        }
    }

    class IntlFlightOrderItemAdapter extends BaseQuickAdapter<IntlFlightOrderItemEntity, BaseViewHolder> {

        private IntlFlightOrderItemAdapter(@Nullable List<IntlFlightOrderItemEntity> data) {
            super(R.layout.adapter_order_intl_flight_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntlFlightOrderItemEntity item) {
            ButtonInfoEntity btnInfo = item.getPageBtnInfo();
            helper.setText(R.id.tv_total_price, StrUtil.showPriceToStr(item.getTotalPrice()))
                    .setText(R.id.tv_state, item.getOrderStatusDesc())
                    .setText(R.id.tv_book_date, StrUtil.appendTo(context, R.string.order_book_time, HsUtil.getBookDateStr(item.getOrderDate())))
                    .setText(R.id.tv_route, item.getRoute())
                    .setText(R.id.tv_date, DateUtils.convertForStr(item.getDepartureDate(), "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tv_flight_no, item.getFlightNo())
                    .setText(R.id.tv_passenger_name, StrUtil.appendTo(context, R.string.opportunity_person, item.getPassenger()))
                    .setText(R.id.tv_booker_name, StrUtil.appendTo(context, R.string.booker_name, item.getBookerName()))
                    .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.getBookerName()))
                    .setGone(R.id.tv_cancel, btnInfo != null && btnInfo.isAllowCancel())
                    .setGone(R.id.tv_submit, btnInfo != null && btnInfo.isAllowSubmit())
                    .setGone(R.id.tv_submit_pay, btnInfo != null && btnInfo.isAllowPayAndSubmit())
                    .setGone(R.id.tv_pay, btnInfo != null && btnInfo.isAllowPay());

            helper.addOnClickListener(R.id.ll_container)
                    .addOnClickListener(R.id.tv_cancel)
                    .addOnClickListener(R.id.tv_submit)
                    .addOnClickListener(R.id.tv_submit_pay)
                    .addOnClickListener(R.id.tv_pay);

            // show the booking date header only when it differs from the previous item's
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            IntlFlightOrderItemEntity lastItem = position > 0 ? getItem(position - 1) : null;
            helper.setGone(R.id.ll_book_date, position == 0 || lastItem == null
                    || !HsUtil.isBookDateSame(item.getOrderDate(), lastItem.getOrderDate()));
        }
    }
}
