/*
 * Loads one travel application through OaDetailsPresenter and spreads the answer over three parts:
 * header fields, a list of authorized products and a list of booked orders. getOaDetiasInitSuccess
 * sets canBook from the status before filling the adapters, because BusinessAdapter's convert
 * reads that field to show or hide each book button. Product rows are built as OaBusinessItem
 * values with their texts already formatted, while order rows are bound straight from
 * OAOrderEntity. The business type codes 1, 6, 2, 11 and 10 drive the product rows, the booking
 * target in toBook, the order routes in toOrderDetails and the names in getBusinessName, so adding
 * a product means changing all four.
 */
package com.zenvevan.homsom.business.activity.oa;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.contract.oa.OaDetailsContract;
import com.zenvevan.homsom.business.data.entity.oa.OAFlightEntity;
import com.zenvevan.homsom.business.data.entity.oa.OAHotelEntity;
import com.zenvevan.homsom.business.data.entity.oa.OAOrderEntity;
import com.zenvevan.homsom.business.data.entity.oa.OATrainEntity;
import com.zenvevan.homsom.business.data.entity.oa.OaDetailsEntity;
import com.zenvevan.homsom.business.presenter.oa.OaDetailsPresenter;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差申请单详情
 * <p>
 * Opened with "oaAuthCode" from OaOrderListActivity, from the home tab's pending-authorization
 * flipper and from MainCActy's OA link. Shows the application's code, dates, travelers and
 * message, one row per product it authorizes (cities and dates, with a book button that opens the
 * OA query screen of that product, as MainCActy's OA link does) and the orders already booked
 * under it, which open their order details. An invalid (4) or expired (5) application shows its
 * stamp and offers no booking. The views are looked up in initView, as this screen has no
 * generated binding.
 */
public class OaDetailsActivity extends BaseTopActivity<OaDetailsPresenter> implements OaDetailsContract.View {

    LinearLayout llContainer;
    TextView tvCode;
    ImageView ivState;
    TextView tvCreateDate;
    TextView tvExpireDate;
    TextView tvPassenger;
    LinearLayout llMessage;
    TextView tvMessage;
    RecyclerView rvBusiness;
    LinearLayout llOrder;
    RecyclerView rvOrder;

    /**
     * Read from the intent in initData. It is reused for the retry and passed to the booking
     * screens.
     */
    private String oaAuthCode;
    /**
     * False for status 4 or 5. Read by BusinessAdapter on every bind, so it must be set before
     * setNewData.
     */
    private boolean canBook;
    private BusinessAdapter businessAdapter;
    private OrderAdapter orderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_oa_details;
    }

    @Override
    protected OaDetailsPresenter createPresenter() {
        return new OaDetailsPresenter();
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.oa_details);
    }

    @Override
    protected void initView() {
        super.initView();
        llContainer = (LinearLayout) findView(R.id.ll_container);
        tvCode = (TextView) findView(R.id.tv_code);
        ivState = (ImageView) findView(R.id.iv_state);
        tvCreateDate = (TextView) findView(R.id.tv_create_date);
        tvExpireDate = (TextView) findView(R.id.tv_expire_date);
        tvPassenger = (TextView) findView(R.id.tv_passenger);
        llMessage = (LinearLayout) findView(R.id.ll_message);
        tvMessage = (TextView) findView(R.id.tv_message);
        rvBusiness = (RecyclerView) findView(R.id.rv_business);
        llOrder = (LinearLayout) findView(R.id.ll_order);
        rvOrder = (RecyclerView) findView(R.id.rv_order);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Kept invisible until the details arrive.
        llContainer.setVisibility(View.INVISIBLE);

        businessAdapter = new BusinessAdapter(new ArrayList<>());
        businessAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            OaBusinessItem item = businessAdapter.getItem(position);
            if (item != null && view.getId() == R.id.tv_book) {
                // Only the product type is passed; toBook adds the application code.
                toBook(item.businessType);
            }
        });
        rvBusiness.setLayoutManager(new LinearLayoutManager(context));
        rvBusiness.setNestedScrollingEnabled(false);
        rvBusiness.setAdapter(businessAdapter);

        orderAdapter = new OrderAdapter(new ArrayList<>());
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            OAOrderEntity order = orderAdapter.getItem(position);
            if (order != null) {
                // Opens the details screen that matches the order's own business type.
                toOrderDetails(order);
            }
        });
        rvOrder.setLayoutManager(new LinearLayoutManager(context));
        rvOrder.setNestedScrollingEnabled(false);
        rvOrder.setAdapter(orderAdapter);
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which is sent to the presenter as it is.
        oaAuthCode = getIntent().getStringExtra("oaAuthCode");
        mPresenter.getOaDetiasInit(oaAuthCode);
    }

    @Override
    public void getOaDetiasInitSuccess(OaDetailsEntity details) {
        llContainer.setVisibility(View.VISIBLE);
        int status = details.getStatus();
        // For example, status 4 or 5 gives false, and any other status gives true.
        canBook = status != 4 && status != 5;

        tvCode.setText(StrUtil.appendTo(getResources().getString(R.string.application_number), " ", details.getCode()));
        // Status 4 picks the invalid stamp and any other status the expired one. The stamp only
        // shows when canBook is false, so in practice the expired stamp appears only for status 5.
        ivState.setImageResource(status == 4 ? R.mipmap.invalid : R.mipmap.expired);
        ivState.setVisibility(canBook ? View.GONE : View.VISIBLE);
        tvCreateDate.setText(formatDate(details.getCreateDate()));
        tvExpireDate.setText(formatDate(details.getExpireDate()));
        tvPassenger.setText(details.getPassengerStr());
        tvMessage.setText(details.getMessage());
        // The message row is hidden when there is no message.
        llMessage.setVisibility(StrUtil.isNotEmpty(details.getMessage()) ? View.VISIBLE : View.GONE);

        businessAdapter.setNewData(buildBusinessItems(details));

        // Orders of every product, in the order the products are listed above.
        List<OAOrderEntity> orders = new ArrayList<>();
        orders.addAll(details.getOrderList(1));
        orders.addAll(details.getOrderList(6));
        orders.addAll(details.getOrderList(2));
        orders.addAll(details.getOrderList(11));
        orders.addAll(details.getOrderList(10));
        orderAdapter.setNewData(orders);
        // The orders section is hidden when no product has an order.
        llOrder.setVisibility(orders.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getOaDetiasInitFail(HSThrowable t) {
        // A reply without data has no throwable and nothing to retry into.
        if (t != null) {
            // The retry repeats the same request with the stored code.
            showErrorView(t, () -> mPresenter.getOaDetiasInit(oaAuthCode));
        }
    }

    /**
     * One row per product the application authorizes.
     */
    private List<OaBusinessItem> buildBusinessItems(OaDetailsEntity details) {
        // Rows follow a fixed order: flight, international flight, hotel, international hotel,
        // then train. A null section adds no row, so an application for a hotel alone shows one
        // row.
        List<OaBusinessItem> items = new ArrayList<>();
        if (details.getFlightInfo() != null) {
            items.add(buildFlightItem(1, R.string.home_flight, details.getFlightInfo()));
        }
        if (details.getIntlFlightInfo() != null) {
            items.add(buildFlightItem(6, R.string.intl_flight, details.getIntlFlightInfo()));
        }
        if (details.getHotelInfo() != null) {
            items.add(buildHotelItem(2, R.string.home_hotel, details.getHotelInfo()));
        }
        if (details.getIntlHotelInfo() != null) {
            items.add(buildHotelItem(11, R.string.intl_hotel, details.getIntlHotelInfo()));
        }
        OATrainEntity train = details.getTrainInfo();
        if (train != null) {
            items.add(new OaBusinessItem(10, getResources().getString(R.string.train),
                    buildRouteCities(train.getOACityList(1), train.getOACityList(2)), buildDate(train.getDateRange())));
        }
        return items;
    }

    private OaBusinessItem buildFlightItem(int businessType, int titleId, OAFlightEntity flight) {
        // The route text holds departure cities on one line and arrival cities on the next.
        return new OaBusinessItem(businessType, getResources().getString(titleId),
                buildRouteCities(flight.getOACityList(1), flight.getOACityList(2)), buildDate(flight.getDateRange()));
    }

    private OaBusinessItem buildHotelItem(int businessType, int titleId, OAHotelEntity hotel) {
        // A hotel has a single line of cities, shown after the hotel city label and a full-width
        // colon.
        return new OaBusinessItem(businessType, getResources().getString(titleId),
                getResources().getString(R.string.oa_hotel_city) + "：" + hotel.getOACityList(), buildDate(hotel.getDateRange()));
    }

    private String buildRouteCities(String departCities, String arriveCities) {
        // For example, it gives "<depart_city>：A", a newline, then "<arrive_city>：B".
        return getResources().getString(R.string.depart_city) + "：" + departCities + "\n"
                + getResources().getString(R.string.arrive_city) + "：" + arriveCities;
    }

    private String buildDate(String dateRange) {
        // The date range is shown as it comes, after the travel date label.
        return getResources().getString(R.string.oa_travel_date) + "：" + dateRange;
    }

    private String formatDate(String date) {
        // An empty date gives "", and any other date is reformatted to yyyy-MM-dd.
        return StrUtil.isNotEmpty(date) ? DateUtils.convertForStr(date, "yyyy-MM-dd") : "";
    }

    /**
     * Opens the OA query screen of the product with this application, as MainCActy's OA link
     * does; the booking permission of the product is checked first.
     */
    private void toBook(int businessType) {
        // Without booking permission for this product, a toast is shown and nothing opens.
        if (!HsUtil.canBook(businessType)) {
            ToastUtils.showShort(R.string.query_not_jurisdiction);
            return;
        }
        Class<?> cls;
        // Types 1 and 6 go to the flight query, 2 and 11 to the hotel query, and every other type
        // to the train query.
        if (businessType == 1 || businessType == 6) {
            cls = OaFlightQueryActivity.class;
        } else if (businessType == 2 || businessType == 11) {
            cls = OaHotelQueryActivity.class;
        } else {
            cls = OaTrainQueryActivity.class;
        }
        Intent intent = new Intent(context, cls);
        intent.putExtra("oaAuthCode", oaAuthCode);
        // The query screen also gets the product type, for example 6 for an international flight.
        intent.putExtra("businessType", businessType);
        startActivity(intent);
    }

    /**
     * Business orders (travel type 0) opened from a list (from type 0), as the order lists do.
     */
    private void toOrderDetails(OAOrderEntity order) {
        // An unknown type opens nothing.
        switch (order.getBusinessType()) {
            case 1:
                ARouterCenter.toFlightOrderDetails(0, order.getOrderID(), 0);
                break;
            case 6:
                ARouterCenter.toIntlFlightOrderDetails(0, order.getOrderID(), 0);
                break;
            case 2:
                // Both hotel types share one route, and the flag tells them apart: false for 2,
                // true for 11.
                ARouterCenter.toHotelOrderDetails(false, 0, order.getOrderID(), 0);
                break;
            case 11:
                ARouterCenter.toHotelOrderDetails(true, 0, order.getOrderID(), 0);
                break;
            case 10:
                ARouterCenter.toTraintOrderDetails(0, order.getOrderID(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Gives the product name for an order row, or "" for an unknown type.
     */
    private String getBusinessName(int businessType) {
        switch (businessType) {
            case 1:
                return getResources().getString(R.string.home_flight);
            case 6:
                return getResources().getString(R.string.intl_flight);
            case 2:
                return getResources().getString(R.string.home_hotel);
            case 11:
                return getResources().getString(R.string.intl_hotel);
            case 10:
                return getResources().getString(R.string.train);
            default:
                return "";
        }
    }

    /**
     * One authorized product: its business type, name, cities and dates, as shown.
     */
    static class OaBusinessItem {
        /**
         * The fields are set once in the constructor and read only by BusinessAdapter.
         */
        final int businessType;
        final String title;
        final String cities;
        final String date;

        OaBusinessItem(int businessType, String title, String cities, String date) {
            this.businessType = businessType;
            this.title = title;
            this.cities = cities;
            this.date = date;
        }
    }

    class BusinessAdapter extends BaseQuickAdapter<OaBusinessItem, BaseViewHolder> {

        BusinessAdapter(@Nullable List<OaBusinessItem> data) {
            super(R.layout.adapter_oa_business_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OaBusinessItem item) {
            helper.setText(R.id.tv_business_name, item.title)
                    .setText(R.id.tv_cities, item.cities)
                    .setText(R.id.tv_date, item.date)
                    .setGone(R.id.tv_book, canBook);
            // Registers the book button, so its taps reach the item child click listener.
            helper.addOnClickListener(R.id.tv_book);
        }
    }

    class OrderAdapter extends BaseQuickAdapter<OAOrderEntity, BaseViewHolder> {

        OrderAdapter(@Nullable List<OAOrderEntity> data) {
            super(R.layout.adapter_oa_order_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OAOrderEntity item) {
            // A missing order number shows the label with an empty value.
            helper.setText(R.id.tv_order_business, getBusinessName(item.getBusinessType()))
                    .setText(R.id.tv_order_number, StrUtil.appendTo(getResources().getString(R.string.order_number), " ",
                            StrUtil.isNotEmpty(item.getOrderNumber()) ? item.getOrderNumber() : ""));
        }
    }
}
