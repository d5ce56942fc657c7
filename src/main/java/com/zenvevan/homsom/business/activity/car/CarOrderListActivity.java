package com.zenvevan.homsom.business.activity.car;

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

import butterknife.BindView;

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
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity;
import com.zenvevan.homsom.business.contract.car.CarOrderListContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.car.CarCancelResult;
import com.zenvevan.homsom.business.data.entity.car.CarOrderItemEntity;
import com.zenvevan.homsom.business.presenter.car.CarOrderListPresenter;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 用车订单列表, with six status tabs (all, to confirm, upcoming, on the way, completed,
 * cancelled). orderStateType, isPrivate, pageIndex and filter come from BaseOrderListActivity and
 * are sent with every list request; rows open the car order details, cancel or pay (type 14).
 */
public class CarOrderListActivity extends BaseOrderListActivity<CarOrderListPresenter>
        implements CarOrderListContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.sw_travel)
    Switch swTravel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_order_all)
    RadioButton rbOrderAll;
    @BindView(R.id.rb_order_pending_confirm)
    RadioButton rbOrderPendingConfirm;
    @BindView(R.id.rb_order_pending_trip)
    RadioButton rbOrderPendingTrip;
    @BindView(R.id.rb_order_in_trip)
    RadioButton rbOrderInTrip;
    @BindView(R.id.rb_order_complete)
    RadioButton rbOrderComplete;
    @BindView(R.id.rb_order_cancel)
    RadioButton rbOrderCancel;
    @BindView(R.id.rg_travel)
    RadioGroup rgTravel;
    @BindView(R.id.view_tab)
    View viewTab;
    @BindView(R.id.rv_car_order)
    RecyclerView rvCarOrder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;

    private ViewAnimationHelper viewAnimationHelper;

    private CarOrderItemAdapter orderItemAdapter;

    @Override
    protected CarOrderListPresenter createPresenter() {
        return new CarOrderListPresenter();
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_car_order_list;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(view -> finish());

        // Switching between private and business travel empties the list at once so rows of the
        // other kind are not shown while the reload runs.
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

        // One slot per tab: six tabs, each a sixth of the screen width.
        viewAnimationHelper = new ViewAnimationHelper(context, viewTab, 6f, AndroidUtils.px2dp(context, HSApplication.screenWidth / 6));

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

        orderItemAdapter = new CarOrderItemAdapter(new ArrayList<>());
        orderItemAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_order)));
        orderItemAdapter.setOnLoadMoreListener(this, rvCarOrder);
        // The empty view stays off until the first answer, so "no orders" does not flash.
        orderItemAdapter.isUseEmpty(false);
        orderItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            CarOrderItemEntity item = (CarOrderItemEntity) adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_container:
                    ARouterCenter.toCarOrderDetails(0, item.getId(), isPrivate ? 1 : 0);
                    break;
                case R.id.tv_cancel:
                    new AlertDialog(context, R.string.alert_cancel_order)
                            .setListener(() -> mPresenter.cancelOrder(item.getId()))
                            .build();
                    break;
                case R.id.tv_pay:
                    ARouterCenter.toSDKPay(14, item.getId(), item.getTotalPrice(), false, null);
                    break;
                default:
                    break;
            }
        });

        rvCarOrder.setLayoutManager(new LinearLayoutManager(context));
        rvCarOrder.setAdapter(orderItemAdapter);
    }

    @Override
    protected void initData() {
        initFilter(14);
        // The private-travel switch only shows when the stored EnablePrivate flag is set.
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
        mPresenter.getCarOrderList(orderStateType, pageIndex, filter, false);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        mPresenter.getCarOrderList(orderStateType, pageIndex, filter, true);
    }

    @Override
    public void getCarOrderListSuccess(List<CarOrderItemEntity> list, int pageIndex, boolean isLoadMore) {
        // The presenter returns the page it asked for; the next load-more continues from it.
        this.pageIndex = pageIndex;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (orderItemAdapter != null) {
            List<CarOrderItemEntity> orders = new ArrayList<>();
            if (isLoadMore) {
                orders.addAll(orderItemAdapter.getData());
                orderItemAdapter.loadMoreComplete();
            }
            orders.addAll(list);
            // Orders already shown on an earlier page are kept once, the first time they appear.
            addSubscribe(Observable.fromIterable(orders).distinct(entity -> entity.getId() != null ? entity.getId() : "")
                    .toList().subscribe(ordersList -> orderItemAdapter.setNewData(ordersList)));
            // a page shorter than 30 items means there is nothing more to load
            if (list.size() < 30) {
                orderItemAdapter.loadMoreEnd();
            }
            orderItemAdapter.isUseEmpty(true);
        }
    }

    @Override
    public void getCarOrderListFailed(boolean isLoadMore) {
        if (orderItemAdapter != null) {
            orderItemAdapter.isUseEmpty(true);
            orderItemAdapter.notifyDataSetChanged();
            if (isLoadMore) {
                orderItemAdapter.loadMoreFail();
            }
        }
    }

    /**
     * The server answered the cancel; a fee, when charged, is shown with the confirmation.
     */
    @Override
    public void cancelOrderSuccess(CarCancelResult carCancelResult) {
        if (carCancelResult != null && carCancelResult.getCancelFee() > 0) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.car_cancel_fee,
                    StrUtil.doubleToStr(carCancelResult.getCancelFee())));
        } else {
            ToastUtils.showShort(R.string.show_cancel_success);
        }
        onRefresh();
    }

    /**
     * Any posted event (a payment, a cancel on the details screen) reloads the list.
     */
    @Override
    protected void onEventListener(MessageEvent event) {
        super.onEventListener(event);
        if (swipeRefreshView != null) {
            onRefresh();
        }
    }

    class CarOrderItemAdapter extends BaseQuickAdapter<CarOrderItemEntity, BaseViewHolder> {

        private CarOrderItemAdapter(@Nullable List<CarOrderItemEntity> data) {
            super(R.layout.adapter_order_car_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarOrderItemEntity item) {
            ButtonInfoEntity btnInfo = item.getPageBtnInfo();
            helper.setText(R.id.tv_total_price, StrUtil.showPriceToStr(item.getTotalPrice()))
                    .setText(R.id.tv_state, item.getOrderStatusDesc())
                    .setText(R.id.tv_book_date, StrUtil.appendTo(context, R.string.order_book_time, HsUtil.getBookDateStr(item.getOrderDate())))
                    .setText(R.id.tv_order_type, item.getOrderTypeDesc())
                    .setGone(R.id.tv_order_type, StrUtil.isNotEmpty(item.getOrderTypeDesc()))
                    .setText(R.id.tv_route, item.getRoute())
                    .setText(R.id.tv_depart_time, StrUtil.appendTo(context, R.string.time_car, item.getDepartureTime()))
                    .setText(R.id.tv_passenger_name, StrUtil.appendTo(context, R.string.travel_personnel, item.getPassenger()))
                    .setGone(R.id.tv_cancel, btnInfo != null && btnInfo.isAllowCancel())
                    .setGone(R.id.tv_pay, btnInfo != null && btnInfo.isAllowPay())
                    .setText(R.id.tv_booker_name, StrUtil.appendTo(context, R.string.booker_name, item.getBookerName()))
                    .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.getBookerName()));
            helper.addOnClickListener(R.id.ll_container)
                    .addOnClickListener(R.id.tv_cancel)
                    .addOnClickListener(R.id.tv_pay);

            // show the booking date header only when it differs from the previous item's
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            CarOrderItemEntity lastItem = position > 0 ? getItem(position - 1) : null;
            helper.setGone(R.id.ll_book_date, position == 0 || lastItem == null
                    || !HsUtil.isBookDateSame(item.getOrderDate(), lastItem.getOrderDate()));
        }
    }
}
