/*
 * Runs a flight seat-selection screen. It takes a serialized AirSeatInfo from the launching
 * Intent, draws the cabin as a list of seat rows, and shows the passengers in a three-column grid.
 * Tapping a selectable seat gives it to the active passenger and moves the active flag to the next
 * one. The seat rows list and the passenger list are shared, mutable state. Every seat or
 * passenger change flips flags on those objects and then rebuilds both views. On confirm,
 * passengers who hold a seat are sent to the server, and on success an event is posted and the
 * screen closes.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.flight.AirPassengersEntity;
import com.zenvevan.homsom.business.data.entity.flight.AirSeatDetailsEntity;
import com.zenvevan.homsom.business.data.entity.flight.AirSeatInfo;
import com.zenvevan.homsom.business.data.entity.flight.AirSeatRowsEntity;
import com.zenvevan.homsom.business.data.params.flight.AirSeatParams;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FlightSeatActivity extends BaseHsActivity implements View.OnClickListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_flight_no)
    TextView tvFlightNo;
    @BindView(R.id.tv_seat_sum)
    TextView tvSeatSum;
    @BindView(R.id.tv_cabin_info)
    TextView tvCabinInfo;
    @BindView(R.id.rv_seat)
    RecyclerView rvSeat;
    @BindView(R.id.ll_passenger_container)
    LinearLayout llPassengerContainer;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;

    /**
     * Seat map passed in by the Intent; it also supplies the order and segment IDs used when
     * submitting.
     */
    private AirSeatInfo airSeatInfo;
    /**
     * Backs the seat grid and is searched by row and seat number to clear a seat's select flag. It
     * is replaced in initData, and becomes empty when the map has no usable first row.
     */
    private List<AirSeatRowsEntity> airSeatRowList;
    /**
     * Passengers from the seat map. Each one's select flag marks the passenger who receives the
     * next tapped seat, and each one holds their assigned row, seat and position.
     */
    private List<AirPassengersEntity> passengerList;

    private SeatAdapter seatAdapter;
    private SeatPassengerAdapter seatPassengerAdapter;

    /**
     * Pixel sizes set in initData before any seat cell is built. widthSeat is a cell's width and
     * widthRow is the square side of the seat graphic inside it.
     */
    private int widthRow;
    private int widthSeat;

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(this);
        tvComplete.setOnClickListener(this);

        airSeatRowList = new ArrayList<>();
        seatAdapter = new SeatAdapter(new ArrayList<>());
        rvSeat.setLayoutManager(new LinearLayoutManager(context));
        rvSeat.setNestedScrollingEnabled(false);
        rvSeat.setAdapter(seatAdapter);
        // The layout header is added here; the seat-column header added in initData comes after
        // it.
        seatAdapter.addHeaderView(buildHead());
        seatAdapter.addFooterView(buildFoot());

        seatPassengerAdapter = new SeatPassengerAdapter(new ArrayList<>());
        // Tapping a passenger makes them the only active one, so the next seat tapped goes to
        // them.
        seatPassengerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (passengerList != null && passengerList.size() > position) {
                for (AirPassengersEntity passenger : passengerList) {
                    passenger.setSelect(false);
                }
                passengerList.get(position).setSelect(true);
                initPassenger();
            }
        });
        rvPassenger.setLayoutManager(new GridLayoutManager(context, 3));
        rvPassenger.setAdapter(seatPassengerAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("airSeatInfo")) {
                airSeatInfo = (AirSeatInfo) intent.getSerializableExtra("airSeatInfo");
            }
        }
        // Without a seat map there is nothing to draw, so the screen closes at once.
        if (airSeatInfo == null) {
            finish();
            return;
        }

        tvFlightNo.setText(airSeatInfo.getFlightNo());
        // Appending an empty string turns the count into a String, so setText treats it as text
        // and not as a resource ID.
        tvSeatSum.setText(airSeatInfo.getSeatCount() + "");
        tvCabinInfo.setText(airSeatInfo.getPlaneType() + airSeatInfo.getCabinCode());
        airSeatRowList = airSeatInfo.getAirSeatRows();
        // Column widths come from the first row only; every row is drawn assuming that row's seat
        // count.
        if (airSeatRowList != null && airSeatRowList.size() > 0 && airSeatRowList.get(0) != null) {
            AirSeatRowsEntity seatRows = airSeatRowList.get(0);
            int rows = seatRows.getSeatDetails().size();
            // At least 8 columns are assumed, so short rows don't get oversized cells. Example:
            // screen 1080px, 55dp = 165px, 6 seats → (1080-165)/8 = 114px per seat, and widthRow =
            // (int)(114*0.9) = 102px.
            widthSeat = (HSApplication.screenWidth - AndroidUtils.dp2px(context, 55)) / (rows <= 8 ? 8 : rows);
            widthRow = (int) (widthSeat * 0.90);
            // Must run after the widths are set, because buildHeadSeat sizes its cells from them.
            seatAdapter.addHeaderView(buildHeadSeat(seatRows));
            seatAdapter.setNewData(airSeatRowList);
        } else {
            airSeatRowList = new ArrayList<>();
        }

        passengerList = airSeatInfo.getPassengers();
        // The first passenger starts active and all others are cleared, so exactly one is active
        // on entry.
        if (passengerList != null && passengerList.size() > 0) {
            for (int i = 0; i < passengerList.size(); i++) {
                passengerList.get(i).setSelect(i == 0);
            }
        }
        initPassenger();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.tv_complete:
                // Only passengers who hold a seat are submitted; if none do, a toast is shown
                // instead of the dialog.
                List<AirPassengersEntity> submitPassengerList = new ArrayList<>();
                if (passengerList != null && passengerList.size() > 0) {
                    for (AirPassengersEntity passenger : passengerList) {
                        if (!passenger.isNotSeat()) {
                            submitPassengerList.add(passenger);
                        }
                    }
                }
                if (submitPassengerList.size() == 0) {
                    ToastUtils.showShort(R.string.show_select_seat);
                } else {
                    // The request is sent only after the user confirms in the dialog.
                    new AlertDialog(context, R.string.alert_seat_order).setListener(() -> submitChooseSeat(submitPassengerList)).build();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the summary strip and rebinds the passenger grid from the current flags. The strip
     * shows at most one card: the first passenger who is active and holds a seat.
     */
    public void initPassenger() {
        if (passengerList == null) {
            passengerList = new ArrayList<>();
        }
        llPassengerContainer.removeAllViews();
        if (passengerList != null) {
            for (AirPassengersEntity passenger : passengerList) {
                if (passenger != null) {
                    if (passenger.isSelect() && !passenger.isNotSeat()) {
                        llPassengerContainer.addView(buildPassenger(passenger));
                        break;
                    }
                }
            }
            seatPassengerAdapter.setNewData(passengerList);
        }
    }

    /**
     * Called after a seat's select flag has already been toggled. If the seat is now unselected,
     * the first passenger on that seat loses their assignment. If it is now selected, the active
     * passenger takes it and the active flag advances.
     */
    public void dealPassenger(AirSeatDetailsEntity seatDetails, String rowNumber) {
        if (passengerList != null && passengerList.size() > 0) {
            if (!seatDetails.isSelect()) {
                for (AirPassengersEntity passenger : passengerList) {
                    // Only the first passenger matching this seat is cleared; the loop stops
                    // there.
                    if (passenger.isSameSeat(seatDetails, rowNumber)) {
                        passenger.setRowNumber("");
                        passenger.setSeatNumber("");
                        passenger.setSeatPosition("");
                        break;
                    }
                }
            } else {
                if (passengerList != null && passengerList.size() > 0) {
                    for (int i = 0; i < passengerList.size(); i++) {
                        AirPassengersEntity passenger = passengerList.get(i);
                        if (passenger.isSelect()) {
                            // An active passenger who already holds a seat first has that old seat
                            // unmarked in the grid, so only the new seat stays highlighted.
                            if (!passenger.isNotSeat() && airSeatRowList != null && airSeatRowList.size() > 0) {
                                for (AirSeatRowsEntity row : airSeatRowList) {
                                    if (StrUtil.equals(row.getRowNumber(), passenger.getRowNumber()) && row.getSeatDetails() != null) {
                                        for (AirSeatDetailsEntity seat : row.getSeatDetails()) {
                                            if (StrUtil.equals(seat.getSeatNumber(), passenger.getSeatNumber())) {
                                                seat.setSelect(false);
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                                seatAdapter.setNewData(airSeatRowList);
                            }
                            passenger.setRowNumber(rowNumber);
                            passenger.setSeatNumber(seatDetails.getSeatNumber());
                            passenger.setSeatPosition(seatDetails.getSeatPosition());
                            passenger.setSelect(false);
                            // The active flag moves to the next passenger and wraps around.
                            // Example: with 3 passengers and index 2 active, index 2 gets the seat
                            // and index 0 becomes active.
                            if (i < passengerList.size() - 1) {
                                passengerList.get(i + 1).setSelect(true);
                            } else {
                                passengerList.get(0).setSelect(true);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Runs on both branches, so the strip and grid always reflect the changed flags.
        initPassenger();
    }

    public View buildHead() {
        return LayoutInflater.from(context).inflate(R.layout.layout_flight_seat_head, null);
    }

    public View buildFoot() {
        return LayoutInflater.from(context).inflate(R.layout.layout_flight_seat_foot, null);
    }

    /**
     * Builds the summary card for one passenger; its label is the row number joined directly to
     * the seat number.
     */
    public View buildPassenger(AirPassengersEntity pp) {
        View passengerView = LayoutInflater.from(context).inflate(R.layout.view_air_seat_passenger_show_item, null);
        TextView tvName = passengerView.findViewById(R.id.tv_name);
        TextView tvSeat = passengerView.findViewById(R.id.tv_seat);
        ImageView ivDelete = passengerView.findViewById(R.id.iv_delete);
        tvName.setText(pp.getName());
        tvSeat.setText(pp.getRowNumber() + pp.getSeatNumber());
        // Delete unmarks the passenger's seat in the grid, refreshes it, and then clears the
        // passenger's row, seat and position so they count as having no seat.
        ivDelete.setOnClickListener(v -> {
            if (!pp.isNotSeat() && airSeatRowList != null && airSeatRowList.size() > 0) {
                for (AirSeatRowsEntity row : airSeatRowList) {
                    if (StrUtil.equals(row.getRowNumber(), pp.getRowNumber()) && row.getSeatDetails() != null) {
                        for (AirSeatDetailsEntity seat : row.getSeatDetails()) {
                            if (StrUtil.equals(seat.getSeatNumber(), pp.getSeatNumber())) {
                                seat.setSelect(false);
                                break;
                            }
                        }
                        break;
                    }
                }
                seatAdapter.setNewData(airSeatRowList);
            }
            pp.setRowNumber("");
            pp.setSeatNumber("");
            pp.setSeatPosition("");
            initPassenger();
        });
        return passengerView;
    }

    /**
     * Builds the header above the seat rows. Four legend swatches are sized widthRow square. Below
     * them is one label per seat of the given row, showing its seat number and lined up with the
     * columns drawn by SeatAdapter.
     */
    public View buildHeadSeat(AirSeatRowsEntity rows) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthRow, widthRow);
        LinearLayout.LayoutParams paramsContainer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dp2px(context, 30));
        View headRow = LayoutInflater.from(context).inflate(R.layout.view_flight_seat_item, null);
        TextView tvChooseSeat = headRow.findViewById(R.id.tv_choose_seat);
        TextView tvSelectSeat = headRow.findViewById(R.id.tv_select_seat);
        TextView tvOrdinarySeat = headRow.findViewById(R.id.tv_ordinary_seat);
        TextView tvAirExit = headRow.findViewById(R.id.tv_air_exit);
        tvChooseSeat.setLayoutParams(params);
        tvSelectSeat.setLayoutParams(params);
        tvOrdinarySeat.setLayoutParams(params);
        tvAirExit.setLayoutParams(params);

        LinearLayout llSeat = headRow.findViewById(R.id.ll_seat_container);
        // This margin is in raw pixels, not dp.
        paramsContainer.topMargin = 80;
        llSeat.setLayoutParams(paramsContainer);
        llSeat.removeAllViews();
        // The first cell is a blank spacer matching the row-number cell at the start of each seat
        // row.
        llSeat.addView(buildSeat("-1", null));
        if (rows != null && rows.getSeatDetails() != null && rows.getSeatDetails().size() > 0) {
            for (AirSeatDetailsEntity details : rows.getSeatDetails()) {
                llSeat.addView(buildSeat("-1", details));
            }
        }
        return headRow;
    }

    /**
     * Builds one cell. The rowNumber "-1" marks a header label cell, and a null seatDetails marks
     * the row-number cell at a row's start. Otherwise the seat status picks the look: "=" or " "
     * is plain white, "E" or "I" uses the air_exit image, "*" is tappable, and anything else uses
     * the ordinary_seat image.
     */
    public View buildSeat(String rowNumber, AirSeatDetailsEntity seatDetails) {
        // Row-number and spacer cells are a fixed 18dp wide; seat cells use the computed widths.
        int width = seatDetails == null ? AndroidUtils.dp2px(context, 18) : widthSeat;
        int height = seatDetails == null ? AndroidUtils.dp2px(context, 18) : widthRow;
        View seatView = LayoutInflater.from(context).inflate(R.layout.view_seat, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, widthSeat);
        seatView.setLayoutParams(layoutParams);

        TextView tvSeat = seatView.findViewById(R.id.tv_seat);
        // Starts with a listener that does nothing; only "*" seats replace it with one that acts.
        seatView.setOnClickListener(v -> {
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
        tvSeat.setGravity(Gravity.CENTER);
        tvSeat.setLayoutParams(params);
        tvSeat.setTextColor(ContextCompat.getColor(context, R.color.white));
        if (StrUtil.equals(rowNumber, "-1")) {
            tvSeat.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            tvSeat.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvSeat.setText(seatDetails != null ? seatDetails.getSeatNumber() : "");
        } else if (seatDetails == null) {
            tvSeat.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            tvSeat.setText(rowNumber);
            tvSeat.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else if (StrUtil.equals(seatDetails.getSeatStatus(), "=") || StrUtil.equals(seatDetails.getSeatStatus(), " ")) {
            tvSeat.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else if (StrUtil.equals(seatDetails.getSeatStatus(), "E") || StrUtil.equals(seatDetails.getSeatStatus(), "I")) {
            tvSeat.setBackgroundResource(R.mipmap.air_exit);
        } else if (StrUtil.equals(seatDetails.getSeatStatus(), "*")) {
            tvSeat.setBackgroundResource(seatDetails.isSelect() ? R.mipmap.select_seat : R.mipmap.choose_seat);
            seatView.setOnClickListener(v -> {
                // Toggles the flag first, because dealPassenger reads it to decide between
                // assigning and releasing. notifyDataSetChanged rebinds every row, so all cells
                // are rebuilt from the flags.
                seatDetails.setSelect(!seatDetails.isSelect());
                seatAdapter.notifyDataSetChanged();
                dealPassenger(seatDetails, rowNumber);
            });
        } else {
            tvSeat.setBackgroundResource(R.mipmap.ordinary_seat);
        }
        return seatView;
    }

    public void submitChooseSeat(List<AirPassengersEntity> passengerList) {
        // Sends the order and segment IDs with the given passengers, serialized to JSON as the
        // request body.
        AirSeatParams params = new AirSeatParams(airSeatInfo.getOrderID(), airSeatInfo.getSegmentID(), passengerList);
        showLoading();
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().submitChooseSeat(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        hideLoading();
                        // Only a true result counts as success; it posts a MessageEvent for other
                        // listeners and closes the screen.
                        if (resp != null && resp.getResultData()) {
                            EventBus.getDefault().post(new MessageEvent());
                            finish();
                            ToastUtils.showShort(R.string.flight_seat_success);
                        } else {
                            ToastUtils.showShort(R.string.show_submit_fail);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkConnected) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_seat;
    }

    /**
     * Draws one cabin row per item: a row-number cell followed by one cell per seat.
     */
    class SeatAdapter extends BaseQuickAdapter<AirSeatRowsEntity, BaseViewHolder> {
        public SeatAdapter(@Nullable List<AirSeatRowsEntity> data) {
            super(R.layout.adapter_flight_seat_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AirSeatRowsEntity row) {
            LinearLayout ll = helper.getView(R.id.ll_item_container);
            // Row height is 1.2 times the seat width; for example, widthSeat 114 gives (int)136.8
            // = 136px.
            ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (widthSeat * 1.2)));

            LinearLayout llSeat = helper.getView(R.id.ll_seat_container);
            // Old cells are removed first because recycled item views still hold the previous
            // row's cells.
            llSeat.removeAllViews();
            llSeat.addView(buildSeat(row.getRowNumber(), null));
            if (row.getSeatDetails() != null && row.getSeatDetails().size() > 0) {
                for (AirSeatDetailsEntity details : row.getSeatDetails()) {
                    llSeat.addView(buildSeat(row.getRowNumber(), details));
                }
            }

        }
    }

    /**
     * Draws passenger chips: the active passenger is filled red with white text and the others are
     * outlined in red. The seat text is a fixed label when the passenger has no seat, and
     * otherwise the row plus seat number.
     */
    class SeatPassengerAdapter extends BaseQuickAdapter<AirPassengersEntity, BaseViewHolder> {

        public SeatPassengerAdapter(@Nullable List<AirPassengersEntity> data) {
            super(R.layout.adapter_flight_seat_passenger_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AirPassengersEntity item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setBackgroundRes(R.id.ll_name, item.isSelect() ? R.drawable.bg_btn_red_r_6 : R.drawable.bg_border1_red)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, item.isSelect() ? R.color.white : R.color.red_0))
                    .setText(R.id.tv_seat, item.isNotSeat() ? "未选" : item.getRowNumber() + item.getSeatNumber())
                    .setTextColor(R.id.tv_seat, ContextCompat.getColor(context, item.isSelect() ? R.color.white : R.color.red_0));
        }

    }

}
