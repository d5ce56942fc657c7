/*
 * Bottom sheet showing one room type with one of its rate plans and a book button. The constructor
 * keeps the room, the rate plan, the night count and a callback. initView binds the views,
 * initEvent wires the buttons, and initData fills the views and chooses between the book button
 * and the booked-up label. Booking calls back and closes only for a plan whose status is true.
 */
package com.zenvevan.homsom.business.widget.dialog.hotel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.glide.CutBitmapUtils;
import com.zenvevan.homsom.business.data.entity.hotel.HotelRoomInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelRoomRatePlanEntity;
import com.zenvevan.homsom.util.HsUtil;

/**
 * 查看房型价格——点击订
 */
public class HotelRatePlanDetailsDialog extends BaseDialog {
    private ImageView ivRoom;
    private ImageView ivClose;
    private TextView tvBook;
    private TextView tvBookedUp;
    private TextView tvRoomName;
    private TextView tvArea;
    private TextView tvFloor;
    private TextView tvBedType;
    private TextView tvNumber;
    private TextView tvInternet;
    private TextView tvNights;
    private TextView tvRatePlanPrice;
    private TextView tvCancelRule;

    private DialogListener listener;
    private HotelRoomRatePlanEntity ratePlan;
    private HotelRoomInfoEntity roomInfo;
    /**
     * Number of nights, used only for the label beside the total price.
     */
    private int days;

    public interface DialogListener {
        void onClick();
    }

    public void build() {
        setContentView(R.layout.dialog_hotel_rate_plan);
        show();
    }

    public HotelRatePlanDetailsDialog(@NonNull Activity context, HotelRoomInfoEntity roomInfo, HotelRoomRatePlanEntity ratePlan, DialogListener listener, int days) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener = listener;
        this.days = days;
        this.roomInfo = roomInfo;
        this.ratePlan = ratePlan;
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
    }

    @Override
    public void initEvent() {
        tvBook.setOnClickListener(v -> {
            // Taps are ignored when there is no rate plan. For a plan whose status is false, the
            // tap neither calls back nor closes the dialog.
            if (ratePlan == null) {
                return;
            }
            if (ratePlan.isStatus()) {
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
        // roomInfo and ratePlan are read below without checks, so both must be non-null. The image
        // is loaded as a bitmap with the hotel image options and drawn into ivRoom through
        // CutBitmapUtils.
        Glide.with(context).asBitmap().load(roomInfo.getImageUrl()).apply(HsUtil.getHotelGlideOptions()).into(new CutBitmapUtils(ivRoom));
        tvRoomName.setText(roomInfo.getName());
        tvBedType.setText(roomInfo.getBedType());
        tvArea.setText(StrUtil.appendTo(roomInfo.getArea(), "㎡"));
        tvFloor.setText(StrUtil.appendTo(roomInfo.getFloor(), context.getResources().getString(R.string.layer)));
        // Capacity is formatted into the check_in_people string resource.
        tvNumber.setText(AndroidUtils.getStr(context, R.string.check_in_people, roomInfo.getCapcity()));
        tvInternet.setText(roomInfo.getBroadnet());

        // The cancellation text is the cancel_rule label, a colon, then the plan's own
        // description.
        tvCancelRule.setText(StrUtil.appendTo(context.getResources().getString(R.string.cancel_rule), ":", ratePlan.getCancelRuleDesc()));

        // Label built from the night_total_price resource and the night count.
        tvNights.setText(AndroidUtils.getInt(context, R.string.night_total_price, days));
        // Total rate for the stay, formatted by showPriceToStr.
        tvRatePlanPrice.setText(StrUtil.showPriceToStr(ratePlan.getTotalRate()));

        // For a bookable plan, the button shows only if HsUtil.canBook(2) allows it; INVISIBLE
        // rather than GONE keeps the button's space in the layout. For an unbookable plan, the
        // button is removed and the booked-up label is shown instead.
        if (this.ratePlan.isStatus()) {
            tvBook.setVisibility(HsUtil.canBook(2) ? View.VISIBLE : View.INVISIBLE);
            tvBookedUp.setVisibility(View.GONE);
        } else {
            tvBook.setVisibility(View.GONE);
            tvBookedUp.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
