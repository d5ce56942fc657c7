/*
 * Shows a train order's route and passengers and submits a refund for the passengers the user
 * picks. initData reads the train code and order id from the intent and asks the presenter for
 * refund data; pull-to-refresh repeats that same request. On success the route fields are filled
 * in and the ticket list is passed to the passenger adapter. Tapping a row toggles that ticket's
 * selected flag, and the confirm button collects the selected ticket ids, asks for confirmation
 * and submits them through the presenter. A successful refund posts a MessageEvent on EventBus and
 * closes the screen.
 */
package com.zenvevan.homsom.business.activity.train;

import com.lib.app.core.api.ApiHost;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.train.adapter.TrainRefundPassengerAdapter;
import com.zenvevan.homsom.business.contract.train.TrainRefundContract;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderRouteEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainOrderTicketEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainRefundOrChangeInitEntity;
import com.zenvevan.homsom.business.data.params.train.TrainChangeOrRefundParams;
import com.zenvevan.homsom.business.presenter.train.TrainRefundPresenter;
import com.zenvevan.homsom.business.widget.dialog.WebViweDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 火车票退票页面
 */
public class TrainRefundActivity extends BaseHsActivity<TrainRefundPresenter> implements TrainRefundContract.View, SwipeRefreshLayout.OnRefreshListener {

    //返回
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //火车Info
    @BindView(R.id.ll_train_container)
    LinearLayout llTrainContainer;
    @BindView(R.id.tv_depart_address)
    TextView tvDepartAddress;
    @BindView(R.id.tv_depart_time)
    TextView tvDepartTime;
    @BindView(R.id.tv_depart_date)
    TextView tvDepartDate;

    @BindView(R.id.tv_train_code)
    TextView tvTrainCode;
    @BindView(R.id.tv_run_time)
    TextView tvRunTime;
    @BindView(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_arrive_date)
    TextView tvArriveDate;
    @BindView(R.id.tv_seat_name)
    TextView tvSeatName;
    //退改规则
    @BindView(R.id.tv_refund_rule)
    TextView tvRefundRule;

    @BindView(R.id.tv_price_description)
    TextView tvPriceDescription;

    //乘客列表
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    /**
     * Created with an empty list in initEvent and filled once the refund data arrives.
     */
    private TrainRefundPassengerAdapter passengerAdapter;

