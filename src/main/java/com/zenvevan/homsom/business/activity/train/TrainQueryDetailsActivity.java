/*
 * Shows one train and its seats, and hands the chosen seat on to the next booking step. initView
 * looks up the views, initEvent wires the clicks and creates the seat adapter, and initData reads
 * the extras and the stored query and fills the views. Three fields are shared across these steps
 * and read again on every seat tap: trainRoute, trainQuery and isBack. initData uses the adapter
 * that initEvent creates, so initEvent has to run first. A seat tap passes through skipNext, which
 * picks the target screen from the query type and the current leg.
 */
package com.zenvevan.homsom.business.activity.train;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryBean;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainSeatEntity;
import com.zenvevan.homsom.business.data.params.train.TrainGetTableTimeParams;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 火车票座位选择界面
 * <p>
 * Shows the train chosen on TrainQueryListActivity (the "trainRouteInfo" extra) with its seat
 * types. Picking a seat builds a TrainRouteBean and goes on to: TrainChangeActivity when the
 * stored query is a ticket change; the return-trip list when an outbound leg of a round trip was
 * picked; otherwise TrainBookActivity with the outbound (and return) route. The OA extras are
 * passed along unchanged. This screen has no generated view binding and needs no presenter; its
 * views are looked up in initView.
 */
public class TrainQueryDetailsActivity extends BaseHsActivity {

    /**
     * Filled by findView in initView; the listeners and data below rely on these being set.
     */
    LinearLayout llActionbarBack;
    TextView tvTitle;
    TextView tvDepartTime;
    TextView tvDepartAddress;
    TextView tvDepartDate;
    TextView tvArriveTime;
    TextView tvArriveAddress;
    TextView tvArriveDate;
    TextView tvTrainCode;
    TextView tvRunTime;
    TextView tvTimeTable;
    View vStart;
    View vEnd;
    RecyclerView rvSeats;

    /**
     * Read from Hawk under "TrainQuery" in initData, falling back to a fresh TrainQueryBean when
     * nothing is stored under that key.
     */
    private TrainQueryBean trainQuery;
    /**
     * Parsed from the JSON "trainRouteInfo" extra; it stays null when that extra is absent, and
     * the screen then closes.
     */
    private TrainRouteEntity trainRoute;
    /**
     * True while the return leg of a round trip is being chosen; false when the extra is absent.
     */
    private boolean isBack;

