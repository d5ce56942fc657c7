/*
 * Shows the user's flight orders in a paged list with pull-to-refresh and tap actions on each row.
 * initEvent builds the row adapter with its child-click handler, then passes it and the bound
 * views to initOrderList in BaseOrderListActivity. initData asks for the first page. Requests go
 * through FlightOrderListPresenter using orderStateType, pageIndex and filter held by the base
 * class. Its list, failure and cancel results come back to the View callbacks here, and the rows
 * themselves are handed on to showOrders or showOrdersFailed.
 */
package com.zenvevan.homsom.business.activity.flight;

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
import com.loopj.android.image.SmartImageView;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity;
import com.zenvevan.homsom.business.contract.flight.FlightOrderListContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderItemEntity;
import com.zenvevan.homsom.business.presenter.flight.FlightOrderListPresenter;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票订单列表
 * <p>
 * Paged list of domestic flight orders with five status tabs (all, pending, in hand, complete,
 * cancelled). orderStateType, isPrivate, pageIndex and filter come from BaseOrderListActivity
 * and are sent with every list request; rows open the order details, cancel or pay.
 */
public class FlightOrderListActivity extends BaseOrderListActivity<FlightOrderListPresenter>
        implements FlightOrderListContract.View {

    /**
     * These views are bound by id from acty_flight_order_list and are only used here as arguments
     * to initOrderList.
     */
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
    @BindView(R.id.rv_flight_order)
    RecyclerView rvFlightOrder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;

    /**
     * Set in initEvent and then shared with the base class through initOrderList. It is null until
     * initEvent has run.
     */
    private FlightOrderItemAdapter orderItemAdapter;

    @Override
    protected FlightOrderListPresenter createPresenter() {
        return new FlightOrderListPresenter();
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_order_list;
    }

    /**
     * super.initEvent runs first. The adapter is then created and given its click handler, and
     * only then passed to initOrderList, so the base class receives an adapter that already
     * handles taps.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        orderItemAdapter = new FlightOrderItemAdapter(new ArrayList<>());
        orderItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A second tap arriving too soon after the previous one is dropped, so a double tap
            // cannot open two screens or two dialogs.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            FlightOrderItemEntity item = (FlightOrderItemEntity) adapter.getItem(position);
            // BaseQuickAdapter.getItem returns null for a position outside the current data, and
            // such taps are ignored.
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_container:
                    // isPrivate from the base class is passed on as 1 when true and 0 when false.
                    ARouterCenter.toFlightOrderDetails(0, item.getId(), isPrivate ? 1 : 0);
                    break;
                case R.id.tv_cancel:
                    // The cancel request is sent only when the dialog's listener fires, and its
                    // result arrives in cancelOrderSuccess.
                    new AlertDialog(context, R.string.alert_cancel_order)
                            .setListener(() -> mPresenter.cancelOrder(item.getId()))
                            .build();
                    break;
                case R.id.tv_pay:
                    // The order id and the row's total price are passed straight to the payment
                    // route as they were loaded in the list.
                    ARouterCenter.toSDKPay(1, item.getId(), item.getTotalPrice(), false, null);
                    break;
                default:
                    break;
            }
        });

        initOrderList(llActionbarBack, swTravel, rgTravel, viewTab, etName, swipeRefreshView, rvFlightOrder, orderItemAdapter);
    }

    @Override
    protected void initData() {
        loadOrders(1, swTravel);
    }

    /**
     * The spinner is hidden immediately rather than when the response arrives. pageIndex is reset
     * to 1, so a refresh always restarts from the first page whatever was loaded before.
     */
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
        // pageIndex is not changed in this class, so the request uses whatever value the base
        // class currently holds.
        mPresenter.getFlightOrderList(orderStateType, pageIndex, filter, true);
    }

    @Override
    public void getFlightOrderListSuccess(List<FlightOrderItemEntity> list, int pageIndex, boolean isLoadMore) {
        // Hands the rows to the base class together with getId as a function it can apply to each
        // order.
        showOrders(list, pageIndex, isLoadMore, FlightOrderItemEntity::getId);
    }

    @Override
    public void getFlightOrderListFailed(boolean isLoadMore) {
        showOrdersFailed(isLoadMore);
    }

    /**
     * On success the list is reloaded from page 1 through onRefresh, so the cancelled order shows
     * the state returned by the server. On failure only a toast appears and the list is left as it
     * is.
     */
    @Override
    public void cancelOrderSuccess(boolean isSuccess) {
        if (isSuccess) {
            onRefresh();
        } else {
            ToastUtils.showShort(R.string.show_cancel_fail);
        }
    }

    /**
     * This is an inner class rather than a static nested one, so it reads the activity's context
     * when formatting text and inflating segment views.
     */
    class FlightOrderItemAdapter extends BaseQuickAdapter<FlightOrderItemEntity, BaseViewHolder> {

        private FlightOrderItemAdapter(@Nullable List<FlightOrderItemEntity> data) {
            super(R.layout.adapter_order_flight_item, data);
        }

        /**
         * setGone shows a view when its flag is true. A missing button info therefore hides both
         * cancel and pay, and an empty booker name hides that line.
         */
        @Override
        protected void convert(BaseViewHolder helper, FlightOrderItemEntity item) {
            ButtonInfoEntity btnInfo = item.getPageBtnInfo();
            helper.setText(R.id.tv_total_price, StrUtil.showPriceToStr(item.getTotalPrice()))
                    .setText(R.id.tv_state, item.getOrderStatusDesc())
                    .setText(R.id.tv_book_date, StrUtil.appendTo(context, R.string.order_book_time, HsUtil.getBookDateStr(item.getOrderDate())))
                    .setGone(R.id.tv_cancel, btnInfo != null && btnInfo.isAllowCancel())
                    .setGone(R.id.tv_pay, btnInfo != null && btnInfo.isAllowPay())
                    .setText(R.id.tv_booker_name, StrUtil.appendTo(context, R.string.booker_name, item.getBookerName()))
                    .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.getBookerName()));

            LinearLayout llSegmentContainer = helper.getView(R.id.ll_segment_container);
            // Recycled rows keep their old segment views, so the container is emptied first.
            llSegmentContainer.removeAllViews();
            // The same change flag goes to every segment of the row. It is true whenever
            // getOriginBookingID is non-empty.
            for (int i = 0; i < item.getSegments().size(); i++) {
                llSegmentContainer.addView(buildSegmentView(i, item.getSegments().get(i),
                        StrUtil.isNotEmpty(item.getOriginBookingID())));
            }

            // Only these ids reach the OnItemChildClickListener set in initEvent. Taps elsewhere
            // in the row do nothing.
            helper.addOnClickListener(R.id.ll_container)
                    .addOnClickListener(R.id.tv_cancel)
                    .addOnClickListener(R.id.tv_pay);

            // show the booking date header only when it differs from the previous item's
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            // Subtracting the header count turns the holder's layout position into an index into
            // the data, so getItem(position - 1) is the order drawn directly above.
            FlightOrderItemEntity lastItem = position > 0 ? getItem(position - 1) : null;
            // Example: if isBookDateSame reports the orders in rows 2 and 3 as the same, row 3
            // hides its header and sits under row 2's. Row 0, or a row with no previous item,
            // always shows the header.
            helper.setGone(R.id.ll_book_date, position == 0 || lastItem == null
                    || !HsUtil.isBookDateSame(item.getOrderDate(), lastItem.getOrderDate()));
        }

        /**
         * One segment row: route, departure time, airline and flight number, and the passengers
         * of that segment; a change order gets the "change" tag after the route.
         */
        private View buildSegmentView(int position, FlightOrderItemEntity.SegmentsEntity segment, boolean isChange) {
            // Inflated with no parent, so the layout params on the item layout's root are ignored.
            // addView then applies the container's default params.
            View view = LayoutInflater.from(context).inflate(R.layout.view_flight_segment_item, null);
            FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_route_name);
            TextView tvDate = view.findViewById(R.id.tv_date);
            TextView tvFlightInfo = view.findViewById(R.id.tv_flight_info);
            TextView tvPassenger = view.findViewById(R.id.tv_passenger_name);
            SmartImageView smAir = view.findViewById(R.id.sm_air);

            tvDate.setText(segment.getDepartTimeYMDHM());
            smAir.setImageUrl(segment.getAirLineLogoUrl(), R.mipmap.img_error);
            // Example: airline A and flight 123 give "A | 123". An empty airline gives just "123"
            // with no leading separator.
            tvFlightInfo.setText(StrUtil.appendTo(segment.getAirLine(),
                    StrUtil.isNotEmpty(segment.getAirLine()) ? " | " : "", segment.getFlight()));
            tvPassenger.setText(StrUtil.appendTo(context, R.string.opportunity_person, segment.getPassengerNames()));

            flexboxLayout.removeAllViews();
            AndroidUtils.setFlexboxStr(context, flexboxLayout, segment.getDepartureCity() + " - " + segment.getArrivalCity(), 2);
            // The change tag is added after the route text, so it always appears at the end of the
            // route line.
            if (isChange) {
                flexboxLayout.addView(AndroidUtils.getTagView(context, com.lib.app.core.R.color.orange_3, R.string.change));
            }
            // Hidden only for the first segment, so v_top appears between segments but never above
            // the first one.
            view.findViewById(R.id.v_top).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            return view;
        }
    }
}
