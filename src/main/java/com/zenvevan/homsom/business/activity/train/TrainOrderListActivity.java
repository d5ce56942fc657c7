/*
 * Shows the train order list and leaves paging, filtering and tab handling to
 * BaseOrderListActivity. initEvent builds the row adapter and its click handling, then gives the
 * bound views and the adapter to initOrderList. Refresh and load-more ask the presenter for a page
 * using the state, page index and filter kept by the base class. The presenter's success and
 * failure callbacks go to showOrders and showOrdersFailed. A successful cancel reloads the list
 * from the first page. Rows are grouped under booking-date headers that appear only where the date
 * changes.
 */
package com.zenvevan.homsom.business.activity.train;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity;
import com.zenvevan.homsom.business.contract.train.TrainOrderListContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderItemEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderRouteEntity;
import com.zenvevan.homsom.business.presenter.train.TrainOrderListPresenter;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Created in initEvent, so this field is null before that call.
     */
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
        orderItemAdapter = new TrainOrderItemAdapter(new ArrayList<>());
        orderItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Quick repeated taps are dropped, so a single order cannot open two dialogs or two
            // payment pages.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            TrainOrderItemEntity item = (TrainOrderItemEntity) adapter.getItem(position);
            // The handler skips a position that no longer maps to an item, such as after the list
            // has changed.
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_container:
                    // The last argument is 1 when the base class's isPrivate flag is set,
                    // otherwise 0.
                    ARouterCenter.toTraintOrderDetails(0, item.getOrderID(), isPrivate ? 1 : 0);
                    break;
                case R.id.tv_cancel:
                    // The cancel request is sent only after the user confirms, and its result
                    // comes back through cancelOrderSuccess.
                    new AlertDialog(context, R.string.alert_cancel_order)
                            .setListener(() -> mPresenter.cancelOrder(item.getOrderID()))
                            .build();
                    break;
                case R.id.tv_pay:
                    // The payment is started with this row's order id and total price.
                    ARouterCenter.toSDKPay(10, item.getOrderID(), item.getTotalPrice(), false, null);
                    break;
                default:
                    break;
            }
        });

        // The adapter has to exist and have its listener set before it is handed to initOrderList.
        initOrderList(llActionbarBack, swTravel, rgTravel, viewTab, etName, swipeRefreshView, rvTrainOrder, orderItemAdapter);
    }

    @Override
    protected void initData() {
        loadOrders(10, swTravel);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The spinner is hidden straight away, so only the list reload shows progress.
        swipeRefreshView.setRefreshing(false);
        // The index is reset to 1 and isLoadMore is false, so the result is treated as a first
        // page rather than appended.
        pageIndex = 1;
        mPresenter.getTrainOrderList(orderStateType, pageIndex, filter, false);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // This uses pageIndex as it currently stands; this method never advances it.
        mPresenter.getTrainOrderList(orderStateType, pageIndex, filter, true);
    }

    @Override
    public void getTrainOrderListSuccess(List<TrainOrderItemEntity> list, int pageIndex, boolean isLoadMore) {
        // The order id getter is passed along with the page for the base class to use.
        showOrders(list, pageIndex, isLoadMore, TrainOrderItemEntity::getOrderID);
    }

    @Override
    public void getTrainOrderListFailed(boolean isLoadMore) {
        showOrdersFailed(isLoadMore);
    }

    @Override
    public void cancelOrderSuccess(boolean isSuccess) {
        // On failure a toast is shown and the list stays as it was.
        if (isSuccess) {
            onRefresh();
        } else {
            ToastUtils.showShort(R.string.show_cancel_fail);
        }
    }

    /**
     * It is an inner class so it can use the activity's context for inflating views and building
     * strings.
     */
    class TrainOrderItemAdapter extends BaseQuickAdapter<TrainOrderItemEntity, BaseViewHolder> {

        private TrainOrderItemAdapter(@Nullable List<TrainOrderItemEntity> data) {
            super(R.layout.adapter_order_train_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainOrderItemEntity item) {
            ButtonInfoEntity btnInfo = item.getPageBtnInfo();
            // In this adapter, setGone shows a view when its flag is true. So cancel and pay
            // appear only when the button info allows them, and the booker line only when a name
            // is present.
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
            // Each route gets its own row, and the index is passed so only the first row hides its
            // top divider.
            for (int i = 0; i < item.getRoutes().size(); i++) {
                llRouteContainer.addView(buildRouteView(i, item.getRoutes().get(i), item));
            }

            // Registering these child ids routes their taps to the listener set in initEvent.
            helper.addOnClickListener(R.id.ll_container)
                    .addOnClickListener(R.id.tv_cancel)
                    .addOnClickListener(R.id.tv_pay);

            // show the booking date header only when it differs from the previous item's
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            // Positions are counted from the data, not the layout. For example, with one header,
            // layout position 3 is data item 2, and it is compared with item 1. The first item
            // always shows its header.
            TrainOrderItemEntity lastItem = position > 0 ? getItem(position - 1) : null;
            helper.setGone(R.id.ll_book_date, position == 0 || lastItem == null
                    || !HsUtil.isBookDateSame(item.getCreateDate(), lastItem.getCreateDate()));
        }

        /**
         * One route row: stations, train code with departure time, and the passengers; an order
         * that came from a ticket change (it has an origin order) gets the "change" tag.
         */
        private View buildRouteView(int position, TrainOrderRouteEntity route, TrainOrderItemEntity order) {
            // The layout is inflated with no parent, and the caller adds it to the route
            // container.
            View view = LayoutInflater.from(context).inflate(R.layout.view_train_route_item, null);
            FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_route_name);
            TextView tvDate = view.findViewById(R.id.tv_date);
            TextView tvPassenger = view.findViewById(R.id.tv_passenger_name);

            tvDate.setText(StrUtil.appendTo(route.getTrainCode() + " " + route.getDepartTimeYMDHM()));
            tvPassenger.setText(StrUtil.appendTo(context, R.string.passenger, order.getNames()));

            // This clears any children the layout declared in the flexbox before the station text
            // is added.
            flexboxLayout.removeAllViews();
            AndroidUtils.setFlexboxStr(context, flexboxLayout, route.getDepartStationName() + " - " + route.getArrivalStationName(), 2);
            if (StrUtil.isNotEmpty(order.getOriginOrderID())) {
                flexboxLayout.addView(AndroidUtils.getTagView(context, com.lib.app.core.R.color.orange_3, R.string.change));
            }
            // The top divider is hidden on the first route and shown on each later one, so it only
            // separates routes.
            view.findViewById(R.id.v_top).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            return view;
        }
    }
}
