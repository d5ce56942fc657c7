/*
 * Shows a train-ticket change screen. The new route arrives as JSON in the launching intent and is
 * drawn at once. The order ID and train code are read from Hawk and sent with that route to the
 * presenter to fetch change details. When the details come back, getTrainChangeInitInfoSuccess
 * stores the original route and ticket list, fills the passenger list and fills the collapsible
 * original-trip panel. Tapping a passenger flips that ticket's selected flag, and confirming sends
 * the selected ticket IDs, the new route and an operate type from isOperateType to the presenter;
 * on success, the query list and details screens are closed, an event is posted and this screen
 * finishes.
 */
package com.zenvevan.homsom.business.activity.train;

import com.lib.app.core.api.ApiHost;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.train.adapter.TrainChangePassengerAdapter;
import com.zenvevan.homsom.business.contract.train.TrainChangeContract;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderRouteEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderTicketEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRefundOrChangeInitEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.train.TrainSaveResult;
import com.zenvevan.homsom.business.data.params.train.TrainChangeInitInfoParams;
import com.zenvevan.homsom.business.data.params.train.TrainChangeOrRefundParams;
import com.zenvevan.homsom.business.data.params.train.TrainGetTableTimeParams;
import com.zenvevan.homsom.business.presenter.train.TrainChangePresenter;
import com.zenvevan.homsom.business.widget.dialog.WebViweDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 火车票改签
 */
