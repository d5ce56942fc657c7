/*
 * Shows a paged, pull-to-refresh list of hotel orders, domestic or international as the launching
 * intent says, filtered by a state tab, a private-trip switch and a debounced guest-name search.
 * Each filter change empties the adapter and calls onRefresh, which resets to page 1 and asks the
 * presenter for orders. The answer comes back through getHotelOrderListSuccess or
 * getHotelOrderListFailed. Scrolling to the end calls onLoadMoreRequested with the page index that
 * the last success stored. Row taps open details or payment, or open a confirm dialog whose cancel
 * result triggers another refresh.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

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
import com.zenvevan.homsom.business.options.BusinessTypeOptions;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity;
import com.zenvevan.homsom.business.contract.hotel.HotelOrderListContract;
import com.zenvevan.homsom.business.data.entity.ButtonInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelOrderItemEntity;
import com.zenvevan.homsom.business.presenter.hotel.HotelOrderListPresenter;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotelOrderListActivity extends BaseOrderListActivity<HotelOrderListPresenter> implements View.OnClickListener, HotelOrderListContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(com.lib.app.core.R.id.tv_actionbar_title)
    TextView tvActionbarTitle;

    @BindView(R.id.sw_travel)
    Switch swTravel;

    @BindView(com.lib.app.core.R.id.ll_actionbar)
    RelativeLayout llActionbar;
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
    @BindView(R.id.rb_order_close)
    RadioButton rbOrderClose;
    @BindView(R.id.rg_travel)
    RadioGroup rgTravel;
    @BindView(R.id.view_tab)
    View viewTab;
    @BindView(R.id.rv_hotel_order)
    RecyclerView rvHotelOrder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;

    /**
     * Slides the viewTab indicator under the selected state tab; built in initEvent with five
     * slots, each a fifth of the screen width.
     */
    private ViewAnimationHelper viewAnimationHelper;

    private HotelOrderItemAdapter orderItemAdapter;

    /**
     * Read once from the intent in initData; picks the title, the row icon and the pay business
     * type, and is passed to every presenter call and detail route.
     */
    private boolean isInternational;

    @Override
    protected HotelOrderListPresenter createPresenter() {
        return new HotelOrderListPresenter();
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_hotel_order_list;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(view -> finish());

        // Stores the new private flag, empties the list at once so rows from the other mode are
        // not shown, then reloads from page 1.
        swTravel.setOnCheckedChangeListener((compoundButton, b) -> {
            isPrivate = b;
            orderItemAdapter.setNewData(new ArrayList<>(), false);
            onRefresh();
        });

        rgTravel.setOnCheckedChangeListener((radioGroup, i) -> {
            // The checked child's index becomes the state tab, so checking the third button gives
            // position 2. Every child of rgTravel is cast to RadioButton, so the group must hold
            // only RadioButtons, in the order the state values expect.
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
            // Reselecting the current tab only replays the slide animation; a different tab resets
            // the list and refreshes.
            if (position != orderStateType) {
                orderStateType = position;
                orderItemAdapter.setNewData(new ArrayList<>(), false);
                onRefresh();
            }
        });
        // Colors the tabs for the starting orderStateType, since the listener above fires only on
        // later changes.
        for (int j = 0; j < rgTravel.getChildCount(); j++) {
            RadioButton radioButton = (RadioButton) rgTravel.getChildAt(j);
            if (j == orderStateType) {
                radioButton.setTextColor(ContextCompat.getColor(context, R.color.red_0));
            } else {
                radioButton.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_1));
            }
        }

        // On a 1080 px wide screen each of the five slots is 1080 / 5 = 216 px, converted to dp
        // for the helper.
        viewAnimationHelper = new ViewAnimationHelper(context, viewTab, 5f, AndroidUtils.px2dp(context, HSApplication.screenWidth / 5));

        // Searching waits for 800 ms without typing before it reloads with the typed guest name.
        // skip(1) drops the value textChanges emits as soon as it is subscribed, so opening the
        // screen does not start a second refresh next to the one in initData.
        addSubscribe(RxTextView.textChanges(etName)
                .debounce(800, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    // Trimming means a name made only of spaces searches as an empty name.
                    filter.setPsgName(s.trim());
                    onRefresh();
                })
        );

        // A pull gesture calls this activity's onRefresh, the same path as any filter change.
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        orderItemAdapter = new HotelOrderItemAdapter(new ArrayList<>());
        orderItemAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_order)));
        // Load more fires when rvHotelOrder nears its end. The empty view stays off until a
        // response arrives, so the no-orders message does not show while the first page is
        // loading.
        orderItemAdapter.setOnLoadMoreListener(this, rvHotelOrder);
        orderItemAdapter.isUseEmpty(false);
        orderItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores rapid repeat taps, so a double tap cannot open two screens or two dialogs.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

            HotelOrderItemEntity orderItemEntity = (HotelOrderItemEntity) adapter.getItem(position);
            if (orderItemEntity == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.ll_container: {
                    ARouterCenter.toHotelOrderDetails(isInternational, 0, orderItemEntity.getOrderID(),
                            isPrivate ? 1 : 0);
                    break;
                }
                case R.id.tv_cancel: {
                    // Cancelling needs confirmation first; the presenter reports the outcome
                    // through cancelOrderSuccess.
                    new AlertDialog(context, R.string.alert_cancel_order)
                            .setListener(() -> mPresenter.cancelOrder(orderItemEntity.getOrderID(), isInternational))
                            .build();
                    break;
                }
                case R.id.tv_pay: {
                    // Pays with the business type that matches this screen's domestic or
                    // international mode, for the order's total price.
                    ARouterCenter.toSDKPay(isInternational ? BusinessTypeOptions.IntlHotel : BusinessTypeOptions.Hotel, orderItemEntity.getOrderID(), orderItemEntity.getTotalPrice(), true, null);
                    break;
                }
            }
        });

        rvHotelOrder.setLayoutManager(new LinearLayoutManager(context));
        rvHotelOrder.setAdapter(orderItemAdapter);
    }

    @Override
    protected void initData() {
        initFilter(2);
        // Private mode is offered only when the stored EnablePrivate flag is true; otherwise the
        // switch is hidden and an intent asking for private orders is ignored.
        boolean enablePrivate = Hawk.get("EnablePrivate", false);
        swTravel.setVisibility(enablePrivate ? View.VISIBLE : View.GONE);
        isPrivate = enablePrivate && getIntent().getBooleanExtra("isPrivate", false);
        isInternational = getIntent().getBooleanExtra("isInternational", false);

        // When isPrivate is true, this changes the switch state, so the switch listener also runs
        // and refreshes, before the onRefresh below.
        swTravel.setChecked(isPrivate);
        tvActionbarTitle.setText(getResources().getString(isInternational ? R.string.intl_hotel_order : R.string.home_hotel_order));
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once rather than on response, and every refresh restarts at page 1.
        super.onRefresh();
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        mPresenter.getHotelOrderList(orderStateType, pageIndex, filter, false, isInternational);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Asks for pageIndex as the last success left it, with isLoadMore true so the result is
        // appended.
        mPresenter.getHotelOrderList(orderStateType, pageIndex, filter, true, isInternational);
    }

    @Override
    public void getHotelOrderListSuccess(List<HotelOrderItemEntity> list, int pageIndex, boolean isLoadMore) {
        // Keeps the page index the presenter reports, so the next load more requests what it set.
        this.pageIndex = pageIndex;
        if (list == null) {
            list = new ArrayList<>();
        }

        if (orderItemAdapter != null) {
            // On load more, the current rows come first and the new page follows; a refresh
            // replaces everything.
            List<HotelOrderItemEntity> orderItemEntities = new ArrayList<>();
            if (isLoadMore) {
                orderItemEntities.addAll(orderItemAdapter.getData());
                orderItemAdapter.loadMoreComplete();
            }
            orderItemEntities.addAll(list);
            // Drops orders repeated across pages, keyed by order id and keeping the first one:
            // rows [A, B] plus page [B, C] become [A, B, C].
            addSubscribe(Observable.fromIterable(orderItemEntities).distinct(entity -> entity != null ? entity.getOrderID() : "")
                    .toList().subscribe(ordersList -> orderItemAdapter.setNewData(ordersList)));

            // a page shorter than 30 items means there is nothing more to load
            if (list.size() < 30) {
                // A page of exactly 30 leaves load more open, and the next shorter or empty page
                // ends it.
                orderItemAdapter.loadMoreEnd();
            }
            // Turned on only now, so the empty view appears after a response that has no orders.
            orderItemAdapter.isUseEmpty(true);
        }
    }

    @Override
    public void getHotelOrderListFailed(boolean isLoadMore) {
        // Shows the empty view over whatever rows remain; a failed load more also marks the footer
        // as failed.
        if (orderItemAdapter != null) {
            orderItemAdapter.isUseEmpty(true);
            orderItemAdapter.notifyDataSetChanged();
        }

        if (orderItemAdapter != null && isLoadMore) {
            orderItemAdapter.loadMoreFail();
        }
    }

    @Override
    public void cancelOrderSuccess(boolean isCancel) {
        // True reloads the list so the new status shows; false shows a toast and leaves the list
        // as it is.
        if (isCancel) {
            onRefresh();
        } else {
            ToastUtils.showShort(R.string.show_cancel_fail);
        }
    }

    @Override
    protected void onEventListener(MessageEvent event) {
        super.onEventListener(event);
        if (swipeRefreshView != null) {
            onRefresh();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Inner, not static, so convert can read isInternational and the activity's resources.
     */
    class HotelOrderItemAdapter extends BaseQuickAdapter<HotelOrderItemEntity, BaseViewHolder> {

        private HotelOrderItemAdapter(@Nullable List<HotelOrderItemEntity> data) {
            super(R.layout.adapter_order_hotel_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelOrderItemEntity item) {
            String checkTime = item.getHotelTimeMD(3);
            String to = getResources().getString(R.string.to);
            String leaveTime = item.getHotelTimeMD(4);
            String nightAndRoom = AndroidUtils.getTwoInt(context, R.string.night_and_room, item.getNightAmount(), item.getRoomAmount());
            ButtonInfoEntity btnInfo = item.getPageBtnInfo();

            // setGone here shows a view when the flag is true. Cancel and pay appear only when the
            // button info allows them, and a null button info hides both. The booker line is
            // hidden when the name is empty.
            helper.setText(R.id.tv_total_price, StrUtil.showPriceToStr(item.getTotalPrice()))
                    .setText(R.id.tv_state, item.getOrderStatusDesc())
                    .setText(R.id.tv_passenger_name, AndroidUtils.getStr(R.string.guest) + ":" + item.getOrderPersonName())
                    .setText(R.id.tv_book_date, StrUtil.appendTo(context, R.string.order_book_time, HsUtil.getBookDateStr(item.getBookDate())))
                    .setText(R.id.tv_hotel_name, item.getHotelName())
                    .setText(R.id.tv_room_name, item.getRoomType())
                    .setText(R.id.tv_date_info, checkTime + " " + to + " " + leaveTime + " " + nightAndRoom)
                    .setGone(R.id.iv_order_hotel, !isInternational)
                    .setGone(R.id.iv_order_intl_hotel, isInternational)
                    .setGone(R.id.tv_cancel, btnInfo != null && btnInfo.isAllowCancel())
                    .setGone(R.id.tv_pay, btnInfo != null && btnInfo.isAllowPay())
                    .setText(R.id.tv_booker_name, StrUtil.appendTo(context, R.string.booker_name, item.getBookerName()))
                    .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.getBookerName()));
            // These three ids reach the item-child click listener set in initEvent, which switches
            // on them.
            helper.addOnClickListener(R.id.ll_container)
                    .addOnClickListener(R.id.tv_cancel)
                    .addOnClickListener(R.id.tv_pay);

            // show the booking date header only when it differs from the previous item's
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            // Header rows are subtracted so that the first order is position 0, which always shows
            // its date.
            HotelOrderItemEntity orderItemEntity = position > 0 ? getItem(position - 1) : null;
            helper.setGone(R.id.ll_book_date, position == 0 || orderItemEntity == null
                    || !HsUtil.isBookDateSame(item.getBookDate(), orderItemEntity.getBookDate()));
        }
    }
}
