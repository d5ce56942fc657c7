/*
 * Draws train seat rows as checkboxes and reports the chosen seats per leg. The host owns the
 * selection list: it changes the list on a seat tap and passes it back through updateSelect, which
 * swaps in new rows and redraws. convert reads that list for every seat of every row.
 * getTripSeatCount and getTripSeat walk the same list, filtered by leg.
 */
package com.zenvevan.homsom.business.activity.train.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.train.TrainSeatRowEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainSeatSelectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 火车选座：每行一排座位（A B C D F，按席别只显示该排有的座位），勾选状态取自已选座位列表。
 * Taps on a seat go to the item child click listener; the host changes the selection list and
 * calls updateSelect to redraw.
 */
public class TrainSeatSelectAdapter extends BaseQuickAdapter<TrainSeatRowEntity, BaseViewHolder> {

    /**
     * Keeps the list reference the host passes, not a copy, so the host's later changes to that
     * list appear on the next redraw. It is never null.
     */
    private List<TrainSeatSelectEntity> selectList;

    public TrainSeatSelectAdapter(@Nullable List<TrainSeatRowEntity> data, List<TrainSeatSelectEntity> selectList) {
        super(R.layout.adapter_train_seat_select_item, data);
        // A null list becomes an empty one, so convert and the two getters can always loop over
        // it.
        this.selectList = selectList != null ? selectList : new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainSeatRowEntity item) {
        // The trip label heads the first row of each leg, and only when there is a return leg.
        boolean showTrip = item.isHaveBack() && item.getRowCount() == 1;
        // setGone shows the label when showTrip is true. The text is the return-trip string for a
        // return row and the outbound string otherwise.
        helper.setGone(R.id.tv_trip, showTrip)
                .setText(R.id.tv_trip, mContext.getResources().getString(item.isBackTrip() ? R.string.back_trip : R.string.go_trip));

        bindSeat(helper, item, R.id.cb_seat_a, "A");
        bindSeat(helper, item, R.id.cb_seat_b, "B");
        bindSeat(helper, item, R.id.cb_seat_c, "C");
        bindSeat(helper, item, R.id.cb_seat_d, "D");
        bindSeat(helper, item, R.id.cb_seat_f, "F");

        // Registers all five seats, so a tap on any of them reaches the item child click listener
        // even when that seat is hidden.
        helper.addOnClickListener(R.id.cb_seat_a, R.id.cb_seat_b, R.id.cb_seat_c, R.id.cb_seat_d, R.id.cb_seat_f);
    }

    /**
     * A seat this row does not have is hidden; the others are checked when already selected.
     */
    private void bindSeat(BaseViewHolder helper, TrainSeatRowEntity item, int viewId, String seat) {
        // A seat is shown only when showSeat returns true, and checked when alreadySelect finds it
        // in selectList.
        helper.setGone(viewId, item.showSeat(seat))
                .setChecked(viewId, item.alreadySelect(selectList, seat));
    }

    /**
     * 刷新座位行与已选座位
     */
    public void updateSelect(List<TrainSeatRowEntity> seatRowList, List<TrainSeatSelectEntity> selectList) {
        // A null list again becomes empty, as in the constructor.
        this.selectList = selectList != null ? selectList : new ArrayList<>();
        // setNewData replaces the rows and redraws, so convert reads the new selection for every
        // seat.
        setNewData(seatRowList);
    }

    /**
     * 该行程（去程/返程）已选座位数
     */
    public int getTripSeatCount(boolean isBackTrip) {
        // For example, two outbound seats and one return seat give 2 for false and 1 for true.
        int count = 0;
        for (TrainSeatSelectEntity selectEntity : selectList) {
            if (selectEntity.isBackTrip() == isBackTrip) {
                count++;
            }
        }
        return count;
    }

    /**
     * 该行程已选座位，每个座位为排号加座位字母，按选择顺序连写，如 "1A2F"；未选时为空串。
     */
    public String getTripSeat(boolean isBackTrip) {
        StringBuilder seats = new StringBuilder();
        for (TrainSeatSelectEntity selectEntity : selectList) {
            if (selectEntity.isBackTrip() == isBackTrip) {
                // The row number comes first, then the seat letter. Seats follow the order of
                // selectList, and seats of the other leg are skipped.
                seats.append(selectEntity.getRowCount()).append(selectEntity.getSelectSeat());
            }
        }
        return seats.toString();
    }
}