    /**
     * Created in initEvent and filled in initData, so initData depends on initEvent having run
     * before it.
     */
    private SeatItemAdapter seatItemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_train_query_details;
    }

    @Override
    protected void initView() {
        super.initView();
        llActionbarBack = (LinearLayout) findView(R.id.ll_actionbar_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        tvDepartTime = (TextView) findView(R.id.tv_depart_time);
        tvDepartAddress = (TextView) findView(R.id.tv_depart_address);
        tvDepartDate = (TextView) findView(R.id.tv_depart_date);
        tvArriveTime = (TextView) findView(R.id.tv_arrive_time);
        tvArriveAddress = (TextView) findView(R.id.tv_arrive_address);
        tvArriveDate = (TextView) findView(R.id.tv_arrive_date);
        tvTrainCode = (TextView) findView(R.id.tv_train_code);
        tvRunTime = (TextView) findView(R.id.tv_run_time);
        tvTimeTable = (TextView) findView(R.id.tv_time_table);
        vStart = findView(R.id.v_start);
        vEnd = findView(R.id.v_end);
        rvSeats = (RecyclerView) findView(R.id.rv_seats);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(v -> finish());

        // Ignored until trainRoute is loaded, so the timetable screen always gets a route to build
        // its parameters from.
        tvTimeTable.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick() || trainRoute == null) {
                return;
            }
            Intent intent = new Intent(context, TableTimeActivity.class);
            intent.putExtra("tableTimeParams", new TrainGetTableTimeParams(trainRoute));
            startActivity(intent);
        });

        // Starts empty; the seats are supplied later by setNewData in initData.
        seatItemAdapter = new SeatItemAdapter(new ArrayList<>());
        rvSeats.setLayoutManager(new LinearLayoutManager(context));
        rvSeats.setNestedScrollingEnabled(false);
        rvSeats.setAdapter(seatItemAdapter);
        seatItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops repeated taps so a double tap cannot open the next screen twice.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            // Only taps on tv_book go on, the one child view registered in convert.
            TrainSeatEntity seat = (TrainSeatEntity) adapter.getItem(position);
            if (seat == null || view.getId() != R.id.tv_book) {
                return;
            }
            // A seat with a count of zero or less shows a toast and never reaches skipNext.
            if (seat.getCount() <= 0) {
                ToastUtils.showShort(R.string.insufficient_ticket);
                return;
            }
            skipNext(seat);
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        isBack = intent.getBooleanExtra("isBack", false);
        // The route arrives as a JSON string, not a parcelable, so it is parsed here.
        if (intent.hasExtra("trainRouteInfo") && intent.getStringExtra("trainRouteInfo") != null) {
            trainRoute = JSONTools.jsonToBean(intent.getStringExtra("trainRouteInfo"), TrainRouteEntity.class);
        }
        trainQuery = Hawk.get("TrainQuery", new TrainQueryBean());
        // Nothing can be shown or booked without the chosen train and the stored query.
        if (trainRoute == null || trainQuery == null) {
            finish();
            return;
        }
        // The title follows the leg: isBack chooses which direction the query shows.
        tvTitle.setText(trainQuery.getTrainCityTitle(isBack, context));

        // In these calls, 1 is paired with the departure side and 2 with the arrival side.
        tvDepartDate.setText(trainRoute.getTimeMDE(1));
        tvDepartTime.setText(trainRoute.getTimeHM(1));
        tvDepartAddress.setText(trainRoute.getDepartStationName());
        tvArriveDate.setText(trainRoute.getTimeMDE(2));
        tvArriveTime.setText(trainRoute.getTimeHM(2));
        tvArriveAddress.setText(trainRoute.getArrivalStationName());
        tvTrainCode.setText(trainRoute.getTrainCode());
        tvRunTime.setText(trainRoute.getRunTime());
        // Colours the start and end markers by how each station is passed.
        HsUtil.setTrainStatinTypeColor(vStart, trainRoute.getDepartPassByType());
        HsUtil.setTrainStatinTypeColor(vEnd, trainRoute.getArrivePassByType());

        seatItemAdapter.setNewData(trainRoute.getSeats());
    }

    /**
     * Builds the chosen route with its seat and the query's station codes, then opens the next
     * step of the flow.
     */
    private void skipNext(TrainSeatEntity seat) {
        // Combines the chosen train with the single seat the user tapped.
        TrainRouteBean routeBean = new TrainRouteBean(trainRoute, seat);
        // Copies the query's station codes for the current leg into the route.
        routeBean.initQueryCode(isBack, trainQuery);
        Intent intent = new Intent();
        // The change check comes first, so a change query never reaches the round-trip or booking
        // branches, even for a round trip. This branch passes no OA extras.
        if (trainQuery.isTrainChange()) {
            // TrainChangeActivity reads the order ID and old train code from Hawk itself.
            intent.setClass(context, TrainChangeActivity.class);
            intent.putExtra("trainRouteGo", JSONTools.objectToJson(routeBean));
        } else if (trainQuery.isRoundTrip() && !isBack) {
            // The outbound leg is chosen: the list is opened again for the return leg.
            intent.setClass(context, TrainQueryListActivity.class);
            intent.putExtra("isBack", true);
            intent.putExtra("trainRouteGo", JSONTools.objectToJson(routeBean));
            putOaExtras(intent);
        } else {
            intent.setClass(context, TrainBookActivity.class);
            if (isBack) {
                // On the return leg, the outbound JSON is forwarded exactly as this screen
                // received it, and only the return route is newly built.
                intent.putExtra("trainRouteGo", getIntent().getStringExtra("trainRouteGo"));
                intent.putExtra("trainRouteBack", JSONTools.objectToJson(routeBean));
            } else {
                // A one-way trip, or the outbound leg of a query that is not a round trip.
                intent.putExtra("trainRouteGo", JSONTools.objectToJson(routeBean));
            }
            putOaExtras(intent);
        }
        startActivity(intent);
    }

    /**
     * Passes the OA values on exactly as this screen received them, with the same -1 defaults.
     */
    private void putOaExtras(Intent intent) {
        // An absent auth code is passed on as null.
        intent.putExtra("oaAuthCode", getIntent().getStringExtra("oaAuthCode"));
        // When a date extra is missing, -1 goes on in its place.
        intent.putExtra("oaStartDate", getIntent().getLongExtra("oaStartDate", -1));
        intent.putExtra("oaEndDate", getIntent().getLongExtra("oaEndDate", -1));
    }

    class SeatItemAdapter extends BaseQuickAdapter<TrainSeatEntity, BaseViewHolder> {
        /**
         * Fixed when the adapter is built in initEvent, so a later change in permission is not
         * shown until the screen is created again.
         */
        private boolean canBook;

        private SeatItemAdapter(@Nullable List<TrainSeatEntity> data) {
            // Each row uses the seat item layout.
            super(R.layout.adapter_train_seat_item, data);
            // Read once: private travel, or a traveller allowed to book trains.
            canBook = HsUtil.canBook(10);
        }

        @Override
        protected void convert(BaseViewHolder holder, TrainSeatEntity item) {
            // Each row shows the seat name, the formatted price, the ticket count (through the
            // ticket_count string) and a book button shown only when canBook is true.
            holder.setText(R.id.tv_seat_name, item.getTypeName())
                    .setText(R.id.tv_price, StrUtil.showPriceToStr(item.getPrice()))
                    .setText(R.id.tv_seat_count, AndroidUtils.getStr(context, R.string.ticket_count, String.valueOf(item.getCount())))
                    .setVisible(R.id.tv_book, canBook);
            // Without this registration, taps on tv_book would never reach the item child click
            // listener set in initEvent.
            holder.addOnClickListener(R.id.tv_book);
        }
    }
}