public class TrainChangeActivity extends BaseHsActivity<TrainChangePresenter>
        implements TrainChangeContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_train_container)
    LinearLayout llTrainContainer;
    @BindView(R.id.tv_origin_trip)
    TextView tvOriginTrip;
    @BindView(R.id.ll_origin_trip_container)
    LinearLayout llOriginTripContainer;
    @BindView(R.id.v_origin_line)
    View vOriginLine;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.sl_container)
    ScrollView slContainer;
    @BindView(R.id.tv_confirm_change)
    TextView tvConfirmChange;

    private TrainChangePassengerAdapter passengerAdapter;
    /**
     * Original route of the order, filled only by getTrainChangeInitInfoSuccess; while it is null,
     * isOperateType returns 0.
     */
    private TrainOrderRouteEntity trainOrderRoute;
    /**
     * New route decoded from the intent; stays null when the extra is missing or null.
     */
    private TrainRouteBean trainRoute;
    /**
     * Tickets of the original route; their selected flags are the state the confirm handler reads.
     */
    private List<TrainOrderTicketEntity> tickets;
    private String orderID;
    private String trainCode;
    private double changePrice;

    @Override
    protected TrainChangePresenter createPresenter() {
        return new TrainChangePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_train_change;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //原行程展开/收起
        tvOriginTrip.setOnClickListener(v -> {
            // Flips the original-trip panel between shown and hidden.
            llOriginTripContainer.setVisibility(llOriginTripContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // Runs after the flip above, so the divider copies the panel's new visibility.
            vOriginLine.setVisibility(llOriginTripContainer.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        });

        llActionbarBack.setOnClickListener(v -> finish());

        //乘客选择
        passengerAdapter = new TrainChangePassengerAdapter(new ArrayList<>());
        passengerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes tickets, so clicks before the init info arrives, or past the
            // list's end, are ignored.
            if (tickets != null && tickets.size() > position) {
                tickets.get(position).setSelect(!tickets.get(position).isSelect());
                // Redraws every row so the flipped flag shows on screen.
                passengerAdapter.notifyDataSetChanged();
            }
        });
        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(passengerAdapter);
        //确定改签
        tvConfirmChange.setOnClickListener(v -> {
            // Collects the IDs of selected tickets in list order; with no tickets loaded it stays
            // empty and the toast below stops the submit.
            List<String> ticketIds = new ArrayList<>();
            if (tickets != null && tickets.size() > 0) {
                for (TrainOrderTicketEntity ticket : tickets) {
                    if (ticket.isSelect()) {
                        ticketIds.add(ticket.getTicketID());
                    }
                }
            }
            if (ticketIds.size() == 0) {
                ToastUtils.showShort(R.string.show_select_change_passenger);
                return;
            }
            AlertDialog alertDialog =
                    new AlertDialog(
                            context,
                            R.string.alert_change_order);
            // The submit runs only if the user accepts the dialog; the operate type is computed
            // then, from the routes held at that moment.
            alertDialog.setListener(() -> mPresenter.submitTrainChange(
                    new TrainChangeOrRefundParams(
                            ticketIds, trainRoute, isOperateType(trainRoute,trainOrderRoute))));
            alertDialog.build();
        });
    }







    /**
     * Returns 1 when the new route's arrival station code differs from the original's, otherwise
     * 0, and also 0 when either route is null. For example, original arrival "A" and new arrival
     * "B" give 1, while "A" and "A" give 0.
     */
    public int isOperateType(TrainRouteBean routeInfo, TrainOrderRouteEntity routeOne) {
        if (routeInfo == null || routeOne == null) {
            return 0;
        } else {
            return (!StrUtil.equals(routeInfo.getArrivalStationCode(), routeOne.getArrivalStationCode())) ? 1 : 0;
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The new route comes only from the "trainRouteGo" extra; without it no route view is
        // added and the init request carries a null route.
        if (intent.hasExtra("trainRouteGo")
                && intent.getStringExtra("trainRouteGo") != null) {
            trainRoute = JSONTools.jsonToBean(
                    intent.getStringExtra("trainRouteGo"),
                    TrainRouteBean.class);
        }
        // Clearing first keeps repeated calls from stacking route views.
        llTrainContainer.removeAllViews();
        if (trainRoute != null) {
            llTrainContainer.addView(buildRouteInfo(trainRoute));
        }
        // Both values fall back to empty strings when nothing is stored under these keys.
        trainCode = Hawk.get("TrainChangeTrainCode", "");
        orderID = Hawk.get("TrainChangeOrderID", "");
        mPresenter.getTrainChangeInitInfo(
                new TrainChangeInitInfoParams(
                        orderID, trainCode, trainRoute));

    }

    /**
     * Inflates the original-route card with no parent. Dates come from getTimeMDE, with 1 for
     * departure and 2 for arrival, and times are the route's own departure and arrival strings.
     * The booking-instructions text opens the instructions page in a web dialog.
     */
    public View buildOrginRouteInfo(TrainOrderRouteEntity orderRoute) {
        View orginView = LayoutInflater.from(context).
                inflate(R.layout.layout_train_route_origin_change, null);
        TextView tvDepartAddress = orginView.findViewById(R.id.tv_depart_address);
        TextView tvDepartTime = orginView.findViewById(R.id.tv_depart_time);
        TextView tvDepartDate = orginView.findViewById(R.id.tv_depart_date);
        TextView tvTrainCode = orginView.findViewById(R.id.tv_train_code);
        TextView tvRunTime = orginView.findViewById(R.id.tv_run_time);
        TextView tvArriveAddress = orginView.findViewById(R.id.tv_arrive_address);
        TextView tvArriveTime = orginView.findViewById(R.id.tv_arrive_time);
        TextView tvArriveDate = orginView.findViewById(R.id.tv_arrive_date);
        TextView tvSeatName = orginView.findViewById(R.id.tv_seat_name);
        TextView tvBookInstructions = orginView.findViewById(R.id.tv_book_instructions);
        tvDepartDate.setText(orderRoute
                .getTimeMDE(1));
        tvArriveDate.setText(orderRoute
                .getTimeMDE(2));
        tvDepartTime.setText(orderRoute
                .getDepartureTime());
        tvArriveTime.setText(orderRoute
                .getArrivalTime());
        tvDepartAddress.setText(orderRoute
                .getDepartStationName());
        tvArriveAddress.setText(orderRoute
                .getArrivalStationName());
        tvRunTime.setText(orderRoute
                .getRunTime());
        tvTrainCode.setText(orderRoute
                .getTrainCode());
        tvSeatName.setText(orderRoute
                .getSeatTypeName());
        tvBookInstructions.setOnClickListener(v ->
                new WebViweDialog(context,
                        ApiHost.TrainBookInstructionsURL)
                        .build());
        return orginView;
    }


    /**
     * Inflates the new-route card with no parent. Dates use getTimeMDE and times use getTimeHM,
     * with 1 for departure and 2 for arrival. The start and end markers are coloured by each
     * station's pass-by type. The change-rule text opens a web dialog, and the timetable text
     * opens TableTimeActivity for this route.
     */
    public View buildRouteInfo(TrainRouteBean routeDetails) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_train_route_change,
                        null);
        TextView tvDepartAddress = view.findViewById(R.id.tv_depart_address);
        TextView tvDepartTime = view.findViewById(R.id.tv_depart_time);
        TextView tvDepartDate = view.findViewById(R.id.tv_depart_date);


        TextView tvArriveAddress = view.findViewById(R.id.tv_arrive_address);
        TextView tvArriveTime = view.findViewById(R.id.tv_arrive_time);
        TextView tvArriveDate = view.findViewById(R.id.tv_arrive_date);


        TextView tvTrainCode = view.findViewById(R.id.tv_train_code);

        TextView tvTimeTable = view.findViewById(R.id.tv_time_table);

        TextView tvRunTime = view.findViewById(R.id.tv_run_time);
        View startTypeView = view.findViewById(R.id.v_start);

        View arriveTypeView = view.findViewById(R.id.v_end);
        TextView tvSeatName = view.findViewById(R.id.tv_seat_name);
        TextView tvChangeRule = view.findViewById(R.id.tv_change_rule);
        tvDepartDate.setText(routeDetails
                .getTimeMDE(1));
        tvDepartTime.setText(routeDetails
                .getTimeHM(1));
        tvDepartAddress.setText(routeDetails
                .getDepartStationName());
        tvArriveDate.setText(routeDetails
                .getTimeMDE(2));
        tvArriveTime.setText(routeDetails
                .getTimeHM(2));
        tvArriveAddress.setText(routeDetails
                .getArrivalStationName());
        tvRunTime.setText(routeDetails
                .getRunTime());
        tvTrainCode.setText(routeDetails
                .getTrainCode());
        tvSeatName.setText(routeDetails
                .getSeatTypeName());
        HsUtil.setTrainStatinTypeColor(startTypeView, routeDetails
                .getDepartPassByType());
        HsUtil.setTrainStatinTypeColor(arriveTypeView, routeDetails
                .getArrivePassByType());
        tvChangeRule.setOnClickListener(v ->
                new WebViweDialog(
                        context,
                        ApiHost.TrainChangeURL)
                        .build());
        tvTimeTable.setOnClickListener(view1 -> {

            Intent intent = new Intent(context, TableTimeActivity.class);
            // The timetable screen gets its query as params built from this same route.
            intent.putExtra("tableTimeParams",
                    new TrainGetTableTimeParams(
                            routeDetails));
            startActivity(intent);
        });
        return view;
    }


    @Override
    public void getTrainChangeInitInfoSuccess(TrainRefundOrChangeInitEntity t) {
        // A null result or a null route leaves all earlier state and views unchanged.
        if (t == null || t.getRoute() == null) {
            return;
        }
        trainOrderRoute = t.getRoute();
        changePrice = t.getChangePrice();
        tickets = t.getRoute().getOperationTickets();
        // A null ticket list becomes empty, so the click and confirm handlers can iterate it
        // without null checks on each use.
        if (tickets == null) {
            tickets = new ArrayList<>();
        }
        // The adapter is created in initEvent; this check covers a response that arrives before
        // that.
        if (passengerAdapter != null) {
            passengerAdapter.update(tickets, t);
        }
        // Cleared before adding so a repeated response replaces the original-trip card instead of
        // adding a second one.
        llOriginTripContainer.removeAllViews();
        if (trainOrderRoute != null) {
            llOriginTripContainer.addView(buildOrginRouteInfo(trainOrderRoute));
        }
    }

    @Override
    public void submitTrainChangeSuccess(TrainSaveResult data) {
        // Only a non-null result with isSuccess true counts as a successful change; both other
        // cases show the failure toast.
        if (data != null && data.isSuccess()) {
            // Removes the query list and details screens, so finishing this screen does not return
            // to search results.
            ActivityCollector.getInstance().removeActivity(TrainQueryListActivity.class, TrainQueryDetailsActivity.class);
            // Posts an empty MessageEvent to the default EventBus, which reaches any subscribers
            // to that event type.
            EventBus.getDefault().post(new MessageEvent());
            finish();
            ToastUtils.showShort(R.string.show_change_success);
        } else {
            ToastUtils.showShort(R.string.show_change_failure);
        }
    }
}
