/*
 * Shows the user's car orders as a paged, pull-to-refresh list and acts on single rows. initEvent
 * builds the row adapter and its click handling, then hands the adapter and the bound views to
 * initOrderList in the base class. initData starts loading through loadOrders. Refresh and
 * load-more ask the presenter for a page using the base-class state. The presenter answers through
 * getCarOrderListSuccess or getCarOrderListFailed, which pass the result to showOrders or
 * showOrdersFailed. A successful cancel shows a toast and reloads the list from the first page.
 */
package com.zenvevan.homsom.business.activity.car;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity;
import com.zenvevan.homsom.business.contract.car.CarOrderListContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.car.CarCancelResult;
import com.zenvevan.homsom.business.data.entity.car.CarOrderItemEntity;
import com.zenvevan.homsom.business.presenter.car.CarOrderListPresenter;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车订单列表, with six status tabs (all, to confirm, upcoming, on the way, completed,
 * cancelled). orderStateType, isPrivate, pageIndex and filter come from BaseOrderListActivity and
 * are sent with every list request; rows open the car order details, cancel or pay (type 14).
 */
public class CarOrderListActivity extends BaseOrderListActivity<CarOrderListPresenter>
        implements CarOrderListContract.View {

    /**
     * These views are injected by Butter Knife from the ids shown. All of them go to initOrderList
     * together in initEvent.
     */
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

    /**
     * Created in initEvent, so it is null before that call.
     */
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
        // The adapter starts with an empty list; order rows reach it later through the base-class
        // list handling.
        orderItemAdapter = new CarOrderItemAdapter(new ArrayList<>());
        orderItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A second tap in quick succession is ignored, so one tap cannot open two screens or
            // two cancel dialogs.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            CarOrderItemEntity item = (CarOrderItemEntity) adapter.getItem(position);
            // getItem gives null for a position outside the data, for example a stale position.
            // Such a tap does nothing.
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_container:
                    // isPrivate is sent as 1 or 0, so the details screen follows the list's
                    // isPrivate setting.
                    ARouterCenter.toCarOrderDetails(0, item.getId(), isPrivate ? 1 : 0);
                    break;
                case R.id.tv_cancel:
                    // The cancel request is sent only when the user confirms the dialog. The
                    // presenter's answer comes back in cancelOrderSuccess.
                    new AlertDialog(context, R.string.alert_cancel_order)
                            .setListener(() -> mPresenter.cancelOrder(item.getId()))
                            .build();
                    break;
                case R.id.tv_pay:
                    // This is the same 14 that initData passes to loadOrders. The pay screen gets
                    // the order id and its total price.
                    ARouterCenter.toSDKPay(14, item.getId(), item.getTotalPrice(), false, null);
                    break;
                default:
                    break;
            }
        });

        // The child-click listener is set before the adapter goes to initOrderList, so rows
        // respond from the first load.
        initOrderList(llActionbarBack, swTravel, rgTravel, viewTab, etName, swipeRefreshView, rvCarOrder, orderItemAdapter);
    }

    @Override
    protected void initData() {
        loadOrders(14, swTravel);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The spinner stops at once rather than when data arrives. pageIndex is then reset so the
        // request asks for page 1.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        // isLoadMore false marks a full reload. The presenter echoes the flag back through
        // getCarOrderListSuccess or getCarOrderListFailed.
        mPresenter.getCarOrderList(orderStateType, pageIndex, filter, false);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // pageIndex is not changed here; the request uses whatever value the field holds.
        // isLoadMore true tells the callbacks this is a next-page request.
        mPresenter.getCarOrderList(orderStateType, pageIndex, filter, true);
    }

    @Override
    public void getCarOrderListSuccess(List<CarOrderItemEntity> list, int pageIndex, boolean isLoadMore) {
        // getId is passed as the function showOrders uses to identify each order.
        showOrders(list, pageIndex, isLoadMore, CarOrderItemEntity::getId);
    }

    @Override
    public void getCarOrderListFailed(boolean isLoadMore) {
        showOrdersFailed(isLoadMore);
    }

    /**
     * The server answered the cancel; a fee, when charged, is shown with the confirmation.
     */
    @Override
    public void cancelOrderSuccess(CarCancelResult carCancelResult) {
        // Only a fee above zero gets the fee message; a null result or a fee of 0 shows the plain
        // success text. For example, a fee of 12.5 is formatted by doubleToStr and inserted into
        // car_cancel_fee.
        if (carCancelResult != null && carCancelResult.getCancelFee() > 0) {
            ToastUtils.showShort(AndroidUtils.getStr(context, R.string.car_cancel_fee,
                    StrUtil.doubleToStr(carCancelResult.getCancelFee())));
        } else {
            ToastUtils.showShort(R.string.show_cancel_success);
        }
        // The list reloads from page 1 so the cancelled order shows its new state and buttons.
        onRefresh();
    }

    /**
     * Binds one order row; convert runs for each row as it is bound during scrolling.
     */
    class CarOrderItemAdapter extends BaseQuickAdapter<CarOrderItemEntity, BaseViewHolder> {

        private CarOrderItemAdapter(@Nullable List<CarOrderItemEntity> data) {
            super(R.layout.adapter_order_car_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarOrderItemEntity item) {
            ButtonInfoEntity btnInfo = item.getPageBtnInfo();
            // setGone shows a view when its flag is true and hides it otherwise. So cancel and pay
            // appear only when the row's button info allows them, and a null pageBtnInfo hides
            // both.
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
            // Registering these ids sends their taps to the item-child listener set in initEvent.
            helper.addOnClickListener(R.id.ll_container)
                    .addOnClickListener(R.id.tv_cancel)
                    .addOnClickListener(R.id.tv_pay);

            // show the booking date header only when it differs from the previous item's
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            // Layout positions also count header views, so position is the data index. For
            // example, with one header the row at layout position 3 is item 2 and is compared with
            // item 1.
            CarOrderItemEntity lastItem = position > 0 ? getItem(position - 1) : null;
            // The first item always shows its date header.
            helper.setGone(R.id.ll_book_date, position == 0 || lastItem == null
                    || !HsUtil.isBookDateSame(item.getOrderDate(), lastItem.getOrderDate()));
        }
    }
}
