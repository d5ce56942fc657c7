/*
 * Shows a paged list of flight refund orders on top of BaseOrderListActivity. initOrderList
 * receives the filter views, refresh layout, list and adapter, and showOrders displays each page.
 * A refresh resets pageIndex to 1, while load more sends the current pageIndex unchanged; both
 * pass orderStateType and filter to the presenter, which reports back through the success and
 * failure callbacks. Taps on a row's children go through one child-click listener, which either
 * opens the refund details or asks to confirm a cancel. A successful cancel triggers a refresh so
 * that the row's new status is reloaded.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.loopj.android.image.SmartImageView;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity;
import com.zenvevan.homsom.business.contract.flight.FlightRefundOrderListContract;
import com.zenvevan.homsom.business.data.entity.flight.FlightRefundOrderItemEntity;
import com.zenvevan.homsom.business.presenter.flight.FlightRefundOrderListPresenter;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票退票订单列表
 * <p>
 * Paged list of flight refund orders with the same five status tabs as the order lists. Rows
 * open the refund details (/flight/refunddetails); a refund still at status 1 can be cancelled
 * from its row. This screen has no generated view binding, so its own views are looked up in
 * initView; the filter views of the base class are bound by BaseOrderListActivity_ViewBinding.
 */
public class FlightRefundOrderListActivity extends BaseOrderListActivity<FlightRefundOrderListPresenter>
        implements FlightRefundOrderListContract.View {

    /**
     * These views are looked up by id in initView, not injected, so they stay null until initView
     * has run.
     */
    LinearLayout llActionbarBack;
    Switch swTravel;
    EditText etName;
    RadioGroup rgTravel;
    View viewTab;
    RecyclerView rvRefundOrder;
    SwipeRefreshLayout swipeRefreshView;

    private RefundOrderItemAdapter orderItemAdapter;

    @Override
    protected FlightRefundOrderListPresenter createPresenter() {
        return new FlightRefundOrderListPresenter();
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_refund_order_list;
    }

    @Override
    protected void initView() {
        // The base class initialises first; the lookups below cover only this screen's own ids.
        super.initView();
        llActionbarBack = (LinearLayout) findView(R.id.ll_actionbar_back);
        swTravel = (Switch) findView(R.id.sw_travel);
        etName = (EditText) findView(R.id.et_name);
        rgTravel = (RadioGroup) findView(R.id.rg_travel);
        viewTab = findView(R.id.view_tab);
        rvRefundOrder = (RecyclerView) findView(R.id.rv_flight_refund_order);
        swipeRefreshView = (SwipeRefreshLayout) findView(R.id.refreshLayout);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The adapter starts empty; rows arrive only after the presenter returns the first page.
        orderItemAdapter = new RefundOrderItemAdapter(new ArrayList<>());
        orderItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A second tap that comes too quickly is dropped, so a row cannot open the details or
            // the cancel dialog twice.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            FlightRefundOrderItemEntity item = (FlightRefundOrderItemEntity) adapter.getItem(position);
            // getItem gives null for a position outside the current data, for example a tap that
            // lands while the list is being replaced.
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_container:
                    // The third argument carries the private-trip switch of the list: 1 when
                    // isPrivate is set, else 0.
                    ARouterCenter.toFlightRefundDetails(0, item.getID(), isPrivate ? 1 : 0);
                    break;
                case R.id.tv_cancel:
                    // The cancel request is sent only after the user confirms the dialog, and its
                    // outcome comes back through cancelOrderSuccess.
                    new AlertDialog(context, R.string.alert_cancel_order)
                            .setListener(() -> mPresenter.cancelOrder(item.getID()))
                            .build();
                    break;
                default:
                    break;
            }
        });

        // This must run after the adapter and its click listener exist, because the adapter is
        // handed over here.
        initOrderList(llActionbarBack, swTravel, rgTravel, viewTab, etName, swipeRefreshView, rvRefundOrder, orderItemAdapter);
    }

    @Override
    protected void initData() {
        // Business type 12 labels the date filter as the refund application time.
        loadOrders(12, swTravel);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The swipe spinner is stopped at once rather than when the response arrives.
        swipeRefreshView.setRefreshing(false);
        // Page 1 with isLoadMore false makes the result replace the list instead of being appended
        // to it.
        pageIndex = 1;
        mPresenter.getFlightRefundOrderList(orderStateType, pageIndex, filter, false);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // pageIndex is not changed here; in this class only onRefresh sets it, back to 1.
        mPresenter.getFlightRefundOrderList(orderStateType, pageIndex, filter, true);
    }

    @Override
    public void getFlightRefundOrderListSuccess(List<FlightRefundOrderItemEntity> list, int pageIndex, boolean isLoadMore) {
        // The page is handed to the base class together with the getID getter, which gives the
        // same ID a row opens and cancels by.
        showOrders(list, pageIndex, isLoadMore, FlightRefundOrderItemEntity::getID);
    }

    @Override
    public void getFlightRefundOrderListFailed(boolean isLoadMore) {
        showOrdersFailed(isLoadMore);
    }

    @Override
    public void cancelOrderSuccess(boolean isSuccess) {
        // On success the list reloads from page 1, so the cancelled refund shows its new status
        // and loses its cancel button; on failure the list is left as it is.
        if (isSuccess) {
            ToastUtils.showShort(R.string.show_cancel_success);
            onRefresh();
        } else {
            ToastUtils.showShort(R.string.show_cancel_fail);
        }
    }

    /**
     * The adapter is a non-static inner class so that convert and buildSegmentView can use the
     * activity's context.
     */
    class RefundOrderItemAdapter extends BaseQuickAdapter<FlightRefundOrderItemEntity, BaseViewHolder> {

        private RefundOrderItemAdapter(@Nullable List<FlightRefundOrderItemEntity> data) {
            super(R.layout.adapter_order_flight_refund_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FlightRefundOrderItemEntity item) {
            // As on the refund details screen: the refunded amount is shown once the refund is
            // done (status 4), and only a refund at status 1 can still be cancelled.
            helper.setText(R.id.tv_state, item.getRefundStatusDesc())
                    .setText(R.id.tv_total_price, StrUtil.showPriceToStr(item.getRefundToGuestAmount()))
                    .setVisible(R.id.tv_total_price, item.getRefundStatus() == 4)
                    .setText(R.id.tv_book_date, StrUtil.appendTo(context, R.string.order_refund_apply_time, HsUtil.getBookDateStr(item.getRefundDate())))
                    .setText(R.id.tv_refund_no, StrUtil.appendTo(context, R.string.refund_order_number, item.getReFundNO()))
                    .setText(R.id.tv_ticket_no, StrUtil.appendTo(context, R.string.origin_ticket_no, item.getTicketNo()))
                    .setGone(R.id.tv_ticket_no, StrUtil.isNotEmpty(item.getTicketNo()))
                    .setText(R.id.tv_passenger_name, StrUtil.appendTo(context, R.string.opportunity_person, item.getPassengerName()))
                    .setText(R.id.tv_booker_name, StrUtil.appendTo(context, R.string.booker_name, item.getBookerName()))
                    .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.getBookerName()))
                    .setGone(R.id.tv_cancel, item.getRefundStatus() == 1);

            // The segment views are rebuilt on every bind, because a recycled row still holds the
            // segments of the order it showed before. An order with two segments gets two inflated
            // views, in list order.
            LinearLayout llSegmentContainer = helper.getView(R.id.ll_segment_container);
            llSegmentContainer.removeAllViews();
            // getSegments is read without a null check, so every entity must carry a list, which
            // may be empty.
            for (int i = 0; i < item.getSegments().size(); i++) {
                llSegmentContainer.addView(buildSegmentView(i, item.getSegments().get(i)));
            }

            // Both ids are routed to the child-click listener set in initEvent, which tells them
            // apart by view id.
            helper.addOnClickListener(R.id.ll_container)
                    .addOnClickListener(R.id.tv_cancel);

            // show the application date header only when it differs from the previous item's
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            // Subtracting the header count turns the layout position into a data index. For
            // example, with one header, layout position 3 is data item 2, and it is compared with
            // item 1.
            FlightRefundOrderItemEntity lastItem = position > 0 ? getItem(position - 1) : null;
            // setGone with true shows the header; the first data row always shows its date.
            helper.setGone(R.id.ll_book_date, position == 0 || lastItem == null
                    || !HsUtil.isBookDateSame(item.getRefundDate(), lastItem.getRefundDate()));
        }

        /**
         * One refunded segment: route with the "refund" tag, departure time, airline and flight
         * number. The passenger line of the shared segment view is not used here.
         */
        private View buildSegmentView(int position, FlightRefundOrderItemEntity.SegmentsEntity segment) {
            // The view is inflated without a parent, so the root layout params of the XML are not
            // applied when it is added to the container.
            View view = LayoutInflater.from(context).inflate(R.layout.view_flight_segment_item, null);
            FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_route_name);
            TextView tvDate = view.findViewById(R.id.tv_date);
            TextView tvFlightInfo = view.findViewById(R.id.tv_flight_info);
            SmartImageView smAir = view.findViewById(R.id.sm_air);

            tvDate.setText(segment.getDepartTimeYMDHM());
            smAir.setImageUrl(segment.getAirLineLogoUrl(), R.mipmap.img_error);
            // Airline A with flight number N gives "A | N"; with an empty airline only the flight
            // number is shown, with no separator.
            tvFlightInfo.setText(StrUtil.appendTo(segment.getAirLine(),
                    StrUtil.isNotEmpty(segment.getAirLine()) ? " | " : "", segment.getFlightNo()));
            view.findViewById(R.id.tv_passenger_name).setVisibility(View.GONE);

            flexboxLayout.removeAllViews();
            // The route text goes in first and the purple refund tag is added after it, so the tag
            // follows the route in the flexbox.
            AndroidUtils.setFlexboxStr(context, flexboxLayout, segment.getDepartureCityName() + " - " + segment.getArrivalCityName(), 2);
            flexboxLayout.addView(AndroidUtils.getTagView(context, com.lib.app.core.R.color.purple_1, R.string.refund));
            // The top divider is hidden on the first segment, so dividers appear only between
            // segments.
            view.findViewById(R.id.v_top).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            return view;
        }
    }
}
