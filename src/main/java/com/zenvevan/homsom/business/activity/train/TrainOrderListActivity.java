package com.zenvevan.homsom.business.activity.train;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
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
import com.zenvevan.homsom.business.contract.train.TrainOrderListContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderItemEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderRouteEntity;
import com.zenvevan.homsom.business.presenter.train.TrainOrderListPresenter;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 火车票订单列表
 * <p>
 * Paged list of train orders with five status tabs. Rows open the order details
 * (/train/orderdetails), cancel the order or pay it (payment business type 10).
 */
public class TrainOrderListActivity extends BaseOrderListActivity<TrainOrderListPresenter>
        implements TrainOrderListContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.sw_travel)
    Switch swTravel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_order_all)
    RadioButton rbOrderAll;
    @BindView(R.id.rb_order_pending)
    RadioButton rbOrderPending;
    @BindView(R.id.rb_order_in_hand)
    RadioButton rbOrderInHand;
    @BindView(R.id.rb_order_complete)
    RadioButton rbOrderComplete;
    @BindView(R.id.rb_order_cancel)
    RadioButton rbOrderCancel;
    @BindView(R.id.rg_travel)
    RadioGroup rgTravel;
    @BindView(R.id.view_tab)
    View viewTab;
    @BindView(R.id.rv_train_order)
    RecyclerView rvTrainOrder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;

    private ViewAnimationHelper viewAnimationHelper;

    private TrainOrderItemAdapter orderItemAdapter;

    @Override
    protected TrainOrderListPresenter createPresenter() {
        return new TrainOrderListPresenter();
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_train_order_list;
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

        orderItemAdapter = new TrainOrderItemAdapter(new ArrayList<>());
        orderItemAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_order)));
        orderItemAdapter.setOnLoadMoreListener(this, rvTrainOrder);
        orderItemAdapter.isUseEmpty(false);
        orderItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            TrainOrderItemEntity item = (TrainOrderItemEntity) adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_container:
                    ARouterCenter.toTraintOrderDetails(0, item.getOrderID(), isPrivate ? 1 : 0);
                    break;
                case R.id.tv_cancel:
                    new AlertDialog(context, R.string.alert_cancel_order)
                            .setListener(() -> mPresenter.cancelOrder(item.getOrderID()))
                            .build();
                    break;
                case R.id.tv_pay:
                    ARouterCenter.toSDKPay(10, item.getOrderID(), item.getTotalPrice(), false, null);
                    break;
                default:
                    break;
            }
        });

        rvTrainOrder.setLayoutManager(new LinearLayoutManager(context));
        rvTrainOrder.setAdapter(orderItemAdapter);
    }

    @Override
    protected void initData() {
        initFilter(10);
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
        mPresenter.getTrainOrderList(orderStateType, pageIndex, filter, false);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        mPresenter.getTrainOrderList(orderStateType, pageIndex, filter, true);
    }

    @Override
    public void getTrainOrderListSuccess(List<TrainOrderItemEntity> list, int pageIndex, boolean isLoadMore) {
        this.pageIndex = pageIndex;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (orderItemAdapter != null) {
            List<TrainOrderItemEntity> orders = new ArrayList<>();
            if (isLoadMore) {
                orders.addAll(orderItemAdapter.getData());
                orderItemAdapter.loadMoreComplete();
            }
            orders.addAll(list);
            // getOrderID never returns null, so it can key the de-duplication directly.
            addSubscribe(Observable.fromIterable(orders).distinct(TrainOrderItemEntity::getOrderID)
                    .toList().subscribe(ordersList -> orderItemAdapter.setNewData(ordersList)));
            // a page shorter than 30 items means there is nothing more to load
            if (list.size() < 30) {
                orderItemAdapter.loadMoreEnd();
            }
            orderItemAdapter.isUseEmpty(true);
        }
    }

    @Override
    public void getTrainOrderListFailed(boolean isLoadMore) {
        if (orderItemAdapter != null) {
            orderItemAdapter.isUseEmpty(true);
            orderItemAdapter.notifyDataSetChanged();
            if (isLoadMore) {
                orderItemAdapter.loadMoreFail();
            }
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

    /**
     * Any posted event (a payment, a cancel or change on the details screen) reloads the list.
     */
    @Override
    protected void onEventListener(MessageEvent event) {
        super.onEventListener(event);
        if (swipeRefreshView != null) {
            onRefresh();
        }
    }

    class TrainOrderItemAdapter extends BaseQuickAdapter<TrainOrderItemEntity, BaseViewHolder> {

        private TrainOrderItemAdapter(@Nullable List<TrainOrderItemEntity> data) {
            super(R.layout.adapter_order_train_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainOrderItemEntity item) {
            ButtonInfoEntity btnInfo = item.getPageBtnInfo();
            helper.setText(R.id.tv_total_price, StrUtil.showPriceToStr(item.getTotalPrice()))
                    .setText(R.id.tv_state, item.getOrderStatusDesc())
                    .setText(R.id.tv_book_date, StrUtil.appendTo(context, R.string.order_book_time, HsUtil.getBookDateStr(item.getCreateDate())))
                    .setGone(R.id.tv_cancel, btnInfo.isAllowCancel())
                    .setGone(R.id.tv_pay, btnInfo.isAllowPay())
                    .setText(R.id.tv_booker_name, StrUtil.appendTo(context, R.string.booker_name, item.getBookerName()))
                    .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.getBookerName()));

            LinearLayout llRouteContainer = helper.getView(R.id.ll_route_container);
            // Recycled rows keep their old route views, so the container is emptied first.
            llRouteContainer.removeAllViews();
            for (int i = 0; i < item.getRoutes().size(); i++) {
                llRouteContainer.addView(buildRouteView(i, item.getRoutes().get(i), item));
            }

            helper.addOnClickListener(R.id.ll_container)
                    .addOnClickListener(R.id.tv_cancel)
                    .addOnClickListener(R.id.tv_pay);

            // show the booking date header only when it differs from the previous item's
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            TrainOrderItemEntity lastItem = position > 0 ? getItem(position - 1) : null;
            helper.setGone(R.id.ll_book_date, position == 0 || lastItem == null
                    || !HsUtil.isBookDateSame(item.getCreateDate(), lastItem.getCreateDate()));
        }

        /**
         * One route row: stations, train code with departure time, and the passengers; an order
         * that came from a ticket change (it has an origin order) gets the "change" tag.
         */
        private View buildRouteView(int position, TrainOrderRouteEntity route, TrainOrderItemEntity order) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_train_route_item, null);
            FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_route_name);
            TextView tvDate = view.findViewById(R.id.tv_date);
            TextView tvPassenger = view.findViewById(R.id.tv_passenger_name);

            tvDate.setText(StrUtil.appendTo(route.getTrainCode() + " " + route.getDepartTimeYMDHM()));
            tvPassenger.setText(StrUtil.appendTo(context, R.string.passenger, order.getNames()));

            flexboxLayout.removeAllViews();
            AndroidUtils.setFlexboxStr(context, flexboxLayout, route.getDepartStationName() + " - " + route.getArrivalStationName(), 2);
            if (StrUtil.isNotEmpty(order.getOriginOrderID())) {
                flexboxLayout.addView(AndroidUtils.getTagView(context, com.lib.app.core.R.color.orange_3, R.string.change));
            }
            view.findViewById(R.id.v_top).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            return view;
        }
    }
}