    @BindView(R.id.sl_container)
    ScrollView slContainer;
    @BindView(R.id.refreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshView;

    //确认退票
    @BindView(R.id.tv_confirm_refund)
    TextView tvConfirmRefund;

    /**
     * Read from the intent once in initData and reused for every refresh request.
     */
    private String trainCode;
    private String orderID;
    /**
     * The same list is given to the adapter, so a toggled select flag changes both the drawn row
     * and the ids collected on confirm; it stays null until the first successful response.
     */
    private List<TrainOrderTicketEntity> tickets;
    /**
     * Route from the latest successful response.
     */
    private TrainOrderRouteEntity trainOrderRoute;

    @Override
    protected TrainRefundPresenter createPresenter() {
        return new TrainRefundPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_train_refund;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(v -> finish());

        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);
        // Hidden until refund data arrives; the success callback shows it again.
        tvPriceDescription.setVisibility(View.GONE);

        // Kept hidden until initRouteInfo fills the route views, so no empty fields are shown.
        llTrainContainer.setVisibility(View.GONE);
        passengerAdapter = new TrainRefundPassengerAdapter(new ArrayList<>());
        passengerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps before data has loaded or at a position past the end of the list.
            if (tickets == null || tickets.size() <= position) return;
            // Flips the flag on the shared entity; notifyDataSetChanged then redraws every row,
            // not only the tapped one.
            tickets.get(position).setSelect(!tickets.get(position).isSelect());
            passengerAdapter.notifyDataSetChanged();
        });
        rvPassenger.setLayoutManager(new LinearLayoutManager(context));
        rvPassenger.setNestedScrollingEnabled(false);
        rvPassenger.setAdapter(passengerAdapter);

        // Inside this listener the local list shadows the field, so this.tickets means the loaded
        // tickets.
        tvConfirmRefund.setOnClickListener(v -> {
            //退票乘客
            List<String> tickets = new ArrayList<>();
            if (this.tickets != null && this.tickets.size() > 0) {
                for (TrainOrderTicketEntity ticket : this.tickets) {
                    // For example, with three passengers where the first and third are selected,
                    // two ticket ids are collected.
                    if (ticket.isSelect())
                        tickets.add(ticket.getTicketID());
                }
            }

            // When nothing is selected, a toast is shown and no request is sent.
            if (tickets.size() == 0) {
                ToastUtils.showShort(R.string.show_select_refund_passenger);
            } else {
                // The submit call runs only from the dialog's listener, not straight from the tap.
                new AlertDialog(context, R.string.alert_refund_order)
                        .setListener(() -> mPresenter.submitTrainRefund(new TrainChangeOrRefundParams(tickets)))
                        .build();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra reaches the presenter as null.
        Intent intent = getIntent();
        trainCode = intent.getStringExtra("trainCode");
        orderID = intent.getStringExtra("orderID");
        mPresenter.getTrainRefundTicketInitInfo(trainCode, orderID);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, not when the response arrives.
        swipeRefreshView.setRefreshing(false);
        mPresenter.getTrainRefundTicketInitInfo(trainCode, orderID);
    }

    /**
     * 车次信息
     */
    public void initRouteInfo(TrainOrderRouteEntity trainOrderRouteEntity) {
        // getTimeMDE(1) fills the departure date and getTimeMDE(2) the arrival date.
        llTrainContainer.setVisibility(View.VISIBLE);
        tvDepartDate.setText(trainOrderRouteEntity.getTimeMDE(1));
        tvArriveDate.setText(trainOrderRouteEntity.getTimeMDE(2));
        tvDepartTime.setText(trainOrderRouteEntity.getDepartureTime());
        tvArriveTime.setText(trainOrderRouteEntity.getArrivalTime());

        tvDepartAddress.setText(trainOrderRouteEntity.getDepartStationName());
        tvArriveAddress.setText(trainOrderRouteEntity.getArrivalStationName());
        tvRunTime.setText(trainOrderRouteEntity.getRunTime());
        tvTrainCode.setText(trainOrderRouteEntity.getTrainCode());
        tvSeatName.setText(trainOrderRouteEntity.getSeatTypeName());

        //退改规则
        tvRefundRule.setOnClickListener(v -> new WebViweDialog(context, ApiHost.TrainRefundURL).build());
    }

    @Override
    public void getTrainRefundTicketInitInfoSuccess(TrainRefundOrChangeInitEntity entity) {
        // A null entity or route leaves the screen as it was, with the route and price hidden on
        // the first load.
        if (null != entity && null != entity.getRoute()) {
            tvPriceDescription.setVisibility(View.VISIBLE);
            trainOrderRoute = entity.getRoute();
            tickets = new ArrayList<>();
            tickets = entity.getRoute().getOperationTickets();
            // A null ticket list becomes an empty one, so the click and confirm guards see zero
            // tickets.
            if (tickets == null)
                tickets = new ArrayList<>();

            initRouteInfo(trainOrderRoute);

            if (passengerAdapter != null)
                passengerAdapter.setNewData(tickets);
        }
    }

    @Override
    public void submitTrainRefundSuccess(boolean b) {
        // On success the event is posted before finish(), so subscribers are told about the
        // refund; on failure the screen stays open so the user can try again.
        if (b) {
            EventBus.getDefault().post(new MessageEvent());
            finish();
            ToastUtils.showShort(R.string.show_refund_success);
        } else
            ToastUtils.showShort(R.string.show_refund_failure);
    }


}
