/*
 * Bottom sheet describing one room type, with a button that leads on to its rate plans. The
 * constructor stores the room, a callback and the list position the caller ties to this room.
 * initData fills the views from roomInfo, and initEvent wires the buttons. The look-room button
 * returns that position to the callback and closes the dialog; the close icon only closes it.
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
import com.lib.app.core.util.glide.CutBitmapUtils;
import com.zenvevan.homsom.business.data.entity.hotel.HotelRoomInfoEntity;
import com.zenvevan.homsom.util.HsUtil;

public class HotelRoomDetailsDialog extends BaseDialog {
    private ImageView ivRoom;
    private ImageView ivClose;
    private TextView tvLookRoom;
    private TextView tvRoomName;
    private TextView tvArea;
    private TextView tvFloor;
    private TextView tvBedType;
    private TextView tvNumber;
    private TextView tvInternet;

    private DialogListener listener;
    /**
     * Passed back unchanged through DialogListener so the caller knows which room was opened.
     */
    private int postion;
    private HotelRoomInfoEntity roomInfo;

    public interface DialogListener {
        void onClick(int postion);
    }

    public void build() {
        setContentView(R.layout.dialog_hotel_room_details);
        show();
    }

    public HotelRoomDetailsDialog(@NonNull Activity context, HotelRoomInfoEntity roomInfo, DialogListener listener, int postion) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener = listener;
        this.postion = postion;
        this.roomInfo = roomInfo;
    }

    @Override
    public void initView() {
        tvLookRoom = findViewById(R.id.tv_look_room);
        ivRoom = findViewById(R.id.iv_room);
        ivClose = findViewById(R.id.iv_close);
        tvRoomName = findViewById(R.id.tv_room_name);
        tvBedType = findViewById(R.id.tv_bed_type);
        tvArea = findViewById(R.id.tv_area);
        tvFloor = findViewById(R.id.tv_floor);
        tvNumber = findViewById(R.id.tv_number);
        tvInternet = findViewById(R.id.tv_internet);
    }

    @Override
    public void initEvent() {
        tvLookRoom.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(postion);
            }
            // Closes even when no listener was given.
            dismiss();
        });

        ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        // roomInfo is read without checks, so it must be non-null, and its rate plan list must
        // also be non-null for the button label below.
        Glide.with(context).asBitmap().load(roomInfo.getImageUrl()).apply(HsUtil.getHotelGlideOptions()).into(new CutBitmapUtils(ivRoom));
        tvRoomName.setText(roomInfo.getName());
        tvBedType.setText(roomInfo.getBedType());
        // Area and floor are joined by plain string concatenation to the unit suffix and to the
        // layer string resource.
        tvArea.setText(roomInfo.getArea() + "㎡");
        tvFloor.setText(roomInfo.getFloor() + context.getResources().getString(R.string.layer));
        tvNumber.setText(AndroidUtils.getStr(context, R.string.check_in_people, roomInfo.getCapcity()));
        tvInternet.setText(roomInfo.getBroadnet());
        // The button text is built from the look_room_price resource and the number of rate plans.
        // For example, a room with 3 plans gives a label formatted with 3.
        tvLookRoom.setText(AndroidUtils.getInt(context, R.string.look_room_price, roomInfo.getRatePlanList().size()));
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
