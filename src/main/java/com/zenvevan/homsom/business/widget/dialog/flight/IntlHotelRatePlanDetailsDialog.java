/*
 * Shows one rate plan of an international hotel room in a bottom dialog sized to its content. It
 * shows a room photo loaded with Glide, the room name, bed type, guest count, internet,
 * cancellation rule, a nights label and the total price. The constructor takes the room, the rate
 * plan, a listener and the number of nights, and build sets the layout and shows the dialog.
 * initData reads roomInfo and ratePlan to fill the views, and the book button calls the listener
 * and closes the dialog. The area and floor rows are hidden, and the booked-up label is always
 * gone.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelRoomEntity;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlRatePlanEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 房型详情弹窗
 */

public class IntlHotelRatePlanDetailsDialog extends BaseDialog {

    private TextView tvBook;

    private TextView tvBookedUp;

    private ImageView ivRoom;

    private ImageView ivClose;

    private TextView tvRoomName;

    private TextView tvBedType;

    private TextView tvArea;

    private TextView tvFloor;

    private TextView tvNumber;

    private TextView tvInternet;

    private TextView tvCancelRule;

    private TextView tvNights;

    private TextView tvRatePlanPrice;

    private LinearLayout llFloorContainer;

    private LinearLayout llAreaContainer;

    /**
     * Called when the user books; may be null.
     */
    private DialogListener listener;

    /**
     * Number of nights; it is used only in the nights label.
     */
    private int days;

    private IntlHotelRoomEntity roomInfo;

    private IntlRatePlanEntity ratePlan;


    public IntlHotelRatePlanDetailsDialog(@NonNull Activity context, IntlHotelRoomEntity roomInfo, IntlRatePlanEntity ratePlan, DialogListener listener, int days) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener = listener;
        this.days = days;
        this.roomInfo = roomInfo;
        this.ratePlan = ratePlan;
    }

    public void build() {
        setContentView(R.layout.dialog_hotel_rate_plan);
        show();
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView() {
        tvBook = findViewById(R.id.tv_book);
        tvBookedUp = findViewById(R.id.tv_booked_up);
        ivRoom = findViewById(R.id.iv_room);
        ivClose = findViewById(R.id.iv_close);
        tvRoomName = findViewById(R.id.tv_room_name);
        tvBedType = findViewById(R.id.tv_bed_type);
        tvArea = findViewById(R.id.tv_area);
        tvFloor = findViewById(R.id.tv_floor);
        tvNumber = findViewById(R.id.tv_number);
        tvInternet = findViewById(R.id.tv_internet);
        tvCancelRule = findViewById(R.id.tv_cancel_rule);
        tvNights = findViewById(R.id.tv_nights);
        tvRatePlanPrice = findViewById(R.id.tv_rate_plan_price);
        llFloorContainer = findViewById(R.id.ll_floor_container);
        llAreaContainer = findViewById(R.id.ll_area_container);
        // Area and floor rows are hidden here, and initData blanks their texts, so the layout's
        // placeholders never show.
        llFloorContainer.setVisibility(View.GONE);
        llAreaContainer.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        tvBook.setOnClickListener(v -> {
            // Taps do nothing while ratePlan is null. With a plan, the listener runs first and
            // then the dialog closes.
            if (ratePlan != null) {
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            }
        });
        ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        RequestOptions options = HsUtil.getHotelGlideOptions();
        Glide.with(context).load(roomInfo.getImageURl()).apply(options).into(ivRoom);

        tvRoomName.setText(roomInfo.getRoomNameChn());
        tvBedType.setText(ratePlan.getBedType());
        tvArea.setText("");
        tvFloor.setText("");
        // The guest count comes from the Hawk key IntlAdultAmount, defaulting to 0 when nothing is
        // stored, and is formatted into the check_in_people string.
        tvNumber.setText(AndroidUtils.getStr(context, R.string.check_in_people, String.valueOf(Hawk.get("IntlAdultAmount", 0))));
        tvInternet.setText(ratePlan.getInternet());
        // The cancel_rule label, a colon and the plan's description are joined.
        tvCancelRule.setText(StrUtil.appendTo(context.getResources().getString(R.string.cancel_rule), ":", ratePlan.getCancelRuleDesc()));
        // days is formatted into the night_total_price string.
        tvNights.setText(AndroidUtils.getInt(context, R.string.night_total_price, days));
        tvRatePlanPrice.setText(StrUtil.showPriceToStr(ratePlan.getTotalAmount()));
        // INVISIBLE rather than GONE keeps the button's space in the layout when booking is not
        // allowed.
        tvBook.setVisibility(HsUtil.canBook(11) ? View.VISIBLE : View.INVISIBLE);
        tvBookedUp.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Single callback, fired from the book button before the dialog dismisses.
     */
    public interface DialogListener {
        void onClick();
    }
}
