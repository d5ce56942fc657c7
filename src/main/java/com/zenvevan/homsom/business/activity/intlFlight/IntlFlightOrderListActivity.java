/*
 * Lists international flight orders a page at a time and turns taps on a row into navigation or
 * order actions. initView finds the screen's own views. initEvent builds the adapter and its
 * child-click handler and hands them all to the base class through initOrderList, and initData
 * starts the first load. The presenter answers through the contract callbacks: list results go to
 * showOrders or showOrdersFailed in the base class, and a successful submit or cancel reloads from
 * page one. orderStateType, pageIndex, filter and isPrivate are read here but kept in the base
 * class.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity;
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightOrderListContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightOrderItemEntity;
import com.zenvevan.homsom.business.presenter.intlFlight.IntlFlightOrderListPresenter;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Found by ID in initView rather than bound, so all seven stay null until it runs; they are
     * passed to initOrderList, so the lookup must come first.
     */
    LinearLayout llActionbarBack;
    Switch swTravel;
    EditText etName;
    RadioGroup rgTravel;
    View viewTab;
    RecyclerView rvIntlFlightOrder;
    SwipeRefreshLayout swipeRefreshView;

    /**
     * Created in initEvent with an empty list; rows arrive later through showOrders.
     */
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
        orderItemAdapter = new IntlFlightOrderItemAdapter(new ArrayList<>());
        // Child clicks fire only for the views registered with addOnClickListener in convert, so a
        // new button needs its ID there and a case here.
        orderItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops a second tap that comes too soon, so one double tap cannot open two dialogs or
            // start two requests.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            IntlFlightOrderItemEntity item = (IntlFlightOrderItemEntity) adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_container:
                    // The last argument tells the details screen whether the list is in
                    // private-travel mode: 1 when isPrivate is set, otherwise 0.
                    ARouterCenter.toIntlFlightOrderDetails(0, item.getID(), isPrivate ? 1 : 0);
                    break;
                case R.id.tv_cancel:
                    // Cancel and both submit actions reach the presenter only after the user
                    // confirms the dialog; paying goes straight to payment with no dialog.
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

        // Hands the views and the adapter to the base class; the adapter already carries its click
        // listener at this point.
        initOrderList(llActionbarBack, swTravel, rgTravel, viewTab, etName, swipeRefreshView, rvIntlFlightOrder, orderItemAdapter);
    }

    @Override
    protected void initData() {
        loadOrders(6, swTravel);
    }

    @Override
    public void onRefresh() {
        // Runs the base refresh first, then hides the pull indicator at once and asks again for
        // page 1 with isLoadMore false, so the reply replaces the list instead of being appended.
        super.onRefresh();
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        mPresenter.getFlightOrderList(orderStateType, pageIndex, filter, false);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Requests the page that pageIndex holds after the base call, with isLoadMore true so the
        // result is added to the rows already shown.
        mPresenter.getFlightOrderList(orderStateType, pageIndex, filter, true);
    }

    @Override
    public void getFlightOrderListSuccess(List<IntlFlightOrderItemEntity> list, int pageIndex, boolean isLoadMore) {
        showOrders(list, pageIndex, isLoadMore, IntlFlightOrderItemEntity::getID);
    }

    @Override
    public void getFlightOrderListFailed(boolean isLoadMore) {
        showOrdersFailed(isLoadMore);
    }

    /**
     * After a successful submit the list reloads; "submit and pay" then goes on to payment with
     * the row's total.
     */
    @Override
    public void submitOrderSuccess(boolean isSubmit, IntlFlightOrderItemEntity item, boolean isPay) {
        // isSubmit false means the submit did not go through, so only a toast is shown and the
        // list is not reloaded.
        if (isSubmit) {
            // The reload is requested first; payment then uses the item passed back from the
            // presenter, so the amount is the row's total as it was before the reload.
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
        // A failed cancel leaves the list as it is and only shows a toast.
        if (isSuccess) {
            onRefresh();
        } else {
            ToastUtils.showShort(R.string.show_cancel_fail);
        }
    }

    private void skipToPay(IntlFlightOrderItemEntity item) {
        // Payment gets the order ID and the row's total price; the same route serves both the pay
        // button and submit-and-pay.
        ARouterCenter.toSDKPay(6, item.getID(), item.getTotalPrice(), false, null);
    }

    /**
     * An inner class, so convert can use the activity's context; it binds one order row and
     * registers the child views that can be clicked.
     */
    class IntlFlightOrderItemAdapter extends BaseQuickAdapter<IntlFlightOrderItemEntity, BaseViewHolder> {

        private IntlFlightOrderItemAdapter(@Nullable List<IntlFlightOrderItemEntity> data) {
            super(R.layout.adapter_order_intl_flight_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntlFlightOrderItemEntity item) {
            // With no button info, every action button is hidden; setGone shows a view only when
            // its condition is true.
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
            // position is the index in the data, not in the adapter. With one header view, the row
            // at layout position 3 is data item 2 and is compared with item 1.
            IntlFlightOrderItemEntity lastItem = position > 0 ? getItem(position - 1) : null;
            // The header shows on the first row and wherever the booking date changes. For
            // example, a second row booked on the same day as the first gets no header.
            helper.setGone(R.id.ll_book_date, position == 0 || lastItem == null
                    || !HsUtil.isBookDateSame(item.getOrderDate(), lastItem.getOrderDate()));
        }
    }
}
